// Stand-in for the error-reporting SDK's Android outbox integration: holds the options.
package io.sentry.android.core;

import io.sentry.z1_2;

public class l {
    public final z1_2 u;

    public l(z1_2 u) {
        this.u = u;
    }
}
