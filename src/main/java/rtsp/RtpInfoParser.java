/*
 * Splits the header on commas into one entry per track, then splits each entry on semicolons into
 * name=value attributes: url, seq and rtptime. A relative url is resolved by appending it to the
 * base Uri, and seq and rtptime default to -1 when absent. Any runtime failure, such as an unknown
 * attribute, a missing '=', a bad number or no url, is rethrown as one RetryableException that
 * carries the whole header.
 */
package rtsp;

import android.net.Uri;
import common.RetryableException;
import config.ConfigFactory;
import config.ConfigHolder;

/** Parses an RTP-Info header into a list of Track. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    public static ConfigHolder parse(Uri base, String header) throws RetryableException {
        String[] parts = header.split(",");
        Track[] tracks = new Track[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                Uri uri = null;
                int seq = -1;
                long rtpTime = -1;
                for (String attribute : parts[i].trim().split(";")) {
                    // Limit 2 keeps any '=' inside the value; with no '=' at all, pair has length
                    // one and reading pair[1] throws, which the catch turns into a
                    // RetryableException.
                    String[] pair = attribute.split("=", 2);
                    String value = pair[1];
                    if (pair[0].equals("url")) {
                        uri = Uri.parse(value);
                        uri = uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(value).build();
                    } else if (pair[0].equals("seq")) {
                        seq = Integer.parseInt(value);
                    } else if (pair[0].equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    } else {
                        throw new IllegalArgumentException(attribute);
                    }
                }
                if (uri == null) {
                    throw new IllegalArgumentException("no url");
                }
                tracks[i] = new Track(uri, seq, rtpTime);
            }
        } catch (RuntimeException e) {
            // Also catches the IllegalArgumentExceptions thrown above, so callers see a single
            // checked exception type.
            throw RetryableException.create(header, e);
        }
        return ConfigFactory.of(tracks);
    }

    public static class Track {
        public final Uri uri;
        public final int seq;
        public final long rtpTime;

        public Track(Uri uri, int seq, long rtpTime) {
            this.uri = uri;
            this.seq = seq;
            this.rtpTime = rtpTime;
        }
    }
}
