/*
 * Callback that takes one untyped value and returns nothing.
 */
package lambdas;

public interface ValueCallback {
    void invoke(Object value);
}
