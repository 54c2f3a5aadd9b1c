/*
 * Plain JUnit tests for media loading callbacks on PlatformAdapter. They cover retry delays and
 * no-retry rules on load errors, recording of load results and completion, a global flag that
 * gates a LoaderBridge, track refresh and release in a merged period, and seek-map handling in a
 * progressive period. The class is also the merged period's callback, so ready and load-requested
 * calls land in got.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.platform.PlatformAdapter;
import java.io.IOException;
import java.util.List;
import merged.MultiStreamPeriod;
import org.junit.Test;

public class LoadingJobsTest implements MultiStreamPeriod.Callback {
    List<Object> got = new java.util.ArrayList<>();
    progressive.SourcePeriod sp = new progressive.SourcePeriod();
    PlatformAdapter pa = new PlatformAdapter(3, sp);
    MediaLoadable ld = new MediaLoadable(4, got::add);

    /**
     * Reports the IOException on ld with n as the error count and returns the retry action that
     * was chosen.
     */
    retry.RetryAction fail(IOException e, int n) {
        return pa.onLoadError(ld, 0, 0, e, n);
    }

    public void onReady(MultiStreamPeriod p) {
        got.add(p.trackGroups.length);
    }

    public void onLoadRequested(MultiStreamPeriod p) {
        got.add(p);
    }

    @Test
    public void retryPolicy() {
        var e = new IOException();
        // A plain IOException on the third try waits 2000 ms, and the load-error event carries 4,
        // the exception and false.
        assertEquals(2000, fail(e, 3).delayMs);
        assertEquals(List.of(4, e, false), sp.eventDispatcher.events.get(0).subList(2, 5));
    }

    @Test
    public void loadResultAndCompletion() {
        // Received data stores the loadable and its duration of 7 on sp.
        pa.onDataReceived(ld, 0, 7, false);
        assertTrue(sp.loadResult == ld && sp.loadDurationMs == 7);
        // Completion while sp waits for data clears the wait, counts one load, records the times,
        // and passes 0L to the loadable's callback.
        sp.awaitingData = true;
        pa.onLoadCompleted(ld, 10, 7);
        assertTrue(sp.eventDispatcher.events.get(0).contains("loadCompleted") && got.equals(List.of(0L)));
        assertTrue(!sp.awaitingData && sp.loadStartTimeMs == 3 && sp.lastLoadTimeMs == 10 && sp.completedLoads == 1);
    }

    @Test
    public void gatedLoaderBridge() {
        // The bridge runs its runnable only while GlobalFlags.enabled is true; the disabled call
        // leaves a failure wrapping ConcurrentModificationException.
        var b = new PlatformAdapter(5, new tasks.LoaderBridge(sp, () -> got.add(1)));
        b.onLoadCompleted(ld, 0, 0);
        flags.GlobalFlags.enabled = false;
        b.onLoadCompleted(ld, 0, 0);
        // Re-enabled before asserting, so that a failed assertion cannot leave the static flag off
        // for other tests.
        flags.GlobalFlags.enabled = true;
        assertTrue(got.size() == 1 && sp.failure.getCause() instanceof java.util.ConcurrentModificationException
                && b.onLoadError(ld, 0, 0, null, 1) == Loader.FALLBACK_ACTION && sp.failure == null);
    }

    @Test
    public void mergedPeriodTracks() {
        var h = new format.MediaFormatHolder();
        var w = new merged.StreamWrapper(new source.TrackGroupList(h, h));
        // The wrappers hold 2 and 3 groups; two refreshes give one ready call with 2 + 3 = 5
        // groups and one load request, and entry 2 is null.
        var m = new MultiStreamPeriod(this, w, new merged.StreamWrapper(new source.TrackGroupList(null, null, h)));
        var pm = new PlatformAdapter(0, m);
        pm.refreshTracks();
        pm.refreshTracks();
        pm.releaseTrack(w);
        assertTrue(got.equals(List.of(5, m)) && m.trackGroups.get(2) == null);
    }

    @Test
    public void seekMapToProgressivePeriod() {
        var p = new app.worker.ProgressivePeriod((d, s, l) -> got.addAll(List.of(d, s, l)));
        p.icyHeaders = "";
        // Duration Long.MIN_VALUE + 1 marks the period live and prepared with data type 7, without
        // calling the listener.
        new app.worker.WorkerTask(p, 23, new extractor.UnseekableSeekMap(Long.MIN_VALUE + 1)).run();
        assertTrue(p.isLive && p.prepared && p.dataType == 7 && got.isEmpty());
        // Duration 5 gives data type 1 and one listener call with 5, false, false, while the
        // stored seek map reports a negative duration.
        new app.worker.WorkerTask(p, 23, new extractor.UnseekableSeekMap(5)).run();
        assertTrue(p.seekMap.durationUs() < 0 && p.dataType == 1 && got.equals(List.of(5L, false, false)));
    }

    @Test
    public void retryRules() {
        // Each of these exceptions, including a DataSourceException nested two causes deep, gives
        // NO_RETRY.
        for (IOException e : new IOException[] {new common.RetryableException("", null), new java.io.FileNotFoundException(),
                new datasource.ErrorException(), new LoaderException(), new IOException(new Exception(new datasource.DataSourceException(2008)))}) {
            assertEquals(Loader.NO_RETRY, fail(e, 2));
        }
        // This DataSourceException retries at once, with no delay.
        assertEquals(0, fail(new datasource.DataSourceException(2000), 1).delayMs);
        // By the ninth try the delay has grown to 5000 ms.
        assertEquals(5000, fail(new IOException(), 9).delayMs);
    }
}
