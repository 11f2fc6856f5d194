// Stand-in for the host platform's class: the real one belongs to the host's tracing.
package com.torneno.tracing;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;

/**
 * Opens spans on the current thread and passes the open one on in a W3C traceparent header.
 */
public class SafeTracer {
  private static final SecureRandom RANDOM = new SecureRandom();

  private final ThreadLocal<CloseableSpan> current = new ThreadLocal<>();

  /**
   * Opens a span: a new trace when none is open on this thread, otherwise a child of the open one.
   */
  public CloseableSpan createCloseableSpan(String name) {
    CloseableSpan parent = current.get();
    String traceId = parent == null ? randomHex(16) : parent.traceId;
    CloseableSpan span = new CloseableSpan(traceId, randomHex(8), parent, current);
    current.set(span);
    return span;
  }

  /**
   * Puts the open span into the headers as "traceparent"; does nothing when no span is open.
   */
  public void inject(Map<String, String> headers) {
    CloseableSpan span = current.get();
    if (span != null) {
      headers.put("traceparent", "00-" + span.traceId + "-" + span.spanId + "-01");
    }
  }

  public String getTraceId() {
    CloseableSpan span = current.get();
    return span == null ? null : span.traceId;
  }

  private static String randomHex(int bytes) {
    byte[] id = new byte[bytes];
    RANDOM.nextBytes(id);
    return HexFormat.of().formatHex(id);
  }
}
