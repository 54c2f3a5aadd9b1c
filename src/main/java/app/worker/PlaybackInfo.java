/*
 * Holds an immutable playback position: the timeline, the period id within it, and two microsecond
 * values, the position that was asked for and the current one.
 */
package app.worker;

import common.Timeline;
import source.PeriodId;

public class PlaybackInfo {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, PeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
