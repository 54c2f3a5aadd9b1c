/*
 * Holds string helpers. format fixes Locale.US, so 1.5 prints as "1.5" and never as "1,5" on a
 * device set to a comma-decimal locale.
 */
package util;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** String.format in a fixed locale, so numbers read the same everywhere. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
