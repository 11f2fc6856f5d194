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
 * Wrapper for a oneOf value: holds exactly one of ActivityValue, CategoricalAttributeValue or
 * SequenceValue, and serializes as that value's own JSON with no wrapping object.
 */
public class AggregatedDataColumnValue extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregatedDataColumnValue.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Null makes Gson fall back to other factories for unrelated types.
            if (!AggregatedDataColumnValue.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregatedDataColumnValue' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // The delegate lookup bypasses this factory, which keeps a member type from recursing
            // into the wrapper adapter.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<AggregatedDataColumnValue>() {
                @Override
                public void write(JsonWriter out, AggregatedDataColumnValue value) throws IOException {
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    // find the oneOf schema matching the class of the actual instance
                    Object actualInstance = value.getActualInstance();
                    for (Class<?> schemaClass: schemas.values()) {
                        // Exact class equality is used, so subclasses of a member type are not
                        // recognized and reach the exception below.
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);

                            JsonElement json;
                            // A non-primitive element is assumed to be an object; an array result
                            // would throw here.
                            if (element.isJsonPrimitive()) {
                                json = element.getAsJsonPrimitive();
                            } else {
                                json = element.getAsJsonObject();
                            }

                            elementAdapter.write(out, json);
                            return;
                        }
                    }

                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ActivityValue, CategoricalAttributeValue, SequenceValue");

                }

                @Override
                public AggregatedDataColumnValue read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // nullSafe handles JSON null before this point. A non-object input throws
                    // IllegalStateException rather than the IOException below.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    // validate the JSON object to see if any exception is thrown
                    for (Class<?> schemaClass: schemas.values()) {
                        // None of the three members is String, Boolean or a Number, so matching
                        // always comes down to each class's validateJsonObject. When the first
                        // test fails, the String and Boolean checks still call getAsJsonPrimitive
                        // on the object, which throws.
                        if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass())) ||
                                (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString()) ||
                                (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())){
                            // if it's primitive data of type such as String/Integer/Long/Float/Double/Boolean
                            actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            match++;
                            // fine to log finer/'fine' message for Java
                            log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                        } else {
                            try {
                                // validate all other types of data
                                Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                                // A rejected input surfaces as InvocationTargetException and is
                                // only recorded, so the loop can go on to try the remaining
                                // schemas.
                                validateMethod.invoke(null, jsonObject);
                                actualAdapter = instanceAdapterFactory.apply(schemaClass);
                                // Counting continues past the first success so that input valid
                                // for two schemas is rejected as ambiguous.
                                match++;
                                // fine to log finer/'fine' message for Java
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            } catch (NoSuchMethodException e) {
                                // continue testing any other schemas
                                String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                                errorMessages.add(errorMessage);
                                // fine to log finer/'fine' message for Java
                                log.log(Level.FINER, errorMessage, e);
                            } catch (Exception e) {
                                // continue testing any other schemas
                                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                                // fine to log finer/'fine' message for Java
                                log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                            }
                        }
                    }

                    // Both zero matches and more than one match fall through to the IOException.
                    if (match == 1) {
                        AggregatedDataColumnValue ret = new AggregatedDataColumnValue();
                        // With exactly one match, actualAdapter is that schema's adapter, so the
                        // tree is parsed into the matching type.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for AggregatedDataColumnValue: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    /**
     * Unordered HashMap; correctness relies on the exactly-one rule, not on the order schemas are
     * tried.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<>();
    static {
        schemas.put("ActivityValue", ActivityValue.class);
        schemas.put("CategoricalAttributeValue", CategoricalAttributeValue.class);
        schemas.put("SequenceValue", SequenceValue.class);
    }

    /**
     * Create an instance of AggregatedDataColumnValue with no actual instance.
     */
    public AggregatedDataColumnValue() {
        super("oneOf", Boolean.FALSE);
    }

    /**
     * Create an instance of AggregatedDataColumnValue with ActivityValue
     * @param o the instance to be set
     */
    public AggregatedDataColumnValue(ActivityValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    /**
     * Create an instance of AggregatedDataColumnValue with CategoricalAttributeValue
     * @param o The instance to be set
     */
    public AggregatedDataColumnValue(CategoricalAttributeValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    /**
     * Create an instance of AggregatedDataColumnValue with SequenceValue
     * @param o The instance to be set
     */
    public AggregatedDataColumnValue(SequenceValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregatedDataColumnValue.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * ActivityValue, CategoricalAttributeValue, SequenceValue
     *
     * It could be an instance of the 'oneOf' schemas.
     */
    @Override
    public void setActualInstance(Object instance) {
        // null and any other type fail all three checks and throw, which keeps the held value
        // within the declared members.
        if (instance instanceof ActivityValue) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof CategoricalAttributeValue) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof SequenceValue) {
            super.setActualInstance(instance);
            return;
        }
        throw new RuntimeException("Invalid instance type. Must be ActivityValue, CategoricalAttributeValue, SequenceValue");
    }

    /**
     * Get the actual instance, which can be the following:
     * ActivityValue, CategoricalAttributeValue, SequenceValue
     *
     * @return The actual instance (ActivityValue, CategoricalAttributeValue, SequenceValue)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `ActivityValue`. If the actual instance is not `ActivityValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ActivityValue`
     * @throws ClassCastException if the instance is not `ActivityValue`
     */
    public ActivityValue getActivityValue() throws ClassCastException {
        // Unchecked cast: throws ClassCastException if a different member is held, and returns
        // null if nothing is held.
        return (ActivityValue)super.getActualInstance();
    }
    /**
     * Get the actual instance of `CategoricalAttributeValue`. If the actual instance is not `CategoricalAttributeValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `CategoricalAttributeValue`
     * @throws ClassCastException if the instance is not `CategoricalAttributeValue`
     */
    public CategoricalAttributeValue getCategoricalAttributeValue() throws ClassCastException {
        return (CategoricalAttributeValue)super.getActualInstance();
    }
    /**
     * Get the actual instance of `SequenceValue`. If the actual instance is not `SequenceValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `SequenceValue`
     * @throws ClassCastException if the instance is not `SequenceValue`
     */
    public SequenceValue getSequenceValue() throws ClassCastException {
        return (SequenceValue)super.getActualInstance();
    }


    /**
     * Validates the JSON Element and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to AggregatedDataColumnValue
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        int match = 0;
        ArrayList<String> errorMessages = new ArrayList<>();

        for (Class<?> actualInstanceClass: schemas.values()) {
            // Numeric primitives are accepted for any Number schema here, unlike the exact-class
            // check in read. None of the members is a Number, so this branch does not apply.
            if ((jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(actualInstanceClass) && jsonObj.getAsJsonPrimitive().isNumber()) ||
                    (actualInstanceClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString()) ||
                    (actualInstanceClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())){
                // if it's primitive data of type such as String/Integer/Long/Float/Double/Boolean
                match++;
            } else {
                try {
                    Method validateMethod = actualInstanceClass.getMethod("validateJsonObject", JsonObject.class);
                    validateMethod.invoke(null, jsonObj);
                    // validation successful
                    match++;
                } catch (NoSuchMethodException e) {
                    // continue testing any other oneOf schemas but add the error message
                    errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
                } catch (Exception e) {
                    // continue testing any other oneOf schemas but add the error message
                    errorMessages.add(String.format("Deserialization for %s failed with `%s`.", actualInstanceClass.getSimpleName(), e.getMessage()));
                }
            }
        }

        // Validation-only counterpart of read's exactly-one rule.
        if (match != 1) {
            throw new IOException(String.format("The JSON string is invalid for AggregatedDataColumnValue with oneOf schemas: ActivityValue, CategoricalAttributeValue, SequenceValue. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of AggregatedDataColumnValue given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of AggregatedDataColumnValue
     * @throws IOException if the JSON string is invalid with respect to AggregatedDataColumnValue
     */
    public static AggregatedDataColumnValue fromJson(String jsonString) throws IOException {
        // Relies on the shared Gson instance having this class's CustomTypeAdapterFactory
        // registered for the oneOf matching to take place.
        return JSON.getGson().fromJson(jsonString, AggregatedDataColumnValue.class);
    }

     /**
     * Convert an instance of AggregatedDataColumnValue to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

}
