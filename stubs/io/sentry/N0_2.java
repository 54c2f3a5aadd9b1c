// Stand-in for the error-reporting SDK's outbox sender factory.
package io.sentry;

import java.io.File;

public interface N0_2 {
    M0_2 x(B_2 hub, z1_2 options);

    // Makes the folder when missing; false (logged) when it is not a usable folder.
    static boolean D(String path, ILogger logger) {
        File dir = new File(path);
        if (dir.isDirectory() || dir.mkdirs()) {
            return true;
        }
        logger.h(j1_2.ERROR, "Cannot use outbox dir %s", path);
        return false;
    }
}
