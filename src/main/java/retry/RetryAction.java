/*
 * Immutable decision for a failed load: a type code, a delay in milliseconds, and whether to reset
 * the error count.
 */
package retry;

public final class RetryAction {
    public final int type;
    public final long delayMs;
    public final boolean resetErrorCount;

    public RetryAction(int type, long delayMs, boolean resetErrorCount) {
        this.type = type;
        this.delayMs = delayMs;
        this.resetErrorCount = resetErrorCount;
    }

    /**
     * Only types 0 and 1 count as retries; any other type, such as 2 or 3, does not.
     */
    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
