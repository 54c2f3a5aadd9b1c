/*
 * Carries a CallResult with an error code and message so the reply can be sent from whichever
 * thread runs it; any id other than 1 makes run do nothing.
 */
package app.worker;

import channel.CallResult;

// Posted to the main looper; id 1 delivers an error reply.
public class PostRunnableWithArgs implements Runnable {
    private final CallResult result;
    private final String code;
    private final String message;
    private final int id;

    public PostRunnableWithArgs(CallResult result, String code, String message, int id) {
        this.result = result;
        this.code = code;
        this.message = message;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) {
            result.error(code, message, null);
        }
    }
}
