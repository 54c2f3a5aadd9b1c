/*
 * IOException with a message and a cause; create does the same as calling the constructor.
 */
package common;

import java.io.IOException;

/** Malformed input found by a parser; a load that fails with it is never retried. */
public class RetryableException extends IOException {
    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetryableException create(String message, Throwable cause) {
        return new RetryableException(message, cause);
    }
}
