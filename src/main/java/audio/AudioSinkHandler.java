/*
 * Specializes the audio dispatcher to a SinkListener, which reaches analytics through its Owner.
 * An EventTime is built for a period id, and sendEvent records each event in a list in call order.
 */
package audio;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;
import source.PeriodId;

public class AudioSinkHandler extends AudioEvents<AudioSinkHandler.SinkListener> {
    public AudioSinkHandler(Handler handler, SinkListener listener) {
        super(handler, listener);
    }

    public abstract static class SinkListener implements AudioEvents.Listener {
        /**
         * Gives the listener access to the Analytics that records its events.
         */
        public final Owner owner;

        public SinkListener(Owner owner) {
            this.owner = owner;
        }
    }

    public static class Owner {
        /**
         * Each Owner creates its own Analytics, so events from different owners never share a
         * list.
         */
        public final Analytics analytics = new Analytics();
    }

    // Keeps each event sent as {eventTime, eventId, event}.
    public static class Analytics {
        public final PeriodTracker periodTracker = new PeriodTracker();
        public final List<Object[]> sent = new ArrayList<>();

        public EventTime eventTimeFor(PeriodId periodId) {
            // Builds a new EventTime on every call; nothing is cached.
            return new EventTime(periodId);
        }

        public void sendEvent(EventTime eventTime, int eventId, Event event) {
            sent.add(new Object[] {eventTime, eventId, event});
        }
    }

    public static class PeriodTracker {
        /**
         * Mutable and null until set.
         */
        public Object readingPeriod;
    }

    public static class EventTime {
        public final PeriodId periodId;

        public EventTime(PeriodId periodId) {
            this.periodId = periodId;
        }
    }

    public interface Event {
    }
}
