/*
 * Forwards a caller's JSON request to the process mining generate-insights endpoint for one
 * process and returns the JSON reply as a string. The caller must hold the viewer role on that
 * process before any request is sent. A denial is logged and turned into a generic client error.
 * The Gson instance from the adapter factory both parses the raw request text and serializes the
 * response, so the registered adapters apply in both directions.
 */
package com.torneno.processminingclient.service;

import com.torneno.exceptions.InsufficientPrivilegesException;
import com.torneno.miningdatasync.data.MiningProcessSecurityService;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientErrorCode;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.security.acl.Roles;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the AutoSuggestedInsightsBetaService interface. This class is responsible for invoking the
 * process mining endpoint for generating auto insights for a process.
 */
public class AutoSuggestedInsightsBetaServiceImpl implements AutoSuggestedInsightsBetaService {
  private static final Logger logger = LoggerFactory.getLogger(AutoSuggestedInsightsBetaServiceImpl.class);
  private final Gson gson;
  private final ProcessMiningClientHttpHelper httpHelper;
  private final MiningProcessSecurityService miningProcessSecurityService;

  public AutoSuggestedInsightsBetaServiceImpl(
    final ProcessMiningClientAdapterFactory processMiningClientAdapterFactory,
    final ProcessMiningClientHttpHelper httpHelper,
    final MiningProcessSecurityService miningProcessSecurityService
  ) {
    this.gson = processMiningClientAdapterFactory.getGson();
    this.httpHelper = httpHelper;
    this.miningProcessSecurityService = miningProcessSecurityService;
  }

  public String autoSuggestInsights(
    ProcessMiningCredential credential,
    String process,
    String requestString)
    throws ProcessMiningClientException {
    // Runs first, so no HTTP call is made for a user without the viewer role.
    checkUserHasViewerRoleForProcess(process);
    // Parsing into Object yields generic maps, lists and primitives, so the body is forwarded
    // without a typed model; malformed JSON makes Gson throw here.
    final Object request = gson.fromJson(requestString, Object.class);
    // For process p1 the helper receives the segments api, v3, logs, p1 and generate-insights.
    final String[] apiPaths = {"api", "v3", "logs", process, "generate-insights"};
    final Object response = httpHelper.executePost(credential, request, Object.class, apiPaths);

    return gson.toJson(response);
  }

  private void checkUserHasViewerRoleForProcess(final String processId) throws ProcessMiningClientException {
    try {
      miningProcessSecurityService.checkUserHasRolePrivilegesForProcessUnsafe(processId, Roles.MINING_PROCESS_VIEWER);
    } catch (InsufficientPrivilegesException e) {
      logger.error("User does not have viewer permission for the process", e);
      // The privilege failure surfaces only as GENERIC_ERROR, so callers cannot tell it apart from
      // other failures by error code.
      throw new ProcessMiningClientException(ProcessMiningClientErrorCode.GENERIC_ERROR);
    }
  }
}
