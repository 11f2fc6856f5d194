/*
 * Wraps a process mining API call so that, when a feature toggle is on, the call's trace id,
 * duration, method, URL, request hash, request body and response go into one log line. With the
 * toggle off, the call runs unlogged. Every call goes through callOriginalFunction, which passes
 * ProcessMiningClientException through and wraps any other exception in a RuntimeException. Raw
 * OkHttp responses are logged by reading a copy of their fully buffered body, unzipped when
 * gzip-encoded.
 */
package com.torneno.processminingclient.service;

import static com.torneno.processminingclient.service.ProcessMiningClientServiceSpringConfig.AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING;

import com.torneno.features.FeatureToggleClient;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.tracing.SafeTracer;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.Callable;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProcessMiningApiLogger {

  private ProcessMiningApiLogger() {}

  private static final Logger logger = LoggerFactory.getLogger(ProcessMiningApiLogger.class);

  private static final String ERROR_MESSAGE = "An unexpected error occurred. Failed to call Process Mining Api";
  public static final String GET_METHOD = "GET";
  public static final String POST_METHOD = "POST";
  public static final String DELETE_METHOD = "DELETE";

  public static final String NO_REQUEST = "NO REQUEST";
  public static final String NO_RESPONSE = "NO RESPONSE";
  public static final String NO_TRACE = "NO TRACE";
  public static final String ERROR = "ERROR";
  public static final String COMPLEX_OR_NO_REQUEST = "COMPLEX OR NO REQUEST";

  public static final String GZIP = "gzip";
  public static final String CONTENT_ENCODING = "Content-Encoding";

  /**
   * When shouldParseResponseString is true, the result is cast to an OkHttp Response for logging;
   * a failed cast is handled like any other logging failure below.
   */
  public static <ResponseType> ResponseType executeAndLogCallIfEnabled(Callable<ResponseType> originalFunc,
                                                                       FeatureToggleClient featureToggleClient,
                                                                       Gson gson,
                                                                       boolean shouldParseResponseString,
                                                                       SafeTracer safeTracer,
                                                                       String method,
                                                                       String requestBodyToLog,
                                                                       String url) throws ProcessMiningClientException {
    // The toggle is checked on every call, so logging can be switched on or off without a restart
    // of this code.
    boolean shouldLog = featureToggleClient.isFeatureEnabled(AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING);
    if(!shouldLog) {
      return callOriginalFunction(originalFunc);
    }
    // The start time is taken before the call, so the logged duration covers the call itself.
    long start = System.currentTimeMillis();
    ResponseType response = null;
    try {
      response = callOriginalFunction(originalFunc);

      long end = System.currentTimeMillis();
      String traceId = Optional.ofNullable(safeTracer.getTraceId()).orElse(NO_TRACE);
      // The raw HTTP body text is used if requested; otherwise the result is serialized with Gson,
      // and null becomes NO_RESPONSE.
      String responseToLog = shouldParseResponseString ? getResponseString((Response) response) :
        response == null ? NO_RESPONSE : gson.toJson(response);
      // Hex SHA-256 of the request text, encoded with the platform default charset.
      String requestSha = Hashing.sha256().hashString(requestBodyToLog, Charset.defaultCharset()).toString();
      long durationInMs = end - start;

      // The line is written at error level even on success, with the full request and response
      // beside the hash.
      logger.error("Trace: " + traceId + "; Duration in ms: " + durationInMs + "; Method: " + method + "; URL: " + url + "; Request SHA: " + requestSha +  "; Request: " + requestBodyToLog + "; Response: " + responseToLog);
    } catch (ProcessMiningClientException e) {
      // The call itself failed with a client exception, so the error line is written and the same
      // exception is rethrown.
      completeLogInErrorCase(method, requestBodyToLog, url, start);
      throw e;
    } catch (Exception e) {
      // The error is either a wrapped failure from the call, with response still null, which is
      // rethrown, or a failure while building the log line after a successful call, in which case
      // the response is still returned.
      completeLogInErrorCase(method, requestBodyToLog, url, start);
      if (response == null) {
        throw e;
      }
    }
    return response;
  }

  /**
   * Logs the same fields as the success line, with ERROR in place of trace, hash and response, and
   * the duration from start until now.
   */
  private static void completeLogInErrorCase(final String method,
                                             final String requestBodyToLog,
                                             final String url,
                                             final long start) {
    long end = System.currentTimeMillis();
    long durationInMs = end - start;
    logger.error("Trace: ERROR; Duration in ms: " + durationInMs + "; Method: " + method + "; URL: " + url + "; Request SHA: ERROR; Request: " + requestBodyToLog + "; Response: ERROR");
  }

  /**
   * Checked exceptions other than ProcessMiningClientException, and runtime ones too, become a
   * RuntimeException with a fixed message and the original as cause.
   */
  @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  private static <ResponseType> ResponseType callOriginalFunction(Callable<ResponseType> func) throws ProcessMiningClientException {
    try {
      return func.call();
    } catch(ProcessMiningClientException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }

  }

  /**
   * Reads the body without consuming it: the whole body is buffered, and only a clone is read, so
   * the real reader still sees every byte. A null body yields an empty string.
   */
  private static String getResponseString(Response response) {
    ResponseBody responseBody = response.body();
    if (responseBody == null) {
      return "";
    }
    BufferedSource responseSource = responseBody.source();
    Buffer responseBuffer = responseSource.getBuffer();
    try {
      // Pulls the entire body into the source's own buffer.
      responseSource.request(Long.MAX_VALUE);
      // The header is compared ignoring case; decompressing a clone into a fresh buffer leaves the
      // compressed bytes in place for the caller.
      if (GZIP.equalsIgnoreCase(response.headers().get(CONTENT_ENCODING))) {
        // if the response body is gzipped, we need to unzip it
        GzipSource copiedSource = new GzipSource(responseBuffer.clone());
        responseBuffer = new Buffer();
        responseBuffer.writeAll(copiedSource);
      } else {
        responseBuffer = responseSource.getBuffer().clone();
      }
    } catch (IOException e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }
    try {
      return responseBuffer.readString(StandardCharsets.UTF_8);
    } finally {
      // Closes only the local copy, not the response's own buffer.
      responseBuffer.close();
    }
  }
}
