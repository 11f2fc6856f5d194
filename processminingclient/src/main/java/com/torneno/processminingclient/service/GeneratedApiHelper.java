/*
 * Wraps the generated process-mining REST client so that each public method makes one remote call
 * with the caller's credential and reports failures in one way. Every public endpoint method first
 * calls configureApiClient, which builds a new ApiClient and OkHttp client (503 retry and status
 * counting, trace headers, optional request/response logging) and injects it into a new instance
 * of the requested generated API class by reflection; nothing is cached between calls. The
 * endpoint call follows, and any ApiException is passed to throwProcessMiningException, which
 * always throws a ProcessMiningClientException carrying an error code and the parsed error body.
 * Setup failures instead surface as unchecked exceptions wrapping the cause.
 */
package com.torneno.processminingclient.service;

import static com.torneno.processminingclient.service.ProcessMiningApiLogger.COMPLEX_OR_NO_REQUEST;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.DELETE_METHOD;
import static com.torneno.processminingclient.service.ProcessMiningApiLogger.GET_METHOD;
import static com.torneno.processminingclient.service.ProcessMiningClientServiceSpringConfig.AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING;

import com.torneno.features.FeatureToggleClient;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientErrorCode;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.processminingclient.generated.api.AggregationApi;
import com.torneno.processminingclient.generated.api.ConformanceApi;
import com.torneno.processminingclient.generated.api.CustomFieldsApi;
import com.torneno.processminingclient.generated.api.LogsApi;
import com.torneno.processminingclient.generated.api.ProcessMiningApi;
import com.torneno.processminingclient.generated.api.SearchApi;
import com.torneno.processminingclient.generated.invoker.ApiClient;
import com.torneno.processminingclient.generated.invoker.ApiException;
import com.torneno.processminingclient.generated.invoker.ApiResponse;
import com.torneno.processminingclient.generated.model.AggregationRequestV3;
import com.torneno.processminingclient.generated.model.AggregationResultV3;
import com.torneno.processminingclient.generated.model.ApiLogsCsvCaseAttributesEventSemanticsPostRequest1;
import com.torneno.processminingclient.generated.model.ApiLogsLogIdPatchRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeSearchPost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeTypesGet200ResponseInner;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdEventClassesPostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdThorGet200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdThorPatchRequest;
import com.torneno.processminingclient.generated.model.ApiV4LogsAsyncUploadLogPost200Response;
import com.torneno.processminingclient.generated.model.ApiV4LogsLogIdAsyncReplaceLogPostRequest;
import com.torneno.processminingclient.generated.model.AttributeSearchRequest;
import com.torneno.processminingclient.generated.model.ConformanceBinnedResult;
import com.torneno.processminingclient.generated.model.ConformanceRequest;
import com.torneno.processminingclient.generated.model.ConformanceResult;
import com.torneno.processminingclient.generated.model.CustomField;
import com.torneno.processminingclient.generated.model.CustomFieldRequest;
import com.torneno.processminingclient.generated.model.DiscoverImpactFactorsRequest;
import com.torneno.processminingclient.generated.model.DiscoverImpactFactorsResponse;
import com.torneno.processminingclient.generated.model.ExploreAttributesRequest;
import com.torneno.processminingclient.generated.model.ExploreAttributesResponse;
import com.torneno.processminingclient.generated.model.FilterSet;
import com.torneno.processminingclient.generated.model.ImportJobReport;
import com.torneno.processminingclient.generated.model.Log;
import com.torneno.processminingclient.generated.model.ModelDiscoveryRequest;
import com.torneno.processminingclient.generated.model.ModelDiscoveryResult;
import com.torneno.processminingclient.generated.model.UploadCredentialsResponse;
import com.torneno.processminingclient.result.errors.ErrorResponse;
import com.torneno.processminingclient.result.errors.ErrorWithProblemsResult;
import com.torneno.processminingclient.result.errors.ErrorWithRequestIdResult;
import com.torneno.processminingclient.result.errors.SingleErrorResult;
import com.torneno.tracing.CloseableSpan;
import com.torneno.tracing.SafeTracer;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.gson.Gson;

import io.prometheus.client.Counter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.apache.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratedApiHelper {

    private final Logger logger = LoggerFactory.getLogger(GeneratedApiHelper.class);
    /**
     * One Gson instance serves both the parsing of error bodies in buildProcessMiningException and
     * the logging wrapper; Gson instances can be shared across threads.
     */
    private final Gson gson = new Gson();
    private final SafeTracer safeTracer;
    /**
     * Consulted on every configureApiClient call, so switching the logging toggle affects the next
     * API call made through this helper, while clients already built keep the interceptors they
     * were given.
     */
    private final FeatureToggleClient featureToggleClient;
    /**
     * Static because the counter is registered once, at class load, in the default Prometheus
     * registry, where registering the same name a second time fails; every helper instance
     * therefore adds to one counter labelled by HTTP status code.
     */
    private static final Counter MINING_API_HTTP_COUNT = Counter.build()
            .namespace("appian")
            .subsystem("process_insights")
            .name("http_count")
            .help("Counter of the number of Http requests sent from LCP to mining services")
            .labelNames("status_code")
            .register();

    /**
     * Supplies the retry count and retry delay; both getters are called while the retry
     * interceptor runs, not when the client is built, so changed values apply to the next retry.
     */
    private final ProcessMiningClientConfiguration processMiningClientConfiguration;

    public GeneratedApiHelper(SafeTracer safeTracer, FeatureToggleClient featureToggleClient,
        ProcessMiningClientConfiguration processMiningClientConfiguration) {
        this.safeTracer = safeTracer;
        this.featureToggleClient = featureToggleClient;
        this.processMiningClientConfiguration = processMiningClientConfiguration;
    }

    /**
     * Prefix for the unchecked exception thrown when an API object cannot be built; the cause's
     * message is appended and the cause itself is kept.
     */
    private static final String CONFIGURE_CLIENT_ERROR = "Error configuring api client for process mining client service: ";

    /**
     * Posts the request to the V3 discover-events-in-case endpoint for logId. The response starts
     * as null and is only assigned on success; on an ApiException the helper always throws, so the
     * null return is never reached in practice.
     */
    public ApiV3LogsLogIdDiscoverEventsInCasePost200Response discoverEventsInCasePost(ProcessMiningCredential credential, String logId,
            ApiV3LogsLogIdDiscoverEventsInCasePostRequest request)
            throws ProcessMiningClientException {
        ApiV3LogsLogIdDiscoverEventsInCasePost200Response response = null;
        ProcessMiningApi processMiningApi;
        try {
            // A fresh API object per call, so concurrent calls with different credentials never
            // share a base path or token.
            processMiningApi = this.configureApiClient(credential, ProcessMiningApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            response = processMiningApi.apiV3LogsLogIdDiscoverEventsInCasePost(logId, request);
        } catch (ApiException apiException) {
            // Declared void but always throws, which is why the compiler still needs the null
            // initialisation above and the return below.
            throwProcessMiningException(apiException);
        }

        return response;
    }

    /**
     * Same pattern as discoverEventsInCasePost, against the V3 discover-cases endpoint of
     * ProcessMiningApi.
     */
    public ApiV3LogsLogIdDiscoverCasesPost200Response discoverCasesV3(ProcessMiningCredential credential, String logId,
            ApiV3LogsLogIdDiscoverCasesPostRequest request)
            throws ProcessMiningClientException {
        ApiV3LogsLogIdDiscoverCasesPost200Response response = null;
        ProcessMiningApi processMiningApi;
        try {
            processMiningApi = this.configureApiClient(credential, ProcessMiningApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            response = processMiningApi.apiV3LogsLogIdDiscoverCasesPost(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return response;
    }

    /**
     * Calls the V3 impact-factors endpoint through AggregationApi; discoverImpactFactorsPostV4
     * takes the same request type and differs only in the endpoint version it posts to.
     */
    public DiscoverImpactFactorsResponse discoverImpactFactorsPostV3(ProcessMiningCredential credential, String logId,
            DiscoverImpactFactorsRequest request) throws ProcessMiningClientException {
        DiscoverImpactFactorsResponse data = null;
        AggregationApi aggregationApi;
        try {
            aggregationApi = this.configureApiClient(credential, AggregationApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            data = aggregationApi.apiV3LogsLogIdDiscoverImpactFactorsPost(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return data;
    }

    /**
     * V4 counterpart of discoverImpactFactorsPostV3, with identical setup and error handling.
     */
    public DiscoverImpactFactorsResponse discoverImpactFactorsPostV4(ProcessMiningCredential credential, String logId,
            DiscoverImpactFactorsRequest request) throws ProcessMiningClientException {
        AggregationApi aggregationApi;
        DiscoverImpactFactorsResponse data  = null;
        try {
            aggregationApi = this.configureApiClient(credential, AggregationApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            data = aggregationApi.apiV4LogsLogIdDiscoverImpactFactorsPost(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return data;
    }

    /**
     * Sends the whole list of aggregation requests in one POST and returns the server's result
     * list as given; an empty input list is passed through, with no local check.
     */
    public List<AggregationResultV3> aggregateDataV3(ProcessMiningCredential credential, String logId,
            List<AggregationRequestV3> aggregationRequests) throws ProcessMiningClientException {
        List<AggregationResultV3> data = null;
        AggregationApi aggregationApi;
        try {
            aggregationApi = this.configureApiClient(credential, AggregationApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            data = aggregationApi.apiV3LogsLogIdAggregatePost(logId, aggregationRequests);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return data;
    }

    /**
     * Posts to the V4 explore-attributes endpoint and returns its response directly from inside
     * the try.
     */
    public ExploreAttributesResponse exploreAttributes(ProcessMiningCredential credential, String logId,
            ExploreAttributesRequest request) throws ProcessMiningClientException {
        AggregationApi aggregationApi;
        try {
            aggregationApi = this.configureApiClient(credential, AggregationApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return aggregationApi.apiV4LogsLogIdExploreAttributesPost(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            // Unreachable, since throwProcessMiningException always throws; present only because
            // the method must return on every path.
            return null;
        }
    }

   
    /**
     * Posts the conformance request to the by-activity endpoint, which returns a binned result;
     * conformanceSingle sends the same request type to the single endpoint and returns an unbinned
     * ConformanceResult.
     */
    public ConformanceBinnedResult conformanceByActivity(ProcessMiningCredential credential, String logId,
            ConformanceRequest conformanceRequest) throws ProcessMiningClientException {
        ConformanceBinnedResult result = null;
        ConformanceApi conformanceApi;
        try {
            conformanceApi = this.configureApiClient(credential, ConformanceApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            result = conformanceApi.apiV3LogsLogIdConformanceByActivityPost(logId, conformanceRequest);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return result;
    }

    public ConformanceResult conformanceSingle(ProcessMiningCredential credential, String logId,
            ConformanceRequest conformanceRequest) throws ProcessMiningClientException {
        ConformanceResult result = null;
        ConformanceApi conformanceApi;
        try {
            conformanceApi = this.configureApiClient(credential, ConformanceApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            result = conformanceApi.apiV3LogsLogIdConformanceSinglePost(logId, conformanceRequest);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return result;
    }

    /**
     * Fetches one custom field of logId by its uuid; when the server answers 404 the caller
     * receives RESOURCE_NOT_FOUND.
     */
    public CustomField getCustomField(ProcessMiningCredential credential, String logId,  String fieldUuid)
            throws ProcessMiningClientException {
        CustomField field = null;
        CustomFieldsApi customFieldApi;
        try {
            customFieldApi = this.configureApiClient(credential, CustomFieldsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            field = customFieldApi.apiV3LogsLogIdCustomFieldsCustomFieldIdGet(logId, fieldUuid);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return field;
    }

    /**
     * Uses the WithHttpInfo variant because the endpoint returns no body; the caller gets the
     * ApiResponse with its status code and headers instead.
     */
    public ApiResponse<Void> createCustomField(ProcessMiningCredential credential, String logId,
            CustomFieldRequest request) throws ProcessMiningClientException {
        CustomFieldsApi customFieldApi;
        try {
            customFieldApi = this.configureApiClient(credential, CustomFieldsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return customFieldApi.apiV3LogsLogIdCustomFieldsPostWithHttpInfo(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            // Never runs, as the call above always throws; the throw only gives the compiler a
            // terminating path.
            throw new RuntimeException("Failed to send post request to create custom fields for logId: " + logId);
        }
    }

    /**
     * Posts a model discovery request to the V3 endpoint; it calls configureApiClient without
     * this., which is the same instance method used elsewhere.
     */
    public ModelDiscoveryResult discoveredModelPostV3(ProcessMiningCredential credential, String logId, ModelDiscoveryRequest modelRequest) throws ProcessMiningClientException {

        ModelDiscoveryResult modelResult = null;

        ProcessMiningApi processMiningApi;

        try {
            processMiningApi = configureApiClient(credential, ProcessMiningApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }

        try {
            modelResult = processMiningApi.apiV3LogsLogIdDiscoverModelPost(logId, modelRequest);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return modelResult;
    }

    /**
     * Patches the log's data through LogsApi; the third argument is always false here.
     */
    public Log patchLogData(ProcessMiningCredential credential, String logId, ApiLogsLogIdPatchRequest request)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiLogsLogIdPatch(logId, request, false);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return null;
    }

    /**
     * Needs no log id; the request is identified only by the credential's base path and token.
     */
    public UploadCredentialsResponse getUploadCredentials(ProcessMiningCredential credential) throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiV3UploadCredentialsGet();
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return null;
    }

    /**
     * Wraps the filter set in the request object the event-classes endpoint expects; a null
     * filters value is set as it is.
     */
    public List<String> getEventClasses(ProcessMiningCredential credential, String logId, FilterSet filters)
            throws ProcessMiningClientException {
        ApiV3LogsLogIdEventClassesPostRequest req = new ApiV3LogsLogIdEventClassesPostRequest();
        req.setFilters(filters);

        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiV3LogsLogIdEventClassesPost(logId, req);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        // Unreachable fallback; the empty list would only be returned if
        // throwProcessMiningException ever returned normally.
        return List.of();
    }

    /**
     * Starts an asynchronous log upload and returns only the job id from the response;
     * getAsyncUploadLogJobStatus takes that id to read the job's report. Unlike most methods here,
     * setup failures are thrown as IllegalStateException.
     */
    public String createLogAsync(ProcessMiningCredential credential, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new IllegalStateException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }

        try {
            ApiV4LogsAsyncUploadLogPost200Response response = logsApi.apiV4LogsAsyncUploadLogPost(request);
            return response.getJobId();
        }
        catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }

        return null;
    }

    /**
     * Replaces the contents of the existing log eventLogId asynchronously; the response type is
     * shared with createLogAsync, and again only its job id is returned.
     */
    public String updateLogAsync(ProcessMiningCredential credential, String eventLogId, ApiV4LogsLogIdAsyncReplaceLogPostRequest request)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new IllegalStateException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }

        try {
            ApiV4LogsAsyncUploadLogPost200Response response = logsApi.apiV4LogsLogIdAsyncReplaceLogPost(eventLogId, request);
            return response.getJobId();
        }
        catch (ApiException apiException){
            throwProcessMiningException(apiException);
        }

        return null;
    }

    /**
     * Reads the import report for a job id returned by createLogAsync or updateLogAsync; those
     * calls return only the id, so this is how the job's outcome is read.
     */
    public ImportJobReport getAsyncUploadLogJobStatus(ProcessMiningCredential credential, String jobId)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new IllegalStateException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiV4LogsAsyncUploadLogJobIdGet(jobId);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return null;
    }

    /**
     * Posts an attribute search through SearchApi rather than LogsApi.
     */
    public ApiV3LogsLogIdAttributeSearchPost200Response attributeSearch(ProcessMiningCredential credential, String logId,
            AttributeSearchRequest request) throws ProcessMiningClientException {
        SearchApi api;
        try {
            api = this.configureApiClient(credential, SearchApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return api.apiV3LogsLogIdAttributeSearchPost(logId, request);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            // Unreachable throw that gives the catch block an ending the compiler accepts.
            throw new RuntimeException("Failed to send post request to search attributes for logId: " + logId);
        }
    }

    /**
     * Fetches log metadata, passing includeStatistics straight to the endpoint.
     */
    public Log getLog(ProcessMiningCredential credential, String logId, boolean includeStatistics)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiLogsLogIdGet(logId, includeStatistics);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            return null;
        }
    }

    /**
     * Reads the Thor status of logId without changing it;
     * startThorWarmupAndSetOptionalInactivityTimeout returns the same response type after patching
     * it.
     */
    public ApiV3LogsLogIdThorGet200Response getThorStatus(ProcessMiningCredential credential, String logId)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiV3LogsLogIdThorGet(logId);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            return null;
        }
    }

    public ApiV3LogsLogIdThorGet200Response startThorWarmupAndSetOptionalInactivityTimeout(ProcessMiningCredential credential, String logId, Integer inactivityTimeout)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            // The requested status is always UP; this helper never sends any other status.
            ApiV3LogsLogIdThorPatchRequest patchRequest = new ApiV3LogsLogIdThorPatchRequest().status(ApiV3LogsLogIdThorPatchRequest.StatusEnum.UP);

            // The timeout is only set when given, so a null argument leaves the model's field
            // unset.
            if(inactivityTimeout != null){
                patchRequest .setInactivityTimeout(inactivityTimeout);
            }

            return logsApi.apiV3LogsLogIdThorPatch(logId, patchRequest);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
            return null;
        }
    }

    /**
     * Lists the attribute types of logId, with distinct value counts only when
     * includeDistinctValueCounts is true; the List.of() at the end is never reached.
     */
    public List<ApiV3LogsLogIdAttributeTypesGet200ResponseInner> getAttributeTypes(ProcessMiningCredential credential, String logId, boolean includeDistinctValueCounts)
            throws ProcessMiningClientException {
        LogsApi logsApi;
        try {
            logsApi = this.configureApiClient(credential, LogsApi.class);
        } catch (Exception e) {
            throw new RuntimeException(CONFIGURE_CLIENT_ERROR + e.getMessage(), e);
        }
        try {
            return logsApi.apiV3LogsLogIdAttributeTypesGet(logId, includeDistinctValueCounts);
        } catch (ApiException apiException) {
            throwProcessMiningException(apiException);
        }
        return List.of();
    }

    /**
     * Adds one to the counter under the status code as a decimal string, so a 503 is counted under
     * the label "503"; called for every attempt, retries included.
     */
    public static void incrementHttpCount(int statusCode){
        MINING_API_HTTP_COUNT.labels(Integer.toString(statusCode)).inc();
    }

    /**
     * This intentionally uses reflection to set the localVarApiClient private field with the base path and
     * bearer token of the given credential on a new instance of the requested API class.
     */
    @VisibleForTesting
    <T> T configureApiClient(ProcessMiningCredential credential, Class<T> clazz) throws Exception {
        // A new ApiClient per call, holding only this credential's base path and token.
        ApiClient client = new ApiClient();

        // Sixty seconds in milliseconds, 60000; it fits an int, so the cast loses nothing. The
        // same value is used for both the read and the write timeout.
        int sixtySecondTimeout = (int) TimeUnit.SECONDS.toMillis(60);
        client.setReadTimeout(sixtySecondTimeout);
        client.setWriteTimeout(sixtySecondTimeout);

        OkHttpClient.Builder clientBuilder = client.getHttpClient().newBuilder();

        // Counts every response code and retries retriable errors
        clientBuilder.addInterceptor(chain -> {
            // This interceptor is added first, so OkHttp runs it outermost: each attempt it makes
            // passes again through the tracing interceptor and, when enabled, the logging
            // interceptor.
            Request request = chain.request();
            Response response = chain.proceed(request);
            int responseCode = response.code();
            
            // The first attempt is counted before any retry decision, so every response, good or
            // bad, reaches the counter.
            incrementHttpCount(responseCode);

            int tryCount = 0;

            // Only 503 triggers a retry, and at most getRetryCount() extra attempts follow the
            // first. Example: with a retry count of 2 and answers 503, 503, 200, the counter gets
            // 503, 503, 200 and the 200 is returned; with 503 three times, the third 503 is
            // returned as it is. An IOException from proceed is not retried and leaves the
            // interceptor.
            while (isRetriableError(responseCode) && tryCount < processMiningClientConfiguration.getRetryCount()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Retrying generated api call request with retry count: " + tryCount + " request: "
                        + request.method() + " " + request.url());
                }
                ++tryCount;

                // We must close the first response otherwise the socket will not close
                response.close();
                // Fixed pause before every retry, not growing with tryCount; sleepUninterruptibly
                // keeps sleeping if the thread is interrupted and restores the interrupt flag
                // afterwards.
                Uninterruptibles.sleepUninterruptibly(
                    processMiningClientConfiguration.getRetryDelayMillis(), TimeUnit.MILLISECONDS);

                // The same request object is sent again; since tracing runs inside this
                // interceptor, each retry gets its own span and trace headers.
                response = chain.proceed(request);
                responseCode = response.code();
                incrementHttpCount(responseCode);
            }

            return response;
        });

        // add trace headers to each request
        clientBuilder.addInterceptor(chain -> {
            Request originalRequest = chain.request();

            // The span stays open until chain.proceed returns, so it covers the logging
            // interceptor and the network exchange; try-with-resources closes it even when proceed
            // throws.
            try (CloseableSpan span = safeTracer.createCloseableSpan("Process Mining Client")) {
                Map<String, String> headers = new HashMap<>();
                // inject writes the trace context headers into the empty map, which is then copied
                // onto the request.
                safeTracer.inject(headers);

                // Starts from the original headers and uses add, which appends, so a header
                // already present is kept and a second value with the same name is placed beside
                // it.
                Headers.Builder headersBuilder = new Headers.Builder().addAll(originalRequest.headers());
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    headersBuilder.add(entry.getKey(), entry.getValue());
                }

                // OkHttp requests are immutable, so a rebuilt copy carries the new headers onward.
                Request modifiedRequest = originalRequest.newBuilder().headers(headersBuilder.build()).build();

                return chain.proceed(modifiedRequest);
            }
        });

        // Added last, so when enabled it sees the request already carrying trace headers and sits
        // closest to the network among these interceptors.
        addLoggingInterceptorIfEnabled(clientBuilder);

        OkHttpClient httpClientWithTracing = clientBuilder.build();

        // The built client with all interceptors replaces the ApiClient's own; base path and
        // bearer token are then taken from the credential.
        client.setHttpClient(httpClientWithTracing);
        client.setBasePath(credential.getInstanceUrl());
        client.setBearerToken(credential.getS2SAccessToken());

        // Get a new instance of the requested API class
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        // clazz must declare a no-argument constructor, which may be non-public; otherwise
        // getDeclaredConstructor throws NoSuchMethodException, which every caller rethrows
        // unchecked.
        constructor.setAccessible(true);
        T newInstance = constructor.newInstance();

        // Grab access to the private field on the API class and assign the API client for the current credential
        Field apiClientField = clazz.getDeclaredField("localVarApiClient");
        // getDeclaredField looks only at fields declared on clazz itself, not inherited ones, so
        // every API class passed here must declare localVarApiClient; the new instance's own
        // client is overwritten with the one built above.
        apiClientField.setAccessible(true);
        apiClientField.set(newInstance, client);
        return newInstance;
    }

    /**
     * Only 503 Service Unavailable counts as retriable; 502, 504 and every other status are
     * returned to the caller after one attempt.
     */
    public static boolean isRetriableError(int errorCode) {
        return errorCode == HttpURLConnection.HTTP_UNAVAILABLE;
    }

    private void addLoggingInterceptorIfEnabled(OkHttpClient.Builder clientBuilder) {
        // The toggle is read each time a client is built, not once per helper.
        if (featureToggleClient.isFeatureEnabled(AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING)) {
            clientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                String method = request.method();
                String url = request.url().toString();
                // Stays empty for GET and DELETE, which are logged without a body.
                String requestBody = "";
                if(!GET_METHOD.equals(method) && !DELETE_METHOD.equals(method)) {
                    try {
                        requestBody = stringifyRequestBody(request);
                    } catch (Exception e) {
                        // Any failure while reading the body, not only the IOException already
                        // handled inside stringifyRequestBody, falls back to this placeholder.
                        requestBody = COMPLEX_OR_NO_REQUEST;
                    }
                }
                Response response = null;
                try {
                    // executeAndLogCallIfEnabled runs proceed through the supplier and receives
                    // the method, body and URL for the log entry.
                    response = ProcessMiningApiLogger.executeAndLogCallIfEnabled(() -> chain.proceed(request), featureToggleClient, gson, true, safeTracer, method, requestBody, url);
                } catch (ProcessMiningClientException e) {
                    // The logging wrapper's checked exception cannot pass through the interceptor,
                    // so it is turned into an unchecked exception with it as the cause.
                    throw new RuntimeException("Failed to call Process Mining Api", e);
                } catch (RuntimeException e) {
                    // The wrapper hands back a failed exchange wrapped; its IOException is rethrown
                    // so that the call reports it as it does with logging off.
                    if (e.getCause() instanceof IOException) {
                        // Unwrapping lets OkHttp see the original IOException, which the retry
                        // interceptor above does not catch either.
                        throw (IOException) e.getCause();
                    }
                    throw e;
                }
                return response;
            });
        }
    }

    /**
     * Turns a request body into text for logging by writing it into an in-memory okio Buffer and
     * reading the bytes back as UTF-8. A request without a body gives COMPLEX_OR_NO_REQUEST and a
     * failed write a fixed message, so neither case aborts the call.
     */
    private static String stringifyRequestBody(Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody copyBody = copy.body();
            if (copyBody == null) {
                return COMPLEX_OR_NO_REQUEST;
            }
            copyBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "Could not read request body";
        }
    }

    /**
     * Maps an ApiException's HTTP status to an error code and to the shape expected for its JSON
     * body, then throws; it never returns normally. Example: 403 gives INVALID_CREDENTIALS with
     * the body read as ErrorWithProblemsResult, while 401 gives the same code with a
     * SingleErrorResult. Any status not listed, such as 500 or a 503 left after retries, becomes
     * FAILED_TO_COMMUNICATE_WITH_SERVER with an ErrorWithRequestIdResult body.
     */
    @VisibleForTesting
    void throwProcessMiningException(ApiException apiException) throws ProcessMiningClientException {
        int status = apiException.getCode();
        if (status == HttpStatus.SC_UNAUTHORIZED) {
            throw buildProcessMiningException(apiException, SingleErrorResult.class, 
                ProcessMiningClientErrorCode.INVALID_CREDENTIALS);
        } else if (status == HttpStatus.SC_FORBIDDEN) {           
            throw buildProcessMiningException(apiException, ErrorWithProblemsResult.class,
                ProcessMiningClientErrorCode.INVALID_CREDENTIALS);
        } else if (status == HttpStatus.SC_BAD_REQUEST) {
            throw buildProcessMiningException(apiException, ErrorWithProblemsResult.class, 
                ProcessMiningClientErrorCode.BAD_REQUEST);
        } else if (status == HttpStatus.SC_NOT_FOUND) {
            throw buildProcessMiningException(apiException, SingleErrorResult.class, 
                ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND);
        } else if (status == HttpStatus.SC_UNPROCESSABLE_ENTITY) {
            throw buildProcessMiningException(apiException, SingleErrorResult.class, 
                ProcessMiningClientErrorCode.SEMANTIC_RESPONSE_ERROR);
        } else if (status == HttpStatus.SC_GATEWAY_TIMEOUT) {
            throw buildProcessMiningException(apiException, SingleErrorResult.class, 
                ProcessMiningClientErrorCode.GATEWAY_TIMEOUT);
        } else {
            throw buildProcessMiningException(apiException, ErrorWithRequestIdResult.class,
                ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER);
        }
    }

    /**
     * Builds, without throwing, the exception for throwProcessMiningException. A null or empty
     * body leaves the parsed result null, so the ErrorResponse holds only the status. When the
     * body cannot be parsed into clazz, the catch below keeps the ApiException as the cause
     * instead of an ErrorResponse, so callers may see either form for the same error code.
     */
    private <T> ProcessMiningClientException buildProcessMiningException(ApiException apiException, Class<T> clazz, 
        ProcessMiningClientErrorCode errorCode) {
        T result = null;
        try {
            int status = apiException.getCode();
            String responseBody = apiException.getResponseBody();

            if (responseBody != null && !responseBody.isEmpty()) {
                logger.error("Failed to communicate with invalid return code: {}", status);
                // The full raw body is logged at error level before parsing, whatever its size.
                logger.error(responseBody);
                // Gson maps matching JSON names onto clazz fields, leaves absent ones at their
                // defaults and ignores unknown names.
                result = gson.fromJson(responseBody, clazz);
            }
            return new ProcessMiningClientException(errorCode, new ErrorResponse(status, result));
        } catch (Exception ex) {
            logger.error("Failed to parse error response: {}", ex.getMessage(), ex);
            return new ProcessMiningClientException(errorCode, apiException);
        }
    }
}
