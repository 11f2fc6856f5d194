/*
 * Reads committed model classes through the generated client's Gson, checking how a oneOf value is
 * resolved, null enum fields and the default timestamp pattern.
 */
package com.torneno.processminingclient.generated.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.torneno.processminingclient.generated.invoker.JSON;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

/** The committed models that no call of the client reads, through the generated client's parser. */
class ModelJsonTest {
  private final Gson gson;

  ModelJsonTest() {
    // The parser is built when the first JSON is made, as the generated client does.
    new JSON();
    gson = JSON.getGson();
  }

  @Test
  void readsAColumnValueAsExactlyOneOfItsSchemas() {
    // The same wrapper resolves 2.5 to a BigDecimal, 7 to an Integer (the int literal boxes to
    // Integer for the comparison) and a JSON string to a String.
    assertEquals(new BigDecimal("2.5"), gson.fromJson("2.5", AggregatedDataColumnValuesInner.class).getActualInstance());
    assertEquals(7, gson.fromJson("7", AggregatedDataColumnValuesInner.class).getActualInstance());
    assertEquals("north", gson.fromJson("\"north\"", AggregatedDataColumnValuesInner.class).getActualInstance());
  }

  @Test
  void acceptsNullForAnOptionalEnum() {
    // An explicit JSON null on an enum field gives a null getter rather than a parse failure, on
    // both classes.
    AggregationOptions options = gson.fromJson("{\"valueSorting\":null,\"sortingOrder\":null}", AggregationOptions.class);
    assertNull(options.getValueSorting());
    assertNull(options.getSortingOrder());
    MiningRequest request = gson.fromJson("{\"logId\":\"log-1\",\"type\":null,\"sort\":null}", MiningRequest.class);
    assertNull(request.getType());
    assertNull(request.getSort());
  }

  @Test
  void exportsTimestampsWithTheCalendarYearByDefault() {
    // The chosen day in late December falls in the next week-based year, so the expected text
    // catches a pattern that uses the week-based year in place of the calendar year. The output
    // also shows milliseconds and a +0000 offset.
    String formatted = DateTimeFormatter.ofPattern(new MiningRequest().getTimestampFormatter())
        .format(ZonedDateTime.parse("2024-12-30T10:00:00Z"));
    assertEquals("2024-12-30 10:00:00.000 +0000", formatted);
  }
}
