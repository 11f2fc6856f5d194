// Stand-in for the host platform's class: the real one belongs to the host's tracing.
package com.torneno.tracing;

/**
 * A span opened by {@link SafeTracer#createCloseableSpan}; closing it ends the span and makes the
 * span it was opened under current again.
 */
public class CloseableSpan implements AutoCloseable {
  final String traceId;
  final String spanId;
  final CloseableSpan parent;
  private final ThreadLocal<CloseableSpan> current;

  CloseableSpan(String traceId, String spanId, CloseableSpan parent, ThreadLocal<CloseableSpan> current) {
    this.traceId = traceId;
    this.spanId = spanId;
    this.parent = parent;
    this.current = current;
  }

  @Override
  public void close() {
    if (current.get() == this) {
      current.set(parent);
    }
  }
}
