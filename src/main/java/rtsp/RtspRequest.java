/*
 * Immutable pair of an integer method id and the request's headers.
 */
package rtsp;

public class RtspRequest {
    public final int method;
    public final RtspHeaders headers;

    public RtspRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
