// Stand-in for the error-reporting SDK's options.
package io.sentry;

public class z1_2 {
    public ILogger logger;
    public Object envelopeReader;
    public Object serializer;
    public long flushTimeoutMillis;
    public int maxQueueSize;
    public String outboxPath;

    public ILogger getLogger() {
        return logger;
    }

    public Object getEnvelopeReader() {
        return envelopeReader;
    }

    public Object getSerializer() {
        return serializer;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public String getOutboxPath() {
        return outboxPath;
    }
}
