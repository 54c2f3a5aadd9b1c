/*
 * Groups the context, activity, API name, options and looper handler that an attestation client is
 * built from into one record with final fields. The constructor stores each argument as given and
 * checks nothing, so any of them may be null.
 */
package safetynet;

import android.content.Context;
import handlers.LooperHandler;

/** The attestation client; a plain holder of what it connects with. */
public class AttestationClient {
    public final Context context;
    public final Object activity;
    public final String api;
    public final Object options;
    public final LooperHandler handler;

    public AttestationClient(Context context, Object activity, String api, Object options, LooperHandler handler) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.handler = handler;
    }
}
