/*
 * Wraps a TrackGroupList fixed at construction; ensurePrepared passes to Checks.state whether that
 * list is non-null.
 */
package merged;

import source.TrackGroupList;
import source.TrackRelease;
import util.Checks;

public class StreamWrapper implements TrackRelease {
    public final TrackGroupList groups;

    public StreamWrapper(TrackGroupList groups) {
        this.groups = groups;
    }

    public void ensurePrepared() {
        Checks.state(groups != null);
    }
}
