/*
 * Keeps a ValueProvider for the preferences, queried by callers when needed rather than read at
 * construction, and one static Logger tagged StorageHelper shared by all instances.
 */
package appcheck;

import inject.ValueProvider;

/** Where the token lives: preferences supplies the SharedPreferences. */
public class TokenStorage {
    public static final Logger logger = new Logger("StorageHelper");
    public final ValueProvider preferences;

    public TokenStorage(ValueProvider preferences) {
        this.preferences = preferences;
    }

    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }
    }
}
