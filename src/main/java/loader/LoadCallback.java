/*
 * Receives the outcome of a load on a Loadable: data arrival, errors and completion, each with
 * elapsed and duration times. For an error, the RetryAction it returns decides what follows, given
 * the running error count.
 */
package loader;

import java.io.IOException;
import retry.RetryAction;

public interface LoadCallback {
    void onDataReceived(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);
}
