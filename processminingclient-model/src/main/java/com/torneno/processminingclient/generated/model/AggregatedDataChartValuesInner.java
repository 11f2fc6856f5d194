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
 * Wrapper for a oneOf value: holds exactly one of CategoricalBinnedChartValue,
 * DoubleBinnedChartValue or NumericBinnedChartValue as its actual instance, and serializes as that
 * instance's own JSON with no wrapping object.
 */
public class AggregatedDataChartValuesInner extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregatedDataChartValuesInner.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Returning null tells Gson this factory declines the type, so Gson moves on to the
            // next factory; any other type is left to other adapters.
            if (!AggregatedDataChartValuesInner.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregatedDataChartValuesInner' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory when looking up the adapter, so a member class
            // gets its normal adapter and Gson does not recurse back into this wrapper logic.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<AggregatedDataChartValuesInner>() {
                @Override
                public void write(JsonWriter out, AggregatedDataChartValuesInner value) throws IOException {
                    // A wrapper with no actual instance is written as JSON null, the same as a
                    // null wrapper.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    // find the oneOf schema matching the class of the actual instance
                    Object actualInstance = value.getActualInstance();
                    // The lookup matches the exact runtime class, not subclasses, so a subclass
                    // instance of a member type falls through to the exception below.
                    for (Class<?> schemaClass: schemas.values()) {
                        if (schemaClass.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(schemaClass);
                            JsonElement element = actualAdapter.toJsonTree(actualInstance);

                            JsonElement json;
                            // A primitive tree is written as-is; anything else is assumed to be an
                            // object, so a member that serializes to a JSON array would throw at
                            // getAsJsonObject.
                            if (element.isJsonPrimitive()) {
                                json = element.getAsJsonPrimitive();
                            } else {
                                json = element.getAsJsonObject();
                            }

                            elementAdapter.write(out, json);
                            return;
                        }
                    }

                    // Reached only when the actual instance's class is none of the three schema
                    // classes.
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue");

                }

                @Override
                public AggregatedDataChartValuesInner read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // The input must be a JSON object; a JSON null never gets here because of
                    // nullSafe, but an array or a bare primitive throws IllegalStateException from
                    // getAsJsonObject.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    TypeAdapter actualAdapter = elementAdapter;

                    // validate the JSON object to see if any exception is thrown
                    for (Class<?> schemaClass: schemas.values()) {
                        // The primitive branches cannot match any of the three object schemas, so
                        // every candidate is decided by its own validateJsonObject. When the test
                        // fails, getAsJsonPrimitive is still called on the object for the String
                        // and Boolean checks, and that call throws; the loop does not catch it.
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
                                // Static call, hence the null receiver. A validation failure
                                // arrives wrapped in InvocationTargetException and is handled by
                                // the generic catch below.
                                validateMethod.invoke(null, jsonObject);
                                actualAdapter = instanceAdapterFactory.apply(schemaClass);
                                // Every schema is tried even after a match, so input that
                                // validates against two schemas is counted twice and rejected
                                // rather than taking the first match.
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

                    // Exactly one match is required. Zero matches and ambiguous matches both end
                    // in the IOException below, which lists the count, each schema's error message
                    // and the raw JSON.
                    if (match == 1) {
                        AggregatedDataChartValuesInner ret = new AggregatedDataChartValuesInner();
                        // actualAdapter holds the adapter of the last schema that matched. With
                        // match == 1 it is the only one, so this builds the instance of the single
                        // matching type.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    throw new IOException(String.format("Failed deserialization for AggregatedDataChartValuesInner: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    /**
     * A HashMap, so iteration order is unspecified. The serialize and deserialize loops must not
     * depend on which schema comes first.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<>();
    static {
        schemas.put("CategoricalBinnedChartValue", CategoricalBinnedChartValue.class);
        schemas.put("DoubleBinnedChartValue", DoubleBinnedChartValue.class);
        schemas.put("NumericBinnedChartValue", NumericBinnedChartValue.class);
    }

    /**
     * Create an instance of AggregatedDataChartValuesInner with no actual instance.
     */
    public AggregatedDataChartValuesInner() {
        // Marks the schema kind as oneOf and the wrapper as not nullable.
        super("oneOf", Boolean.FALSE);
    }

    /**
     * Create an instance of AggregatedDataChartValuesInner with CategoricalBinnedChartValue
     * @param o the instance to be set
     */
    public AggregatedDataChartValuesInner(CategoricalBinnedChartValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    /**
     * Create an instance of AggregatedDataChartValuesInner with DoubleBinnedChartValue
     * @param o The instance to be set
     */
    public AggregatedDataChartValuesInner(DoubleBinnedChartValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    /**
     * Create an instance of AggregatedDataChartValuesInner with NumericBinnedChartValue
     * @param o The instance to be set
     */
    public AggregatedDataChartValuesInner(NumericBinnedChartValue o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregatedDataChartValuesInner.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue
     *
     * It could be an instance of the 'oneOf' schemas.
     */
    @Override
    public void setActualInstance(Object instance) {
        // Only these three types are accepted, and instanceof is false for null.
        // setActualInstance(null) therefore throws, so a wrapper with no instance can only come
        // from the no-arg constructor.
        if (instance instanceof CategoricalBinnedChartValue) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof DoubleBinnedChartValue) {
            super.setActualInstance(instance);
            return;
        }
        if (instance instanceof NumericBinnedChartValue) {
            super.setActualInstance(instance);
            return;
        }
        throw new RuntimeException("Invalid instance type. Must be CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue");
    }

    /**
     * Get the actual instance, which can be the following:
     * CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue
     *
     * @return The actual instance (CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `CategoricalBinnedChartValue`. If the actual instance is not `CategoricalBinnedChartValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `CategoricalBinnedChartValue`
     * @throws ClassCastException if the instance is not `CategoricalBinnedChartValue`
     */
    public CategoricalBinnedChartValue getCategoricalBinnedChartValue() throws ClassCastException {
        // Cast without a type check: the caller must already know which schema is held. A null
        // actual instance returns null rather than throwing.
        return (CategoricalBinnedChartValue)super.getActualInstance();
    }
    /**
     * Get the actual instance of `DoubleBinnedChartValue`. If the actual instance is not `DoubleBinnedChartValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `DoubleBinnedChartValue`
     * @throws ClassCastException if the instance is not `DoubleBinnedChartValue`
     */
    public DoubleBinnedChartValue getDoubleBinnedChartValue() throws ClassCastException {
        return (DoubleBinnedChartValue)super.getActualInstance();
    }
    /**
     * Get the actual instance of `NumericBinnedChartValue`. If the actual instance is not `NumericBinnedChartValue`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `NumericBinnedChartValue`
     * @throws ClassCastException if the instance is not `NumericBinnedChartValue`
     */
    public NumericBinnedChartValue getNumericBinnedChartValue() throws ClassCastException {
        return (NumericBinnedChartValue)super.getActualInstance();
    }


    /**
     * Validates the JSON Element and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to AggregatedDataChartValuesInner
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        int match = 0;
        ArrayList<String> errorMessages = new ArrayList<>();

        for (Class<?> actualInstanceClass: schemas.values()) {
            // Unlike read, a numeric primitive here matches any Number schema regardless of its
            // exact boxed class. None of the three schemas is a Number, so this branch is not
            // used.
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

        // The same exactly-one rule as read, but checked without building an instance.
        if (match != 1) {
            throw new IOException(String.format("The JSON string is invalid for AggregatedDataChartValuesInner with oneOf schemas: CategoricalBinnedChartValue, DoubleBinnedChartValue, NumericBinnedChartValue. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of AggregatedDataChartValuesInner given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of AggregatedDataChartValuesInner
     * @throws IOException if the JSON string is invalid with respect to AggregatedDataChartValuesInner
     */
    public static AggregatedDataChartValuesInner fromJson(String jsonString) throws IOException {
        // Goes through the shared Gson instance, so it works only if that instance has
        // CustomTypeAdapterFactory registered. Otherwise the oneOf matching above is bypassed.
        return JSON.getGson().fromJson(jsonString, AggregatedDataChartValuesInner.class);
    }

     /**
     * Convert an instance of AggregatedDataChartValuesInner to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

}
