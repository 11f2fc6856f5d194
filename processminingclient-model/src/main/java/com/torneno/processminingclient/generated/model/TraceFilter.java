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

public class TraceFilter extends AbstractOpenApiSchema {
    private static final Logger log = Logger.getLogger(TraceFilter.class.getName());

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Gson asks every registered factory about every type, so returning null here hands
            // all other types back to the next factory in line.
            if (!TraceFilter.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'TraceFilter' and its subtypes
            }

            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory when looking up the adapter for a member
            // class. That avoids recursion, and each member schema is written and read by its own
            // adapter.
            final Function<Class, TypeAdapter<Object>> instanceAdapterFactory = clazz -> gson.getDelegateAdapter(this, TypeToken.get(clazz));

            TypeAdapter<TraceFilter> ret = new TypeAdapter<TraceFilter>() {
                @Override
                public void write(JsonWriter out, TraceFilter value) throws IOException {
                    // An empty wrapper, such as one made with the no-argument constructor, is
                    // written as JSON null rather than failing.
                    if (value == null || value.getActualInstance() == null) {
                        elementAdapter.write(out, null);
                        return;
                    }

                    // Step 1: select the adapter to serialize the current `actualInstance`
                    Object actualInstance = value.getActualInstance();

                    // The match uses exact class equality, not instanceof. An instance whose
                    // runtime class is a subclass of a member schema is accepted by
                    // setActualInstance but reaches the IOException below when written.
                    for (Class<?> clazz : schemas.values()) {
                        if (clazz.equals(actualInstance.getClass())) {
                            TypeAdapter<Object> actualAdapter = instanceAdapterFactory.apply(clazz);
                            // Step 2: delegate to the adapter for serialization
                            JsonElement tree = actualAdapter.toJsonTree(actualInstance);
                            // Step 3: write the tree using the elementAdapter, keeping primitives unwrapped
                            JsonElement o = (tree.isJsonPrimitive() ? tree.getAsJsonPrimitive() : tree.getAsJsonObject());
                            elementAdapter.write(out, o);
                            return;
                        }
                    }

                    // This is reached only when the held instance's class is not one of the
                    // fourteen values in schemas.
                    throw new IOException("Failed to serialize as the type doesn't match oneOf schemas: ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter");
                }

                @Override
                public TraceFilter read(JsonReader in) throws IOException {
                    Object deserialized = null;
                    // The incoming value must be a JSON object. Arrays and bare primitives fail
                    // here, before any schema is tried.
                    JsonObject jsonObject = elementAdapter.read(in).getAsJsonObject();

                    // This counts the member schemas that accept the input. Only a count of
                    // exactly 1 deserializes, so the result does not depend on the HashMap's
                    // iteration order.
                    int match = 0;
                    ArrayList<String> errorMessages = new ArrayList<>();

                    // This starts as the raw element adapter and is replaced by each matching
                    // member's adapter. It is used only when exactly one matched, so it is then
                    // that member's adapter.
                    TypeAdapter actualAdapter = elementAdapter;

                    // validate the JSON object to see if any exception is thrown
                    for (Class<?> clazz : schemas.values()) {
                        // The oneOf schemas might be JSON primitives (not JSON objects).
                        // We need to check for these: they are not reflected as named schemas in Java and so need manually checking.
                        if ((jsonObject.isJsonPrimitive() && Number.class.isAssignableFrom(clazz) &&  jsonObject.getAsJsonPrimitive().isNumber() && clazz.equals(jsonObject.getAsJsonPrimitive().getAsNumber().getClass()))  ||
                                (clazz.equals(String.class) &&  jsonObject.getAsJsonPrimitive().isString())  ||
                                (clazz.equals(Boolean.class) &&  jsonObject.getAsJsonPrimitive().isBoolean()) ) {
                            actualAdapter = instanceAdapterFactory.apply(clazz);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '"+clazz.getSimpleName()+"'");
                            continue; // primitive type can't be further validated, so skip the rest of this iteration and continue the loop
                        }

                        try {
                            // Each member class is expected to expose a public static
                            // validateJsonObject(JsonObject). It is called reflectively with a
                            // null receiver, and any throw counts as "does not match".
                            Method validateMethod = clazz.getMethod("validateJsonObject", JsonObject.class);
                            validateMethod.invoke(null, jsonObject);
                            // validation passes without throwing an exception
                            actualAdapter = instanceAdapterFactory.apply(clazz);
                            match++;
                            log.log(Level.FINER, "Input data matches schema '"+clazz.getSimpleName()+"'");
                        } catch (NoSuchMethodException e) {
                            String errorMessage = "Class '"+clazz.getSimpleName()+"' does not have a method 'validateJsonObject'.";
                            errorMessages.add(errorMessage);
                            log.log(Level.FINER, errorMessage, e);
                        } catch (Exception e) {
                            // deserialization failed, continue
                            errorMessages.add(String.format("Deserialization for %s failed with `%s`.", clazz.getSimpleName(), e.getMessage()));
                            // Per-schema failures are logged only at FINER. The collected messages
                            // surface to callers only through the IOException below.
                            log.log(Level.FINER, "Input data does not match schema '"+clazz.getSimpleName()+"'", e);
                        }
                    }

                    // If two or more members validate the same JSON, the input is ambiguous and
                    // rejected. For example, with match == 2 the message reads "2 classes match
                    // result, expected 1". Zero matches fail the same way.
                    if (match == 1) {
                        TraceFilter ret = new TraceFilter();
                        // deserialize data using the actualAdapter
                        ret.setActualInstance(actualAdapter.fromJsonTree(jsonObject));
                        return ret;
                    }

                    // The full JSON is embedded in the message, so very large inputs yield very
                    // large exception messages.
                    throw new IOException(String.format("Failed deserialization for TraceFilter: %d classes match result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", match, errorMessages, jsonObject.toString()));
                }
            }.nullSafe();

            // The unchecked cast is sound only because the guard above admits just TraceFilter and
            // its subtypes.
            return (TypeAdapter<T>) ret;
        }
    }
 

  // store the schema names defined in oneOf with their classes
  public static final Map<String, Class<?>> schemas = new HashMap<>();
  
    /**
     * The actual instance is left unset. Writing such a wrapper produces JSON null, and every
     * typed getter returns null.
     */
    public TraceFilter() {
        super("oneOf", Boolean.FALSE);
    }
    
    /**
     * Each typed constructor routes through setActualInstance, so the same type check applies as
     * with the setter.
     */
    public TraceFilter(ActivityDurationFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(ActivityFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(CategoricalAttributeFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(ConformanceFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(DescriptiveAttributeFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(EndpointFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(FollowerFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(NumericAttributeFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(SearchFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(TimeRangeFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(TraceDurationFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(TraceSearchFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(VariantIdFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

    public TraceFilter(VariantSliderFilter o) {
        super("oneOf", Boolean.FALSE);
        setActualInstance(o);
    }

  
    static {
        schemas.put("ActivityDurationFilter", ActivityDurationFilter.class);
        schemas.put("ActivityFilter", ActivityFilter.class);
        schemas.put("CategoricalAttributeFilter", CategoricalAttributeFilter.class);
        schemas.put("ConformanceFilter", ConformanceFilter.class);
        schemas.put("DescriptiveAttributeFilter", DescriptiveAttributeFilter.class);
        schemas.put("EndpointFilter", EndpointFilter.class);
        schemas.put("FollowerFilter", FollowerFilter.class);
        schemas.put("NumericAttributeFilter", NumericAttributeFilter.class);
        schemas.put("SearchFilter", SearchFilter.class);
        schemas.put("TimeRangeFilter", TimeRangeFilter.class);
        schemas.put("TraceDurationFilter", TraceDurationFilter.class);
        schemas.put("TraceSearchFilter", TraceSearchFilter.class);
        schemas.put("VariantIdFilter", VariantIdFilter.class);
        schemas.put("VariantSliderFilter", VariantSliderFilter.class);
    }

  /**
   * This returns the shared static map itself, so changes made through it affect every TraceFilter
   * and the serializer.
   */
  @Override
  public Map<String, Class<?>> getSchemas() {
    return TraceFilter.schemas;
  }

    /**
     * Set the instance that matches the oneOf child schema, check
     * the instance parameter is valid against the oneOf child schemas:
     * ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter
     *
     * It could be an instance of the 'oneOf' schemas.
     */
    @Override
    public void setActualInstance(Object instance) {
        // The checks use instanceof, so subclasses of a member are accepted here. A null instance
        // matches none of them and falls through to the RuntimeException.
        if (instance instanceof ActivityDurationFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof ActivityFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof CategoricalAttributeFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof ConformanceFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof DescriptiveAttributeFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof EndpointFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof FollowerFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof NumericAttributeFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof SearchFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof TimeRangeFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof TraceDurationFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof TraceSearchFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof VariantIdFilter) {
            super.setActualInstance(instance);
            return;
        }
  
        if (instance instanceof VariantSliderFilter) {
            super.setActualInstance(instance);
            return;
        }
  
      // Unlike the serializer, this throws an unchecked exception. Callers passing arbitrary
      // objects must be ready for a RuntimeException, not an IOException.
      throw new RuntimeException("Invalid instance type. Must be ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter");
    }

    /**
     * Get the actual instance, which can be the following:
     * ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter
     *
     * @return The actual instance (ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter)
     */
    @Override
    public Object getActualInstance() {
        return super.getActualInstance();
    }

    /**
    * Get the actual instance of `ActivityDurationFilter`. If the actual instance is not `ActivityDurationFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `ActivityDurationFilter`
    * @throws ClassCastException if the instance is not `ActivityDurationFilter`
    */
    public ActivityDurationFilter getActivityDurationFilter() throws ClassCastException {
        // A cast of an unset (null) instance succeeds and returns null. ClassCastException arises
        // only when a different member type is held.
        return (ActivityDurationFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `ActivityFilter`. If the actual instance is not `ActivityFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `ActivityFilter`
    * @throws ClassCastException if the instance is not `ActivityFilter`
    */
    public ActivityFilter getActivityFilter() throws ClassCastException {
        return (ActivityFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `CategoricalAttributeFilter`. If the actual instance is not `CategoricalAttributeFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `CategoricalAttributeFilter`
    * @throws ClassCastException if the instance is not `CategoricalAttributeFilter`
    */
    public CategoricalAttributeFilter getCategoricalAttributeFilter() throws ClassCastException {
        return (CategoricalAttributeFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `ConformanceFilter`. If the actual instance is not `ConformanceFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `ConformanceFilter`
    * @throws ClassCastException if the instance is not `ConformanceFilter`
    */
    public ConformanceFilter getConformanceFilter() throws ClassCastException {
        return (ConformanceFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `DescriptiveAttributeFilter`. If the actual instance is not `DescriptiveAttributeFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `DescriptiveAttributeFilter`
    * @throws ClassCastException if the instance is not `DescriptiveAttributeFilter`
    */
    public DescriptiveAttributeFilter getDescriptiveAttributeFilter() throws ClassCastException {
        return (DescriptiveAttributeFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `EndpointFilter`. If the actual instance is not `EndpointFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `EndpointFilter`
    * @throws ClassCastException if the instance is not `EndpointFilter`
    */
    public EndpointFilter getEndpointFilter() throws ClassCastException {
        return (EndpointFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `FollowerFilter`. If the actual instance is not `FollowerFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `FollowerFilter`
    * @throws ClassCastException if the instance is not `FollowerFilter`
    */
    public FollowerFilter getFollowerFilter() throws ClassCastException {
        return (FollowerFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `NumericAttributeFilter`. If the actual instance is not `NumericAttributeFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `NumericAttributeFilter`
    * @throws ClassCastException if the instance is not `NumericAttributeFilter`
    */
    public NumericAttributeFilter getNumericAttributeFilter() throws ClassCastException {
        return (NumericAttributeFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `SearchFilter`. If the actual instance is not `SearchFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `SearchFilter`
    * @throws ClassCastException if the instance is not `SearchFilter`
    */
    public SearchFilter getSearchFilter() throws ClassCastException {
        return (SearchFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `TimeRangeFilter`. If the actual instance is not `TimeRangeFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `TimeRangeFilter`
    * @throws ClassCastException if the instance is not `TimeRangeFilter`
    */
    public TimeRangeFilter getTimeRangeFilter() throws ClassCastException {
        return (TimeRangeFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `TraceDurationFilter`. If the actual instance is not `TraceDurationFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `TraceDurationFilter`
    * @throws ClassCastException if the instance is not `TraceDurationFilter`
    */
    public TraceDurationFilter getTraceDurationFilter() throws ClassCastException {
        return (TraceDurationFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `TraceSearchFilter`. If the actual instance is not `TraceSearchFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `TraceSearchFilter`
    * @throws ClassCastException if the instance is not `TraceSearchFilter`
    */
    public TraceSearchFilter getTraceSearchFilter() throws ClassCastException {
        return (TraceSearchFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `VariantIdFilter`. If the actual instance is not `VariantIdFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `VariantIdFilter`
    * @throws ClassCastException if the instance is not `VariantIdFilter`
    */
    public VariantIdFilter getVariantIdFilter() throws ClassCastException {
        return (VariantIdFilter)super.getActualInstance();
    }

    /**
    * Get the actual instance of `VariantSliderFilter`. If the actual instance is not `VariantSliderFilter`,
    * the ClassCastException will be thrown.
    *
    * @return The actual instance of `VariantSliderFilter`
    * @throws ClassCastException if the instance is not `VariantSliderFilter`
    */
    public VariantSliderFilter getVariantSliderFilter() throws ClassCastException {
        return (VariantSliderFilter)super.getActualInstance();
    }

  /**
   * Validates the JSON Element and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IOException if the JSON Object is invalid with respect to TraceFilter
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    // This mirrors the read path but builds nothing. It only enforces that exactly one member
    // schema accepts the object.
    int validCount = 0;
    ArrayList<String> errorMessages = new ArrayList<>();

    // Iteration order over the HashMap is unspecified. That is harmless because only the final
    // count is checked, not which schema matched first.
    for (Class<?> c : schemas.values()) {
      // The oneOf schemas might be JSON primitives (not JSON objects).
      // We need to check for these: they are not reflected as named schemas in Java and so need manually checking.
      if ((jsonObj.isJsonPrimitive() && Number.class.isAssignableFrom(c) &&  jsonObj.getAsJsonPrimitive().isNumber())  ||
          (c.equals(String.class) &&  jsonObj.getAsJsonPrimitive().isString())  ||
          (c.equals(Boolean.class) &&  jsonObj.getAsJsonPrimitive().isBoolean()) ) {
        validCount++;
        continue; // primitive type can't be further validated, so skip the rest of this iteration and continue the loop
      }

      try {
        Method validateMethod = c.getMethod("validateJsonObject", JsonObject.class);
        validateMethod.invoke(null, jsonObj);
        // validation passes without throwing an exception
        validCount++;
      } catch (NoSuchMethodException e) {
        // A member missing its validator adds an error and is not counted, so it can never be the
        // single match.
        errorMessages.add("Class '"+c.getSimpleName()+"' does not have a method 'validateJsonObject'.");
      } catch (Exception e) {
        // validation failed, continue
        errorMessages.add(String.format("Deserialization for %s failed with `%s`.", c.getSimpleName(), e.getMessage()));
      }
    }

    // Both zero matches and multiple matches are rejected. With three matching members, for
    // example, the message reports "3 class(es) match the result".
    if (validCount != 1) {
      throw new IOException(String.format("The JSON string is invalid for TraceFilter with oneOf schemas: ActivityDurationFilter, ActivityFilter, CategoricalAttributeFilter, ConformanceFilter, DescriptiveAttributeFilter, EndpointFilter, FollowerFilter, NumericAttributeFilter, SearchFilter, TimeRangeFilter, TraceDurationFilter, TraceSearchFilter, VariantIdFilter, VariantSliderFilter. %d class(es) match the result, expected 1. Detailed failure message for oneOf schemas: %s. JSON: %s", validCount, errorMessages, jsonObj.toString()));
    }
  }

  /**
   * Create an instance of TraceFilter given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of TraceFilter
   * @throws IOException if the JSON string is invalid with respect to TraceFilter
   */
  public static TraceFilter fromJson(String jsonString) throws IOException {
    // This goes through the shared Gson from JSON. Whether the oneOf rules above apply depends on
    // that instance having this factory registered, and JSON null yields null.
    return JSON.getGson().fromJson(jsonString, TraceFilter.class);
  }

  /**
   * Convert an instance of TraceFilter to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    // This serializes through the shared Gson, so the output is the bare member tree, or null when
    // no instance is set.
    return JSON.getGson().toJson(this);
  }
}
