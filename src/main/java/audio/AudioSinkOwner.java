/*
 * Builds one AudioSinkHandler from a handler and a listener and exposes it under both its sink
 * type and the wider dispatcher type.
 */
package audio;

import android.os.Handler;

// eventDispatcher and sinkHandler are the same dispatcher.
public class AudioSinkOwner {
    public final AudioSinkHandler sinkHandler;
    public final AudioEvents<?> eventDispatcher;

    public AudioSinkOwner(Handler handler, AudioSinkHandler.SinkListener listener) {
        sinkHandler = new AudioSinkHandler(handler, listener);
        eventDispatcher = sinkHandler;
    }
}
