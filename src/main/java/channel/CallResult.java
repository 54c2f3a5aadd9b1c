/*
 * Declares the success, error and not-implemented replies to a method call.
 */
package channel;

import ffmpeg.ErrorReporter;
import ffmpeg.ResultHandler;

// The method-channel result; the narrower result names of the callers are its supertypes.
public interface CallResult extends results.ReplyResult, ResultHandler, ErrorReporter {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();

    @Override
    default void report(String code, String message, Object details) {
        error(code, message, details);
    }
}
