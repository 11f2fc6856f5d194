package com.torneno.processminingclient.generated.model;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wrapper for a oneOf value that is exactly one of BigDecimal, Integer or String, held as the
 * actual instance of the abstract schema base.
 */
public class AggregatedDataColumnValuesInner extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(AggregatedDataColumnValuesInner.class.getName());

    /**
     * Gson factory that serializes the wrapper as the bare inner value rather than as an object
     * holding it.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Returning null tells Gson this factory does not handle the type, so Gson asks the
            // next factory.
            if (!AggregatedDataColumnValuesInner.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'AggregatedDataColumnValuesInner' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // The delegate adapter skips this factory for the inner type, so the inner value is
            // written by Gson's own adapter for it.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            return (TypeAdapter<T>) new TypeAdapter<AggregatedDataColumnValuesInner>() {
                @Override
                public void write(JsonWriter out, AggregatedDataColumnValuesInner value) throws IOException {
                    // A missing wrapper and a wrapper with no inner value both write JSON null.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    // check if the actual instance is of the type `BigDecimal`
                    if (value.getActualInstance().getClass().equals(BigDecimal.class)) {
                        TypeAdapter<Object> adapter = instanceAdapterFactory.apply(BigDecimal.class);
                        JsonElement tree = adapter.toJsonTree(value.getActualInstance());
                        // Writing the tree through the element adapter gives a bare primitive,
                        // such as 12.5 or "abc", with no wrapper object around it.
                        JsonElement toWrite = tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject();
                        elementAdapter.write(out, toWrite);
                        return;
                    }
                    // check if the actual instance is of the type `Integer`
                    if (value.getActualInstance().getClass().equals(Integer.class)) {
                        TypeAdapter<Object> adapter = instanceAdapterFactory.apply(Integer.class);
                        JsonElement tree = adapter.toJsonTree(value.getActualInstance());
                        JsonElement toWrite = tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject();
                        elementAdapter.write(out, toWrite);
                        return;
                    }
                    // check if the actual instance is of the type `String`
                    if (value.getActualInstance().getClass().equals(String.class)) {
                        TypeAdapter<Object> adapter = instanceAdapterFactory.apply(String.class);
                        JsonElement tree = adapter.toJsonTree(value.getActualInstance());
                        JsonElement toWrite = tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject();
                        elementAdapter.write(out, toWrite);
                        return;
                    }
                    // This is reached only for a non-null inner value whose class is none of the
                    // three; setActualInstance admits subclasses, which end up here.
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: BigDecimal, Integer, String");
                }

                @Override
                public AggregatedDataColumnValuesInner read(JsonReader in) throws IOException {
                    // Each schema that accepts the input raises the count and replaces
                    // actualAdapter, so the adapter kept is the one from the last schema that
                    // matched.
                    Object deserialized = null;
                    // Every valid value is a bare JSON number or string, so the tree is kept as
                    // read.
                    JsonElement jsonObject = elementAdapter.read(in);
                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();
                    // Stays the element adapter unless some schema matches; it is used only when
                    // exactly one schema matched.
                    TypeAdapter actualAdapter = elementAdapter;

                    // deserialize BigDecimal
                    if (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(BigDecimal.class) && jsonObject.getAsJsonPrimitive().isNumber() &&
                            BigDecimal.class.equals(numberSchema(jsonObject.getAsJsonPrimitive())) ||
                            BigDecimal.class.equals(String.class) && jsonObject.getAsJsonPrimitive().isString() || BigDecimal.class.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean()) {
                        match++;
                        actualAdapter = instanceAdapterFactory.apply(BigDecimal.class);
                        log.log(Level.FINER, "Input data matches schema 'BigDecimal'");
                    } else {
                        // Otherwise the schema class is asked through reflection for a static
                        // validateJsonObject(JsonObject), and a call that returns normally counts
                        // as a match.
                        try {
                            Method validateMethod = (BigDecimal.class).getMethod("validateJsonObject", JsonObject.class);                            validateMethod.invoke(null, jsonObject);
                            match++;
                            actualAdapter = instanceAdapterFactory.apply(BigDecimal.class);
                            log.log(Level.FINER, "Input data matches schema 'BigDecimal'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '" + BigDecimal.class.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", BigDecimal.class.getSimpleName(), e.getMessage()));
                            log.log(Level.FINER, "Input data does not match schema 'BigDecimal'", e);
                        }
                    }

                    // deserialize Integer
                    if (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(Integer.class) && jsonObject.getAsJsonPrimitive().isNumber() &&
                            Integer.class.equals(numberSchema(jsonObject.getAsJsonPrimitive())) ||
                            Integer.class.equals(String.class) && jsonObject.getAsJsonPrimitive().isString() || Integer.class.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean()) {
                        match++;
                        actualAdapter = instanceAdapterFactory.apply(Integer.class);
                        log.log(Level.FINER, "Input data matches schema 'Integer'");
                    } else {
                        try {
                            Method validateMethod = (Integer.class).getMethod("validateJsonObject", JsonObject.class);
                            validateMethod.invoke(null, jsonObject);
                            match++;
                            actualAdapter = instanceAdapterFactory.apply(Integer.class);
                            log.log(Level.FINER, "Input data matches schema 'Integer'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '" + Integer.class.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", Integer.class.getSimpleName(), e.getMessage()));
                            log.log(Level.FINER, "Input data does not match schema 'Integer'", e);
                        }
                    }

                    // deserialize String
                    if (jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(String.class) && jsonObject.getAsJsonPrimitive().isNumber() &&
                            String.class.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()) ||
                            String.class.equals(String.class) && jsonObject.getAsJsonPrimitive().isString() || String.class.equals(Boolean.class) && jsonObject.getAsJsonPrimitive().isBoolean()) {
                        match++;
                        actualAdapter = instanceAdapterFactory.apply(String.class);
                        log.log(Level.FINER, "Input data matches schema 'String'");
                    } else {
                        try {
                            Method validateMethod = (String.class).getMethod("validateJsonObject", JsonObject.class);
                                    validateMethod.invoke(null, jsonObject);
                            match++;
                            actualAdapter = instanceAdapterFactory.apply(String.class);
                            log.log(Level.FINER, "Input data matches schema 'String'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '" + String.class.getSimpleName() + "' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", String.class.getSimpleName(), e.getMessage()));
                            log.log(Level.FINER, "Input data does not match schema 'String'", e);
                        }
                    }

                    // oneOf needs exactly one matching schema. Zero matches and more than one
                    // match both fail below.
                    if (match == 1) {
                        AggregatedDataColumnValuesInner ret = new AggregatedDataColumnValuesInner();
                        // The tree is converted again with the adapter of the single matching
                        // schema. The result goes through setActualInstance, which checks its
                        // type.
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    // The error lists the match count, every recorded failure reason and the input
                    // JSON, to help diagnose rejected data.
                    throw new IOException(String.format("Failed deserialization for AggregatedDataColumnValuesInner: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();
        }
    }

    // store a list of schema names defined in oneOf
    public static final Map<String, Class<?>> schemas = new HashMap<String, Class<?>>();

    static {
        schemas.put("BigDecimal", BigDecimal.class);
        schemas.put("Integer", Integer.class);
        schemas.put("String", String.class);
    }

    /**
     * The number schema a JSON number belongs to: Integer for a whole number that fits an int,
     * BigDecimal for any other, so that a number matches exactly one of the two.
     */
    private static Class<?> numberSchema(JsonPrimitive number) {
        try {
            number.getAsBigDecimal().intValueExact();
            return Integer.class;
        } catch (ArithmeticException e) {
            return BigDecimal.class;
        }
    }

    public AggregatedDataColumnValuesInner() {
        // The arguments mark this as a oneOf composition and set the base class's Boolean flag to
        // false.
        super("oneOf", Boolean.FALSE);
    }

    public AggregatedDataColumnValuesInner(BigDecimal o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public AggregatedDataColumnValuesInner(Integer o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public AggregatedDataColumnValuesInner(String o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    @Override
    public Map<String, Class<?>> getSchemas() {
        return AggregatedDataColumnValuesInner.schemas;
    }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * BigDecimal, Integer, String
     *
     * It could be an instance of the 'oneOf' schemas.
     * The oneOf child schemas may themselves be a composed schema (allOf, anyOf, oneOf).
     */
    @Override
    public void setActualInstance(Object instance) {
        if (instance instanceof BigDecimal) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof Integer) {
            super.setActualInstance(instance);
            return;
        }

        if (instance instanceof String) {
            super.setActualInstance(instance);
            return;
        }

        throw new RuntimeException("Invalid instance type. Must be BigDecimal, Integer, String");
    }

    /**
     * Get the actual instance, which can be the following:
     * BigDecimal, Integer, String
     *
     * @return The actual instance (BigDecimal, Integer, String)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
     * Get the actual instance of `BigDecimal`. If the actual instance is not `BigDecimal`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `BigDecimal`
     * @throws ClassCastException if the instance is not `BigDecimal`
     */
    public BigDecimal getBigDecimal() throws ClassCastException {
        // Casts with no type check; call getActualInstance first when the held type is not known.
        return (BigDecimal)super.getActualInstance();
    }

    /**
     * Get the actual instance of `Integer`. If the actual instance is not `Integer`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `Integer`
     * @throws ClassCastException if the instance is not `Integer`
     */
    public Integer getInteger() throws ClassCastException {
        return (Integer)super.getActualInstance();
    }

    /**
     * Get the actual instance of `String`. If the actual instance is not `String`,
     * the ClassCastException will be thrown.
     *
     * @return The actual instance of `String`
     * @throws ClassCastException if the instance is not `String`
     */
    public String getString() throws ClassCastException {
        return (String)super.getActualInstance();
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IOException if the JSON Object is invalid with respect to AggregatedDataColumnValuesInner
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Mirrors the matching in read(), but the number alternatives only ask whether the
        // primitive is numeric and do not check the class of the parsed number.
        int validCount = 0;
        ArrayList<String> errorMessages = new ArrayList<>();

        // validate the json string with BigDecimal
        if (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(BigDecimal.class) && jsonObj.getAsJsonPrimitive().isNumber() ||
                BigDecimal.class.equals(String.class) && jsonObj.getAsJsonPrimitive().isString() || BigDecimal.class.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean()) {
            // Counts a match here without calling any validator.
            validCount++;
        } else {
            try {
                Method validateMethod = (BigDecimal.class).getMethod("validateJsonObject", JsonObject.class);
                validateMethod.invoke(null, jsonObj);
                // let's consider it's valid if there's no exception thrown from validateJsonObject
                validCount++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + BigDecimal.class.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", BigDecimal.class.getSimpleName(), e.getMessage()));
            }
        }
        // validate the json string with Integer
        if (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(Integer.class) && jsonObj.getAsJsonPrimitive().isNumber() ||
                Integer.class.equals(String.class) && jsonObj.getAsJsonPrimitive().isString() || Integer.class.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean()) {
            validCount++;
        } else {
            try {
                Method validateMethod = (Integer.class).getMethod("validateJsonObject", JsonObject.class);
                validateMethod.invoke(null, jsonObj);
                // let's consider it's valid if there's no exception thrown from validateJsonObject
                validCount++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + Integer.class.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", Integer.class.getSimpleName(), e.getMessage()));
            }
        }
        // validate the json string with String
        if (jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(String.class) && jsonObj.getAsJsonPrimitive().isNumber() ||
                String.class.equals(String.class) && jsonObj.getAsJsonPrimitive().isString() || String.class.equals(Boolean.class) && jsonObj.getAsJsonPrimitive().isBoolean()) {
            validCount++;
        } else {
            try {
                Method validateMethod = (String.class).getMethod("validateJsonObject", JsonObject.class);
                validateMethod.invoke(null, jsonObj);
                // let's consider it's valid if there's no exception thrown from validateJsonObject
                validCount++;
            } catch (NoSuchMethodException e) {
                errorMessages.add("Class '" + String.class.getSimpleName() + "' does not have a method 'validateJsonObject'.");
            } catch (Exception e) {
                errorMessages.add(String.format("Deserialization for %s failed with `%s`.", String.class.getSimpleName(), e.getMessage()));
            }
        }

        // Anything other than exactly one match is rejected, and the collected reasons are
        // included in the message.
        if (validCount != 1) {
            throw new IOException(String.format("The JSON string is invalid for AggregatedDataColumnValuesInner with oneOf schemas: BigDecimal, Integer, String. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
        }
    }

    /**
     * Create an instance of AggregatedDataColumnValuesInner given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of AggregatedDataColumnValuesInner
     * @throws IOException if the JSON string is invalid with respect to AggregatedDataColumnValuesInner
     */
    public static AggregatedDataColumnValuesInner fromJson(String jsonString) throws IOException {
        // Goes through the shared Gson from the invoker, so it uses whatever adapter factories
        // that instance registers.
        return JSON.getGson().fromJson(jsonString, AggregatedDataColumnValuesInner.class);
    }

    /**
     * Convert an instance of AggregatedDataColumnValuesInner to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        // Serializes through the same shared Gson, so the output is the bare inner value when the
        // factory above is registered.
        return JSON.getGson().toJson(this);
    }
}
