/*
 * Wraps a JSON oneOf value whose only registered choice is AttributeBinning, and converts it to
 * and from JSON through Gson. The nested factory's adapter writes the held instance with the
 * delegate adapter for its exact class. On read, it parses a JSON object, checks it against every
 * class in the static schemas map, and builds the wrapper only when exactly one class matches. The
 * static validateJsonObject repeats that matching count without deserializing. fromJson and toJson
 * go through JSON.getGson(), so the matching logic runs only when that Gson has
 * CustomTypeAdapterFactory registered.
 */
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

public class ComparableAggregationRequestGrouping extends AbstractOpenApiSchema {
  /**
   * Used only at FINER level to record, for each schema tried during read, whether the input
   * matched.
   */
  private static final Logger log = Logger.getLogger(ComparableAggregationRequestGrouping.class.getName());

  /**
   * Gson calls create for every requested type, so the factory must recognise its own type and
   * hand every other type back to Gson.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

       // Returning null tells Gson this factory does not handle the type, and Gson moves on to its
       // other factories.
       if (!ComparableAggregationRequestGrouping.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'ComparableAggregationRequestGrouping' and its subtypes
       }

      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory, so asking for AttributeBinning's adapter returns
      // its ordinary adapter instead of recursing into this one.
      final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = cls -> gson.getDelegateAdapter(this, (TypeToken<Object>) TypeToken.get(cls));

      return (TypeAdapter<T>) new TypeAdapter<ComparableAggregationRequestGrouping>() {
        @Override
        public void write(JsonWriter out, ComparableAggregationRequestGrouping value) throws IOException {
          // A missing wrapper or an empty wrapper is written as JSON null rather than as an empty
          // object.
          if (value == null || value.getActualInstance() == null) {
            elementAdapter.write(out, null);
            return;
          }
          Object actualInstance = value.getActualInstance();

          // The match uses exact class equality, not instanceof, so a subclass of AttributeBinning
          // finds no entry and reaches the IOException below.
          for (Class<?> cls : ComparableAggregationRequestGrouping.schemas.values()) {
            if (cls.equals(actualInstance.getClass())) {
              @SuppressWarnings("unchecked")
              TypeAdapter<Object> adapter = instanceAdapterFactory.apply((Class<Object>)cls);
              JsonElement element;
              element = adapter.toJsonTree(actualInstance);
              JsonElement deserializedElement = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
              elementAdapter.write(out, deserializedElement);
              return;
            }
          }
          throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AttributeBinning");
        }

        @Override
        public ComparableAggregationRequestGrouping read(JsonReader in) throws IOException {
            Object deserialized = null;
            TypeAdapter actualAdapter = elementAdapter;

            // The whole value is read into a tree first so it can be validated several times and
            // then deserialized once; a non-object input makes getAsJsonObject throw
            // IllegalStateException.
            JsonElement tree = elementAdapter.read(in);
            JsonObject jsonObject = tree.getAsJsonObject();

          int match = 0;
          ArrayList<String> errorMessages = new ArrayList<>();
          for (Class<?> cls : ComparableAggregationRequestGrouping.schemas.values()) {
            // jsonObject is a JsonObject, so isJsonPrimitive is false, and with AttributeBinning
            // as the only schema the String and Boolean tests are also false, so every pass goes
            // to the reflective check.
            if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(cls) && jsonObject.getAsJsonPrimitive().isNumber() && cls.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                    || (cls.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()) 
                    || (cls.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())) {
              actualAdapter = instanceAdapterFactory.apply((Class<Object>)cls);
              match++;
              log.log(Level.FINER, "Input data matches schema '" + cls.getSimpleName() + "'");
              continue;
            }
            // validateJsonObject is invoked as a static method with a null receiver; an exception
            // it throws arrives wrapped in InvocationTargetException and is caught by the generic
            // handler below.
            try {
              // validate against each oneOf schema with a static validateJsonObject(JsonObject) method
              Method validateMethod = cls.getMethod("validateJsonObject", JsonObject.class);
              validateMethod.invoke(null, jsonObject);

              // to only deserialize against the matching schema
              actualAdapter = instanceAdapterFactory.apply((Class<Object>)cls);
              match++;
              log.log(Level.FINER, "Input data matches schema '" + cls.getSimpleName() + "'" );
            }
            catch (NoSuchMethodException e) {
              String errorMessage = "Class '" + cls.getSimpleName() + "' does not have a method 'validateJsonObject'.";
              errorMessages.add(errorMessage);
              log.log(Level.FINER, errorMessage, e);

            }
            catch (Exception e) {
              errorMessages.add(String.format("Deserialization for %s failed with `%s`.", cls.getSimpleName(), e.getMessage()));
              log.log(Level.FINER, "Input data does not match schema '" + cls.getSimpleName() + "'", e);
            }
          }

          // With one schema, match is either 0 or 1: input that passes AttributeBinning's
          // validator gives 1 and is built, and input that fails gives 0 and is rejected.
          if (match == 1){
            ComparableAggregationRequestGrouping ret = new ComparableAggregationRequestGrouping();
            // The same parsed tree is deserialized by the matched class's adapter, and
            // setActualInstance checks the result's type again.
            ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
            return ret;
          }

          // The message includes the match count, each schema's failure text and the full input
          // JSON.
          throw new IOException(String.format("Failed deserialization for ComparableAggregationRequestGrouping: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
        }
      }.nullSafe();
    }
  }

  // store a list of schema names defined in oneOf
  public static final Map<String, Class<?>> schemas = new HashMap<>();

  public ComparableAggregationRequestGrouping() {
    super("oneOf", Boolean.FALSE);
  }

  /**
   * Passing null throws RuntimeException, because setActualInstance accepts only an
   * AttributeBinning instance.
   */
  public ComparableAggregationRequestGrouping(AttributeBinning o) {
    super("oneOf", Boolean.FALSE);
    setActualInstance(o);
  }



  static {
    // Every loop over schemas sees only the entries put here, so adding a class to this map
    // changes which classes write, read and validateJsonObject accept.
    schemas.put("AttributeBinning", AttributeBinning.class);
  }

  @Override
  public Map<String, Class<?>> getSchemas() {
    return ComparableAggregationRequestGrouping.schemas;
  }



  @Override
  public void setActualInstance(Object instance) {
    // null fails the instanceof test, so a null instance is rejected with RuntimeException rather
    // than stored.
    if (instance instanceof AttributeBinning) {
      super.setActualInstance(instance);
      return;
    }

    throw new RuntimeException("Invalid instance type. Must be AttributeBinning");
  }

  @Override
  public Object getActualInstance() {
    return super.getActualInstance();
  }

  /**
   * Get the actual instance, which can be the following:
   * AttributeBinning

   *
   * @return The actual instance (AttributeBinning)
   * @throws ClassCastException if the instance is not the target type
   */
  public AttributeBinning getAttributeBinning() throws ClassCastException {
    // The cast returns null when nothing is held.
    return (AttributeBinning)super.getActualInstance();
  }


  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IOException if the JSON Object is invalid with respect to ComparableAggregationRequestGrouping
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    // Applies the same per-schema counting as the adapter's read method, but it only collects
    // error messages, without logging or deserializing.
    int match = 0;
    ArrayList<String> errorMessages = new ArrayList<>();
    for (Class<?> cls : ComparableAggregationRequestGrouping.schemas.values()) {
      if ((jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(cls) && jsonObj.getAsJsonPrimitive().isNumber()) 
              || (cls.equals(String.class) && jsonObj.getAsJsonPrimitive().isString()) 
              || (cls.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())) {
        match++;
      }
      else{
        // validate against each oneOf schema with a static validateJsonObject(JsonObject) method
        try {
          Method validateMethod = cls.getMethod("validateJsonObject", JsonObject.class);
          validateMethod.invoke(null, jsonObj);
          match++;
        }
        catch (NoSuchMethodException e) {
          errorMessages.add("Class '" + cls.getSimpleName() + "' does not have a method 'validateJsonObject'.");
        }
        catch (Exception e) {
          errorMessages.add(String.format("Deserialization for %s failed with `%s`.", cls.getSimpleName(), e.getMessage()));
        }
      }
    }

    // Both zero matches and more than one match are errors, so the input must fit exactly one
    // schema.
    if (match != 1) {
      throw new IOException(String.format("The JSON string is invalid for ComparableAggregationRequestGrouping with oneOf schemas: AttributeBinning. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
    }
  }

  /**
   * Create an instance of ComparableAggregationRequestGrouping given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of ComparableAggregationRequestGrouping
   * @throws IOException if the JSON string is invalid with respect to ComparableAggregationRequestGrouping
   */
  public static ComparableAggregationRequestGrouping fromJson(String jsonString) throws IOException {
    // Goes through whichever adapter the shared Gson resolves for this class.
    return JSON.getGson().fromJson(jsonString, ComparableAggregationRequestGrouping.class);
  }

  /**
   * Convert an instance of ComparableAggregationRequestGrouping to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    // Serializes the wrapper itself, so the output is the held instance's JSON or null, not a
    // wrapper object.
    return JSON.getGson().toJson(this);
  }
}
