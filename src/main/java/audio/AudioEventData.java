/*
 * Declares an empty public class, passed as the audio event payload.
 */
package audio;

public class AudioEventData {
}
