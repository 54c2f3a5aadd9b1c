/*
 * Each handler only stores its argument and overwrites the previous one, so the fields hold the
 * latest DESCRIBE, OPTIONS, PLAY and SETUP responses. PAUSE carries no response object and just
 * sets a flag that nothing in this class clears. Fields stay null or false until the matching
 * response arrives, which lets callers see which steps have completed.
 */
package rtsp;

import app.platform.PlatformAdapter;
import shared.TaggedObject;

/** Receives the handled responses of a session's requests and keeps the last one of each method. */
public class MessageListener {
    public final RtspSession session;
    public DescribeResponse described;
    public PlatformAdapter options;
    public boolean paused;
    public PlayResponse played;
    public TaggedObject setUp;

    public MessageListener(RtspSession session) {
        this.session = session;
    }

    public void onDescribeResponseReceived(DescribeResponse response) {
        described = response;
    }

    public void onOptionsResponseReceived(PlatformAdapter response) {
        options = response;
    }

    public void onPauseResponseReceived() {
        paused = true;
    }

    public void onPlayResponseReceived(PlayResponse response) {
        played = response;
    }

    public void onSetupResponseReceived(TaggedObject response) {
        setUp = response;
    }
}
