/*
 * Error body that adds a request id to the inherited error string. Equality first requires the
 * same class and a passing parent equality check, then a matching request_id. Hashing combines the
 * parent hash with request_id, so it stays consistent with equals.
 */
package com.torneno.processminingclient.result.errors;

import java.util.Objects;

public class ErrorWithRequestIdResult extends AbstractErrorResult {
    public final String request_id;

    public ErrorWithRequestIdResult(String error, String request_id) {
        super(error);
        this.request_id = request_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()){ return false; }
        // A false result from the parent's check stops the comparison before request_id is looked
        // at.
        if (!super.equals(o)) { return false; }
        ErrorWithRequestIdResult that = (ErrorWithRequestIdResult) o;
        return Objects.equals(request_id, that.request_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), request_id);
    }

    @Override
    public String toString() {
        return "ErrorWithRequestIdResult{" +
            "request_id='" + request_id + '\'' +
            ", error='" + error + '\'' +
            '}';
    }
}
