/*
 * Drives each log-related client call against the mock server and checks both sides: the method,
 * path and JSON body the client sends, and how the reply is mapped into its result. Each call that
 * names a log uses LOG_ID, on which the user holds both roles, so no role check gets in the way.
 * Each test queues its replies in the order its calls are made.
 */
package com.torneno.processminingclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.torneno.processminingclient.ClientTestSupport;
import com.torneno.processminingclient.generated.model.ApiLogsCsvCaseAttributesEventSemanticsPostRequest1;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeTypesGet200ResponseInner.LevelEnum;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdThorGet200Response;
import com.torneno.processminingclient.generated.model.ApiV4LogsLogIdAsyncReplaceLogPostRequest;
import com.torneno.processminingclient.generated.model.CSVColumnSemantic;
import com.torneno.processminingclient.generated.model.CSVColumnSemantic.SemanticEnum;
import com.torneno.processminingclient.generated.model.CustomFieldRequest;
import com.torneno.processminingclient.generated.model.ImportJobReport;
import com.torneno.processminingclient.generated.model.Log;
import com.torneno.processminingclient.result.AttributeTypeDto;
import com.torneno.processminingclient.result.SendLogResult;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The calls on logs, their upload, custom fields and the attribute cache. */
class LogCallsTest extends ClientTestSupport {
  /**
   * Two columns, the second with an explicit timestamp format, reused by every upload test below.
   */
  private static final List<CSVColumnSemantic> SEMANTICS = List.of(
      new CSVColumnSemantic().column("case").semantic(SemanticEnum.CASEID),
      new CSVColumnSemantic().column("time").semantic(SemanticEnum.TIMESTAMP).format("yyyy-MM-dd HH:mm"));
  /**
   * The expected JSON shows enum values in the API's spelling, such as caseId, with the format
   * field present only where it was set.
   */
  private static final String SEMANTICS_JSON = "[{\"column\":\"case\",\"semantic\":\"caseId\"},"
      + "{\"column\":\"time\",\"semantic\":\"timestamp\",\"format\":\"yyyy-MM-dd HH:mm\"}]";

  @Test
  void getsPatchesAndDeletesALog() throws Exception {
    answer("{\"id\":\"log-1\",\"name\":\"orders\",\"statistics\":{\"numTraces\":3,\"numEvents\":9}}");
    // Passing true adds includeStatistics=true, and the statistics in the reply are read through
    // getStatistics.
    Log log = client.getLog(credential, LOG_ID, true);
    request("GET", "/api/logs/log-1?includeStatistics=true");
    assertEquals(9, log.getStatistics().getNumEvents());

    answer("{\"id\":\"log-1\",\"name\":\"renamed\"}");
    // A null third argument leaves that field out of the body, and the call adds dryRun=false to
    // the path.
    client.patchLogData(credential, LOG_ID, "renamed", "d", null);
    assertJson("{\"name\":\"renamed\",\"description\":\"d\"}", request("PATCH", "/api/logs/log-1?dryRun=false").getBody().readUtf8());

    // deleteLog succeeds on an empty body.
    answer("");
    client.deleteLog(credential, LOG_ID);
    request("DELETE", "/api/logs/log-1");
  }

  @Test
  void createsAndGetsACustomField() throws Exception {
    answer("");
    // createCustomField returns a response whose status code is checked; its body here is empty.
    assertEquals(200, client.createCustomField(credential, LOG_ID,
        new CustomFieldRequest().customFieldName("cost").function("sum")).getStatusCode());
    assertJson("{\"customFieldName\":\"cost\",\"function\":\"sum\"}",
        request("POST", "/api/v3/logs/log-1/custom-fields").getBody().readUtf8());

    answer("{\"id\":\"cost\",\"name\":\"cost\",\"function\":\"sum\"}");
    assertEquals("sum", client.getCustomField(credential, LOG_ID, "cost").getFunction());
    request("GET", "/api/v3/logs/log-1/custom-fields/cost");
  }

  @Test
  void createsAndUpdatesALogSynchronously() throws Exception {
    answer("{\"logId\":\"log-2\",\"numEvents\":4,\"numCases\":2}");
    // The reply's numEvents and numCases are dropped; SendLogResult holds only the log id, so
    // equality rests on the id alone.
    assertEquals(new SendLogResult("log-2"), client.createLog(credential, new ApiLogsCsvCaseAttributesEventSemanticsPostRequest1()
        .name("orders").eventFilePath("orders.csv").eventSemantics(SEMANTICS).timeZone("UTC")));
    // Sync create posts to /api/logs/csv-case-attributes-event-semantics with exactly the four
    // fields that were set.
    assertJson("{\"name\":\"orders\",\"eventFilePath\":\"orders.csv\",\"eventSemantics\":" + SEMANTICS_JSON + ",\"timeZone\":\"UTC\"}",
        request("POST", "/api/logs/csv-case-attributes-event-semantics").getBody().readUtf8());

    answer("{\"logId\":\"log-1\",\"numEvents\":5,\"numCases\":2}");
    assertEquals(new SendLogResult("log-1"), client.updateLog(credential, LOG_ID, new ApiV4LogsLogIdAsyncReplaceLogPostRequest()
        .eventFilePath("orders.csv").eventSemantics(SEMANTICS).timeZone("UTC")));
    // The replace request has no name field, and the log id moves into the path.
    assertJson("{\"eventFilePath\":\"orders.csv\",\"eventSemantics\":" + SEMANTICS_JSON + ",\"timeZone\":\"UTC\"}",
        request("POST", "/api/logs/log-1/replace-log").getBody().readUtf8());
  }

  @Test
  void createsAndUpdatesALogAsynchronouslyAndReadsTheJob() throws Exception {
    answer("{\"jobId\":\"job-1\"}");
    // Async calls return only the job id; the log id arrives later in the job report.
    assertEquals("job-1", client.createLogAsync(credential, new ApiLogsCsvCaseAttributesEventSemanticsPostRequest1()
        .name("orders").eventFilePath("orders.csv").eventSemantics(SEMANTICS).timeZone("UTC")));
    assertJson("{\"name\":\"orders\",\"eventFilePath\":\"orders.csv\",\"eventSemantics\":" + SEMANTICS_JSON + ",\"timeZone\":\"UTC\"}",
        request("POST", "/api/v4/logs/async-upload-log").getBody().readUtf8());

    answer("{\"jobId\":\"job-2\"}");
    assertEquals("job-2", client.updateLogAsync(credential, LOG_ID, new ApiV4LogsLogIdAsyncReplaceLogPostRequest()
        .eventFilePath("orders.csv").eventSemantics(SEMANTICS).timeZone("UTC")));
    request("POST", "/api/v4/logs/log-1/async-replace-log");

    // The lowercase status succeeded maps to StatusEnum.SUCCEEDED, and the import figures are read
    // from the nested importReport.
    answer("{\"jobId\":\"job-1\",\"status\":\"succeeded\",\"logId\":\"log-2\",\"importReport\":{\"logId\":\"log-2\",\"numEvents\":4,\"numCases\":2}}");
    ImportJobReport job = client.getAsyncUploadLogJobStatus(credential, "job-1");
    request("GET", "/api/v4/logs/async-upload-log/job-1");
    assertEquals(ImportJobReport.StatusEnum.SUCCEEDED, job.getStatus());
    assertEquals(4, job.getImportReport().getNumEvents());
  }

  @Test
  void getsUploadCredentials() throws Exception {
    answer("{\"bucket\":\"uploads\",\"accessKeyId\":\"a\",\"secretAccessKey\":\"s\",\"sessionToken\":\"t\",\"expiration\":1700000000000}");
    // The expiration is a whole JSON number, read and compared as a long.
    assertEquals(1700000000000L, client.getUploadCredentials(credential).getExpiration());
    request("GET", "/api/v3/upload-credentials");
  }

  @Test
  void readsTheAttributeCacheAndWarmsItUp() throws Exception {
    answer("{\"status\":\"down\"}");
    // The thor status is read with a GET, and the lowercase down maps to StatusEnum.DOWN.
    assertEquals(ApiV3LogsLogIdThorGet200Response.StatusEnum.DOWN, client.getThorStatus(credential, LOG_ID).getStatus());
    request("GET", "/api/v3/logs/log-1/thor");

    answer("{\"status\":\"up\"}");
    // With a null timeout the PATCH body holds only status up; passing 4 below adds
    // inactivityTimeout 4.
    client.startThorWarmupAndSetOptionalInactivityTimeout(credential, LOG_ID, null);
    assertJson("{\"status\":\"up\"}", request("PATCH", "/api/v3/logs/log-1/thor").getBody().readUtf8());

    answer("{\"status\":\"up\",\"inactivityTimeout\":4}");
    assertEquals(4, client.startThorWarmupAndSetOptionalInactivityTimeout(credential, LOG_ID, 4).getInactivityTimeout());
    assertJson("{\"status\":\"up\",\"inactivityTimeout\":4}", request("PATCH", "/api/v3/logs/log-1/thor").getBody().readUtf8());
  }

  @Test
  void mapsAttributeTypes() throws Exception {
    answer("[{\"name\":\"region\",\"type\":\"categorical\",\"level\":\"case\",\"uniqueValues\":2},"
        + "{\"name\":\"cost\",\"type\":\"numeric\",\"level\":\"event\"}]");
    // Passing true adds includeDistinctValueCounts=true to the query.
    List<AttributeTypeDto> types = client.getAttributeTypes(credential, LOG_ID, true);
    request("GET", "/api/v3/logs/log-1/attribute-types?includeDistinctValueCounts=true");
    // Each entry maps to an AttributeTypeDto of name, type, level and distinct count; the cost
    // entry has no uniqueValues, so its count is null.
    assertEquals(List.of(new AttributeTypeDto("region", TypeEnum.CATEGORICAL, LevelEnum.CASE, 2),
        new AttributeTypeDto("cost", TypeEnum.NUMERIC, LevelEnum.EVENT, null)), types);
  }
}
