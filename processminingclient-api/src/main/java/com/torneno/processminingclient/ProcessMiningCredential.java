/*
 * Immutable value pairing a server instance URL with an S2S access token, passed to every service
 * call for authentication. Both fields are final and set only in the constructor. Equality and
 * hashing use both fields, so two credentials with the same URL and token are interchangeable, for
 * example as map keys.
 */
package com.torneno.processminingclient;

import java.util.Objects;

public class ProcessMiningCredential {

    private final String instanceUrl;
    private final String s2SAccessToken;

    public ProcessMiningCredential(String instanceUrl, String s2SAccessToken) {
        this.instanceUrl = instanceUrl;
        this.s2SAccessToken = s2SAccessToken;
    }

    public String getInstanceUrl() {
        return instanceUrl;
    }

    public String getS2SAccessToken() {
        return s2SAccessToken;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * credential; null fields compare equal through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()){ return false; }
        ProcessMiningCredential that = (ProcessMiningCredential) o;
        return
            Objects.equals(getInstanceUrl(), that.getInstanceUrl()) &&
            Objects.equals(getS2SAccessToken(), that.getS2SAccessToken());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getInstanceUrl(), getS2SAccessToken());
    }
}
