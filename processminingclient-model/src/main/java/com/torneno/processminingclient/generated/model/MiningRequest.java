/*
 * Holds one process-mining request (the event log to read, optional filters, paging and sort,
 * export flags and output toggles) and converts it to and from JSON with Gson. Callers fill an
 * instance through fluent or plain setters; boxed fields start at fixed defaults, while list
 * fields stay null until an add method creates them. On reading, CustomTypeAdapterFactory parses
 * the input into a tree, checks it with validateJsonObject against openapiFields and
 * openapiRequiredFields, binds the declared keys by reflection and keeps every other key in
 * additionalProperties. On writing, it reverses this and flattens those extras back into the
 * top-level object.
 */
package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The main control element to set which log to use during process mining and to define the filtering. Also controls various facets of computations to run or not to run and what to output.
 */
@ApiModel(description = "The main control element to set which log to use during process mining and to define the filtering. Also controls various facets of computations to run or not to run and what to output.")
public class MiningRequest {

    /**
     * Optional tag limited to the two strings of TypeEnum. It has no initializer, so it stays null
     * unless a setter assigns it or the input carries the key.
     */
    public static final String SERIALIZED_NAME_TYPE = "type";
    @SerializedName(SERIALIZED_NAME_TYPE)
    private TypeEnum type;

    /**
     * Gson uses the nested Adapter for this enum because of this annotation, so JSON carries the
     * value string rather than the constant name. For example, MININGREQUEST is written as
     * "miningRequest", and reading "request" yields REQUEST.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        MININGREQUEST("miningRequest"),

        REQUEST("request");

        /**
         * The JSON form of the constant. fromValue matches input against it with a case-sensitive
         * equals.
         */
        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the JSON string rather than the constant name, so toIndentedString prints
            // "request" instead of "REQUEST".
            return String.valueOf(value);
        }

        /**
         * Linear scan over the constants with an exact, case-sensitive match. Input such as
         * "Request", or a null argument, matches nothing and ends in the IllegalArgumentException
         * below, which validateJsonObject catches to reject unknown tags.
         */
        public static TypeEnum fromValue(String value) {
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                // getValue supplies the JSON string, so REQUEST is written as "request".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                // nextString also accepts a JSON number token and returns its text, which then
                // fails the lookup in fromValue because no constant has a numeric value.
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(value);
            }
        }
    }

    /**
     * The only required key: openapiRequiredFields holds just this name, and validateJsonObject
     * rejects input without it. The Java field has no initializer, so a freshly constructed
     * instance holds null here.
     */
    public static final String SERIALIZED_NAME_LOG_ID = "logId";
    @SerializedName(SERIALIZED_NAME_LOG_ID)
    private String logId;

    public static final String SERIALIZED_NAME_MODEL_ID = "modelId";
    @SerializedName(SERIALIZED_NAME_MODEL_ID)
    private String modelId;

    /**
     * Starts false on a new instance and also on parsed input that omits the key, because Gson
     * builds the object through the public no-argument constructor, which runs this initializer.
     */
    public static final String SERIALIZED_NAME_RUN_CONFORMANCE = "runConformance";
    @SerializedName(SERIALIZED_NAME_RUN_CONFORMANCE)
    private Boolean runConformance = false;

    public static final String SERIALIZED_NAME_WORKING_PLAN_ID = "workingPlanId";
    @SerializedName(SERIALIZED_NAME_WORKING_PLAN_ID)
    private String workingPlanId;

    /**
     * Null until set or until addTraceFilterSequenceItem creates a list. Element order is the
     * order in which filters were added or listed in the input, and equals treats this null and an
     * empty list as different.
     */
    public static final String SERIALIZED_NAME_TRACE_FILTER_SEQUENCE = "traceFilterSequence";
    @SerializedName(SERIALIZED_NAME_TRACE_FILTER_SEQUENCE)
    private List<TraceFilter> traceFilterSequence = null;

    public static final String SERIALIZED_NAME_HIDE_ACTIVITY_FILTER = "hideActivityFilter";
    @SerializedName(SERIALIZED_NAME_HIDE_ACTIVITY_FILTER)
    private HideActivityFilter hideActivityFilter;

    public static final String SERIALIZED_NAME_EVENT_TIMESPAN_FILTER = "eventTimespanFilter";
    @SerializedName(SERIALIZED_NAME_EVENT_TIMESPAN_FILTER)
    private EventTimespanFilter eventTimespanFilter;

    public static final String SERIALIZED_NAME_EVENT_DURATION_FILTER = "eventDurationFilter";
    @SerializedName(SERIALIZED_NAME_EVENT_DURATION_FILTER)
    private EventDurationFilter eventDurationFilter;

    public static final String SERIALIZED_NAME_FOLLOWER_DURATION_FILTER = "followerDurationFilter";
    @SerializedName(SERIALIZED_NAME_FOLLOWER_DURATION_FILTER)
    private FollowerDurationFilter followerDurationFilter;

    /**
     * Plain activity names. Like the other list fields, it stays null until set or first added to.
     */
    public static final String SERIALIZED_NAME_ACTIVITY_EXCLUSION_FILTER = "activityExclusionFilter";
    @SerializedName(SERIALIZED_NAME_ACTIVITY_EXCLUSION_FILTER)
    private List<String> activityExclusionFilter = null;

    /**
     * Starts at 1.0, the top of the 0.0 to 1.0 range given in the getter's description. The
     * setters store whatever Double they receive.
     */
    public static final String SERIALIZED_NAME_EDGE_THRESHOLD = "edgeThreshold";
    @SerializedName(SERIALIZED_NAME_EDGE_THRESHOLD)
    private Double edgeThreshold = 1.0;

    /**
     * Export flags start with header and duration on and with log ID and case attributes off. Each
     * is a boxed Boolean, so a caller or an explicit JSON null can also leave it null.
     */
    public static final String SERIALIZED_NAME_INCLUDE_HEADER = "includeHeader";
    @SerializedName(SERIALIZED_NAME_INCLUDE_HEADER)
    private Boolean includeHeader = true;

    public static final String SERIALIZED_NAME_INCLUDE_LOG_ID = "includeLogId";
    @SerializedName(SERIALIZED_NAME_INCLUDE_LOG_ID)
    private Boolean includeLogId = false;

    public static final String SERIALIZED_NAME_LOG_NAME = "logName";
    @SerializedName(SERIALIZED_NAME_LOG_NAME)
    private String logName;

    public static final String SERIALIZED_NAME_EXPORT_CASE_ATTRIBUTES = "exportCaseAttributes";
    @SerializedName(SERIALIZED_NAME_EXPORT_CASE_ATTRIBUTES)
    private Boolean exportCaseAttributes = false;

    public static final String SERIALIZED_NAME_EXPORT_DURATION = "exportDuration";
    @SerializedName(SERIALIZED_NAME_EXPORT_DURATION)
    private Boolean exportDuration = true;

    public static final String SERIALIZED_NAME_ONLY_COLUMNS = "onlyColumns";
    @SerializedName(SERIALIZED_NAME_ONLY_COLUMNS)
    private List<String> onlyColumns = null;

    public static final String SERIALIZED_NAME_TIMESTAMP_FORMATTER = "timestampFormatter";
    /**
     * This string is passed on as stated and not checked here. The default prints the calendar
     * year ("yyyy"), not the week-based year ("YYYY"), which differs near year boundaries.
     */
    @SerializedName(SERIALIZED_NAME_TIMESTAMP_FORMATTER)
    private String timestampFormatter = "yyyy-MM-dd HH:mm:ss.SSS Z";

    /**
     * Defaults are 15 items per page and page 0. Input that omits the key keeps the default, while
     * an explicit JSON null sets the boxed field to null, because Gson's reflective binding skips
     * null values only for primitive fields.
     */
    public static final String SERIALIZED_NAME_LIMIT = "limit";
    @SerializedName(SERIALIZED_NAME_LIMIT)
    private Integer limit = 15;

    /**
     * Starts at 0, the value an omitted key leaves in place.
     */
    public static final String SERIALIZED_NAME_PAGE = "page";
    @SerializedName(SERIALIZED_NAME_PAGE)
    private Integer page = 0;

    /**
     * Defaults to SortEnum.CASES, which is written as "cases".
     */
    public static final String SERIALIZED_NAME_SORT = "sort";
    @SerializedName(SERIALIZED_NAME_SORT)
    private SortEnum sort = SortEnum.CASES;

    /**
     * Each sort key appears twice: plain, and with a leading minus. The minus form's constant name
     * uses a leading underscore instead, because Java names cannot contain a minus. For example,
     * _MAXDURATION reads and writes as "-maxDuration".
     */
    @JsonAdapter(SortEnum.Adapter.class)
    public enum SortEnum {
        CASES("cases"),

        _CASES("-cases"),

        IMPACTS("impacts"),

        _IMPACTS("-impacts"),

        CONFORMANCE("conformance"),

        _CONFORMANCE("-conformance"),

        ACTIVITYAMOUNT("activityAmount"),

        _ACTIVITYAMOUNT("-activityAmount"),

        MINDURATION("minDuration"),

        _MINDURATION("-minDuration"),

        MAXDURATION("maxDuration"),

        _MAXDURATION("-maxDuration"),

        AVERAGEDURATION("averageDuration"),

        _AVERAGEDURATION("-averageDuration"),

        MEDIANDURATION("medianDuration"),

        _MEDIANDURATION("-medianDuration"),

        ATTRIBUTES("attributes"),

        _ATTRIBUTES("-attributes"),

        COUNTS("counts"),

        _COUNTS("-counts"),

        CASEID("caseId"),

        _CASEID("-caseId"),

        DURATION("duration"),

        _DURATION("-duration"),

        START("start"),

        _START("-start"),

        END("end"),

        _END("-end"),

        EVENTDURATION("eventDuration"),

        _EVENTDURATION("-eventDuration"),

        WAITINGDURATION("waitingDuration"),

        _WAITINGDURATION("-waitingDuration");

        private String value;

        SortEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Uses the same exact match as TypeEnum.fromValue: "cases" gives CASES, "-cases" gives
         * _CASES, and "Cases" throws IllegalArgumentException.
         */
        public static SortEnum fromValue(String value) {
            for (SortEnum b : SortEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        /**
         * Same bare-string conversion as TypeEnum.Adapter, selected for every SortEnum through the
         * annotation on the enum.
         */
        public static class Adapter extends TypeAdapter<SortEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final SortEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public SortEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return SortEnum.fromValue(value);
            }
        }
    }

    /**
     * Nested option objects like this one and bpmnOptions are validated by their own class's
     * validateJsonObject whenever their key is present and not JSON null.
     */
    public static final String SERIALIZED_NAME_GRAPH_CONTROL = "graphControl";
    @SerializedName(SERIALIZED_NAME_GRAPH_CONTROL)
    private GraphOptions graphControl;

    /**
     * These output toggles keep their initializer values unless set or given in the input:
     * rendering, numeric ranges and case counts start true, and attribute counts start false.
     */
    public static final String SERIALIZED_NAME_RENDER_DISCOVERED_MODEL = "renderDiscoveredModel";
    @SerializedName(SERIALIZED_NAME_RENDER_DISCOVERED_MODEL)
    private Boolean renderDiscoveredModel = true;

    public static final String SERIALIZED_NAME_COMPUTE_ATTRIBUTE_COUNTS = "computeAttributeCounts";
    @SerializedName(SERIALIZED_NAME_COMPUTE_ATTRIBUTE_COUNTS)
    private Boolean computeAttributeCounts = false;

    public static final String SERIALIZED_NAME_COMPUTE_NUMERIC_ATTRIBUTE_RANGES = "computeNumericAttributeRanges";
    @SerializedName(SERIALIZED_NAME_COMPUTE_NUMERIC_ATTRIBUTE_RANGES)
    private Boolean computeNumericAttributeRanges = true;

    public static final String SERIALIZED_NAME_COMPUTE_CASE_COUNTS = "computeCaseCounts";
    @SerializedName(SERIALIZED_NAME_COMPUTE_CASE_COUNTS)
    private Boolean computeCaseCounts = true;

    public static final String SERIALIZED_NAME_BPMN_OPTIONS = "bpmnOptions";
    @SerializedName(SERIALIZED_NAME_BPMN_OPTIONS)
    private BpmnOptions bpmnOptions;

    private Map<String, Object> additionalProperties;

    /**
     * Gson uses this no-argument constructor to build instances, so the field initializers above
     * also apply to parsed input that omits a key.
     */
    public MiningRequest() {
    }

    /**
     * Fluent setters like this one assign the field and return this so calls can be chained, as in
     * new MiningRequest().logId("L1").limit(50).sort(SortEnum._CASES). The plain set methods
     * assign the same field without returning anything.
     */
    public MiningRequest type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     *
     * @return type
     */
    @Nullable
    @ApiModelProperty(value = "")
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    /**
     * Stores the value as given, null or empty included; presence of logId is enforced only on
     * JSON input, by validateJsonObject.
     */
    public MiningRequest logId(String logId) {
        this.logId = logId;
        return this;
    }

    /**
     * Unique identifier of the event log.
     *
     * @return logId
     */
    @Nonnull
    @ApiModelProperty(required = true, value = "Unique identifier of the event log.")
    public String getLogId() {
        // Marked @Nonnull because the key is required in JSON, but an instance built with the
        // constructor returns null here until logId is set.
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public MiningRequest modelId(String modelId) {
        this.modelId = modelId;
        return this;
    }

    /**
     * The ID of the BPMN model to use during conformance checking. If ommited it will be inferred by the backend.
     *
     * @return modelId
     */
    @Nullable
    @ApiModelProperty(value =
            "The ID of the BPMN model to use during conformance checking. "
            + "If ommited it will be inferred by the backend.")
    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * This class does not derive the flag from modelId or traceFilterSequence; it keeps whatever
     * value is set, false by default.
     */
    public MiningRequest runConformance(Boolean runConformance) {
        this.runConformance = runConformance;
        return this;
    }

    /**
     * Determines whether conformance computations should be run alongside the mining. Please note that this is inferred to be true,
     * when a conformance filter is given in the traceFilterSequence, or if the modelId is set by the user.
     *
     * @return runConformance
     */
    @Nullable
    @ApiModelProperty(value =
            "Determines whether conformance computations should be run alongside the mining. "
            + "Please note that this is inferred to be true, "
            + "when a "
            + "conformance filter is given in the traceFilterSequence, or if the modelId is set by the user.")
    public Boolean getRunConformance() {
        return runConformance;
    }

    public void setRunConformance(Boolean runConformance) {
        this.runConformance = runConformance;
    }

    public MiningRequest workingPlanId(String workingPlanId) {
        this.workingPlanId = workingPlanId;
        return this;
    }

    /**
     * The ID of the working plan to associate with the processing in order to adjust duration computations to the specific working hours
     * of the process under inspection. Will be inferred by the backend if not given.
     *
     * @return workingPlanId
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "The ID of the working plan to associate with the processing in order to "
                    + "adjust duration computations to the specific working hours of the "
                    + "process under inspection. Will be inferred by the backend if not given.")
    public String getWorkingPlanId() {
        return workingPlanId;
    }

    public void setWorkingPlanId(String workingPlanId) {
        this.workingPlanId = workingPlanId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request, and
     * addTraceFilterSequenceItem then appends to that same list. Passing an unmodifiable list
     * makes that later append throw UnsupportedOperationException.
     */
    public MiningRequest traceFilterSequence(List<TraceFilter> traceFilterSequence) {
        this.traceFilterSequence = traceFilterSequence;
        return this;
    }

    /**
     * Creates an ArrayList on first use so callers can add items without setting a list first.
     * Each call appends, so the call order becomes the order of the filter sequence.
     */
    public MiningRequest addTraceFilterSequenceItem(TraceFilter traceFilterSequenceItem) {
        if (this.traceFilterSequence == null) {
            this.traceFilterSequence = new ArrayList<TraceFilter>();
        }
        this.traceFilterSequence.add(traceFilterSequenceItem);
        return this;
    }

    /**
     * The main sequence of filters that are used to focus the analysis.
     *
     * @return traceFilterSequence
     */
    @Nullable
    @ApiModelProperty(value = "The main sequence of filters that are used to focus the analysis.")
    public List<TraceFilter> getTraceFilterSequence() {
        // Returns the stored list itself, so changes made through it change this request and its
        // hashCode.
        return traceFilterSequence;
    }

    public void setTraceFilterSequence(List<TraceFilter> traceFilterSequence) {
        this.traceFilterSequence = traceFilterSequence;
    }

    public MiningRequest hideActivityFilter(HideActivityFilter hideActivityFilter) {
        this.hideActivityFilter = hideActivityFilter;
        return this;
    }

    /**
     * Get hideActivityFilter
     *
     * @return hideActivityFilter
     */
    @Nullable
    @ApiModelProperty(value = "")
    public HideActivityFilter getHideActivityFilter() {
        return hideActivityFilter;
    }

    public void setHideActivityFilter(HideActivityFilter hideActivityFilter) {
        this.hideActivityFilter = hideActivityFilter;
    }

    public MiningRequest eventTimespanFilter(EventTimespanFilter eventTimespanFilter) {
        this.eventTimespanFilter = eventTimespanFilter;
        return this;
    }

    /**
     * Get eventTimespanFilter
     *
     * @return eventTimespanFilter
     */
    @Nullable
    @ApiModelProperty(value = "")
    public EventTimespanFilter getEventTimespanFilter() {
        return eventTimespanFilter;
    }

    public void setEventTimespanFilter(EventTimespanFilter eventTimespanFilter) {
        this.eventTimespanFilter = eventTimespanFilter;
    }

    public MiningRequest eventDurationFilter(EventDurationFilter eventDurationFilter) {
        this.eventDurationFilter = eventDurationFilter;
        return this;
    }

    /**
     * Get eventDurationFilter
     *
     * @return eventDurationFilter
     */
    @Nullable
    @ApiModelProperty(value = "")
    public EventDurationFilter getEventDurationFilter() {
        return eventDurationFilter;
    }

    public void setEventDurationFilter(EventDurationFilter eventDurationFilter) {
        this.eventDurationFilter = eventDurationFilter;
    }

    public MiningRequest followerDurationFilter(FollowerDurationFilter followerDurationFilter) {
        this.followerDurationFilter = followerDurationFilter;
        return this;
    }

    /**
     * Get followerDurationFilter
     *
     * @return followerDurationFilter
     */
    @Nullable
    @ApiModelProperty(value = "")
    public FollowerDurationFilter getFollowerDurationFilter() {
        return followerDurationFilter;
    }

    public void setFollowerDurationFilter(FollowerDurationFilter followerDurationFilter) {
        this.followerDurationFilter = followerDurationFilter;
    }

    public MiningRequest activityExclusionFilter(List<String> activityExclusionFilter) {
        this.activityExclusionFilter = activityExclusionFilter;
        return this;
    }

    /**
     * Same lazy creation as addTraceFilterSequenceItem: the first call makes an ArrayList and
     * later calls append in order.
     */
    public MiningRequest addActivityExclusionFilterItem(String activityExclusionFilterItem) {
        if (this.activityExclusionFilter == null) {
            this.activityExclusionFilter = new ArrayList<String>();
        }
        this.activityExclusionFilter.add(activityExclusionFilterItem);
        return this;
    }

    /**
     * Legacy filtering of activities from all cases. Please use the hideActivityFilter instead.
     *
     * @return activityExclusionFilter
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "Legacy filtering of activities from all cases. Please use the hideActivityFilter "
                    + "instead.")
    public List<String> getActivityExclusionFilter() {
        return activityExclusionFilter;
    }

    public void setActivityExclusionFilter(List<String> activityExclusionFilter) {
        this.activityExclusionFilter = activityExclusionFilter;
    }

    public MiningRequest edgeThreshold(Double edgeThreshold) {
        this.edgeThreshold = edgeThreshold;
        return this;
    }

    /**
     * A value between 0.0 and 1.0 that guides the heuristic for edge removal from the discovered graph. Lower values mean that
     * \&quot;unimportant\&quot; edges are removed from the generated graph.
     * The heuristic aims to remove edges that have low frequency and which most likely correspond to parallel activities in the underlying
     * process.
     * Care is taken to not have dangling activities after removal of edges.
     *
     * @return edgeThreshold
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "A value between 0.0 and 1.0 that guides the heuristic for edge removal from the discovered graph. "
                    + "Lower values mean that \"unimportant\" edges are removed from the generated graph. "
                    + "The heuristic aims to remove edges that have low frequency and which most likely correspond to parallel "
                    + "activities in the underlying process. "
                    + "Care is taken to not have dangling activities after removal of edges.")
    public Double getEdgeThreshold() {
        return edgeThreshold;
    }

    public void setEdgeThreshold(Double edgeThreshold) {
        this.edgeThreshold = edgeThreshold;
    }

    public MiningRequest includeHeader(Boolean includeHeader) {
        this.includeHeader = includeHeader;
        return this;
    }

    /**
     * A flag used during export of data. If set to \&quot;true\&quot;, the file will contain a header describing the function of each column
     * in the CSV file.
     *
     * @return includeHeader
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "A flag used during export of data. If set to \"true\", the file will contain a "
                    + "header describing the function of each column in the CSV file.")
    public Boolean getIncludeHeader() {
        return includeHeader;
    }

    public void setIncludeHeader(Boolean includeHeader) {
        this.includeHeader = includeHeader;
    }

    public MiningRequest includeLogId(Boolean includeLogId) {
        this.includeLogId = includeLogId;
        return this;
    }

    /**
     * A flag used during export of data. If set to \&quot;true\&quot;, the event log&#39;s ID will be inserted into the exported CSV file
     * as a column, making it more suitable for further automated processing.
     *
     * @return includeLogId
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "A flag used during export of data. If set to \"true\", the event log's ID will "
                    + "be inserted into the exported CSV file as a column, making it more "
                    + "suitable for further automated processing.")
    public Boolean getIncludeLogId() {
        return includeLogId;
    }

    public void setIncludeLogId(Boolean includeLogId) {
        this.includeLogId = includeLogId;
    }

    public MiningRequest logName(String logName) {
        this.logName = logName;
        return this;
    }

    /**
     * Can be used to override the name of the event log inserted into the output CSV, for external control over the naming. Used in
     * combination with the inlcudeLogID flag.
     *
     * @return logName
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "Can be used to override the name of the event log inserted into the output CSV, for "
                    + "external control over the naming. Used in combination with the inlcudeLogID flag.")
    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public MiningRequest exportCaseAttributes(Boolean exportCaseAttributes) {
        this.exportCaseAttributes = exportCaseAttributes;
        return this;
    }

    /**
     * A flag used during export of data. If set to \&quot;true\&quot;, the case attributes of the event log will be exported for every
     * event in the event output, helping with 3rd party analysis of the data.
     *
     * @return exportCaseAttributes
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "A flag used during export of data. If set to \"true\", the case attributes of the "
                    + "event log will be exported for every event in the event output, "
                    + "helping with "
                    + "3rd party analysis of the data.")
    public Boolean getExportCaseAttributes() {
        return exportCaseAttributes;
    }

    public void setExportCaseAttributes(Boolean exportCaseAttributes) {
        this.exportCaseAttributes = exportCaseAttributes;
    }

    public MiningRequest exportDuration(Boolean exportDuration) {
        this.exportDuration = exportDuration;
        return this;
    }

    /**
     * A flag used during export of data. If set to \&quot;true\&quot;, the duration of events and cases will be exported as a column in the
     * CSV output.
     *
     * @return exportDuration
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "A flag used during export of data. If set to \"true\", the duration of events and "
                    + "cases will be exported as a column in the CSV output.")
    public Boolean getExportDuration() {
        return exportDuration;
    }

    public void setExportDuration(Boolean exportDuration) {
        this.exportDuration = exportDuration;
    }

    public MiningRequest onlyColumns(List<String> onlyColumns) {
        this.onlyColumns = onlyColumns;
        return this;
    }

    /**
     * Appends in call order. A name given twice is stored twice, because the backing list is an
     * ArrayList and not a set.
     */
    public MiningRequest addOnlyColumnsItem(String onlyColumnsItem) {
        if (this.onlyColumns == null) {
            this.onlyColumns = new ArrayList<String>();
        }
        this.onlyColumns.add(onlyColumnsItem);
        return this;
    }

    /**
     * During export of a CSV this allows to control which columns should be exported. Helpful to reduce the amount of exported data
     * when only specific information is required for use in external tooling.
     *
     * @return onlyColumns
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "During export of a CSV this allows to control which columns should be exported."
                    + " Helpful to reduce the amount of exported data when only specific information"
                    + " is required for use in external tooling.")
    public List<String> getOnlyColumns() {
        return onlyColumns;
    }

    public void setOnlyColumns(List<String> onlyColumns) {
        this.onlyColumns = onlyColumns;
    }

    public MiningRequest timestampFormatter(String timestampFormatter) {
        this.timestampFormatter = timestampFormatter;
        return this;
    }

    /**
     * Defines how the timestamps are exported to CSV. Can be set to value that is understood by Java&#39;s
     * [DateTimeFormatter](https://docs.oracle.com/javase/8/docs/api/java/time/format/DateTimeFormatter.html)
     *
     * @return timestampFormatter
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "Defines how the timestamps are exported to CSV. Can be set to value that is understood "
                    + "by Java's [DateTimeFormatter](https://docs.oracle.com/javase/8/docs/api/java/time/format/DateTimeFormatter.html)")
    public String getTimestampFormatter() {
        return timestampFormatter;
    }

    public void setTimestampFormatter(String timestampFormatter) {
        this.timestampFormatter = timestampFormatter;
    }

    public MiningRequest limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The number of items that will be shown on each page when results are paginated.
     *
     * @return limit
     */
    @Nullable
    @ApiModelProperty(value = "The number of items that will be shown on each page when results are paginated.")
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public MiningRequest page(Integer page) {
        this.page = page;
        return this;
    }

    /**
     * The selected page of the paginated results.
     *
     * @return page
     */
    @Nullable
    @ApiModelProperty(value = "The selected page of the paginated results.")
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Passing null replaces the CASES default with null.
     */
    public MiningRequest sort(SortEnum sort) {
        this.sort = sort;
        return this;
    }

    /**
     * Defines how results are sorted.
     *
     * @return sort
     */
    @Nullable
    @ApiModelProperty(value = "Defines how results are sorted.")
    public SortEnum getSort() {
        return sort;
    }

    public void setSort(SortEnum sort) {
        this.sort = sort;
    }

    public MiningRequest graphControl(GraphOptions graphControl) {
        this.graphControl = graphControl;
        return this;
    }

    /**
     * Get graphControl
     *
     * @return graphControl
     */
    @Nullable
    @ApiModelProperty(value = "")
    public GraphOptions getGraphControl() {
        return graphControl;
    }

    public void setGraphControl(GraphOptions graphControl) {
        this.graphControl = graphControl;
    }

    public MiningRequest renderDiscoveredModel(Boolean renderDiscoveredModel) {
        this.renderDiscoveredModel = renderDiscoveredModel;
        return this;
    }

    /**
     * If set to \&quot;true\&quot; the discovered model SVG is returned alongside the results. Can be omitted in automated use-cases to
     * save processing time needed for layouting the graph.
     *
     * @return renderDiscoveredModel
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "If set to \"true\" the discovered model SVG is returned alongside the results. Can be "
                    + "omitted in automated use-cases to save processing time needed for layouting "
                    + "the graph.")
    public Boolean getRenderDiscoveredModel() {
        return renderDiscoveredModel;
    }

    public void setRenderDiscoveredModel(Boolean renderDiscoveredModel) {
        this.renderDiscoveredModel = renderDiscoveredModel;
    }

    public MiningRequest computeAttributeCounts(Boolean computeAttributeCounts) {
        this.computeAttributeCounts = computeAttributeCounts;
        return this;
    }

    /**
     * If set to \&quot;true\&quot;, the categorical attribute values are counted across the event log. Can lead to considerable processing
     * overhead for data-sets with many distinct attribute values.
     *
     * @return computeAttributeCounts
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "If set to \"true\", the categorical attribute values are counted across the event"
                    + " log. Can lead to considerable processing overhead for data-sets with many "
                    + "distinct attribute values.")
    public Boolean getComputeAttributeCounts() {
        return computeAttributeCounts;
    }

    public void setComputeAttributeCounts(Boolean computeAttributeCounts) {
        this.computeAttributeCounts = computeAttributeCounts;
    }

    public MiningRequest computeNumericAttributeRanges(Boolean computeNumericAttributeRanges) {
        this.computeNumericAttributeRanges = computeNumericAttributeRanges;
        return this;
    }

    /**
     * If set to \&quot;true\&quot;, the numerical attributes ranges are computed across the event log.
     *
     * @return computeNumericAttributeRanges
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "If set to \"true\", the numerical attributes ranges are computed across the "
                    + "event " + "log.")
    public Boolean getComputeNumericAttributeRanges() {
        return computeNumericAttributeRanges;
    }

    public void setComputeNumericAttributeRanges(Boolean computeNumericAttributeRanges) {
        this.computeNumericAttributeRanges = computeNumericAttributeRanges;
    }

    public MiningRequest computeCaseCounts(Boolean computeCaseCounts) {
        this.computeCaseCounts = computeCaseCounts;
        return this;
    }

    /**
     * If set to \&quot;true\&quot;, the case counts are added to the results instead of just the raw frequency that is often based on the
     * number of events in the event log.
     *
     * @return computeCaseCounts
     */
    @Nullable
    @ApiModelProperty(
            value =
                    "If set to \"true\", the case counts are added to the results instead of just the "
                    + "raw frequency that is often based on the number of events in the event log.")
    public Boolean getComputeCaseCounts() {
        return computeCaseCounts;
    }

    public void setComputeCaseCounts(Boolean computeCaseCounts) {
        this.computeCaseCounts = computeCaseCounts;
    }

    public MiningRequest bpmnOptions(BpmnOptions bpmnOptions) {
        this.bpmnOptions = bpmnOptions;
        return this;
    }

    /**
     * Get bpmnOptions
     *
     * @return bpmnOptions
     */
    @Nullable
    @ApiModelProperty(value = "")
    public BpmnOptions getBpmnOptions() {
        return bpmnOptions;
    }

    public void setBpmnOptions(BpmnOptions bpmnOptions) {
        this.bpmnOptions = bpmnOptions;
    }

    /**
     * A container for additional, undeclared properties.
     * This is a holder for any undeclared properties as specified with
     * the 'additionalProperties' keyword in the OAS document.
     */
    public MiningRequest putAdditionalProperty(String key, Object value) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new HashMap<String, Object>();
        }
        this.additionalProperties.put(key, value);
        return this;
    }

    /**
     * Return the additional (undeclared) properties.
     */
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, or null when no extra property has ever been stored.
        return additionalProperties;
    }

    /**
     * Return the additional (undeclared) property with the specified name.
     */
    public Object getAdditionalProperty(String key) {
        // Guards the lazily created map, so looking up any key on an instance without extras
        // returns null instead of throwing.
        if (this.additionalProperties == null) {
            return null;
        }
        return this.additionalProperties.get(key);
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first. The getClass test that follows means a subclass instance is
        // never equal to a plain MiningRequest, even with identical fields.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MiningRequest miningRequest = (MiningRequest) o;
        // Compares all 29 fields, additionalProperties included, with null-safe Objects.equals.
        // Lists compare by content and order, so filters [A, B] and [B, A] differ, and a null list
        // differs from an empty one; nested objects compare through their own equals.
        return Objects.equals(this.type, miningRequest.type)
                && Objects.equals(this.logId, miningRequest.logId)
                && Objects.equals(this.modelId, miningRequest.modelId)
                && Objects.equals(this.runConformance, miningRequest.runConformance)
                && Objects.equals(this.workingPlanId, miningRequest.workingPlanId)
                && Objects.equals(this.traceFilterSequence, miningRequest.traceFilterSequence)
                && Objects.equals(this.hideActivityFilter, miningRequest.hideActivityFilter)
                && Objects.equals(this.eventTimespanFilter, miningRequest.eventTimespanFilter)
                && Objects.equals(this.eventDurationFilter, miningRequest.eventDurationFilter)
                && Objects.equals(this.followerDurationFilter, miningRequest.followerDurationFilter)
                && Objects.equals(this.activityExclusionFilter, miningRequest.activityExclusionFilter)
                && Objects.equals(this.edgeThreshold, miningRequest.edgeThreshold)
                && Objects.equals(this.includeHeader, miningRequest.includeHeader)
                && Objects.equals(this.includeLogId, miningRequest.includeLogId)
                && Objects.equals(this.logName, miningRequest.logName)
                && Objects.equals(this.exportCaseAttributes, miningRequest.exportCaseAttributes)
                && Objects.equals(this.exportDuration, miningRequest.exportDuration)
                && Objects.equals(this.onlyColumns, miningRequest.onlyColumns)
                && Objects.equals(this.timestampFormatter, miningRequest.timestampFormatter)
                && Objects.equals(this.limit, miningRequest.limit)
                && Objects.equals(this.page, miningRequest.page)
                && Objects.equals(this.sort, miningRequest.sort)
                && Objects.equals(this.graphControl, miningRequest.graphControl)
                && Objects.equals(this.renderDiscoveredModel, miningRequest.renderDiscoveredModel)
                && Objects.equals(this.computeAttributeCounts, miningRequest.computeAttributeCounts)
                && Objects.equals(this.computeNumericAttributeRanges, miningRequest.computeNumericAttributeRanges)
                && Objects.equals(this.computeCaseCounts, miningRequest.computeCaseCounts)
                && Objects.equals(this.bpmnOptions, miningRequest.bpmnOptions)
                && Objects.equals(this.additionalProperties, miningRequest.additionalProperties);
    }

    @Override
    public int hashCode() {
        // Hashes the same 29 fields that equals compares, so equal requests get equal hashes.
        // Lists and the extra map hash by content, so changing them after the request is put in a
        // HashSet or used as a HashMap key changes its hash.
        return Objects.hash(
                type,
                logId,
                modelId,
                runConformance,
                workingPlanId,
                traceFilterSequence,
                hideActivityFilter,
                eventTimespanFilter,
                eventDurationFilter,
                followerDurationFilter,
                activityExclusionFilter,
                edgeThreshold,
                includeHeader,
                includeLogId,
                logName,
                exportCaseAttributes,
                exportDuration,
                onlyColumns,
                timestampFormatter,
                limit,
                page,
                sort,
                graphControl,
                renderDiscoveredModel,
                computeAttributeCounts,
                computeNumericAttributeRanges,
                computeCaseCounts,
                bpmnOptions,
                additionalProperties
        );
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line in declaration order. Each value passes
        // through toIndentedString, so nested objects print as an indented block.
        StringBuilder sb = new StringBuilder();
        sb.append("class MiningRequest {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    logId: ").append(toIndentedString(logId)).append("\n");
        sb.append("    modelId: ").append(toIndentedString(modelId)).append("\n");
        sb.append("    runConformance: ").append(toIndentedString(runConformance)).append("\n");
        sb.append("    workingPlanId: ").append(toIndentedString(workingPlanId)).append("\n");
        sb.append("    traceFilterSequence: ").append(toIndentedString(traceFilterSequence)).append("\n");
        sb.append("    hideActivityFilter: ").append(toIndentedString(hideActivityFilter)).append("\n");
        sb.append("    eventTimespanFilter: ").append(toIndentedString(eventTimespanFilter)).append("\n");
        sb.append("    eventDurationFilter: ").append(toIndentedString(eventDurationFilter)).append("\n");
        sb.append("    followerDurationFilter: ").append(toIndentedString(followerDurationFilter)).append("\n");
        sb.append("    activityExclusionFilter: ").append(toIndentedString(activityExclusionFilter)).append("\n");
        sb.append("    edgeThreshold: ").append(toIndentedString(edgeThreshold)).append("\n");
        sb.append("    includeHeader: ").append(toIndentedString(includeHeader)).append("\n");
        sb.append("    includeLogId: ").append(toIndentedString(includeLogId)).append("\n");
        sb.append("    logName: ").append(toIndentedString(logName)).append("\n");
        sb.append("    exportCaseAttributes: ").append(toIndentedString(exportCaseAttributes)).append("\n");
        sb.append("    exportDuration: ").append(toIndentedString(exportDuration)).append("\n");
        sb.append("    onlyColumns: ").append(toIndentedString(onlyColumns)).append("\n");
        sb.append("    timestampFormatter: ").append(toIndentedString(timestampFormatter)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    page: ").append(toIndentedString(page)).append("\n");
        sb.append("    sort: ").append(toIndentedString(sort)).append("\n");
        sb.append("    graphControl: ").append(toIndentedString(graphControl)).append("\n");
        sb.append("    renderDiscoveredModel: ").append(toIndentedString(renderDiscoveredModel)).append("\n");
        sb.append("    computeAttributeCounts: ").append(toIndentedString(computeAttributeCounts)).append("\n");
        sb.append("    computeNumericAttributeRanges: ").append(toIndentedString(computeNumericAttributeRanges)).append("\n");
        sb.append("    computeCaseCounts: ").append(toIndentedString(computeCaseCounts)).append("\n");
        sb.append("    bpmnOptions: ").append(toIndentedString(bpmnOptions)).append("\n");
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of failing on toString.
        if (o == null) {
            return "null";
        }
        // Example: a nested value whose toString is "class X {\n    a: 1\n}" comes back as "class
        // X {\n        a: 1\n    }", so its lines sit one level below the enclosing field.
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Every declared JSON key, 28 names filled by the static block; the read path treats any key
     * outside this set as an extra property. A field added to the class without adding its name
     * here is bound on read and also copied into additionalProperties.
     */
    public static HashSet<String> openapiFields;

    /**
     * Holds only logId; validateJsonObject checks that each name in this set is present as a key.
     */
    public static HashSet<String> openapiRequiredFields;

    static {
        // a set of all properties/fields (JSON key names)
        openapiFields = new HashSet<String>();
        openapiFields.add("type");
        openapiFields.add("logId");
        openapiFields.add("modelId");
        openapiFields.add("runConformance");
        openapiFields.add("workingPlanId");
        openapiFields.add("traceFilterSequence");
        openapiFields.add("hideActivityFilter");
        openapiFields.add("eventTimespanFilter");
        openapiFields.add("eventDurationFilter");
        openapiFields.add("followerDurationFilter");
        openapiFields.add("activityExclusionFilter");
        openapiFields.add("edgeThreshold");
        openapiFields.add("includeHeader");
        openapiFields.add("includeLogId");
        openapiFields.add("logName");
        openapiFields.add("exportCaseAttributes");
        openapiFields.add("exportDuration");
        openapiFields.add("onlyColumns");
        openapiFields.add("timestampFormatter");
        openapiFields.add("limit");
        openapiFields.add("page");
        openapiFields.add("sort");
        openapiFields.add("graphControl");
        openapiFields.add("renderDiscoveredModel");
        openapiFields.add("computeAttributeCounts");
        openapiFields.add("computeNumericAttributeRanges");
        openapiFields.add("computeCaseCounts");
        openapiFields.add("bpmnOptions");

        // a set of required properties/fields (JSON key names)
        openapiRequiredFields = new HashSet<String>();
        openapiRequiredFields.add("logId");
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to MiningRequest
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // A null object is rejected outright and the message lists the required names, since logId
        // is required.
        if (jsonObj == null) {
            if (!MiningRequest.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in MiningRequest is not found in the empty JSON string", MiningRequest.openapiRequiredFields.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : MiningRequest.openapiRequiredFields) {
            // get returns Java null only for a missing key. A key holding JSON null returns
            // JsonNull and passes this presence check.
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // For optional scalar keys, a missing key or JSON null passes, and anything else must be a
        // primitive. An array or object value such as "type": ["request"] is rejected here before
        // the enum lookup.
        if (jsonObj.get("type") != null && !jsonObj.get("type").isJsonNull() && !jsonObj.get("type").isJsonPrimitive()) {
            throw new IllegalArgumentException(String
                    .format("Expected the field `type` to be a primitive type in the JSON string but got `%s`", jsonObj.get("type").toString()));
        }
        // An explicit JSON null for type is accepted, as for the other optional fields.
        if (jsonObj.get("type") != null && !jsonObj.get("type").isJsonNull()) {
            // validate the enum value of `type`
            try {
                // The lookup result is discarded; only the exception matters. It is rethrown with
                // a shorter "Unexpected value" message that does not name the field.
                TypeEnum.fromValue(jsonObj.get("type").getAsString());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonObj.get("type").getAsString()));
            }
        }
        // No null guard is needed here because the presence loop has already run. An explicit
        // "logId": null passes that loop, since get returns JsonNull, but fails here because
        // JsonNull is not a primitive; a numeric or boolean logId is a primitive and passes.
        if (!jsonObj.get("logId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `logId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("logId").toString()));
        }
        // Applies the same missing-or-null-or-primitive rule as type, here to the optional model
        // and working-plan IDs.
        if (jsonObj.get("modelId") != null && !jsonObj.get("modelId").isJsonNull() && !jsonObj.get("modelId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String
                    .format("Expected the field `modelId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("modelId").toString()));
        }
        if (jsonObj.get("workingPlanId") != null && !jsonObj.get("workingPlanId").isJsonNull() && !jsonObj.get("workingPlanId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String
                    .format("Expected the field `workingPlanId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("workingPlanId").toString()));
        }
        // A missing or null sequence skips element checks. Otherwise each element goes to
        // TraceFilter.validateJsonObject as an object, and getAsJsonObject throws
        // IllegalStateException for an element that is not an object, such as a bare string.
        if (jsonObj.get("traceFilterSequence") != null && !jsonObj.get("traceFilterSequence").isJsonNull()) {
            JsonArray jsonArraytraceFilterSequence = jsonObj.getAsJsonArray("traceFilterSequence");
            if (jsonArraytraceFilterSequence != null) {
                // ensure the json data is an array
                if (!jsonObj.get("traceFilterSequence").isJsonArray()) {
                    throw new IllegalArgumentException(String.format("Expected the field `traceFilterSequence` to be an array in the JSON string but got `%s`", jsonObj.get("traceFilterSequence").toString()));
                }

                // validate the optional field `traceFilterSequence` (array)
                for (int i = 0; i < jsonArraytraceFilterSequence.size(); i++) {
                    TraceFilter.validateJsonObject(jsonArraytraceFilterSequence.get(i).getAsJsonObject());
                }
            }
        }
        // Each nested filter object is checked by its own class only when present and not JSON
        // null, so errors inside it come from that class's validation.
        if (jsonObj.get("hideActivityFilter") != null && !jsonObj.get("hideActivityFilter").isJsonNull()) {
            HideActivityFilter.validateJsonObject(jsonObj.getAsJsonObject("hideActivityFilter"));
        }
        if (jsonObj.get("eventTimespanFilter") != null && !jsonObj.get("eventTimespanFilter").isJsonNull()) {
            EventTimespanFilter.validateJsonObject(jsonObj.getAsJsonObject("eventTimespanFilter"));
        }
        if (jsonObj.get("eventDurationFilter") != null && !jsonObj.get("eventDurationFilter").isJsonNull()) {
            EventDurationFilter.validateJsonObject(jsonObj.getAsJsonObject("eventDurationFilter"));
        }
        if (jsonObj.get("followerDurationFilter") != null && !jsonObj.get("followerDurationFilter").isJsonNull()) {
            FollowerDurationFilter.validateJsonObject(jsonObj.getAsJsonObject("followerDurationFilter"));
        }
        // ensure the field activityExclusionFilter can be parsed to an array
        if (jsonObj.get("activityExclusionFilter") != null && !jsonObj.get("activityExclusionFilter").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `activityExclusionFilter` to be an array in the JSON string but got `%s`", jsonObj.get("activityExclusionFilter").toString()));
        }
        if (jsonObj.get("logName") != null && !jsonObj.get("logName").isJsonNull() && !jsonObj.get("logName").isJsonPrimitive()) {
            throw new IllegalArgumentException(String
                    .format("Expected the field `logName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("logName").toString()));
        }
        // ensure the field onlyColumns can be parsed to an array
        if (jsonObj.get("onlyColumns") != null && !jsonObj.get("onlyColumns").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `onlyColumns` to be an array in the JSON string but got `%s`", jsonObj.get("onlyColumns").toString()));
        }
        if (jsonObj.get("timestampFormatter") != null && !jsonObj.get("timestampFormatter").isJsonNull() && !jsonObj.get("timestampFormatter").isJsonPrimitive()) {
            throw new IllegalArgumentException(String
                    .format("Expected the field `timestampFormatter` to be a primitive type in the JSON string but got `%s`", jsonObj.get("timestampFormatter").toString()));
        }
        if (jsonObj.get("sort") != null && !jsonObj.get("sort").isJsonNull() && !jsonObj.get("sort").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `sort` to be a primitive type in the JSON string but got `%s`", jsonObj.get("sort").toString()));
        }
        // As with type, an explicit JSON null for sort is accepted.
        if (jsonObj.get("sort") != null && !jsonObj.get("sort").isJsonNull()) {
            // validate the enum value of `sort`
            try {
                // Matching is exact, so "-Cases" fails here while "-cases" passes as _CASES.
                SortEnum.fromValue(jsonObj.get("sort").getAsString());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonObj.get("sort").getAsString()));
            }
        }
        if (jsonObj.get("graphControl") != null && !jsonObj.get("graphControl").isJsonNull()) {
            GraphOptions.validateJsonObject(jsonObj.getAsJsonObject("graphControl"));
        }
        if (jsonObj.get("bpmnOptions") != null && !jsonObj.get("bpmnOptions").isJsonNull()) {
            BpmnOptions.validateJsonObject(jsonObj.getAsJsonObject("bpmnOptions"));
        }
    }

    /**
     * Gson factory that wraps the reflective binding of MiningRequest with validation and the
     * handling of extra keys. It takes effect only in a Gson instance it has been registered with.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the requested type, so Gson
            // goes on to its other factories.
            if (!MiningRequest.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'MiningRequest' and its subtypes
            }
            // The tree adapter reads the raw input into a JsonObject and writes the finished tree,
            // so extras can be collected or added around the reflective step.
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory and returns the next adapter Gson has for
            // MiningRequest, rather than this factory's own wrapper. The wrapper calls it for the
            // plain field binding in both directions.
            final TypeAdapter<MiningRequest> thisAdapter
                    = (TypeAdapter<MiningRequest>) gson.getDelegateAdapter(this, TypeToken.get(MiningRequest.class));

            // The wrapper is made null-safe, so JSON null reads as a null MiningRequest and a null
            // value writes JSON null, without reaching read or write.
            return (TypeAdapter<T>) new TypeAdapter<MiningRequest>() {
                @Override
                public void write(JsonWriter out, MiningRequest value) throws IOException {
                    // Serializes the declared fields through the delegate, which would also emit
                    // the map under the key additionalProperties. That key is removed so the
                    // entries can be flattened into the top level instead.
                    JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                    obj.remove("additionalProperties");
                    // serialize additional properties
                    if (value.getAdditionalProperties() != null) {
                        // Entries come out in HashMap iteration order, so the order of extra keys
                        // in the output is not fixed.
                        for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
                            // Scalar extras become JSON primitives by type: string, number,
                            // boolean or character. Any other value, such as a list or a map, goes
                            // through gson.toJsonTree, and a null value becomes JSON null. A key
                            // matching a declared field overwrites that member, since JsonObject
                            // keeps one member per name.
                            if (entry.getValue() instanceof String) {
                                obj.addProperty(entry.getKey(), (String) entry.getValue());
                            } else if (entry.getValue() instanceof Number) {
                                obj.addProperty(entry.getKey(), (Number) entry.getValue());
                            } else if (entry.getValue() instanceof Boolean) {
                                obj.addProperty(entry.getKey(), (Boolean) entry.getValue());
                            } else if (entry.getValue() instanceof Character) {
                                obj.addProperty(entry.getKey(), (Character) entry.getValue());
                            } else {
                                obj.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
                            }
                        }
                    }
                    // Writes the finished tree to the output in one step.
                    elementAdapter.write(out, obj);
                }

                @Override
                public MiningRequest read(JsonReader in) throws IOException {
                    // Reads the whole input as a tree first, so it can be validated and scanned
                    // for extras before binding. Input that is not a JSON object, such as an
                    // array, makes getAsJsonObject throw IllegalStateException.
                    JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                    // Validation runs before binding, so a bad enum string or a missing logId
                    // fails with IllegalArgumentException before any instance is built.
                    validateJsonObject(jsonObj);
                    // Binds the declared keys by reflection; Gson's reflective binding skips names
                    // it does not know, and the loop below collects those names.
                    MiningRequest instance = thisAdapter.fromJsonTree(jsonObj);
                    // store additional fields in the deserialized instance
                    for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
                        // Only names outside openapiFields become extras. Example: for
                        // {"logId":"L1","tenant":"t1","retries":3}, logId is bound to the field,
                        // while tenant is stored as the string "t1" and retries as a number in
                        // additionalProperties.
                        if (!openapiFields.contains(entry.getKey())) {
                            // A JsonPrimitive holds a string, number or boolean, and each is
                            // stored as the matching Java value.
                            if (entry.getValue().isJsonPrimitive()) { // primitive type
                                if (entry.getValue().getAsJsonPrimitive().isString()) {
                                    instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                                } else if (entry.getValue().getAsJsonPrimitive().isNumber()) {
                                    instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                                } else if (entry.getValue().getAsJsonPrimitive().isBoolean()) {
                                    instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                                } else {
                                    throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
                                }
                            } else if (entry.getValue().isJsonArray()) {
                                // Arrays and objects are converted by gson into a List or a
                                // HashMap. A key holding JSON null is neither primitive nor array,
                                // so it takes the HashMap branch below.
                                instance.putAdditionalProperty(entry.getKey(), gson.fromJson(entry.getValue(), List.class));
                            } else { // JSON object
                                instance.putAdditionalProperty(entry.getKey(), gson.fromJson(entry.getValue(), HashMap.class));
                            }
                        }
                    }
                    return instance;
                }

            }.nullSafe();
        }
    }

    /**
     * Create an instance of MiningRequest given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of MiningRequest
     * @throws IllegalArgumentException if the JSON string is invalid with respect to MiningRequest
     */
    public static MiningRequest fromJson(String jsonString) throws IOException {
        // Parses with the shared Gson instance from JSON. The validation and extra-key handling
        // above apply only when that instance has CustomTypeAdapterFactory registered.
        return JSON.getGson().fromJson(jsonString, MiningRequest.class);
    }

    /**
     * Convert an instance of MiningRequest to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        // Serializes with the same shared Gson instance, so the output shape follows that
        // instance's configuration, including whether extras are flattened and whether null fields
        // appear.
        return JSON.getGson().toJson(this);
    }
}
