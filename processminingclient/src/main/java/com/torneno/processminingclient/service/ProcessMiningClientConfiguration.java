/*
 * Reads the client's retry count and retry delay in milliseconds from the conf.mining.client
 * resource bundle, with defaults of 5 retries and 10 milliseconds.
 */
package com.torneno.processminingclient.service;

import com.torneno.common.config.AbstractConfiguration;

public class ProcessMiningClientConfiguration extends AbstractConfiguration {
  private static final String RESOURCE_BUNDLE = "conf.mining.client";

  private static final String RETRY_COUNT = "retryCount";
  private static final int DEFAULT_RETRY_COUNT = 5;

  private static final String RETRY_DELAY_MILLIS = "retryDelayMillis";
  private static final int DEFAULT_RETRY_DELAY_MILLIS = 10;

  public ProcessMiningClientConfiguration() {
    super(RESOURCE_BUNDLE, true);
  }

  public int getRetryCount() {
    return getInt(RETRY_COUNT, DEFAULT_RETRY_COUNT);
  }

  public int getRetryDelayMillis() {
    return getInt(RETRY_DELAY_MILLIS, DEFAULT_RETRY_DELAY_MILLIS);
  }
}
