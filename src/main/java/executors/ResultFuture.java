/*
 * Blocks until the latch opens, then unwraps the stored value.
 */
package executors;

import futures.FutureBase;
import java.util.concurrent.ExecutionException;

public final class ResultFuture extends FutureBase {
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        Object v = value;
        if (v instanceof Failure) {
            // A stored Failure is rethrown as ExecutionException, and NULL_RESULT comes back as a
            // null result.
            throw new ExecutionException(((Failure) v).cause);
        }
        return v == NULL_RESULT ? null : v;
    }
}
