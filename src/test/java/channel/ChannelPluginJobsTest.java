/*
 * Robolectric tests for platform-channel jobs. They cover replies posted to the main thread,
 * WorkerTask jobs that answer a CallResult, permission and connectivity replies, method-call
 * dispatch, cache clearing, image compression and the start of background message handling. Every
 * reply lands in g through the recording CallResult r, and is compares g's string form with an
 * expected list.
 */
package channel;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import app.platform.PlatformAdapter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelPluginJobsTest {
    List<Object> g = new java.util.ArrayList<>();
    /**
     * An error is recorded as code, message and details run together, so ("E", "bad", null)
     * becomes "Ebadnull".
     */
    CallResult r = new CallResult() {
        public void success(Object x) { g.add(x); }
        public void error(String c, String m, Object d) { g.add(c + m + d); }
        public void notImplemented() { g.add("NI"); }
    };

    void run(Object t, int id, Object a) {
        new app.worker.WorkerTask(t, id, a).run();
    }

    void is(String s) {
        assertEquals(s, g.toString());
    }

    @Test
    public void mainThreadReplies() {
        var pa = new PlatformAdapter(1);
        pa.postResult("E", "bad", r);
        pa.postSerializable(r, "v");
        // A reply with no CallResult adds nothing to g and causes no failure, so only "v" follows
        // the error.
        pa.postSerializable(null, "w");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        is("[Ebadnull, v]");
    }

    @Test
    public void taskReplies() {
        // The expected string shows the exception becoming an error whose code is the class's
        // simple name, whose message starts "Caught", and whose details are null.
        run(r, 9, new IllegalStateException("x"));
        run(new bridge.ReplyHolder(r), 13, 5);
        run(r, 25, "s");
        var o = new java.io.ByteArrayOutputStream();
        o.write(7);
        // The stream's bytes arrive fourth as a byte array and are removed before the string
        // comparison, because arrays print by identity.
        run(r, 99, o);
        assertEquals(7, ((byte[]) g.remove(3))[0]);
        is("[IllegalStateExceptionCaught IllegalStateException: xnull, 5, s]");
    }

    @Test
    public void permissionResult() {
        // The permission list is passed to success as it is.
        new PlatformAdapter(0, r).handle(List.of("CAMERA"));
        is("[[CAMERA]]");
    }

    @Test
    public void connectivityCheck() {
        var cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        var nc = new android.net.NetworkCapabilities.Builder().addTransportType(4).addTransportType(6).build();
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        var pa = new PlatformAdapter(0, new connectivity.ConnectivityChecker(cm));
        // The check call answers with the list of transport names, and an unknown method name gets
        // notImplemented.
        pa.onMethodCall(new MethodCall("check", null), r);
        pa.onMethodCall(new MethodCall("x", null), r);
        is("[[vpn, other], NI]");
    }

    @Test
    public void clearCacheDirectory() {
        var dir = RuntimeEnvironment.getApplication().getCacheDir();
        new java.io.File(dir, "a/b").mkdirs();
        // Job 21 deletes the directory returned by the provider, nested contents included, and
        // replies with Done.INSTANCE.
        run(r, 21, (cache.CacheDirProvider) () -> dir);
        assertEquals(false, dir.exists());
        assertEquals(core.Done.INSTANCE, g.get(0));
    }

    @Test
    public void compressImage() {
        var png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each pass compresses the same 8x6 PNG with k as one option, and k of 0 also sets the
        // fourth value to 0; only the first pass replies with bytes, and the other two reply null.
        for (int k : new int[] {1, 7, 0}) {
            var call = new MethodCall("", List.of(png.toByteArray(), 8, 6, k > 0 ? 4 : 0, 3, true, k, true, 90));
            run(new imagecompress.CompressRequest(call, r), 24, null);
        }
        var o = (byte[]) g.remove(0);
        var b = android.graphics.BitmapFactory.decodeByteArray(o, 0, o.length);
        // The returned image decodes to 4x3, half of 8x6 on each side.
        assertEquals("43[null, null]", b.getWidth() + "" + b.getHeight() + g);
    }

    @Test
    public void backgroundMessage() {
        var i = new android.content.Intent();
        var l = new java.util.concurrent.CountDownLatch(1);
        // Job 22 hands the intent to the background executor and counts the latch down exactly
        // once.
        run(i, 22, l);
        assertEquals(i, io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.intent);
        assertEquals(0, l.getCount());
    }
}
