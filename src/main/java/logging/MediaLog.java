/*
 * Static wrapper that writes an error message and its throwable to the Android log under the given
 * tag.
 */
package logging;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
