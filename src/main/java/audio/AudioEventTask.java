/*
 * Delivers one audio event to the dispatcher's listener on the thread that runs it. payload is
 * cast to the type that the id calls for.
 */
package audio;

// Id 4 delivers an audio sink error, id 2 an AudioEventData.
public class AudioEventTask implements Runnable {
    public final AudioEvents<?> dispatcher;
    public final Object payload;
    public final int id;

    public AudioEventTask(AudioEvents<?> dispatcher, Object payload, int id) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 4) {
            // A payload of the wrong type throws ClassCastException here.
            dispatcher.listener.onAudioSinkError((Exception) payload);
        } else if (id == 2) {
            dispatcher.listener.onAudioEvent((AudioEventData) payload);
        }
    }
}
