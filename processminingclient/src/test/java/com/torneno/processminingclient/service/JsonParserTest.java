/*
 * Takes the Gson from the ProcessMiningClientAdapterFactory bean, so these checks run against the
 * same parser the context builds for the client.
 */
package com.torneno.processminingclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torneno.processminingclient.ClientTestSupport;
import com.google.gson.Gson;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/** The custom adapters, as the Spring config registers them in the client's parser. */
class JsonParserTest extends ClientTestSupport {

  private Gson gson() {
    return context.getBean(ProcessMiningClientAdapterFactory.class).getGson();
  }

  @Test
  void readsNaNAsADouble() {
    // assertEquals treats NaN as equal to NaN, which == would not.
    assertEquals(Double.NaN, gson().fromJson("\"NaN\"", Double.class));
  }

  @Test
  void roundTripsATimestampAsEpochMillis() {
    Timestamp timestamp = new Timestamp(1700000000123L);
    // The timestamp is written as a bare number, not a quoted string, and reads back equal.
    assertEquals("1700000000123", gson().toJson(timestamp));
    assertEquals(timestamp, gson().fromJson("1700000000123", Timestamp.class));
  }
}
