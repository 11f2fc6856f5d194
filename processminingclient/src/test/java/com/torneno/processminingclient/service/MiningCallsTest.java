/*
 * Checks that each mining call of the client writes its request model as the expected JSON to the
 * expected path, and reads the JSON answer back into typed models. Each test first primes a JSON
 * answer with answer. It then makes the client call with credential and LOG_ID, fetches the
 * recorded request for the expected method and path, compares its body with assertJson, and
 * finally asserts fields of the parsed result. Where a test makes two calls, this answer, call,
 * request order repeats for each, so every answer and recorded request belongs to one call.
 * Several models are wrappers whose getActualInstance must be cast to the expected variant.
 */
package com.torneno.processminingclient.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torneno.processminingclient.ClientTestSupport;
import com.torneno.processminingclient.generated.invoker.JSON;
import com.torneno.processminingclient.generated.model.ActivityFilter;
import com.torneno.processminingclient.generated.model.AggregatedDataColumnValue;
import com.torneno.processminingclient.generated.model.AggregationRequestGrouping;
import com.torneno.processminingclient.generated.model.AggregationRequestMetric;
import com.torneno.processminingclient.generated.model.AggregationRequestV3;
import com.torneno.processminingclient.generated.model.AggregationResultV3;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverCasesPostRequest;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePost200Response;
import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdDiscoverEventsInCasePostRequest;
import com.torneno.processminingclient.generated.model.AttributeSearchRequest;
import com.torneno.processminingclient.generated.model.CategoricalAttributeValue;
import com.torneno.processminingclient.generated.model.CategoricalBinnedChartValue;
import com.torneno.processminingclient.generated.model.ConformanceBinnedResult;
import com.torneno.processminingclient.generated.model.ConformanceRequest;
import com.torneno.processminingclient.generated.model.ConformanceResult;
import com.torneno.processminingclient.generated.model.DiscoverImpactFactorsRequest;
import com.torneno.processminingclient.generated.model.DiscoveredModel;
import com.torneno.processminingclient.generated.model.ExploreAttributesRequest;
import com.torneno.processminingclient.generated.model.FilterSet;
import com.torneno.processminingclient.generated.model.FilterSetEventFiltersInner;
import com.torneno.processminingclient.generated.model.FrequencyMetric;
import com.torneno.processminingclient.generated.model.HideActivityFilter;
import com.torneno.processminingclient.generated.model.ModelDiscoveryRequest;
import com.torneno.processminingclient.generated.model.SimpleBinning;
import com.torneno.processminingclient.generated.model.TraceFilter;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The mining calls, each through the generated client. */
class MiningCallsTest extends ClientTestSupport {

  @Test
  void discoversCasesAndTheEventsOfACase() throws Exception {
    // totalCases is 7 while the list holds one case, so the assertion below shows the total is
    // read from the answer, not counted from the cases returned.
    answer("{\"totalCases\":7,\"cases\":[{\"caseId\":\"c1\",\"numEvents\":2,\"startTime\":1000,\"endTime\":4000,"
        + "\"duration\":3000.0,\"attributes\":{\"region\":\"north\"}}]}");
    ApiV3LogsLogIdDiscoverCasesPost200Response cases = client.discoverCasesV3(credential, LOG_ID,
        new ApiV3LogsLogIdDiscoverCasesPostRequest().attributes(List.of("region")).limit(1).offset(2));
    // The builder's attributes, limit and offset appear in the body with the same values, and
    // LOG_ID appears in the path as log-1.
    assertJson("{\"attributes\":[\"region\"],\"limit\":1,\"offset\":2}",
        request("POST", "/api/v3/logs/log-1/discover-cases").getBody().readUtf8());
    assertEquals(7, cases.getTotalCases());
    // The case's attributes come back as a map keyed by attribute name.
    assertEquals("north", cases.getCases().get(0).getAttributes().get("region"));

    // This answer is primed only after the first call's request has been read, so it belongs to
    // the second call.
    answer("{\"caseId\":\"c1\",\"events\":[{\"activity\":\"A\",\"timestamp\":1000},{\"activity\":\"B\",\"timestamp\":4000}]}");
    ApiV3LogsLogIdDiscoverEventsInCasePost200Response events = client.discoverEventsInCase(credential, LOG_ID,
        new ApiV3LogsLogIdDiscoverEventsInCasePostRequest().caseId("c1"));
    assertJson("{\"caseId\":\"c1\"}", request("POST", "/api/v3/logs/log-1/discover-events-in-case").getBody().readUtf8());
    // Index 1 is the second event of the answer, whose activity is B.
    assertEquals("B", events.getEvents().get(1).getActivity());
  }

  @Test
  void aggregatesWithTypedChartValues() throws Exception {
    answer("[{\"alias\":\"perRegion\",\"values\":[{\"category\":{\"attribute\":\"region\",\"value\":\"north\"},\"value\":3.0}]}]");
    // The grouping and the metric each wrap a concrete model, SimpleBinning and FrequencyMetric.
    List<AggregationResultV3> results = client.aggregateDataV3(credential, LOG_ID, List.of(new AggregationRequestV3()
        .alias("perRegion")
        .grouping(new AggregationRequestGrouping(new SimpleBinning().attribute("region")))
        .metric(new AggregationRequestMetric(new FrequencyMetric().frequency(FrequencyMetric.FrequencyEnum.CASES)))));
    // The wrappers add no JSON level of their own: grouping is written as the bare SimpleBinning
    // object, and the CASES enum is written as "cases".
    assertJson("[{\"alias\":\"perRegion\",\"grouping\":{\"attribute\":\"region\"},\"metric\":{\"frequency\":\"cases\"}}]",
        request("POST", "/api/v3/logs/log-1/aggregate").getBody().readUtf8());
    // getActualInstance returns a plain object, so the cast is what checks that the answer's value
    // was read as a CategoricalBinnedChartValue; any other variant fails the test here.
    CategoricalBinnedChartValue bin = (CategoricalBinnedChartValue) results.get(0).getValues().get(0).getActualInstance();
    assertEquals(3.0, bin.getValue());
    AggregatedDataColumnValue category = bin.getCategory();
    // The category is itself a wrapper, resolved here to a CategoricalAttributeValue from its
    // attribute and value keys.
    assertEquals("north", ((CategoricalAttributeValue) category.getActualInstance()).getValue());
  }

  @Test
  void exploresAttributes() throws Exception {
    answer("{\"bottlenecks\":[{\"attribute\":\"region\",\"value\":\"north\",\"caseCount\":2,\"avgDuration\":5000.0}]}");
    assertEquals(5000.0, client.exploreAttributes(credential, LOG_ID,
        new ExploreAttributesRequest().attributes(List.of("region"))).getBottlenecks().get(0).getAvgDuration());
    // Unlike the other calls in this class, this one goes to a v4 path.
    assertJson("{\"attributes\":[\"region\"]}", request("POST", "/api/v4/logs/log-1/explore-attributes").getBody().readUtf8());
  }

  @Test
  void checksConformanceByActivityAndSingle() throws Exception {
    ConformanceRequest conformanceRequest = new ConformanceRequest().eventClasses(List.of("A", "B"));
    // The histogram counts [1,2] are read as integers, which the assertion against List.of(1, 2)
    // depends on.
    answer("{\"activityDeviationCounts\":[{\"activity\":\"A\",\"conform\":2,\"skip\":1,\"insert\":0}],"
        + "\"conformanceHistogram\":{\"min\":0.0,\"max\":1.0,\"binWidth\":0.5,\"counts\":[1,2]}}");
    ConformanceBinnedResult byActivity = client.getConformanceByActivity(credential, LOG_ID, conformanceRequest);
    assertJson("{\"eventClasses\":[\"A\",\"B\"]}", request("POST", "/api/v3/logs/log-1/conformance-by-activity").getBody().readUtf8());
    assertEquals(List.of(1, 2), byActivity.getConformanceHistogram().getCounts());
    assertEquals(1, byActivity.getActivityDeviationCounts().get(0).getSkip());

    // Every key written here must come back from the serialised result for the comparison at the
    // end to pass.
    String singleJson = "{\"alignmentStatistics\":{\"numSyncMoves\":4,\"numApprovedMoves\":0,\"numModelMoves\":1,\"numLogMoves\":1,"
        + "\"numSwitchMoves\":0,\"conformance\":0.8,\"movesPerCase\":[2.0,4.0]},"
        + "\"activityDeviationCounts\":[{\"activity\":\"A\",\"conform\":2,\"cases\":[\"c1\"]}]}";
    answer(singleJson);
    ConformanceResult single = client.getConformanceSingle(credential, LOG_ID, conformanceRequest);
    // The request body is not compared here; this call is checked through its answer and how that
    // answer is written out again.
    request("POST", "/api/v3/logs/log-1/conformance-single");
    assertEquals(0.8, single.getAlignmentStatistics().getConformance());
    // Undeclared keys holding arrays are kept and written back as they came.
    assertJson(singleJson, JSON.getGson().toJson(single));
  }

  @Test
  void fetchesEventClassesWithAFilterSet() throws Exception {
    answer("[\"A\",\"C\"]");
    // Each filter is wrapped, in a TraceFilter or a FilterSetEventFiltersInner, before going into
    // the FilterSet.
    FilterSet filters = new FilterSet()
        .traceFilters(List.of(new TraceFilter(new ActivityFilter().activities(List.of("A")).include(true))))
        .eventFilters(List.of(new FilterSetEventFiltersInner(new HideActivityFilter().hiddenActivities(List.of("B")))));
    // The JSON array answer comes back as a String array in the answer's order.
    assertArrayEquals(new String[] {"A", "C"}, client.fetchEventClasses(credential, LOG_ID, filters));
    // The FilterSet is sent nested under a filters key, and the wrappers again add no level of
    // their own.
    assertJson("{\"filters\":{\"traceFilters\":[{\"activities\":[\"A\"],\"include\":true}],"
        + "\"eventFilters\":[{\"hiddenActivities\":[\"B\"]}]}}",
        request("POST", "/api/v3/logs/log-1/event-classes").getBody().readUtf8());
  }

  @Test
  void discoversTheModel() throws Exception {
    answer("{\"model\":{\"logId\":\"log-1\",\"logStatistics\":{\"numTraces\":2},"
        + "\"discoveredModel\":{\"activities\":[\"A\",\"B\"],\"edges\":[{\"source\":\"A\",\"target\":\"B\",\"count\":2}]},"
        + "\"activityPerformanceStatistics\":{\"A\":{\"count\":2,\"avgDuration\":1500.0}},"
        + "\"directFollowerStatistics\":{\"numEdges\":1,\"minEdgeCount\":2,\"maxEdgeCount\":2}}}");
    // The result wraps the model under a model key, which getModel unwraps.
    DiscoveredModel model = client.discoverModelV3(credential, LOG_ID, new ModelDiscoveryRequest().edgeThreshold(0.5)).getModel();
    assertJson("{\"edgeThreshold\":0.5}", request("POST", "/api/v3/logs/log-1/discover-model").getBody().readUtf8());
    assertEquals("B", model.getDiscoveredModel().getEdges().get(0).getTarget());
    // activityPerformanceStatistics is a map keyed by activity name.
    assertEquals(1500.0, model.getActivityPerformanceStatistics().get("A").getAvgDuration());
  }

  @Test
  void discoversImpactFactorsV3AndV4() throws Exception {
    // The same answer is reused for the v3 and v4 calls, so both versions are checked against one
    // reply.
    String impacts = "{\"impactFactors\":[{\"attribute\":\"region\",\"value\":\"north\",\"caseCount\":2,\"impact\":1500.0}]}";
    answer(impacts);
    assertEquals(1500.0, client.discoverImpactFactorsV3(credential, LOG_ID, new DiscoverImpactFactorsRequest().limit(3))
        .getImpactFactors().get(0).getImpact());
    // The v3 body carries only the limit that was set, with no attribute.
    assertJson("{\"limit\":3}", request("POST", "/api/v3/logs/log-1/discover-impact-factors").getBody().readUtf8());

    // The answer is primed again, so the second call gets a reply of its own.
    answer(impacts);
    assertEquals("north", client.discoverImpactFactorsV4(credential, LOG_ID, new DiscoverImpactFactorsRequest().attribute("region"))
        .getImpactFactors().get(0).getValue());
    // The v4 body carries only the attribute, and the path changes from v3 to v4.
    assertJson("{\"attribute\":\"region\"}", request("POST", "/api/v4/logs/log-1/discover-impact-factors").getBody().readUtf8());
  }

  @Test
  void searchesAttributeValues() throws Exception {
    answer("{\"values\":[\"north\"]}");
    // searchString holds only part of a value, and the values list is returned as the answer gives
    // it.
    assertEquals(List.of("north"), client.attributeSearch(credential, LOG_ID,
        new AttributeSearchRequest().attribute("region").searchString("no").limit(5)).getValues());
    assertJson("{\"attribute\":\"region\",\"searchString\":\"no\",\"limit\":5}",
        request("POST", "/api/v3/logs/log-1/attribute-search").getBody().readUtf8());
  }
}
