/*
 * Checks that autoSuggestInsights posts the given JSON string as the body to the log's
 * generate-insights path and hands back the server's JSON as a string.
 */
package com.torneno.processminingclient.service;

import com.torneno.processminingclient.ClientTestSupport;

import org.junit.jupiter.api.Test;

class AutoSuggestedInsightsBetaServiceTest extends ClientTestSupport {

  @Test
  void sendsTheRequestStringAndAnswersJson() throws Exception {
    // LOG_ID carries the viewer role, without which this call is refused.
    answer("{\"context\":{\"useCase\":\"late deliveries\"},\"insights\":[\"Most frequent activity: A\"]}");
    String insights = context.getBean(AutoSuggestedInsightsBetaService.class)
        .autoSuggestInsights(credential, LOG_ID, "{\"useCase\":\"late deliveries\"}");
    assertJson("{\"useCase\":\"late deliveries\"}", request("POST", "/api/v3/logs/log-1/generate-insights").getBody().readUtf8());
    assertJson("{\"context\":{\"useCase\":\"late deliveries\"},\"insights\":[\"Most frequent activity: A\"]}", insights);
  }
}
