/*
 * Reports a duration and whether seeking is possible.
 */
package extractor;

public interface SeekMap {
    long durationUs();

    boolean isSeekable();
}
