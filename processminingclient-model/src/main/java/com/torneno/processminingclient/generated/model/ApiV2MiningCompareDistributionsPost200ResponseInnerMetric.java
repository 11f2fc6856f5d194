/*
 * Wraps a value that is exactly one of two schema classes,
 * ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf or
 * ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1, and connects it to Gson through
 * a type adapter factory. On write, the adapter finds the schema class equal to the held
 * instance's class and serialises the instance through that class's own delegate adapter. On read,
 * it parses a JSON object and asks each registered class's static validateJsonObject whether it
 * accepts the object. It builds the wrapper only when exactly one class accepts. The static
 * schemas map, filled once in a static block, is shared by the adapter, getSchemas and
 * validateJsonObject, so a new variant has to be registered there and also accepted by
 * setActualInstance. fromJson and toJson are thin wrappers over the Gson instance obtained from
 * JSON.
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

/**
 * ApiV2MiningCompareDistributionsPost200ResponseInnerMetric
 */
public class ApiV2MiningCompareDistributionsPost200ResponseInnerMetric extends AbstractOpenApiSchema {
    /**
     * Records at FINER level each schema the reader matches or rejects, together with the cause of
     * a rejection.
     */
    private static final Logger log = Logger.getLogger(ApiV2MiningCompareDistributionsPost200ResponseInnerMetric.class.getName());

    /**
     * Gson calls create for every requested type, and this factory answers only for this class and
     * its subclasses.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the type, so Gson goes on to
            // its other factories.
            if (!ApiV2MiningCompareDistributionsPost200ResponseInnerMetric.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory, so each schema class gets the adapter Gson
            // would otherwise use for it rather than this wrapper again.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = (clazz) -> (TypeAdapter<Object>)gson.getDelegateAdapter(this, TypeToken.get(clazz));

            // nullSafe makes the returned adapter write JSON null for a null value and return null
            // for a JSON null, before write or read are reached.
            return (TypeAdapter<T>) new TypeAdapter<ApiV2MiningCompareDistributionsPost200ResponseInnerMetric>() {
                @Override
                public void write(JsonWriter out, ApiV2MiningCompareDistributionsPost200ResponseInnerMetric value) throws IOException {
                    // A wrapper with no actual instance is written as JSON null rather than as an
                    // empty object.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    // Compare the exact class types instead of using "instanceof", so that
                    // the actual instance matches only one schema.
                    for (Class<?> schemaClass : schemas.values()) {
                        // setActualInstance accepts subclasses through instanceof, but this test
                        // needs exact class equality, so an instance of a subclass of either
                        // schema class falls through to the IOException below.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            // The delegate's tree is written unchanged, and this branch only picks
                            // its primitive or object view.
                            JsonElement o = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
                            elementAdapter.write(out, o);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1");
                }

                @SuppressWarnings("unchecked")
                @Override
                public ApiV2MiningCompareDistributionsPost200ResponseInnerMetric read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // The whole element is parsed first, so each validation and the final
                    // conversion all work on the same tree.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    // Starts as the element adapter, but it is used only after exactly one schema
                    // has matched, and by then it holds that schema's delegate.
                    TypeAdapter actualAdapter = elementAdapter;
                    for (Class<?> schemaClass : schemas.values()) {
                    // For the two registered model classes this test is never true. The first
                    // clause fails because a parsed JsonObject is not primitive, and neither class
                    // is String or Boolean, so the later clauses stop at the class check. Matching
                    // therefore always falls through to the reflective validation below.
                    if (
                            (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                            ||
                            (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString())
                            ||
                            (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())
                        ) {
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            continue;
                        }

                        try {
                          // The schema's own validateJsonObject throws if the input does not match it.
                          Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                          // The target is null because validateJsonObject is static. Any throw
                          // from it lands in a catch below and counts as a non-match.
                          validateMethod.invoke(null, jsonObject);
                          actualAdapter = instanceAdapterFactory.apply(schemaClass);
                          
                          match++;
                          log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } catch (NoSuchMethodException e) {
                          String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                          errorMessages.add(errorMessage);
                          log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                          // Each failure reason is kept so that the final IOException can report
                          // why every schema was rejected.
                          errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                          log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                        }
                    }

                    // Exactly one match is required. JSON that both classes accept gives match 2,
                    // JSON that neither accepts gives 0, and both cases end in the IOException.
                    // Because HashMap order is unspecified, actualAdapter is only trusted in this
                    // single-match case.
                    if (match == 1) {
                        ApiV2MiningCompareDistributionsPost200ResponseInnerMetric ret = new ApiV2MiningCompareDistributionsPost200ResponseInnerMetric();
                        // The matched delegate converts the tree, and setActualInstance checks the
                        // resulting type once more.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for ApiV2MiningCompareDistributionsPost200ResponseInnerMetric: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }


    /**
     * Maps each schema's simple name to its class. This file only iterates the values, in
     * HashMap's unspecified order, and never reads the keys.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

    public ApiV2MiningCompareDistributionsPost200ResponseInnerMetric() {
        super("oneOf", Boolean.FALSE);
    }

    /**
     * Passing null throws the RuntimeException from setActualInstance, since null fails both
     * instanceof tests.
     */
    public ApiV2MiningCompareDistributionsPost200ResponseInnerMetric(ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ApiV2MiningCompareDistributionsPost200ResponseInnerMetric(ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        schemas.put("ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf", ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf.class);
        schemas.put("ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1", ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        // Returns the shared static map itself, so any change made through it affects every
        // instance and the adapter.
        return ApiV2MiningCompareDistributionsPost200ResponseInnerMetric.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter valid against the oneOf child schemas:
     * ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     *
     * @param instance the instance to be set as the actual instance of 'oneOf'
     */
    @Override
    public void setActualInstance(Object instance) {
      // instanceof accepts subclasses as well, and null fails every test here, so
      // setActualInstance(null) throws.
      if (instance instanceof ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf) {
        super.setActualInstance(instance);
        return;
      }

      if (instance instanceof ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1) {
        super.setActualInstance(instance);
        return;
      }

      // Reached for null or any unlisted type; the exception is unchecked, so callers are not
      // forced to handle it.
      throw new RuntimeException("Invalid instance type. Must be ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1");
    }

    /**
     * Get the actual instance, which can be the following:
     * ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1
     *
     * @return The actual instance (ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf`. If the actual instance is not `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf`
     * @throws ClassCastException if the instance is not `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf`
     */
    public ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf getApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf() throws ClassCastException {
      // A null actual instance casts without error and returns null; only a held OneOf1 instance
      // causes the ClassCastException.
      return (ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf)super.getActualInstance();
    }

    /**
     * Get the actual instance of `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1`. If the actual instance is not `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1`
     * @throws ClassCastException if the instance is not `ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1`
     */
    public ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1 getApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1() throws ClassCastException {
      // Mirrors the getter above: null passes through, and a held OneOf instance causes the
      // ClassCastException.
      return (ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to ApiV2MiningCompareDistributionsPost200ResponseInnerMetric
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Applies the reader's one-match rule without building anything. For example, JSON
        // accepted only by OneOf1 gives validCount 1 and the method returns normally.
        int validCount = 0;
        ArrayList<String> errorMessages = new ArrayList<>();
        for (Class<?> actualInstanceClass : schemas.values()) {
            // As in the reader, this primitive shortcut cannot fire for the two registered model
            // classes.
            if (
                (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(actualInstanceClass) && jsonObj.getAsJsonPrimitive().isNumber())
                ||
                (actualInstanceClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString())
                ||
                (actualInstanceClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())
            ) {
                validCount++;
                continue;
            }
            try {
                Method validateMethod = actualInstanceClass.getMethod("validateJsonObject", JsonObject.class);
                // A throw from a schema's validator is caught below and recorded, so one failing
                // schema does not stop the remaining ones from being tried.
                validateMethod.invoke(null, jsonObj);
                validCount++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
              errorMessages.add(String.format("Deserialization for %s failed with `%s`.", actualInstanceClass.getSimpleName(), e.getMessage()));
            } 
        }
        // Both zero and two matches fail here, and the message carries every collected error along
        // with the JSON text.
        if (validCount != 1) {
            throw new IOException(String.format("The JSON string is invalid for ApiV2MiningCompareDistributionsPost200ResponseInnerMetric with oneOf schemas: ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf, ApiV2MiningCompareDistributionsPost200ResponseInnerMetricOneOf1. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ApiV2MiningCompareDistributionsPost200ResponseInnerMetric given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ApiV2MiningCompareDistributionsPost200ResponseInnerMetric
     * @throws IOException if the JSON string is invalid with respect to ApiV2MiningCompareDistributionsPost200ResponseInnerMetric
     */
    public static ApiV2MiningCompareDistributionsPost200ResponseInnerMetric fromJson(String jsonString) throws IOException {
        // Parsing goes through the shared Gson from JSON, so the reader above runs only if that
        // Gson has this factory registered.
        return JSON.getGson().fromJson(jsonString, ApiV2MiningCompareDistributionsPost200ResponseInnerMetric.class);
    }

    /**
     * Convert an instance of ApiV2MiningCompareDistributionsPost200ResponseInnerMetric to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        // Serialises this wrapper: an unset instance gives the text null, and an instance whose
        // exact class is not registered fails in the adapter's write.
        return JSON.getGson().toJson(this);
    }
}
