package com.torneno.processminingclient.service;

import com.google.gson.TypeAdapterFactory;

/**
 * A Gson type adapter factory for an interface type T, with which a host teaches the client's
 * parser how to read and write the implementations of T.
 */
public abstract class InterfaceTypeAdapterFactory<T> implements TypeAdapterFactory {
}
