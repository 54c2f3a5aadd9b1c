/*
 * Groups several StreamWrapper instances behind one Callback. pendingCount starts at the number of
 * wrappers, so it is zero from the start when none are given, and trackGroups stays null until
 * assigned.
 */
package merged;

import source.TrackGroupList;

public class MultiStreamPeriod {
    public final Callback callback;
    public final StreamWrapper[] wrappers;
    public int pendingCount;
    public TrackGroupList trackGroups;

    public MultiStreamPeriod(Callback callback, StreamWrapper... wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingCount = wrappers.length;
    }

    public interface Callback {
        void onReady(MultiStreamPeriod period);

        void onLoadRequested(MultiStreamPeriod period);
    }
}
