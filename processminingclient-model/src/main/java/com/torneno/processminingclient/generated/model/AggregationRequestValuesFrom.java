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
 * Wrapper for a oneOf value: holds exactly one of ValuesFromActivity, ValuesFromFollowers or
 * ValuesFromSimple, and (de)serializes it as that schema's own JSON with no wrapping object.
 */
public class AggregationRequestValuesFrom extends AbstractOpenApiSchema {
  private static final Logger log = Logger.getLogger(AggregationRequestValuesFrom.class.getName());

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      
      // Returning null tells Gson this factory does not handle the type, so Gson goes on to the
      // next factory.
      if (!AggregationRequestValuesFrom.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory, so each schema class gets its own adapter instead
      // of recursing back into this one.
      final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = 
          (clazz) -> 
              gson.getDelegateAdapter(this, TypeToken.get(clazz));
      return (TypeAdapter<T>) new TypeAdapter<AggregationRequestValuesFrom>() {
        @Override
        public void write(JsonWriter out, AggregationRequestValuesFrom value) throws IOException {
          // A wrapper with no instance set is written as JSON null rather than raising an error.
          if (value == null || value.getActualInstance() == null) {
            elementAdapter.write(out, null);
            return;
          }
          
          // Serialize with the delegate adapter of the schema class that matches the actual instance
          Object instance = value.getActualInstance();
          for(Class<?> schemaClass : schemas.values()) {
            // Only an exact class match counts; an instance of a subclass of a schema class finds
            // no match and reaches the exception below.
            if(schemaClass.equals(instance.getClass())) {
              TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
              JsonElement jsonElement = actualAdapter.toJsonTree(instance);
              // A schema that serializes to an array or to JSON null fails here, because only
              // primitives and objects are accepted.
              elementAdapter.write(out, jsonElement.isJsonPrimitive() ? jsonElement.getAsJsonPrimitive() : jsonElement.getAsJsonObject());
              return;
            }
          }
          
          throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple");
          
        }

        @Override
        public AggregationRequestValuesFrom read(JsonReader in) throws IOException {
          Object deserialized = null;
          // getAsJsonObject throws for any input that is not a JSON object, so primitive and array
          // input never reaches the loop.
          JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

          int match = 0;
          ArrayList<String> errorMessages = new ArrayList<>();
          TypeAdapter<?> currentAdapter = elementAdapter;

          // Primitive schemas match directly; other schemas are checked with their validateJsonObject method
          for (Class<?> cls : AggregationRequestValuesFrom.schemas.values()) {
            // All three schemas are model classes, not Number, String or Boolean, so this branch
            // does not match for them and every schema goes through validateJsonObject.
            if (
                (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(cls) && jsonObject.getAsJsonPrimitive().isNumber() && cls.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass())) 
                ||
                (cls.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()) 
                || 
                (cls.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())) {

              currentAdapter = instanceAdapterFactory.apply(cls);
              match++;
              log.log(Level.FINER, "Input data matches schema '" + cls.getSimpleName() + "'");
              continue;
            }

            try {
              Method method = cls.getMethod("validateJsonObject", JsonObject.class);
              // Matching is decided by whether this static validator throws; any exception,
              // including a wrapped IllegalArgumentException, counts as no match.
              method.invoke(null, jsonObject); // static method
              // The adapter of the last matching schema is kept, but it is only used when exactly
              // one schema matched.
              currentAdapter = instanceAdapterFactory.apply(cls);
              match++;
              log.log(Level.FINER, "Input data matches schema '" + cls.getSimpleName() + "'");
            } catch (NoSuchMethodException me) { // No validateJsonObject method
              String discriminator = cls.getSimpleName();
              String error = "Class '" + discriminator + "' does not have a method 'validateJsonObject'.";
              errorMessages.add(error);
              log.log(Level.FINER, error, me);
            } catch (Exception e) {
              errorMessages.add(String.format("Deserialization for %s failed with `%s`.", cls.getSimpleName(), e.getMessage()));
              log.log(Level.FINER, "Input data does not match schema '" + cls.getSimpleName() + "'", e);
            }
          }
          // oneOf requires exactly one match: 0 means no schema accepts the input, and 2 or more
          // means the input is ambiguous. Both end in the exception below.
          if (match == 1) {
            AggregationRequestValuesFrom ret = new AggregationRequestValuesFrom();
            // The JSON tree is parsed a second time, now with the adapter of the single matching
            // schema.
            ret.setActualInstance(currentAdapter.fromJsonTree(jsonObject));
            return ret;
          }

          throw new IOException(String.format("Failed deserialization for AggregationRequestValuesFrom: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
        }
      }.nullSafe();
    }
  }

  // schema names defined in oneOf, mapped to their classes
  public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

  public AggregationRequestValuesFrom() {
    // Passes "oneOf" and FALSE to the superclass; FALSE is taken here to mean the value is not
    // nullable.
    super("oneOf", Boolean.FALSE);
  }

  public AggregationRequestValuesFrom(ValuesFromActivity o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }

  public AggregationRequestValuesFrom(ValuesFromFollowers o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }

  public AggregationRequestValuesFrom(ValuesFromSimple o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }

  static {
    // Iteration order of this HashMap is not defined, so neither matching nor error order may
    // depend on the order of these puts.
    schemas.put("ValuesFromActivity", ValuesFromActivity.class);
    schemas.put("ValuesFromFollowers", ValuesFromFollowers.class);
    schemas.put("ValuesFromSimple", ValuesFromSimple.class);
  }

  @Override
  public Map<String, Class<?>> getSchemas() {
    return AggregationRequestValuesFrom.schemas;
  }

  /**
   * Set the instance that matches the oneOf child schema; the instance must be
   * one of the AggregationRequestValuesFrom child classes, otherwise a RuntimeException is thrown.
   *
   * @param instance the instance to be set
   */
  @Override
  public void setActualInstance(Object instance) {
    // Checks use instanceof, so subclasses are accepted here even though write() above rejects
    // them. Null fails all three checks and throws.
    if (instance instanceof ValuesFromActivity) {
      super.setActualInstance(instance);
      return;
    }

    if (instance instanceof ValuesFromFollowers) {
      super.setActualInstance(instance);
      return;
    }

    if (instance instanceof ValuesFromSimple) {
      super.setActualInstance(instance);
      return;
    }

    throw new RuntimeException("Invalid instance type. Must be ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple");
  }

  /**
   * Get the actual instance, which can be the following:
   * ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple
   *
   * @return The actual instance (ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple)
   */
  @Override
  public Object getActualInstance() {
    return super.getActualInstance();
  }


  /**
   * Get the actual instance of `ValuesFromActivity`. If the actual instance is not `ValuesFromActivity`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `ValuesFromActivity`
   * @throws ClassCastException if the instance is not `ValuesFromActivity`
   */
  public ValuesFromActivity getValuesFromActivity() throws ClassCastException {
    // Unchecked cast: throws ClassCastException if another schema is held, and returns null if
    // nothing was set.
    return (ValuesFromActivity)super.getActualInstance();
  }

  /**
   * Get the actual instance of `ValuesFromFollowers`. If the actual instance is not `ValuesFromFollowers`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `ValuesFromFollowers`
   * @throws ClassCastException if the instance is not `ValuesFromFollowers`
   */
  public ValuesFromFollowers getValuesFromFollowers() throws ClassCastException {
    return (ValuesFromFollowers)super.getActualInstance();
  }

  /**
   * Get the actual instance of `ValuesFromSimple`. If the actual instance is not `ValuesFromSimple`,
   * the ClassCastException will be thrown.
   *
   * @return The actual instance of `ValuesFromSimple`
   * @throws ClassCastException if the instance is not `ValuesFromSimple`
   */
  public ValuesFromSimple getValuesFromSimple() throws ClassCastException {
    return (ValuesFromSimple)super.getActualInstance();
  }

  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IOException if the JSON Object is invalid with respect to AggregationRequestValuesFrom
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    int match = 0;
    java.util.List<String> errorMessages = new java.util.ArrayList<>();

    // Same exactly-one rule as read(), but without logging or keeping an adapter. The Number
    // branch here also omits the exact number-class check.
    for(Class<?> cls : schemas.values()) {
      if (
          (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(cls) && jsonObj.getAsJsonPrimitive().isNumber()) 
          || 
          (cls.equals(String.class) && jsonObj.getAsJsonPrimitive().isString())
          ||
          (cls.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())) {

        match++;
        continue;
      }

      try {
        Method method = cls.getMethod("validateJsonObject", JsonObject.class);
        // The target is static, so the receiver argument to invoke is null.
        method.invoke(null, jsonObj); // static method
        match++;
      } catch (NoSuchMethodException me) { // No validateJsonObject method
        errorMessages.add("Class '" + cls.getSimpleName() + "' does not have a method 'validateJsonObject'.");
      } catch (Exception e) {
        errorMessages.add(String.format("Deserialization for %s failed with `%s`.", cls.getSimpleName(), e.getMessage()));
      }
    }

    if (match != 1) {
      throw new IOException(String.format("The JSON string is invalid for AggregationRequestValuesFrom with oneOf schemas: ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
    }
  }

  /**
   * Create an instance of AggregationRequestValuesFrom given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of AggregationRequestValuesFrom
   * @throws IOException if the JSON string is invalid with respect to AggregationRequestValuesFrom
   */
  public static AggregationRequestValuesFrom fromJson(String jsonString) throws IOException {
    // Goes through the shared Gson, which must have CustomTypeAdapterFactory registered for the
    // oneOf matching above to run.
    return JSON.getGson().fromJson(jsonString, AggregationRequestValuesFrom.class);
  }

  /**
   * Convert an instance of AggregationRequestValuesFrom to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
