/*
 * Generic holder for an HTTP status code and a typed error body, with value equality over both
 * fields. The body type is left open, so any result class can be wrapped. The formatted text is
 * what appears in ProcessMiningClientException messages.
 */
package com.torneno.processminingclient.result.errors;

import java.util.Objects;

public class ErrorResponse<T> {
    public final int statusCode;
    public final T errorResult;

    public ErrorResponse(int statusCode, T errorResult) {
        this.statusCode = statusCode;
        this.errorResult = errorResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getErrorResult() {
        return errorResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()){ return false; }
        ErrorResponse<?> that = (ErrorResponse<?>) o;
        return getStatusCode() == that.getStatusCode() &&
            Objects.equals(getErrorResult(), that.getErrorResult());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getStatusCode(), getErrorResult());
    }

    /**
     * Example: status 404 with a SingleErrorResult prints {ErrorResponse: statusCode=404,
     * errorResult=SingleErrorResult{error='...'}}.
     */
    @Override
    public String toString() {
        return String.format("{ErrorResponse: statusCode=%1$d, errorResult=%2$s}", statusCode, errorResult);
    }
}
