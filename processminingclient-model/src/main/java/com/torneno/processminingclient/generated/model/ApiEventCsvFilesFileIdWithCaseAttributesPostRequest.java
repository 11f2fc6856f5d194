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

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ApiEventCsvFilesFileIdWithCaseAttributesPostRequest {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_EVENT_FILE_ID = "eventFileId";
  @SerializedName(SERIALIZED_NAME_EVENT_FILE_ID)
  private String eventFileId;

  public static final String SERIALIZED_NAME_EVENT_SEMANTICS = "eventSemantics";
  @SerializedName(SERIALIZED_NAME_EVENT_SEMANTICS)
  private List<CSVColumnSemantic> eventSemantics = new ArrayList<>();

  /**
   * When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error. 
   */
  @JsonAdapter(EventActionsEnum.Adapter.class)
  public enum EventActionsEnum {
    DROPEVENT("DropEvent"),
    
    DROPALLEVENTS("DropAllEvents"),
    
    DROPCASE("DropCase"),
    
    DROPALLCASES("DropAllCases"),
    
    DROPVALUE("DropValue"),
    
    DROPALLVALUE("DropAllValue");

    private String value;

    EventActionsEnum(String value) {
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
     * Matches the wire string, not the constant name; a null argument throws NullPointerException
     * from the equals call rather than IllegalArgumentException.
     */
    public static EventActionsEnum fromValue(String value) {
      for (EventActionsEnum b : EventActionsEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<EventActionsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final EventActionsEnum enumeration) throws IOException {
        // A null constant would throw here; null list elements are never passed to this adapter
        // because Gson writes them as JSON null itself.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public EventActionsEnum read(final JsonReader jsonReader) throws IOException {
        // Reading a JSON null element fails here, since nextString does not accept null.
        String value = jsonReader.nextString();
        return EventActionsEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_EVENT_ACTIONS = "eventActions";
  @SerializedName(SERIALIZED_NAME_EVENT_ACTIONS)
  private List<EventActionsEnum> eventActions = null;

  public static final String SERIALIZED_NAME_CASE_FILE_ID = "caseFileId";
  @SerializedName(SERIALIZED_NAME_CASE_FILE_ID)
  private String caseFileId;

  public static final String SERIALIZED_NAME_CASE_SEMANTICS = "caseSemantics";
  @SerializedName(SERIALIZED_NAME_CASE_SEMANTICS)
  private List<CSVColumnSemantic> caseSemantics = null;

  /**
   * When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error. 
   */
  @JsonAdapter(CaseActionsEnum.Adapter.class)
  public enum CaseActionsEnum {
    DROPEVENT("DropEvent"),
    
    DROPALLEVENTS("DropAllEvents"),
    
    DROPCASE("DropCase"),
    
    DROPALLCASES("DropAllCases"),
    
    DROPVALUE("DropValue"),
    
    DROPALLVALUE("DropAllValue");

    private String value;

    CaseActionsEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static CaseActionsEnum fromValue(String value) {
      for (CaseActionsEnum b : CaseActionsEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<CaseActionsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final CaseActionsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public CaseActionsEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return CaseActionsEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_CASE_ACTIONS = "caseActions";
  @SerializedName(SERIALIZED_NAME_CASE_ACTIONS)
  private List<CaseActionsEnum> caseActions = null;

  public static final String SERIALIZED_NAME_TIME_ZONE = "timeZone";
  @SerializedName(SERIALIZED_NAME_TIME_ZONE)
  private String timeZone;

  private Map<String, Object> additionalProperties;

  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest() {
  }

  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest name(String name) {
    
    this.name = name;
    return this;
  }

   /**
   * Name of the event log
   * @return name
  **/
  @javax.annotation.Nonnull
  @ApiModelProperty(required = true, value = "Name of the event log")

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest eventFileId(String eventFileId) {
    
    this.eventFileId = eventFileId;
    return this;
  }

   /**
   * Unique identifier of the uploaded event log CSV file
   * @return eventFileId
  **/
  @javax.annotation.Nonnull
  @ApiModelProperty(required = true, value = "Unique identifier of the uploaded event log CSV file")

  public String getEventFileId() {
    return eventFileId;
  }


  public void setEventFileId(String eventFileId) {
    this.eventFileId = eventFileId;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest eventSemantics(List<CSVColumnSemantic> eventSemantics) {
    
    this.eventSemantics = eventSemantics;
    return this;
  }

  /**
   * eventSemantics starts as an empty list, so this never needs a null check, unless a setter or
   * the fluent method has replaced the list with null.
   */
  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest addEventSemanticsItem(CSVColumnSemantic eventSemanticsItem) {
    this.eventSemantics.add(eventSemanticsItem);
    return this;
  }

   /**
   * A list of semantics assigned to the columns in the CSV file. If there are no &#x60;idx&#x60; entries, the ordering of the sequence will be asumed to match the order of columns in the CSV file.
   * @return eventSemantics
  **/
  @javax.annotation.Nonnull
  @ApiModelProperty(required = true, value = "A list of semantics assigned to the columns in the CSV file. If there are no `idx` entries, the ordering of the sequence will be asumed to match the order of columns in the CSV file.")

  public List<CSVColumnSemantic> getEventSemantics() {
    return eventSemantics;
  }


  public void setEventSemantics(List<CSVColumnSemantic> eventSemantics) {
    this.eventSemantics = eventSemantics;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest eventActions(List<EventActionsEnum> eventActions) {
    
    this.eventActions = eventActions;
    return this;
  }

  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest addEventActionsItem(EventActionsEnum eventActionsItem) {
    // The optional lists start as null rather than empty, so that an unset field is left out of
    // the JSON instead of being sent as an empty array; the first add creates the list.
    if (this.eventActions == null) {
      this.eventActions = new ArrayList<>();
    }
    this.eventActions.add(eventActionsItem);
    return this;
  }

   /**
   * When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error. 
   * @return eventActions
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error.")

  public List<EventActionsEnum> getEventActions() {
    return eventActions;
  }


  public void setEventActions(List<EventActionsEnum> eventActions) {
    this.eventActions = eventActions;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest caseFileId(String caseFileId) {
    
    this.caseFileId = caseFileId;
    return this;
  }

   /**
   * Unique identifier of the uploaded case attributes CSV file
   * @return caseFileId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Unique identifier of the uploaded case attributes CSV file")

  public String getCaseFileId() {
    return caseFileId;
  }


  public void setCaseFileId(String caseFileId) {
    this.caseFileId = caseFileId;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest caseSemantics(List<CSVColumnSemantic> caseSemantics) {
    
    this.caseSemantics = caseSemantics;
    return this;
  }

  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest addCaseSemanticsItem(CSVColumnSemantic caseSemanticsItem) {
    if (this.caseSemantics == null) {
      this.caseSemantics = new ArrayList<>();
    }
    this.caseSemantics.add(caseSemanticsItem);
    return this;
  }

   /**
   * A list of semantics assigned to the columns in the CSV file. If there are no &#x60;idx&#x60; entries, the ordering of the sequence will be asumed to match the order of columns in the CSV file.
   * @return caseSemantics
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "A list of semantics assigned to the columns in the CSV file. If there are no `idx` entries, the ordering of the sequence will be asumed to match the order of columns in the CSV file.")

  public List<CSVColumnSemantic> getCaseSemantics() {
    return caseSemantics;
  }


  public void setCaseSemantics(List<CSVColumnSemantic> caseSemantics) {
    this.caseSemantics = caseSemantics;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest caseActions(List<CaseActionsEnum> caseActions) {
    
    this.caseActions = caseActions;
    return this;
  }

  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest addCaseActionsItem(CaseActionsEnum caseActionsItem) {
    if (this.caseActions == null) {
      this.caseActions = new ArrayList<>();
    }
    this.caseActions.add(caseActionsItem);
    return this;
  }

   /**
   * When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error. 
   * @return caseActions
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "When there are errors occuring during parsing of a CSV file, the resolvers will be applied in the order that they are encountered. Actions depend on the context but generally users can decide to ignore a particular value, aparticular line, or an entire case on errors. All of these can also be applied to all following instances of the same error.")

  public List<CaseActionsEnum> getCaseActions() {
    return caseActions;
  }


  public void setCaseActions(List<CaseActionsEnum> caseActions) {
    this.caseActions = caseActions;
  }


  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest timeZone(String timeZone) {
    
    this.timeZone = timeZone;
    return this;
  }

   /**
   * Time zone of the event log as defined in the tz database
   * @return timeZone
  **/
  @javax.annotation.Nonnull
  @ApiModelProperty(example = "Europe/Berlin", required = true, value = "Time zone of the event log as defined in the tz database")

  public String getTimeZone() {
    return timeZone;
  }


  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  /**
   * A container for additional, undeclared properties.
   * This is a holder for any undeclared properties as specified with
   * the 'additionalProperties' keyword in the OAS document.
   */
  public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest putAdditionalProperty(String key, Object value) {
    // The map is created on first use, so getAdditionalProperties returns null until a property is
    // put, and two instances differ in equals when one has an empty map and the other null.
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
    return additionalProperties;
  }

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
    // Exact class comparison rather than instanceof, so a subclass instance never equals a base
    // instance with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApiEventCsvFilesFileIdWithCaseAttributesPostRequest apiEventCsvFilesFileIdWithCaseAttributesPostRequest = (ApiEventCsvFilesFileIdWithCaseAttributesPostRequest) o;
    return Objects.equals(this.name, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.name) &&
        Objects.equals(this.eventFileId, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.eventFileId) &&
        Objects.equals(this.eventSemantics, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.eventSemantics) &&
        Objects.equals(this.eventActions, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.eventActions) &&
        Objects.equals(this.caseFileId, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.caseFileId) &&
        Objects.equals(this.caseSemantics, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.caseSemantics) &&
        Objects.equals(this.caseActions, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.caseActions) &&
        Objects.equals(this.timeZone, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.timeZone)&&
        Objects.equals(this.additionalProperties, apiEventCsvFilesFileIdWithCaseAttributesPostRequest.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Includes additionalProperties and the mutable lists, so changing any of them after use as a
    // hash key moves the instance to a different hash bucket.
    return Objects.hash(name, eventFileId, eventSemantics, eventActions, caseFileId, caseSemantics, caseActions, timeZone, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApiEventCsvFilesFileIdWithCaseAttributesPostRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    eventFileId: ").append(toIndentedString(eventFileId)).append("\n");
    sb.append("    eventSemantics: ").append(toIndentedString(eventSemantics)).append("\n");
    sb.append("    eventActions: ").append(toIndentedString(eventActions)).append("\n");
    sb.append("    caseFileId: ").append(toIndentedString(caseFileId)).append("\n");
    sb.append("    caseSemantics: ").append(toIndentedString(caseSemantics)).append("\n");
    sb.append("    caseActions: ").append(toIndentedString(caseActions)).append("\n");
    sb.append("    timeZone: ").append(toIndentedString(timeZone)).append("\n");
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
    // Indents nested multi-line toString output by four spaces so it lines up under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Only these keys are treated as declared by the reader; a new field must be added here too, or
   * its key will also be copied into additionalProperties.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("name");
    openapiFields.add("eventFileId");
    openapiFields.add("eventSemantics");
    openapiFields.add("eventActions");
    openapiFields.add("caseFileId");
    openapiFields.add("caseSemantics");
    openapiFields.add("caseActions");
    openapiFields.add("timeZone");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("name");
    openapiRequiredFields.add("eventFileId");
    openapiRequiredFields.add("eventSemantics");
    openapiRequiredFields.add("timeZone");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to ApiEventCsvFilesFileIdWithCaseAttributesPostRequest
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        // With required fields declared this throws on a null object; if the set were ever empty,
        // execution would fall through to the loop below and fail on the null object instead.
        if (!ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in ApiEventCsvFilesFileIdWithCaseAttributesPostRequest is not found in the empty JSON string", ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.openapiRequiredFields.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.openapiRequiredFields) {
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // A JSON null for a required key passes the presence check above but fails here, because
        // JsonNull is not a primitive; numbers and booleans pass since any primitive is accepted.
        if (!jsonObj.get("name").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `name` to be a primitive type in the JSON string but got `%s`", jsonObj.get("name").toString()));
        }
        if (!jsonObj.get("eventFileId").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `eventFileId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("eventFileId").toString()));
        }
      if (!jsonObj.get("eventSemantics").isJsonArray()) {
        throw new IllegalArgumentException(String.format("Expected the field `eventSemantics` to be an array in the JSON string but got `%s`", jsonObj.get("eventSemantics").toString()));
      }

      JsonArray jsonArrayeventSemantics = jsonObj.getAsJsonArray("eventSemantics");
      // validate the required field `eventSemantics` (array)
      for (int i = 0; i < jsonArrayeventSemantics.size(); i++) {
        // Each element must be a JSON object; getAsJsonObject throws IllegalStateException, not
        // IllegalArgumentException, for any other element type.
        CSVColumnSemantic.validateJsonObject(jsonArrayeventSemantics.get(i).getAsJsonObject());
      };
      // An explicit JSON null for eventActions is not an array and is rejected, unlike caseFileId
      // and caseSemantics, which accept null.
      if (jsonObj.get("eventActions") != null && !jsonObj.get("eventActions").isJsonArray()) {
        throw new IllegalArgumentException(String.format("Expected the field `eventActions` to be an array in the JSON string but got `%s`", jsonObj.get("eventActions").toString()));
      }
        if (jsonObj.get("eventActions") != null) {
          JsonArray jsonArrayeventActions = jsonObj.getAsJsonArray("eventActions");
          // validate the optional field `eventActions` (array)
          for (int i = 0; i < jsonArrayeventActions.size(); i++) {
            try {
              // Only the exact, case-sensitive wire strings are accepted, so "dropevent" fails
              // while "DropEvent" passes; the error names the raw value but not the field.
              EventActionsEnum.fromValue(jsonArrayeventActions.get(i).getAsString());
            } catch (IllegalArgumentException e) {
              throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonArrayeventActions.get(i).getAsString()));
            }
          }
        }
          if (jsonObj.get("caseFileId") != null && !jsonObj.get("caseFileId").isJsonNull() && !jsonObj.get("caseFileId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `caseFileId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("caseFileId").toString()));
          }
      // An explicit JSON null for caseSemantics is accepted and skipped; a non-array value makes
      // getAsJsonArray throw ClassCastException before the array check below can run.
      if (jsonObj.get("caseSemantics") != null && !jsonObj.get("caseSemantics").isJsonNull()) {
        JsonArray jsonArraycaseSemantics = jsonObj.getAsJsonArray("caseSemantics");
        if (jsonArraycaseSemantics != null) {
          // ensure the json data is an array
          if (!jsonObj.get("caseSemantics").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `caseSemantics` to be an array in the JSON string but got `%s`", jsonObj.get("caseSemantics").toString()));
          }

          // validate the optional field `caseSemantics` (array)
          for (int i = 0; i < jsonArraycaseSemantics.size(); i++) {
            CSVColumnSemantic.validateJsonObject(jsonArraycaseSemantics.get(i).getAsJsonObject());
          };
        }
      }
      if (jsonObj.get("caseActions") != null && !jsonObj.get("caseActions").isJsonArray()) {
        throw new IllegalArgumentException(String.format("Expected the field `caseActions` to be an array in the JSON string but got `%s`", jsonObj.get("caseActions").toString()));
      }
        if (jsonObj.get("caseActions") != null) {
          JsonArray jsonArraycaseActions = jsonObj.getAsJsonArray("caseActions");
          // validate the optional field `caseActions` (array)
          for (int i = 0; i < jsonArraycaseActions.size(); i++) {
            try {
              CaseActionsEnum.fromValue(jsonArraycaseActions.get(i).getAsString());
            } catch (IllegalArgumentException e) {
              throw new IllegalArgumentException(String.format("Unexpected value: %s", jsonArraycaseActions.get(i).getAsString()));
            }
          }
        }
        // timeZone is checked only for being a primitive; the string is not checked against the tz
        // database.
        if (!jsonObj.get("timeZone").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `timeZone` to be a primitive type in the JSON string but got `%s`", jsonObj.get("timeZone").toString()));
        }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so other factories are
       // tried.
       if (!ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'ApiEventCsvFilesFileIdWithCaseAttributesPostRequest' and its subtypes
       }

       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // The delegate skips this factory, so calling it inside the adapter below does not recurse
       // back into this adapter.
       final TypeAdapter<ApiEventCsvFilesFileIdWithCaseAttributesPostRequest> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.class));

       return (TypeAdapter<T>) new TypeAdapter<ApiEventCsvFilesFileIdWithCaseAttributesPostRequest>() {
           @Override
           public void write(JsonWriter out, ApiEventCsvFilesFileIdWithCaseAttributesPostRequest value) throws IOException {
             // The delegate adapter serializes declared fields only; the additionalProperties map
             // is stripped here and its entries are merged back below as top-level keys, so an
             // extra key equal to a declared field name overwrites that field in the output.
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
                   // Any value that is not a String, Number, Boolean or Character, such as the List
                   // that read stores for an array, is written as the tree gson makes of it.
                   obj.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
                 }
               }
             }
             elementAdapter.write(out, obj);
           }

           @Override
           public ApiEventCsvFilesFileIdWithCaseAttributesPostRequest read(JsonReader in) throws IOException {
             JsonElement jsonElement = elementAdapter.read(in);
             // Validation runs before field binding, so a missing required key or an unknown enum
             // string fails here with IllegalArgumentException rather than producing a half-filled
             // instance; a non-object top-level value already fails at getAsJsonObject.
             validateJsonObject(jsonElement.getAsJsonObject());
             ApiEventCsvFilesFileIdWithCaseAttributesPostRequest instance = thisAdapter.fromJsonTree(jsonElement);
             // Keys not in openapiFields are copied into additionalProperties after binding;
             // declared keys never land there, so a round trip keeps unknown keys without
             // duplicating known ones.
             for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
               if (!openapiFields.contains(entry.getKey())) {
                 if (entry.getValue().isJsonPrimitive()) { // primitive type
                   if (entry.getValue().getAsJsonPrimitive().isString())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsString());
                   else if (entry.getValue().getAsJsonPrimitive().isNumber())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsNumber());
                   else if (entry.getValue().getAsJsonPrimitive().isBoolean())
                     instance.putAdditionalProperty(entry.getKey(), entry.getValue().getAsBoolean());
                   else {
                     throw new IllegalArgumentException(String.format("The field `%s` has unknown primitive type. Value: %s", entry.getKey(), entry.getValue().toString()));
                   }
                 } else if (entry.getValue().isJsonArray()) {
                     // Arrays and objects go through plain Gson into List and HashMap, so nested
                     // numbers come back as Double and nested structure loses any model typing.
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
  * Create an instance of ApiEventCsvFilesFileIdWithCaseAttributesPostRequest given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of ApiEventCsvFilesFileIdWithCaseAttributesPostRequest
  * @throws IOException if the JSON string is invalid with respect to ApiEventCsvFilesFileIdWithCaseAttributesPostRequest
  */
  public static ApiEventCsvFilesFileIdWithCaseAttributesPostRequest fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, ApiEventCsvFilesFileIdWithCaseAttributesPostRequest.class);
  }

 /**
  * Convert an instance of ApiEventCsvFilesFileIdWithCaseAttributesPostRequest to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
