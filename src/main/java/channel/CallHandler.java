/*
 * Receives a method call together with the result used to answer it.
 */
package channel;

public interface CallHandler {
    void onMethodCall(MethodCall call, CallResult result);
}
