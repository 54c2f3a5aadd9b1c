/*
 * Declares an empty public class with no fields or behavior.
 */
package format;

public class MediaFormatHolder {
}
