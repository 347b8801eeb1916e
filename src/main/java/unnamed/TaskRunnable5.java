/*
 * Packs one deferred action into a Runnable as a kind code plus a target and an argument object.
 * run switches on kind, casts both objects to the types that branch expects and performs that
 * single step. The branches span purchase handler dispatch, app-event buffering and flushing,
 * audio routing, media renderer events and camera session bookkeeping. The generic constructor
 * takes kind explicitly, while the other two fix it at 4 and 16. A kind paired with objects of the
 * wrong types fails with ClassCastException inside run, and case 18 creates and posts a kind-19
 * instance of this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.Surface;

import com.amazon.device.iap.model.RequestId;
import com.android.billingclient.api.BillingResult;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.util.AsyncQueue;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable5 implements Runnable {
    /**
     * Values 0 through 28 have their own branch; any other value runs the default branch, which
     * marks a use case inactive.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable5(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The int parameter is never read; kind is always 4, so run calls handleFuture with the
     * future.
     */
    public TaskRunnable5(TaskOwner target, int unused, ListenableFuture argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The ReuseEvaluation parameter is never read; kind is always 16, so run stores the format and
     * reports it to the analytics dispatcher.
     */
    public TaskRunnable5(VideoRendererState target, androidx.media3.common.b argument, ReuseEvaluation unused) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    private final void dispatchProductRequest() {
        ProductDataHandler.a((ProductDataHandler) this.target, (RequestId) this.argument);
    }

    private final void dispatchUserRequest() {
        UserDataHandler.a((UserDataHandler) this.target, (RequestId) this.argument);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                dispatchProductRequest();
                return;
            case 1:
                dispatchUserRequest();
                return;
            case 2:
                ActivityScope.a((androidx.fragment.app.p) this.target, (Runnable) this.argument);
                return;
            case 3:
                ActivityScope.b((Activity) this.target, (Runnable) this.argument);
                return;
            case 4:
                ((TaskOwner) this.target).handleFuture((ListenableFuture) this.argument);
                return;
            case 5:
                ((TaskOwner) this.target).handleResult((ImmutableListLike) this.argument);
                return;
            case 6:
                {
                    ListenerOwner owner = (ListenerOwner) this.target;
                    ListenerConnection connection = (ListenerConnection) this.argument;
                    // Here the argument is the receiver: the connection attaches itself to the
                    // owner.
                    connection.attach(owner);
                    return;
                }
            case 7:
                {
                    CompletionTracker owner = (CompletionTracker) this.target;
                    Runnable task = (Runnable) this.argument;
                    // The finally makes owner.complete run even when the task throws; the
                    // exception still propagates out of run afterwards.
                    try {
                        task.run();
                    } finally {
                        owner.complete();
                    }
                    return;
                }
            case 8:
                {
                    AppCredential credential = (AppCredential) this.target;
                    AppEvent event = (AppEvent) this.argument;
                    // The whole branch is skipped once CrashShield lists AppEventQueue as
                    // disabled, and any Throwable inside is handed to CrashShield instead of
                    // escaping run.
                    if (!CrashShield.disabledClasses.contains(AppEventQueue.class)) {
                        try {
                            credential.getClass();
                            EventBuffer lock;
                            EventBuffer buffer = lock = AppEventQueue.eventBuffer;
                            // Adding happens under the buffer's lock; if the buffer holds no
                            // SessionEvents for this credential, getEventsFor returns null and the
                            // event is dropped.
                            synchronized (lock) {
                                SessionEvents pendingEvent = buffer.getEventsFor(credential);
                                if (pendingEvent != null) {
                                    pendingEvent.addEvent(event);
                                }
                            }
                            // Flushes at once when the buffer holds more than 100 events and the
                            // flush behavior is not EXPLICIT_ONLY; with 101 events under any other
                            // behavior, flush runs now. Otherwise a single flush is scheduled 15
                            // seconds out, and a non-null scheduledFlush keeps a second one from
                            // being queued.
                            if (AppEventsLoggerHolder.logger.getFlushBehavior() != FlushMode.EXPLICIT_ONLY && AppEventQueue.eventBuffer.getEventCount() > 100) {
                                AppEventQueue.flush(FlushTrigger.EVENT_THRESHOLD);
                            } else if (AppEventQueue.scheduledFlush == null) {
                                AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(AppEventQueue.class, e);
                        }
                    }
                    return;
                }
            case 9:
                {
                    AppCredential credential = (AppCredential) this.target;
                    SessionEvents event = (SessionEvents) this.argument;
                    if (!CrashShield.disabledClasses.contains(AppEventQueue.class)) {
                        try {
                            // Same CrashShield guard as kind 8: a disabled class skips the call,
                            // and failures from logEvent are reported rather than thrown.
                            AppUtils2.logEvent(credential, event);
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(AppEventQueue.class, e);
                        }
                    }
                    return;
                }
            case 10:
                {
                    Integer code = (Integer) this.target;
                    List events = (List) this.argument;
                    // Codes in skipCodes do nothing, and codes in neither list do nothing either.
                    // For a retry code the events go back to the front of the transformed list
                    // until five retries have run; e.g. with the count at 4 they are prepended and
                    // it becomes 5, and the next retry code clears the whole list and resets the
                    // count to 0 instead.
                    if (!ListUtils.contains(CredentialsStore.skipCodes, code)) {
                        CredentialsStore store = CredentialsStore.INSTANCE;
                        if (ListUtils.contains(CredentialsStore.retryCodes, code)) {
                            if (CredentialsStore.currentRetryCount >= 5) {
                                Object transformed = store.getTransformedEvents$facebook_core_release();
                                List tv = (List) transformed;
                                tv.clear();
                                CredentialsStore.currentRetryCount = 0;
                            } else {
                                List tv = store.getTransformedEvents$facebook_core_release();
                                tv.addAll(0, events);
                                CredentialsStore.currentRetryCount++;
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    Context context = (Context) this.target;
                    String str;
                    AppEventLogger logger = (AppEventLogger) this.argument;
                    Bundle bundle = new Bundle();
                    // kitClasses and kitFlags are parallel arrays: the flag at index i is set when
                    // the class at index i loads, and the loop bound 11 matches both lengths.
                    String[] kitClasses = {
                        "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"
                    };
                    String[] kitFlags = {
                        "core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included",
                        "messenger_lib_included", "applinks_lib_included", "marketing_lib_included",
                        "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included",
                        "billing_service_lib_included"
                    };
                    int kitsBitmask = 0;
                    for (int index = 0; index < 11; index++) {
                        String className = kitClasses[index];
                        str = kitFlags[index];
                        try {
                            // A class that loads sets its flag to 1 in the bundle and bit i in the
                            // mask; e.g. if only the Core and Login classes load, bits 0 and 1
                            // give a mask of 3.
                            Class.forName(className);
                            bundle.putInt(str, 1);
                            kitsBitmask |= 1 << index;
                        } catch (ClassNotFoundException e) {
                            // ignore
                        }
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                    // The initialize event is logged and the mask stored only when it differs from
                    // the saved mask, which defaults to 0, so an unchanged set of kits logs
                    // nothing; with no kits found on a first run, 0 matches the default and
                    // nothing is logged.
                    if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                        sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
                        logger.logSdkEvent(bundle, "fb_sdk_initialize");
                    }
                    return;
                }
            case 12:
                {
                    ((Function1) this.target).invoke(this.argument);
                    return;
                }
            case 13:
                {
                    AsyncQueue.e((AsyncQueue) this.target, (AsyncQueue.TimerId) this.argument);
                    return;
                }
            case 14:
                {
                    CodecWrapper codec = (CodecWrapper) this.target;
                    MultiTaskRunnable2 task = (MultiTaskRunnable2) this.argument;
                    // The dispatcher is flushed before the lock is taken, then the callback state
                    // is reset and the task run while holding holder.lock, so neither interleaves
                    // with other code synchronized on that lock.
                    codec.dispatcher.flush();
                    CallbackState holder = codec.callbackState;
                    synchronized (holder.lock) {
                        holder.reset();
                        task.run();
                    }
                    return;
                }
            case 15:
                {
                    Context context = (Context) this.target;
                    ConditionVariable condition = (ConditionVariable) this.argument;
                    // Order matters: the shared audio manager is set before the condition is
                    // opened.
                    CursorListHelper.audioManager = (AudioManager) context.getSystemService("audio");
                    condition.open();
                    return;
                }
            case 16:
                {
                    VideoRendererState renderer = (VideoRendererState) this.target;
                    androidx.media3.common.b format = (androidx.media3.common.b) this.argument;
                    SurfaceCallbackAdapter adapter = renderer.listener;
                    String channelMask = ChannelMasks.defaultMask;
                    SharedExoPlayerHolder holder = adapter.owner;
                    // The format is stored on the adapter's owner before the event is sent,
                    // stamped with the dispatcher's current event time.
                    holder.audioFormat = format;
                    AnalyticsDispatcher player = (AnalyticsDispatcher) holder.analyticsCollector;
                    player.sendEvent(player.currentEventTime(), 1009, new ErrorMessages(1));
                    return;
                }
            case 17:
                {
                    VideoRendererState renderer = (VideoRendererState) this.target;
                    DecoderStats event = (DecoderStats) this.argument;
                    SurfaceCallbackAdapter adapter = renderer.listener;
                    String channelMask = ChannelMasks.defaultMask;
                    AchievementsHolder.dispatch(adapter.owner.counterTarget, event);
                    return;
                }
            case 18:
                {
                    HmacParametersBuilder builder = (HmacParametersBuilder) this.target;
                    // getRoutedDevice may return null, and then nothing is posted; otherwise a
                    // kind-19 instance carries the device to the builder's Handler, so case 19
                    // runs on that handler's thread.
                    AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                    if (routedDevice != null) {
                        ((Handler) builder.handler).post(new TaskRunnable5(19, builder, routedDevice));
                    }
                    return;
                }
            case 19:
                {
                    HmacParametersBuilder builder = (HmacParametersBuilder) this.target;
                    AudioDeviceInfo device = (AudioDeviceInfo) this.argument;
                    RoutingListener renderer = (RoutingListener) builder.routingListener;
                    // The device is applied only when a routing listener is set and the sink's
                    // output processor exists; if either is null the update is dropped.
                    if (renderer != null) {
                        BatchProcessor processor = ((AudioSinkState) ((SecureRegexHelper) builder.sinkHolder).sink).output;
                        if (processor != null) {
                            processor.setRoutedDevice(device);
                        }
                    }
                    return;
                }
            case 20:
                {
                    StateHolder holder = (StateHolder) this.target;
                    // The function's result replaces holder.state before the notifier is built, so
                    // the CounterTask carries the new state.
                    Object state = holder.state = ((Function2) this.argument).apply(holder.state);
                    CounterTask task = new CounterTask(holder, state, 1);
                    ListenerSet listeners = holder.listeners;
                    // Listeners are notified only while the looper's thread is alive; if it has
                    // ended, the state change is kept but not posted.
                    boolean alive = listeners.getLooper().getThread().isAlive();
                    if (alive) {
                        listeners.post(task);
                    }
                    return;
                }
            case 21:
                {
                    BillingWrapper.d((BillingResult) this.target, (BillingWrapper) this.argument);
                    return;
                }
            case 22:
                {
                    BillingWrapper.e((Function1) this.target, (PurchasesError) this.argument);
                    return;
                }
            case 23:
                {
                    CameraControlState session = (CameraControlState) this.target;
                    FutureCompleter callback = (FutureCompleter) this.argument;
                    // Each call takes a fresh session update id, builds a FutureCompleter whose
                    // result is a WeakRefFuture, then registers a matcher for that id as a result
                    // listener; e.g. id 7 sets the tag to waitForSessionUpdateId:7. If
                    // registration throws, the weak future fails with that exception and the tag
                    // stays the class object. Either way the weak future and the caller's callback
                    // go to CursorUtils.propagate with a direct executor.
                    long updateId = session.nextSessionUpdateId();
                    FutureCompleter future = new FutureCompleter();
                    future.cancellationFuture = new SettableResult();
                    WeakRefFuture weakFuture = new WeakRefFuture(future);
                    future.result = weakFuture;
                    future.tag = ComposeTraceUtils.class;
                    try {
                        session.addResultListener(new SessionUpdateIdMatcher(updateId, future));
                        future.tag = "waitForSessionUpdateId:" + updateId;
                    } catch (Exception e) {
                        weakFuture.fail(e);
                    }
                    CursorUtils.propagate(true, weakFuture, callback, DirectExecutor2.getInstance());
                    return;
                }
            case 24:
                {
                    CameraControlState session = (CameraControlState) this.target;
                    SessionCallback listener = (SessionCallback) this.argument;
                    // The listener is removed from both the callback set and the executor map so
                    // the two stay in step.
                    CallbackRegistry registry = session.callbackRegistry;
                    ((HashSet) registry.callbacks).remove(listener);
                    ((ArrayMap) registry.callbackExecutors).remove(listener);
                    return;
                }
            case 25:
                {
                    ResultWaiter owner = (ResultWaiter) this.target;
                    TotalCaptureResult result = (TotalCaptureResult) this.argument;
                    // Listeners whose onCaptureResult returns true are collected first and removed
                    // after the loop, since removing from the HashSet while iterating it would
                    // throw ConcurrentModificationException; listeners returning false stay
                    // pending for the next result.
                    HashSet completed = new HashSet();
                    HashSet pending = (HashSet) owner.pendingListeners;
                    Iterator iterator = pending.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ResultListener poller = (ResultListener) item;
                        boolean done = poller.onCaptureResult(result);
                        if (done) {
                            completed.add(poller);
                        }
                    }
                    if (!completed.isEmpty()) {
                        pending.removeAll(completed);
                    }
                    return;
                }
            case 26:
                {
                    SessionErrorListener factory = (SessionErrorListener) this.target;
                    SessionSetup session = (SessionSetup) this.argument;
                    factory.onError(session, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                    return;
                }
            case 27:
                {
                    Surface surface = (Surface) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    surface.release();
                    surfaceTexture.release();
                    return;
                }
            case 28:
                {
                    CameraSessionOwner owner = (CameraSessionOwner) this.target;
                    FutureCompleter callback = (FutureCompleter) this.argument;
                    RepeatingSurface surfaceConfig = owner.repeatingSurface;
                    // With no repeating surface the callback gets false; otherwise it gets whether
                    // the use-case registry has that surface's key attached.
                    if (surfaceConfig == null) {
                        callback.set(Boolean.FALSE);
                    } else {
                        String configAsString = CameraSessionOwner.surfaceKey(surfaceConfig);
                        boolean isActive = owner.useCaseRegistry.isAttached(configAsString);
                        callback.set(isActive);
                    }
                    return;
                }
            default:
                {
                    CameraSessionOwner owner = (CameraSessionOwner) this.target;
                    String useCase = (String) this.argument;
                    // Logs first, then marks the use case inactive in the registry, and only then
                    // rebuilds the session config so the rebuild sees the change.
                    String str = "Use case " + useCase + " INACTIVE";
                    owner.log(str, null);
                    owner.useCaseRegistry.setUseCaseInactive(useCase);
                    owner.updateSessionConfig();
                    return;
                }
        }
    }
}
