package com.torneno.processminingclient.service;

import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientException;

/**
 * Kept separate from ProcessMiningClientService; its only call returns the suggested insights as a
 * plain string rather than a typed model.
 */
public interface AutoSuggestedInsightsBetaService {

    /**
     * Returns automatically suggested insights from the Process Mining server.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param suggestionContext The context in which to generate insights i.e. the use case, problem or process
     * @return A string representing the automatically suggested insights.
     */
    String autoSuggestInsights(ProcessMiningCredential credential, String logId, String suggestionContext) throws ProcessMiningClientException;
}
