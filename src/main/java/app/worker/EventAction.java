/*
 * Carries one immutable int kind and can be passed to Analytics.sendEvent as an audio sink event.
 */
package app.worker;

import audio.AudioSinkHandler;

public class EventAction implements AudioSinkHandler.Event {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
