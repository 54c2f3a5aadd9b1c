/*
 * Keeps the player's current PlaybackInfo and the bookkeeping around it (pending acks and reason,
 * discontinuity flag and position, masking index and time) in public mutable fields. updateInfo
 * replaces playbackInfo and records discontinuityPositionUs.
 */
package app.worker;

import common.Timeline;
import java.util.List;

public class PlayerImpl {
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public final List<SourceHolder> holders;
    /**
     * Final and created once, so every caller that fills it through Timeline.getPeriod shares this
     * one instance.
     */
    public final Timeline.Period period = new Timeline.Period();
    public long discontinuityPositionUs;

    public PlayerImpl(PlaybackInfo playbackInfo, List<SourceHolder> holders) {
        this.playbackInfo = playbackInfo;
        this.holders = holders;
    }

    public void updateInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int maskingIndex) {
        playbackInfo = info;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }
}
