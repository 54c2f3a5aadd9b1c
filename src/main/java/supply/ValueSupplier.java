/*
 * Has the same single wrapState method as SourceSupplier, under a separate type.
 */
package supply;

public interface ValueSupplier {
    Object wrapState();
}
