/*
 * Each test gets a fresh mock server and Spring context, built before it and closed after it, so
 * queued replies and grants never carry over. A test queues replies with answer, which the server
 * hands out in order, makes client calls, then uses request to check what was sent, in the same
 * order.
 */
package com.torneno.processminingclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torneno.features.FeatureToggleClient;
import com.torneno.features.internal.FeatureToggleDefinition;
import com.torneno.miningdatasync.data.MiningProcessSecurityService;
import com.torneno.processminingclient.service.ProcessMiningClientService;
import com.torneno.security.acl.Roles;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Starts the client as a host does, from ProcessMiningClientSpringConfig and a host config, against
 * a mock server; the user holds the viewer and editor roles on LOG_ID and only the viewer role on
 * VIEWED_LOG_ID.
 */
public abstract class ClientTestSupport {
  protected static final String LOG_ID = "log-1";
  protected static final String VIEWED_LOG_ID = "log-2";
  protected static final String TOKEN = "test-token";

  @Configuration
  static class TestHost {
    @Bean
    FeatureToggleClient featureToggleClient(List<FeatureToggleDefinition> definitions) {
      return new FeatureToggleClient(definitions);
    }

    /**
     * The viewer role alone allows reads. ErrorHandlingTest shows that the editor role on LOG_ID
     * is what lets updates, patches and deletes through, and that a log with no grants is refused
     * outright.
     */
    @Bean
    MiningProcessSecurityService miningProcessSecurityService() {
      MiningProcessSecurityService securityService = new MiningProcessSecurityService();
      securityService.grant(LOG_ID, Roles.MINING_PROCESS_VIEWER);
      securityService.grant(LOG_ID, Roles.MINING_PROCESS_EDITOR);
      securityService.grant(VIEWED_LOG_ID, Roles.MINING_PROCESS_VIEWER);
      return securityService;
    }
  }

  protected MockWebServer server;
  protected AnnotationConfigApplicationContext context;
  protected ProcessMiningClientService client;
  protected ProcessMiningCredential credential;

  @BeforeEach
  void startServerAndClient() throws IOException {
    server = new MockWebServer();
    server.start();
    context = new AnnotationConfigApplicationContext(ProcessMiningClientSpringConfig.class, TestHost.class);
    client = context.getBean(ProcessMiningClientService.class);
    // server.url("") ends with a slash, which is cut so the credential holds only scheme, host and
    // port.
    credential = new ProcessMiningCredential(server.url("").toString().replaceAll("/$", ""), TOKEN);
  }

  @AfterEach
  void stopServerAndClient() throws IOException {
    context.close();
    server.shutdown();
  }

  /**
   * Every reply is labeled as JSON, whatever the body, including an empty one.
   */
  protected void answer(int status, String body) {
    server.enqueue(new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body));
  }

  protected void answer(String body) {
    answer(200, body);
  }

  /** The next request the client sent, which must carry the credential's bearer token. */
  protected RecordedRequest request(String method, String path) throws InterruptedException {
    // Waits up to five seconds; if nothing arrived, takeRequest returns null and the test fails on
    // the next line.
    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    // The path includes any query string, so callers pass it in full, for example
    // /api/logs/log-1?includeStatistics=true.
    assertEquals(method + " " + path, request.getMethod() + " " + request.getPath());
    assertEquals("Bearer " + TOKEN, request.getHeader("Authorization"));
    return request;
  }

  protected static void assertJson(String expected, String actual) {
    // Compares parsed trees, so key order and whitespace don't matter.
    assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual));
  }
}
