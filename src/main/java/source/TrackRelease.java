/*
 * Marker type with no members for tracks passed to TrackOwner.releaseTrack.
 */
package source;

public interface TrackRelease {
}
