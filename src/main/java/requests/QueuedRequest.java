/*
 * Pairs a fixed onReady callback with a RequestState that can be set or replaced later.
 */
package requests;

public final class QueuedRequest {
    public RequestState state;
    public final Runnable onReady;

    public QueuedRequest(Runnable onReady) {
        this.onReady = onReady;
    }
}
