// Stand-in for the Process Mining server, a whole process-analytics engine that cannot be had here.
// It is not part of the library: it lets the client's code run against an HTTP server that answers
// from the CSV logs it was given, kept in memory for the life of the process. It reads and writes
// the models generated from processminingclient-model/openapi.yaml, so it speaks that spec and no more.
package com.torneno.processmining.server;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.torneno.processminingclient.generated.model.*;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.Collectors;

/**
 * Usage: {@code ProcessMiningServerStandIn <port> <bearer token> <upload folder>}. It listens on
 * localhost only.
 */
public class ProcessMiningServerStandIn {

  public static void main(String[] args) throws IOException {
    if (args.length != 3) {
      System.err.println("usage: ProcessMiningServerStandIn <port> <bearer token> <upload folder>");
      System.exit(2);
    }
    int port = Integer.parseInt(args[0]);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", new ProcessMiningServerStandIn(args[1], Path.of(args[2]))::handle);
    server.start();
    System.out.println("Process Mining server stand-in listening on http://localhost:" + port + ", uploads in " + args[2]);
  }

  /** A failure answered with its HTTP status and error body. */
  static final class HttpError extends RuntimeException {
    final int status;
    final Map<String, Object> body;

    HttpError(int status, String error, List<String> problems) {
      super(error);
      this.status = status;
      this.body = new LinkedHashMap<>(Map.of("error", error));
      if (problems != null) {
        body.put("problems", problems);
      }
    }
  }

  interface Handler {
    Object handle(List<String> pathParams, Map<String, String> query, String body) throws Exception;
  }

  record Route(String method, Pattern path, Handler handler) {}

  record Event(String caseId, String activity, long time, Map<String, String> attributes) {}

  record Case(String id, List<Event> events, Map<String, String> attributes) {
    double duration() {
      return events.get(events.size() - 1).time() - events.get(0).time();
    }

    List<String> activities() {
      return events.stream().map(Event::activity).toList();
    }
  }

  static final class LogData {
    final String id;
    String name;
    String description;
    String timezone;
    List<Event> events;
    Map<String, Map<String, String>> caseFileValues;
    List<CSVColumnSemantic> eventSemantics;
    List<CSVColumnSemantic> caseSemantics;
    final Map<String, CustomField> customFields = new ConcurrentHashMap<>();
    ApiV3LogsLogIdThorGet200Response thor =
        new ApiV3LogsLogIdThorGet200Response().status(ApiV3LogsLogIdThorGet200Response.StatusEnum.DOWN);

    LogData(String id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  private static final SecureRandom RANDOM = new SecureRandom();

  private final String token;
  private final Path bucket;
  private final Gson gson;
  private final Map<String, LogData> logs = new ConcurrentHashMap<>();
  private final Map<String, ImportJobReport> jobs = new ConcurrentHashMap<>();
  private final List<Route> routes = new ArrayList<>();

  ProcessMiningServerStandIn(String token, Path bucket) throws IOException {
    this.token = token;
    this.bucket = Files.createDirectories(bucket).toAbsolutePath().normalize();
    // The generated JSON builds its shared Gson when it is instantiated.
    new JSON();
    this.gson = JSON.getGson();

    on("GET", "/api/v3/upload-credentials", (p, q, b) -> new UploadCredentialsResponse()
        .bucket(this.bucket.toString()).accessKeyId(secret()).secretAccessKey(secret()).sessionToken(secret())
        .expiration(System.currentTimeMillis() + 3_600_000L));
    on("POST", "/api/logs/csv-case-attributes-event-semantics", (p, q, b) -> createLog(b).call());
    on("POST", "/api/v4/logs/async-upload-log", (p, q, b) -> job(createLog(b)));
    on("POST", "/api/logs/{}/replace-log", (p, q, b) -> replaceLog(p.get(0), b).call());
    on("POST", "/api/v4/logs/{}/async-replace-log", (p, q, b) -> job(replaceLog(p.get(0), b)));
    on("GET", "/api/v4/logs/async-upload-log/{}", (p, q, b) -> found(jobs.get(p.get(0)), "job " + p.get(0)));
    on("GET", "/api/logs/{}", (p, q, b) -> {
      LogData log = log(p.get(0));
      Log answer = new Log().id(log.id).name(log.name).description(log.description).timezone(log.timezone);
      return "true".equals(q.get("includeStatistics")) ? answer.statistics(statistics(log, cases(log, null))) : answer;
    });
    on("PATCH", "/api/logs/{}", (p, q, b) -> patchLog(log(p.get(0)), parse(b, ApiLogsLogIdPatchRequest.class),
        "true".equals(q.get("dryRun"))));
    on("DELETE", "/api/logs/{}", (p, q, b) -> {
      logs.remove(log(p.get(0)).id);
      return null;
    });
    on("POST", "/api/v3/logs/{}/event-classes", (p, q, b) -> {
      LogData log = log(p.get(0));
      return new TreeSet<>(events(cases(log, parse(b, ApiV3LogsLogIdEventClassesPostRequest.class).getFilters()))
          .stream().map(Event::activity).toList());
    });
    on("POST", "/api/v3/logs/{}/discover-cases", (p, q, b) -> discoverCases(log(p.get(0)),
        parse(b, ApiV3LogsLogIdDiscoverCasesPostRequest.class)));
    on("POST", "/api/v3/logs/{}/discover-events-in-case", (p, q, b) -> discoverEvents(log(p.get(0)),
        parse(b, ApiV3LogsLogIdDiscoverEventsInCasePostRequest.class)));
    on("POST", "/api/v3/logs/{}/discover-model", (p, q, b) -> discoverModel(log(p.get(0)),
        parse(b, ModelDiscoveryRequest.class)));
    on("POST", "/api/v3/logs/{}/conformance-single", (p, q, b) -> {
      Conformance c = conformance(log(p.get(0)), parse(b, ConformanceRequest.class));
      return new ConformanceResult().alignmentStatistics(c.statistics()).activityDeviationCounts(c.deviations());
    });
    on("POST", "/api/v3/logs/{}/conformance-by-activity", (p, q, b) -> {
      Conformance c = conformance(log(p.get(0)), parse(b, ConformanceRequest.class));
      List<Integer> counts = new ArrayList<>(Collections.nCopies(10, 0));
      for (double value : c.caseConformances()) {
        int bin = Math.min(9, (int) (value * 10));
        counts.set(bin, counts.get(bin) + 1);
      }
      return new ConformanceBinnedResult().activityDeviationCounts(c.deviations())
          .conformanceHistogram(new HistogramStatistics().min(0.0).max(1.0).binWidth(0.1).counts(counts));
    });
    on("POST", "/api/v3/logs/{}/discover-impact-factors", (p, q, b) -> {
      LogData log = log(p.get(0));
      DiscoverImpactFactorsRequest request = parse(b, DiscoverImpactFactorsRequest.class);
      Collection<String> attributes = request.getAttribute() != null ? List.of(request.getAttribute())
          : attributeNames(log, CSVColumnSemantic.SemanticEnum.CATEGORICAL);
      List<Impact> impacts = impacts(cases(log, request.getFilters()), attributes);
      int limit = request.getLimit() != null ? request.getLimit() : 10;
      return new DiscoverImpactFactorsResponse().impactFactors(impacts.subList(0, Math.min(limit, impacts.size())));
    });
    on("POST", "/api/v4/logs/{}/discover-impact-factors", (p, q, b) -> {
      LogData log = log(p.get(0));
      DiscoverImpactFactorsRequest request = parse(b, DiscoverImpactFactorsRequest.class);
      if (request.getAttribute() == null) {
        throw badRequest("The request names no attribute", "attribute is required");
      }
      return new DiscoverImpactFactorsResponse()
          .impactFactors(impacts(cases(log, request.getFilters()), List.of(request.getAttribute())));
    });
    on("POST", "/api/v4/logs/{}/explore-attributes", (p, q, b) -> exploreAttributes(log(p.get(0)),
        parse(b, ExploreAttributesRequest.class)));
    on("POST", "/api/v3/logs/{}/aggregate", (p, q, b) -> {
      LogData log = log(p.get(0));
      List<AggregationResultV3> results = new ArrayList<>();
      for (AggregationRequestV3 request : parse(b, AggregationRequestV3[].class)) {
        results.add(aggregate(log, request));
      }
      return results;
    });
    on("POST", "/api/v3/logs/{}/attribute-search", (p, q, b) -> {
      LogData log = log(p.get(0));
      AttributeSearchRequest request = parse(b, AttributeSearchRequest.class);
      String search = request.getSearchString().toLowerCase(Locale.ROOT);
      return new ApiV3LogsLogIdAttributeSearchPost200Response().values(values(log, request.getAttribute()).stream()
          .filter(value -> value.toLowerCase(Locale.ROOT).contains(search))
          .limit(request.getLimit() != null ? request.getLimit() : 10).toList());
    });
    on("GET", "/api/v3/logs/{}/attribute-types", (p, q, b) -> attributeTypes(log(p.get(0)),
        "true".equals(q.get("includeDistinctValueCounts"))));
    on("POST", "/api/v3/logs/{}/custom-fields", (p, q, b) -> {
      LogData log = log(p.get(0));
      CustomFieldRequest request = parse(b, CustomFieldRequest.class);
      log.customFields.put(request.getCustomFieldName(), new CustomField().id(request.getCustomFieldName())
          .name(request.getCustomFieldName()).function(request.getFunction()).promX(request.getPromX()));
      return null;
    });
    on("GET", "/api/v3/logs/{}/custom-fields/{}", (p, q, b) -> found(log(p.get(0)).customFields.get(p.get(1)),
        "custom field " + p.get(1)));
    on("GET", "/api/v3/logs/{}/thor", (p, q, b) -> log(p.get(0)).thor);
    on("PATCH", "/api/v3/logs/{}/thor", (p, q, b) -> {
      LogData log = log(p.get(0));
      ApiV3LogsLogIdThorPatchRequest request = parse(b, ApiV3LogsLogIdThorPatchRequest.class);
      log.thor = new ApiV3LogsLogIdThorGet200Response()
          .status(ApiV3LogsLogIdThorGet200Response.StatusEnum.fromValue(request.getStatus().getValue()))
          .inactivityTimeout(request.getInactivityTimeout() != null ? request.getInactivityTimeout()
              : log.thor.getInactivityTimeout());
      return log.thor;
    });
    on("POST", "/api/v3/logs/{}/generate-insights", (p, q, b) -> insights(log(p.get(0)), parse(b, JsonElement.class)));
  }

  private void on(String method, String path, Handler handler) {
    routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), handler));
  }

  void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    String answer;
    try {
      if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
        throw new HttpError(401, "Missing or wrong bearer token", null);
      }
      Object result = dispatch(exchange);
      answer = result == null ? "" : gson.toJson(result);
    } catch (HttpError e) {
      status = e.status;
      answer = gson.toJson(e.body);
    } catch (Exception e) {
      status = 500;
      answer = gson.toJson(Map.of("error", String.valueOf(e), "request_id", UUID.randomUUID().toString()));
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private Object dispatch(HttpExchange exchange) throws Exception {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, String> query = new HashMap<>();
    String rawQuery = exchange.getRequestURI().getRawQuery();
    for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
      String[] parts = pair.split("=", 2);
      query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
          parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
    }
    for (Route route : routes) {
      Matcher matcher = route.path().matcher(exchange.getRequestURI().getPath());
      if (route.method().equals(exchange.getRequestMethod()) && matcher.matches()) {
        List<String> params = new ArrayList<>();
        for (int i = 1; i <= matcher.groupCount(); i++) {
          params.add(matcher.group(i));
        }
        return route.handler().handle(params, query, body);
      }
    }
    throw new HttpError(404, "No endpoint " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), null);
  }

  private static HttpError badRequest(String error, String problem) {
    return new HttpError(400, error, List.of(problem));
  }

  private static <T> T found(T value, String what) {
    if (value == null) {
      throw new HttpError(404, "Unknown " + what, null);
    }
    return value;
  }

  private LogData log(String id) {
    return found(logs.get(id), "log " + id);
  }

  private <T> T parse(String body, Class<T> type) {
    T value;
    try {
      value = gson.fromJson(body, type);
    } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
      throw badRequest("The body does not parse as " + type.getSimpleName(), String.valueOf(e.getMessage()));
    }
    if (value == null) {
      throw badRequest("The request has no body", "a body is required");
    }
    return value;
  }

  private static String secret() {
    byte[] bytes = new byte[24];
    RANDOM.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  // Logs and their upload

  private Callable<ImportReport> createLog(String body) {
    ApiLogsCsvCaseAttributesEventSemanticsPostRequest1 request = parse(body, ApiLogsCsvCaseAttributesEventSemanticsPostRequest1.class);
    return () -> {
      LogData log = new LogData(UUID.randomUUID().toString(), request.getName());
      ImportReport report = load(log, request.getEventFilePath(), request.getEventSemantics(), request.getCaseFilePath(),
          request.getCaseSemantics(), request.getTimeZone());
      logs.put(log.id, log);
      return report;
    };
  }

  private Callable<ImportReport> replaceLog(String logId, String body) {
    LogData log = log(logId);
    ApiV4LogsLogIdAsyncReplaceLogPostRequest request = parse(body, ApiV4LogsLogIdAsyncReplaceLogPostRequest.class);
    return () -> load(log, request.getEventFilePath(), request.getEventSemantics(), request.getCaseFilePath(),
        request.getCaseSemantics(), request.getTimeZone());
  }

  /** Runs an import as a job and records how it ended. */
  private ApiV4LogsAsyncUploadLogPost200Response job(Callable<ImportReport> work) {
    ImportJobReport job = new ImportJobReport().jobId(UUID.randomUUID().toString());
    try {
      ImportReport report = work.call();
      job.status(ImportJobReport.StatusEnum.SUCCEEDED).logId(report.getLogId()).importReport(report);
    } catch (Exception e) {
      job.status(ImportJobReport.StatusEnum.FAILED).error(e.getMessage());
    }
    jobs.put(job.getJobId(), job);
    return new ApiV4LogsAsyncUploadLogPost200Response().jobId(job.getJobId());
  }

  /** Reads the CSV files into the log, which keeps its id, name and custom fields. */
  private ImportReport load(LogData log, String eventFilePath, List<CSVColumnSemantic> eventSemantics,
      String caseFilePath, List<CSVColumnSemantic> caseSemantics, String timeZone) throws IOException {
    ZoneId zone;
    try {
      zone = ZoneId.of(timeZone);
    } catch (DateTimeException e) {
      throw badRequest("Unknown time zone", timeZone);
    }
    List<String[]> rows = readCsv(eventFilePath);
    Map<String, Integer> columns = columns(rows.get(0), eventSemantics, eventFilePath);
    String caseColumn = column(eventSemantics, CSVColumnSemantic.SemanticEnum.CASEID, eventFilePath);
    String activityColumn = column(eventSemantics, CSVColumnSemantic.SemanticEnum.ACTIVITY, eventFilePath);
    CSVColumnSemantic timestamp = eventSemantics.stream()
        .filter(s -> s.getSemantic() == CSVColumnSemantic.SemanticEnum.TIMESTAMP).findFirst()
        .orElseThrow(() -> badRequest("No timestamp column", eventFilePath));
    DateTimeFormatter format = timestamp.getFormat() == null ? DateTimeFormatter.ISO_LOCAL_DATE_TIME
        : DateTimeFormatter.ofPattern(timestamp.getFormat());
    List<Event> events = new ArrayList<>();
    for (String[] row : rows.subList(1, rows.size())) {
      String time = row[columns.get(timestamp.getColumn())];
      try {
        events.add(new Event(row[columns.get(caseColumn)], row[columns.get(activityColumn)],
            LocalDateTime.parse(time, format).atZone(zone).toInstant().toEpochMilli(), attributes(row, columns, eventSemantics)));
      } catch (DateTimeException e) {
        throw badRequest("A timestamp does not parse", time);
      }
    }
    Map<String, Map<String, String>> caseFileValues = new HashMap<>();
    if (caseFilePath != null) {
      List<String[]> caseRows = readCsv(caseFilePath);
      Map<String, Integer> caseColumns = columns(caseRows.get(0), caseSemantics, caseFilePath);
      String caseIdColumn = column(caseSemantics, CSVColumnSemantic.SemanticEnum.CASEID, caseFilePath);
      for (String[] row : caseRows.subList(1, caseRows.size())) {
        caseFileValues.put(row[caseColumns.get(caseIdColumn)], attributes(row, caseColumns, caseSemantics));
      }
    }
    log.events = events;
    log.caseFileValues = caseFileValues;
    log.eventSemantics = eventSemantics;
    log.caseSemantics = caseFilePath == null ? List.of() : caseSemantics;
    log.timezone = timeZone;
    return new ImportReport().logId(log.id).numEvents(events.size())
        .numCases((int) events.stream().map(Event::caseId).distinct().count());
  }

  private List<String[]> readCsv(String key) throws IOException {
    Path file = bucket.resolve(key).normalize();
    if (!file.startsWith(bucket)) {
      throw badRequest("The file path leads outside the upload folder", key);
    }
    if (!Files.isRegularFile(file)) {
      throw badRequest("No such file in the upload folder", key);
    }
    List<String[]> rows = new ArrayList<>();
    for (String line : Files.readAllLines(file)) {
      if (!line.isBlank()) {
        rows.add(line.split(",", -1));
      }
    }
    if (rows.isEmpty()) {
      throw badRequest("The file has no header row", key);
    }
    for (int i = 1; i < rows.size(); i++) {
      if (rows.get(i).length != rows.get(0).length) {
        throw badRequest("A row does not have as many fields as the header", key + " row " + (i + 1));
      }
    }
    return rows;
  }

  /** The index of each column that the semantics name, by column name. */
  private static Map<String, Integer> columns(String[] header, List<CSVColumnSemantic> semantics, String file) {
    List<String> names = Arrays.stream(header).map(String::trim).toList();
    Map<String, Integer> columns = new HashMap<>();
    for (CSVColumnSemantic semantic : semantics == null ? List.<CSVColumnSemantic>of() : semantics) {
      int index = names.indexOf(semantic.getColumn());
      if (index < 0) {
        throw badRequest("A column the semantics name is not in the file", file + ": " + semantic.getColumn());
      }
      columns.put(semantic.getColumn(), index);
    }
    return columns;
  }

  private static String column(List<CSVColumnSemantic> semantics, CSVColumnSemantic.SemanticEnum kind, String file) {
    return (semantics == null ? List.<CSVColumnSemantic>of() : semantics).stream()
        .filter(s -> s.getSemantic() == kind).map(CSVColumnSemantic::getColumn).findFirst()
        .orElseThrow(() -> badRequest("No " + kind.getValue() + " column", file));
  }

  private static Map<String, String> attributes(String[] row, Map<String, Integer> columns, List<CSVColumnSemantic> semantics) {
    Map<String, String> attributes = new HashMap<>();
    for (CSVColumnSemantic semantic : semantics) {
      String value = row[columns.get(semantic.getColumn())].trim();
      if (value.isEmpty()) {
        continue;
      }
      if (semantic.getSemantic() == CSVColumnSemantic.SemanticEnum.NUMERIC) {
        try {
          Double.parseDouble(value);
        } catch (NumberFormatException e) {
          throw badRequest("A numeric value does not parse", semantic.getColumn() + ": " + value);
        }
      }
      if (semantic.getSemantic() == CSVColumnSemantic.SemanticEnum.CATEGORICAL
          || semantic.getSemantic() == CSVColumnSemantic.SemanticEnum.NUMERIC) {
        attributes.put(semantic.getColumn(), value);
      }
    }
    return attributes;
  }

  private Log patchLog(LogData log, ApiLogsLogIdPatchRequest request, boolean dryRun) {
    String name = request.getName() != null ? request.getName() : log.name;
    String description = request.getDescription() != null ? request.getDescription() : log.description;
    String timezone = request.getTimezone() != null ? request.getTimezone() : log.timezone;
    if (!dryRun) {
      log.name = name;
      log.description = description;
      log.timezone = timezone;
    }
    return new Log().id(log.id).name(name).description(description).timezone(timezone);
  }

  // Cases, filters and statistics

  /** The log's cases that pass the filters, sorted by case id, each with its events in time order. */
  private static List<Case> cases(LogData log, FilterSet filters) {
    Map<String, List<Event>> byCase = new TreeMap<>();
    log.events.forEach(event -> byCase.computeIfAbsent(event.caseId(), id -> new ArrayList<>()).add(event));
    Set<String> hidden = new HashSet<>();
    if (filters != null && filters.getEventFilters() != null) {
      filters.getEventFilters().stream().map(FilterSetEventFiltersInner::getActualInstance)
          .filter(HideActivityFilter.class::isInstance)
          .forEach(filter -> hidden.addAll(((HideActivityFilter) filter).getHiddenActivities()));
    }
    List<Case> cases = new ArrayList<>();
    for (Map.Entry<String, List<Event>> entry : byCase.entrySet()) {
      List<Event> events = entry.getValue();
      events.sort(Comparator.comparingLong(Event::time));
      Map<String, String> attributes = new HashMap<>(events.get(0).attributes());
      attributes.putAll(log.caseFileValues.getOrDefault(entry.getKey(), Map.of()));
      List<Event> shown = events.stream().filter(event -> !hidden.contains(event.activity())).toList();
      Case c = new Case(entry.getKey(), events, attributes);
      if (!shown.isEmpty() && passes(c, filters)) {
        cases.add(new Case(entry.getKey(), shown, attributes));
      }
    }
    return cases;
  }

  private static boolean passes(Case c, FilterSet filters) {
    if (filters == null || filters.getTraceFilters() == null) {
      return true;
    }
    for (TraceFilter traceFilter : filters.getTraceFilters()) {
      Object filter = traceFilter.getActualInstance();
      if (filter instanceof ActivityFilter f
          && c.activities().stream().anyMatch(f.getActivities()::contains) != !Boolean.FALSE.equals(f.getInclude())) {
        return false;
      }
      if (filter instanceof CategoricalAttributeFilter f
          && f.getValues().contains(c.attributes().get(f.getAttribute())) != !Boolean.FALSE.equals(f.getInclude())) {
        return false;
      }
    }
    return true;
  }

  private static List<Event> events(List<Case> cases) {
    return cases.stream().flatMap(c -> c.events().stream()).toList();
  }

  private static SortedSet<String> attributeNames(LogData log, CSVColumnSemantic.SemanticEnum kind) {
    return Stream.concat(log.eventSemantics.stream(), log.caseSemantics.stream())
        .filter(s -> s.getSemantic() == kind).map(CSVColumnSemantic::getColumn)
        .collect(Collectors.toCollection(TreeSet::new));
  }

  /** The distinct values an attribute takes on the events and in the case file, sorted. */
  private static SortedSet<String> values(LogData log, String attribute) {
    return Stream.concat(log.events.stream().map(Event::attributes), log.caseFileValues.values().stream())
        .map(attributes -> attributes.get(attribute)).filter(Objects::nonNull)
        .collect(Collectors.toCollection(TreeSet::new));
  }

  private static double average(List<Case> cases) {
    return cases.stream().mapToDouble(Case::duration).average().orElse(0);
  }

  private static double median(List<Double> values) {
    List<Double> sorted = values.stream().sorted().toList();
    int n = sorted.size();
    return n == 0 ? 0 : n % 2 == 1 ? sorted.get(n / 2) : (sorted.get(n / 2 - 1) + sorted.get(n / 2)) / 2;
  }

  private static LogStatistics statistics(LogData log, List<Case> cases) {
    LogStatistics statistics = new LogStatistics().numTraces(cases.size()).numEvents(events(cases).size())
        .numVariants((int) cases.stream().map(Case::activities).distinct().count());
    if (!cases.isEmpty()) {
      List<Double> durations = cases.stream().map(Case::duration).toList();
      statistics.minTimeStamp(cases.stream().mapToLong(c -> c.events().get(0).time()).min().getAsLong())
          .maxTimeStamp(events(cases).stream().mapToLong(Event::time).max().getAsLong())
          .minTraceDuration(Collections.min(durations)).maxTraceDuration(Collections.max(durations))
          .avgTraceDuration(average(cases)).medianTraceDuration(median(durations));
    }
    List<CategoricalAttributeCount> counts = new ArrayList<>();
    for (String attribute : attributeNames(log, CSVColumnSemantic.SemanticEnum.CATEGORICAL)) {
      groupBy(cases, attribute).forEach((value, group) -> counts.add(
          new CategoricalAttributeCount().attribute(attribute).value(value).count(group.size())));
    }
    List<NumericAttributeCount> ranges = new ArrayList<>();
    for (String attribute : attributeNames(log, CSVColumnSemantic.SemanticEnum.NUMERIC)) {
      DoubleSummaryStatistics range = cases.stream().map(c -> c.attributes().get(attribute)).filter(Objects::nonNull)
          .mapToDouble(Double::parseDouble).summaryStatistics();
      if (range.getCount() > 0) {
        ranges.add(new NumericAttributeCount().attribute(attribute).min(range.getMin()).max(range.getMax()));
      }
    }
    return statistics.attributeCounts(counts).numericAttributeRanges(ranges);
  }

  private static SortedMap<String, List<Case>> groupBy(List<Case> cases, String attribute) {
    return cases.stream().filter(c -> c.attributes().containsKey(attribute))
        .collect(Collectors.groupingBy(c -> c.attributes().get(attribute), TreeMap::new, Collectors.toList()));
  }

  private static ApiV3LogsLogIdDiscoverCasesPost200Response discoverCases(LogData log, ApiV3LogsLogIdDiscoverCasesPostRequest request) {
    List<Case> cases = cases(log, request.getFilters());
    int offset = request.getOffset() != null ? request.getOffset() : 0;
    int limit = request.getLimit() != null ? request.getLimit() : cases.size();
    List<String> wanted = request.getAttributes() != null ? request.getAttributes() : List.of();
    return new ApiV3LogsLogIdDiscoverCasesPost200Response().totalCases(cases.size()).cases(cases.stream()
        .skip(offset).limit(limit)
        .map(c -> new ApiV3LogsLogIdDiscoverCasesPost200ResponseCasesInner().caseId(c.id()).numEvents(c.events().size())
            .startTime(c.events().get(0).time()).endTime(c.events().get(c.events().size() - 1).time())
            .duration(c.duration()).attributes(c.attributes().entrySet().stream()
                .filter(e -> wanted.contains(e.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))))
        .toList());
  }

  private static ApiV3LogsLogIdDiscoverEventsInCasePost200Response discoverEvents(LogData log,
      ApiV3LogsLogIdDiscoverEventsInCasePostRequest request) {
    Case c = found(cases(log, request.getFilters()).stream().filter(each -> each.id().equals(request.getCaseId()))
        .findFirst().orElse(null), "case " + request.getCaseId());
    return new ApiV3LogsLogIdDiscoverEventsInCasePost200Response().caseId(c.id()).events(c.events().stream()
        .map(e -> new ApiV3LogsLogIdDiscoverEventsInCasePost200ResponseEventsInner().activity(e.activity())
            .timestamp(e.time()).attributes(e.attributes()))
        .toList());
  }

  /** How many events each activity has, by activity. */
  private static SortedMap<String, Long> activityCounts(List<Case> cases) {
    return events(cases).stream().collect(Collectors.groupingBy(Event::activity, TreeMap::new, Collectors.counting()));
  }

  /** For each activity, the times from its events to the next event of their case. */
  private static SortedMap<String, List<Double>> timesToNext(List<Case> cases) {
    SortedMap<String, List<Double>> times = new TreeMap<>();
    for (Case c : cases) {
      for (int i = 0; i < c.events().size(); i++) {
        List<Double> gaps = times.computeIfAbsent(c.events().get(i).activity(), a -> new ArrayList<>());
        if (i + 1 < c.events().size()) {
          gaps.add((double) (c.events().get(i + 1).time() - c.events().get(i).time()));
        }
      }
    }
    return times;
  }

  private static ModelDiscoveryResult discoverModel(LogData log, ModelDiscoveryRequest request) {
    List<Case> cases = cases(log, request.getFilters());
    SortedMap<String, Integer> follows = new TreeMap<>();
    for (Case c : cases) {
      for (int i = 0; i + 1 < c.events().size(); i++) {
        follows.merge(c.events().get(i).activity() + "\u0000" + c.events().get(i + 1).activity(), 1, Integer::sum);
      }
    }
    int largest = follows.values().stream().mapToInt(Integer::intValue).max().orElse(0);
    double threshold = request.getEdgeThreshold() != null ? request.getEdgeThreshold() : 0;
    List<DirectFollowerGraphEdgesInner> edges = follows.entrySet().stream()
        .filter(e -> e.getValue() >= threshold * largest)
        .map(e -> new DirectFollowerGraphEdgesInner().source(e.getKey().split("\u0000")[0])
            .target(e.getKey().split("\u0000")[1]).count(e.getValue()))
        .toList();
    Map<String, PerformanceStatisticsForActivity> performance = new TreeMap<>();
    SortedMap<String, List<Double>> timesToNext = timesToNext(cases);
    SortedMap<String, Long> activityCounts = activityCounts(cases);
    for (String activity : timesToNext.keySet()) {
      List<Double> times = timesToNext.get(activity);
      PerformanceStatisticsForActivity statistics = new PerformanceStatisticsForActivity()
          .count(activityCounts.get(activity).intValue());
      if (!times.isEmpty()) {
        statistics.avgDuration(times.stream().mapToDouble(Double::doubleValue).average().getAsDouble())
            .minDuration(Collections.min(times)).maxDuration(Collections.max(times));
      }
      performance.put(activity, statistics);
    }
    IntSummaryStatistics edgeCounts = edges.stream().mapToInt(DirectFollowerGraphEdgesInner::getCount).summaryStatistics();
    return new ModelDiscoveryResult().model(new DiscoveredModel().logId(log.id).logStatistics(statistics(log, cases))
        .discoveredModel(new DirectFollowerGraph().activities(new ArrayList<>(timesToNext.keySet())).edges(edges))
        .activityPerformanceStatistics(performance)
        .directFollowerStatistics(new DirectFollowerStatistics().numEdges(edges.size())
            .minEdgeCount(edges.isEmpty() ? 0 : edgeCounts.getMin()).maxEdgeCount(edges.isEmpty() ? 0 : edgeCounts.getMax())));
  }

  // Conformance, impact and aggregation

  record Conformance(AlignmentStatistics statistics, List<ActivityDeviationCount> deviations, List<Double> caseConformances) {}

  private static double conformance(int sync, int model, int log) {
    return sync + model + log == 0 ? 1.0 : 2.0 * sync / (2.0 * sync + model + log);
  }

  /**
   * Aligns each case's activities to the model sequence by longest common subsequence: matched
   * events are sync moves, unmatched model activities model moves, unmatched events log moves.
   */
  private static Conformance conformance(LogData log, ConformanceRequest request) {
    List<String> model = request.getEventClasses();
    SortedMap<String, int[]> moves = new TreeMap<>();
    int[] totals = new int[3];
    List<Double> caseConformances = new ArrayList<>();
    for (Case c : cases(log, request.getFilters())) {
      List<String> trace = c.activities();
      if (request.getAnchorPoint() != null) {
        int anchor = trace.indexOf(request.getAnchorPoint());
        trace = anchor < 0 ? List.of() : trace.subList(anchor, trace.size());
      }
      int n = trace.size();
      int m = model.size();
      int[][] common = new int[n + 1][m + 1];
      for (int i = n - 1; i >= 0; i--) {
        for (int j = m - 1; j >= 0; j--) {
          common[i][j] = trace.get(i).equals(model.get(j)) ? common[i + 1][j + 1] + 1
              : Math.max(common[i + 1][j], common[i][j + 1]);
        }
      }
      int[] caseMoves = new int[3];
      int i = 0;
      int j = 0;
      while (i < n || j < m) {
        int kind;
        String activity;
        if (i < n && j < m && trace.get(i).equals(model.get(j))) {
          kind = 0;
          activity = trace.get(i++);
          j++;
        } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
          kind = 1;
          activity = model.get(j++);
        } else {
          kind = 2;
          activity = trace.get(i++);
        }
        moves.computeIfAbsent(activity, a -> new int[3])[kind]++;
        caseMoves[kind]++;
        totals[kind]++;
      }
      caseConformances.add(conformance(caseMoves[0], caseMoves[1], caseMoves[2]));
    }
    List<ActivityDeviationCount> deviations = moves.entrySet().stream()
        .map(e -> new ActivityDeviationCount().activity(e.getKey()).conform(e.getValue()[0]).skip(e.getValue()[1])
            .insert(e.getValue()[2])._switch(0).approvedSkip(0).approvedInsert(0).approvedSwitch(0)
            .skipImpacts(List.of()).insertImpacts(List.of()).switchImpacts(List.of())
            .approvedSkipImpacts(List.of()).approvedInsertImpacts(List.of()).approvedSwitchImpacts(List.of()))
        .toList();
    return new Conformance(new AlignmentStatistics().numSyncMoves(totals[0]).numModelMoves(totals[1])
        .numLogMoves(totals[2]).numApprovedMoves(0).numSwitchMoves(0)
        .conformance(conformance(totals[0], totals[1], totals[2])), deviations, caseConformances);
  }

  /** How much longer than all cases, on average, the cases holding each value take; largest first. */
  private static List<Impact> impacts(List<Case> cases, Collection<String> attributes) {
    double overall = average(cases);
    List<Impact> impacts = new ArrayList<>();
    for (String attribute : attributes) {
      groupBy(cases, attribute).forEach((value, group) -> impacts.add(new Impact().attribute(attribute).value(value)
          .caseCount(group.size()).impact(average(group) - overall)));
    }
    impacts.sort(Comparator.comparingDouble((Impact impact) -> -Math.abs(impact.getImpact())));
    return impacts;
  }

  private static ExploreAttributesResponse exploreAttributes(LogData log, ExploreAttributesRequest request) {
    List<Case> cases = cases(log, request.getFilters());
    double overall = average(cases);
    List<ExploreAttributesResponseBottlenecksInner> bottlenecks = new ArrayList<>();
    for (String attribute : request.getAttributes()) {
      groupBy(cases, attribute).entrySet().stream()
          .filter(e -> average(e.getValue()) > overall)
          .sorted(Comparator.comparingDouble(e -> -average(e.getValue())))
          .forEach(e -> bottlenecks.add(new ExploreAttributesResponseBottlenecksInner().attribute(attribute)
              .value(e.getKey()).caseCount(e.getValue().size()).avgDuration(average(e.getValue()))));
    }
    return new ExploreAttributesResponse().bottlenecks(bottlenecks);
  }

  record Bin(AggregatedDataColumnValue category, List<Case> cases, long events) {}

  private static AggregationResultV3 aggregate(LogData log, AggregationRequestV3 request) {
    if (request.getSecondaryGrouping() != null) {
      throw badRequest("This server does not handle the request", "secondaryGrouping is not handled");
    }
    List<Case> cases = cases(log, request.getFilters());
    Object grouping = request.getGrouping() == null ? null : request.getGrouping().getActualInstance();
    List<Bin> bins = new ArrayList<>();
    if (grouping instanceof SimpleBinning simple) {
      groupBy(cases, simple.getAttribute()).forEach((value, group) -> bins.add(new Bin(
          new AggregatedDataColumnValue(new CategoricalAttributeValue().attribute(simple.getAttribute()).value(value)),
          group, events(group).size())));
    } else if (grouping instanceof ByActivityBinning byActivity) {
      SortedMap<String, Long> activityCounts = activityCounts(cases);
      Collection<String> activities = byActivity.getActivities().isEmpty()
          ? activityCounts.keySet() : byActivity.getActivities();
      for (String activity : activities) {
        bins.add(new Bin(new AggregatedDataColumnValue(new ActivityValue().activity(activity)),
            cases.stream().filter(c -> c.activities().contains(activity)).toList(),
            activityCounts.getOrDefault(activity, 0L)));
      }
    } else {
      throw badRequest("This server does not handle the request", "grouping "
          + (grouping == null ? "(none)" : grouping.getClass().getSimpleName()) + " is not handled");
    }
    Object metric = request.getMetric().getActualInstance();
    Function<Bin, Double> value;
    if (metric instanceof FrequencyMetric frequency) {
      value = bin -> frequency.getFrequency() == FrequencyMetric.FrequencyEnum.CASES ? bin.cases().size() : (double) bin.events();
    } else if (metric instanceof DurationMetric duration) {
      value = bin -> {
        List<Double> durations = bin.cases().stream().map(Case::duration).toList();
        return switch (duration.getDuration()) {
          case AVG -> average(bin.cases());
          case MIN -> durations.stream().min(Double::compare).orElse(0.0);
          case MAX -> durations.stream().max(Double::compare).orElse(0.0);
          case MEDIAN -> median(durations);
        };
      };
    } else {
      throw badRequest("This server does not handle the request", "metric " + metric.getClass().getSimpleName() + " is not handled");
    }
    return new AggregationResultV3().alias(request.getAlias()).values(bins.stream()
        .map(bin -> new AggregatedDataChartValuesInner(new CategoricalBinnedChartValue().category(bin.category()).value(value.apply(bin))))
        .toList());
  }

  private static List<ApiV3LogsLogIdAttributeTypesGet200ResponseInner> attributeTypes(LogData log, boolean withCounts) {
    List<ApiV3LogsLogIdAttributeTypesGet200ResponseInner> types = new ArrayList<>();
    for (CSVColumnSemantic semantic : log.caseSemantics) {
      addType(types, semantic, ApiV3LogsLogIdAttributeTypesGet200ResponseInner.LevelEnum.CASE, withCounts,
          log.caseFileValues.values().stream().map(values -> values.get(semantic.getColumn())));
    }
    for (CSVColumnSemantic semantic : log.eventSemantics) {
      addType(types, semantic, ApiV3LogsLogIdAttributeTypesGet200ResponseInner.LevelEnum.EVENT, withCounts,
          log.events.stream().map(e -> semantic.getSemantic() == CSVColumnSemantic.SemanticEnum.TIMESTAMP
              ? String.valueOf(e.time()) : e.attributes().get(semantic.getColumn())));
    }
    return types;
  }

  private static void addType(List<ApiV3LogsLogIdAttributeTypesGet200ResponseInner> types, CSVColumnSemantic semantic,
      ApiV3LogsLogIdAttributeTypesGet200ResponseInner.LevelEnum level, boolean withCounts, Stream<String> values) {
    ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum type = switch (semantic.getSemantic()) {
      case CATEGORICAL -> ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum.CATEGORICAL;
      case NUMERIC -> ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum.NUMERIC;
      case TIMESTAMP -> ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum.TIMESTAMP;
      default -> null;
    };
    if (type != null) {
      types.add(new ApiV3LogsLogIdAttributeTypesGet200ResponseInner().name(semantic.getColumn()).type(type).level(level)
          .uniqueValues(withCounts ? (int) values.filter(Objects::nonNull).distinct().count() : null));
    }
  }

  /** The body under "context", and what stands out in the log. */
  private static JsonObject insights(LogData log, JsonElement context) {
    List<Case> cases = cases(log, null);
    List<String> insights = new ArrayList<>();
    activityCounts(cases).entrySet().stream().max(Map.Entry.comparingByValue())
        .ifPresent(e -> insights.add("Most frequent activity: " + e.getKey() + " (" + e.getValue() + " events)"));
    timesToNext(cases).entrySet().stream().filter(e -> !e.getValue().isEmpty())
        .map(e -> Map.entry(e.getKey(), e.getValue().stream().mapToDouble(Double::doubleValue).average().getAsDouble()))
        .max(Map.Entry.comparingByValue())
        .ifPresent(e -> insights.add("Activity with the longest average time to the next event: " + e.getKey() + " ("
            + e.getValue() + " ms)"));
    cases.stream().max(Comparator.comparingDouble(Case::duration))
        .ifPresent(c -> insights.add("Longest case: " + c.id() + " (" + c.duration() + " ms)"));
    JsonArray insightsArray = new JsonArray();
    insights.forEach(insightsArray::add);
    JsonObject answer = new JsonObject();
    answer.add("context", context);
    answer.add("insights", insightsArray);
    return answer;
  }
}
