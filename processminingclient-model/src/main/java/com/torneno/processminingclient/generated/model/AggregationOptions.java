/*
 * Holds the options for computing aggregations: a cap on individually shown attributes, the value
 * sorting mode and its direction, and nested histogram options. It maps them to and from JSON with
 * Gson. Two enums carry their exact JSON wire strings and their own adapters, so "caseCount" in
 * JSON becomes CASECOUNT. On read, CustomTypeAdapterFactory first checks the raw JsonObject with
 * validateJsonObject, then lets Gson's reflective delegate fill the declared fields, then copies
 * every key outside openapiFields into additionalProperties. On write it reverses this, flattening
 * that map back into top-level keys.
 */
package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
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

/**
 * Options for computing aggregations.
 */
public class AggregationOptions {
  /**
   * JSON key for maxAmountAttributes; the same literal is repeated in openapiFields, so a rename
   * must change both places or the read adapter will also file the key as an additional property.
   */
  public static final String SERIALIZED_NAME_MAX_AMOUNT_ATTRIBUTES = "maxAmountAttributes";
  @SerializedName(SERIALIZED_NAME_MAX_AMOUNT_ATTRIBUTES)
  private Integer maxAmountAttributes;

  /**
   * Defines how values are sorted when grouping is applied.
   */
  @JsonAdapter(ValueSortingEnum.Adapter.class)
  public enum ValueSortingEnum {
    /**
     * Each constant pairs with the exact string used in JSON; fromValue compares with
     * String.equals, so matching is case-sensitive and "CaseCount" is rejected.
     */
    CASECOUNT("caseCount"),
    
    NUMERICVALUE("numericValue"),
    
    ALPHABETIC("alphabetic");

    private String value;

    ValueSortingEnum(String value) {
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
     * Scans the three constants in order; a null or unknown string matches none and ends in
     * IllegalArgumentException, which validateJsonObject catches and rethrows as "Unexpected
     * value".
     */
    public static ValueSortingEnum fromValue(String value) {
      for (ValueSortingEnum b : ValueSortingEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * Writes and reads the enum as its bare wire string rather than its constant name, e.g.
     * ALPHABETIC becomes "alphabetic"; read takes the next token with nextString and hands it to
     * fromValue.
     */
    public static class Adapter extends TypeAdapter<ValueSortingEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ValueSortingEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ValueSortingEnum read(final JsonReader jsonReader) throws IOException {
        String value =  jsonReader.nextString();
        return ValueSortingEnum.fromValue(value);
      }
    }
  }

  /**
   * The CASECOUNT default applies both to a freshly built instance and to JSON that omits the key,
   * because the reflective delegate only overwrites fields whose keys are present.
   */
  public static final String SERIALIZED_NAME_VALUE_SORTING = "valueSorting";
  @SerializedName(SERIALIZED_NAME_VALUE_SORTING)
  private ValueSortingEnum valueSorting = ValueSortingEnum.CASECOUNT;

  /**
   * Defines in which direction the `valueSorting` is applied.
   */
  @JsonAdapter(SortingOrderEnum.Adapter.class)
  public enum SortingOrderEnum {
    /**
     * The wire strings are "ascending" and "descending"; as with ValueSortingEnum, fromValue
     * accepts only exact matches.
     */
    ASCENDING("ascending"),
    
    DESCENDING("descending");

    private String value;

    SortingOrderEnum(String value) {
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
     * Same lookup as ValueSortingEnum.fromValue: an unknown or null string raises
     * IllegalArgumentException.
     */
    public static SortingOrderEnum fromValue(String value) {
      for (SortingOrderEnum b : SortingOrderEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * Serializes through getValue and parses through fromValue, so JSON carries "descending", not
     * "DESCENDING".
     */
    public static class Adapter extends TypeAdapter<SortingOrderEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SortingOrderEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SortingOrderEnum read(final JsonReader jsonReader) throws IOException {
        String value =  jsonReader.nextString();
        return SortingOrderEnum.fromValue(value);
      }
    }
  }

  /**
   * The DESCENDING default is kept under the same rule as valueSorting when the key is absent from
   * the JSON.
   */
  public static final String SERIALIZED_NAME_SORTING_ORDER = "sortingOrder";
  @SerializedName(SERIALIZED_NAME_SORTING_ORDER)
  private SortingOrderEnum sortingOrder = SortingOrderEnum.DESCENDING;

  /**
   * Nested options, checked by AggregationOptionsHistogramOptions.validateJsonObject during
   * validation; the field stays null unless it is set or present in the JSON.
   */
  public static final String SERIALIZED_NAME_HISTOGRAM_OPTIONS = "histogramOptions";
  @SerializedName(SERIALIZED_NAME_HISTOGRAM_OPTIONS)
  private AggregationOptionsHistogramOptions histogramOptions;

  /**
   * Undeclared JSON keys land here on read and are written back as top-level keys. The map stays
   * null until the first putAdditionalProperty call, so getAdditionalProperties can return null.
   */
  private Map<String, Object> additionalProperties;

  /**
   * Leaves every field at its declared initializer, which is where the two sorting defaults come
   * from.
   */
  public AggregationOptions() {
  }

  /**
   * Fluent form of setMaxAmountAttributes; returning this lets calls chain, e.g. new
   * AggregationOptions().maxAmountAttributes(10).sortingOrder(SortingOrderEnum.ASCENDING).
   */
  public AggregationOptions maxAmountAttributes(Integer maxAmountAttributes) {
    
    this.maxAmountAttributes = maxAmountAttributes;
    return this;
  }

   /**
   * Controls how many attributes should be shown individually in grouped results. The rest will be summarized in the \&quot;other\&quot; category. 
   * @return maxAmountAttributes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Controls how many attributes should be shown individually in grouped results. The rest will be summarized in the \"other\" category.")

  public Integer getMaxAmountAttributes() {
    return maxAmountAttributes;
  }


  public void setMaxAmountAttributes(Integer maxAmountAttributes) {
    this.maxAmountAttributes = maxAmountAttributes;
  }


  public AggregationOptions valueSorting(ValueSortingEnum valueSorting) {
    
    this.valueSorting = valueSorting;
    return this;
  }

   /**
   * Defines how values are sorted when grouping is applied.
   * @return valueSorting
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Defines how values are sorted when grouping is applied.")

  public ValueSortingEnum getValueSorting() {
    return valueSorting;
  }


  public void setValueSorting(ValueSortingEnum valueSorting) {
    this.valueSorting = valueSorting;
  }


  public AggregationOptions sortingOrder(SortingOrderEnum sortingOrder) {
    
    this.sortingOrder = sortingOrder;
    return this;
  }

   /**
   * Defines in which direction the `valueSorting` is applied.
   * @return sortingOrder
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Defines in which direction the `valueSorting` is applied.")
  public SortingOrderEnum getSortingOrder() {
    return sortingOrder;
  }


  public void setSortingOrder(SortingOrderEnum sortingOrder) {
    this.sortingOrder = sortingOrder;
  }


  public AggregationOptions histogramOptions(AggregationOptionsHistogramOptions histogramOptions) {
    this.histogramOptions = histogramOptions;
    return this;
  }

   /**
   * Get histogramOptions
   * @return histogramOptions
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public AggregationOptionsHistogramOptions getHistogramOptions() {
    return histogramOptions;
  }


  public void setHistogramOptions(AggregationOptionsHistogramOptions histogramOptions) {
    this.histogramOptions = histogramOptions;
  }


  /**
  * Sets the additional (undeclared) property with the specified name.
  *
  * @param key The arbitrary key to set the value.
  * @param value The associated value.
  * @return AggregationOptions
  */
  public AggregationOptions putAdditionalProperty(String key, Object value) {
    // Creates the map lazily, so instances without extra keys keep a null map; putting a repeated
    // key replaces the earlier value.
    if (this.additionalProperties == null) {
        this.additionalProperties = new HashMap<String, Object>();
    }
    this.additionalProperties.put(key, value);
    return this;
  }

  /**
  * Return the additional (undeclared) property.
  *
  * @return The additional properties
  */
  public Map<String, Object> getAdditionalProperties() {
      // Returns the field itself rather than a copy, so changes made through it show up in equals,
      // hashCode and the next serialization.
      return additionalProperties;
  }

  /**
  * Return the additional (undeclared) property with the specified name.
  *
  * @param key The arbitrary key to get the value.
  * @return The (Object) value.
  */
  public Object getAdditionalProperty(String key) {
    // A missing map and a missing key both give null, so a null result cannot tell an absent key
    // from a stored null.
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
    // Because classes are compared with getClass, a subclass instance never equals an
    // AggregationOptions, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregationOptions aggregationOptions = (AggregationOptions) o;
    // All five fields take part. A null additionalProperties differs from an empty map, so an
    // instance whose map was created and then emptied does not equal a fresh one.
    return Objects.equals(this.maxAmountAttributes, aggregationOptions.maxAmountAttributes) &&
        Objects.equals(this.valueSorting, aggregationOptions.valueSorting) &&
        Objects.equals(this.sortingOrder, aggregationOptions.sortingOrder) &&
        Objects.equals(this.histogramOptions, aggregationOptions.histogramOptions)&&
        Objects.equals(this.additionalProperties, aggregationOptions.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, keeping the two consistent.
    return Objects.hash(maxAmountAttributes, valueSorting, sortingOrder, histogramOptions, additionalProperties);
  }

  @Override
  public String toString() {
    // Prints every field, additionalProperties included, and passes each one through
    // toIndentedString so that nested objects stay aligned.
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregationOptions {\n");
    sb.append("    maxAmountAttributes: ").append(toIndentedString(maxAmountAttributes)).append("\n");
    sb.append("    valueSorting: ").append(toIndentedString(valueSorting)).append("\n");
    sb.append("    sortingOrder: ").append(toIndentedString(sortingOrder)).append("\n");
    sb.append("    histogramOptions: ").append(toIndentedString(histogramOptions)).append("\n");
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
    // Example: a nested value whose toString is "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }", so its body sits one level deeper under the outer field list.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * openapiFields lists the four declared JSON keys, and the read adapter uses it to decide which
   * keys are additional. openapiRequiredFields stays empty, so no key is mandatory.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("maxAmountAttributes");
    openapiFields.add("valueSorting");
    openapiFields.add("sortingOrder");
    openapiFields.add("histogramOptions");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to AggregationOptions
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        if (!AggregationOptions.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
           throw new IllegalArgumentException(String.format("The required field(s) %s in AggregationOptions is not found in the empty JSON string", AggregationOptions.openapiRequiredFields.toString()));
        }
      }

      // A present, non-null valueSorting must be a JSON primitive, so an object or array fails
      // here; an absent key or an explicit null skips both checks.
      if ((jsonObj.get("valueSorting") != null && !jsonObj.get("valueSorting").isJsonNull()) && !jsonObj.get("valueSorting").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `valueSorting` to be a primitive type in the JSON string but got `%s`", jsonObj.get("valueSorting").toString()));
      }
      if (jsonObj.get("valueSorting") != null && !jsonObj.get("valueSorting").isJsonNull()) {
        // ensure the json data is an enum
        try {
            // getAsString turns any primitive into text, so a number such as 1 becomes "1",
            // matches no constant and is reported as "Unexpected value: 1".
            ValueSortingEnum.fromValue(jsonObj.get("valueSorting").getAsString());
        } catch (IllegalArgumentException e) {
          throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonObj.get("valueSorting").getAsString()));
        }
      }
      // Same two-step check for sortingOrder: the value must first be a primitive, then one of the
      // known wire strings.
      if ((jsonObj.get("sortingOrder") != null && !jsonObj.get("sortingOrder").isJsonNull()) && !jsonObj.get("sortingOrder").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `sortingOrder` to be a primitive type in the JSON string but got `%s`", jsonObj.get("sortingOrder").toString()));
      }
      if (jsonObj.get("sortingOrder") != null && !jsonObj.get("sortingOrder").isJsonNull()) {
        // ensure the json data is an enum
        try {
            SortingOrderEnum.fromValue(jsonObj.get("sortingOrder").getAsString());
        } catch (IllegalArgumentException e) {
          throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonObj.get("sortingOrder").getAsString()));
        }
      }
      // validate the optional field `histogramOptions`
      if (jsonObj.get("histogramOptions") != null && !jsonObj.get("histogramOptions").isJsonNull()) {
        // The nested object is checked by its own class's validateJsonObject, and any exception
        // that method raises leaves this method unchanged.
        AggregationOptionsHistogramOptions.validateJsonObject(jsonObj.getAsJsonObject("histogramOptions"));
      }
  }

  /**
   * Wraps Gson's reflective adapter for this class to carry undeclared keys. For any type that is
   * not AggregationOptions or a subclass, create returns null, so Gson asks the next factory.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       if (!AggregationOptions.class.isAssignableFrom(type.getRawType())) {
         return null;
       }
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and yields the adapter Gson would otherwise use, so
       // calling it inside write and read does not recurse back into this factory.
       final TypeAdapter<AggregationOptions> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(AggregationOptions.class));

       return (TypeAdapter<T>) new TypeAdapter<AggregationOptions>() {
           @Override
           public void write(JsonWriter out, AggregationOptions value) throws IOException {
             // Serializes the declared fields through the delegate, then drops any
             // "additionalProperties" key it produced for the map field, so the map's entries are
             // not nested under that name.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             obj.remove("additionalProperties");
             if (value.getAdditionalProperties() != null) {
               // Each extra entry becomes a top-level key: strings, numbers, booleans and
               // characters go in as primitives, anything else through gson.toJsonTree. For
               // example "foo"→"bar" is written as "foo":"bar" beside maxAmountAttributes. Because
               // add replaces an existing member, an extra key named like a declared field
               // overwrites that field.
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
             elementAdapter.write(out, obj);
           }

           @Override
           public AggregationOptions read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException when the input is not a JSON object,
             // for example an array.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation runs on the raw tree before any field is bound, so an unknown enum
             // string fails here with a message naming the value.
             validateJsonObject(jsonObj);
             // here deals with additional properties
             AggregationOptions instance = thisAdapter.fromJsonTree(jsonObj);
             // Keys outside openapiFields are copied into additionalProperties. For example
             // {"sortingOrder":"ascending","foo":"x"} sets sortingOrder and stores "foo" as the
             // String "x"; numbers and booleans are stored as Number and Boolean.
             for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
                if (!openapiFields.contains(entry.getKey())) {
                  if (entry.getValue().isJsonPrimitive()) { // primitive type
                    if (entry.getValue().getAsJsonPrimitive().isString()) {
                      instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                    } else if (entry.getValue().getAsJsonPrimitive().isNumber()){
                      instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                    } else if (entry.getValue().getAsJsonPrimitive().isBoolean()){
                      instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                    } else {
                      throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
                    }
                  } else if (entry.getValue().isJsonArray()) {
                     // A JSON array is stored as a List and an object as a HashMap; a JSON null
                     // member is neither a primitive nor an array, so it also takes the HashMap
                     // branch.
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
  * Create an instance of AggregationOptions given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of AggregationOptions
  * @throws IOException if the JSON string is invalid with respect to AggregationOptions
  */
  public static AggregationOptions fromJson(String jsonString) throws IOException {
    // Parses the text with the shared Gson instance from JSON.getGson().
    return JSON.getGson().fromJson(jsonString, AggregationOptions.class);
  }

 /**
  * Convert an instance of AggregationOptions to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
