/*
 * Marker type for anything a load can work on; it declares no methods.
 */
package loader;

public interface Loadable {
}
