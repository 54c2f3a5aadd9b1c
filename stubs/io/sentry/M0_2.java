// Stand-in for the error-reporting SDK's outbox directory sender: keeps what it was built with.
package io.sentry;

import java.io.File;

public class M0_2 {
    public final ILogger logger;
    public final String outboxPath;
    public final z0_2 processor;
    public final File dir;

    public M0_2(ILogger logger, String outboxPath, z0_2 processor, File dir) {
        this.logger = logger;
        this.outboxPath = outboxPath;
        this.processor = processor;
        this.dir = dir;
    }
}
