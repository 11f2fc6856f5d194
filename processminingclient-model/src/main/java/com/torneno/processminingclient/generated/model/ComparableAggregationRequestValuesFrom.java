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
 * Wrapper for a oneOf value that holds exactly one of ValuesFromActivity, ValuesFromFollowers or
 * ValuesFromSimple. Gson uses the nested factory to turn it into and from the bare JSON of
 * whichever instance it holds.
 */
public class ComparableAggregationRequestValuesFrom extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(ComparableAggregationRequestValuesFrom.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Returning null tells Gson this factory does not handle the type, so every other type
            // keeps its usual adapter.
            if (!ComparableAggregationRequestValuesFrom.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'ComparableAggregationRequestValuesFrom' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory. The adapter built for a schema class
            // therefore serializes the child model itself and never re-enters this wrapper
            // adapter.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<ComparableAggregationRequestValuesFrom>() {
                @Override
                public void write(JsonWriter out, ComparableAggregationRequestValuesFrom value) throws IOException {
                    // A wrapper with no instance is written as JSON null rather than as an empty
                    // object.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    for (Class schemaClass : schemas.values()) {
                        // Only an exact class match is accepted here. A subclass of a schema class
                        // passes setActualInstance, because that uses instanceof, but it still
                        // reaches the IOException below.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            // The child's own JSON is written with no wrapper key, so the output
                            // has the same shape as the chosen child schema.
                            JsonElement o = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
                            elementAdapter.write(out, o);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple");
                }

                @SuppressWarnings("unchecked")
                @Override
                public ComparableAggregationRequestValuesFrom read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // Input must be a JSON object. Any other element, such as an array or a bare
                    // string, fails here before any schema is tried. JSON null never reaches this
                    // point because of nullSafe().
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    // Every schema is tried, even after one has matched. This lets the count
                    // detect input that fits more than one schema.
                    for (Class schemaClass : schemas.values()) {
                        // validate the JSON object to see if any exception is thrown
                        if (
                                // Check for primitive number classes (including subclasses such as Long or Number)
                                (jsonObject.isJsonPrimitive() &&
                                        Number.class.isAssignableFrom(schemaClass) &&
                                        jsonObject.getAsJsonPrimitive().isNumber() &&
                                        schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass())) ||
                                        // Check for other primitive types (String, Boolean)
                                        (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()) ||
                                        (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())
                        ) {
                            // The primitive branches apply only if a schema class is Number,
                            // String or Boolean. The three classes listed in the static block go
                            // through the reflective validator below.
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } else {
                            try {
                                // Use reflection to check for the presence and execution of validateJsonObject
                                Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                                // The validator is static, hence the null target. If it fails,
                                // reflection wraps its exception, and that wrapper is what the
                                // catch below receives.
                                validateMethod.invoke(null, jsonObject);
                                // If we reach here, it means no exception was thrown
                                actualAdapter = instanceAdapterFactory.apply(schemaClass);
                                match++;
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            } catch (NoSuchMethodException e) {
                                // Method doesn't exist - log this error
                                String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                                // Errors are collected only to explain a failed read. A single
                                // match discards them.
                                errorMessages.add(errorMessage);
                                log.log(Level.FINER, errorMessage, e);
                            } catch (Exception e) {
                                // Other exceptions from validateJsonObject
                                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                                log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                            }
                        }
                    }
                    // Exactly one match is required. Zero matches means the object fits no schema.
                    // Two or more means it is ambiguous. In both cases the read fails. When the
                    // count is 1, actualAdapter still holds the adapter of that single matching
                    // schema.
                    if (match == 1) {
                        ComparableAggregationRequestValuesFrom ret = new ComparableAggregationRequestValuesFrom();
                        // setActualInstance checks the type again. That check holds because
                        // actualAdapter came from a schema class.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }
                    // The message carries the match count, every schema's error and the full input
                    // JSON.
                    throw new IOException(String.format("Failed deserialization for ComparableAggregationRequestValuesFrom: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    // store a list of schema names defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<>();

    /**
     * Leaves the actual instance null. The writer then emits JSON null for it.
     */
    public ComparableAggregationRequestValuesFrom() {
        super("oneOf", Boolean.FALSE);
    }

    /**
     * Each typed constructor goes through setActualInstance, so the same type check applies as for
     * the setter.
     */
    public ComparableAggregationRequestValuesFrom(ValuesFromActivity o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ComparableAggregationRequestValuesFrom(ValuesFromFollowers o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ComparableAggregationRequestValuesFrom(ValuesFromSimple o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        // HashMap gives no fixed iteration order. That order only affects the order of collected
        // error messages, since a successful match must be unique anyway.
        schemas.put("ValuesFromActivity", ValuesFromActivity.class);
        schemas.put("ValuesFromFollowers", ValuesFromFollowers.class);
        schemas.put("ValuesFromSimple", ValuesFromSimple.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return ComparableAggregationRequestValuesFrom.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid for the oneOf child schemas:
     * ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     */
    @Override
    public void setActualInstance(Object instance) {
        // An instanceof test admits subclasses too. A null instance fails all three tests and is
        // rejected.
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


        // Unchecked, so callers are not forced to handle it. Any object outside the three schema
        // types is refused here.
        throw new RuntimeException("Invalid instance type. Must be " + "ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple");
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
        // A null actual instance casts to null and does not throw.
        return (ValuesFromActivity) super.getActualInstance();
    }

    /**
     * Get the actual instance of `ValuesFromFollowers`. If the actual instance is not `ValuesFromFollowers`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ValuesFromFollowers`
     * @throws ClassCastException if the instance is not `ValuesFromFollowers`
     */
    public ValuesFromFollowers getValuesFromFollowers() throws ClassCastException {
        return (ValuesFromFollowers) super.getActualInstance();
    }

    /**
     * Get the actual instance of `ValuesFromSimple`. If the actual instance is not `ValuesFromSimple`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ValuesFromSimple`
     * @throws ClassCastException if the instance is not `ValuesFromSimple`
     */
    public ValuesFromSimple getValuesFromSimple() throws ClassCastException {
        return (ValuesFromSimple) super.getActualInstance();
    }

    /**
     * Validates the JSON Element against the oneOf schemas.
     * The OneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     *
     * @param jsonObj JSON object to be validated
     * @throws IOException if the JSON Element is invalid with respect to the oneOf child schemas
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // This applies the same exactly-one rule as the adapter's read. It only reports, though:
        // it neither builds an instance nor logs.
        int validCount = 0;
        ArrayList<String> errorMessages = new ArrayList<>();

        for (Class actualInstanceClass : schemas.values()) {
            // Unlike read(), the number test here does not require an exact class match. Any
            // Number schema accepts any JSON number.
            if (
                // Check for primitive number classes (including subclasses such as Long or Number)
                    (jsonObj.isJsonPrimitive() &&
                            Number.class.isAssignableFrom(actualInstanceClass) &&
                            jsonObj.getAsJsonPrimitive().isNumber()) ||
                            // Check for other primitive types (String, Boolean)
                            (actualInstanceClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString()) ||
                            (actualInstanceClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())
            ) {
                validCount++;
            } else {
                try {
                    // Try to use reflection to call validateJsonObject for non-primitive schemas
                    Method validateMethod = actualInstanceClass.getMethod("validateJsonObject", JsonObject.class);
                    // If a child validator fails, the exception arrives wrapped by reflection.
                    validateMethod.invoke(null, jsonObj);
                    // If no exception is thrown, increment validCount
                    validCount++;
                } catch (NoSuchMethodException e) {
                    // Method doesn't exist, record this error
                    errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
                } catch (Exception e) {
                    // Other exceptions from validateJsonObject
                    errorMessages.add(String.format("Deserialization for %s failed with `%s`.", actualInstanceClass.getSimpleName(), e.getMessage()));
                }
            }
        }

        // Both zero matches and more than one match are rejected.
        if (validCount != 1) {
            throw new IOException(String.format("The JSON string is invalid for ComparableAggregationRequestValuesFrom with oneOf schemas: ValuesFromActivity, ValuesFromFollowers, ValuesFromSimple. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ComparableAggregationRequestValuesFrom given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ComparableAggregationRequestValuesFrom
     */
    public static ComparableAggregationRequestValuesFrom fromJson(String jsonString) throws IOException {
        // The result is null when the input is the JSON literal null.
        return JSON.getGson().fromJson(jsonString, ComparableAggregationRequestValuesFrom.class);
    }

    /**
     * Convert an instance of ComparableAggregationRequestValuesFrom to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }
}
