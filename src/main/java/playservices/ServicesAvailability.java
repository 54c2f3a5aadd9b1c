/*
 * Reports the state of the installed services package as an int, checking in order: presence, then
 * version against minVersion, then the enabled flag.
 */
package playservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Checks the Play services package: 0 available, 1 missing, 2 out of date, 3 disabled. */
public class ServicesAvailability {
    public static final int versionCode = 12451000;

    public int check(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // A version exactly equal to minVersion passes; only a lower one gives 2.
        if (info.versionCode < minVersion) {
            return 2;
        }
        return info.applicationInfo.enabled ? 0 : 3;
    }
}
