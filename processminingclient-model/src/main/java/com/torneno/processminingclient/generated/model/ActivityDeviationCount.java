/*
 * Holds per-activity counts of conforming, skipped, inserted and switched occurrences, with
 * approved variants and lists of Impact entries for each kind of deviation, and maps that data to
 * and from JSON with Gson. Callers either build an instance through the chaining setters or get
 * one from fromJson, and toJson and fromJson both go through JSON.getGson(). The adapter from
 * CustomTypeAdapterFactory reads the JSON into a tree and checks it with validateJsonObject. It
 * then lets the delegate Gson adapter fill the declared fields and copies every key not in
 * openapiFields into the additionalProperties map. Writing reverses this, flattening that map back
 * into top-level keys of the same JSON object.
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

import javax.annotation.Nullable;

/**
 * Every value field starts null and openapiRequiredFields stays empty, so no JSON key is ever
 * demanded on input.
 */
public class ActivityDeviationCount {
  public static final String SERIALIZED_NAME_ACTIVITY = "activity";
  @SerializedName(SERIALIZED_NAME_ACTIVITY)
  private String activity;

  public static final String SERIALIZED_NAME_CONFORM = "conform";
  @SerializedName(SERIALIZED_NAME_CONFORM)
  private Integer conform;

  public static final String SERIALIZED_NAME_SKIP = "skip";
  @SerializedName(SERIALIZED_NAME_SKIP)
  private Integer skip;

  public static final String SERIALIZED_NAME_INSERT = "insert";
  @SerializedName(SERIALIZED_NAME_INSERT)
  private Integer insert;

  /**
   * The JSON key is "switch" while the Java field is _switch, because switch is a Java keyword;
   * openapiFields and validation use the key, toString uses the field name.
   */
  public static final String SERIALIZED_NAME_SWITCH = "switch";
  @SerializedName(SERIALIZED_NAME_SWITCH)
  private Integer _switch;

  public static final String SERIALIZED_NAME_APPROVED_SKIP = "approvedSkip";
  @SerializedName(SERIALIZED_NAME_APPROVED_SKIP)
  private Integer approvedSkip;

  public static final String SERIALIZED_NAME_APPROVED_INSERT = "approvedInsert";
  @SerializedName(SERIALIZED_NAME_APPROVED_INSERT)
  private Integer approvedInsert;

  public static final String SERIALIZED_NAME_APPROVED_SWITCH = "approvedSwitch";
  @SerializedName(SERIALIZED_NAME_APPROVED_SWITCH)
  private Integer approvedSwitch;

  /**
   * List fields start null rather than empty, and equals treats a null list and an empty list as
   * different values.
   */
  public static final String SERIALIZED_NAME_SKIP_IMPACTS = "skipImpacts";
  @SerializedName(SERIALIZED_NAME_SKIP_IMPACTS)
  private List<Impact> skipImpacts = null;

  public static final String SERIALIZED_NAME_INSERT_IMPACTS = "insertImpacts";
  @SerializedName(SERIALIZED_NAME_INSERT_IMPACTS)
  private List<Impact> insertImpacts = null;

  public static final String SERIALIZED_NAME_SWITCH_IMPACTS = "switchImpacts";
  @SerializedName(SERIALIZED_NAME_SWITCH_IMPACTS)
  private List<Impact> switchImpacts = null;

  public static final String SERIALIZED_NAME_APPROVED_SKIP_IMPACTS = "approvedSkipImpacts";
  @SerializedName(SERIALIZED_NAME_APPROVED_SKIP_IMPACTS)
  private List<Impact> approvedSkipImpacts = null;

  public static final String SERIALIZED_NAME_APPROVED_INSERT_IMPACTS = "approvedInsertImpacts";
  @SerializedName(SERIALIZED_NAME_APPROVED_INSERT_IMPACTS)
  private List<Impact> approvedInsertImpacts = null;

  public static final String SERIALIZED_NAME_APPROVED_SWITCH_IMPACTS = "approvedSwitchImpacts";
  @SerializedName(SERIALIZED_NAME_APPROVED_SWITCH_IMPACTS)
  private List<Impact> approvedSwitchImpacts = null;

  /**
   * Receives JSON keys outside openapiFields, both from the read adapter and from
   * putAdditionalProperty; it stays null until the first put.
   */
  private Map<String, Object> additionalProperties;

  public ActivityDeviationCount() {
  }

  /**
   * Each fluent method sets one field and returns this so calls chain, e.g. new
   * ActivityDeviationCount().activity("Assembly").conform(3).skip(1); passing null clears the
   * field.
   */
  public ActivityDeviationCount activity(String activity) {
    this.activity = activity;
    return this;
  }

   /**
   * Get activity
   * @return activity
  **/
  @ApiModelProperty(example = "Assembly", value = "")
  @Nullable
  public String getActivity() {
    // Returns the stored value with no default, so a missing activity comes back as null.
    return activity;
  }

  /**
   * The void JavaBean-style form of activity(...); the effect on the field is the same.
   */
  public void setActivity(String activity) {
    this.activity = activity;
  }

  public ActivityDeviationCount conform(Integer conform) {
    this.conform = conform;
    return this;
  }

   /**
   * Get conform
   * @return conform
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getConform() {
    return conform;
  }

  public void setConform(Integer conform) {
    this.conform = conform;
  }

  public ActivityDeviationCount skip(Integer skip) {
    this.skip = skip;
    return this;
  }

   /**
   * Get skip
   * @return skip
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getSkip() {
    return skip;
  }

  public void setSkip(Integer skip) {
    this.skip = skip;
  }

  public ActivityDeviationCount insert(Integer insert) {
    this.insert = insert;
    return this;
  }

   /**
   * Get insert
   * @return insert
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getInsert() {
    return insert;
  }

  public void setInsert(Integer insert) {
    this.insert = insert;
  }

  /**
   * Named _switch to match the field, while getSwitch and setSwitch drop the underscore.
   */
  public ActivityDeviationCount _switch(Integer _switch) {
    this._switch = _switch;
    return this;
  }

   /**
   * Get _switch
   * @return _switch
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getSwitch() {
    return _switch;
  }

  public void setSwitch(Integer _switch) {
    this._switch = _switch;
  }

  public ActivityDeviationCount approvedSkip(Integer approvedSkip) {
    this.approvedSkip = approvedSkip;
    return this;
  }

   /**
   * Get approvedSkip
   * @return approvedSkip
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getApprovedSkip() {
    return approvedSkip;
  }

  public void setApprovedSkip(Integer approvedSkip) {
    this.approvedSkip = approvedSkip;
  }

  public ActivityDeviationCount approvedInsert(Integer approvedInsert) {
    this.approvedInsert = approvedInsert;
    return this;
  }

   /**
   * Get approvedInsert
   * @return approvedInsert
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getApprovedInsert() {
    return approvedInsert;
  }

  public void setApprovedInsert(Integer approvedInsert) {
    this.approvedInsert = approvedInsert;
  }

  public ActivityDeviationCount approvedSwitch(Integer approvedSwitch) {
    this.approvedSwitch = approvedSwitch;
    return this;
  }

   /**
   * Get approvedSwitch
   * @return approvedSwitch
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Integer getApprovedSwitch() {
    return approvedSwitch;
  }

  public void setApprovedSwitch(Integer approvedSwitch) {
    this.approvedSwitch = approvedSwitch;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show in this object, and
   * addSkipImpactsItem appends into that same list.
   */
  public ActivityDeviationCount skipImpacts(List<Impact> skipImpacts) {
    this.skipImpacts = skipImpacts;
    return this;
  }

  /**
   * Creates an ArrayList when the list is null, then appends; if the list came from skipImpacts or
   * setSkipImpacts and does not support add, the add throws UnsupportedOperationException. A null
   * item is appended like any other.
   */
  public ActivityDeviationCount addSkipImpactsItem(Impact skipImpactsItem) {
    if (this.skipImpacts == null) {
      this.skipImpacts = new ArrayList<>();
    }
    this.skipImpacts.add(skipImpactsItem);
    return this;
  }

   /**
   * Get skipImpacts
   * @return skipImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getSkipImpacts() {
    // Returns the live list, not a copy, so a caller who changes it also changes this object's
    // equals and hashCode results.
    return skipImpacts;
  }

  public void setSkipImpacts(List<Impact> skipImpacts) {
    this.skipImpacts = skipImpacts;
  }

  public ActivityDeviationCount insertImpacts(List<Impact> insertImpacts) {
    this.insertImpacts = insertImpacts;
    return this;
  }

  /**
   * Same lazy creation and append as addSkipImpactsItem, applied to insertImpacts.
   */
  public ActivityDeviationCount addInsertImpactsItem(Impact insertImpactsItem) {
    if (this.insertImpacts == null) {
      this.insertImpacts = new ArrayList<>();
    }
    this.insertImpacts.add(insertImpactsItem);
    return this;
  }

   /**
   * Get insertImpacts
   * @return insertImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getInsertImpacts() {
    return insertImpacts;
  }

  public void setInsertImpacts(List<Impact> insertImpacts) {
    this.insertImpacts = insertImpacts;
  }

  public ActivityDeviationCount switchImpacts(List<Impact> switchImpacts) {
    this.switchImpacts = switchImpacts;
    return this;
  }

  public ActivityDeviationCount addSwitchImpactsItem(Impact switchImpactsItem) {
    if (this.switchImpacts == null) {
      this.switchImpacts = new ArrayList<>();
    }
    this.switchImpacts.add(switchImpactsItem);
    return this;
  }

   /**
   * Get switchImpacts
   * @return switchImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getSwitchImpacts() {
    return switchImpacts;
  }

  public void setSwitchImpacts(List<Impact> switchImpacts) {
    this.switchImpacts = switchImpacts;
  }

  public ActivityDeviationCount approvedSkipImpacts(List<Impact> approvedSkipImpacts) {
    this.approvedSkipImpacts = approvedSkipImpacts;
    return this;
  }

  public ActivityDeviationCount addApprovedSkipImpactsItem(Impact approvedSkipImpactsItem) {
    if (this.approvedSkipImpacts == null) {
      this.approvedSkipImpacts = new ArrayList<>();
    }
    this.approvedSkipImpacts.add(approvedSkipImpactsItem);
    return this;
  }

   /**
   * Get approvedSkipImpacts
   * @return approvedSkipImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getApprovedSkipImpacts() {
    return approvedSkipImpacts;
  }

  public void setApprovedSkipImpacts(List<Impact> approvedSkipImpacts) {
    this.approvedSkipImpacts = approvedSkipImpacts;
  }

  public ActivityDeviationCount approvedInsertImpacts(List<Impact> approvedInsertImpacts) {
    this.approvedInsertImpacts = approvedInsertImpacts;
    return this;
  }

  public ActivityDeviationCount addApprovedInsertImpactsItem(Impact approvedInsertImpactsItem) {
    if (this.approvedInsertImpacts == null) {
      this.approvedInsertImpacts = new ArrayList<>();
    }
    this.approvedInsertImpacts.add(approvedInsertImpactsItem);
    return this;
  }

   /**
   * Get approvedInsertImpacts
   * @return approvedInsertImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getApprovedInsertImpacts() {
    return approvedInsertImpacts;
  }

  public void setApprovedInsertImpacts(List<Impact> approvedInsertImpacts) {
    this.approvedInsertImpacts = approvedInsertImpacts;
  }

  public ActivityDeviationCount approvedSwitchImpacts(List<Impact> approvedSwitchImpacts) {
    this.approvedSwitchImpacts = approvedSwitchImpacts;
    return this;
  }

  /**
   * Same lazy creation and append as the other add methods, applied to approvedSwitchImpacts.
   */
  public ActivityDeviationCount addApprovedSwitchImpactsItem(Impact approvedSwitchImpactsItem) {
    if (this.approvedSwitchImpacts == null) {
      this.approvedSwitchImpacts = new ArrayList<>();
    }
    this.approvedSwitchImpacts.add(approvedSwitchImpactsItem);
    return this;
  }

   /**
   * Get approvedSwitchImpacts
   * @return approvedSwitchImpacts
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public List<Impact> getApprovedSwitchImpacts() {
    return approvedSwitchImpacts;
  }

  public void setApprovedSwitchImpacts(List<Impact> approvedSwitchImpacts) {
    this.approvedSwitchImpacts = approvedSwitchImpacts;
  }

  /**
   * A container for additional, undeclared properties.
   * This is a holder for any undeclared properties as specified with
   * the 'additionalProperties' keyword in the OAS document.
   */
  public ActivityDeviationCount putAdditionalProperty(String key, Object value) {
    // Creates the HashMap on the first put; putting an existing key replaces its value, and a null
    // value is stored as a real mapping.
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
    // Returns the map itself, or null when nothing was ever put; the write adapter iterates this
    // result directly.
    return additionalProperties;
  }

  /**
   * Return the additional (undeclared) property with the specified name.
   */
  public Object getAdditionalProperty(String key) {
    // The null guard lets lookups before any put return null instead of throwing; a key mapped to
    // null also returns null, so the two cases look the same here.
    if (this.additionalProperties == null) {
        return null;
    }
    return this.additionalProperties.get(key);
  }


  @Override
  public boolean equals(Object o) {
    // Requires the exact same class, so a subclass object never equals an ActivityDeviationCount;
    // it then compares all fifteen fields, lists element by element in order.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ActivityDeviationCount activityDeviationCount = (ActivityDeviationCount) o;
    // additionalProperties takes part, so an instance whose map is null differs from one whose map
    // is empty, even when every declared field matches.
    return Objects.equals(this.activity, activityDeviationCount.activity) &&
        Objects.equals(this.conform, activityDeviationCount.conform) &&
        Objects.equals(this.skip, activityDeviationCount.skip) &&
        Objects.equals(this.insert, activityDeviationCount.insert) &&
        Objects.equals(this._switch, activityDeviationCount._switch) &&
        Objects.equals(this.approvedSkip, activityDeviationCount.approvedSkip) &&
        Objects.equals(this.approvedInsert, activityDeviationCount.approvedInsert) &&
        Objects.equals(this.approvedSwitch, activityDeviationCount.approvedSwitch) &&
        Objects.equals(this.skipImpacts, activityDeviationCount.skipImpacts) &&
        Objects.equals(this.insertImpacts, activityDeviationCount.insertImpacts) &&
        Objects.equals(this.switchImpacts, activityDeviationCount.switchImpacts) &&
        Objects.equals(this.approvedSkipImpacts, activityDeviationCount.approvedSkipImpacts) &&
        Objects.equals(this.approvedInsertImpacts, activityDeviationCount.approvedInsertImpacts) &&
        Objects.equals(this.approvedSwitchImpacts, activityDeviationCount.approvedSwitchImpacts)&&
        Objects.equals(this.additionalProperties, activityDeviationCount.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen values that equals compares, so equal objects get equal hashes;
    // changing a list after the object is stored in a HashSet changes its hash.
    return Objects.hash(activity, conform, skip, insert, _switch, approvedSkip, approvedInsert, approvedSwitch, skipImpacts, insertImpacts, switchImpacts, approvedSkipImpacts, approvedInsertImpacts, approvedSwitchImpacts, additionalProperties);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line under a four-space indent; each value
    // passes through toIndentedString so nested multi-line output lines up.
    StringBuilder sb = new StringBuilder();
    sb.append("class ActivityDeviationCount {\n");
    sb.append("    activity: ").append(toIndentedString(activity)).append("\n");
    sb.append("    conform: ").append(toIndentedString(conform)).append("\n");
    sb.append("    skip: ").append(toIndentedString(skip)).append("\n");
    sb.append("    insert: ").append(toIndentedString(insert)).append("\n");
    sb.append("    _switch: ").append(toIndentedString(_switch)).append("\n");
    sb.append("    approvedSkip: ").append(toIndentedString(approvedSkip)).append("\n");
    sb.append("    approvedInsert: ").append(toIndentedString(approvedInsert)).append("\n");
    sb.append("    approvedSwitch: ").append(toIndentedString(approvedSwitch)).append("\n");
    sb.append("    skipImpacts: ").append(toIndentedString(skipImpacts)).append("\n");
    sb.append("    insertImpacts: ").append(toIndentedString(insertImpacts)).append("\n");
    sb.append("    switchImpacts: ").append(toIndentedString(switchImpacts)).append("\n");
    sb.append("    approvedSkipImpacts: ").append(toIndentedString(approvedSkipImpacts)).append("\n");
    sb.append("    approvedInsertImpacts: ").append(toIndentedString(approvedInsertImpacts)).append("\n");
    sb.append("    approvedSwitchImpacts: ").append(toIndentedString(approvedSwitchImpacts)).append("\n");
    sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // null prints as the word null; otherwise each newline gets four spaces after it, e.g. "a\nb"
    // becomes "a\n    b", and the first line is left alone since the caller has already written
    // the label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * openapiFields holds the JSON key names of the declared fields; the read adapter stores every
   * other key in additionalProperties. The static block leaves openapiRequiredFields empty.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("activity");
    openapiFields.add("conform");
    openapiFields.add("skip");
    openapiFields.add("insert");
    // Holds the JSON key "switch", not the field name _switch, because membership is tested
    // against incoming keys.
    openapiFields.add("switch");
    openapiFields.add("approvedSkip");
    openapiFields.add("approvedInsert");
    openapiFields.add("approvedSwitch");
    openapiFields.add("skipImpacts");
    openapiFields.add("insertImpacts");
    openapiFields.add("switchImpacts");
    openapiFields.add("approvedSkipImpacts");
    openapiFields.add("approvedInsertImpacts");
    openapiFields.add("approvedSwitchImpacts");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IllegalArgumentException if the JSON Object is invalid with respect to ActivityDeviationCount
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // The guard throws only when openapiRequiredFields has entries; since the static block
      // leaves it empty, a null object does not throw here.
      if (jsonObj == null) {
        if (!ActivityDeviationCount.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in ActivityDeviationCount is not found in the empty JSON string", ActivityDeviationCount.openapiRequiredFields.toString()));
        }
      }

      // Only activity and the six Impact lists are checked, and the Integer counts are left to the
      // delegate adapter. activity must be a JSON primitive when present and not null, so a number
      // or boolean passes, but an object or array is rejected.
      if ((jsonObj.get("activity") != null && !jsonObj.get("activity").isJsonNull()) && !jsonObj.get("activity").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `activity` to be a primitive type in the JSON string but got `%s`", jsonObj.get("activity").toString()));
      }
      // A missing key and an explicit JSON null are both skipped, since every list field is
      // optional.
      if (jsonObj.get("skipImpacts") != null && !jsonObj.get("skipImpacts").isJsonNull()) {
        JsonArray jsonArrayskipImpacts = jsonObj.getAsJsonArray("skipImpacts");
        if (jsonArrayskipImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("skipImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `skipImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("skipImpacts").toString()));
          }

          // validate the optional field `skipImpacts` (array)
          for (int i = 0; i < jsonArrayskipImpacts.size(); i++) {
            // Each element is turned into a JSON object and handed to Impact's own validator, so
            // nested entries are checked before any instance is built; getAsJsonObject throws
            // IllegalStateException for an element that is not an object.
            Impact.validateJsonObject(jsonArrayskipImpacts.get(i).getAsJsonObject());
          };
        }
      }
      // Same checks as for skipImpacts, applied to insertImpacts.
      if (jsonObj.get("insertImpacts") != null && !jsonObj.get("insertImpacts").isJsonNull()) {
        JsonArray jsonArrayinsertImpacts = jsonObj.getAsJsonArray("insertImpacts");
        if (jsonArrayinsertImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("insertImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `insertImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("insertImpacts").toString()));
          }

          // validate the optional field `insertImpacts` (array)
          for (int i = 0; i < jsonArrayinsertImpacts.size(); i++) {
            Impact.validateJsonObject(jsonArrayinsertImpacts.get(i).getAsJsonObject());
          };
        }
      }
      if (jsonObj.get("switchImpacts") != null && !jsonObj.get("switchImpacts").isJsonNull()) {
        JsonArray jsonArrayswitchImpacts = jsonObj.getAsJsonArray("switchImpacts");
        if (jsonArrayswitchImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("switchImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `switchImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("switchImpacts").toString()));
          }

          // validate the optional field `switchImpacts` (array)
          for (int i = 0; i < jsonArrayswitchImpacts.size(); i++) {
            Impact.validateJsonObject(jsonArrayswitchImpacts.get(i).getAsJsonObject());
          };
        }
      }
      if (jsonObj.get("approvedSkipImpacts") != null && !jsonObj.get("approvedSkipImpacts").isJsonNull()) {
        JsonArray jsonArrayapprovedSkipImpacts = jsonObj.getAsJsonArray("approvedSkipImpacts");
        if (jsonArrayapprovedSkipImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("approvedSkipImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `approvedSkipImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("approvedSkipImpacts").toString()));
          }

          // validate the optional field `approvedSkipImpacts` (array)
          for (int i = 0; i < jsonArrayapprovedSkipImpacts.size(); i++) {
            Impact.validateJsonObject(jsonArrayapprovedSkipImpacts.get(i).getAsJsonObject());
          };
        }
      }
      if (jsonObj.get("approvedInsertImpacts") != null && !jsonObj.get("approvedInsertImpacts").isJsonNull()) {
        JsonArray jsonArrayapprovedInsertImpacts = jsonObj.getAsJsonArray("approvedInsertImpacts");
        if (jsonArrayapprovedInsertImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("approvedInsertImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `approvedInsertImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("approvedInsertImpacts").toString()));
          }

          // validate the optional field `approvedInsertImpacts` (array)
          for (int i = 0; i < jsonArrayapprovedInsertImpacts.size(); i++) {
            Impact.validateJsonObject(jsonArrayapprovedInsertImpacts.get(i).getAsJsonObject());
          };
        }
      }
      // Same checks as for skipImpacts, applied to approvedSwitchImpacts, the last list validated.
      if (jsonObj.get("approvedSwitchImpacts") != null && !jsonObj.get("approvedSwitchImpacts").isJsonNull()) {
        JsonArray jsonArrayapprovedSwitchImpacts = jsonObj.getAsJsonArray("approvedSwitchImpacts");
        if (jsonArrayapprovedSwitchImpacts != null) {
          // ensure the json data is an array
          if (!jsonObj.get("approvedSwitchImpacts").isJsonArray()) {
            throw new IllegalArgumentException(String.format("Expected the field `approvedSwitchImpacts` to be an array in the JSON string but got `%s`", jsonObj.get("approvedSwitchImpacts").toString()));
          }

          // validate the optional field `approvedSwitchImpacts` (array)
          for (int i = 0; i < jsonArrayapprovedSwitchImpacts.size(); i++) {
            Impact.validateJsonObject(jsonArrayapprovedSwitchImpacts.get(i).getAsJsonObject());
          };
        }
      }
  }

  /**
   * Takes effect only on a Gson instance it is registered with, and it then handles every read and
   * write of this class on that instance.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson tries its other
       // factories; subclasses pass this check.
       if (!ActivityDeviationCount.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'ActivityDeviationCount' and its subtypes
       }
       // getDelegateAdapter returns the adapter Gson would use if this factory were skipped, so
       // thisAdapter handles the declared fields without calling back into this factory and
       // looping.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       final TypeAdapter<ActivityDeviationCount> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(ActivityDeviationCount.class));

       // Wrapped by nullSafe, so a null value writes JSON null and a JSON null reads back as null
       // without reaching write or read.
       return (TypeAdapter<T>) new TypeAdapter<ActivityDeviationCount>() {
           @Override
           public void write(JsonWriter out, ActivityDeviationCount value) throws IOException {
             // Any additionalProperties member the delegate wrote is removed, then each entry is
             // re-added at the top level beside the declared keys; an extra key equal to a
             // declared key replaces that key's value.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             obj.remove("additionalProperties");
             // serialize additional properties
             if (value.getAdditionalProperties() != null) {
               for (Map.Entry<String, Object> entry : value.getAdditionalProperties().entrySet()) {
                 // Strings, numbers, booleans and characters become JSON primitives directly; e.g.
                 // the entry ("note","x") writes "note":"x" next to "activity".
                 if (entry.getValue() instanceof String)
                   obj.addProperty(entry.getKey(), (String) entry.getValue());
                 else if (entry.getValue() instanceof Number)
                   obj.addProperty(entry.getKey(), (Number) entry.getValue());
                 else if (entry.getValue() instanceof Boolean)
                   obj.addProperty(entry.getKey(), (Boolean) entry.getValue());
                 else if (entry.getValue() instanceof Character)
                   obj.addProperty(entry.getKey(), (Character) entry.getValue());
                 else {
                   // Anything else, such as a List, a Map or null, goes through gson as it is.
                   obj.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
                 }
             }
             }
             // Writes the merged tree in one step, and new extra keys land after the declared
             // ones, in the map's iteration order.
             elementAdapter.write(out, obj);
           }

           @Override
           public ActivityDeviationCount read(JsonReader in) throws IOException {
             // Reads the whole value into a tree first, so it can be validated and scanned for
             // extra keys before any instance exists; a JSON value that is not an object makes
             // getAsJsonObject throw.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             // store additional fields in the deserialized instance
             ActivityDeviationCount instance = thisAdapter.fromJsonTree(jsonObj);
             // After the delegate builds the instance from the declared keys, every key outside
             // openapiFields is copied in; e.g. {"activity":"A","extra":5} yields activity "A" and
             // the additional property extra holding the Number 5.
             for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
               if (!openapiFields.contains(entry.getKey())) {
                 // Strings, numbers and booleans keep their kind, and a primitive of none of these
                 // kinds throws IllegalArgumentException. An extra key whose value is JSON null is
                 // neither primitive nor array, so it falls to the last branch.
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
                      // Arrays become a plain List and objects a HashMap through gson's default
                      // mapping, so nested extra values keep no model typing.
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
  * Create an instance of ActivityDeviationCount given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of ActivityDeviationCount
  * @throws IOException if the JSON string is invalid with respect to ActivityDeviationCount
  */
  public static ActivityDeviationCount fromJson(String jsonString) throws IOException {
    // Parses with the shared Gson from JSON.getGson(), so validation and capture of extra keys
    // happen only if that instance uses CustomTypeAdapterFactory for this class.
    return JSON.getGson().fromJson(jsonString, ActivityDeviationCount.class);
  }

 /**
  * Convert an instance of ActivityDeviationCount to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    // Serializes through the same shared Gson, so additional properties appear as top-level keys
    // only when that instance uses CustomTypeAdapterFactory.
    return JSON.getGson().toJson(this);
  }
}
