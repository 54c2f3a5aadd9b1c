/*
 * Holds a single ReplyResult, set once at construction and never replaced.
 */
package bridge;

import results.ReplyResult;

public class ReplyHolder {
    public final ReplyResult result;

    public ReplyHolder(ReplyResult result) {
        this.result = result;
    }
}
