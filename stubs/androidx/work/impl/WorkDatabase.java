// Stand-in for the work-manager database: an in-memory preference store with transactions.
package androidx.work.impl;

import entries.IdPreference;
import java.util.HashMap;
import java.util.Map;

public class WorkDatabase {
    public final Preferences preferences = new Preferences();
    private Map<String, Long> saved;
    private boolean successful;

    public void c() {
        saved = new HashMap<>(preferences.values);
        successful = false;
    }

    public void i() {
        successful = true;
    }

    // An unsuccessful transaction rolls back to the state at c().
    public void g() {
        if (!successful) {
            preferences.values.clear();
            preferences.values.putAll(saved);
        }
    }

    public Preferences l() {
        return preferences;
    }

    public static class Preferences {
        public final Map<String, Long> values = new HashMap<>();

        public Long o(String key) {
            return values.get(key);
        }

        public void q(IdPreference preference) {
            values.put(preference.key, preference.value);
        }
    }
}
