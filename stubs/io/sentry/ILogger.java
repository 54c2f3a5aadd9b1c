// Stand-in for the error-reporting SDK's logger.
package io.sentry;

public interface ILogger {
    void h(j1_2 level, String message, Object... args);
}
