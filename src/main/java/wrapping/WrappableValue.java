/*
 * Marker interface with no members for values that WrappedValue can hold.
 */
package wrapping;

public interface WrappableValue {
}
