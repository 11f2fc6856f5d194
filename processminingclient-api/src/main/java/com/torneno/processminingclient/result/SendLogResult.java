package com.torneno.processminingclient.result;

/**
 * The outcome of a synchronous log upload: the id of the log the server created or replaced.
 */
public record SendLogResult(String logId) {
}
