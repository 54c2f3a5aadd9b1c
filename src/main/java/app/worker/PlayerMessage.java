/*
 * Pairs a Target with an int type and an untyped payload; processed starts false.
 */
package app.worker;

public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Sets processed while holding this message's monitor.
     */
    public synchronized void markProcessed(boolean isDelivered) {
        processed = true;
    }

    public interface Target {
        /**
         * May throw PlayerError to report that handling failed.
         */
        void handleMessage(int type, Object payload) throws PlayerError;
    }
}
