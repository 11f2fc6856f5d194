/*
 * Holds one response payload of a process-mining service: identifiers of an event log and its
 * optional target model, log statistics, a direct-follower graph with its statistics, per-activity
 * performance figures and an optional conformance result. Fluent methods and plain setters fill
 * the same fields, and the static key sets drive both validation and the split between declared
 * keys and extra ones. CustomTypeAdapterFactory ties these together for Gson. Reading checks the
 * raw JSON against the required keys first, then binds the declared fields, then copies every
 * other key into additionalProperties. Writing does the reverse, flattening those extras back into
 * the top-level object.
 */
package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * DiscoveredModel
 */

public class DiscoveredModel {
  /**
   * Each SERIALIZED_NAME constant is the JSON key that the annotation below binds to the field;
   * the same literals are repeated in openapiFields, openapiRequiredFields and validateJsonObject,
   * so renaming a key means changing all of those places.
   */
  public static final String SERIALIZED_NAME_LOG_ID = "logId";
  @SerializedName(SERIALIZED_NAME_LOG_ID)
  private String logId;

  public static final String SERIALIZED_NAME_MODEL_ID = "modelId";
  @SerializedName(SERIALIZED_NAME_MODEL_ID)
  private String modelId;

  public static final String SERIALIZED_NAME_LOG_STATISTICS = "logStatistics";
  @SerializedName(SERIALIZED_NAME_LOG_STATISTICS)
  private LogStatistics logStatistics;

  public static final String SERIALIZED_NAME_DISCOVERED_MODEL = "discoveredModel";
  @SerializedName(SERIALIZED_NAME_DISCOVERED_MODEL)
  private DirectFollowerGraph discoveredModel;

  public static final String SERIALIZED_NAME_ACTIVITY_PERFORMANCE_STATISTICS = "activityPerformanceStatistics";
  /**
   * Starts as an empty HashMap rather than null, so putActivityPerformanceStatisticsItem works on
   * a new instance; once a caller's map replaces it, new items go into that caller's map.
   */
  @SerializedName(SERIALIZED_NAME_ACTIVITY_PERFORMANCE_STATISTICS)
  private Map<String, PerformanceStatisticsForActivity> activityPerformanceStatistics = new HashMap<>();

  public static final String SERIALIZED_NAME_DIRECT_FOLLOWER_STATISTICS = "directFollowerStatistics";
  @SerializedName(SERIALIZED_NAME_DIRECT_FOLLOWER_STATISTICS)
  private DirectFollowerStatistics directFollowerStatistics;

  public static final String SERIALIZED_NAME_CONFORMANCE_RESULT = "conformanceResult";
  @SerializedName(SERIALIZED_NAME_CONFORMANCE_RESULT)
  private ConformanceResult conformanceResult;

  /**
   * Stays null until the first putAdditionalProperty, so an instance read from JSON with no
   * unknown keys keeps null here rather than an empty map.
   */
  private Map<String, Object> additionalProperties;

  public DiscoveredModel() {
  }

  /**
   * Fluent setters assign and return this, so a caller can chain them, e.g. new
   * DiscoveredModel().logId("L1").modelId("M1"), with the same effect as calling the plain setters
   * one by one.
   */
  public DiscoveredModel logId(String logId) {
    
    this.logId = logId;
    return this;
  }

   /**
   * Unique identifier of the event log
   * @return logId
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Unique identifier of the event log")

  public String getLogId() {
    // The Nonnull annotation mirrors the schema's required flag but nothing enforces it; a fresh
    // instance returns null here until logId is assigned.
    return logId;
  }


  public void setLogId(String logId) {
    this.logId = logId;
  }


  public DiscoveredModel modelId(String modelId) {
    
    this.modelId = modelId;
    return this;
  }

   /**
   * Unique identifier of the target model connected to the event log
   * @return modelId
  **/
  @Nullable
  @ApiModelProperty(value = "Unique identifier of the target model connected to the event log")

  public String getModelId() {
    return modelId;
  }


  public void setModelId(String modelId) {
    this.modelId = modelId;
  }


  public DiscoveredModel logStatistics(LogStatistics logStatistics) {
    
    this.logStatistics = logStatistics;
    return this;
  }

   /**
   * Get logStatistics
   * @return logStatistics
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")

  public LogStatistics getLogStatistics() {
    return logStatistics;
  }


  public void setLogStatistics(LogStatistics logStatistics) {
    this.logStatistics = logStatistics;
  }


  public DiscoveredModel discoveredModel(DirectFollowerGraph discoveredModel) {
    
    this.discoveredModel = discoveredModel;
    return this;
  }

   /**
   * Get discoveredModel
   * @return discoveredModel
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")

  public DirectFollowerGraph getDiscoveredModel() {
    return discoveredModel;
  }


  public void setDiscoveredModel(DirectFollowerGraph discoveredModel) {
    this.discoveredModel = discoveredModel;
  }


  public DiscoveredModel activityPerformanceStatistics(Map<String, PerformanceStatisticsForActivity> activityPerformanceStatistics) {
    
    this.activityPerformanceStatistics = activityPerformanceStatistics;
    return this;
  }

  /**
   * Writes into whichever map the field currently holds, so a key that is already present is
   * overwritten, and it needs a non-null map to put into.
   */
  public DiscoveredModel putActivityPerformanceStatisticsItem(String key, PerformanceStatisticsForActivity activityPerformanceStatisticsItem) {
    this.activityPerformanceStatistics.put(key, activityPerformanceStatisticsItem);
    return this;
  }

   /**
   * Contains statistical values of an activitie&#x27;s duration distribution. If target durations have been upload, those will be shown here alongside the deviations from them.
   * @return activityPerformanceStatistics
  **/
  @Nonnull
  @ApiModelProperty(example = "{\"Assembly\":{\"frequency\":1023,\"caseCount\":720,\"totalDuration\":124213,\"minDuration\":0,\"maxDuration\":10000,\"avgDuration\":2000,\"median\":1500}}", required = true, value = "Contains statistical values of an activitie's duration distribution. If target durations have been upload, those will be shown here alongside the deviations from them.")

  public Map<String, PerformanceStatisticsForActivity> getActivityPerformanceStatistics() {
    // Returns the live map, not a copy; changes made through it alter this instance and therefore
    // its equals and hashCode results.
    return activityPerformanceStatistics;
  }


  public void setActivityPerformanceStatistics(Map<String, PerformanceStatisticsForActivity> activityPerformanceStatistics) {
    this.activityPerformanceStatistics = activityPerformanceStatistics;
  }


  public DiscoveredModel directFollowerStatistics(DirectFollowerStatistics directFollowerStatistics) {
    
    this.directFollowerStatistics = directFollowerStatistics;
    return this;
  }

   /**
   * Get directFollowerStatistics
   * @return directFollowerStatistics
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")

  public DirectFollowerStatistics getDirectFollowerStatistics() {
    return directFollowerStatistics;
  }


  public void setDirectFollowerStatistics(DirectFollowerStatistics directFollowerStatistics) {
    this.directFollowerStatistics = directFollowerStatistics;
  }


  public DiscoveredModel conformanceResult(ConformanceResult conformanceResult) {
    
    this.conformanceResult = conformanceResult;
    return this;
  }

   /**
   * Get conformanceResult
   * @return conformanceResult
  **/
  @Nullable
  @ApiModelProperty(value = "")

  public ConformanceResult getConformanceResult() {
    return conformanceResult;
  }


  public void setConformanceResult(ConformanceResult conformanceResult) {
    this.conformanceResult = conformanceResult;
  }

  /**
   * A container for additional, undeclared properties.
   * This is a holder for any undeclared properties as specified with
   * the 'additionalProperties' keyword in the OAS document.
   */
  public DiscoveredModel putAdditionalProperty(String key, Object value) {
    // Creates the map on demand so that instances without extras keep a null field; a repeated key
    // replaces the earlier value.
    if (this.additionalProperties == null) {
        this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(key, value);
    return this;
  }

  /**
   * Return the additional (undeclared) property.
   */
  public Map<String, Object> getAdditionalProperties() {
    // Returns the internal map itself, or null if no extra property was ever added.
    return additionalProperties;
  }

  /**
   * Return the additional (undeclared) property with the specified name.
   */
  public Object getAdditionalProperty(String key) {
    // Treats a missing map the same as a missing key, so callers get null in both cases without a
    // separate null check.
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
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain DiscoveredModel, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DiscoveredModel discoveredModel = (DiscoveredModel) o;
    // All eight fields take part, including the extras; a null extras map is not equal to an empty
    // one, so an instance that never had an extra differs from one whose extras map was created
    // and then emptied.
    return Objects.equals(this.logId, discoveredModel.logId) &&
        Objects.equals(this.modelId, discoveredModel.modelId) &&
        Objects.equals(this.logStatistics, discoveredModel.logStatistics) &&
        Objects.equals(this.discoveredModel, discoveredModel.discoveredModel) &&
        Objects.equals(this.activityPerformanceStatistics, discoveredModel.activityPerformanceStatistics) &&
        Objects.equals(this.directFollowerStatistics, discoveredModel.directFollowerStatistics) &&
        Objects.equals(this.conformanceResult, discoveredModel.conformanceResult)&&
        Objects.equals(this.additionalProperties, discoveredModel.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, keeping the two consistent; because every field
    // is mutable, changing an instance after putting it in a hash-based collection leaves it under
    // a stale hash.
    return Objects.hash(logId, modelId, logStatistics, discoveredModel, activityPerformanceStatistics, directFollowerStatistics, conformanceResult, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DiscoveredModel {\n");
    sb.append("    logId: ").append(toIndentedString(logId)).append("\n");
    sb.append("    modelId: ").append(toIndentedString(modelId)).append("\n");
    sb.append("    logStatistics: ").append(toIndentedString(logStatistics)).append("\n");
    sb.append("    discoveredModel: ").append(toIndentedString(discoveredModel)).append("\n");
    sb.append("    activityPerformanceStatistics: ").append(toIndentedString(activityPerformanceStatistics)).append("\n");
    sb.append("    directFollowerStatistics: ").append(toIndentedString(directFollowerStatistics)).append("\n");
    sb.append("    conformanceResult: ").append(toIndentedString(conformanceResult)).append("\n");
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
    // Indents every line after the first by four spaces, so a nested value printing "class X {\n
    // a: 1\n}" appears as "class X {\n      a: 1\n    }" under its label.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * openapiFields lists only declared JSON keys; the reader treats any key outside it as an extra
   * property, which is why "additionalProperties" itself is not in the set.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("logId");
    openapiFields.add("modelId");
    openapiFields.add("logStatistics");
    openapiFields.add("discoveredModel");
    openapiFields.add("activityPerformanceStatistics");
    openapiFields.add("directFollowerStatistics");
    openapiFields.add("conformanceResult");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // Five keys are required here; modelId and conformanceResult are the optional ones, matching
    // the Nullable getters.
    openapiRequiredFields.add("logId");
    openapiRequiredFields.add("logStatistics");
    openapiRequiredFields.add("discoveredModel");
    openapiRequiredFields.add("activityPerformanceStatistics");
    openapiRequiredFields.add("directFollowerStatistics");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to DiscoveredModel
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        // Since the required set is never empty, a null object always ends in
        // IllegalArgumentException at this check.
        if (!DiscoveredModel.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in DiscoveredModel is not found in the empty JSON string", DiscoveredModel.openapiRequiredFields.toString()));
        }
      }

      for (String requiredField : DiscoveredModel.openapiRequiredFields) {
        // JsonObject.get returns null only for an absent key; a key present with a JSON null value
        // yields JsonNull and passes this loop, leaving the type checks below to reject it.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // logId must be a JSON primitive, so {"logId": {"x": 1}} fails here even though the key is
        // present.
        if (!jsonObj.get("logId").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `logId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("logId").toString()));
        }
        // The optional modelId is type-checked only when it is present and not JSON null; absent
        // or null values are accepted.
        if ((jsonObj.get("modelId") != null && !jsonObj.get("modelId").isJsonNull()) && !jsonObj.get("modelId").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `modelId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("modelId").toString()));
        }
      // validate the required field `logStatistics`
      LogStatistics.validateJsonObject(jsonObj.getAsJsonObject("logStatistics"));
      // validate the required field `discoveredModel`
      DirectFollowerGraph.validateJsonObject(jsonObj.getAsJsonObject("discoveredModel"));
      // validate the required field `directFollowerStatistics`
      DirectFollowerStatistics.validateJsonObject(jsonObj.getAsJsonObject("directFollowerStatistics"));
      // validate the optional field `conformanceResult`
      if (jsonObj.get("conformanceResult") != null && !jsonObj.get("conformanceResult").isJsonNull()) {
        // The optional conformanceResult is validated only when it is present and not JSON null.
        ConformanceResult.validateJsonObject(jsonObj.getAsJsonObject("conformanceResult"));
      }
  }

 /**
  * Create an instance of DiscoveredModel given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of DiscoveredModel
  * @throws IOException if the JSON string is invalid with respect to DiscoveredModel
  */
  public static DiscoveredModel fromJson(String jsonString) throws IOException {
    // Goes through the shared Gson from JSON.getGson(), so the result depends on the adapters that
    // instance has registered.
    return JSON.getGson().fromJson(jsonString, DiscoveredModel.class);
  }

 /**
  * Convert an instance of DiscoveredModel to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the requested type, so Gson moves
       // on to its other factories.
       if (!DiscoveredModel.class.isAssignableFrom(type.getRawType())) {
           return null; // this class only serializes 'DiscoveredModel' and its subtypes
       }
       // getDelegateAdapter(this, ...) yields the adapter Gson would use without this factory,
       // which avoids this factory resolving to itself and recursing on every nested call.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       final TypeAdapter<DiscoveredModel> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(DiscoveredModel.class));

       return (TypeAdapter<T>) new TypeAdapter<DiscoveredModel>() {
           @Override
           public void write(JsonWriter out, DiscoveredModel value) throws IOException {
             // The delegate serializes declared fields and also the extras map under the key
             // "additionalProperties", which is removed next so the extras appear as top-level
             // keys instead.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             obj.remove("additionalProperties");
             // serialize additonal properties
             if (value.getAdditionalProperties() != null) {
               for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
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
             // Writes the assembled tree in one step so that the declared fields and the extras
             // form a single JSON object.
             elementAdapter.write(out, obj);
           }

           @Override
           public DiscoveredModel read(JsonReader in) throws IOException {
             JsonElement jsonElement = elementAdapter.read(in);
             // Validation runs before binding, so a payload missing a required key fails with
             // IllegalArgumentException instead of returning a partly filled instance.
             validateJsonObject(jsonElement.getAsJsonObject());
             DiscoveredModel instance = thisAdapter.fromJsonTree(jsonElement);
             // Walks every raw key again; a key not in openapiFields, e.g. "region": "EU", is
             // stored as an extra property with its Java value, here the String "EU".
             for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                if (!openapiFields.contains(entry.getKey())) {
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
                      // Arrays and objects are converted with the generic List and HashMap types,
                      // so nested extras come back as plain collections, not model classes.
                      instance.putAdditionalProperty(entry.getKey(), gson.fromJson(entry.getValue(), List.class));
                  } else { // JSON object
                      instance.putAdditionalProperty(entry.getKey(), gson.fromJson(entry.getValue(), HashMap.class));
                  }
                }
              }
             // Wrapping with nullSafe lets a JSON null read as a null reference and a null
             // instance write as JSON null, with no validation on either path.
             return instance;
           }

       }.nullSafe();
    }
  }

}
