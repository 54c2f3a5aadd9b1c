/*
 * The type parameter lets subclasses such as AudioSinkHandler expose listener with their own
 * listener type, without casts; both fields are fixed at construction.
 */
package audio;

import android.os.Handler;

// Dispatcher: tasks posted to handler reach listener.
public class AudioEvents<L extends AudioEvents.Listener> {
    public final Handler handler;
    public final L listener;

    public AudioEvents(Handler handler, L listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface Listener {
        void onAudioSinkError(Exception error);

        void onAudioEvent(AudioEventData data);
    }
}
