/*
 * Immutable pair fixed at construction; the track holder is of the ConfigHolder type that
 * RtpInfoParser.parse returns.
 */
package rtsp;

import config.ConfigHolder;

/** A PLAY response: its play range and the RTP-Info tracks. */
public class PlayResponse {
    public final SessionTiming timing;
    public final ConfigHolder tracks;

    public PlayResponse(SessionTiming timing, ConfigHolder tracks) {
        this.timing = timing;
        this.tracks = tracks;
    }
}
