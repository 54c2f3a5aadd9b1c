/*
 * Channel.send remembers the lines it is given, joins them with CRLF, encodes them as UTF-8 and
 * hands the bytes to a WorkerTask whose run is called directly. retry counts every call and
 * resends the remembered lines through the same path, so before the first send it only counts.
 * restart only records a Uri and a session id for later use.
 */
package rtsp;

import android.net.Uri;
import app.worker.WorkerTask;
import config.ConfigFactory;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes RTSP messages to output; also the session's request sender (restart, retry). */
public class RtspSender {
    public final OutputStream output;
    public final Channel channel = new Channel(this);
    public Uri restartUri;
    public String restartSessionId;
    public int retries;

    public RtspSender(OutputStream output) {
        this.output = output;
    }

    public void restart(Uri uri, String sessionId) {
        restartUri = uri;
        restartSessionId = sessionId;
    }

    // Sends the last message again.
    public void retry() {
        retries++;
        if (channel.sent != null) {
            channel.send(channel.sent);
        }
    }

    public static class Channel {
        public final RtspSender sender;
        public boolean closed;
        public RtspSession.Listener listener;
        public ConfigFactory<String> sent;

        public Channel(RtspSender sender) {
            this.sender = sender;
        }

        public void send(ConfigFactory<String> lines) {
            // Stored before writing so that a later retry resends exactly these lines.
            sent = lines;
            byte[] bytes = String.join(RtspUtil.separator, lines).getBytes(StandardCharsets.UTF_8);
            new WorkerTask(sender, bytes, lines).run();
        }
    }
}
