/*
 * Pairs a period object with a follow-up runnable; proceed runs that runnable on the calling
 * thread and lets any exception propagate.
 */
package tasks;

public class LoaderBridge {
    public final Object period;
    public final Runnable next;

    public LoaderBridge(Object period, Runnable next) {
        this.period = period;
        this.next = next;
    }

    public void proceed() {
        next.run();
    }
}
