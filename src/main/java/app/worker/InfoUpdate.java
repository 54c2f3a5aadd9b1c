/*
 * Bundles values fixed at construction: acks, whether a discontinuity happened with its int
 * reason, and the PlaybackInfo they go with.
 */
package app.worker;

public class InfoUpdate {
    public final int acks;
    public final boolean discontinuity;
    public final int reason;
    public final PlaybackInfo info;

    public InfoUpdate(int acks, boolean discontinuity, int reason, PlaybackInfo info) {
        this.acks = acks;
        this.discontinuity = discontinuity;
        this.reason = reason;
        this.info = info;
    }
}
