/*
 * Adapts one wrapped object to many unrelated callback and provider interfaces, so a single
 * instance can stand in for whichever role its caller needs. Each method casts the shared target
 * field to the type it expects and delegates to it, so calling a method whose cast does not match
 * the stored target fails with ClassCastException. The kind field tags the role; the loader
 * callbacks switch on it, treating kind 3 as a direct SourcePeriod and other kinds as a
 * LoaderBridge. Constructors pick the target: content info chosen by SDK level, a TextView helper,
 * a built config, or a main-looper Handler. The text-input methods expect startInput to run before
 * updateEditableTransform and updateEditingState, because startInput installs the editable and
 * configuration they act on.
 */
package app.platform;

import app.worker.PostRunnableWithArgs;
import app.worker.WorkerTask;

import audio.AudioEventTask;
import audio.AudioEvents;
import audio.AudioSinkOwner;

import recycler.ItemAnimator;
import recycler.ScrollableLayoutManager;
import recycler.LayoutParamsWithInsets;
import recycler.LayoutDecorator;
import recycler.ViewHolder;

import text.TextRange;

import source.LoadEventInfo;
import source.TrackGroupList;
import source.TrackOwner;
import source.TrackRelease;

import flowops.FlowWrapper;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import holder.MediaInfoHolder;

import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import common.TransformMatrix;
import config.ConfigHolder;
import config.ConfigFactory;

import link.UrlInfo;

import io.sentry.IHub;
import io.sentry.OutboxSender;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.List;

import kotlin.jvm.functions.Function2;

import me.carda.awesome_notifications.core.completion_handlers.PermissionCompletionHandler;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import proto.RemoteAddress;
import proto.TextState;
import proto.KeysetData;
import proto.EmailEntry;
import proto.KeyInfo;
import proto.ProtoModel;
import proto.UrlEntry;
import proto.KeyGroup;
import proto.ContactData;
import proto.DeviceData;
import proto.NameEntry;
import proto.MediaEntry;
import proto.Preconditions;
import proto.CredentialData;

import schedule.Recurrence;

import common.RetryableException;
import format.MediaFormatHolder;

import datasource.DataSourceException;
import datasource.ErrorException;

import scan.BarcodeSource;

import loader.LoadCallback;
import loader.Loadable;
import loader.Loader;
import loader.LoaderException;
import loader.MediaLoadable;

import codec.InputBufferQueue;

import decoder.CryptoInfoHolder;

import stream.Stream;
import stream.StreamCollector;

import channel.CallHandler;
import channel.CallResult;
import channel.MethodCall;

import textinput.EditingState;
import textinput.InputConfiguration;

import supply.SourceSupplier;
import supply.ValueSupplier;

import wrapping.WrappableValue;
import wrapping.WrappedValue;

import datastore.DataHolder;

import transform.UpdateTransform;

import coroutineimpl.SuspendFrame;
import coroutine.SuspendContinuation;
import intrinsics.SuspendMarker;
import kotlinbase.UnitResult;

import pdf.DocumentOpener;

import progressive.SourcePeriod;

import rtsp.SessionTiming;

import tasks.LoaderBridge;

import flags.GlobalFlags;


import retry.RetryAction;

import merged.MultiStreamPeriod;
import merged.StreamWrapper;

import records.PositionInfo;

import textview.TextViewHelper;

import inputcontent.ContentInfoApi25;

import compat.LegacyContentInfo;

import connectivity.ConnectivityChecker;

import wifi.Credentials;

import details.DeviceDetails;

import barcode.AddressInfo;
import barcode.KeysetInfo;
import barcode.KeyGroupInfo;
import barcode.MediaInfo;
import barcode.NameInfo;

import entries.IdPreference;
import entries.KeyDetails;

import datetime.DateTimeValue;

import logging.MediaLog;

import layoutwindow.ConsumerHandler;
import layoutwindow.Subscription;

import reflection.ClassReference;

import lambdas.ValueCallback;

/**
 * Holds no state besides kind and target, so every behaviour comes from what target currently is
 * and, for the loader callbacks, from kind.
 */
public final class PlatformAdapter implements BarcodeSource, LoadCallback, PermissionCompletionHandler, TrackOwner, InputBufferQueue, LayoutDecorator, SQLiteDatabaseHook, Stream, CallHandler, ValueSupplier, ObjectConstructor, DataHolder, DocumentOpener, SendFireAndForgetFactory {
    /**
     * Fixed at construction. Only the loader callbacks and the single-argument constructor read
     * it; every other method ignores it.
     */
    public final int kind;
    /**
     * Not final, so it can be replaced after construction; its required runtime type depends
     * entirely on which method is called next.
     */
    public Object target;

    public PlatformAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always tagged kind 15. On API 25 and above the platform-backed ContentInfoApi25 is used;
     * older devices get LegacyContentInfo with the same three values plus a fixed extra argument.
     */
    public PlatformAdapter(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 15;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(uri, clipDescription, linkUri);
        } else {
            this.target = new LegacyContentInfo(uri, clipDescription, linkUri, 22);
        }
    }

    public PlatformAdapter(TextView textView) {
        this.kind = 26;
        this.target = new TextViewHelper(textView);
    }

    public PlatformAdapter(ConfigHolder configHolder) {
        this.kind = 12;
        this.target = ConfigFactory.create(configHolder);
    }

    /**
     * Kind 24 leaves target null. Every other kind gets a Handler on the main looper, which
     * postResult and postSerializable need so that results run on the main thread.
     */
    public PlatformAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                return;
            default:
                this.target = new Handler(Looper.getMainLooper());
                return;
        }
    }

    @Override
    public final TextRange getSelectionRange() {
        // A model without text state yields null rather than an empty range; a present one keeps
        // its start and end unchanged, with the flag passed as false.
        TextState textState = ((ProtoModel) this.target).textState;
        if (textState != null) {
            return new TextRange(textState.start, textState.end, false);
        }
        return null;
    }

    @Override
    public final int getScrollOffset() {
        return ((ScrollableLayoutManager) this.target).getContentStart();
    }

    @Override
    public final void onDataReceived(Loadable source, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        switch (this.kind) {
            case 3:
                MediaLoadable loadable = (MediaLoadable) source;
                ((SourcePeriod) this.target).handleLoadResult(loadable, loadDurationMs);
                return;
            default:
                return;
        }
    }

    @Override
    public Object collectFlow(StreamCollector collector, SuspendContinuation continuation) {
        // The collector is wrapped before delegation. Any delegate result other than
        // COROUTINE_SUSPENDED is replaced by the Unit instance, so the caller sees only
        // "suspended" or "done", never the delegate's own value.
        FlowWrapper flowWrapper = new FlowWrapper(collector, 0);
        Object result = ((Stream) this.target).collectFlow(flowWrapper, continuation);
        if (result != SuspendMarker.COROUTINE_SUSPENDED) {
            result = UnitResult.INSTANCE;
        }
        return result;
    }

    @Override
    public final int getDecoratedBottom(View view) {
        // The edge is pushed down past both the decoration inset and the margin, e.g. bottom 100,
        // inset 4, margin 8 gives 112.
        LayoutParamsWithInsets layoutParams = (LayoutParamsWithInsets) view.getLayoutParams();
        ((ScrollableLayoutManager) this.target).getClass();
        return view.getBottom() + layoutParams.insets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public final PdfDocument openDocument(Context context, PdfiumCore pdfiumCore, String password) {
        // The target must be the whole PDF as a byte array; the password goes straight to Pdfium,
        // and the context argument plays no part.
        return pdfiumCore.newDocument((byte[]) this.target, password);
    }

    @Override
    public final Credentials getCredentials() {
        // Returns null when the model carries no credentials; otherwise type, name and password
        // are copied field for field.
        CredentialData credentialData = ((ProtoModel) this.target).credentials;
        if (credentialData != null) {
            return new Credentials(credentialData.type, credentialData.name, credentialData.password);
        }
        return null;
    }

    @Override
    public final Object construct() {
        // Builds an empty EnumSet for Gson from the declared type, e.g. EnumSet<Color> gives
        // EnumSet.noneOf(Color.class).
        Type type = (Type) this.target;
        // A raw EnumSet has no type argument to read the element enum from, so it is rejected.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: ".concat(type.toString()));
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A wildcard or type variable as the argument is not a Class, so it cannot name the enum
        // and is rejected with the same message.
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new JsonIOException("Invalid EnumSet type: ".concat(type.toString()));
    }

    @Override
    public final KeysetInfo getKeysetInfo() {
        KeyDetails keyDetails;
        // A missing keyset yields null. Each nested array that is null becomes an empty list, and
        // null elements inside the arrays are skipped, e.g. media entries [a, null, b] give two
        // MediaInfo items.
        KeysetData keysetData = ((ProtoModel) this.target).keyset;
        KeysetInfo keysetInfo = null;
        if (keysetData != null) {
            KeyInfo keyInfo = keysetData.keyInfo;
            if (keyInfo != null) {
                // Key details are optional; a keyset with no key info still produces a KeysetInfo,
                // with null details.
                keyDetails = new KeyDetails(keyInfo.prefix, keyInfo.body, keyInfo.suffix);
            } else {
                keyDetails = null;
            }
            ArrayList mediaInfos = new ArrayList();
            MediaEntry[] mediaEntries = keysetData.mediaEntries;
            if (mediaEntries != null) {
                int length = mediaEntries.length;
                for (int i = 0; i < length; i++) {
                    MediaEntry mediaEntry = mediaEntries[i];
                    if (mediaEntry != null) {
                        mediaInfos.add(new MediaInfo(mediaEntry.value, mediaEntry.type));
                    }
                }
            }
            ArrayList addressInfos = new ArrayList();
            EmailEntry[] emailEntries = keysetData.emailEntries;
            if (emailEntries != null) {
                int length = emailEntries.length;
                for (int i = 0; i < length; i++) {
                    EmailEntry emailEntry = emailEntries[i];
                    if (emailEntry != null) {
                        addressInfos.add(new AddressInfo(emailEntry.address, emailEntry.type, emailEntry.subject, emailEntry.body));
                    }
                }
            }
            String[] values = keysetData.values;
            // Arrays.asList gives a fixed-size view backed by the model's array, so element writes
            // go through to the model and add or remove would throw.
            List valueList = values != null ? Arrays.asList(values) : new ArrayList();
            ArrayList keyGroupInfos = new ArrayList();
            KeyGroup[] keyGroups = keysetData.keyGroups;
            if (keyGroups != null) {
                int length = keyGroups.length;
                for (int i = 0; i < length; i++) {
                    KeyGroup keyGroup = keyGroups[i];
                    if (keyGroup != null) {
                        keyGroupInfos.add(new KeyGroupInfo(keyGroup.type, keyGroup.lines));
                    }
                }
            }
            // The title is passed as stored, possibly null; only the collections are guaranteed
            // non-null.
            keysetInfo = new KeysetInfo(keyDetails, keysetData.title, mediaInfos, addressInfos, valueList, keyGroupInfos);
        }
        return keysetInfo;
    }

    @Override
    public final int getFlags() {
        return ((ProtoModel) this.target).flags;
    }

    /**
     * Registers a dynamic java.util.function.Consumer proxy whose calls are routed by
     * ConsumerHandler to the callback, then reflectively calls
     * addWindowLayoutInfoListener(Activity, Consumer) on the instance. The remove method is
     * resolved now and stored in the Subscription with the same proxy, so the caller can later
     * unregister exactly this listener. The target must be a ClassLoader.
     */
    public final Subscription registerWindowLayoutListener(Object instance, ValueCallback callback, Activity activity, ClassReference consumedClass) {
        try {
            ConsumerHandler handler = new ConsumerHandler(callback, consumedClass);
            Class[] interfaces = {loadConsumerClass()};
            // The proxy is defined in the wrapped class loader with the Consumer interface loaded
            // from that same loader.
            Object listener = Proxy.newProxyInstance((ClassLoader) this.target, interfaces, handler);
            instance.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, loadConsumerClass()).invoke(instance, activity, listener);
            Method removeMethod = instance.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            return new Subscription(removeMethod, instance, listener);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it lets the compiler
            // accept the method without a return. Reflection and class-loading failures escape
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
    }

    /**
     * Delivery is deferred to the main-looper Handler from the constructor, so the CallResult is
     * completed on that thread and never from the caller's stack.
     */
    public final void postResult(String code, String message, CallResult result) {
        ((Handler) this.target).post(new PostRunnableWithArgs(result, code, message, 1));
    }

    // Hands out the stored id and advances the counter; an id outside 0..maxId resets the counter.
    public final int nextJobId(int maxId) {
        int jobId;
        // The class-wide lock keeps two adapters in this process from reading the same stored id;
        // the transaction makes the read and the increment commit together.
        synchronized (PlatformAdapter.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.beginTransaction();
            int currentId;
            try {
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                jobId = 0;
                currentId = storedId != null ? storedId.intValue() : 0;
                // Wrapping at Integer.MAX_VALUE to 0 keeps currentId + 1 from overflowing into a
                // negative value.
                int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                workDatabase.preferenceDao().insertPreference(new IdPreference(nextId, "next_job_scheduler_id"));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // E.g. stored 5 with maxId 10 returns 5 and leaves 6 stored. Stored 11 with maxId 10
            // first stores 12, then overwrites it with 1 and returns 0.
            if (currentId >= 0 && currentId <= maxId) {
                jobId = currentId;
            } else {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new IdPreference(1, "next_job_scheduler_id"));
            }
        }
        return jobId;
    }

    /**
     * The error is always logged. The listener event is posted only when the dispatcher has a
     * handler; without one it is dropped after logging.
     */
    public final void onAudioSinkError(Exception exc) {
        MediaLog.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEvents audioEvents = ((AudioSinkOwner) this.target).eventDispatcher;
        Handler handler = audioEvents.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(audioEvents, exc, 4));
        }
    }

    /**
     * Each call counts one preparation down. Only when pendingCount reaches zero or below are the
     * track groups of all wrappers flattened, in wrapper order, and the period reported ready.
     */
    public final void refreshTracks() {
        MultiStreamPeriod period = (MultiStreamPeriod) this.target;
        int pending = period.pendingCount - 1;
        period.pendingCount = pending;
        if (pending > 0) {
            return;
        }
        StreamWrapper[] wrappers = period.wrappers;
        int totalGroups = 0;
        // The first pass only sizes the array, e.g. wrappers with 2 and 3 groups give 5 slots.
        for (StreamWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            totalGroups += wrapper.groups.length;
        }
        MediaFormatHolder[] formats = new MediaFormatHolder[totalGroups];
        StreamWrapper[] currentWrappers = period.wrappers;
        int index = 0;
        // The second pass fills those slots in the same order: indices 0 to 1 from the first
        // wrapper, then 2 to 4 from the second.
        for (StreamWrapper wrapper : currentWrappers) {
            wrapper.ensurePrepared();
            int count = wrapper.groups.length;
            for (int i = 0; i < count; i++) {
                wrapper.ensurePrepared();
                formats[index] = wrapper.groups.get(i);
                index++;
            }
        }
        period.trackGroups = new TrackGroupList(formats);
        // Readiness is signalled only after trackGroups is assigned, so the callback can read the
        // finished list.
        period.callback.onReady(period);
    }

    /**
     * The holder is made non-recyclable first, so it is not reused while the animator still holds
     * it.
     */
    public final void animateChange(ViewHolder viewHolder, PositionInfo preInfo, PositionInfo postInfo) {
        boolean scheduled;
        RecyclerView recyclerView = (RecyclerView) this.target;
        viewHolder.setRecyclable(false);
        ItemAnimator itemAnimator = recyclerView.mItemAnimator;
        // With no earlier position, or an unchanged one, the item is treated as an addition:
        // reset, made fully transparent and queued to fade in. postInfo is read only when preInfo
        // is non-null.
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            itemAnimator.resetAnimation(viewHolder);
            View view = viewHolder.itemView;
            view.setAlpha(0.0f);
            itemAnimator.pendingAdditions.add(viewHolder);
            scheduled = true;
        } else {
            scheduled = itemAnimator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        // The animation runner is posted only when the animator reports that something was
        // scheduled.
        if (scheduled) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * preInfo must be non-null. A null postInfo falls back to the view's current left and top.
     */
    public final void animatePersistence(ViewHolder viewHolder, PositionInfo preInfo, PositionInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is taken out of the scrap and tracked as animating before any move, so the
        // layout pass does not recycle or drop it mid-animation.
        recyclerView.mRecycler.unscrapView(viewHolder);
        recyclerView.addAnimatingView(viewHolder);
        viewHolder.setRecyclable(false);
        ItemAnimator itemAnimator = recyclerView.mItemAnimator;
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = viewHolder.itemView;
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        // Only a valid holder whose position actually changed is moved. An invalid or stationary
        // one is queued as a pending update instead.
        boolean scheduled = !viewHolder.isInvalid() && (fromLeft != left || fromTop != top);
        if (scheduled) {
            // The view is laid out at its final position first, and animateMove then runs from the
            // old coordinates, e.g. from (10,20) to (10,50) for a view now at top 50.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            scheduled = itemAnimator.animateMove(viewHolder, fromLeft, fromTop, left, top);
        } else {
            itemAnimator.resetAnimation(viewHolder);
            itemAnimator.pendingUpdates.add(viewHolder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Setting mRestartInputPending makes the next updateEditingState restart input for the new client.
     * Clearing lastClientRect drops the editable rectangle until updateEditableTransform supplies a new one.
     */
    public final void startInput(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = (TextInputPlugin) this.target;
        // Notification of exit from the old view comes before the configuration and editable are
        // replaced.
        plugin.notifyViewExited();
        plugin.configuration = configuration;
        plugin.inputTarget = new PositionInfo(2, clientId, 4);
        // The plugin's listener is removed from the old editable before it is dropped, so that
        // editable no longer reports changes to the plugin.
        plugin.mEditable.removeEditingStateListener(plugin);
        MediaInfoHolder extras = configuration.extras;
        // The new editable starts from the editing state carried in the configuration's extras, or
        // null when there are none.
        plugin.mEditable = new ListenableEditingState(extras != null ? (EditingState) extras.payload : null, plugin.mView);
        plugin.updateAutofillConfigurationIfNeeded(configuration);
        plugin.mRestartInputPending = true;
        if (plugin.inputTarget.left == 3) {
            plugin.isInputConnectionLocked = false;
        }
        plugin.lastClientRect = null;
        // The listener is attached only after the rest of the client state is set, so edits it
        // reports belong to the new client.
        plugin.mEditable.addEditingStateListener(plugin);
    }

    /**
     * Reads a 16-element 4x4 matrix in which indices 12 and 13 are the translation and 15 the w
     * component; the transformed origin, (matrix[12]/matrix[15], matrix[13]/matrix[15]), seeds
     * both the minimum and the maximum of each axis.
     */
    public final void updateEditableTransform(double width, double height, double[] matrix) {
        TextInputPlugin plugin = (TextInputPlugin) this.target;
        double[] bounds = {matrix[12] / matrix[15], matrix[12] / matrix[15], matrix[13] / matrix[15], matrix[13] / matrix[15]};
        // The transform counts as affine only when indices 3 and 7 are zero and w is exactly 1,
        // i.e. it has no perspective part.
        boolean affine = matrix[3] == 0.0d && matrix[7] == 0.0d && matrix[15] == 1.0d;
        TransformMatrix transformMatrix = new TransformMatrix(affine, matrix, bounds);
        // The other three corners of the width by height box are then passed to the transform;
        // bounds is read afterwards as min x, max x, min y, max y.
        transformMatrix.include(width, 0.0d);
        transformMatrix.include(width, height);
        transformMatrix.include(0.0d, height);
        float density = plugin.mView.getContext().getResources().getDisplayMetrics().density;
        // Logical units become physical pixels through the display density. Left and top truncate
        // while right and bottom round up, e.g. x from 10.4 to 20.2 at density 2 gives left 20 and
        // right 41.
        plugin.lastClientRect = new Rect((int) (bounds[0] * density), (int) (bounds[2] * density), (int) Math.ceil(bounds[1] * density), (int) Math.ceil(bounds[3] * density));
    }

    public final void updateEditingState(EditingState state) {
        TextInputPlugin plugin = (TextInputPlugin) this.target;
        View view = plugin.mView;
        // Input is restarted when the previous range text differs from the new one.
        if (!plugin.mRestartInputPending) {
            EditingState previous = plugin.mLastKnownFrameworkTextEditingState;
            if (previous != null) {
                int start = previous.rangeStart;
                // The comparison runs only when no restart is already pending and the previous
                // state has a non-empty range (start at least 0 and end past start).
                if (start >= 0) {
                    int end = previous.rangeEnd;
                    if (end > start) {
                        int length = end - start;
                        int newEnd = state.rangeEnd;
                        int newStart = state.rangeStart;
                        boolean changed = true;
                        // Ranges of different length always count as changed. Equal lengths are
                        // compared character by character, e.g. "ab" at 0..2 in "abc" against "ab"
                        // at 1..3 in "xab" matches, so no restart.
                        if (length == newEnd - newStart) {
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    changed = false;
                                    break;
                                }
                                if (previous.text.charAt(i + start) != state.text.charAt(i + newStart)) {
                                    break;
                                }
                                i++;
                            }
                        }
                        plugin.mRestartInputPending = changed;
                    }
                }
            }
        }
        // The new state is stored before any restart, so the next call compares against it.
        plugin.mLastKnownFrameworkTextEditingState = state;
        plugin.mEditable.setEditingState(state);
        if (plugin.mRestartInputPending) {
            // Restarting the input method is done once, then the flag is cleared so later calls
            // start comparing again.
            plugin.mImm.restartInput(view);
            plugin.mRestartInputPending = false;
        }
    }

    /**
     * As with postResult, the CallResult is handled from the main-looper Handler rather than on
     * the calling thread.
     */
    public final void postSerializable(CallResult result, Serializable serializable) {
        ((Handler) this.target).post(new WorkerTask(result, 6, serializable));
    }

    /**
     * Loading Consumer by name through the wrapped loader yields the Class object that the proxy
     * and the reflective method lookups use.
     */
    public final Class loadConsumerClass() throws ClassNotFoundException {
        return ((ClassLoader) this.target).loadClass("java.util.function.Consumer");
    }

    @Override
    public final void queueSecureInputBuffer2(int index, CryptoInfoHolder cryptoHolder, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoHolder.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final MediaInfo getMediaInfo() {
        // Returns null when the model carries no media entry.
        MediaEntry mediaEntry = ((ProtoModel) this.target).mediaEntry;
        if (mediaEntry != null) {
            return new MediaInfo(mediaEntry.value, mediaEntry.type);
        }
        return null;
    }

    @Override
    public final RetryAction onLoadError(Loadable source, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        switch (this.kind) {
            case 3: {
                MediaLoadable loadable = (MediaLoadable) source;
                SourcePeriod period = (SourcePeriod) this.target;
                LoadEventInfo eventInfo = new LoadEventInfo(loadDurationMs);
                long retryDelayMs;
                // These exception types are never retried.
                if ((error instanceof RetryableException) || (error instanceof FileNotFoundException) || (error instanceof ErrorException) || (error instanceof LoaderException)) {
                    retryDelayMs = SessionTiming.TIME_UNSET;
                } else {
                    // Other errors wait (errorCount - 1) seconds, capped at 5 s: the 1st error
                    // gives 0 ms, the 3rd 2000 ms, the 7th or later 5000 ms.
                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                    // The whole cause chain is searched, so a DataSourceException with reason 2008
                    // nested at any depth also stops retrying.
                    for (Throwable cause = error; cause != null; cause = cause.getCause()) {
                        if ((cause instanceof DataSourceException) && ((DataSourceException) cause).reason == 2008) {
                            retryDelayMs = SessionTiming.TIME_UNSET;
                            break;
                        }
                    }
                }
                RetryAction action = Loader.NO_RETRY;
                // TIME_UNSET serves here as the "no delay chosen" sentinel and maps to
                // NO_RETRY. A computed delay can never equal it.
                if (retryDelayMs != SessionTiming.TIME_UNSET) {
                    action = new RetryAction(0, retryDelayMs, false);
                }
                boolean isRetry = action.isRetry();
                // The last argument is true when no retry follows, so listeners see this error as
                // final.
                period.eventDispatcher.loadError(eventInfo, loadable.dataType, error, !isRetry);
                return action;
            }
            default:
                ((SourcePeriod) ((LoaderBridge) this.target).period).onLoadFailure(error);
                return Loader.FALLBACK_ACTION;
        }
    }

    @Override
    public final void setParameters2(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public final void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final Object wrapState() {
        // The supplier's state is wrapped again, so the caller gets a new WrappedValue each call.
        return new WrappedValue((WrappableValue) ((SourceSupplier) this.target).wrapState());
    }

    @Override
    public final void postKey(SQLiteConnection connection) {
        try {
            if (connection.executeForLong("PRAGMA cipher_migrate;", null) != 0L) {
                throw (Exception) this.target;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Stream getData() {
        return ((DataHolder) this.target).getData();
    }

    @Override
    public final UrlInfo getUrl() {
        UrlEntry urlEntry = ((ProtoModel) this.target).urlEntry;
        if (urlEntry != null) {
            // Returns null without a URL entry; otherwise title and URL go into a UrlInfo with
            // fixed type 25 and flag false.
            return new UrlInfo(25, urlEntry.title, urlEntry.url, false);
        }
        return null;
    }

    @Override
    public final Object collectData(Function2 function, SuspendFrame frame) {
        // The function is wrapped in an UpdateTransform before the target's collector sees it.
        return ((DataHolder) this.target).collectData(new UpdateTransform(function, null), frame);
    }

    @Override
    public void handle(List list) {
        ((CallResult) this.target).success(list);
    }

    @Override
    public final DeviceDetails getDeviceInfo() {
        DeviceData deviceData = ((ProtoModel) this.target).device;
        if (deviceData != null) {
            // Returns null without device data; otherwise each device field is copied in the same
            // order.
            return new DeviceDetails(deviceData.model, deviceData.manufacturer, deviceData.brand, deviceData.product, deviceData.device, deviceData.board, deviceData.hardware, deviceData.serial, deviceData.release, deviceData.build, deviceData.fingerprint, deviceData.display);
        }
        return null;
    }

    @Override
    public final int getMaxScrollOffset() {
        ScrollableLayoutManager scrollableLayoutManager = (ScrollableLayoutManager) this.target;
        // E.g. extent 1000 with end padding 40 gives 960.
        return scrollableLayoutManager.extent - scrollableLayoutManager.getEndPadding();
    }

    @Override
    public final String getDisplayName() {
        return ((ProtoModel) this.target).displayName;
    }

    @Override
    public final void onLoadCompleted(Loadable source, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.kind) {
            case 3: {
                MediaLoadable loadable = (MediaLoadable) source;
                SourcePeriod period = (SourcePeriod) this.target;
                LoadEventInfo eventInfo = new LoadEventInfo(loadDurationMs);
                period.eventDispatcher.loadCompleted(eventInfo, loadable.dataType);
                // The reader is rewound to position 0 so later reads start from the beginning of
                // the loaded data.
                loadable.reader.seekTo(0);
                period.awaitingData = false;
                // The start time is derived from the reported duration, e.g. elapsed 5000 ms and
                // duration 1200 ms give 3800 ms.
                period.loadStartTimeMs = elapsedRealtimeMs - loadDurationMs;
                period.lastLoadTimeMs = elapsedRealtimeMs;
                period.completedLoads += 1;
                synchronized (period.lock) {
                    if (loadable.request.id == period.activeRequestId) {
                        return;
                    }
                }
                return;
            }
            default: {
                LoaderBridge bridge = (LoaderBridge) this.target;
                boolean enabled;
                // The flag is read under its own lock and then used outside it.
                synchronized (GlobalFlags.LOCK) {
                    enabled = GlobalFlags.enabled;
                }
                if (!enabled) {
                    ((SourcePeriod) bridge.period).onLoadFailure(new IOException(new ConcurrentModificationException()));
                    return;
                } else {
                    bridge.proceed();
                    return;
                }
            }
        }
    }

    @Override
    public final void awaitCompletion() {
    }

    @Override
    public final int getDecoratedTop(View view) {
        LayoutParamsWithInsets layoutParams = (LayoutParamsWithInsets) view.getLayoutParams();
        ((ScrollableLayoutManager) this.target).getClass();
        // The edge moves up past both inset and margin, e.g. top 50, inset 4, margin 8 gives 38.
        return view.getTop() - layoutParams.insets.top - layoutParams.topMargin;
    }

    @Override
    public final Rect getBoundingRect() {
        // No points yields null. An empty array yields an inverted Rect of (MAX_VALUE, MAX_VALUE,
        // MIN_VALUE, MIN_VALUE).
        ProtoModel protoModel = (ProtoModel) this.target;
        if (protoModel.points == null) {
            return null;
        }
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int index = 0;
        while (true) {
            Point[] points = protoModel.points;
            if (index >= points.length) {
                // The maxima become right and bottom as given, e.g. points (3,7) and (10,2) give
                // Rect(3, 2, 10, 7).
                return new Rect(minX, minY, maxX, maxY);
            }
            Point point = points[index];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
            index++;
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, CallResult result) {
        // Only "check" is answered, with connection types derived from the active network's
        // capabilities; any other method name gets notImplemented.
        if ("check".equals(call.method)) {
            ConnectivityManager connectivityManager = ((ConnectivityChecker) this.target).manager;
            result.success(ConnectivityChecker.connectionTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
        } else {
            result.notImplemented();
        }
    }

    @Override
    public final byte[] getRawBytes() {
        return ((ProtoModel) this.target).rawBytes;
    }

    @Override
    public final String getLabel() {
        return ((ProtoModel) this.target).label;
    }

    @Override
    public final Recurrence getContactInfo() {
        // Returns null without contact data. Start and end are each wrapped in a DateTimeValue
        // (with 3) only when present, otherwise left null.
        ContactData contactData = ((ProtoModel) this.target).contact;
        if (contactData == null) {
            return null;
        }
        String title = contactData.title;
        String description = contactData.description;
        String location = contactData.location;
        String organizer = contactData.organizer;
        String status = contactData.status;
        RemoteAddress startAddress = contactData.start;
        DateTimeValue endTime = null;
        DateTimeValue startTime = startAddress == null ? null : new DateTimeValue(startAddress.value, 3);
        RemoteAddress endAddress = contactData.end;
        if (endAddress != null) {
            endTime = new DateTimeValue(endAddress.value, 3);
        }
        return new Recurrence(title, description, location, organizer, status, startTime, endTime);
    }

    @Override
    public final int getLevel() {
        return ((ProtoModel) this.target).level;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final Point[] getPoints() {
        return ((ProtoModel) this.target).points;
    }

    @Override
    public final AddressInfo getAddressInfo() {
        // Read from the model's address entry, a separate field from the keyset's email entries,
        // and converted the same way.
        EmailEntry emailEntry = ((ProtoModel) this.target).addressEntry;
        if (emailEntry != null) {
            return new AddressInfo(emailEntry.address, emailEntry.type, emailEntry.subject, emailEntry.body);
        }
        return null;
    }

    @Override
    public final NameInfo getNameInfo() {
        // Returns null without a name entry; otherwise given and family name are copied.
        NameEntry nameEntry = ((ProtoModel) this.target).nameEntry;
        if (nameEntry != null) {
            return new NameInfo(nameEntry.givenName, nameEntry.familyName);
        }
        return null;
    }

    @Override
    public final void releaseTrack(TrackRelease track) {
        MultiStreamPeriod period = (MultiStreamPeriod) this.target;
        period.callback.onLoadRequested(period);
    }

    /**
     * A null hub or null options fails before any other work. A missing or empty outbox path is
     * logged and gives null instead of a sender.
     */
    @Override
    public final SendFireAndForget create(IHub hub, SentryOptions options) {
        Preconditions.requireNonNull(hub, "Hub is required");
        Preconditions.requireNonNull(options, "SentryOptions is required");
        String outboxPath = ((SendFireAndForgetDirPath) this.target).getDirPath();
        if (outboxPath == null || !hasValidPath(outboxPath, options.getLogger())) {
            options.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.");
            return null;
        }
        // The sender takes its reader, serializer, logger, flush timeout and queue limit from the
        // same options that were checked above.
        OutboxSender outboxSender = new OutboxSender(hub, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
        return processDir(outboxSender, outboxPath, options.getLogger());
    }

    @Override
    public final View getChildView(int index) {
        // Index interpretation and range checks are left to the wrapped layout manager.
        return ((ScrollableLayoutManager) this.target).getChildAt(index);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so the original throwable is thrown as
        // is, even when it is a checked exception.
        throw (T) thrown;
    }
}
