/*
 * Non-instantiable holder of two shared RetryAction values with an unset delay; neither counts as
 * a retry, since isRetry accepts only types 0 and 1.
 */
package loader;

import retry.RetryAction;
import rtsp.SessionTiming;

public final class Loader {
    public static final RetryAction NO_RETRY = new RetryAction(2, SessionTiming.TIME_UNSET, false);
    public static final RetryAction FALLBACK_ACTION = new RetryAction(3, SessionTiming.TIME_UNSET, false);

    private Loader() {
    }
}
