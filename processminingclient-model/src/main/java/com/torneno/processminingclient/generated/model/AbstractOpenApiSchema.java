package com.torneno.processminingclient.generated.model;

import java.util.Map;

/**
 * Base of the oneOf wrappers: holds the one member instance that a wrapper currently carries, and
 * the kind of composed schema ("oneOf") with whether it may be null.
 */
public abstract class AbstractOpenApiSchema {

    /**
     * Any object is accepted; nothing checks it against the classes from getSchemas.
     */
    private Object instance;

    private final String schemaType;

    /**
     * This is a Boolean, so besides true and false it may also be null.
     */
    private final Boolean isNullable;

    public AbstractOpenApiSchema(String schemaType, Boolean isNullable) {
        this.schemaType = schemaType;
        this.isNullable = isNullable;
    }

    /**
     * The member classes of the composed schema, by schema name.
     */
    public abstract Map<String, Class<?>> getSchemas();

    public Object getActualInstance() {
        return instance;
    }

    public void setActualInstance(Object instance) {
        this.instance = instance;
    }
}
