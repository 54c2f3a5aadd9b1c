/*
 * Combines child timelines: it is empty only when every child is empty, so an empty list counts as
 * empty. getPeriod asks the children in list order and returns the shared period from the first
 * child that knows the uid.
 */
package app.worker;

import common.Timeline;
import java.util.List;

// The children's timelines one after another.
public class PlaylistTimeline extends Timeline {
    public final List<Timeline> timelines;

    public PlaylistTimeline(List<Timeline> timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period getPeriod(Object uid, Period period) {
        for (Timeline timeline : timelines) {
            if (timeline.getPeriod(uid, period) != null) {
                return period;
            }
        }
        return null;
    }
}
