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
 * ApiV2ResourceConnectionsDelete200Response
 */
public class ApiV2ResourceConnectionsDelete200Response extends AbstractOpenApiSchema {
    /**
     * FINER-level logging only, so per-schema match results are hidden unless that level is
     * enabled.
     */
    private static final Logger log = Logger.getLogger(ApiV2ResourceConnectionsDelete200Response.class.getName());

    /**
     * Gson factory for the wrapper whose instance is one of Dashboard, ProcessModel or
     * WorkingSchedule. It must be registered with JSON.getGson() to be used.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null hands any unrelated type on to Gson's other factories.
            if (!ApiV2ResourceConnectionsDelete200Response.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // The delegate lookup skips this factory and so avoids recursing into the wrapper
            // adapter for each child type.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = (clazz) -> (TypeAdapter<Object>)gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<ApiV2ResourceConnectionsDelete200Response>() {
                @Override
                public void write(JsonWriter out, ApiV2ResourceConnectionsDelete200Response value) throws IOException {
                    // An empty wrapper is serialized as JSON null.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();
                    // Compare the exact class types instead of using "instanceof", so that
                    // the actual instance matches only one schema.
                    for (Class<?> schemaClass : schemas.values()) {
                        // Exact class equality, so a subclass of Dashboard, ProcessModel or
                        // WorkingSchedule finds no schema and throws.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            JsonElement o = element.isJsonPrimitive() ? element.getAsJsonPrimitive() : element.getAsJsonObject();
                            elementAdapter.write(out, o);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: Dashboard, ProcessModel, WorkingSchedule");
                }

                @SuppressWarnings("unchecked")
                @Override
                public ApiV2ResourceConnectionsDelete200Response read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // A top-level array or primitive throws IllegalStateException here, before any
                    // schema check.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;
                    for (Class<?> schemaClass : schemas.values()) {
                    // All three schemas are model classes, so this primitive test never passes and
                    // validation always goes through validateJsonObject.
                    if (
                            (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                            ||
                            (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString())
                            ||
                            (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())
                        ) {
                            // If several schemas match, the last one's adapter is kept, but the
                            // count check below rejects the input anyway.
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            continue;
                        }

                        try {
                          // The schema's own validateJsonObject throws if the input does not match it.
                          Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                          // This is a static invoke with a null receiver. A failed validation
                          // surfaces as InvocationTargetException and is caught by the general
                          // handler below.
                          validateMethod.invoke(null, jsonObject);
                          actualAdapter = instanceAdapterFactory.apply(schemaClass);
                          
                          match++;
                          log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } catch (NoSuchMethodException e) {
                          String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                          errorMessages.add(errorMessage);
                          log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                          // Reasons are collected for every schema so that the final exception
                          // explains each rejection.
                          errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                          log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                        }
                    }

                    // Exactly one of the three validators must accept. An object valid for two of
                    // them, for example one with fields that two models both allow, is rejected.
                    if (match == 1) {
                        ApiV2ResourceConnectionsDelete200Response ret = new ApiV2ResourceConnectionsDelete200Response();
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    // The full input JSON is included in the exception message.
                    throw new IOException(String.format("Failed deserialization for ApiV2ResourceConnectionsDelete200Response: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }


    /**
     * Shared, statically filled map of the three candidate schemas. The exactly-one rule makes
     * HashMap order irrelevant to the result.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

    public ApiV2ResourceConnectionsDelete200Response() {
        // Passes the schema type "oneOf" and the nullable flag FALSE to AbstractOpenApiSchema.
        super("oneOf", Boolean.FALSE);
    }

    public ApiV2ResourceConnectionsDelete200Response(Dashboard o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ApiV2ResourceConnectionsDelete200Response(ProcessModel o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public ApiV2ResourceConnectionsDelete200Response(WorkingSchedule o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    static {
        schemas.put("Dashboard", Dashboard.class);
        schemas.put("ProcessModel", ProcessModel.class);
        schemas.put("WorkingSchedule", WorkingSchedule.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return ApiV2ResourceConnectionsDelete200Response.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter valid against the oneOf child schemas:
     * Dashboard, ProcessModel, WorkingSchedule
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     *
     * @param instance the instance to be set as the actual instance of 'oneOf'
     */
    @Override
    public void setActualInstance(Object instance) {
      // instanceof accepts subclasses, which the serializer's exact-class check later rejects.
      // Checks run in order, but the three types are distinct, so at most one applies.
      if (instance instanceof Dashboard) {
        super.setActualInstance(instance);
        return;
      }

      if (instance instanceof ProcessModel) {
        super.setActualInstance(instance);
        return;
      }

      if (instance instanceof WorkingSchedule) {
        super.setActualInstance(instance);
        return;
      }

      // This also fires for null, so an instance cannot be cleared through this setter.
      throw new RuntimeException("Invalid instance type. Must be Dashboard, ProcessModel, WorkingSchedule");
    }

    /**
     * Get the actual instance, which can be the following:
     * Dashboard, ProcessModel, WorkingSchedule
     *
     * @return The actual instance (Dashboard, ProcessModel, WorkingSchedule)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `Dashboard`. If the actual instance is not `Dashboard`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `Dashboard`
     * @throws ClassCastException if the instance is not `Dashboard`
     */
    public Dashboard getDashboard() throws ClassCastException {
      return (Dashboard)super.getActualInstance();
    }

    /**
     * Get the actual instance of `ProcessModel`. If the actual instance is not `ProcessModel`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ProcessModel`
     * @throws ClassCastException if the instance is not `ProcessModel`
     */
    public ProcessModel getProcessModel() throws ClassCastException {
      return (ProcessModel)super.getActualInstance();
    }

    /**
     * Get the actual instance of `WorkingSchedule`. If the actual instance is not `WorkingSchedule`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `WorkingSchedule`
     * @throws ClassCastException if the instance is not `WorkingSchedule`
     */
    public WorkingSchedule getWorkingSchedule() throws ClassCastException {
      return (WorkingSchedule)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to ApiV2ResourceConnectionsDelete200Response
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        int validCount = 0;
        ArrayList<String> errorMessages = new ArrayList<>();
        for (Class<?> actualInstanceClass : schemas.values()) {
            // Primitive shortcut without the exact Number class check. It never applies to these
            // model schemas.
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
                validateMethod.invoke(null, jsonObj);
                validCount++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
              errorMessages.add(String.format("Deserialization for %s failed with `%s`.", actualInstanceClass.getSimpleName(), e.getMessage()));
            } 
        }
        // Fails on zero matches and on ambiguous inputs that match two or three schemas.
        if (validCount != 1) {
            throw new IOException(String.format("The JSON string is invalid for ApiV2ResourceConnectionsDelete200Response with oneOf schemas: Dashboard, ProcessModel, WorkingSchedule. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of ApiV2ResourceConnectionsDelete200Response given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of ApiV2ResourceConnectionsDelete200Response
     * @throws IOException if the JSON string is invalid with respect to ApiV2ResourceConnectionsDelete200Response
     */
    public static ApiV2ResourceConnectionsDelete200Response fromJson(String jsonString) throws IOException {
        // Runs the factory's read, so this throws IOException unless exactly one schema matches. A
        // JSON null yields null through nullSafe.
        return JSON.getGson().fromJson(jsonString, ApiV2ResourceConnectionsDelete200Response.class);
    }

    /**
     * Convert an instance of ApiV2ResourceConnectionsDelete200Response to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }
}
