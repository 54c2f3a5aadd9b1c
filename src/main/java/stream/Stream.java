/*
 * Flow contract in which collectFlow pushes values into a StreamCollector and threads a
 * continuation through for suspension.
 */
package stream;

import coroutine.SuspendContinuation;

/** A cold flow: collectFlow returns SuspendMarker.COROUTINE_SUSPENDED or its result. */
public interface Stream {
    Object collectFlow(StreamCollector collector, SuspendContinuation continuation);
}
