package source;

public class LoadEventInfo {
    public static final Object ID_LOCK = new Object();
    public final long loadDurationMs;

    public LoadEventInfo(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }
}
