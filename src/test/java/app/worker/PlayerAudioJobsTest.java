/*
 * Robolectric tests that drive player, audio, codec and playlist jobs through WorkerTask. Each
 * task is built from a target, an integer job id and an argument, and runs synchronously. After
 * each job the tests inspect the target's fields. They cover masking and discontinuity after
 * playback info updates, delivery and failure wrapping of player messages, audio callbacks
 * reaching the listener and analytics, codec input timestamps, and playlist reload flags.
 */
package app.worker;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.platform.PlatformAdapter;
import audio.AudioEventData;
import audio.AudioSinkHandler;
import audio.AudioSinkOwner;
import common.Timeline;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import playlist.PlaylistCallback;
import playlist.PlaylistEntry;
import playlist.PlaylistLoader;
import playlistload.PlaylistBundle;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioJobsTest {
    /**
     * Non-empty timeline whose every period has offsetUs 5, so updates that use it have a known
     * offset.
     */
    static final Timeline LEAF = new Timeline() {
        public boolean isEmpty() {
            return false;
        }
        public Period getPeriod(Object u, Period p) {
            p.offsetUs = 5;
            return p;
        }
    };
    final ArrayList<Object> got = new ArrayList<>();

    /**
     * Runs the job inline on the test thread, so its effects are visible to the very next
     * assertion.
     */
    void run(Object t, int i, Object a) {
        new WorkerTask(t, i, a).run();
    }

    /**
     * Wraps the given timelines in one playlist timeline, which is empty when no timelines are
     * passed; the period id uses ad group -1, so it is not an ad.
     */
    PlaybackInfo info(Timeline... t) {
        return new PlaybackInfo(new PlaylistTimeline(List.of(t)), new PeriodId(1, -1), 2, 0);
    }

    @Test
    public void playbackInfoUpdate() {
        var h = new SourceHolder();
        var p = new PlayerImpl(info(LEAF), List.of(h));
        // With two acks pending, the first update is not applied yet, and the holder's timeline
        // stays null.
        p.pendingAcks = 2;
        run(p, 0, new InfoUpdate(1, true, 3, info(LEAF)));
        assertTrue(h.timeline == null);
        // The second update is applied: the holder gets LEAF, the reason 3 from the earlier update
        // is kept, and the position 7 equals the info's 2 plus LEAF's offset 5.
        run(p, 0, new InfoUpdate(1, false, 0, info(LEAF)));
        assertTrue(h.timeline == LEAF && p.pendingReason == 3 && p.discontinuityPositionUs == 7);
        p.pendingAcks = 1;
        // An empty playlist leaves no period to mask, so the index becomes -1 and the position
        // becomes Long.MIN_VALUE + 1.
        run(p, 0, new InfoUpdate(1, false, 0, info()));
        assertTrue(p.maskingIndex == -1 && p.discontinuityPositionUs == Long.MIN_VALUE + 1);
    }

    @Test
    public void playerMessageDelivery() {
        // The first message records its payload in got; the second message's handler always throws
        // PlayerError.
        var m = new PlayerMessage((t, o) -> got.add(o), 7, "x");
        var e = new PlayerMessage((t, o) -> {
            throw new PlayerError(null);
        }, 1, null);
        run(new PlayerInternal(), 1, m);
        // Job 1 rethrows a handler failure wrapped in a RuntimeException, yet it still marks that
        // message processed.
        var x = assertThrows(RuntimeException.class, () -> run(new PlayerInternal(), 1, e));
        assertTrue(m.processed && e.processed && got.contains("x") && x.getCause() instanceof PlayerError);
    }

    @Test
    public void audioEvents() {
        // The listener records sink errors and audio events in got, in arrival order.
        var o = new AudioSinkOwner(new Handler(Looper.getMainLooper()), new AudioSinkHandler.SinkListener(new AudioSinkHandler.Owner()) {
            public void onAudioSinkError(Exception e) {
                got.add(e);
            }
            public void onAudioEvent(AudioEventData d) {
                got.add(d);
            }
        });
        // Both callbacks have been delivered once the main looper idles, and the null error comes
        // first.
        new PlatformAdapter(0, o).onAudioSinkError(null);
        run(new PlatformAdapter(0, o), 3, new AudioEventData());
        ShadowLooper.idleMainLooper();
        assertTrue(got.get(0) == null && got.get(1) instanceof AudioEventData);
        // Follows the owner chain to the analytics collector and sets its reading period, so the
        // next event is tagged with that id.
        var a = o.sinkHandler.listener.owner.analytics;
        var id = new PeriodId(1, -1);
        a.periodTracker.readingPeriod = id;
        run(o.sinkHandler, 2, new DecoderStats());
        var e = a.sent.get(0);
        // Each sent entry holds the event time, an event id and an action; the time must carry the
        // reading period's id.
        assertTrue(((AudioSinkHandler.EventTime) e[0]).periodId == id && (int) e[1] == 1013 && ((EventAction) e[2]).kind == 22);
    }

    @Test
    public void codecInputQueue() throws Exception {
        // Only checks that the time 9 given to queueInputBuffer2 reaches the dequeued output
        // BufferInfo.
        var c = MediaCodec.createByCodecName("c");
        c.start();
        new PlatformAdapter(0, c).queueInputBuffer2(c.dequeueInputBuffer(0), 0, 9, 0);
        var b = new MediaCodec.BufferInfo();
        c.dequeueOutputBuffer(b, 0);
        assertTrue(b.presentationTimeUs == 9);
    }

    @Test
    public void playlistRefreshAndLoad() {
        // The bundle is registered under Uri.EMPTY so that the callback can find it from the
        // entry's uri.
        var u = Uri.EMPTY;
        var b = new PlaylistBundle();
        var l = new PlaylistLoader(new PlaylistLoader.Parent());
        l.parent.bundles.put(u, b);
        // Job 7 only flags a reload; job 8 on the bundle then performs it, clearing the flag and
        // recording the uri.
        run(new PlaylistCallback(new PlatformAdapter(0, l)), 7, new PlaylistEntry(u));
        assertTrue(b.reloadPending);
        run(b, 8, u);
        assertTrue(!b.reloadPending && b.loadedUri == u);
    }
}
