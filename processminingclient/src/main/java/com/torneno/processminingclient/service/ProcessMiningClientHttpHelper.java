/*
 * Sends authenticated GET, POST and DELETE calls to a Process Mining instance through one pooled
 * Apache HttpClient and maps JSON responses to typed objects with Gson. Each public call builds
 * the URI from the credential's instance URL and path segments, adds bearer and Accept headers,
 * and passes a lambda to ProcessMiningApiLogger.executeAndLogCallIfEnabled along with the method
 * name, a loggable body string and the URI. Inside that lambda, executeRequest sends the request
 * in a tracing span and repeats it while GeneratedApiHelper calls the status retriable.
 * validateResponse then turns any non-200 status into a ProcessMiningClientException, and
 * deserializeResponse reads a successful body before the response is closed in a finally block.
 */
package com.torneno.processminingclient.service;

import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.BAD_REQUEST;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.DESERIALIZATION_ERROR;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.GATEWAY_TIMEOUT;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.GENERIC_ERROR;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.INVALID_CREDENTIALS;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.SEMANTIC_RESPONSE_ERROR;
import static com.torneno.processminingclient.error.ProcessMiningClientErrorCode.SERIALIZATION_ERROR;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.COMPLEX_OR_NO_REQUEST;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.DELETE_METHOD;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.GET_METHOD;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.NO_REQUEST;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.POST_METHOD;

import com.torneno.features.FeatureToggleClient;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientErrorCode;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.processminingclient.result.errors.ErrorResponse;
import com.torneno.processminingclient.result.errors.ErrorWithProblemsResult;
import com.torneno.processminingclient.result.errors.ErrorWithRequestIdResult;
import com.torneno.processminingclient.result.errors.SingleErrorResult;
import com.torneno.tracing.CloseableSpan;
import com.torneno.tracing.SafeTracer;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class ProcessMiningClientHttpHelper implements Closeable {
    private final Logger logger = LoggerFactory.getLogger(ProcessMiningClientHttpHelper.class);
    /**
     * Five minutes is 300000 ms; checkedCast would throw if the long did not fit in an int, so the
     * static initializer fails fast rather than truncating.
     */
    private static final Integer DEFAULT_TIMEOUT_MILLIS = Ints.checkedCast(TimeUnit.MINUTES.toMillis(5));
    /**
     * Used as both the connect timeout and the socket (idle read) timeout of every request sent by
     * the shared client.
     */
    private static final RequestConfig HTTP_CLIENT_REQUEST_CONFIG = RequestConfig.custom()
            .setConnectTimeout(DEFAULT_TIMEOUT_MILLIS)
            .setSocketTimeout(DEFAULT_TIMEOUT_MILLIS)
            .build();
    /**
     * Taken from the adapter factory; it serializes request bodies, renders bodies for logging,
     * and parses both success and error bodies.
     */
    private final Gson gson;
    private final SafeTracer safeTracer;
    private final FeatureToggleClient featureToggleClient;

    // HttpClient errors and handling
    static final int BAD_REQUEST_HTTP_CODE = 400;
    /**
     * Compared against the response status in validateResponse to pick both the error code and the
     * JSON shape used to parse the error body.
     */
    static final int INVALID_CREDENTIALS_HTTP_CODE = 401;
    /**
     * A 403 is reported with INVALID_CREDENTIALS, the same code as 401, but its body is parsed as
     * ErrorWithProblemsResult.
     */
    static final int NO_ACCESS_HTTP_CODE = 403;
    static final int RESOURCE_NOT_FOUND_HTTP_CODE = 404;
    static final int SEMANTIC_ERROR_HTTP_CODE = 422;
    static final int GATEWAY_TIMEOUT_HTTP_CODE = 504;
    /**
     * Each HTTP attempt, including every retry, opens its own span under this name.
     */
    public static final String TRACE_SPAN_NAME = "Process Mining Client";
    /**
     * Supplies the retry count and the delay between retries read in executeRequest.
     */
    private final ProcessMiningClientConfiguration processMiningClientConfiguration;
    /**
     * Field initializers run before the constructor body, so the client exists as soon as the
     * helper is built and does not depend on any constructor argument.
     */
    private final CloseableHttpClient httpClient = getHttpClient();

    public ProcessMiningClientHttpHelper(ProcessMiningClientAdapterFactory processMiningClientAdapterFactory,
                                         SafeTracer safeTracer, FeatureToggleClient featureToggleClient,
                                         ProcessMiningClientConfiguration processMiningClientConfiguration) {
        this.gson = processMiningClientAdapterFactory.getGson();
        this.safeTracer = safeTracer;
        this.featureToggleClient = featureToggleClient;
        this.processMiningClientConfiguration = processMiningClientConfiguration;
    }

    /**
     * Returns the body parsed into deserializeClass, or null when the response carries no entity;
     * any non-200 status surfaces as an exception from validateResponse.
     */
    public <T> T executeGet(ProcessMiningCredential credentials, Class<T> deserializeClass, String... apiPaths)
            throws ProcessMiningClientException {
        // A null query list means the URI gets no query string.
        URI uri = buildInstanceUri(credentials, null, apiPaths);
        HttpGet request = new HttpGet(uri);

        // Headers are set on the request object once; a retry in executeRequest re-sends this same
        // object with the same headers.
        getHeaders(credentials).forEach(request::addHeader);

        return ProcessMiningApiLogger.executeAndLogCallIfEnabled(() -> {
            CloseableHttpResponse response = executeRequest(request);
            try {
                validateResponse(response);
                // Parsing must finish here, before the finally block closes the response, because
                // the reader streams straight from the entity.
                return deserializeResponse(response, deserializeClass);
            } finally {
                // closeQuietly swallows close errors, so a failing close never hides the parsed
                // result or the validation exception.
                HttpClientUtils.closeQuietly(response);
            }
        }, featureToggleClient, gson, false, safeTracer, GET_METHOD, NO_REQUEST, uri.toString());
    }

    public <T> T executeGetWithQueryParams(ProcessMiningCredential credentials, Class<T> deserializeClass,
                                           List<NameValuePair> queryParams, String... apiPaths)
            throws ProcessMiningClientException {
        // Query parameters are applied after the path segments are set.
        URI uri = buildInstanceUri(credentials, queryParams, apiPaths);
        HttpGet request = new HttpGet(uri);

        getHeaders(credentials).forEach(request::addHeader);

        return ProcessMiningApiLogger.executeAndLogCallIfEnabled(() -> {
            CloseableHttpResponse response = executeRequest(request);
            try {
                validateResponse(response);
                return deserializeResponse(response, deserializeClass);
            } finally {
                HttpClientUtils.closeQuietly(response);
            }
        }, featureToggleClient, gson, false, safeTracer, GET_METHOD, NO_REQUEST, uri.toString());
    }

    public <T> T executePost(ProcessMiningCredential credentials, Object requestObject, Class<T> deserializeClass, String... apiPaths)
            throws ProcessMiningClientException {
        // The body is serialized before the URI is built, so a serialization failure is reported
        // even when the instance URL is missing.
        HttpEntity requestEntity = (requestObject == null) ? null : serializeRequest(requestObject);
        URI uri = buildInstanceUri(credentials, null, apiPaths);

        String requestBodyToLog;
        try {
            // The object is rendered a second time only for the log; if that fails the call still
            // proceeds with a placeholder string.
            requestBodyToLog = (requestObject == null) ? NO_REQUEST : gson.toJson(requestObject);
        } catch (Exception e) {
            requestBodyToLog = COMPLEX_OR_NO_REQUEST;
        }

        return ProcessMiningApiLogger.executeAndLogCallIfEnabled(
                () -> executePostInternal(credentials, requestEntity, deserializeClass, uri), featureToggleClient, gson, false, safeTracer, POST_METHOD,
                requestBodyToLog, uri.toString());
    }

    /**
     * The caller's entity is sent unchanged, so its body is never rendered for the log and the
     * COMPLEX_OR_NO_REQUEST placeholder is logged instead.
     */
    public <T> T executePost(ProcessMiningCredential credentials, HttpEntity requestEntity, Class<T> deserializeClass, String... apiPaths)
            throws ProcessMiningClientException {
        URI uri = buildInstanceUri(credentials, null, apiPaths);

        return ProcessMiningApiLogger.executeAndLogCallIfEnabled(
                () -> executePostInternal(credentials, requestEntity, deserializeClass, uri), featureToggleClient, gson, false, safeTracer, POST_METHOD,
                COMPLEX_OR_NO_REQUEST, uri.toString());
    }

    /**
     * A null requestEntity sends a POST with no body, and a null deserializeClass skips reading
     * the body and returns null.
     */
    private <T> T executePostInternal(ProcessMiningCredential credentials, HttpEntity requestEntity, Class<T> deserializeClass, URI uri)
            throws ProcessMiningClientException {
        HttpPost request = new HttpPost(uri);
        getHeaders(credentials).forEach(request::addHeader);
        request.setEntity(requestEntity);

        CloseableHttpResponse response = executeRequest(request);
        try {
            validateResponse(response);
            return (deserializeClass != null) ? deserializeResponse(response, deserializeClass) : null;
        } finally {
            HttpClientUtils.closeQuietly(response);
        }
    }

    /**
     * Only success or failure matters here; the response is discarded once validateResponse
     * passes.
     */
    public void executeDelete(ProcessMiningCredential credentials, String... apiPaths) throws ProcessMiningClientException {
        URI uri = buildInstanceUri(credentials, null, apiPaths);
        HttpDelete request = new HttpDelete(uri);
        getHeaders(credentials).forEach(request::addHeader);

        ProcessMiningApiLogger.executeAndLogCallIfEnabled(() -> {
            CloseableHttpResponse response = executeRequest(request);
            try {
                validateResponse(response);
                // The response object is returned only to give the lambda a value, and the finally
                // block closes it before the logger receives it.
                return response;
            } finally {
                HttpClientUtils.closeQuietly(response);
            }
        }, featureToggleClient, gson, false, safeTracer, DELETE_METHOD, NO_REQUEST, uri.toString());
    }

    /**
     * Rules: a null or empty instance URL fails with NO_INSTANCE_URL, and a URL URIBuilder cannot
     * parse fails with MALFORMED_CREDENTIALS. With path segments "a" and "b", the built URI has
     * the path "/a/b", and URIBuilder encodes each segment.
     */
    URI buildInstanceUri(ProcessMiningCredential credentials, List<NameValuePair> queryParams, String... apiPaths)
            throws ProcessMiningClientException {
        String instanceUrl = credentials.getInstanceUrl();
        if (instanceUrl == null || instanceUrl.length() == 0) {
            logger.error("No instance URL provided in Process Mining query");
            throw new ProcessMiningClientException(ProcessMiningClientErrorCode.NO_INSTANCE_URL);
        }

        try {
            URIBuilder uriBuilder = new URIBuilder(instanceUrl).setPathSegments(apiPaths);
            return (queryParams == null) ? uriBuilder.build() : uriBuilder.setParameters(queryParams).build();
        } catch (final URISyntaxException ex) {
            logger.error(ex.getMessage(), ex);
            throw new ProcessMiningClientException(ProcessMiningClientErrorCode.MALFORMED_CREDENTIALS);
        }
    }

    /**
     * A fresh list is built on each call, so callers may add to it without affecting other
     * requests.
     */
    List<Header> getHeaders(ProcessMiningCredential credentials) {
        List<Header> headers = new ArrayList<>();
        headers.add(new BasicHeader("Authorization", "Bearer " + credentials.getS2SAccessToken()));
        headers.add(new BasicHeader("Accept", "application/json"));
        return headers;
    }

    /**
     * Sends the request and re-sends it after a fixed delay while the status is retriable and
     * retries remain. With a retry count of 2 and three retriable statuses in a row, the request
     * goes out three times and the third response is returned for validateResponse to reject.
     */
    CloseableHttpResponse executeRequest(HttpUriRequest request) throws ProcessMiningClientException {

        // The helper's one client serves every request and its retries; close() releases it.
        CloseableHttpResponse response = executeRequestInner(request, httpClient);

        int tryCount = 0;
        int statusCode = response.getStatusLine().getStatusCode();
        // tryCount counts retries, not attempts, so a retry count of zero means a single send with
        // no retry.
        while (GeneratedApiHelper.isRetriableError(statusCode) && tryCount < processMiningClientConfiguration.getRetryCount()) {
            if (logger.isDebugEnabled()) {
                logger.debug("Retrying legacy api call request with retry count: " + tryCount + " request: " + request.toString());
            }

            try {
                // The previous response is closed before re-sending so its pooled connection is
                // released; if closing fails, the call aborts with
                // FAILED_TO_COMMUNICATE_WITH_SERVER.
                response.close();
            } catch (IOException ex) {
                logger.error("Error closing failed response", ex);
                throw new ProcessMiningClientException(ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER, ex);
            }

            // Guava waits out the full delay even if the thread is interrupted, then restores the
            // interrupt flag.
            Uninterruptibles.sleepUninterruptibly(processMiningClientConfiguration.getRetryDelayMillis(), TimeUnit.MILLISECONDS);

            response = executeRequestInner(request, httpClient);
            statusCode = response.getStatusLine().getStatusCode();
            tryCount++;
        }
        // The last response is returned even if its status is still retriable; the caller's
        // validateResponse turns it into an exception.
        return response;
    }

    /**
     * An IOException from the client, such as a connect or read timeout, aborts at once with
     * FAILED_TO_COMMUNICATE_WITH_SERVER and is not retried; only HTTP statuses drive retries.
     */
    private CloseableHttpResponse executeRequestInner(HttpUriRequest request, CloseableHttpClient httpClient) throws ProcessMiningClientException {
        CloseableHttpResponse response;
        // The span closes as soon as execute returns, so reading the body is not timed inside it.
        try (CloseableSpan span = safeTracer.createCloseableSpan(TRACE_SPAN_NAME)) {
            Map<String, String> headers = new HashMap<>();
            safeTracer.inject(headers);
            // setHeader replaces any earlier value, so retries of the same request do not pile up
            // duplicate trace headers.
            headers.forEach(request::setHeader);
            try {
                response = httpClient.execute(request);
                // Counted once per attempt, including each attempt that is later retried.
                GeneratedApiHelper.incrementHttpCount(response.getStatusLine().getStatusCode());
            } catch (IOException ex) {
                logger.error(ex.getMessage(), ex);
                throw new ProcessMiningClientException(ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER, ex);
            }
        }
        return response;
    }

    /**
     * Only 200 passes; any other status, even another 2xx such as 201 or 204, leads to an
     * exception.
     */
    void validateResponse(CloseableHttpResponse response) throws ProcessMiningClientException {
        final int status = response.getStatusLine().getStatusCode();
        if (status == HttpStatus.SC_OK) {
            return;
        }
        if (status == INVALID_CREDENTIALS_HTTP_CODE) {
            throw errorResponse(response, SingleErrorResult.class, INVALID_CREDENTIALS);
        } else if (status == NO_ACCESS_HTTP_CODE) {
            throw errorResponse(response, ErrorWithProblemsResult.class, INVALID_CREDENTIALS);
        } else if (status == BAD_REQUEST_HTTP_CODE) {
            throw errorResponse(response, ErrorWithProblemsResult.class, BAD_REQUEST);
        } else if (status == RESOURCE_NOT_FOUND_HTTP_CODE) {
            throw errorResponse(response, SingleErrorResult.class, RESOURCE_NOT_FOUND);
        } else if (status == SEMANTIC_ERROR_HTTP_CODE) {
            throw errorResponse(response, SingleErrorResult.class, SEMANTIC_RESPONSE_ERROR);
        } else if (status == GATEWAY_TIMEOUT_HTTP_CODE) {
            throw errorResponse(response, SingleErrorResult.class, GATEWAY_TIMEOUT);
        }
        // Every status not matched above, including a retriable status left over after the last
        // retry, ends here with FAILED_TO_COMMUNICATE_WITH_SERVER.
        throw errorResponse(response, ErrorWithRequestIdResult.class, FAILED_TO_COMMUNICATE_WITH_SERVER);
    }

    <T> ProcessMiningClientException errorResponse(CloseableHttpResponse response, Class<T> clazz, ProcessMiningClientErrorCode errorCode) {
        // Builds the exception rather than throwing it, so validateResponse can throw it. A
        // missing entity yields an ErrorResponse with only the status and a null result.
        T result = null;
        try {
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                String entityContents = EntityUtils.toString(entity, StandardCharsets.UTF_8);
                logger.error("Failed to communicate with invalid return code: {}", status);
                logger.error(entityContents);
                result = gson.fromJson(entityContents, clazz);
            }
            return new ProcessMiningClientException(errorCode, new ErrorResponse(status, result));
        } catch (JsonSyntaxException ex) {
            int status = response.getStatusLine().getStatusCode();
            final String reasonPhrase = response.getStatusLine().getReasonPhrase();
            final SingleErrorResult err = new SingleErrorResult(reasonPhrase);
            return new ProcessMiningClientException(errorCode, new ErrorResponse(status, err));
        } catch (IOException ex) {
            logger.error("Failed to read from input stream: {}", ex.getMessage(), ex);
            return new ProcessMiningClientException(DESERIALIZATION_ERROR, ex);
        } catch (Exception ex) {
            logger.error("Failed to parse error response: {}", ex.getMessage(), ex);
            return new ProcessMiningClientException(GENERIC_ERROR, ex);
        }
    }

    <T> T deserializeResponse(CloseableHttpResponse response, Class<T> clazz) throws ProcessMiningClientException {
        // Returns null when the response has no entity; otherwise Gson streams the UTF-8 body into
        // clazz.
        T result = null;
        try {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = entity.getContent();
                InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                // The reader is not closed here; closing the response in the caller releases the
                // stream.
                result = gson.fromJson(reader, clazz);
            }
            return result;
        } catch (Exception ex) {
            String errorMessage = "Failed to deserialize response object: " + ex.getMessage();
            logger.error(errorMessage, ex);
            throw new ProcessMiningClientException(DESERIALIZATION_ERROR, ex);
        }
    }

    HttpEntity serializeRequest(Object requestObject) throws ProcessMiningClientException {
        final String json;
        try {
            json = gson.toJson(requestObject);
        } catch (Exception ex) {
            String errorMessage = "Failed to serialize request object: " + ex.getMessage();
            logger.error(errorMessage, ex);
            // The thrown exception carries only the code; the cause is kept just in the log.
            throw new ProcessMiningClientException(SERIALIZATION_ERROR);
        }
        // The content type adds a JSON Content-Type header with UTF-8 charset, and the string
        // entity can be re-sent on each retry.
        return new StringEntity(json, ContentType.APPLICATION_JSON);
    }

    /**
     * Each call builds a new client; the helper calls it once, from the field initializer.
     */
    public CloseableHttpClient getHttpClient() {
        // No limit on pooled connections, so concurrent calls never wait for one another.
        return HttpClients.custom().setDefaultRequestConfig(HTTP_CLIENT_REQUEST_CONFIG)
                .setMaxConnTotal(Integer.MAX_VALUE).setMaxConnPerRoute(Integer.MAX_VALUE).build();
    }

    /** Releases the client's pooled connections; Spring calls it when the context closes. */
    @Override
    public void close() throws IOException {
        // After this, every request method fails, since all of them share this one client.
        httpClient.close();
    }
}
