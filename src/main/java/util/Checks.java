/*
 * Static precondition helpers that throw a bare unchecked exception, with no message, when a
 * condition fails, plus a pass-through to Android's warning log.
 */
package util;

import android.util.Log;

/** Precondition checks and the warning log of the media code. */
public final class Checks {
    private Checks() {
    }

    public static void argument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void state(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns its argument, so a check can sit inside an expression such as this.x = notNull(x).
     */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Forwards the tag, message and throwable to Log.w unchanged.
     */
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
