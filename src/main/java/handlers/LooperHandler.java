/*
 * Handler bound to a given Looper, with a MessageCallback consulted before handleMessage.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import callbacks.MessageCallback;

public class LooperHandler extends Handler {
    public LooperHandler(MessageCallback callback, Looper looper) {
        super(looper, callback);
    }
}
