/*
 * Holds an app check token with its receive time and lifetime, built either from stored JSON or
 * from a bare token string.
 */
package appcheck;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCheckTokenData {
    public final String token;
    public final long receivedAt;
    public final long expiresIn;

    public AppCheckTokenData(String token, long receivedAt, long expiresIn) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    // Reads {token, receivedAt, expiresIn}; null when the JSON is unreadable.
    public static AppCheckTokenData parseStored(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // getString and getLong throw JSONException for a missing or mistyped key, so such
            // input also yields null rather than a partly filled object.
            return new AppCheckTokenData(o.getString("token"), o.getLong("receivedAt"), o.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    // The raw form carries no times: it counts as received now, with no known lifetime.
    public static AppCheckTokenData fromRaw(String raw) {
        // receivedAt is wall-clock milliseconds from System.currentTimeMillis.
        return new AppCheckTokenData(raw, System.currentTimeMillis(), 0L);
    }
}
