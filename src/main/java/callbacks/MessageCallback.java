/*
 * A Handler.Callback that carries an int kind. Because handleMessage returns false, the Handler's
 * own handleMessage always runs next.
 */
package callbacks;

import android.os.Handler;
import android.os.Message;

/** Leaves every message to the handler. */
public class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
