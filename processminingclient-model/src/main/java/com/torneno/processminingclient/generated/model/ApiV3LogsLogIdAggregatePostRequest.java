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
 * ApiV3LogsLogIdAggregatePostRequest
 */
@javax.annotation.Generated(value = "org.openapitools.codegen.java.JavaClientCodegen")
public class ApiV3LogsLogIdAggregatePostRequest extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(ApiV3LogsLogIdAggregatePostRequest.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            if (!ApiV3LogsLogIdAggregatePostRequest.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'ApiV3LogsLogIdAggregatePostRequest' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            final Function<Class<?>, TypeAdapter<Object>> instanceAdapterFactory = clazz -> {
                return (TypeAdapter<Object>) gson.getDelegateAdapter(CustomTypeAdapterFactory.this, TypeToken.get(clazz));
            };

            TypeAdapter<ApiV3LogsLogIdAggregatePostRequest> thisAdapter
                = new TypeAdapter<ApiV3LogsLogIdAggregatePostRequest>() {

                @Override
                public void write(JsonWriter out, ApiV3LogsLogIdAggregatePostRequest value) throws IOException {
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePostRequest.schemas.values()) {
                        if (schemaClass.equals(actualInstance.getClass())) {
                            final TypeAdapter<Object> actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
                            JsonElement tree = ((TypeAdapter)actualAdapter).toJsonTree(actualInstance);
                            JsonElement castedTree = tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject();
                            elementAdapter.write(out, castedTree);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AggregationRequestV3, BatchedAggregationRequestV3");
                }

                @Override
                public ApiV3LogsLogIdAggregatePostRequest read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    JsonElement tree = elementAdapter.read(in);
                    JsonObject jsonObject = tree.getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePostRequest.schemas.values()) {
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
                        ApiV3LogsLogIdAggregatePostRequest ret = new ApiV3LogsLogIdAggregatePostRequest();
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for ApiV3LogsLogIdAggregatePostRequest: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();

            return (TypeAdapter<T>) thisAdapter;
        }
    }

    // store a map of schema names to classes defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

    public ApiV3LogsLogIdAggregatePostRequest() {
        super("oneOf", Boolean.FALSE);
    }

    public ApiV3LogsLogIdAggregatePostRequest(AggregationRequestV3 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ApiV3LogsLogIdAggregatePostRequest(BatchedAggregationRequestV3 o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        schemas.put("AggregationRequestV3", AggregationRequestV3.class);
        schemas.put("BatchedAggregationRequestV3", BatchedAggregationRequestV3.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return ApiV3LogsLogIdAggregatePostRequest.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid for the oneOf child schemas:
     * AggregationRequestV3, BatchedAggregationRequestV3
     *
     * It could be an instance of the 'oneOf' schemas.
     *
     */
    @Override
    public void setActualInstance(Object instance) {
        if (instance instanceof AggregationRequestV3) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof BatchedAggregationRequestV3) {
            super.setActualInstance(instance);
            return;
        }

        throw new RuntimeException("Invalid instance type. Must be AggregationRequestV3, BatchedAggregationRequestV3");
    }

    /**
     * Get the actual instance, which can be the following:
     * AggregationRequestV3, BatchedAggregationRequestV3
     *
     * @return The actual instance (AggregationRequestV3, BatchedAggregationRequestV3)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `AggregationRequestV3`. If the actual instance is not `AggregationRequestV3`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `AggregationRequestV3`
     * @throws ClassCastException if the instance is not `AggregationRequestV3`
     */
    public AggregationRequestV3 getAggregationRequestV3() throws ClassCastException {
        return (AggregationRequestV3)super.getActualInstance();
    }

    /**
     * Get the actual instance of `BatchedAggregationRequestV3`. If the actual instance is not `BatchedAggregationRequestV3`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `BatchedAggregationRequestV3`
     * @throws ClassCastException if the instance is not `BatchedAggregationRequestV3`
     */
    public BatchedAggregationRequestV3 getBatchedAggregationRequestV3() throws ClassCastException {
        return (BatchedAggregationRequestV3)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to ApiV3LogsLogIdAggregatePostRequest
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        int match = 0;
        ArrayList<String> errorMessages = new ArrayList<>();
        for (Class<?> schemaClass : ApiV3LogsLogIdAggregatePostRequest.schemas.values()) {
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
            throw new IOException(String.format("The JSON string is invalid for ApiV3LogsLogIdAggregatePostRequest with oneOf schemas: AggregationRequestV3, BatchedAggregationRequestV3. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ApiV3LogsLogIdAggregatePostRequest given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ApiV3LogsLogIdAggregatePostRequest
     * @throws IOException if the JSON string is invalid with respect to ApiV3LogsLogIdAggregatePostRequest
     */
    public static ApiV3LogsLogIdAggregatePostRequest fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, ApiV3LogsLogIdAggregatePostRequest.class);
    }

    /**
     * Convert an instance of ApiV3LogsLogIdAggregatePostRequest to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }
}
