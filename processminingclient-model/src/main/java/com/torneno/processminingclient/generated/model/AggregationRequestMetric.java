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
 * Holds exactly one of the five metric types listed in schemas. The wrapper is serialized as that
 * inner object directly, with no wrapping property or discriminator field.
 */
public class AggregationRequestMetric extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregationRequestMetric.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
           
            // Returning null tells Gson that this factory declines the type, so Gson moves on to
            // other factories for every unrelated class.
            if (!AggregationRequestMetric.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregationRequestMetric' and its subtypes
            }
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory. A plain getAdapter would hand back this oneOf
            // adapter again and recurse without end.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = (clazz) -> { 
                return gson.getDelegateAdapter(this, TypeToken.get(clazz));
            };

            return (TypeAdapter<T>) new TypeAdapter<AggregationRequestMetric>() {
                @Override
                public void write(JsonWriter out, AggregationRequestMetric value) throws IOException {
                    // A wrapper with no instance set is written as JSON null, the same as a null
                    // wrapper.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    Object actualInstance = value.getActualInstance();

                    for (Class schemaClass : schemas.values()) {
                        // The class must match exactly, so an instance of a subclass of a metric
                        // type falls through to the IOException below. This is stricter than
                        // setActualInstance, which accepts subclasses through instanceof.
                        if (schemaClass.equals(actualInstance.getClass())) {

                            final TypeAdapter<Object> actualAdapter = (TypeAdapter<Object>)instanceAdapterFactory.apply(schemaClass);
                            final JsonElement element = actualAdapter.toJsonTree(actualInstance);
                            // This only narrows the static type. Other tree shapes, such as a JSON
                            // array, throw IllegalStateException from getAsJsonObject instead of
                            // being written.
                            final JsonElement serialized = element.isJsonPrimitive() ? 
                                element.getAsJsonPrimitive() : 
                                element.getAsJsonObject();
                            elementAdapter.write(out, serialized);
                            return;
                        }
                    }
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric");
                }

                @SuppressWarnings({ "unchecked", "rawtypes" })
                
                @Override
                public AggregationRequestMetric read(JsonReader in) throws IOException {
                    AggregationRequestMetric ret = new AggregationRequestMetric();
                    Object deserialized = null;

                    JsonElement jsonElement = elementAdapter.read(in);
                    // Input that is not a JSON object, including a bare primitive, fails here with
                    // IllegalStateException before any schema is tried. The primitive branches
                    // below therefore never see a primitive.
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Fully match the type of given Json to get correct TypeAdapter for deserialize
                    int match = 0;
                    java.util.List<String> errorMessages = new ArrayList<String>();
                   
                    TypeAdapter actualAdapter = elementAdapter;

                    // Every schema is tried, not just the first hit, so that input valid for two
                    // schemas is rejected as ambiguous rather than resolved by HashMap iteration
                    // order.
                    for (Class schemaClass : schemas.values()) {
                        // Try to serialize as a plain Json object to check schema's type.
                        if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(schemaClass) && jsonObject.getAsJsonPrimitive().isNumber() && schemaClass.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))
                            || (schemaClass.equals(String.class) && jsonObject.getAsJsonPrimitive().isString())
                            || (schemaClass.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean())) {
                            // None of the five schema classes is Number, String or Boolean, so
                            // this branch never matches for this type. Every candidate goes
                            // through validateJsonObject.
                            actualAdapter = (TypeAdapter<Object>) instanceAdapterFactory.apply(schemaClass);
                                ++match;
                                log.log(Level.FINER, "Input data matches schema '" + schemaClass.getSimpleName() + "'");
                    	} else {
                            try {
                                // Each schema class is expected to expose a static
                                // validateJsonObject(JsonObject) that throws when the input does
                                // not fit. A thrown exception arrives wrapped in
                                // InvocationTargetException and is caught below.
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
                                // For a reflective failure, e.getMessage() is usually null,
                                // because the cause's message is not copied. The recorded text may
                                // then read "failed with `null`".
                                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", schemaClass.getSimpleName(), e.getMessage()));
                                log.log(Level.FINER, "Input data does not match schema '" + schemaClass.getSimpleName() + "'", e);
                            }
                        }
                    }

                    // Matching zero schemas and matching two or more schemas both fail. For
                    // example, input that satisfies both DurationMetric and FrequencyMetric gives
                    // match 2 and an IOException that includes the full JSON.
                    if (match == 1) {
                        // actualAdapter is the adapter of the last schema that matched. With match
                        // equal to 1, that is the only one.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                    } else {
                        throw new IOException(String.format("Failed deserialization for AggregationRequestMetric: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                    }
                    return ret;
                }
            }.nullSafe();
        }
    }
/**
     * Create an instance of AggregationRequestMetric given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of AggregationRequestMetric
     */
    public static AggregationRequestMetric fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, AggregationRequestMetric.class);
    }

    /**
     * Convert an instance of AggregationRequestMetric to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * This map is shared, mutable and public. Adding or removing an entry changes which types
     * read, write and validateJsonObject accept, but setActualInstance keeps its own fixed list.
     */
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();
    static {
        schemas.put("AttributeValueMetric", AttributeValueMetric.class);
        schemas.put("DurationMetric", DurationMetric.class);
        schemas.put("EndDateMetric", EndDateMetric.class);
        schemas.put("FrequencyMetric", FrequencyMetric.class);
        schemas.put("StartDateMetric", StartDateMetric.class);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregationRequestMetric.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric
     *
     * It could be an instance of the 'oneOf' schemas.
     */
    @Override
    public void setActualInstance(Object instance) {
        // Checks use instanceof, so subclasses of these types are accepted here even though write
        // later rejects them.
        if (instance instanceof AttributeValueMetric) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof DurationMetric) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof EndDateMetric) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof FrequencyMetric) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof StartDateMetric) {
            super.setActualInstance(instance);
            return;
        }

        // Null also ends up here, because instanceof is false for null. A wrapper's instance can
        // only be cleared by bypassing this method.
        throw new RuntimeException("Invalid instance type. Must be AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric");
    }

    /**
     * Get the actual instance, which can be the following:
     * AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric
     *
     * @return The actual instance (AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `AttributeValueMetric`. If the actual instance is not `AttributeValueMetric`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `AttributeValueMetric`
     * @throws ClassCastException if the instance is not `AttributeValueMetric`
     */
    public AttributeValueMetric getAttributeValueMetric() throws ClassCastException {
        // This throws ClassCastException when another metric type is held. It returns null when
        // nothing is set.
        return (AttributeValueMetric)super.getActualInstance();
    }

    /**
     * Get the actual instance of `DurationMetric`. If the actual instance is not `DurationMetric`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `DurationMetric`
     * @throws ClassCastException if the instance is not `DurationMetric`
     */
    public DurationMetric getDurationMetric() throws ClassCastException {
        return (DurationMetric)super.getActualInstance();
    }

    /**
     * Get the actual instance of `EndDateMetric`. If the actual instance is not `EndDateMetric`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `EndDateMetric`
     * @throws ClassCastException if the instance is not `EndDateMetric`
     */
    public EndDateMetric getEndDateMetric() throws ClassCastException {
        return (EndDateMetric)super.getActualInstance();
    }

    /**
     * Get the actual instance of `FrequencyMetric`. If the actual instance is not `FrequencyMetric`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `FrequencyMetric`
     * @throws ClassCastException if the instance is not `FrequencyMetric`
     */
    public FrequencyMetric getFrequencyMetric() throws ClassCastException {
        return (FrequencyMetric)super.getActualInstance();
    }

    /**
     * Get the actual instance of `StartDateMetric`. If the actual instance is not `StartDateMetric`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `StartDateMetric`
     * @throws ClassCastException if the instance is not `StartDateMetric`
     */
    public StartDateMetric getStartDateMetric() throws ClassCastException {
        return (StartDateMetric)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if it does not match exactly one schema.
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to AggregationRequestMetric
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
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
            throw new IOException(String.format("The JSON string is invalid for AggregationRequestMetric with oneOf schemas: AttributeValueMetric, DurationMetric, EndDateMetric, FrequencyMetric, StartDateMetric. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObj.toString()));
        }
    }

	
    public AggregationRequestMetric() {
        // Passing Boolean.FALSE marks the schema as not nullable. The instance stays null until it
        // is set.
        super("oneOf", Boolean.FALSE);
    }
    public AggregationRequestMetric(AttributeValueMetric o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestMetric(DurationMetric o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestMetric(EndDateMetric o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestMetric(FrequencyMetric o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
    public AggregationRequestMetric(StartDateMetric o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }
}
