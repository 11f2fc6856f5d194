/*
 * Runs the same error checks over both HTTP paths of the client: the generated client through
 * getLog and the legacy helper through deleteLog. A change to either path's status mapping,
 * retries or parsing shows up here. The class also covers the role and URL checks that throw
 * before any request leaves, and legacy-only behavior around non-JSON bodies and connection reuse.
 */
package com.torneno.processminingclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torneno.processminingclient.ClientTestSupport;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientErrorCode;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.processminingclient.generated.model.ApiLogsCsvCaseAttributesEventSemanticsPostRequest1;
import com.torneno.processminingclient.generated.model.ApiV4LogsLogIdAsyncReplaceLogPostRequest;
import com.torneno.processminingclient.result.errors.ErrorResponse;
import com.torneno.processminingclient.result.errors.ErrorWithProblemsResult;
import com.torneno.processminingclient.result.errors.ErrorWithRequestIdResult;
import com.torneno.processminingclient.result.errors.SingleErrorResult;

import java.util.List;
import java.util.stream.Stream;

import okhttp3.mockwebserver.MockResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

/** How both HTTP paths turn the server's answers into results and errors. */
class ErrorHandlingTest extends ClientTestSupport {
  private static final String LOG_JSON = "{\"id\":\"log-1\",\"name\":\"orders\"}";

  /** getLog goes through the generated client; deleteLog through the legacy helper. */
  enum Path { GENERATED, LEGACY }

  /**
   * getLog's result is asserted non-null, so a successful call on the generated path also proves
   * the body was parsed.
   */
  private Executable call(Path path) {
    return path == Path.GENERATED
        ? () -> assertNotNull(client.getLog(credential, LOG_ID, false))
        : () -> client.deleteLog(credential, LOG_ID);
  }

  /**
   * deleteLog expects no body, so its success reply is empty; getLog needs a log object.
   */
  private String success(Path path) {
    return path == Path.GENERATED ? LOG_JSON : "";
  }

  /**
   * Seven statuses times two paths gives fourteen cases. Both 401 and 403 map to
   * INVALID_CREDENTIALS, but the 403 body is read with its problems list, like a 400, and a 500
   * body keeps its request_id.
   */
  static Stream<Arguments> statuses() {
    return Stream.of(Path.values()).flatMap(path -> Stream.of(
        Arguments.of(path, 400, "{\"error\":\"bad\",\"problems\":[\"p\"]}", ProcessMiningClientErrorCode.BAD_REQUEST,
            new ErrorWithProblemsResult("bad", List.of("p"))),
        Arguments.of(path, 401, "{\"error\":\"who\"}", ProcessMiningClientErrorCode.INVALID_CREDENTIALS, new SingleErrorResult("who")),
        Arguments.of(path, 403, "{\"error\":\"no\",\"problems\":[\"q\"]}", ProcessMiningClientErrorCode.INVALID_CREDENTIALS,
            new ErrorWithProblemsResult("no", List.of("q"))),
        Arguments.of(path, 404, "{\"error\":\"gone\"}", ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND, new SingleErrorResult("gone")),
        Arguments.of(path, 422, "{\"error\":\"odd\"}", ProcessMiningClientErrorCode.SEMANTIC_RESPONSE_ERROR, new SingleErrorResult("odd")),
        Arguments.of(path, 504, "{\"error\":\"slow\"}", ProcessMiningClientErrorCode.GATEWAY_TIMEOUT, new SingleErrorResult("slow")),
        Arguments.of(path, 500, "{\"error\":\"boom\",\"request_id\":\"r1\"}",
            ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER, new ErrorWithRequestIdResult("boom", "r1"))));
  }

  @ParameterizedTest
  @MethodSource("statuses")
  void mapsEachStatusToItsCodeAndErrorBody(Path path, int status, String body, ProcessMiningClientErrorCode code, Object errorResult) {
    answer(status, body);
    ProcessMiningClientException e = assertThrows(ProcessMiningClientException.class, call(path));
    // Equality on the whole exception checks the code, the status and the parsed error body
    // together.
    assertEquals(new ProcessMiningClientException(code, new ErrorResponse<>(status, errorResult)), e);
  }

  @ParameterizedTest
  @EnumSource(Path.class)
  void retriesA503(Path path) throws Throwable {
    // Two 503 replies followed by a success: the call succeeds and the server sees three requests,
    // so each 503 is retried.
    answer(503, "{\"error\":\"busy\",\"request_id\":\"r1\"}");
    answer(503, "{\"error\":\"busy\",\"request_id\":\"r2\"}");
    answer(success(path));
    call(path).execute();
    assertEquals(3, server.getRequestCount());
  }

  @ParameterizedTest
  @EnumSource(Path.class)
  void failsWhenTheRetriesRunOut(Path path) {
    int retries = context.getBean(ProcessMiningClientConfiguration.class).getRetryCount();
    // Queues retries + 1 replies of 503. With a retry count of 3, four replies cover the first
    // attempt and three retries, and the count check shows no fifth request is made.
    for (int i = 0; i <= retries; i++) {
      answer(503, "{\"error\":\"busy\",\"request_id\":\"r" + i + "\"}");
    }
    ProcessMiningClientException e = assertThrows(ProcessMiningClientException.class, call(path));
    // When the last retry also gets 503, the call fails with FAILED_TO_COMMUNICATE_WITH_SERVER.
    assertEquals(ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER, e.getErrorCode());
    assertEquals(retries + 1, server.getRequestCount());
  }

  @Test
  void refusesAUserWithoutTheViewerRoleBeforeAnyRequest() {
    // This log has no grants at all, so both calls throw GENERIC_ERROR, and the zero request count
    // shows the check runs before any HTTP call.
    ProcessMiningClientException e = assertThrows(ProcessMiningClientException.class,
        () -> client.getLog(credential, "someone-elses-log", false));
    assertEquals(ProcessMiningClientErrorCode.GENERIC_ERROR, e.getErrorCode());
    e = assertThrows(ProcessMiningClientException.class, () -> context.getBean(AutoSuggestedInsightsBetaService.class)
        .autoSuggestInsights(credential, "someone-elses-log", "{}"));
    assertEquals(ProcessMiningClientErrorCode.GENERIC_ERROR, e.getErrorCode());
    assertEquals(0, server.getRequestCount());
  }

  @Test
  void refusesAViewerWhoChangesOrDeletesTheLogBeforeAnyRequest() {
    // With this reply queued, a call that did go out would get a valid answer instead of failing
    // on its own. So each throw below comes from the role check, and the count at the end confirms
    // nothing was sent.
    answer("{\"logId\":\"log-2\",\"jobId\":\"job-1\"}");
    ApiV4LogsLogIdAsyncReplaceLogPostRequest replacement = new ApiV4LogsLogIdAsyncReplaceLogPostRequest().eventFilePath("orders.csv");
    // VIEWED_LOG_ID has only the viewer role, and all four changes (sync replace, async replace,
    // patch and delete) are refused with GENERIC_ERROR.
    for (Executable change : List.<Executable>of(
        () -> client.updateLog(credential, VIEWED_LOG_ID, replacement),
        () -> client.updateLogAsync(credential, VIEWED_LOG_ID, replacement),
        () -> client.patchLogData(credential, VIEWED_LOG_ID, "renamed", null, null),
        () -> client.deleteLog(credential, VIEWED_LOG_ID))) {
      assertEquals(ProcessMiningClientErrorCode.GENERIC_ERROR, assertThrows(ProcessMiningClientException.class, change).getErrorCode());
    }
    assertEquals(0, server.getRequestCount());
  }

  @ParameterizedTest
  @ValueSource(strings = {"", "http://bad host"})
  void legacyHelperRejectsAMissingOrMalformedInstanceUrl(String instanceUrl) {
    ProcessMiningClientException e = assertThrows(ProcessMiningClientException.class, () -> client.createLog(
        new ProcessMiningCredential(instanceUrl, TOKEN), new ApiLogsCsvCaseAttributesEventSemanticsPostRequest1()));
    // An empty URL gives NO_INSTANCE_URL and a URL with a space in the host gives
    // MALFORMED_CREDENTIALS; neither sends a request.
    assertEquals(instanceUrl.isEmpty() ? ProcessMiningClientErrorCode.NO_INSTANCE_URL
        : ProcessMiningClientErrorCode.MALFORMED_CREDENTIALS, e.getErrorCode());
    assertEquals(0, server.getRequestCount());
  }

  @Test
  void legacyHelperKeepsTheReasonPhraseOfAnErrorBodyThatIsNotJson() {
    // The body isn't JSON, so the error text is taken from the reason phrase of the status line.
    server.enqueue(new MockResponse().setStatus("HTTP/1.1 404 No Such Log").setBody("<html>gone</html>"));
    ProcessMiningClientException e = assertThrows(ProcessMiningClientException.class, () -> client.deleteLog(credential, LOG_ID));
    assertEquals(new ProcessMiningClientException(ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND,
        new ErrorResponse<>(404, new SingleErrorResult("No Such Log"))), e);
  }

  @Test
  void legacyHelperSendsSuccessiveCallsOnOneReleasedConnection() throws Exception {
    answer("{}");
    answer("{}");
    answer("{\"logId\":\"log-1\"}");
    client.deleteLog(credential, LOG_ID);
    client.deleteLog(credential, LOG_ID);
    client.updateLog(credential, LOG_ID, new ApiV4LogsLogIdAsyncReplaceLogPostRequest().eventFilePath("orders.csv"));
    for (int sequenceNumber = 0; sequenceNumber < 3; sequenceNumber++) {
      // MockWebServer numbers requests per connection, so sequence numbers 0, 1 and 2 show that
      // all three calls shared one connection. Each response must have been released for the next
      // call to reuse it.
      assertEquals(sequenceNumber, server.takeRequest().getSequenceNumber());
    }
  }

  @ParameterizedTest
  @EnumSource(Path.class)
  void returnsResultsWithRequestResponseLoggingOn(Path path) throws Throwable {
    // System properties are JVM-wide, so the flag is cleared in finally to keep it from reaching
    // other tests.
    System.setProperty(ProcessMiningClientServiceSpringConfig.AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING, "true");
    try {
      answer(success(path));
      call(path).execute();
      // The generated path sends GET with includeStatistics=false; the legacy path sends DELETE
      // without a query.
      request(path == Path.GENERATED ? "GET" : "DELETE", path == Path.GENERATED ? "/api/logs/log-1?includeStatistics=false" : "/api/logs/log-1");
    } finally {
      System.clearProperty(ProcessMiningClientServiceSpringConfig.AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING);
    }
  }
}
