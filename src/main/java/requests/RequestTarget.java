/*
 * Declares a request target that reports whether it is persistent.
 */
package requests;

public interface RequestTarget {
    boolean isPersistent();
}
