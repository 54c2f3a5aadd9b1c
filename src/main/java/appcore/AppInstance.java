/*
 * Looks up and removes named app instances in the shared AppRegistry.apps map. Both methods lock
 * that map, so a lookup never sees a removal half done.
 */
package appcore;

import registry.AppRegistry;

public class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    public static AppInstance named(String name) {
        synchronized (AppRegistry.apps) {
            AppInstance app = AppRegistry.apps.get(name);
            if (app == null) {
                // A missing name fails with an exception instead of returning null.
                throw new IllegalStateException("No app named " + name);
            }
            return app;
        }
    }

    public void delete() {
        synchronized (AppRegistry.apps) {
            AppRegistry.apps.remove(name);
        }
    }
}
