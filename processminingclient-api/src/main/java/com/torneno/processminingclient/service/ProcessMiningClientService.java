package com.torneno.processminingclient.service;

import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.processminingclient.generated.invoker.ApiResponse;
import com.torneno.processminingclient.generated.model.AggregationRequestV3;
import com.torneno.processminingclient.generated.model.AggregationResultV3;
import com.torneno.processminingclient.generated.model.ApiLogsCsvCaseAttributesEventSemanticsPostRequest1;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeSearchPost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdThorGet200Response;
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
import com.torneno.processminingclient.result.AttributeTypeDto;
import com.torneno.processminingclient.result.SendLogResult;

import java.util.List;

/**
 * Every call takes the credential per request instead of holding it, so one service instance can
 * serve several Process Mining instances; failures surface as ProcessMiningClientException
 * carrying an error code.
 */
public interface ProcessMiningClientService {

    /**
     * Discovers cases and their attributes in a log.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param requestBody The request body object containing request attributes
     * @return An object containing the details of the cases discovered in the request body
     */

    ApiV3LogsLogIdDiscoverCasesPost200Response discoverCasesV3(ProcessMiningCredential credential, String logId, ApiV3LogsLogIdDiscoverCasesPostRequest requestBody) throws ProcessMiningClientException;

    /**
     * Performs a set of aggregations on data in a log.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param aggregationRequests An object containing aggregation requests (aggregation function, params, alias)
     * @return Aggregated data
     */
    List<AggregationResultV3> aggregateDataV3(ProcessMiningCredential credential, String logId, List<AggregationRequestV3> aggregationRequests) throws ProcessMiningClientException;

    /**
     * Explores bottlenecks for a set of attributes in a log.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param request An object containing the attributes to analyse
     * @return An object containing a list of found bottlenecks
     */
    ExploreAttributesResponse exploreAttributes(ProcessMiningCredential credential, String logId, ExploreAttributesRequest request) throws ProcessMiningClientException;

    /**
     * Gets conformance information grouped by activity.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param conformanceRequest An object containing the conformance request (fitness strategy, event classes, filters and anchor point)
     * @return Conformance events with binning data
     */
    ConformanceBinnedResult getConformanceByActivity(ProcessMiningCredential credential, String logId, ConformanceRequest conformanceRequest) throws ProcessMiningClientException;

    /**
     * Gets conformance information without binning.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param conformanceRequest An object containing the conformance request (fitness strategy, event classes, filters and anchor point)
     * @return Conformance data
     */
    ConformanceResult getConformanceSingle(ProcessMiningCredential credential, String logId, ConformanceRequest conformanceRequest) throws ProcessMiningClientException;

    /**
     * Gets information about existing logs
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param includeAdditionalInfo Indicates whether or not to fetch additional log metadata
     * @return An object containing the details of the log
     */
    Log getLog(ProcessMiningCredential credential, String logId, boolean includeAdditionalInfo) throws ProcessMiningClientException;

    /**
     * Gets information about a custom field
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param customFieldName The name of the custom field
     * @return An object containing the details of the custom field
     */
    CustomField getCustomField(ProcessMiningCredential credential, String logId, String customFieldName) throws ProcessMiningClientException;

    /**
     * Create a custom field.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param request An object containing the attributes of a custom field (customFieldName, function, promX)
     * @return The API response of the creation call
     */
    ApiResponse<Void> createCustomField(ProcessMiningCredential credential, String logId, CustomFieldRequest request) throws ProcessMiningClientException;

    /**
     * Fetches event classes in a log based on filters
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param filterSet The filters that describe which event classes are fetched
     * @return An array of event classes
     */
    String[] fetchEventClasses(ProcessMiningCredential credential, String logId, FilterSet filterSet) throws ProcessMiningClientException;

    /**
     * Creates a log in Process Mining
     *
     * @param credential The credential used when authenticating with the server.
     * @param request The request used to create the log. Contains the path to the log file, as well
     *                as relevant function parameters to identify and describe the log.
     * @return SendLogResult
     */
    SendLogResult createLog(ProcessMiningCredential credential, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request) throws ProcessMiningClientException;

    /**
     * Asynchronously creates a log in Process Mining from a bucket file location
     *
     * @param credential The credential used when authenticating with the QPM server.
     * @param request    The request used to create the log. Contains the path to the log file on the bucket,
     *                   as well as relevant function parameters to identify and describe the log.
     * @return job Id is returned in a successful case
     */
    String createLogAsync(ProcessMiningCredential credential, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request) throws ProcessMiningClientException;

    /**
     * Gets the status of an asynchronous upload job.
     *
     * @param credential The credential used when authenticating with the server.
     * @param jobId The ID of the upload job.
     * @return ImportJobReport
     */
    ImportJobReport getAsyncUploadLogJobStatus(ProcessMiningCredential credential, String jobId) throws ProcessMiningClientException;

    /**
     * Replace a log in Process Mining
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     * @param request The request used to replace the log. Contains the path to the log file, as well
     *                as relevant function parameters to identify and describe the log.
     * @return SendLogResult
     */
    SendLogResult updateLog(ProcessMiningCredential credential, String logId, ApiV4LogsLogIdAsyncReplaceLogPostRequest request) throws ProcessMiningClientException;

    /**
     * Asynchronously updates a log in Process Mining from a bucket file location
     *
     * @param credential The credential used when authenticating with the QPM server.
     * @param logId      The ID of the log
     * @param request The request used to replace the log. Contains the path to the log file on the bucket,
     *                as well as relevant function parameters to identify and describe the log.
     * @return job Id is returned in a successful case
     */
    String updateLogAsync(ProcessMiningCredential credential, String logId, ApiV4LogsLogIdAsyncReplaceLogPostRequest request) throws ProcessMiningClientException;


    /**
     *
     * Deletes a log resource by id
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log
     */
    void deleteLog(ProcessMiningCredential credential, String logId) throws ProcessMiningClientException;

    /**
     * Discover model on a log
     *
     * @param credential         The credential used when authenticating with the server.
     * @param logId              The ID of the log.
     * @param modelDiscoveryReq  The request object containing request attributes
     * @return ModelDiscoveryResult
     */
    ModelDiscoveryResult discoverModelV3(ProcessMiningCredential credential, String logId, ModelDiscoveryRequest modelDiscoveryReq) throws ProcessMiningClientException;

    /**
     * Discovers impact factors in a log.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param discoverImpactFactorsRequest The request object containing request attributes
     * @return DiscoverImpactFactorsResponse
     */
    DiscoverImpactFactorsResponse discoverImpactFactorsV3(ProcessMiningCredential credential, String logId, DiscoverImpactFactorsRequest discoverImpactFactorsRequest) throws ProcessMiningClientException;


    /**
     * Discover impact factors for all values in the attribute
     *
     * @param credential     The credential used when authenticating with the server.
     * @param logId          The ID of the log
     * @param request        The request object containing request attributes
     * @return DiscoverImpactFactorsResponse
     */
    DiscoverImpactFactorsResponse discoverImpactFactorsV4(ProcessMiningCredential credential, String logId, DiscoverImpactFactorsRequest request) throws ProcessMiningClientException;

    /**
     * Retrieves value suggestions for an attribute given an input string.
     *
     * @param credential              The credential used when authenticating with the server.
     * @param logId                   The ID of the log.
     * @param attributeSearchRequest  The request object containing request attributes
     * @return An object containing the matched value suggestions
     */
    ApiV3LogsLogIdAttributeSearchPost200Response attributeSearch(ProcessMiningCredential credential,
                                                                 String logId,
                                                                 AttributeSearchRequest attributeSearchRequest) throws ProcessMiningClientException;

    /**
     * Discovers events within a specified case.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @param event The object we need to perform discover cases
     * @return The events in a given case
     */
    ApiV3LogsLogIdDiscoverEventsInCasePost200Response discoverEventsInCase(ProcessMiningCredential credential, String logId, ApiV3LogsLogIdDiscoverEventsInCasePostRequest event) throws ProcessMiningClientException;

    /**
     * Performs patch call to update the log's name, description and timezone.
     *
     * @param credential   The credential used when authenticating with the server.
     * @param logId        The ID of the log.
     * @param name         The new name of the log
     * @param description  The new description of the log
     * @param timezone     The new timezone of the log
     */
    void patchLogData(ProcessMiningCredential credential, String logId, String name, String description, String timezone) throws ProcessMiningClientException;

    /**
     * Get a S3 bucket name and credentials to upload a CSV file.
     *
     * @param credential The credential used when authenticating with the server.
     * @return an UploadCredentialsResponse containing the S3 bucket name and credentials
     */
    UploadCredentialsResponse getUploadCredentials(ProcessMiningCredential credential) throws ProcessMiningClientException;

    /**
     * Check attributes cache status.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId The ID of the log.
     * @return The attribute cache status
     */
    ApiV3LogsLogIdThorGet200Response getThorStatus(ProcessMiningCredential credential, String logId) throws ProcessMiningClientException;

    /**
     * Start cache warmup with optional inactivity timeout and return Thor status.
     *
     * @param credential The credential used when authenticating with the server.
     * @param logId      The ID of the log.
     * @param inactivityTimeoutHours Optional cache inactivity timeout in hours.
     * @return The attribute cache status
     */
    ApiV3LogsLogIdThorGet200Response startThorWarmupAndSetOptionalInactivityTimeout(
            ProcessMiningCredential credential, String logId, Integer inactivityTimeoutHours) throws ProcessMiningClientException;
    
    /**
     * Get type for each attribute in a log.
     *
     * @param credential            The credential to be used for authorization purposes
     * @param logId                 The ID of the log.
     * @param includeDistinctValueCounts   Indicate whether to fetch each attribute's count of distinct values
     * @return List of attribute types (dto) for each attribute present in the log
     */
    List<AttributeTypeDto> getAttributeTypes(ProcessMiningCredential credential, String logId, boolean includeDistinctValueCounts) throws ProcessMiningClientException;
}
