/*
 * Immutable box around one WrappableValue, which may be null.
 */
package wrapping;

public final class WrappedValue {
    public final WrappableValue value;

    public WrappedValue(WrappableValue value) {
        this.value = value;
    }
}
