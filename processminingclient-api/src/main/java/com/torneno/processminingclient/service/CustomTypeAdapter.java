package com.torneno.processminingclient.service;

import com.google.gson.TypeAdapter;

/**
 * A type adapter that additionally provides the class for which
 * the adapter will convert to JSON.
 */
public abstract class CustomTypeAdapter<T> extends TypeAdapter<T> {

    /**
     * Reports the class this adapter converts, so callers can register the adapter against it
     * without knowing T at runtime.
     */
    public abstract Class<?> getAdapterClass();
}
