/*
 * Holds one RTSP session's state: endpoint, pending requests, auth data, retry state, session id,
 * user agent and the failure reported. The constructor shares the sender's Channel and points the
 * channel's listener at this session's listener, so a later session on the same sender takes that
 * listener over. The static accessors expose internal fields to other classes, and fail records
 * the failure before telling the listener with its message.
 */
package rtsp;

import android.net.Uri;
import android.util.SparseArray;
import failures.PlaybackFailure;
import media.Record;

public class RtspSession {
    public Uri endpoint;
    public final Listener listener;
    public final RtspSender.Channel channel;
    public final SparseArray<RtspRequest> pending = new SparseArray<>();
    // number is the next CSeq to use; second is this session.
    public final Record cseqRecord = new Record(0, null, this);
    public RtspUtil.Credentials credentials;
    public RtspUtil.AuthInfo authInfo;
    public boolean authAttempted;
    public int retryState;
    public String sessionId;
    public String userAgent;
    public PlaybackFailure failure;

    public RtspSession(Uri endpoint, RtspSender sender, Listener listener) {
        this.endpoint = endpoint;
        this.channel = sender.channel;
        this.listener = listener;
        // Without this step, the Channel would still report to whatever listener was set on it
        // before.
        sender.channel.listener = listener;
    }

    public static SparseArray<RtspRequest> pendingRequests(RtspSession session) {
        return session.pending;
    }

    public static Uri uri(RtspSession session) {
        return session.endpoint;
    }

    public static RtspSender sender(RtspSession session) {
        return session.channel.sender;
    }

    public static void fail(RtspSession session, PlaybackFailure failure) {
        session.failure = failure;
        // The failure is stored first, so the listener can already see it on the session when
        // called.
        session.listener.onSessionFailed(failure.getMessage(), failure);
    }

    public interface Listener {
        void onSessionFailed(String message, Throwable error);
    }
}
