/*
 * Error body carrying only the inherited error string; equality and hashing come from the parent
 * class.
 */
package com.torneno.processminingclient.result.errors;

public class SingleErrorResult extends AbstractErrorResult {

    public SingleErrorResult(String error) {
        super(error);
    }

    @Override
    public String toString() {
        return "SingleErrorResult{" +
            "error='" + error + '\'' +
            '}';
    }
}
