/*
 * Collects what a progressive period learns while preparing, such as seek map, duration, liveness
 * and data type, in public fields. maybeFinishPrepare marks it prepared once seekMap is set and
 * leaves it unprepared while seekMap is null.
 */
package app.worker;

import extractor.SeekMap;

public class ProgressivePeriod {
    public final Listener listener;
    public SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean isLive;
    public boolean hasKnownLength;
    public int dataType;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        if (seekMap != null) {
            prepared = true;
        }
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
