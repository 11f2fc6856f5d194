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
 * This is the same oneOf wrapper pattern, over the four binning types. The JSON form is the chosen
 * binning object itself, with no type field.
 */
public class AggregationRequestSecondaryGrouping extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregationRequestSecondaryGrouping.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
           
            // The factory declines every type outside this hierarchy, so registering it beside
            // other factories leaves them unaffected.
            if (!AggregationRequestSecondaryGrouping.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregationRequestSecondaryGrouping' and its subtypes
            }
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // A delegate adapter that skips this factory is needed. Fetching the adapter normally
            // would return this wrapper adapter and loop.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = (clazz) -> { 
                return gson.getDelegateAdapter(this, TypeToken.get(clazz));
            };

            return (TypeAdapter<T>) new TypeAdapter<AggregationRequestSecondaryGrouping>() {
                @Override
                public void write(JsonWriter out, AggregationRequestSecondaryGrouping value) throws IOException {
                    // A wrapper with an unset instance is written as JSON null.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();

                    for (Class schemaClass : schemas.values()) {
                        // The exact class must be in schemas. Subclass instances accepted by
                        // setActualInstance are rejected here with an IOException.
                        if (schemaClass.equals(actualInstance.getClass())) {

                            final TypeAdapter<Object> actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
                            final JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            final JsonElement serialized = element.isJsonPrimitive() ? 
                                element.getAsJsonPrimitive() : 
                                element.getAsJsonObject();
                            elementAdapter.write(out, serialized);
                            return;
                        }
                    }
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning");
                }

                @SuppressWarnings({ "unchecked", "rawtypes" })
                
                @Override
                public AggregationRequestSecondaryGrouping read(JsonReader in) throws IOException {
                    AggregationRequestSecondaryGrouping ret = new AggregationRequestSecondaryGrouping();
                    Object deserialized = null;

                    JsonElement jsonElement = elementAdapter.read(in);
                    // A non-object element, such as an array or a string, throws
                    // IllegalStateException here rather than the IOException below.
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Fully match the type of given Json to get correct TypeAdapter for deserialize
                    int match = 0;
                    java.util.List<String> errorMessages = new ArrayList<String>();
                   
                    TypeAdapter actualAdapter = elementAdapter;

                    // All four schemas are checked so that input matching more than one binning
                    // type is reported as ambiguous instead of taking whichever one HashMap yields
                    // first.
                    for (Class schemaClass : schemas.values()) {
                        // Try to serialize as a plain Json object to check schema's type.
                        if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                            || (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString())
                            || (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())) {
                            // None of the binning classes is a boxed primitive or String, so this
                            // branch is inert. Each candidate is decided by its
                            // validateJsonObject.
                            actualAdapter = (TypeAdapter<Object>) instanceAdapterFactory.apply(schemaClass);
                                ++match;
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                    	} else {
                            try {
                                // A schema class without a static validateJsonObject(JsonObject)
                                // can never match. It only adds an error message.
                                Method validateMethod = schemaClass.getMethod("validateJsonObject", JsonObject.class);
                                validateMethod.invoke(null, jsonObject);

                                actualAdapter = (TypeAdapter<Object>) instanceAdapterFactory.apply(schemaClass);
                                ++match;
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                            } catch (NoSuchMethodException e) {
                                String errorMessage = "Class '" + schemaClass.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                                errorMessages.add(errorMessage);
                                log.log(Level.FINER, errorMessage, e);
                            } catch (Exception e) {
                                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                                log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                            }
                        }
                    }

                    // Exactly one binning schema must accept the input. With zero or several,
                    // deserialization fails and the message lists every per-schema error along
                    // with the raw JSON.
                    if (match == 1) {
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                    } else {
                        throw new IOException(String.format("Failed deserialization for AggregationRequestSecondaryGrouping: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                    }
                    return ret;
                }
            }.nullSafe();
        }
    }
/**
     * Create an instance of AggregationRequestSecondaryGrouping given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of AggregationRequestSecondaryGrouping
     */
    public static AggregationRequestSecondaryGrouping fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, AggregationRequestSecondaryGrouping.class);
    }

    /**
     * Convert an instance of AggregationRequestSecondaryGrouping to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * The keys are only labels. Matching iterates over the values, and a new binning type must be
     * added both here and in setActualInstance.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();
    static {
        schemas.put("AttributeBinning", AttributeBinning.class);
        schemas.put("ByActivityBinning", ByActivityBinning.class);
        schemas.put("DateBinning", DateBinning.class);
        schemas.put("SimpleBinning", SimpleBinning.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregationRequestSecondaryGrouping.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning
     *
     * It could be an instance of the 'oneOf' schemas.
     */
    @Override
    public void setActualInstance(Object instance) {
        // instanceof accepts subclasses, and any other type, including null, reaches the
        // RuntimeException.
        if (instance instanceof AttributeBinning) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof ByActivityBinning) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof DateBinning) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof SimpleBinning) {
            super.setActualInstance(instance);
            return;
        }

        throw new RuntimeException("Invalid instance type. Must be AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning");
    }

    /**
     * Get the actual instance, which can be the following:
     * AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning
     *
     * @return The actual instance (AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `AttributeBinning`. If the actual instance is not `AttributeBinning`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `AttributeBinning`
     * @throws ClassCastException if the instance is not `AttributeBinning`
     */
    public AttributeBinning getAttributeBinning() throws ClassCastException {
        // This returns null if no instance was set, and throws ClassCastException if a different
        // binning type is held.
        return (AttributeBinning)super.getActualInstance();
    }

    /**
     * Get the actual instance of `ByActivityBinning`. If the actual instance is not `ByActivityBinning`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `ByActivityBinning`
     * @throws ClassCastException if the instance is not `ByActivityBinning`
     */
    public ByActivityBinning getByActivityBinning() throws ClassCastException {
        return (ByActivityBinning)super.getActualInstance();
    }

    /**
     * Get the actual instance of `DateBinning`. If the actual instance is not `DateBinning`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `DateBinning`
     * @throws ClassCastException if the instance is not `DateBinning`
     */
    public DateBinning getDateBinning() throws ClassCastException {
        return (DateBinning)super.getActualInstance();
    }

    /**
     * Get the actual instance of `SimpleBinning`. If the actual instance is not `SimpleBinning`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `SimpleBinning`
     * @throws ClassCastException if the instance is not `SimpleBinning`
     */
    public SimpleBinning getSimpleBinning() throws ClassCastException {
        return (SimpleBinning)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if it does not match exactly one schema.
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to AggregationRequestSecondaryGrouping
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // This mirrors the exactly-one check in read, so a parent schema's validation rejects
        // ambiguous or unmatched grouping objects in the same way.
        int match = 0;
        java.util.List<String> errorMessages = new ArrayList<String>();
        
        for (Class actualInstanceClass: schemas.values()) {
            // validate the JSON object to see if any exception is thrown
            if (// check if the JSON Input data is matched to as a plain Object schema
                (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(actualInstanceClass) && jsonObj.getAsJsonPrimitive().isNumber())
                || (actualInstanceClass.equals(String.class) && jsonObj.getAsJsonPrimitive().isString())
                || (actualInstanceClass.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean())) {
                ++match;
            } else {
                try {
                    Method validateMethod = actualInstanceClass.getMethod("validateJsonObject", JsonObject.class);
                    validateMethod.invoke(null, jsonObj);
                    ++match;
                } catch (NoSuchMethodException e) {
                    errorMessages.add("Class '" + actualInstanceClass.getSimpleName() + "' does not have a method 'validateJsonObject'.");
                } catch (Exception e) {
                    errorMessages.add(String.format("Deserialization for %s failed with `%s`.",
                        actualInstanceClass.getSimpleName(), e.getMessage()));
                }
            }
        }
        if (match != 1) {
            throw new IOException(String.format("The JSON string is invalid for AggregationRequestSecondaryGrouping with oneOf schemas: AttributeBinning, ByActivityBinning, DateBinning, SimpleBinning. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

	
    public AggregationRequestSecondaryGrouping() {
        // The wrapper starts empty. It serializes as null until an instance is set.
        super("oneOf", Boolean.FALSE);
    }
    public AggregationRequestSecondaryGrouping(AttributeBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestSecondaryGrouping(ByActivityBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestSecondaryGrouping(DateBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestSecondaryGrouping(SimpleBinning o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
}
