// Stand-in for the work-manager database: an in-memory preference store with transactions.
package androidx.work.impl;

import entries.IdPreference;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain class here; WorkManager's WorkDatabase is an abstract Room database whose preferenceDao
 * is generated.
 */
public class WorkDatabase {
    public final PreferenceDao preferences = new PreferenceDao();
    private Map<String, Long> saved;
    private boolean successful;

    public void beginTransaction() {
        saved = new HashMap<>(preferences.values);
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    // An unsuccessful transaction rolls back to the state at beginTransaction().
    public void endTransaction() {
        if (!successful) {
            preferences.values.clear();
            preferences.values.putAll(saved);
        }
    }

    public PreferenceDao preferenceDao() {
        return preferences;
    }

    public static class PreferenceDao {
        public final Map<String, Long> values = new HashMap<>();

        public Long getLongValue(String key) {
            return values.get(key);
        }

        public void insertPreference(IdPreference preference) {
            values.put(preference.key, preference.value);
        }
    }
}
