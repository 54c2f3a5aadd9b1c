/*
 * Declares one call that moves to a given long position.
 */
package extractor;

public interface ReadCursor {
    void seekTo(long position);
}
