package util;

import android.os.Build;
import java.util.Locale;

public final class Utils {
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    private Utils() {
    }

    /** String.format in a fixed locale, so numbers read the same everywhere. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
