/*
 * Wraps an array of format holders with a fixed length and indexed reads.
 */
package source;

import format.MediaFormatHolder;

/** Track groups in array order; also the type of StreamWrapper.groups. */
public class TrackGroupList {
    public final int length;
    private final MediaFormatHolder[] groups;

    public TrackGroupList(MediaFormatHolder... groups) {
        // Keeps the given array itself, so later writes by a caller that passed an array show up
        // through get.
        this.groups = groups;
        this.length = groups.length;
    }

    /**
     * An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException; null entries are
     * returned as they are.
     */
    public MediaFormatHolder get(int index) {
        return groups[index];
    }
}
