/*
 * Holds one untyped payload, fixed at construction.
 */
package holder;

// The extras of an input configuration; payload is the initial editing state.
public class MediaInfoHolder {
    public final Object payload;

    public MediaInfoHolder(Object payload) {
        this.payload = payload;
    }
}
