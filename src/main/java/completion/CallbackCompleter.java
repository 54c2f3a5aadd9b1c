/*
 * Fails its ResultFuture with an exception, at most once.
 */
package completion;

import executors.ResultFuture;
import futures.FutureBase;

public final class CallbackCompleter {
    public final ResultFuture future = new ResultFuture();

    public void fail(Exception e) {
        // Only the first completion wins. Once value is set this CAS fails, so later calls neither
        // overwrite the value nor count down the latch again.
        if (FutureBase.casHelper.casValue(future, null, new FutureBase.Failure(e))) {
            FutureBase.complete(future);
        }
    }
}
