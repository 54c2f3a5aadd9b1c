package loader;

import retry.RetryAction;

public final class Loader {
    public static final RetryAction NO_RETRY = new RetryAction(2, -9223372036854775807L, false);
    public static final RetryAction FALLBACK_ACTION = new RetryAction(3, -9223372036854775807L, false);

    private Loader() {
    }
}
