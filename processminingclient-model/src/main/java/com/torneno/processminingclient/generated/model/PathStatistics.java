/*
 * Holds a set of nullable summary numbers (two Long counts and six Double values) plus a list of
 * BpmnPathStatistics entries, and converts it to and from JSON with Gson. Values are set through
 * chainable methods that return this or through plain setters, and JSON keys outside the declared
 * set are kept in a lazily created map of additional properties. When reading, the nested adapter
 * parses the tree, checks it with validateJsonObject, fills the declared fields through Gson's
 * delegate adapter and then copies unknown keys into that map. Writing reverses this and flattens
 * the map into the top-level object. The static openapiFields set is the list of known keys that
 * reading depends on.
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

public class PathStatistics {

    /**
     * Each constant is the JSON key for the field below it. The same literals are repeated in
     * openapiFields and in validateJsonObject, so renaming a key means changing all three places.
     */
    public static final String SERIALIZED_NAME_MAX_OCCURRENCE_COUNT = "maxOccurrenceCount";
    @SerializedName(SERIALIZED_NAME_MAX_OCCURRENCE_COUNT)
    private Long maxOccurrenceCount;

    public static final String SERIALIZED_NAME_MIN_OCCURRENCE_COUNT = "minOccurrenceCount";
    @SerializedName(SERIALIZED_NAME_MIN_OCCURRENCE_COUNT)
    private Long minOccurrenceCount;

    public static final String SERIALIZED_NAME_MAX_AVG_DURATION = "maxAvgDuration";
    @SerializedName(SERIALIZED_NAME_MAX_AVG_DURATION)
    private Double maxAvgDuration;

    public static final String SERIALIZED_NAME_MIN_AVG_DURATION = "minAvgDuration";
    @SerializedName(SERIALIZED_NAME_MIN_AVG_DURATION)
    private Double minAvgDuration;

    public static final String SERIALIZED_NAME_MAX_MAX_DURATION = "maxMaxDuration";
    @SerializedName(SERIALIZED_NAME_MAX_MAX_DURATION)
    private Double maxMaxDuration;

    public static final String SERIALIZED_NAME_MIN_MAX_DURATION = "minMaxDuration";
    @SerializedName(SERIALIZED_NAME_MIN_MAX_DURATION)
    private Double minMaxDuration;

    public static final String SERIALIZED_NAME_MAX_MIN_DURATION = "maxMinDuration";
    @SerializedName(SERIALIZED_NAME_MAX_MIN_DURATION)
    private Double maxMinDuration;

    public static final String SERIALIZED_NAME_MIN_MIN_DURATION = "minMinDuration";
    @SerializedName(SERIALIZED_NAME_MIN_MIN_DURATION)
    private Double minMinDuration;

    public static final String SERIALIZED_NAME_PATH_STATISTICS = "pathStatistics";
    /**
     * Stays null rather than empty until a list is set or an item is added, so an absent key and
     * an empty array remain distinguishable after reading.
     */
    @SerializedName(SERIALIZED_NAME_PATH_STATISTICS)
    private List<BpmnPathStatistics> pathStatistics = null;

    /**
     * Chainable form of the setter: it stores the value and returns this, so calls can be strung
     * together, e.g. new PathStatistics().maxOccurrenceCount(5L).minOccurrenceCount(1L).
     */
    public PathStatistics maxOccurrenceCount(Long maxOccurrenceCount) {
        this.maxOccurrenceCount = maxOccurrenceCount;
        return this;
    }

     /**
     * Get maxOccurrenceCount
     * @return maxOccurrenceCount
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Long getMaxOccurrenceCount() {
        return maxOccurrenceCount;
    }


    public void setMaxOccurrenceCount(Long maxOccurrenceCount) {
        this.maxOccurrenceCount = maxOccurrenceCount;
    }


    public PathStatistics minOccurrenceCount(Long minOccurrenceCount) {
        this.minOccurrenceCount = minOccurrenceCount;
        return this;
    }

     /**
     * Get minOccurrenceCount
     * @return minOccurrenceCount
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Long getMinOccurrenceCount() {
        return minOccurrenceCount;
    }


    public void setMinOccurrenceCount(Long minOccurrenceCount) {
        this.minOccurrenceCount = minOccurrenceCount;
    }


    public PathStatistics maxAvgDuration(Double maxAvgDuration) {
        this.maxAvgDuration = maxAvgDuration;
        return this;
    }

     /**
     * Get maxAvgDuration
     * @return maxAvgDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMaxAvgDuration() {
        return maxAvgDuration;
    }


    public void setMaxAvgDuration(Double maxAvgDuration) {
        this.maxAvgDuration = maxAvgDuration;
    }


    public PathStatistics minAvgDuration(Double minAvgDuration) {
        this.minAvgDuration = minAvgDuration;
        return this;
    }

     /**
     * Get minAvgDuration
     * @return minAvgDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMinAvgDuration() {
        return minAvgDuration;
    }


    public void setMinAvgDuration(Double minAvgDuration) {
        this.minAvgDuration = minAvgDuration;
    }


    public PathStatistics maxMaxDuration(Double maxMaxDuration) {
        this.maxMaxDuration = maxMaxDuration;
        return this;
    }

     /**
     * Get maxMaxDuration
     * @return maxMaxDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMaxMaxDuration() {
        return maxMaxDuration;
    }


    public void setMaxMaxDuration(Double maxMaxDuration) {
        this.maxMaxDuration = maxMaxDuration;
    }


    public PathStatistics minMaxDuration(Double minMaxDuration) {
        this.minMaxDuration = minMaxDuration;
        return this;
    }

     /**
     * Get minMaxDuration
     * @return minMaxDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMinMaxDuration() {
        return minMaxDuration;
    }


    public void setMinMaxDuration(Double minMaxDuration) {
        this.minMaxDuration = minMaxDuration;
    }


    public PathStatistics maxMinDuration(Double maxMinDuration) {
        this.maxMinDuration = maxMinDuration;
        return this;
    }

     /**
     * Get maxMinDuration
     * @return maxMinDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMaxMinDuration() {
        return maxMinDuration;
    }


    public void setMaxMinDuration(Double maxMinDuration) {
        this.maxMinDuration = maxMinDuration;
    }


    public PathStatistics minMinDuration(Double minMinDuration) {
        this.minMinDuration = minMinDuration;
        return this;
    }

     /**
     * Get minMinDuration
     * @return minMinDuration
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public Double getMinMinDuration() {
        return minMinDuration;
    }


    public void setMinMinDuration(Double minMinDuration) {
        this.minMinDuration = minMinDuration;
    }


    /**
     * Stores the caller's list by reference, so later addPathStatisticsItem calls add to that same
     * list object.
     */
    public PathStatistics pathStatistics(List<BpmnPathStatistics> pathStatistics) {
        this.pathStatistics = pathStatistics;
        return this;
    }

    public PathStatistics addPathStatisticsItem(BpmnPathStatistics pathStatisticsItem) {
        // Creates the list on first use, so adding to a fresh instance works without calling
        // pathStatistics(...) first.
        if (this.pathStatistics == null) {
            this.pathStatistics = new ArrayList<>();
        }
        this.pathStatistics.add(pathStatisticsItem);
        return this;
    }

     /**
     * Get pathStatistics
     * @return pathStatistics
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    public List<BpmnPathStatistics> getPathStatistics() {
        return pathStatistics;
    }


    public void setPathStatistics(List<BpmnPathStatistics> pathStatistics) {
        this.pathStatistics = pathStatistics;
    }

    /**
    * A container for additional, undeclared properties.
    */
    private Map<String, Object> additionalProperties;

    /**
    * Set the additional (undeclared) property with the specified name and value.
    * If the property does not already exist, create it otherwise replace it.
    * @param key name of the property
    * @param value value of the property
    * @return self reference
    */
    public PathStatistics putAdditionalProperty(String key, Object value) {
        // The map is created lazily, so an instance that never receives an extra key keeps a null
        // map. The adapter's write step then has nothing to flatten.
        if (this.additionalProperties == null) {
            this.additionalProperties = new HashMap<String, Object>();
        }
        this.additionalProperties.put(key, value);
        return this;
    }

    /**
    * Return the additional (undeclared) property.
    * @return a map of objects
    */
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map or null, not a copy, so callers must handle null and any change
        // they make affects later serialization.
        return additionalProperties;
    }

    /**
    * Return the additional (undeclared) property with the specified name.
    * @param key name of the property
    * @return an object
    */
    public Object getAdditionalProperty(String key) {
        // Guards the lazily created map: a lookup before any put returns null instead of failing,
        // the same result as a missing key.
        if (this.additionalProperties == null) {
            return null;
        }
        return this.additionalProperties.get(key);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain PathStatistics, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PathStatistics pathStatistics = (PathStatistics) o;
        // Compares every declared field plus the additional-properties map. A null map and an
        // empty map are not equal, so an instance never given extras differs from one whose map
        // was created and left empty.
        return Objects.equals(this.maxOccurrenceCount, pathStatistics.maxOccurrenceCount) &&
                Objects.equals(this.minOccurrenceCount, pathStatistics.minOccurrenceCount) &&
                Objects.equals(this.maxAvgDuration, pathStatistics.maxAvgDuration) &&
                Objects.equals(this.minAvgDuration, pathStatistics.minAvgDuration) &&
                Objects.equals(this.maxMaxDuration, pathStatistics.maxMaxDuration) &&
                Objects.equals(this.minMaxDuration, pathStatistics.minMaxDuration) &&
                Objects.equals(this.maxMinDuration, pathStatistics.maxMinDuration) &&
                Objects.equals(this.minMinDuration, pathStatistics.minMinDuration) &&
                Objects.equals(this.pathStatistics, pathStatistics.pathStatistics)&&
                Objects.equals(this.additionalProperties, pathStatistics.additionalProperties);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten values that equals compares, which keeps the two consistent for use
        // in hash-based collections.
        return Objects.hash(maxOccurrenceCount, minOccurrenceCount, maxAvgDuration, minAvgDuration, maxMaxDuration, minMaxDuration, maxMinDuration, minMinDuration, pathStatistics, additionalProperties);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PathStatistics {\n");
        sb.append("    maxOccurrenceCount: ").append(toIndentedString(maxOccurrenceCount)).append("\n");
        sb.append("    minOccurrenceCount: ").append(toIndentedString(minOccurrenceCount)).append("\n");
        sb.append("    maxAvgDuration: ").append(toIndentedString(maxAvgDuration)).append("\n");
        sb.append("    minAvgDuration: ").append(toIndentedString(minAvgDuration)).append("\n");
        sb.append("    maxMaxDuration: ").append(toIndentedString(maxMaxDuration)).append("\n");
        sb.append("    minMaxDuration: ").append(toIndentedString(minMaxDuration)).append("\n");
        sb.append("    maxMinDuration: ").append(toIndentedString(maxMinDuration)).append("\n");
        sb.append("    minMinDuration: ").append(toIndentedString(minMinDuration)).append("\n");
        // Nested values go through toIndentedString, so their multi-line toString output lines up
        // under this object's four-space field indent.
        sb.append("    pathStatistics: ").append(toIndentedString(pathStatistics)).append("\n");
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline so nested output indents one level deeper. For
        // example, "a\nb" becomes "a\n    b"; the first line is left alone because the caller
        // already wrote the indent before it.
        return o.toString().replace("\n", "\n    ");
    }


  /**
   * Both sets are public, mutable and static. Changing openapiFields changes which JSON keys the
   * reader treats as extras for every instance.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Lists the nine declared keys. Any other key found while reading is copied into
    // additionalProperties instead of being ignored.
    openapiFields.add("maxOccurrenceCount");
    openapiFields.add("minOccurrenceCount");
    openapiFields.add("maxAvgDuration");
    openapiFields.add("minAvgDuration");
    openapiFields.add("maxMaxDuration");
    openapiFields.add("minMaxDuration");
    openapiFields.add("maxMinDuration");
    openapiFields.add("minMinDuration");
    openapiFields.add("pathStatistics");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to PathStatistics
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // A null object raises an error only when some field is required; with the empty required
      // set this branch never throws.
      if (jsonObj == null) {
        if (!PathStatistics.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in PathStatistics is not found in the empty JSON string", PathStatistics.openapiRequiredFields.toString()));
        }
      }

      // The block runs only when the key is present and not JSON null, so a missing or null
      // pathStatistics passes validation unchanged.
      if ((jsonObj.get("pathStatistics") != null && !jsonObj.get("pathStatistics").isJsonNull())) {
        JsonArray jsonArraypathStatistics = jsonObj.getAsJsonArray("pathStatistics");
        if (jsonArraypathStatistics != null) {
          // ensure the json data is an array
          if (!jsonObj.get("pathStatistics").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `pathStatistics` to be an array in the JSON string but got `%s`", jsonObj.get("pathStatistics").toString()));
          }

          // validate the optional field `pathStatistics` (array)
          for (int i = 0; i < jsonArraypathStatistics.size(); i++) {
            // Each element is converted to a JSON object and checked by BpmnPathStatistics' own
            // validator, so nested errors surface while this object is being validated.
            BpmnPathStatistics.validateJsonObject(jsonArraypathStatistics.get(i).getAsJsonObject());
          };
        }
      }
  }

  /**
   * Registering this factory with a Gson instance makes it use the custom adapter below for
   * PathStatistics and its subtypes.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
       // next registered factory.
       if (!PathStatistics.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'PathStatistics' and its subtypes
       }
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // The delegate adapter is the one Gson would pick if this factory were skipped, usually its
       // reflection-based adapter. Using it for the plain field mapping keeps this adapter from
       // calling itself.
       final TypeAdapter<PathStatistics> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(PathStatistics.class));

       return (TypeAdapter<T>) new TypeAdapter<PathStatistics>() {
           @Override
           public void write(JsonWriter out, PathStatistics value) throws IOException {
             // The delegate serializes every field, including the map, as a nested key called
             // additionalProperties. That key is removed so its entries can be spread into the top
             // level instead.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             obj.remove("additionalProperties");
             // serialize additonal properties
             if (value.getAdditionalProperties() != null) {
               for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
                 // Strings, numbers, booleans and characters become JSON primitives; anything else
                 // is converted by gson into a tree. An entry whose key matches a declared field
                 // replaces that field's value in the output.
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
             // The finished tree is written in one step, so the output holds the declared fields
             // followed by the flattened extras.
             elementAdapter.write(out, obj);
           }

           @Override
           public PathStatistics read(JsonReader in) throws IOException {
             // Reads the whole value as a tree first, so it can be validated and scanned for
             // unknown keys before any object is built. A top-level value that is not an object
             // fails in getAsJsonObject.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation runs before the delegate builds the instance, so a malformed
             // pathStatistics entry stops reading before any PathStatistics exists.
             validateJsonObject(jsonObj);
             // store additional fields in the deserialized instance
             PathStatistics instance = thisAdapter.fromJsonTree(jsonObj);
             for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
               if (!openapiFields.contains(entry.getKey())) {
                 // String, number and boolean primitives are stored as the matching Java value.
                 // Any other primitive is rejected with an IllegalArgumentException naming the
                 // key.
                 if (entry.getValue().isJsonPrimitive()) { // primitive type
                   if (entry.getValue().getAsJsonPrimitive().isString())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                   else if (entry.getValue().getAsJsonPrimitive().isNumber())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                   else if (entry.getValue().getAsJsonPrimitive().isBoolean())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                   else
                     throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
                 } else if (entry.getValue().isJsonArray()) {
                     // Arrays become a List and other values become a HashMap through gson's
                     // default mapping, so nested content reaches the caller as generic
                     // collections rather than typed objects.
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
  * Create an instance of PathStatistics given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of PathStatistics
  * @throws IllegalArgumentException if the JSON string is invalid with respect to PathStatistics
  */
  public static PathStatistics fromJson(String jsonString) throws IOException {
    // Uses the shared Gson instance from JSON. Validation and extra-key capture happen only if
    // that instance has CustomTypeAdapterFactory registered.
    return JSON.getGson().fromJson(jsonString, PathStatistics.class);
  }

 /**
  * Convert an instance of PathStatistics to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    // Serializes through the same shared Gson instance, so whether additional properties are
    // flattened depends on that instance's registered adapters.
    return JSON.getGson().toJson(this);
  }
}
