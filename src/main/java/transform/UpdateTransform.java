/*
 * Adapts a raw Function2 to the typed Function2 interface by forwarding each call, value and
 * continuation unchanged.
 */
package transform;

import coroutine.SuspendContinuation;
import kotlin.jvm.functions.Function2;

public final class UpdateTransform implements Function2<Object, Object, Object> {
    public final Function2 transform;

    public UpdateTransform(Function2 transform, SuspendContinuation completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Returns the wrapped function's result as it is and lets its exceptions propagate.
        return transform.invoke(value, continuation);
    }
}
