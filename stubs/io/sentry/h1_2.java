// Stand-in for the RTSP DESCRIBE response value: headers, status kind and session description.
package io.sentry;

import java.util.List;
import java.util.Map;
import rtsp.RtspHeaders;

public class h1_2 {
    public final RtspHeaders headers;
    public final int kind;
    public final Map<String, List<String>> sdp;

    public h1_2(RtspHeaders headers, int kind, Map<String, List<String>> sdp) {
        this.headers = headers;
        this.kind = kind;
        this.sdp = sdp;
    }
}
