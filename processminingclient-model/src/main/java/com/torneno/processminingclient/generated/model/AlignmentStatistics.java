/*
 * Holds the alignment statistics of one variant: five required move counts and a required
 * conformance value, plus any extra JSON keys the schema does not declare. The nested
 * CustomTypeAdapterFactory, once registered with a Gson instance, handles the JSON conversion. On
 * read it runs validateJsonObject to check the required keys, fills the declared fields
 * reflectively, and copies every key outside openapiFields into additionalProperties. On write it
 * flattens additionalProperties back into top-level keys. The static sets openapiFields and
 * openapiRequiredFields are shared by validation and reading, so adding a property means updating
 * both sets as well as the field.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Statistics about the alignment of the trace representing the variant and the target model connected to the event log
 */
@ApiModel(description = "Statistics about the alignment of the trace representing the variant and the target model connected to the event log")

public class AlignmentStatistics {
  public static final String SERIALIZED_NAME_NUM_SYNC_MOVES = "numSyncMoves";
  @SerializedName(SERIALIZED_NAME_NUM_SYNC_MOVES)
  private Integer numSyncMoves;

  public static final String SERIALIZED_NAME_NUM_APPROVED_MOVES = "numApprovedMoves";
  @SerializedName(SERIALIZED_NAME_NUM_APPROVED_MOVES)
  private Integer numApprovedMoves;

  public static final String SERIALIZED_NAME_NUM_MODEL_MOVES = "numModelMoves";
  @SerializedName(SERIALIZED_NAME_NUM_MODEL_MOVES)
  private Integer numModelMoves;

  public static final String SERIALIZED_NAME_NUM_LOG_MOVES = "numLogMoves";
  @SerializedName(SERIALIZED_NAME_NUM_LOG_MOVES)
  private Integer numLogMoves;

  public static final String SERIALIZED_NAME_NUM_SWITCH_MOVES = "numSwitchMoves";
  @SerializedName(SERIALIZED_NAME_NUM_SWITCH_MOVES)
  private Integer numSwitchMoves;

  public static final String SERIALIZED_NAME_CONFORMANCE = "conformance";
  @SerializedName(SERIALIZED_NAME_CONFORMANCE)
  private Double conformance;

  /**
   * Stays null until the first putAdditionalProperty call, so callers of getAdditionalProperties
   * must expect null as well as a map.
   */
  private Map<String, Object> additionalProperties;

  /**
   * Fluent setter that returns this so calls chain, for example new
   * AlignmentStatistics().numSyncMoves(3).numLogMoves(1).conformance(0.75).
   */
  public AlignmentStatistics numSyncMoves(Integer numSyncMoves) {
    
    this.numSyncMoves = numSyncMoves;
    return this;
  }

   /**
   * Number of synchronous moves
   * @return numSyncMoves
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Number of synchronous moves")
  public Integer getNumSyncMoves() {
    // Despite @Nonnull this returns null when the value was never set or arrived as JSON null.
    return numSyncMoves;
  }


  public void setNumSyncMoves(Integer numSyncMoves) {
    this.numSyncMoves = numSyncMoves;
  }


  public AlignmentStatistics numApprovedMoves(Integer numApprovedMoves) {
    
    this.numApprovedMoves = numApprovedMoves;
    return this;
  }

   /**
   * Number of moves whose deviation has been approved
   * @return numApprovedMoves
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Number of moves whose deviation has been approved")
  public Integer getNumApprovedMoves() {
    return numApprovedMoves;
  }


  public void setNumApprovedMoves(Integer numApprovedMoves) {
    this.numApprovedMoves = numApprovedMoves;
  }


  public AlignmentStatistics numModelMoves(Integer numModelMoves) {
    
    this.numModelMoves = numModelMoves;
    return this;
  }

   /**
   * Number of target model moves
   * @return numModelMoves
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Number of target model moves")
  public Integer getNumModelMoves() {
    return numModelMoves;
  }


  public void setNumModelMoves(Integer numModelMoves) {
    this.numModelMoves = numModelMoves;
  }


  public AlignmentStatistics numLogMoves(Integer numLogMoves) {
    
    this.numLogMoves = numLogMoves;
    return this;
  }

   /**
   * Number of log moves
   * @return numLogMoves
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Number of log moves")
  public Integer getNumLogMoves() {
    return numLogMoves;
  }


  public void setNumLogMoves(Integer numLogMoves) {
    this.numLogMoves = numLogMoves;
  }


  public AlignmentStatistics numSwitchMoves(Integer numSwitchMoves) {
    
    this.numSwitchMoves = numSwitchMoves;
    return this;
  }

   /**
   * Number of moves where an insertion and a skip of an activity have been switched
   * @return numSwitchMoves
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Number of moves where an insertion and a skip of an activity have been switched")
  public Integer getNumSwitchMoves() {
    return numSwitchMoves;
  }


  public void setNumSwitchMoves(Integer numSwitchMoves) {
    this.numSwitchMoves = numSwitchMoves;
  }


  /**
   * Stores the value as given; the [0, 1] range in the description is not checked here or in
   * validateJsonObject.
   */
  public AlignmentStatistics conformance(Double conformance) {
    
    this.conformance = conformance;
    return this;
  }

   /**
   * Calculated conformance value in the closed interval [0, 1]
   * @return conformance
  **/
  @Nonnull
  @ApiModelProperty(required = true, value = "Calculated conformance value in the closed interval [0, 1]")
  public Double getConformance() {
    return conformance;
  }


  public void setConformance(Double conformance) {
    this.conformance = conformance;
  }

  /**
   * Creates the map on first use; putting an existing key replaces its earlier value, as
   * HashMap.put does.
   */
  public AlignmentStatistics putAdditionalProperty(String key, Object value) {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(key, value);
    return this;
  }

  /**
   * Returns the stored map itself, so changes made through it show up in equals, hashCode and
   * serialization.
   */
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Null-safe lookup: returns null both when the map was never created and when the key is absent.
   */
  public Object getAdditionalProperty(String key) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlignmentStatistics alignmentStatistics = (AlignmentStatistics) o;
    // Extras take part in equality, so two objects with identical counts differ if their extra
    // keys differ; a null map and an empty map are also unequal.
    return Objects.equals(this.numSyncMoves, alignmentStatistics.numSyncMoves) &&
        Objects.equals(this.numApprovedMoves, alignmentStatistics.numApprovedMoves) &&
        Objects.equals(this.numModelMoves, alignmentStatistics.numModelMoves) &&
        Objects.equals(this.numLogMoves, alignmentStatistics.numLogMoves) &&
        Objects.equals(this.numSwitchMoves, alignmentStatistics.numSwitchMoves) &&
        Objects.equals(this.conformance, alignmentStatistics.conformance)&&
        Objects.equals(this.additionalProperties, alignmentStatistics.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven values that equals compares, keeping the two consistent.
    return Objects.hash(numSyncMoves, numApprovedMoves, numModelMoves, numLogMoves, numSwitchMoves, conformance, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlignmentStatistics {\n");
    sb.append("    numSyncMoves: ").append(toIndentedString(numSyncMoves)).append("\n");
    sb.append("    numApprovedMoves: ").append(toIndentedString(numApprovedMoves)).append("\n");
    sb.append("    numModelMoves: ").append(toIndentedString(numModelMoves)).append("\n");
    sb.append("    numLogMoves: ").append(toIndentedString(numLogMoves)).append("\n");
    sb.append("    numSwitchMoves: ").append(toIndentedString(numSwitchMoves)).append("\n");
    sb.append("    conformance: ").append(toIndentedString(conformance)).append("\n");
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
    // Indents nested multi-line values to match the enclosing block, for example "a\nb" becomes
    // "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Public, mutable and static: openapiFields decides which incoming keys count as declared
   * fields, and anything else read becomes an additional property.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("numSyncMoves");
    openapiFields.add("numApprovedMoves");
    openapiFields.add("numModelMoves");
    openapiFields.add("numLogMoves");
    openapiFields.add("numSwitchMoves");
    openapiFields.add("conformance");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("numSyncMoves");
    openapiRequiredFields.add("numApprovedMoves");
    openapiRequiredFields.add("numModelMoves");
    openapiRequiredFields.add("numLogMoves");
    openapiRequiredFields.add("numSwitchMoves");
    openapiRequiredFields.add("conformance");
  }

  /**
   * Validates the JSON Element and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IOException if the JSON Object is invalid with respect to AlignmentStatistics
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // With a null object and a non-empty required set this throws at once; without the check the
      // loop below would fail with a NullPointerException instead.
      if (jsonObj == null) {
        if (!AlignmentStatistics.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in AlignmentStatistics is not found in the empty JSON string", AlignmentStatistics.openapiRequiredFields.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : AlignmentStatistics.openapiRequiredFields) {
        // JsonObject.get returns JsonNull for a key present with value null, so {"numSyncMoves":
        // null, ...} passes this check and only a missing key is rejected.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (!AlignmentStatistics.class.isAssignableFrom(type.getRawType())) {
        return null; // this class only serializes 'AlignmentStatistics' and its subtypes
      }
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // The delegate adapter is the next adapter in Gson's chain after this factory, so it maps
      // the declared fields reflectively without calling back into this factory and recursing.
      final TypeAdapter<AlignmentStatistics> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(AlignmentStatistics.class));

      return (TypeAdapter<T>) new TypeAdapter<AlignmentStatistics>() {
        @Override
        public void write(JsonWriter out, AlignmentStatistics value) throws IOException {
          // The nullSafe wrapper below writes JSON null for a null value, so value is never null
          // here.
          JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
          // Dropping the reflective map field keeps extras from nesting under an
          // "additionalProperties" key; they are re-added as top-level members, and an extra whose
          // key equals a declared field replaces that field's value in the output.
          obj.remove("additionalProperties");
          // serialize additional properties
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
              else
                obj.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
            }
          }
          elementAdapter.write(out, obj);
        }

        @Override
        public AlignmentStatistics read(JsonReader in) throws IOException {
          // Reads the whole element first so it can be validated before any field is mapped; a
          // non-object input fails in getAsJsonObject with an IllegalStateException.
          JsonElement jsonElement = elementAdapter.read(in);
          // A missing required key surfaces here as the IllegalArgumentException from
          // validateJsonObject, not as an IOException.
          validateJsonObject(jsonElement.getAsJsonObject());
          JsonObject jsonObj = jsonElement.getAsJsonObject();
          // store additional fields in the deserialized instance
          AlignmentStatistics instance = thisAdapter.fromJsonTree(jsonObj);
          // Only keys outside openapiFields are copied, for example {"numSyncMoves":3, ...,
          // "note":"x"} keeps note as the String "x" in additionalProperties.
          for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            if (!openapiFields.contains(entry.getKey())) {
              if (entry.getValue().isJsonPrimitive()) { // primitive type
                // Primitives keep their JSON kind as String, Number or Boolean, so toJson writes
                // them back as the same primitive kind.
                if (entry.getValue().getAsJsonPrimitive().isString())
                  instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                else if (entry.getValue().getAsJsonPrimitive().isNumber())
                  instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                else if (entry.getValue().getAsJsonPrimitive().isBoolean())
                  instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                else
                  throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
              } else if (entry.getValue().isJsonArray()) {
                // Arrays and objects go through Gson's default Object handling, which turns JSON
                // numbers into Double, so [1] is stored as a List holding 1.0.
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
   * Create an instance of AlignmentStatistics given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of AlignmentStatistics
   * @throws IOException if the JSON string is invalid with respect to AlignmentStatistics
   */
  public static AlignmentStatistics fromJson(String jsonString) throws IOException {
    // Delegates to the shared Gson from JSON.getGson(); validation and extra-key handling apply
    // only if that instance has this factory registered.
    return JSON.getGson().fromJson(jsonString, AlignmentStatistics.class);
  }

  /**
   * Convert an instance of AlignmentStatistics to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    // Serializes through the same shared Gson, so the output depends on the adapters registered
    // there.
    return JSON.getGson().toJson(this);
  }
}
