package coroutine;

/** Mirrors kotlin.coroutines.Continuation. */
public interface SuspendContinuation {
}
