/*
 * PlaybackFailure subtype that passes its message to the parent constructor and adds nothing else.
 */
package rtsp;

import failures.PlaybackFailure;

public class UnsupportedTransportError extends PlaybackFailure {
    public UnsupportedTransportError(String message) {
        super(message);
    }
}
