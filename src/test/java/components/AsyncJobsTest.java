/*
 * Robolectric tests for asynchronous plumbing run through WorkerTask and PlatformAdapter. They
 * cover flow collection and suspension, data-store delegation and state wrapping, one-shot and
 * lazy value providers, thread priority and StrictMode setup, callable-backed futures, and request
 * queue dispatch. Each test builds its target directly, runs a job id against it inline, and then
 * reads the target's fields.
 */
package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.StrictMode;
import app.platform.PlatformAdapter;
import app.worker.WorkerTask;
import completion.CallbackCompleter;
import coroutineimpl.SuspendFrame;
import datastore.DataHolder;
import executors.ThreadSettings;
import futures.FutureBase;
import inject.ValueProvider;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import requests.QueuedRequest;
import requests.RequestState;
import requests.RequestTarget;
import stream.Stream;
import supply.SourceSupplier;
import wrapping.WrappableValue;
import wrapping.WrappedValue;

@RunWith(RobolectricTestRunner.class)
public class AsyncJobsTest {
    static void wt(Object t, int id, Object a) {
        new WorkerTask(t, id, a).run();
    }

    /**
     * Runs the callable with job 17 into a fresh completer, so its future already holds a value or
     * failure when this returns.
     */
    static CallbackCompleter call(Callable<Object> c) {
        var f = new CallbackCompleter();
        wt(c, 17, f);
        return f;
    }

    @Test
    public void collectFlow() {
        Object[] r = {0, 0};
        // The stream emits 1 and then returns r[0], which lets the test switch between a normal
        // return and suspension.
        var pa = new PlatformAdapter(0, (Stream) (c, k) -> {
            c.emit(1, k);
            return r[0];
        });
        // A normal return from the stream is turned into Unit.INSTANCE.
        assertSame(Unit.INSTANCE, pa.collectFlow((v, k) -> r[1] = v, null));
        assertEquals(1, r[1]);
        r[0] = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
        // The suspension marker is passed back unchanged instead of Unit.
        assertSame(r[0], pa.collectFlow((v, k) -> 0, null));
    }

    @Test
    public void dataAndState() {
        Stream s = (c, k) -> 0;
        var pa = new PlatformAdapter(0, new DataHolder() {
            public Stream getData() { return s; }
            // Invokes the function with 1, so the lambda below gives 1 + 2 = 3.
            public Object collectData(Function2 f, SuspendFrame fr) { return f.invoke(1, fr); }
        });
        assertSame(s, pa.getData());
        assertEquals(3, pa.collectData((a, b) -> (int) a + 2, null));
        WrappableValue w = new WrappableValue() { };
        // wrapState reads target and boxes the supplier's result in a WrappedValue.
        pa.target = (SourceSupplier) () -> w;
        assertSame(w, ((WrappedValue) pa.wrapState()).value);
    }

    @Test
    public void provideOnce() {
        var o = new OptionalValue();
        ValueProvider p = () -> 2;
        ValueProvider[] got = {null};
        o.handler = v -> got[0] = v;
        // Job 14 stores the provider as delegate, hands it to the waiting handler, and then clears
        // the handler so it fires only once.
        wt(o, 14, p);
        assertSame(p, o.delegate);
        assertSame(p, got[0]);
        assertSame(null, o.handler);
        // A holder with no waiting handler also accepts a provider.
        wt(new OptionalValue(), 14, p);
        // Offering a provider to a holder that already has a delegate throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> wt(o, 14, p));
    }

    @Test
    public void lazySet() {
        var s = new LazyValueSet();
        ValueProvider p = () -> 2;
        // While values is null the provider is only queued; once a set exists, the next job adds
        // the provider's value 2 without queueing it again.
        wt(s, 15, p);
        s.values = new java.util.HashSet<>();
        wt(s, 15, p);
        assertEquals(List.of(p), s.pendingProviders);
        assertEquals(Set.of(2), s.values);
    }

    @Test
    public void threadSettings() {
        var t = new StrictMode.ThreadPolicy.Builder().detectCustomSlowCalls().build();
        int[] n = {0};
        // The runnable reads the priority inside the job, so it sees the 9 that ThreadSettings
        // applied, and the policy is still in force afterwards.
        wt(new ThreadSettings(9, t), 16, (Runnable) () -> n[0] = android.os.Process.getThreadPriority(0));
        assertEquals(9, n[0]);
        assertEquals(t.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void future() throws Exception {
        var c = call(() -> 1);
        // Running a second callable into the same completer leaves the first result, 1, in place.
        wt((Callable<Object>) () -> 2, 17, c);
        assertEquals(1, c.future.get());
        // A null result is stored as FutureBase.NULL_RESULT, so it is told apart from having no
        // result yet.
        assertSame(FutureBase.NULL_RESULT, call(() -> null).future.value);
        var x = new Exception();
        // An exception thrown by the callable comes out of get as the cause of the wrapping
        // exception.
        assertSame(x, assertThrows(Exception.class, call(() -> {
            throw x;
        }).future::get).getCause());
    }

    @Test
    public void requests() {
        var b = new StringBuilder();
        var w = new QueuedRequest[1];
        boolean[] keep = {false};
        // The state's callback appends the request's state and the request's callback appends
        // whether its state is st, so "nulltrue" shows job 27 attaching st between the two.
        var st = new RequestState(() -> b.append(w[0].state), new RequestState.Data((RequestTarget) () -> keep[0]), 1);
        w[0] = new QueuedRequest(() -> b.append(w[0].state == st));
        wt(w[0], 27, st);
        assertEquals("nulltrue", b.toString());
        var q = new RequestQueue();
        var old = new QueuedRequest(null);
        q.active.add(old);
        q.pending.add(w[0]);
        q.byKey.put(1, w[0]);
        // Job 28 dispatches the pending request ahead of the one already active, moves it to
        // active, and removes it from pending and byKey.
        wt(q, 28, w[0]);
        assertEquals(List.of(w[0], old), q.dispatched);
        assertEquals(Set.of(w[0], old), q.active);
        assertEquals(0, q.pending.size() + q.byKey.size());
        // When the target asks to keep the request, its byKey entry survives dispatch.
        keep[0] = true;
        q.byKey.put(1, w[0]);
        wt(q, 28, w[0]);
        assertEquals(1, q.byKey.size());
    }
}
