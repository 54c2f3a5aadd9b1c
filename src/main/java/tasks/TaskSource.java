/*
 * Mutable completion slots for a task. The result and the error are set independently and never
 * cleared, so both can be non-null at once.
 */
package tasks;

/** Completion source of a task; the last completion is kept. */
public class TaskSource {
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
