/*
 * Builds one Gson instance at construction and hands it out, registering each custom adapter for
 * the class it reports and each interface adapter factory as given.
 */
package com.torneno.processminingclient.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Builds the Gson parser with custom type adapters and interface type adapter factories.
 */
public class ProcessMiningClientAdapterFactory {
  private final Gson gson;

  public ProcessMiningClientAdapterFactory(
    List<CustomTypeAdapter<?>> customTypeAdapters,
    List<InterfaceTypeAdapterFactory<?>> interfaceTypeAdapters
  ) {
    this.gson = createJsonParser(customTypeAdapters, interfaceTypeAdapters);
  }

  public static Gson createJsonParser(
      List<CustomTypeAdapter<?>> customTypeAdapters,
      List<InterfaceTypeAdapterFactory<?>> interfaceTypeAdapters) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Each adapter is registered under the class returned by its getAdapterClass, so that method
    // decides which type it handles; an empty list registers nothing.
    customTypeAdapters.forEach(t -> gsonBuilder.registerTypeAdapter(t.getAdapterClass(), t));
    interfaceTypeAdapters.forEach(gsonBuilder::registerTypeAdapterFactory);
    return gsonBuilder.create();
  }

  public Gson getGson() {
    return gson;
  }
}
