/*
 * Robolectric tests for the RTSP session. send builds a response as text, splits it into lines and
 * feeds them to a MessageListener with WorkerTask job 19, after optionally registering a pending
 * request on CSeq 2. The tests check parsed replies for several methods, answers to server
 * requests, redirects, authentication retries, transport errors, socket write failures, and the
 * rejection of malformed headers. The session writes to out and records failure messages in
 * failed.
 */
package rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.worker.WorkerTask;
import common.RetryableException;
import config.ConfigFactory;
import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.TaggedObject;

@RunWith(RobolectricTestRunner.class)
public class RtspJobsTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    RtspSession s = new RtspSession(Uri.parse("rtsp://h/s"), new RtspSender(out), (m, e) -> failed = m);
    String failed;
    /**
     * Transport value for each pending request; switching it to RTP/AVP/TCP changes how a 461 is
     * handled.
     */
    String tp = "";

    // Method 0: no request pending on CSeq 2
    MessageListener send(int method, String status, String... lines) {
        // The pending request carries a Transport header built from tp through TaggedObject, so
        // the session can read it when a 461 arrives.
        TaggedObject h = new TaggedObject(11);
        h.addHeaderLines(Arrays.asList("Transport: " + tp));
        if (method > 0) {
            s.pending.put(2, new RtspRequest(method, h.buildHeaders()));
        }
        // Lines are joined with \n and end with a blank line; split with limit -1 keeps the
        // trailing empty strings that mark the end of the headers.
        String text = "RTSP/1.0 " + status + "\nCSeq: 2\n" + String.join("\n", lines) + "\n\n";
        MessageListener c = new MessageListener(s);
        new WorkerTask(c, 19, ConfigFactory.of(text.split("\n", -1))).run();
        return c;
    }

    @Test
    public void optionsResponse() {
        // The Public list is parsed into method codes, kept in the order listed.
        assertEquals(Arrays.asList(4, 2), send(4, "200 OK", "Public: OPTIONS, DESCRIBE").options.target);
    }

    @Test
    public void serverRequestAnswered405() {
        s.userAgent = "ua";
        s.sessionId = "s1";
        // An incoming OPTIONS request is answered 405, echoing CSeq 7 and the session's user agent
        // and id with CRLF endings, and the recorded CSeq moves to 8.
        new WorkerTask(new MessageListener(s), 19, ConfigFactory.of("OPTIONS * RTSP/1.0", "CSeq: 7", "")).run();
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\nSession: s1\r\n\r\n", out.toString());
        assertEquals(8, s.cseqRecord.number);
    }

    @Test
    public void writeReportsFailure() {
        // A byte array given as the job is written out unchanged.
        new WorkerTask(new RtspSender(out), new byte[] {1, 2}, null).run();
        assertEquals(2, out.size());
        // Writing to an unconnected PipedOutputStream throws, and the session built on it reports
        // the exception's message.
        var broken = new RtspSender(new PipedOutputStream());
        new RtspSession(s.endpoint, broken, (m, e) -> failed = m);
        new WorkerTask(broken, new byte[] {1}, null).run();
        assertEquals("Pipe not connected", failed);
    }

    @Test
    public void statusBranches() {
        // A body after the blank line is parsed as SDP, so s=t maps to ["t"].
        assertEquals(Arrays.asList("t"), send(2, "200 OK", "", "v=0", "s=t").described.sdp.get("s"));
        PlayResponse c = send(6, "200 OK", "Range: npt=1.5-", "RTP-Info: url=t1;seq=3").played;
        // npt=1.5- gives a start of 1.5 s, which is 1500 ms.
        assertEquals(1500, c.timing.startMs);
        assertEquals(3, ((RtpInfoParser.Track) ((ConfigFactory<?>) c.tracks).get(0)).seq);
        // RTP-Info without a url gives no tracks, and with no Range header the timing stays at the
        // default.
        c = send(6, "200 OK", "RTP-Info: seq=3").played;
        assertTrue(c.timing == SessionTiming.DEFAULT && c.tracks.equals(ConfigFactory.empty()));
        assertEquals("a", ((RtspUtil.SessionInfo) send(10, "200 OK", "Session: a", "Transport: x").setUp.value).id);
        assertTrue(send(5, "200 OK").paused);
        // A SETUP reply without a Transport header fails as missing a mandatory header.
        send(10, "200 OK", "Session: a");
        assertTrue(failed.contains("Missing mandatory"));
        // The restart uri has its user info removed.
        send(2, "302 Found", "Location: rtsp://u:p@o/x");
        assertEquals("rtsp://o/x", RtspSession.sender(s).restartUri.toString());
        // A redirect with no Location header fails.
        send(2, "301 Moved");
        assertEquals("Redirection without new location.", failed);
        // u:p from the 302; Digest wins
        String basic = "WWW-Authenticate: Basic realm=\"r\"";
        // The 401 sets authInfo kind 2 and retries the request once.
        send(2, "401 No", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", basic);
        assertEquals(2, s.authInfo.kind);
        assertEquals(1, RtspSession.sender(s).retries);
        // A second 401 is not retried and fails with the method and status.
        send(2, "401 No", basic);
        assertEquals("DESCRIBE 401", failed);
        // A 461 for a request whose transport is not TCP is stored as UnsupportedTransportError.
        send(10, "461 No");
        assertTrue(s.failure instanceof UnsupportedTransportError);
        tp = "RTP/AVP/TCP";
        // With TCP transport, the same 461 is a plain failure instead.
        send(10, "461 No");
        send(0, "404 No"); // CSeq 2 no longer pending: dropped
        assertTrue(failed.equals("SETUP 461") && !(s.failure instanceof UnsupportedTransportError));
        // Other error statuses fail with the method name and the status code.
        send(2, "404 No");
        assertEquals("DESCRIBE 404", failed);
    }

    @Test
    public void parsersRejectMalformedInput() {
        // An unknown method throws IllegalArgumentException; a bad timeout, Digest without a
        // nonce, user info without a password and an open clock range all throw
        // RetryableException.
        assertThrows(IllegalArgumentException.class, () -> RtspUtil.parseMethod("FETCH"));
        assertThrows(RetryableException.class, () -> RtspUtil.parseSession("a;timeout=x"));
        assertThrows(RetryableException.class, () -> RtspUtil.parseAuth("Digest realm=\"r\""));
        assertThrows(RetryableException.class, () -> RtspUtil.parseUserInfo(Uri.parse("rtsp://u@h/x")));
        assertThrows(RetryableException.class, () -> SessionTiming.parse("clock=1-"));
    }
}
