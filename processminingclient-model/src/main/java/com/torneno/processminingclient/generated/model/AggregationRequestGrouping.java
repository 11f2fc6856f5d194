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
 * AggregationRequestGrouping
 */
public class AggregationRequestGrouping extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregationRequestGrouping.class.getName());

    /**
     * Serializes the oneOf wrapper as the bare JSON of its wrapped instance, with no wrapper
     * object or type tag.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!AggregationRequestGrouping.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregationRequestGrouping' and its subtypes
            }
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // looks up the delegate adapter of a oneOf schema class
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<AggregationRequestGrouping>() {
                @Override
                public void write(JsonWriter out, AggregationRequestGrouping value) throws IOException {
                    // A wrapper with no instance is written as JSON null.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    for (Class<?> schemaClass : AggregationRequestGrouping.schemas.values()) {
                        // Matching uses the exact class, so a subclass accepted by
                        // setActualInstance still fails here.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            JsonElement element = instanceAdapterFactory.apply(schemaClass).toJsonTree(actualInstance);
                            elementAdapter.write(out, element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject());
                            return;
                        }
                    }
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning");
                }

                @Override
                public AggregationRequestGrouping read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // Non-object input, such as an array or a primitive, fails here with
                    // IllegalStateException before any schema is tried.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    // The only fallback is the element adapter. It is used only when match is 1,
                    // which means some schema has already replaced it.
                    TypeAdapter actualAdapter = elementAdapter;

                    // validate oneOf schemas one by one
                    for (Class<?> schemaClass : AggregationRequestGrouping.schemas.values()) {
                        // None of the registered schemas is Number, String or Boolean, and
                        // jsonObject is never a primitive. Every schema therefore goes through the
                        // reflective validation below.
                        if (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass())
                                || schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()
                                || schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean()) {
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            continue;
                        }
                        try {
                            Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                            // The method is static, so the receiver is null. Any validation
                            // exception counts as a non-match for that schema.
                            validateMethod.invoke(null, jsonObject);
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                            // deserialization failed, continue
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                            log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                        }
                    }

                    // Exactly one schema must accept the input. If two schemas both accept it,
                    // such as AttributeBinning and SimpleBinning, the input is rejected as
                    // ambiguous rather than resolved by map order.
                    if (match == 1) {
                        AggregationRequestGrouping ret = new AggregationRequestGrouping();
                        // The JSON is parsed again with the winning schema's own adapter. The
                        // validation pass only chose which adapter to use.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for AggregationRequestGrouping: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    // store a list of schema names defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<>();

    public AggregationRequestGrouping() {
        super("oneOf", Boolean.FALSE);
    }

    static {
        // The keys are schema names and are not used during matching, which only looks at the
        // values. A new oneOf member needs an entry here and a branch in setActualInstance.
        schemas.put("AttributeBinning", AttributeBinning.class);
        schemas.put("ByActivityBinning", ByActivityBinning.class);
        schemas.put("DateBinning", DateBinning.class);
        schemas.put("SimpleBinning", SimpleBinning.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregationRequestGrouping.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     */
    @Override
    public void setActualInstance(Object instance) {
        // An instanceof check, so subclasses are accepted. A null instance matches nothing and
        // throws.
        if (instance instanceof AttributeBinning) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof ByActivityBinning) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof DateBinning) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof SimpleBinning) {
            super.setActualInstance(instance);
            return;
        }

        throw new RuntimeException("Invalid instance type. Must be AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning");
    }

    /**
     * Get the actual instance, which can be the following:
     * AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning
     *
     * @return The actual instance (AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

  /**
   * Get the actual instance of `AttributeBinning`. If the actual instance is not `AttributeBinning`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `AttributeBinning`
   * @throws ClassCastException if the instance is not `AttributeBinning`
   */
    public AttributeBinning getAttributeBinning() throws ClassCastException {
        return (AttributeBinning)super.getActualInstance();
    }

    /**
     * Goes through setActualInstance, so the type check applies. A null argument throws
     * RuntimeException.
     */
    public AggregationRequestGrouping(AttributeBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }


  /**
   * Get the actual instance of `ByActivityBinning`. If the actual instance is not `ByActivityBinning`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `ByActivityBinning`
   * @throws ClassCastException if the instance is not `ByActivityBinning`
   */
    public ByActivityBinning getByActivityBinning() throws ClassCastException {
        return (ByActivityBinning)super.getActualInstance();
    }

    public AggregationRequestGrouping(ByActivityBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }


  /**
   * Get the actual instance of `DateBinning`. If the actual instance is not `DateBinning`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `DateBinning`
   * @throws ClassCastException if the instance is not `DateBinning`
   */
    public DateBinning getDateBinning() throws ClassCastException {
        return (DateBinning)super.getActualInstance();
    }

    public AggregationRequestGrouping(DateBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }


  /**
   * Get the actual instance of `SimpleBinning`. If the actual instance is not `SimpleBinning`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `SimpleBinning`
   * @throws ClassCastException if the instance is not `SimpleBinning`
   */
    public SimpleBinning getSimpleBinning() throws ClassCastException {
        return (SimpleBinning)super.getActualInstance();
    }

    public AggregationRequestGrouping(SimpleBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }




  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IOException if the JSON Object is invalid with respect to AggregationRequestGrouping
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Follows the same exactly-one rule as read. Unlike read, it does not convert the JSON, and
      // it reports failure as an IOException.
      int match = 0;
      java.util.ArrayList<String> errorMessages = new java.util.ArrayList<>();
      // validate oneOf schemas one by one
      for (Class<?> c : schemas.values()) {
        try {
          if (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(c) && jsonObj.getAsJsonPrimitive().isNumber()) {
            // for types in the oneOf list that basically refer to primitives, check to make sure we don't have an empty instance
            match++;
          } else if (c.equals(String.class) && jsonObj.getAsJsonPrimitive().isString()) {
            // for types in the oneOf list that basically refer to primitives, check to make sure we don't have an empty instance
            match++;
          } else if (c.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean()) {
            // for types in the oneOf list that basically refer to primitives, check to make sure we don't have an empty instance
            match++;
          } else {
            // validate the JSON object to see if the child-class of oneOf throws exception or not
            // try to find the `validateJsonObject` method
            Method validateMethod = c.getMethod("validateJsonObject", JsonObject.class);
            // invoke the static `validateJsonObject` method
            validateMethod.invoke(null, jsonObj);
            // no exception is thrown so validation is okay
            match++;
          }
        } catch (NoSuchMethodException e) {
          // such exception could be safely ignored (when checking primitive in the oneOf definition
          errorMessages.add("Class '" + c.getSimpleName() + "' does not have a method 'validateJsonObject'.");
        } catch (Exception e) {
          // validation failed, continue with next one
          errorMessages.add(String.format("Deserialization for %s failed with `%s`.", c.getSimpleName(), e.getMessage()));
        }
      }

      // Zero matches and multiple matches are both rejected. The message lists each schema's
      // failure reason.
      if (match != 1) {
          throw new IOException(String.format("The JSON string is invalid for AggregationRequestGrouping with oneOf schemas: AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
      }
  }

  /**
   * Create an instance of AggregationRequestGrouping given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of AggregationRequestGrouping
   * @throws IOException if the JSON string is invalid with respect to AggregationRequestGrouping
   */
  public static AggregationRequestGrouping fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, AggregationRequestGrouping.class);
  }

  /**
   * Convert an instance of AggregationRequestGrouping to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
