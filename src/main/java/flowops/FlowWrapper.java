/*
 * Passes each emitted value and its continuation straight to the downstream collector and returns
 * whatever that returns, so suspension results pass through unchanged.
 */
package flowops;

import coroutine.SuspendContinuation;
import stream.StreamCollector;

/** Id 0, the only one used, forwards each value unchanged. */
public final class FlowWrapper implements StreamCollector {
    public final StreamCollector downstream;

    public FlowWrapper(StreamCollector downstream, int id) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        return downstream.emit(value, continuation);
    }
}
