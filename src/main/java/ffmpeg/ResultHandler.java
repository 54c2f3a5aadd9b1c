/*
 * Receives one success value of any type.
 */
package ffmpeg;

public interface ResultHandler {
    void success(Object result);
}
