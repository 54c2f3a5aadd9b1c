// Stand-in for the error-reporting SDK's outbox envelope sender: keeps what it was built with.
package io.sentry;

public class z0_2 {
    public final B_2 hub;
    public final Object envelopeReader;
    public final Object serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public z0_2(B_2 hub, Object envelopeReader, Object serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.hub = hub;
        this.envelopeReader = envelopeReader;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
