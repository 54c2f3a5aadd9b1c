/*
 * deliver calls receiver synchronously on the caller's thread, and a null typeface is passed along
 * as is.
 */
package fonts;

import android.graphics.Typeface;
import lambdas.ValueCallback;

// Hands a loaded typeface to the receiver the caller supplied.
public class FontCallback {
    public final ValueCallback receiver;

    public FontCallback(ValueCallback receiver) {
        this.receiver = receiver;
    }

    public void deliver(Typeface typeface) {
        receiver.invoke(typeface);
    }
}
