/*
 * getAdapterClass names Timestamp as the type this adapter handles; read and write are symmetric,
 * as the round trip in JsonParserTest checks.
 */
package com.torneno.processminingclient.service.typeAdapters;

import com.torneno.processminingclient.service.CustomTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * Reads and writes a Timestamp as a JSON number of epoch milliseconds; JSON null stays null.
 */
public class TimestampDeserialization extends CustomTypeAdapter<Timestamp> {

  @Override
  public Class<?> getAdapterClass() {
    return Timestamp.class;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      // getTime keeps whole milliseconds, so any nanoseconds below a millisecond are dropped.
      out.value(value.getTime());
    }
  }

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // nextLong throws NumberFormatException on a number with a non-zero fraction.
    return new Timestamp(in.nextLong());
  }
}
