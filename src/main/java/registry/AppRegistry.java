/*
 * Global static map from a string key to AppInstance, shared by all callers and empty at class
 * load.
 */
package registry;

import appcore.AppInstance;
import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    public static final Map<String, AppInstance> apps = new HashMap<>();
}
