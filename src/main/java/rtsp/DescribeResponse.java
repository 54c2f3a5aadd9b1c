/*
 * Immutable bundle built from a DESCRIBE reply; sdp maps each type letter to its list of line
 * values, the same shape SessionDescriptionParser.parse returns.
 */
package rtsp;

import java.util.List;
import java.util.Map;

/** A DESCRIBE response: its headers, status kind and parsed session description. */
public class DescribeResponse {
    public final RtspHeaders headers;
    public final int kind;
    public final Map<String, List<String>> sdp;

    public DescribeResponse(RtspHeaders headers, int kind, Map<String, List<String>> sdp) {
        this.headers = headers;
        this.kind = kind;
        this.sdp = sdp;
    }
}
