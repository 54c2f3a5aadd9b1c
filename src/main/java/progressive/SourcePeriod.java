/*
 * Collects the outcome of a media load. handleLoadResult stores the finished loadable and its
 * duration, onLoadFailure stores the error, and the nested dispatcher appends each load event to a
 * list in arrival order. All fields are public and mutable, so callers read results and state
 * directly, and lock is an object callers can synchronize on.
 */
package progressive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import loader.MediaLoadable;
import source.LoadEventInfo;

public class SourcePeriod {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final Object lock = new Object();
    public boolean awaitingData;
    public long loadStartTimeMs;
    public long lastLoadTimeMs;
    public int completedLoads;
    public long activeRequestId;
    public MediaLoadable loadResult;
    public long loadDurationMs;
    public IOException failure;

    public void handleLoadResult(MediaLoadable loadable, long loadDurationMs) {
        this.loadResult = loadable;
        this.loadDurationMs = loadDurationMs;
    }

    public void onLoadFailure(IOException error) {
        // A later failure replaces an earlier one, and loadResult is not cleared, so a result and
        // a failure can both be set at once.
        this.failure = error;
    }

    /** Records each load event as [name, info, dataType(, error, noRetryFollows)]. */
    public static class EventDispatcher {
        public final List<List<Object>> events = new ArrayList<>();

        public void loadError(LoadEventInfo info, int dataType, IOException error, boolean noRetryFollows) {
            // Arrays.asList gives a fixed-size list, so a recorded event cannot have entries added
            // or removed.
            events.add(Arrays.asList("loadError", info, dataType, error, noRetryFollows));
        }

        public void loadCompleted(LoadEventInfo info, int dataType) {
            events.add(Arrays.asList("loadCompleted", info, dataType));
        }
    }
}
