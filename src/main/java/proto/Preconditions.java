/*
 * Throws NullPointerException with the given message when the value is null, and otherwise returns
 * normally.
 */
package proto;

public final class Preconditions {
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
