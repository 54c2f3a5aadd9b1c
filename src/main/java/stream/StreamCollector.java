/*
 * Receives each value a Stream emits, along with the caller's continuation.
 */
package stream;

import coroutine.SuspendContinuation;

public interface StreamCollector {
    Object emit(Object value, SuspendContinuation continuation);
}
