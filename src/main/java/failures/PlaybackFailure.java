/*
 * IOException built from either a message or a wrapped cause.
 */
package failures;

import java.io.IOException;

public class PlaybackFailure extends IOException {
    public PlaybackFailure(String message) {
        super(message);
    }

    public PlaybackFailure(Throwable cause) {
        super(cause);
    }
}
