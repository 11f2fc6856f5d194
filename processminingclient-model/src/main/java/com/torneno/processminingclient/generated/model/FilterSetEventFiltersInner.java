package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * FilterSetEventFiltersInner
 */

public class FilterSetEventFiltersInner extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(FilterSetEventFiltersInner.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!FilterSetEventFiltersInner.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'FilterSetEventFiltersInner' and its subtypes
            }
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // looks up the delegate adapter for one of the oneOf schema classes
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<FilterSetEventFiltersInner>() {
                @Override
                public void write(JsonWriter out, FilterSetEventFiltersInner value) throws IOException {
                    // A wrapper with no actual instance writes JSON null rather than an empty
                    // object.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    // serialize with the adapter of the schema class that is exactly the actual instance's class
                    for (Class schemaClass : schemas.values()) {
                        // Matching uses exact class equality, so a subclass of one of the filter
                        // types is not recognised and falls through to the IOException.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            // The chosen adapter's tree is written unchanged; a JSON array from it
                            // would make getAsJsonObject throw.
                            JsonElement obj = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
                            elementAdapter.write(out, obj);
                            return;
                        }
                    }
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: EventDurationFilter, EventTimespanFilter, HideActivityFilter");
                }

                @Override
                public FilterSetEventFiltersInner read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // getAsJsonObject throws if the input is a JSON array or primitive, so only
                    // JSON objects can be read as this oneOf.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    // Starts as the raw element adapter and is replaced each time a schema
                    // matches; it is used below only when exactly one schema matched.
                    TypeAdapter actualAdapter = elementAdapter;

                    // count the schemas the input validates against; exactly one must match
                    for (Class schemaClass : schemas.values()) {
                        // Primitive inputs are matched by value type rather than by
                        // validateJsonObject; none of the three schemas here is a Number, String
                        // or Boolean class, so every schema falls through to reflective
                        // validation.
                        if (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass)
                                && jsonObject.getAsJsonPrimitive().isNumber()
                                && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass())
                                || schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()
                                || schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean()) {
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            continue;
                        }
                        try {
                            // validate the JSON object to see if any exception is thrown
                            Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                            // validateJsonObject is static, so it is invoked with a null receiver;
                            // a failure is wrapped in InvocationTargetException and caught by the
                            // generic handler.
                            validateMethod.invoke(null, jsonObject);
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) { // deserialization failed, continue
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                            log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                        }
                    }

                    // Zero matches or more than one both fail: input that satisfies two filter
                    // schemas is rejected as ambiguous, not resolved to one of them.
                    if (match == 1) {
                        FilterSetEventFiltersInner ret = new FilterSetEventFiltersInner();
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }
                    throw new IOException(String.format("Failed deserialization for FilterSetEventFiltersInner: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }
  // store a list of schema names defined in oneOf
  public static final Map<String, Class<?>> schemas = new HashMap<>();

  public FilterSetEventFiltersInner() {
    // The "oneOf" type label and a false flag are passed to AbstractOpenApiSchema; the meaning of
    // that flag is not shown here.
    super("oneOf", Boolean.FALSE);
  }
  static {
    schemas.put("EventDurationFilter", EventDurationFilter.class);
    schemas.put("EventTimespanFilter", EventTimespanFilter.class);
    schemas.put("HideActivityFilter", HideActivityFilter.class);
  }

  @Override
  public Map<String, Class<?>> getSchemas() {
    return FilterSetEventFiltersInner.schemas;
  }

    /**
    * EventDurationFilter constructor with validation
    *
    * @param o object to be validated
    * @throws RuntimeException if the validation fails
    */
  public FilterSetEventFiltersInner(EventDurationFilter o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }
    /**
    * EventTimespanFilter constructor with validation
    *
    * @param o object to be validated
    * @throws RuntimeException if the validation fails
    */
  public FilterSetEventFiltersInner(EventTimespanFilter o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }
    /**
    * HideActivityFilter constructor with validation
    *
    * @param o object to be validated
    * @throws RuntimeException if the validation fails
    */
  public FilterSetEventFiltersInner(HideActivityFilter o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }
  /**
   * Only the three filter types are accepted, and null throws too, because instanceof is false for
   * null.
   */
  @Override
  public void setActualInstance(Object instance) {
    if (instance instanceof EventDurationFilter) {
      super.setActualInstance(instance);
      return;
    }
    if (instance instanceof EventTimespanFilter) {
      super.setActualInstance(instance);
      return;
    }
    if (instance instanceof HideActivityFilter) {
      super.setActualInstance(instance);
      return;
    }
    throw new RuntimeException("Invalid instance type. Must be EventDurationFilter, EventTimespanFilter, HideActivityFilter");
  }

  @Override
  public Object getActualInstance() {
    return super.getActualInstance();
  }

  /**
  * Get the actual instance of `EventDurationFilter`. If the actual instance is not `EventDurationFilter`,
  * the ClassCastException will be thrown.
  *
  * @return The actual instance of `EventDurationFilter`
  * @throws ClassCastException if the instance is not `EventDurationFilter`
  */
  public EventDurationFilter getEventDurationFilter() throws ClassCastException {
    // The cast fails with ClassCastException when another filter type is held, and returns null
    // when nothing has been set.
    return (EventDurationFilter) super.getActualInstance();
  }
  /**
  * Get the actual instance of `EventTimespanFilter`. If the actual instance is not `EventTimespanFilter`,
  * the ClassCastException will be thrown.
  *
  * @return The actual instance of `EventTimespanFilter`
  * @throws ClassCastException if the instance is not `EventTimespanFilter`
  */
  public EventTimespanFilter getEventTimespanFilter() throws ClassCastException {
    return (EventTimespanFilter) super.getActualInstance();
  }
  /**
  * Get the actual instance of `HideActivityFilter`. If the actual instance is not `HideActivityFilter`,
  * the ClassCastException will be thrown.
  *
  * @return The actual instance of `HideActivityFilter`
  * @throws ClassCastException if the instance is not `HideActivityFilter`
  */
  public HideActivityFilter getHideActivityFilter() throws ClassCastException {
    return (HideActivityFilter) super.getActualInstance();
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to FilterSetEventFiltersInner
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Mirrors the counting in read but throws IOException instead of building an instance, so
        // exactly one schema must validate.
        int match = 0;
        ArrayList<String> errorMessages = new ArrayList<>();
        // validate oneOf schemas one by one
        for (Class actualInstanceClass : schemas.values()) {
            // Unlike the read path, this primitive test does not compare the number's concrete
            // class with the schema class.
            if (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(actualInstanceClass)
                    && jsonObj.getAsJsonPrimitive().isNumber()
                    || actualInstanceClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString()
                    || actualInstanceClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean()) {
                match++;
                continue;
            }
            try {
                Method validateMethod = actualInstanceClass.getMethod("validateJsonObject", JsonObject.class);
                validateMethod.invoke(null, jsonObj);
                // validation successful
                match++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", actualInstanceClass.getSimpleName(), e.getMessage()));
                // continue to the next one
            }
        }

        if (match != 1) {
            throw new IOException(String.format("The JSON string is invalid for FilterSetEventFiltersInner with oneOf schemas: EventDurationFilter, EventTimespanFilter, HideActivityFilter. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
  }

 /**
  * Create an instance of FilterSetEventFiltersInner given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of FilterSetEventFiltersInner
  * @throws IOException if the JSON string is invalid with respect to FilterSetEventFiltersInner
  */
  public static FilterSetEventFiltersInner fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, FilterSetEventFiltersInner.class);
  }

 /**
  * Convert an instance of FilterSetEventFiltersInner to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
