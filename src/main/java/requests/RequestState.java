/*
 * Immutable description of a request: a start callback, a Data wrapping its target object, and a
 * private key exposed only through key().
 */
package requests;

public final class RequestState {
    public final Runnable onStart;
    public final Data data;
    private final Object key;

    public RequestState(Runnable onStart, Data data, Object key) {
        this.onStart = onStart;
        this.data = data;
        this.key = key;
    }

    /** The request's key in RequestQueue.byKey. */
    public Object key() {
        return key;
    }

    /**
     * Wraps the request's target object, fixed once built.
     */
    public static final class Data {
        public final Object target;

        public Data(Object target) {
            this.target = target;
        }
    }
}
