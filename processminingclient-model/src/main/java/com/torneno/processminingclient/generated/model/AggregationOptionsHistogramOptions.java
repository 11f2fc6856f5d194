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

import javax.annotation.Nullable;

/**
 * When computing histograms (grouping by numeric value), this options controls how the bins of the histogram are
 * constructed. If &#x60;estimateBins&#x60; is set to true or neither &#x60;numberOfBins&#x60; nor
 * &#x60;binWidth&#x60; are defined, the Freedman-Diaconis algorithm is used to automatically compute the
 * optimal binning. When both &#x60;numberOfBins&#x60; and &#x60;binWidth&#x60; are presented,
 * &#x60;numberOfBins&#x60; is used to determine the binning.
 */
@ApiModel(description = "When computing histograms (grouping by numeric value), this options controls how the bins of the histogram are constructed. If `estimateBins` is set to true or neither `numberOfBins` nor `binWidth` are defined, the Freedman-Diaconis algorithm is used to automatically compute the optimal binning. When both `numberOfBins` and `binWidth` are presented, `numberOfBins` is used to determine the binning.")
public class AggregationOptionsHistogramOptions {
  /**
   * Omitted when null, because Gson's default settings skip null fields on write. The same applies
   * to every boxed field below.
   */
  public static final String SERIALIZED_NAME_ESTIMATE_BINS = "estimateBins";
  @SerializedName(SERIALIZED_NAME_ESTIMATE_BINS)
  private Boolean estimateBins = true;

  public static final String SERIALIZED_NAME_NUMBER_OF_BINS = "numberOfBins";
  @SerializedName(SERIALIZED_NAME_NUMBER_OF_BINS)
  private Integer numberOfBins;

  public static final String SERIALIZED_NAME_BIN_WIDTH = "binWidth";
  @SerializedName(SERIALIZED_NAME_BIN_WIDTH)
  private Double binWidth;

  public static final String SERIALIZED_NAME_FIXED_MIN_VALUE = "fixedMinValue";
  @SerializedName(SERIALIZED_NAME_FIXED_MIN_VALUE)
  private Double fixedMinValue;

  public static final String SERIALIZED_NAME_FIXED_MAX_VALUE = "fixedMaxValue";
  @SerializedName(SERIALIZED_NAME_FIXED_MAX_VALUE)
  private Double fixedMaxValue;

  public AggregationOptionsHistogramOptions() {
  }

  /**
   * Fluent setter that returns this so calls can be chained. The other fluent setters below behave
   * the same way.
   */
  public AggregationOptionsHistogramOptions estimateBins(Boolean estimateBins) {
    this.estimateBins = estimateBins;
    return this;
  }

   /**
   * If set to true, the automatic binning is used.
   * @return estimateBins
  **/
  @Nullable
  @ApiModelProperty(value = "If set to true, the automatic binning is used.")

  public Boolean getEstimateBins() {
    return estimateBins;
  }


  /**
   * Passing null leaves the key out of the output instead of sending false. Per the class rule,
   * the default then depends on whether numberOfBins or binWidth is defined.
   */
  public void setEstimateBins(Boolean estimateBins) {
    this.estimateBins = estimateBins;
  }


  public AggregationOptionsHistogramOptions numberOfBins(Integer numberOfBins) {
    this.numberOfBins = numberOfBins;
    return this;
  }

   /**
   * Defines, how many bins the histogram should have. All bins will be spaced equally
   * across the entire range of the numeric values used to bin over.
   * @return numberOfBins
  **/
  @Nullable
  @ApiModelProperty(value = "Defines, how many bins the histogram should have. All bins will be spaced equally across the entire range of the numeric values used to bin over.")

  public Integer getNumberOfBins() {
    return numberOfBins;
  }


  /**
   * When binWidth is also set, this value decides the binning, provided estimateBins is false.
   */
  public void setNumberOfBins(Integer numberOfBins) {
    this.numberOfBins = numberOfBins;
  }


  public AggregationOptionsHistogramOptions binWidth(Double binWidth) {
    this.binWidth = binWidth;
    return this;
  }

   /**
   * Defines a target bin width. The number of bins will be derived by how many
   * times the given range can fit into the range of the numeric value used to bin over.
   * @return binWidth
  **/
  @Nullable
  @ApiModelProperty(value = "Defines a target bin width. The number of bins will be derived by how many times the given range can fit into the range of the numeric value used to bin over.")

  public Double getBinWidth() {
    return binWidth;
  }


  /**
   * Ignored whenever numberOfBins is also set, as the class rule states.
   */
  public void setBinWidth(Double binWidth) {
    this.binWidth = binWidth;
  }


  public AggregationOptionsHistogramOptions fixedMinValue(Double fixedMinValue) {
    this.fixedMinValue = fixedMinValue;
    return this;
  }

   /**
   *  Defines the lower bound of the histogram. If not set, the minimal value seen in the
   * specific filterd data is used.
   * @return fixedMinValue
  **/
  @Nullable
  @ApiModelProperty(value = " Defines the lower bound of the histogram. If not set, the minimal value seen in the specific filterd data is used. ")

  public Double getFixedMinValue() {
    return fixedMinValue;
  }


  public void setFixedMinValue(Double fixedMinValue) {
    this.fixedMinValue = fixedMinValue;
  }


  public AggregationOptionsHistogramOptions fixedMaxValue(Double fixedMaxValue) {
    this.fixedMaxValue = fixedMaxValue;
    return this;
  }

   /**
   *  Defines the upper bound of the histogram. If not set, the minimal value seen in the
   * specific filterd data is used.
   * @return fixedMaxValue
  **/
  @Nullable
  @ApiModelProperty(value = " Defines the upper bound of the histogram. If not set, the minimal value seen in the specific filterd data is used. ")

  public Double getFixedMaxValue() {
    return fixedMaxValue;
  }


  public void setFixedMaxValue(Double fixedMaxValue) {
    this.fixedMaxValue = fixedMaxValue;
  }


  /**
   * A container for additional, undeclared properties.
   * This is a holder for any undeclared properties as specified with
   * the 'additionalProperties' keyword in the OAS document.
   */
  private Map<String, Object> additionalProperties;

  /**
   * Set the additional (undeclared) property with the specified name and value.
   * If the property does not already exist, create it otherwise replace it.
   *
   * @param key name of the property
   * @param value value of the property
   * @return the AggregationOptionsHistogramOptions instance itself
   */
  public AggregationOptionsHistogramOptions putAdditionalProperty(String key, Object value) {
    // The map is created lazily, so getAdditionalProperties returns null until the first put.
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<String, Object>();
    }
    // A key equal to a declared JSON name is not rejected here. On write it replaces that declared
    // field in the output object.
    this.additionalProperties.put(key, value);
    return this;
  }

  /**
   * Return the additional (undeclared) property.
   *
   * @return a map of objects
   */
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, not a copy, so callers can change this instance through it. Returns
    // null when nothing has been added.
    return additionalProperties;
  }

  /**
   * Return the additional (undeclared) property with the specified name.
   *
   * @param key name of the property
   * @return an object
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
    AggregationOptionsHistogramOptions aggregationOptionsHistogramOptions = (AggregationOptionsHistogramOptions) o;
    // Additional properties take part in equality. Doubles compare by Double.equals, so NaN equals
    // NaN but 0.0 does not equal -0.0.
    return Objects.equals(this.estimateBins, aggregationOptionsHistogramOptions.estimateBins) &&
        Objects.equals(this.numberOfBins, aggregationOptionsHistogramOptions.numberOfBins) &&
        Objects.equals(this.binWidth, aggregationOptionsHistogramOptions.binWidth) &&
        Objects.equals(this.fixedMinValue, aggregationOptionsHistogramOptions.fixedMinValue) &&
        Objects.equals(this.fixedMaxValue, aggregationOptionsHistogramOptions.fixedMaxValue)&&
        Objects.equals(this.additionalProperties, aggregationOptionsHistogramOptions.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, which keeps equal instances hashing alike.
    return Objects.hash(estimateBins, numberOfBins, binWidth, fixedMinValue, fixedMaxValue, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregationOptionsHistogramOptions {\n");
    sb.append("    estimateBins: ").append(toIndentedString(estimateBins)).append("\n");
    sb.append("    numberOfBins: ").append(toIndentedString(numberOfBins)).append("\n");
    sb.append("    binWidth: ").append(toIndentedString(binWidth)).append("\n");
    sb.append("    fixedMinValue: ").append(toIndentedString(fixedMinValue)).append("\n");
    sb.append("    fixedMaxValue: ").append(toIndentedString(fixedMaxValue)).append("\n");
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
    // Indents nested toString output so multi-line values line up under their label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Deserialization uses this set to split incoming keys. Anything not listed, including the key
   * "additionalProperties", is kept as an additional property.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Each entry must match a SERIALIZED_NAME_* constant. A missing one would be copied into
    // additional properties as well as bound to its field.
    openapiFields.add("estimateBins");
    openapiFields.add("numberOfBins");
    openapiFields.add("binWidth");
    openapiFields.add("fixedMinValue");
    openapiFields.add("fixedMaxValue");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to AggregationOptionsHistogramOptions
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // The required set is empty, so this method never throws, even for a null object.
      if (jsonObj == null) {
        if (!AggregationOptionsHistogramOptions.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in AggregationOptionsHistogramOptions is not found in the empty JSON string", AggregationOptionsHistogramOptions.openapiRequiredFields.toString()));
        }
      }

  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       if (!AggregationOptionsHistogramOptions.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'AggregationOptionsHistogramOptions' and its subtypes
       }
       // This adapter is used to write the final tree and to read raw input before binding.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // The delegate skips this factory, which prevents infinite recursion when binding the
       // declared fields.
       final TypeAdapter<AggregationOptionsHistogramOptions> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(AggregationOptionsHistogramOptions.class));

       // nullSafe writes JSON null for a null value and returns null for a JSON null. As a result,
       // read and write never see null at the top level.
       return (TypeAdapter<T>) new TypeAdapter<AggregationOptionsHistogramOptions>() {
           @Override
           public void write(JsonWriter out, AggregationOptionsHistogramOptions value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             // The map field is serialized by reflection as a nested object. It is removed here
             // and its entries are flattened into the top level instead.
             obj.remove("additionalProperties");
             // serialize additional properties
             if (value.getAdditionalProperties() != null) {
               for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
                 // Primitives go in directly. Any other value is converted with the outer gson, so
                 // registered adapters apply to it.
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
             elementAdapter.write(out, obj);
           }

           @Override
           public AggregationOptionsHistogramOptions read(JsonReader in) throws IOException {
             JsonElement jsonElement = elementAdapter.read(in);
             // Throws IllegalStateException when the input is an array or a primitive rather than
             // an object.
             JsonObject jsonObj = jsonElement.getAsJsonObject();
             validateJsonObject(jsonObj);
             // store additional fields in the deserialized instance
             AggregationOptionsHistogramOptions instance = thisAdapter.fromJsonTree(jsonObj);
             for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
               if (!openapiFields.contains(entry.getKey())) {
                 // A JSON null value is not a primitive or an array, so it reaches the last branch
                 // and is stored as whatever gson returns for it.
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
                     // The raw List type means Gson picks default element types, for example
                     // Double for numbers and LinkedTreeMap for objects.
                     instance.putAdditionalProperty(entry.getKey(),  gson.fromJson(entry.getValue(), List.class));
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
  * Create an instance of AggregationOptionsHistogramOptions given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of AggregationOptionsHistogramOptions
  * @throws IOException if the JSON string is invalid with respect to AggregationOptionsHistogramOptions
  */
  public static AggregationOptionsHistogramOptions fromJson(String jsonString) throws IOException {
    // Uses the shared Gson from JSON. It only goes through CustomTypeAdapterFactory if that Gson
    // registers the factory.
    return JSON.getGson().fromJson(jsonString, AggregationOptionsHistogramOptions.class);
  }

 /**
  * Convert an instance of AggregationOptionsHistogramOptions to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
