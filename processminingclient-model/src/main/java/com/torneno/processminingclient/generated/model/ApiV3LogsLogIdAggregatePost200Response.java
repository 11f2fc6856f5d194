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
 * ApiV3LogsLogIdAggregatePost200Response
 */
@javax.annotation.Generated(value = "org.openapitools.codegen.java.JavaClientCodegen")
public class ApiV3LogsLogIdAggregatePost200Response extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(ApiV3LogsLogIdAggregatePost200Response.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            if (!ApiV3LogsLogIdAggregatePost200Response.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'ApiV3LogsLogIdAggregatePost200Response' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            final Function<Class<?>, TypeAdapter<Object>> instanceAdapterFactory = clazz -> {
                return (TypeAdapter<Object>) gson.getDelegateAdapter(CustomTypeAdapterFactory.this, TypeToken.get(clazz));
            };

            TypeAdapter<ApiV3LogsLogIdAggregatePost200Response> thisAdapter
                = new TypeAdapter<ApiV3LogsLogIdAggregatePost200Response>() {

                @Override
                public void write(JsonWriter out, ApiV3LogsLogIdAggregatePost200Response value) throws IOException {
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePost200Response.schemas.values()) {
                        if (schemaClass.equals(actualInstance.getClass())) {
                            final TypeAdapter<Object> actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
                            JsonElement tree = ((TypeAdapter)actualAdapter).toJsonTree(actualInstance);
                            JsonElement castedTree = tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject();
                            elementAdapter.write(out, castedTree);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AggregationResultV3, BatchedAggregationResultV3");
                }

                @Override
                public ApiV3LogsLogIdAggregatePost200Response read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    JsonElement tree = elementAdapter.read(in);
                    JsonObject jsonObject = tree.getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePost200Response.schemas.values()) {
                        // validate the JSON object to see if any exception is thrown
                        if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                                || (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString())
                                || (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())) {
                            // set the actual adapter and actual instance
                            actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            continue;
                        }
                        try {
                            Method method = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                            method.invoke(null, jsonObject);

                            // set the actual adapter and actual instance
                            actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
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

                    if (match == 1) {
                        ApiV3LogsLogIdAggregatePost200Response ret = new ApiV3LogsLogIdAggregatePost200Response();
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for ApiV3LogsLogIdAggregatePost200Response: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();

            return (TypeAdapter<T>) thisAdapter;
        }
    }

    // store a map of schema names to classes defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

    public ApiV3LogsLogIdAggregatePost200Response() {
        super("oneOf", Boolean.FALSE);
    }

    public ApiV3LogsLogIdAggregatePost200Response(AggregationResultV3 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ApiV3LogsLogIdAggregatePost200Response(BatchedAggregationResultV3 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        schemas.put("AggregationResultV3", AggregationResultV3.class);
        schemas.put("BatchedAggregationResultV3", BatchedAggregationResultV3.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return ApiV3LogsLogIdAggregatePost200Response.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid for the oneOf child schemas:
     * AggregationResultV3, BatchedAggregationResultV3
     *
     * It could be an instance of the 'oneOf' schemas.
     *
     */
    @Override
    public void setActualInstance(Object instance) {
        if (instance instanceof AggregationResultV3) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof BatchedAggregationResultV3) {
            super.setActualInstance(instance);
            return;
        }

        throw new RuntimeException("Invalid instance type. Must be AggregationResultV3, BatchedAggregationResultV3");
    }

    /**
     * Get the actual instance, which can be the following:
     * AggregationResultV3, BatchedAggregationResultV3
     *
     * @return The actual instance (AggregationResultV3, BatchedAggregationResultV3)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `AggregationResultV3`. If the actual instance is not `AggregationResultV3`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `AggregationResultV3`
     * @throws ClassCastException if the instance is not `AggregationResultV3`
     */
    public AggregationResultV3 getAggregationResultV3() throws ClassCastException {
        return (AggregationResultV3)super.getActualInstance();
    }

    /**
     * Get the actual instance of `BatchedAggregationResultV3`. If the actual instance is not `BatchedAggregationResultV3`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `BatchedAggregationResultV3`
     * @throws ClassCastException if the instance is not `BatchedAggregationResultV3`
     */
    public BatchedAggregationResultV3 getBatchedAggregationResultV3() throws ClassCastException {
        return (BatchedAggregationResultV3)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to ApiV3LogsLogIdAggregatePost200Response
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        int match = 0;
        ArrayList<String> errorMessages = new ArrayList<>();
        for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePost200Response.schemas.values()) {
            // validate the JSON object to see if any exception is thrown
            if ((jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObj.getAsJsonPrimitive().isNumber())
                    || (schemaClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString())
                    || (schemaClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())) {
                match++;
                continue;
            }
            try {
                Method method = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                method.invoke(null, jsonObj);
                match++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
                // validation failed or other reflection exceptions, continue
                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
            }
        }
        if (match != 1) {
            throw new IOException(String.format("The JSON string is invalid for ApiV3LogsLogIdAggregatePost200Response with oneOf schemas: AggregationResultV3, BatchedAggregationResultV3. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ApiV3LogsLogIdAggregatePost200Response given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ApiV3LogsLogIdAggregatePost200Response
     * @throws IOException if the JSON string is invalid with respect to ApiV3LogsLogIdAggregatePost200Response
     */
    public static ApiV3LogsLogIdAggregatePost200Response fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, ApiV3LogsLogIdAggregatePost200Response.class);
    }

    /**
     * Convert an instance of ApiV3LogsLogIdAggregatePost200Response to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }
}
