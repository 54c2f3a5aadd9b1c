/*
 * Base of a one-shot future: a CAS on value records the outcome, and a latch with a count of one
 * lets waiters through once complete is called.
 */
package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** value goes once from null to the result, NULL_RESULT or a Failure; complete releases waiters. */
public abstract class FutureBase {
    public static final Object NULL_RESULT = new Object();
    public static final CasHelper casHelper = new CasHelper();
    /**
     * The updater finds the field by name, so value must stay a volatile Object named value or
     * class initialization fails.
     */
    static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");
    public volatile Object value;
    /**
     * complete must follow a successful CAS; counting down first would let ResultFuture.get read a
     * value that is still null and return null.
     */
    public final CountDownLatch done = new CountDownLatch(1);

    public static void complete(FutureBase future) {
        future.done.countDown();
    }

    public static final class CasHelper {
        public boolean casValue(FutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
