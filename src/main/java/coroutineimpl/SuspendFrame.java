/*
 * Abstract base for continuation frames that adds nothing to SuspendContinuation.
 */
package coroutineimpl;

import coroutine.SuspendContinuation;

public abstract class SuspendFrame implements SuspendContinuation {
}
