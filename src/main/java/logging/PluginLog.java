/*
 * Writes info-level messages to the Android log under the fixed tag PluginLog.
 */
package logging;

import android.util.Log;

public final class PluginLog {
    public static void info(String message) {
        Log.i("PluginLog", message);
    }
}
