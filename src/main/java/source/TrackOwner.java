/*
 * Callback through which a track is handed back to its owner for release.
 */
package source;

public interface TrackOwner {
    void releaseTrack(TrackRelease track);
}
