/*
 * Guards every process-mining request that carries a log id with a role check on that process,
 * then hands it to one of two helpers that make the HTTP call. Reading and analysis calls need the
 * viewer role. Replacing, deleting and patching a log need the editor role. The calls that create
 * a log, poll an upload job or fetch upload credentials take no log id and go straight to a
 * helper. Most calls use the generated-API helper, while synchronous log creation, synchronous
 * replacement and deletion use the older HTTP helper with the path segments held in this class's
 * constants.
 */
package com.torneno.processminingclient.service;

import com.torneno.exceptions.InsufficientPrivilegesException;
import com.torneno.miningdatasync.data.MiningProcessSecurityService;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientErrorCode;
import com.torneno.processminingclient.error.ProcessMiningClientException;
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
import com.torneno.processminingclient.generated.model.ImportReport;
import com.torneno.processminingclient.generated.model.Log;
import com.torneno.processminingclient.generated.model.ModelDiscoveryRequest;
import com.torneno.processminingclient.generated.model.ModelDiscoveryResult;
import com.torneno.processminingclient.generated.model.UploadCredentialsResponse;
import com.torneno.processminingclient.result.AttributeTypeDto;
import com.torneno.processminingclient.result.SendLogResult;
import com.torneno.security.acl.Roles;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessMiningClientServiceImpl implements ProcessMiningClientService {

  private static final Logger logger = LoggerFactory.getLogger(ProcessMiningClientServiceImpl.class);

  /**
   * Path segments handed to the older HTTP helper: createLog posts with api, logs,
   * csv-case-attributes-event-semantics, and updateLog posts with api, logs, the log id,
   * replace-log.
   */
  static final String API_PARAM = "api";
  static final String LOGS_PARAM = "logs";
  static final String REPLACE_LOG_PARAM = "replace-log";
  static final String EVENTS_CSV_WITH_CASE_ATTRIBUTES_API_PATH = "csv-case-attributes-event-semantics";

  /**
   * Used only by createLog, updateLog and deleteLog; every other remote call in this class goes
   * through generatedApiHelper.
   */
  private final ProcessMiningClientHttpHelper obsoleteHttpHelper;
  private final GeneratedApiHelper generatedApiHelper;
  /**
   * Source of every per-process role check here; the Spring configuration injects it lazily, so
   * the real bean is first reached on the first check.
   */
  private final MiningProcessSecurityService miningProcessSecurityService;

  public ProcessMiningClientServiceImpl(
      ProcessMiningClientHttpHelper obsoleteHttpHelper,
      GeneratedApiHelper generatedApiHelper,
      MiningProcessSecurityService miningProcessSecurityService) {
    this.obsoleteHttpHelper = obsoleteHttpHelper;
    this.generatedApiHelper = generatedApiHelper;
    this.miningProcessSecurityService = miningProcessSecurityService;
  }

  /* MINING SERVICE FUNCTIONS */

  @Override
  public ApiV3LogsLogIdDiscoverCasesPost200Response discoverCasesV3(
      final ProcessMiningCredential credentials,
      final String logId, ApiV3LogsLogIdDiscoverCasesPostRequest request) throws ProcessMiningClientException {
    // The check runs before the remote call, so a user without the viewer role on this log causes
    // no request to be sent and gets a GENERIC_ERROR instead.
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.discoverCasesV3(credentials, logId, request);
  }

  @Override
  public List<AggregationResultV3> aggregateDataV3(ProcessMiningCredential credential,
      String logId, List<AggregationRequestV3> aggregationRequests) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.aggregateDataV3(credential, logId, aggregationRequests);
  }

  @Override
  public ExploreAttributesResponse exploreAttributes(
      final ProcessMiningCredential credential,
      final String logId,
      final ExploreAttributesRequest request
  ) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.exploreAttributes(credential, logId, request);
  }

  @Override
  public ConformanceBinnedResult getConformanceByActivity(
      ProcessMiningCredential credential,
      String logId,
      ConformanceRequest conformanceRequest) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.conformanceByActivity(credential, logId, conformanceRequest);
  }

  @Override
  public ConformanceResult getConformanceSingle(
      ProcessMiningCredential credential,
      String logId,
      ConformanceRequest conformanceRequest) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.conformanceSingle(credential, logId, conformanceRequest);
  }

  @Override
  public Log getLog(final ProcessMiningCredential credentials, String logId, boolean includeStatistics) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.getLog(credentials, logId, includeStatistics);
  }

  @Override
  public ApiResponse<Void> createCustomField(final ProcessMiningCredential credentials, String logId, CustomFieldRequest request) throws ProcessMiningClientException {
    // Creating a custom field is gated by the same viewer check as the read calls, not by the
    // editor check.
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.createCustomField(credentials, logId, request);
  }

  @Override
  public CustomField getCustomField(ProcessMiningCredential credentials, String logId, String fieldUuid) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.getCustomField(credentials, logId, fieldUuid);
  }

  @Override
  public String[] fetchEventClasses(final ProcessMiningCredential credential, final String logId, final FilterSet filters)
      throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    // The helper's list is copied into a new String array of the same size, in the same order; an
    // empty list gives an empty array.
    return generatedApiHelper.getEventClasses(credential, logId, filters).toArray(String[]::new);
  }

  @Override
  public SendLogResult createLog(ProcessMiningCredential credential, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request)
      throws ProcessMiningClientException {
    // Posts the CSV request synchronously and reads back an ImportReport; only its log id is kept
    // in the result, so any other report fields are dropped.
    final ImportReport importReport = obsoleteHttpHelper.executePost(credential, request, ImportReport.class,
        API_PARAM, LOGS_PARAM, EVENTS_CSV_WITH_CASE_ATTRIBUTES_API_PATH);
    return new SendLogResult(importReport.getLogId());
  }

  @Override
  public String createLogAsync(ProcessMiningCredential credential, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request)
      throws ProcessMiningClientException {
    // Asynchronous counterpart of createLog, sent through the generated helper instead of the
    // older one; the String it returns is passed on unchanged.
    return generatedApiHelper.createLogAsync(credential, request);
  }

  @Override
  public ImportJobReport getAsyncUploadLogJobStatus(final ProcessMiningCredential credential, String jobId)
      throws ProcessMiningClientException {
    return generatedApiHelper.getAsyncUploadLogJobStatus(credential, jobId);
  }

  @Override
  public SendLogResult updateLog(ProcessMiningCredential credential, String logId, ApiV4LogsLogIdAsyncReplaceLogPostRequest request)
      throws ProcessMiningClientException {
    // Replacing a log's data needs the editor role; the log id sits between logs and replace-log
    // in the path, and the id in the returned result comes from the import report, not from the
    // argument.
    checkUserHasEditorRoleForProcess(logId);
    final ImportReport importReport =
        obsoleteHttpHelper.executePost(credential, request, ImportReport.class, API_PARAM, LOGS_PARAM, logId, REPLACE_LOG_PARAM);
    return new SendLogResult(importReport.getLogId());
  }

  @Override
  public String updateLogAsync(ProcessMiningCredential credential, String logId, ApiV4LogsLogIdAsyncReplaceLogPostRequest request)
      throws ProcessMiningClientException {
    checkUserHasEditorRoleForProcess(logId);
    return generatedApiHelper.updateLogAsync(credential, logId, request);
  }

  @Override
  public void deleteLog(ProcessMiningCredential credential, String logId) throws ProcessMiningClientException {
    checkUserHasEditorRoleForProcess(logId);
    // After the editor check, the older helper's delete call receives the segments api, logs and
    // the log id; nothing is returned to the caller.
    obsoleteHttpHelper.executeDelete(credential, API_PARAM, LOGS_PARAM, logId);
  }

  @Override
  public ModelDiscoveryResult discoverModelV3(final ProcessMiningCredential credential, String logId,
      ModelDiscoveryRequest modelDiscoveryRequest) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.discoveredModelPostV3(credential, logId, modelDiscoveryRequest);
  }

  @Override
  public DiscoverImpactFactorsResponse discoverImpactFactorsV3(ProcessMiningCredential credential, String logId,
      DiscoverImpactFactorsRequest request) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.discoverImpactFactorsPostV3(credential, logId, request);
  }

  @Override
  public DiscoverImpactFactorsResponse discoverImpactFactorsV4(ProcessMiningCredential credential, String logId,
      DiscoverImpactFactorsRequest request) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.discoverImpactFactorsPostV4(credential, logId, request);
  }

  @Override
  public ApiV3LogsLogIdAttributeSearchPost200Response attributeSearch(ProcessMiningCredential credential,
                                                                      String logId,
                                                                      AttributeSearchRequest request) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.attributeSearch(credential, logId, request);
  }

  @Override
  public ApiV3LogsLogIdDiscoverEventsInCasePost200Response discoverEventsInCase(ProcessMiningCredential credential,
                                                                                String logId,
                                                                                ApiV3LogsLogIdDiscoverEventsInCasePostRequest request) throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.discoverEventsInCasePost(credential, logId, request);
  }

  @Override
  public void patchLogData(final ProcessMiningCredential credential, String logId, String name, String description, String timezone) throws ProcessMiningClientException {
    checkUserHasEditorRoleForProcess(logId);
    // All three values are copied from the arguments into one patch request as given and sent in a
    // single call, so name, description and timezone always travel together.
    ApiLogsLogIdPatchRequest request = new ApiLogsLogIdPatchRequest();
    request.setName(name);
    request.setDescription(description);
    request.setTimezone(timezone);

    generatedApiHelper.patchLogData(credential, logId, request);
  }

  @Override
  public UploadCredentialsResponse getUploadCredentials(ProcessMiningCredential credential) throws ProcessMiningClientException {
    return generatedApiHelper.getUploadCredentials(credential);
  }

  @Override
  public ApiV3LogsLogIdThorGet200Response getThorStatus(ProcessMiningCredential credential, String logId)
      throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.getThorStatus(credential, logId);
  }

  @Override
  public ApiV3LogsLogIdThorGet200Response startThorWarmupAndSetOptionalInactivityTimeout(ProcessMiningCredential credential,
      String logId,
      Integer inactivityTimeout) throws ProcessMiningClientException {
    // Starting the warm-up and setting the timeout need only the viewer role; the Integer timeout
    // is forwarded as is, null included.
    checkUserHasViewerRoleForProcess(logId);
    return generatedApiHelper.startThorWarmupAndSetOptionalInactivityTimeout(credential, logId, inactivityTimeout);
  }

  public List<AttributeTypeDto> getAttributeTypes(ProcessMiningCredential credential, String logId, boolean includeDistinctValueCounts)
      throws ProcessMiningClientException {
    checkUserHasViewerRoleForProcess(logId);
    List<ApiV3LogsLogIdAttributeTypesGet200ResponseInner> results =
        generatedApiHelper.getAttributeTypes(credential, logId, includeDistinctValueCounts);
    // Each generated entry becomes one AttributeTypeDto with its name, type, level and unique
    // values, in the helper's order; Stream.toList returns an unmodifiable list, and an empty
    // result gives an empty list.
    return results.stream()
        .map(attributeData -> new AttributeTypeDto(attributeData.getName(), attributeData.getType(), attributeData.getLevel(),
            attributeData.getUniqueValues())).toList();
  }

  /**
   * Checks MINING_PROCESS_VIEWER for the process with this log id. Only
   * InsufficientPrivilegesException is caught: it is logged with its cause, and a
   * ProcessMiningClientException with GENERIC_ERROR is thrown without that cause. As a result,
   * callers cannot tell a permission failure from other generic failures by the error code. Any
   * other exception from the security service propagates unchanged.
   */
  private void checkUserHasViewerRoleForProcess(String logId) throws ProcessMiningClientException {
    try {
      miningProcessSecurityService.checkUserHasRolePrivilegesForProcessUnsafe(logId, Roles.MINING_PROCESS_VIEWER);
    } catch (InsufficientPrivilegesException e) {
      logger.error("User does not have viewer permission for the process", e);
      throw new ProcessMiningClientException(ProcessMiningClientErrorCode.GENERIC_ERROR);
    }
  }

  /**
   * Same handling as the viewer check but with MINING_PROCESS_EDITOR, used by the calls that
   * replace, delete or patch a log.
   */
  private void checkUserHasEditorRoleForProcess(String logId) throws ProcessMiningClientException {
    try {
      miningProcessSecurityService.checkUserHasRolePrivilegesForProcessUnsafe(logId, Roles.MINING_PROCESS_EDITOR);
    } catch (InsufficientPrivilegesException e) {
      logger.error("User does not have editor permission for the process", e);
      throw new ProcessMiningClientException(ProcessMiningClientErrorCode.GENERIC_ERROR);
    }
  }
}
