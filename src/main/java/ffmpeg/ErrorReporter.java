/*
 * Reports an error as a code, a message and a details object.
 */
package ffmpeg;

public interface ErrorReporter {
    void report(String code, String message, Object details);
}
