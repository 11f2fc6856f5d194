package com.torneno.processminingclient.service.typeAdapters;

import com.torneno.processminingclient.service.CustomTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Double from a JSON number, or from the strings "NaN", "Infinity" and "-Infinity" that
 * the server writes for values a JSON number cannot hold; JSON null stays null.
 */
public class DoubleDeserialization extends CustomTypeAdapter<Double> {

  @Override
  public Class<?> getAdapterClass() {
    return Double.class;
  }

  @Override
  public void write(JsonWriter out, Double value) throws IOException {
    out.value(value);
  }

  @Override
  public Double read(JsonReader in) throws IOException {
    // JSON null is consumed so the reader moves past it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // nextString reads a number token as its text too, and Double.valueOf takes the three
    // special strings as they are.
    return Double.valueOf(in.nextString());
  }
}
