/*
 * Immutable record of how long one load took, in milliseconds.
 */
package source;

public class LoadEventInfo {
    public final long loadDurationMs;

    public LoadEventInfo(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }
}
