/*
 * Holds optional summary values for a log and converts them to and from JSON with Gson: three
 * counts, two timestamps, a nested HistogramStatistics object, four trace-duration numbers and two
 * lists of attribute entries. Each field has a fluent setter that returns this for chaining, a
 * plain setter and a getter. List fields also have an add...Item method that creates the list on
 * first use. JSON keys the class does not declare are kept in an additionalProperties map. The
 * nested type adapter factory's read validates the object, binds the declared fields through
 * Gson's delegate adapter, then copies every key missing from openapiFields into that map. Its
 * write does the reverse.
 */
package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LogStatistics {
    /**
     * Each SERIALIZED_NAME constant is the JSON key Gson uses for the field below it.
     * openapiFields repeats the same strings, so renaming a key means changing both places. If
     * only the constant changes, read still binds the field but also copies the key into
     * additionalProperties as unknown.
     */
    public static final String SERIALIZED_NAME_NUM_TRACES = "numTraces";
    @SerializedName(SERIALIZED_NAME_NUM_TRACES)
    private Integer numTraces;

    public static final String SERIALIZED_NAME_NUM_VARIANTS = "numVariants";
    @SerializedName(SERIALIZED_NAME_NUM_VARIANTS)
    private Integer numVariants;

    public static final String SERIALIZED_NAME_NUM_EVENTS = "numEvents";
    @SerializedName(SERIALIZED_NAME_NUM_EVENTS)
    private Integer numEvents;

    public static final String SERIALIZED_NAME_MIN_TIME_STAMP = "minTimeStamp";
    @SerializedName(SERIALIZED_NAME_MIN_TIME_STAMP)
    private Long minTimeStamp;

    public static final String SERIALIZED_NAME_MAX_TIME_STAMP = "maxTimeStamp";
    @SerializedName(SERIALIZED_NAME_MAX_TIME_STAMP)
    private Long maxTimeStamp;

    public static final String SERIALIZED_NAME_CONFORMANCE_STATISTICS = "conformanceStatistics";
    /**
     * When present and not JSON null, this nested object is checked by
     * HistogramStatistics.validateJsonObject before binding.
     */
    @SerializedName(SERIALIZED_NAME_CONFORMANCE_STATISTICS)
    private HistogramStatistics conformanceStatistics;

    public static final String SERIALIZED_NAME_MIN_TRACE_DURATION = "minTraceDuration";
    @SerializedName(SERIALIZED_NAME_MIN_TRACE_DURATION)
    private Double minTraceDuration;

    public static final String SERIALIZED_NAME_MAX_TRACE_DURATION = "maxTraceDuration";
    @SerializedName(SERIALIZED_NAME_MAX_TRACE_DURATION)
    private Double maxTraceDuration;

    public static final String SERIALIZED_NAME_AVG_TRACE_DURATION = "avgTraceDuration";
    @SerializedName(SERIALIZED_NAME_AVG_TRACE_DURATION)
    private Double avgTraceDuration;

    public static final String SERIALIZED_NAME_MEDIAN_TRACE_DURATION = "medianTraceDuration";
    @SerializedName(SERIALIZED_NAME_MEDIAN_TRACE_DURATION)
    private Double medianTraceDuration;

    public static final String SERIALIZED_NAME_ATTRIBUTE_COUNTS = "attributeCounts";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTE_COUNTS)
    private List<CategoricalAttributeCount> attributeCounts = null;

    public static final String SERIALIZED_NAME_NUMERIC_ATTRIBUTE_RANGES = "numericAttributeRanges";
    @SerializedName(SERIALIZED_NAME_NUMERIC_ATTRIBUTE_RANGES)
    private List<NumericAttributeCount> numericAttributeRanges = null;

    /**
     * Does the same assignment as setNumTraces but returns this, so calls can chain, e.g. new
     * LogStatistics().numTraces(10).numEvents(250) sets both fields on one instance.
     */
    public LogStatistics numTraces(Integer numTraces) {
        this.numTraces = numTraces;
        return this;
    }

    /**
     * Get numTraces
     * @return numTraces
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Integer getNumTraces() {
        return numTraces;
    }


    /**
     * A plain setter with no validation, so null or negative values are stored as given.
     */
    public void setNumTraces(Integer numTraces) {
        this.numTraces = numTraces;
    }


    public LogStatistics numVariants(Integer numVariants) {
        this.numVariants = numVariants;
        return this;
    }

    /**
     * Get numVariants
     * @return numVariants
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Integer getNumVariants() {
        return numVariants;
    }


    public void setNumVariants(Integer numVariants) {
        this.numVariants = numVariants;
    }


    public LogStatistics numEvents(Integer numEvents) {
        this.numEvents = numEvents;
        return this;
    }

    /**
     * Get numEvents
     * @return numEvents
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Integer getNumEvents() {
        return numEvents;
    }


    public void setNumEvents(Integer numEvents) {
        this.numEvents = numEvents;
    }


    public LogStatistics minTimeStamp(Long minTimeStamp) {
        this.minTimeStamp = minTimeStamp;
        return this;
    }

    /**
     * Get minTimeStamp
     * @return minTimeStamp
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Long getMinTimeStamp() {
        return minTimeStamp;
    }


    public void setMinTimeStamp(Long minTimeStamp) {
        this.minTimeStamp = minTimeStamp;
    }


    public LogStatistics maxTimeStamp(Long maxTimeStamp) {
        this.maxTimeStamp = maxTimeStamp;
        return this;
    }

    /**
     * Get maxTimeStamp
     * @return maxTimeStamp
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Long getMaxTimeStamp() {
        return maxTimeStamp;
    }


    public void setMaxTimeStamp(Long maxTimeStamp) {
        this.maxTimeStamp = maxTimeStamp;
    }


    /**
     * Stores the caller's object itself; later changes to it show up in equals, toString and
     * serialization of this instance.
     */
    public LogStatistics conformanceStatistics(HistogramStatistics conformanceStatistics) {
        this.conformanceStatistics = conformanceStatistics;
        return this;
    }

    /**
     * Get conformanceStatistics
     * @return conformanceStatistics
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public HistogramStatistics getConformanceStatistics() {
        return conformanceStatistics;
    }


    public void setConformanceStatistics(HistogramStatistics conformanceStatistics) {
        this.conformanceStatistics = conformanceStatistics;
    }


    public LogStatistics minTraceDuration(Double minTraceDuration) {
        this.minTraceDuration = minTraceDuration;
        return this;
    }

    /**
     * Get minTraceDuration
     * @return minTraceDuration
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMinTraceDuration() {
        return minTraceDuration;
    }


    public void setMinTraceDuration(Double minTraceDuration) {
        this.minTraceDuration = minTraceDuration;
    }


    public LogStatistics maxTraceDuration(Double maxTraceDuration) {
        this.maxTraceDuration = maxTraceDuration;
        return this;
    }

    /**
     * Get maxTraceDuration
     * @return maxTraceDuration
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMaxTraceDuration() {
        return maxTraceDuration;
    }


    public void setMaxTraceDuration(Double maxTraceDuration) {
        this.maxTraceDuration = maxTraceDuration;
    }


    public LogStatistics avgTraceDuration(Double avgTraceDuration) {
        this.avgTraceDuration = avgTraceDuration;
        return this;
    }

    /**
     * Get avgTraceDuration
     * @return avgTraceDuration
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getAvgTraceDuration() {
        return avgTraceDuration;
    }


    public void setAvgTraceDuration(Double avgTraceDuration) {
        this.avgTraceDuration = avgTraceDuration;
    }


    public LogStatistics medianTraceDuration(Double medianTraceDuration) {
        this.medianTraceDuration = medianTraceDuration;
        return this;
    }

    /**
     * Get medianTraceDuration
     * @return medianTraceDuration
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMedianTraceDuration() {
        return medianTraceDuration;
    }


    public void setMedianTraceDuration(Double medianTraceDuration) {
        this.medianTraceDuration = medianTraceDuration;
    }


    public LogStatistics attributeCounts(List<CategoricalAttributeCount> attributeCounts) {
        this.attributeCounts = attributeCounts;
        return this;
    }

    /**
     * Creates an ArrayList on the first call when no list exists. Otherwise it adds into whatever
     * list was passed to attributeCounts(...) or setAttributeCounts, so that list must accept add.
     */
    public LogStatistics addAttributeCountsItem(CategoricalAttributeCount attributeCountsItem) {
        if (this.attributeCounts == null) {
            this.attributeCounts = new ArrayList<>();
        }
        this.attributeCounts.add(attributeCountsItem);
        return this;
    }

    /**
     * Get attributeCounts
     * @return attributeCounts
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public List<CategoricalAttributeCount> getAttributeCounts() {
        // Returns the stored list itself, not a copy, so edits made through it change this
        // object's equality, hash and JSON output.
        return attributeCounts;
    }


    public void setAttributeCounts(List<CategoricalAttributeCount> attributeCounts) {
        this.attributeCounts = attributeCounts;
    }


    public LogStatistics numericAttributeRanges(List<NumericAttributeCount> numericAttributeRanges) {
        this.numericAttributeRanges = numericAttributeRanges;
        return this;
    }

    /**
     * Same lazy creation as addAttributeCountsItem: the first call on a null field makes a new
     * ArrayList, and later calls append to the existing list.
     */
    public LogStatistics addNumericAttributeRangesItem(NumericAttributeCount numericAttributeRangesItem) {
        if (this.numericAttributeRanges == null) {
            this.numericAttributeRanges = new ArrayList<>();
        }
        this.numericAttributeRanges.add(numericAttributeRangesItem);
        return this;
    }

    /**
     * Get numericAttributeRanges
     * @return numericAttributeRanges
    **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public List<NumericAttributeCount> getNumericAttributeRanges() {
        return numericAttributeRanges;
    }


    public void setNumericAttributeRanges(List<NumericAttributeCount> numericAttributeRanges) {
        this.numericAttributeRanges = numericAttributeRanges;
    }


    
    private Map<String, Object> additionalProperties;

    /**
     * Backed by a HashMap, so putting an existing key replaces the earlier value; the map is
     * created lazily on the first call.
     */
    public LogStatistics putAdditionalProperty(String key, Object value) {
        if (this.additionalProperties == null) {
            this.additionalProperties = new HashMap<String, Object>();
        }
        this.additionalProperties.put(key, value);
        return this;
    }

    
    /**
     * Returns null when nothing was ever put, which is why write checks for null before iterating.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Returns null both when the map does not exist and when the key is absent or mapped to null,
     * so callers cannot tell these cases apart.
     */
    public Object getAdditionalProperty(String key) {
        if (this.additionalProperties == null) {
            return null;
        }
        return this.additionalProperties.get(key);
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // LogStatistics. Lists compare element by element in order. A null additionalProperties
        // map is not equal to an empty one.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LogStatistics logStatistics = (LogStatistics) o;
        return Objects.equals(this.numTraces, logStatistics.numTraces) &&
                Objects.equals(this.numVariants, logStatistics.numVariants) &&
                Objects.equals(this.numEvents, logStatistics.numEvents) &&
                Objects.equals(this.minTimeStamp, logStatistics.minTimeStamp) &&
                Objects.equals(this.maxTimeStamp, logStatistics.maxTimeStamp) &&
                Objects.equals(this.conformanceStatistics, logStatistics.conformanceStatistics) &&
                Objects.equals(this.minTraceDuration, logStatistics.minTraceDuration) &&
                Objects.equals(this.maxTraceDuration, logStatistics.maxTraceDuration) &&
                Objects.equals(this.avgTraceDuration, logStatistics.avgTraceDuration) &&
                Objects.equals(this.medianTraceDuration, logStatistics.medianTraceDuration) &&
                Objects.equals(this.attributeCounts, logStatistics.attributeCounts) &&
                Objects.equals(this.numericAttributeRanges, logStatistics.numericAttributeRanges)&&
                Objects.equals(this.additionalProperties, logStatistics.additionalProperties);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen values equals compares, so equal objects hash equally. All of
        // them are mutable, so changing an instance after putting it in a hash-based collection
        // can make it unfindable.
        return Objects.hash(numTraces, numVariants, numEvents, minTimeStamp, maxTimeStamp, conformanceStatistics, minTraceDuration, maxTraceDuration, avgTraceDuration, medianTraceDuration, attributeCounts, numericAttributeRanges, additionalProperties);
    }

    @Override
    public String toString() {
        // Nested values go through toIndentedString, so a multi-line toString from a nested object
        // stays indented under its field label.
        StringBuilder sb = new StringBuilder();
        sb.append("class LogStatistics {\n");
        sb.append("    numTraces: ").append(toIndentedString(numTraces)).append("\n");
        sb.append("    numVariants: ").append(toIndentedString(numVariants)).append("\n");
        sb.append("    numEvents: ").append(toIndentedString(numEvents)).append("\n");
        sb.append("    minTimeStamp: ").append(toIndentedString(minTimeStamp)).append("\n");
        sb.append("    maxTimeStamp: ").append(toIndentedString(maxTimeStamp)).append("\n");
        sb.append("    conformanceStatistics: ").append(toIndentedString(conformanceStatistics)).append("\n");
        sb.append("    minTraceDuration: ").append(toIndentedString(minTraceDuration)).append("\n");
        sb.append("    maxTraceDuration: ").append(toIndentedString(maxTraceDuration)).append("\n");
        sb.append("    avgTraceDuration: ").append(toIndentedString(avgTraceDuration)).append("\n");
        sb.append("    medianTraceDuration: ").append(toIndentedString(medianTraceDuration)).append("\n");
        sb.append("    attributeCounts: ").append(toIndentedString(attributeCounts)).append("\n");
        sb.append("    numericAttributeRanges: ").append(toIndentedString(numericAttributeRanges)).append("\n");
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints null values as the text null instead of failing on the toString call.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Read uses openapiFields to decide which keys are unknown, and validateJsonObject uses
     * openapiRequiredFields. Both are public, mutable static sets, so changes anywhere affect
     * every later read.
     */
    public static HashSet<String> openapiFields;
    public static HashSet<String> openapiRequiredFields;

    static {
        // a set of all properties/fields (JSON key names)
        openapiFields = new HashSet<String>();
        // These must match the SERIALIZED_NAME constants exactly; a key missing here would be
        // bound to its field and also copied into additionalProperties.
        openapiFields.add("numTraces");
        openapiFields.add("numVariants");
        openapiFields.add("numEvents");
        openapiFields.add("minTimeStamp");
        openapiFields.add("maxTimeStamp");
        openapiFields.add("conformanceStatistics");
        openapiFields.add("minTraceDuration");
        openapiFields.add("maxTraceDuration");
        openapiFields.add("avgTraceDuration");
        openapiFields.add("medianTraceDuration");
        openapiFields.add("attributeCounts");
        openapiFields.add("numericAttributeRanges");

        // a set of required properties/fields (JSON key names)
        openapiRequiredFields = new HashSet<String>();
    }

    /**
     * Validates the JSON object and throws an exception if issues found
     *
     * @param jsonObj JSON object
     * @throws IllegalArgumentException if the JSON object is invalid with respect to LogStatistics
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // The required set is filled with nothing in the static block, so this branch throws only
        // if a key is added to openapiRequiredFields.
        if (jsonObj == null) {
            if (!LogStatistics.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in LogStatistics is not found in the empty JSON string", LogStatistics.openapiRequiredFields.toString()));
            }
        }

        // validate the optional field `conformanceStatistics`
        if (jsonObj.get("conformanceStatistics") != null && !jsonObj.get("conformanceStatistics").isJsonNull()) {
            HistogramStatistics.validateJsonObject(jsonObj.getAsJsonObject("conformanceStatistics"));
        }
        // An empty array passes, since the loop below runs zero times; the scalar fields get no
        // checks here and are left to Gson's binding.
        if (jsonObj.get("attributeCounts") != null && !jsonObj.get("attributeCounts").isJsonNull()) {
            JsonArray jsonArrayattributeCounts = jsonObj.getAsJsonArray("attributeCounts");
            if (jsonArrayattributeCounts != null) {
                // ensure the json data is an array
                if (!jsonObj.get("attributeCounts").isJsonArray()) {
                    throw new IllegalArgumentException(String.format("Expected the field `attributeCounts` to be an array in the JSON string but got `%s`", jsonObj.get("attributeCounts").toString()));
                }

                // validate the optional field `attributeCounts` (array)
                for (int i = 0; i < jsonArrayattributeCounts.size(); i++) {
                    // Each element is taken with getAsJsonObject, so every entry must be a JSON
                    // object, which CategoricalAttributeCount.validateJsonObject then checks.
                    CategoricalAttributeCount.validateJsonObject(jsonArrayattributeCounts.get(i).getAsJsonObject());
                }
            }
        }
        // Follows the same steps as attributeCounts, but each element goes to
        // NumericAttributeCount.validateJsonObject.
        if (jsonObj.get("numericAttributeRanges") != null && !jsonObj.get("numericAttributeRanges").isJsonNull()) {
            JsonArray jsonArraynumericAttributeRanges = jsonObj.getAsJsonArray("numericAttributeRanges");
            if (jsonArraynumericAttributeRanges != null) {
                // ensure the json data is an array
                if (!jsonObj.get("numericAttributeRanges").isJsonArray()) {
                    throw new IllegalArgumentException(String.format("Expected the field `numericAttributeRanges` to be an array in the JSON string but got `%s`", jsonObj.get("numericAttributeRanges").toString()));
                }

                // validate the optional field `numericAttributeRanges` (array)
                for (int i = 0; i < jsonArraynumericAttributeRanges.size(); i++) {
                    NumericAttributeCount.validateJsonObject(jsonArraynumericAttributeRanges.get(i).getAsJsonObject());
                }
            }
        }
    }

    /**
     * Gson asks every registered factory for an adapter. This one answers only for LogStatistics
     * and its subclasses, through the isAssignableFrom check, and returns null for any other type
     * so Gson moves on to the next factory.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
           if (!LogStatistics.class.isAssignableFrom(type.getRawType())) {
               return null; // this class only serializes 'LogStatistics' and its subtypes
           }
           // elementAdapter converts between the token stream and a JsonElement tree. thisAdapter
           // comes from getDelegateAdapter, which skips this factory, so binding the declared
           // fields does not recurse back into this adapter.
           final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
           final TypeAdapter<LogStatistics> thisAdapter
                            = gson.getDelegateAdapter(this, TypeToken.get(LogStatistics.class));

           // The unchecked cast holds because only LogStatistics types reach this point. The
           // nullSafe wrapper writes JSON null for a null value and returns null for JSON null, so
           // write and read never see null.
           return (TypeAdapter<T>) new TypeAdapter<LogStatistics>() {
               @Override
               public void write(JsonWriter out, LogStatistics value) throws IOException {
                   // Builds the declared fields as a tree first, so the map's field can be removed
                   // and its entries added as top-level keys before anything is written.
                   JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                   obj.remove("additionalProperties");
                   // serialize additional properties
                   if (value.getAdditionalProperties() != null) {
                       for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
                           // Strings, numbers, booleans and characters become JSON primitives
                           // directly; any other value goes through gson.toJsonTree with the full
                           // Gson instance. Adding a key that matches a declared field replaces
                           // that field's value in the output.
                           if (entry.getValue() instanceof String)
                               obj.addProperty(entry.getKey(), (String) entry.getValue());
                           else if (entry.getValue() instanceof Number)
                               obj.addProperty(entry.getKey(), (Number) entry.getValue());
                           else if (entry.getValue() instanceof Boolean)
                               obj.addProperty(entry.getKey(), (Boolean) entry.getValue());
                           else if (entry.getValue() instanceof Character)
                               obj.addProperty(entry.getKey(), (Character) entry.getValue());
                           else {
                               obj.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
                           }
                       }
                   }
                   // Only now is anything written to the stream, after the tree is complete.
                   elementAdapter.write(out, obj);
               }

               @Override
               public LogStatistics read(JsonReader in) throws IOException {
                   // Reads the whole object into a tree first so it can be validated and scanned
                   // for unknown keys. A top-level value that is not a JSON object makes
                   // getAsJsonObject throw here.
                   JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                   // Validation runs before binding, so nested object and array rules are checked
                   // before any instance is created.
                   validateJsonObject(jsonObj);
                   // store additional fields in the deserialized instance
                   LogStatistics instance = thisAdapter.fromJsonTree(jsonObj);
                   for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
                       if (!openapiFields.contains(entry.getKey())) {
                           if (entry.getValue().isJsonPrimitive()) { // primitive type
                               // String, number and boolean primitives are stored as Java String,
                               // Number and Boolean values; any other primitive kind reaches the
                               // throw below.
                               if (entry.getValue().getAsJsonPrimitive().isString())
                                   instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                               else if (entry.getValue().getAsJsonPrimitive().isNumber())
                                   instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                               else if (entry.getValue().getAsJsonPrimitive().isBoolean())
                                   instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                               else
                                   throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
                           } else if (entry.getValue().isJsonArray()) {
                               // An unknown array becomes a List using Gson's default mapping for
                               // its elements.
                               instance.putAdditionalProperty(entry.getKey(), gson.fromJson(entry.getValue(), List.class));
                           } else { // JSON object
                               // Any other element, including a JSON object or a JSON null, ends
                               // up in this branch and is converted with HashMap as the target
                               // type.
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
     * Create an instance of LogStatistics given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of LogStatistics
     * @throws IOException if the JSON string is invalid with respect to LogStatistics
     */
    public static LogStatistics fromJson(String jsonString) throws IOException {
        // Uses the Gson instance from JSON.getGson(), so whether validation and the
        // additionalProperties handling run depends on that instance using the factory above.
        return JSON.getGson().fromJson(jsonString, LogStatistics.class);
    }

    /**
     * Convert an instance of LogStatistics to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        // Serializes through the same shared Gson instance, so the output shape follows whatever
        // adapters that instance has for LogStatistics.
        return JSON.getGson().toJson(this);
    }
}
