/*
 * Carries an integer tag with either a single value or an ordered list of header name and value
 * pairs. The response constructor seeds the list with CSeq and optional User-Agent and Session
 * lines. addHeaderLines appends parsed raw lines, and buildHeaders passes the whole object to a
 * new RtspHeaders.
 */
package shared;

import java.util.ArrayList;
import java.util.List;
import rtsp.RtspHeaders;
import util.Checks;

/** A tag with a value, or with header lines (name, value) to build RtspHeaders from. */
public class TaggedObject {
    public final int tag;
    public final Object value;
    /**
     * Pairs keep insertion order, and duplicate names are kept as separate entries.
     */
    public final List<String[]> lines = new ArrayList<>();

    public TaggedObject(int tag) {
        this(tag, null);
    }

    public TaggedObject(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    // Response headers: tag is the CSeq.
    public TaggedObject(int cseq, String userAgent, String sessionId) {
        this(cseq, null);
        // CSeq is always added first, so it comes before User-Agent and Session; null optional
        // values add no line at all.
        lines.add(new String[] {"CSeq", String.valueOf(cseq)});
        if (userAgent != null) {
            lines.add(new String[] {"User-Agent", userAgent});
        }
        if (sessionId != null) {
            lines.add(new String[] {"Session", sessionId});
        }
    }

    public void addHeaderLines(List<String> headerLines) {
        for (String line : headerLines) {
            // Splits each line at its first colon and trims both sides, so "Transport:
            // RTP/AVP/TCP" gives ("Transport", "RTP/AVP/TCP") and a value that contains colons
            // stays whole.
            int colon = line.indexOf(':');
            // A line with no colon, or one that starts with a colon, throws
            // IllegalArgumentException; pairs from earlier lines in the same call stay added.
            Checks.argument(colon > 0);
            lines.add(new String[] {line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
        }
    }

    /**
     * Makes a new RtspHeaders on every call and passes it this object itself.
     */
    public RtspHeaders buildHeaders() {
        return new RtspHeaders(this);
    }
}
