/*
 * Keeps a method call with its result; reply answers with the given bytes as the success value.
 */
package imagecompress;

import channel.CallResult;
import channel.MethodCall;

public class CompressRequest {
    public final MethodCall call;
    public final CallResult result;

    public CompressRequest(MethodCall call, CallResult result) {
        this.call = call;
        this.result = result;
    }

    public void reply(byte[] bytes) {
        result.success(bytes);
    }
}
