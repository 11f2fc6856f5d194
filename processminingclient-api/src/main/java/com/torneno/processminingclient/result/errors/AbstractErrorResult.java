package com.torneno.processminingclient.result.errors;

import java.util.Objects;

/**
 * Base of the error bodies the server sends; every one carries the error text under "error".
 */
public abstract class AbstractErrorResult {
    public final String error;

    protected AbstractErrorResult(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // getClass() keeps two different error result types with the same text from being equal.
        if (o == null || getClass() != o.getClass()){ return false; }
        AbstractErrorResult that = (AbstractErrorResult) o;
        return Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(error);
    }
}
