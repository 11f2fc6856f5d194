/*
 * Checked exception raised by the client services, carrying a failure code, an optional cause and
 * an optional server error response. Every constructor delegates to the four-argument one.
 * getMessage builds its text from the code, the message and the response, while equality and
 * hashing use only the code and the response.
 */
package com.torneno.processminingclient.error;

import com.torneno.processminingclient.result.errors.ErrorResponse;

import java.util.Objects;

public class ProcessMiningClientException extends Exception {
    private final ProcessMiningClientErrorCode processMiningClientErrorCode;
    private final ErrorResponse errorResponse;

    public ProcessMiningClientException(ProcessMiningClientErrorCode errorCode) {
        // Neither message nor cause is set, so getMessage yields only the bracketed code.
        this(errorCode, null, null, null);
    }

    public ProcessMiningClientException(ProcessMiningClientErrorCode errorCode, Exception error) {
        // The cause's message becomes this exception's message, so error must not be null.
        this(errorCode, error, error.getMessage(), null);
    }

    public ProcessMiningClientException(ProcessMiningClientErrorCode errorCode, ErrorResponse errorResponse) {
        this(errorCode, null, null, errorResponse);
    }

    /**
     * Message and cause go to Exception; a null message simply drops the message part from
     * getMessage.
     */
    public ProcessMiningClientException(ProcessMiningClientErrorCode errorCode, Exception error, String message, ErrorResponse errorResponse) {
        super(message, error);
        this.processMiningClientErrorCode = errorCode;
        this.errorResponse = errorResponse;
    }

    public ProcessMiningClientErrorCode getErrorCode() {
        return processMiningClientErrorCode;
    }

    public ErrorResponse getErrorResponse() { return errorResponse; }

    /**
     * Ignores the message and the cause, so two exceptions with the same code and the same error
     * response are equal even if their causes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()){ return false; }
        ProcessMiningClientException that = (ProcessMiningClientException) o;
        return
            processMiningClientErrorCode == that.processMiningClientErrorCode &&
            Objects.equals(getErrorResponse(), that.getErrorResponse());
    }

    @Override
    public int hashCode() {
        return Objects.hash(processMiningClientErrorCode, getErrorResponse());
    }

    /**
     * Example: code INVALID_CREDENTIALS, message "x" and a response give [QPM_1_002] message="x",
     * errorResponse={ErrorResponse: statusCode=..., errorResult=...}; the comma appears only when
     * both parts are present.
     */
    @Override
    public String getMessage() {
        StringBuilder msg = new StringBuilder("[" + processMiningClientErrorCode + "]");
        boolean needsComma = false;
        String exceptionMessage = super.getMessage();
        if (exceptionMessage != null) {
            msg.append(" message=\"" + exceptionMessage + "\"");
            needsComma = true;
        }
        if (errorResponse != null) {
            if (needsComma) {
                msg.append(",");
            }
            msg.append(" errorResponse=" + errorResponse);
        }
        return msg.toString();
    }
}
