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
 * Wrapper for a oneOf value that holds exactly one of ConnectResourcesRequestOneOf,
 * ConnectResourcesRequestOneOf1 or ConnectResourcesRequestOneOf2. Its JSON form is the bare JSON
 * of whichever instance it holds.
 */
public class ConnectResourcesRequest extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(ConnectResourcesRequest.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // For any type that is not this class or a subclass, returning null leaves Gson's
            // usual adapter in place.
            if (!ConnectResourcesRequest.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'ConnectResourcesRequest' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // Delegate adapters bypass this factory, which stops a child schema's serialization
            // from recursing into the wrapper adapter.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<ConnectResourcesRequest>() {
                @Override
                public void write(JsonWriter out, ConnectResourcesRequest value) throws IOException {
                    // An empty wrapper is written as JSON null.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    for (Class schemaClass : schemas.values()) {
                        // The class must match exactly. A subclass instance is accepted by
                        // setActualInstance, which uses instanceof, but ends in the IOException
                        // below.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            // No wrapper key is added. The output is exactly the child schema's
                            // JSON.
                            JsonElement o = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
                            elementAdapter.write(out, o);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2");
                }

                @SuppressWarnings("unchecked")
                @Override
                public ConnectResourcesRequest read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // Only a JSON object is accepted. Other element kinds fail at this point. JSON
                    // null is handled earlier by nullSafe().
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    // The loop does not stop at the first match. A full count is what lets input
                    // matching several schemas be detected.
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
                            // This branch covers only Number, String or Boolean schema classes.
                            // The three registered classes are checked through their static
                            // validator instead.
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } else {
                            try {
                                // Use reflection to check for the presence and execution of validateJsonObject
                                Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                                // The target is null because validateJsonObject is static. If it
                                // fails, the exception arrives wrapped by reflection.
                                validateMethod.invoke(null, jsonObject);
                                // If we reach here, it means no exception was thrown
                                actualAdapter = instanceAdapterFactory.apply(schemaClass);
                                match++;
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            } catch (NoSuchMethodException e) {
                                // Method doesn't exist - log this error
                                String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                                // These messages are used only in the failure exception.
                                errorMessages.add(errorMessage);
                                log.log(Level.FINER, errorMessage, e);
                            } catch (Exception e) {
                                // Other exceptions from validateJsonObject
                                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                                log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                            }
                        }
                    }
                    // Success needs exactly one match. No match and an ambiguous match both throw.
                    // With one match, actualAdapter belongs to the matching schema.
                    if (match == 1) {
                        ConnectResourcesRequest ret = new ConnectResourcesRequest();
                        // This passes the type check in setActualInstance, because the adapter was
                        // built for one of the schema classes.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }
                    // The message includes the count, each schema's error and the raw input for
                    // diagnosis.
                    throw new IOException(String.format("Failed deserialization for ConnectResourcesRequest: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    // store a list of schema names defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<>();

    /**
     * The actual instance stays null, which serializes as JSON null.
     */
    public ConnectResourcesRequest() {
        super("oneOf", Boolean.FALSE);
    }

    /**
     * Routed through setActualInstance so the same type rule applies.
     */
    public ConnectResourcesRequest(ConnectResourcesRequestOneOf o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ConnectResourcesRequest(ConnectResourcesRequestOneOf1 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ConnectResourcesRequest(ConnectResourcesRequestOneOf2 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        // Iteration order is unspecified. It only changes the order of error messages, since a
        // valid match must be unique.
        schemas.put("ConnectResourcesRequestOneOf", ConnectResourcesRequestOneOf.class);
        schemas.put("ConnectResourcesRequestOneOf1", ConnectResourcesRequestOneOf1.class);
        schemas.put("ConnectResourcesRequestOneOf2", ConnectResourcesRequestOneOf2.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return ConnectResourcesRequest.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid for the oneOf child schemas:
     * ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     */
    @Override
    public void setActualInstance(Object instance) {
        // Subclasses pass these instanceof tests. A null argument passes none of them and is
        // rejected.
        if (instance instanceof ConnectResourcesRequestOneOf) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof ConnectResourcesRequestOneOf1) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof ConnectResourcesRequestOneOf2) {
            super.setActualInstance(instance);
            return;
        }


        // Unchecked exception. Any object outside the three schema types is refused.
        throw new RuntimeException("Invalid instance type. Must be " + "ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2");
    }

    /**
     * Get the actual instance, which can be the following:
     * ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2
     *
     * @return The actual instance (ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `ConnectResourcesRequestOneOf`. If the actual instance is not `ConnectResourcesRequestOneOf`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ConnectResourcesRequestOneOf`
     * @throws ClassCastException if the instance is not `ConnectResourcesRequestOneOf`
     */
    public ConnectResourcesRequestOneOf getConnectResourcesRequestOneOf() throws ClassCastException {
        // Returns null without throwing if no instance is set.
        return (ConnectResourcesRequestOneOf) super.getActualInstance();
    }

    /**
     * Get the actual instance of `ConnectResourcesRequestOneOf1`. If the actual instance is not `ConnectResourcesRequestOneOf1`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ConnectResourcesRequestOneOf1`
     * @throws ClassCastException if the instance is not `ConnectResourcesRequestOneOf1`
     */
    public ConnectResourcesRequestOneOf1 getConnectResourcesRequestOneOf1() throws ClassCastException {
        return (ConnectResourcesRequestOneOf1) super.getActualInstance();
    }

    /**
     * Get the actual instance of `ConnectResourcesRequestOneOf2`. If the actual instance is not `ConnectResourcesRequestOneOf2`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ConnectResourcesRequestOneOf2`
     * @throws ClassCastException if the instance is not `ConnectResourcesRequestOneOf2`
     */
    public ConnectResourcesRequestOneOf2 getConnectResourcesRequestOneOf2() throws ClassCastException {
        return (ConnectResourcesRequestOneOf2) super.getActualInstance();
    }

    /**
     * Validates the JSON Element against the oneOf schemas.
     * The OneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     *
     * @param jsonObj JSON object to be validated
     * @throws IOException if the JSON Element is invalid with respect to the oneOf child schemas
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Counts matches with the same exactly-one rule as the adapter's read, but creates no
        // instance and writes no log.
        int validCount = 0;
        ArrayList<String> errorMessages = new ArrayList<>();

        for (Class actualInstanceClass : schemas.values()) {
            // Here any JSON number satisfies a Number schema, unlike read(), which requires the
            // exact Number class.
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
                    // A failing child validator's exception is caught in its reflective wrapper
                    // form.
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

        // Rejects the input whether no schema matches or several do.
        if (validCount != 1) {
            throw new IOException(String.format("The JSON string is invalid for ConnectResourcesRequest with oneOf schemas: ConnectResourcesRequestOneOf, ConnectResourcesRequestOneOf1, ConnectResourcesRequestOneOf2. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ConnectResourcesRequest given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ConnectResourcesRequest
     */
    public static ConnectResourcesRequest fromJson(String jsonString) throws IOException {
        // Yields null for the JSON literal null.
        return JSON.getGson().fromJson(jsonString, ConnectResourcesRequest.class);
    }

    /**
     * Convert an instance of ConnectResourcesRequest to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }
}
