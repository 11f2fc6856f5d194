/*
 * Error body that adds the server's list of problems to the error text; equality and hash cover
 * both.
 */
package com.torneno.processminingclient.result.errors;

import java.util.List;
import java.util.Objects;

/**
 * Error body of a rejected request (HTTP 400 and 403): the error text and the problems the server
 * found.
 */
public class ErrorWithProblemsResult extends AbstractErrorResult {
    public final List<String> problems;

    public ErrorWithProblemsResult(String error, List<String> problems) {
        super(error);
        this.problems = problems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()){ return false; }
        // super.equals compares the error text, so two results match only when class, error and
        // problems all match; a null list equals only another null list.
        if (!super.equals(o)) { return false; }
        ErrorWithProblemsResult that = (ErrorWithProblemsResult) o;
        return Objects.equals(problems, that.problems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), problems);
    }

    @Override
    public String toString() {
        return "ErrorWithProblemsResult{" +
            "problems=" + problems +
            ", error='" + error + '\'' +
            '}';
    }
}
