/*
 * Single-method supplier of state; AsyncJobsTest shows the adapter boxing its result in
 * WrappedValue.
 */
package supply;

public interface SourceSupplier {
    Object wrapState();
}
