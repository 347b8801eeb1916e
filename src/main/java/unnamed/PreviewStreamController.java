/*
 * Serves four separate roles through six shared untyped fields. As a registry, it collects
 * serializers and contextual and default providers into maps, rejects conflicting registrations,
 * and freezes them with buildModule. As a camera observer, it starts a capture-result wait and a
 * preview stream future when the camera opens, and cancels it when the camera closes. It also
 * binds an overlay service and forwards show and update requests, and posts connection failures to
 * a manager. Each role casts the fields to different types, so one instance must serve only one
 * role. The no-argument constructor fills every field with a HashMap for the registry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzcki;
import com.google.android.gms.internal.ads.zzgqm;
import com.google.android.gms.internal.ads.zzgqn;
import com.google.android.gms.internal.ads.zzgrg;
import com.google.android.gms.internal.ads.zzgrk;
import com.google.android.gms.internal.ads.zzgrl;
import com.google.android.gms.internal.ads.zzgry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PreviewStreamController implements ValueSubscriber, ProgressListener2, ConnectionFailureListener {

    /**
     * Registry: contextual sources by class. Camera: the object cast to p81. Overlay: the app id
     * read by buildSessionToken.
     */
    public Object channels;
    /**
     * Registry: serializers by base class, then subclass. Camera: the MutableValue that receives
     * modes. Overlay: session token. Connection: the ConnectionKey.
     */
    public Object sessionState;
    /**
     * Registry: default serializer providers. Camera: the last StreamingMode posted. Overlay: the
     * web view that reportOverlayError checks.
     */
    public Object streamState;
    /**
     * Registry: serializers by base class, then serial name. Overlay: the bound service.
     */
    public Object overlayService;
    /**
     * Registry: default deserializer providers. Camera: the pending stream future. Overlay: the
     * SessionTracker. Connection: the ApiConnectionManager.
     */
    public Object overlayHelper;
    /**
     * Registry: set once an interface gets a contextual source. Camera: true while a wait is
     * running. Overlay: true once bound.
     */
    public boolean started;

    /**
     * Registers the serializer under baseClass twice, by subclass and by serial name.
     * Re-registering an equal serializer just overwrites it. A different serializer for the same
     * subclass throws DateTimeRangeException. A different one for the same name throws
     * IllegalArgumentException naming both subclasses, or IllegalStateException if no subclass
     * holds the earlier serializer.
     */
    public static void registerSerializer(
            PreviewStreamController preview,
            ClassInfo baseClass,
            ClassInfo kClass,
            HasDescriptor hasDescriptorSerializer) {

        kClass.getClass();
        hasDescriptorSerializer.getClass();

        String name = hasDescriptorSerializer.getDescriptor().getSerialName();

        // Serializers already registered in the scope of the base class, by class and by serial name
        Map<ClassInfo, HasDescriptor> currentSerializers =
                (Map<ClassInfo, HasDescriptor>) ((HashMap) preview.sessionState).get(baseClass);
        if (currentSerializers == null) {
            currentSerializers = new HashMap();
            HashMap currentSerializers1 = (HashMap)preview.sessionState;
            currentSerializers1.put(baseClass, currentSerializers);
        }

        Map<String, HasDescriptor> currentSerializersNames =
                (Map)((HashMap) preview.overlayService).get(baseClass);
        if (currentSerializersNames == null) {
            currentSerializersNames = new HashMap();
            ((Map)((HashMap) preview.overlayService)).put(baseClass, currentSerializersNames);
        }

        HasDescriptor previous = currentSerializers.get(kClass);
        if (previous != null && !previous.equals(hasDescriptorSerializer)) {
            throw new DateTimeRangeException(
                    "Serializer for " + kClass + " already registered in the scope of " + baseClass);
        }

        HasDescriptor previousByName = currentSerializersNames.get(name);
        if (previousByName != null && !previousByName.equals(hasDescriptorSerializer)) {
            Iterable<Map.Entry<ClassInfo, HasDescriptor>> entries = currentSerializers.entrySet();
            entries.getClass();
            Iterator iterator = entries.iterator();
            Map.Entry<ClassInfo, HasDescriptor> match = null;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Map.Entry<ClassInfo, HasDescriptor> entry = (Map.Entry<ClassInfo, HasDescriptor>) element;
                // Identity match finds the subclass that the name-conflicting serializer object
                // was stored under.
                if (entry.getValue() == previousByName) {
                    match = entry;
                    break;
                }
            }

            Map.Entry<ClassInfo,HasDescriptor> conflictingEntry = match;
            if (conflictingEntry != null) {
                ClassInfo conflictingKClass = conflictingEntry.getKey();
                if (conflictingKClass != null) {
                    throw new IllegalArgumentException("Multiple polymorphic serializers in a scope of '" + baseClass + "' have the same serial name '" + name + "': " + hasDescriptorSerializer + " for '" + kClass + "' and " + previousByName + " for '" + conflictingKClass + "'");
                }
            }

            throw new IllegalStateException(("Name " + name + " is registered in the module but no Kotlin class is associated with it.").toString());
        }


        // Both maps are written only after both checks pass, so a rejected registration leaves
        // them unchanged apart from any empty inner maps just created.
        currentSerializers.put(kClass, hasDescriptorSerializer);
        currentSerializersNames.put(name, hasDescriptorSerializer);
    }

    /**
     * Keeps one source per class. An equal source may be registered again, but a different one
     * throws. Registering for an interface sets started, which buildModule hands to the
     * SerializerRegistry.
     */
    public static void registerContextual(PreviewStreamController receiver, ClassInfo kClass, ContextualSerializerSource provider) {
        HashMap hashMap = (HashMap)receiver.channels;
        kClass.getClass();
        ContextualSerializerSource previous = (ContextualSerializerSource) hashMap.get(kClass);
        if (previous != null && !previous.equals(provider)) {
            throw new DateTimeRangeException("Contextual serializer or serializer provider for " + kClass + " already registered in this module");
        }
        hashMap.put(kClass, provider);
        if (MediaUtils.getJavaClass(kClass).isInterface()) {
            receiver.started = true;
        }
    }

    public PreviewStreamController() {
        this.channels = new HashMap();
        this.sessionState = new HashMap();
        this.streamState = new HashMap();
        this.overlayService = new HashMap();
        this.overlayHelper = new HashMap();
    }

    /**
     * Leaves every field null and started false. The registry methods need the no-argument
     * constructor instead.
     */
    public PreviewStreamController(int ignored) {

    }

    @Override
    public void onConnectionFailure(ConnectionResult result) {
        // Handles the failure on the manager's handler thread, not on the calling thread.
        Runnable task = new ShutdownRunnable(23, this, result);
        ApiConnectionManager manager = (ApiConnectionManager)this.overlayHelper;
        manager.handler.post(task);
    }

    @Override
    public void onUpdate(ClassInfo baseClass, ClassInfo kClass, HasDescriptor serializer) {
        registerSerializer(this, baseClass, kClass, serializer);
    }

    @Override
    public void onStart(ClassInfo kClass, c44 provider) {
        HashMap hashMap = (HashMap)this.overlayHelper;
        c44 previous = (c44) hashMap.get(kClass);
        // An absent or equal previous provider is replaced, and a different one throws.
        // registerDefaultSerializerProvider applies the same rule to streamState.
        if (previous == null || previous.equals(provider)) {
            hashMap.put(kClass, provider);
        } else {
            KindedDispatcher.throwIllegalArgumentConcat("Default deserializers provider for ", kClass, " is already registered: ", previous);
        }
    }

    // Starts or stops watching the preview stream as the camera state changes.
    @Override
    public void onNewValue(Object value) {
        StreamingMode streamingMode;
        CameraStatus cameraState = (CameraStatus) value;
        // Any closing or released state forces IDLE and cancels the pending future without
        // interrupting it. It clears started so the next open starts a fresh wait.
        if (cameraState == CameraStatus.CLOSING || cameraState == CameraStatus.CLOSED || cameraState == CameraStatus.RELEASING || cameraState == CameraStatus.RELEASED) {
            this.updateStreamState(StreamingMode.IDLE);
            if (this.started) {
                this.started = false;
                ListenableFuture2 listenableFuture2 = (ListenableFuture2)this.overlayHelper;
                if (listenableFuture2 != null) {
                    listenableFuture2.cancel(false);
                    this.overlayHelper = null;
                }
            }
            return;
        }
        // Open-like states start a wait only when none is running, so repeated OPEN updates while
        // started do nothing.
        if ((cameraState == CameraStatus.OPENING || cameraState == CameraStatus.OPEN || cameraState == CameraStatus.PENDING_OPEN) && !this.started) {
            p81 camera = (p81)this.channels;

            streamingMode = StreamingMode.IDLE;
            this.updateStreamState(streamingMode);
            ArrayList<CaptureCallback> callbacks = new ArrayList<CaptureCallback>();
            // The completer and its future point at each other. The tag starts as a class and
            // becomes a label once the callback is added.
            CallbackCompleter completer = new CallbackCompleter();
            completer.resolvable = new ResolvableResult();
            WeakRefFuture weakRefFuture = new WeakRefFuture(completer);
            completer.future = weakRefFuture;
            completer.tag = ComposeTraceUtils.class;
            try {
                CaptureCallback callback = new CaptureCallback(completer, camera);
                callbacks.add(callback);
                // If adding the callback throws, the future fails at once and the transform chain
                // below receives that failure.
                camera.addCaptureCallback(DirectExecutor2.getInstance(), callback);
                completer.tag = "waitForCaptureResult";
            }
            catch (Exception exception) {
                weakRefFuture.fail(exception);
            }
            ListenableFuture2 sourceFuture = ListenableFuture2.from(weakRefFuture);
            StreamingFutureCallback firstCallback = new StreamingFutureCallback(this);
            ListenableFuture2 transformedFuture = CursorUtils.transform(sourceFuture, firstCallback, DirectExecutor2.getInstance());
            StreamingFutureCallback secondCallback = new StreamingFutureCallback(this);
            Executor executor = DirectExecutor2.getInstance();
            ListenableFuture2 streamFuture = CursorUtils.transform(transformedFuture, new CodecFormat(secondCallback, 12), executor);
            // Stored so that a close state or onError can cancel it.
            this.overlayHelper = streamFuture;
            StreamCallbackTask callbackTask = new StreamCallbackTask(0, callbacks, this, camera);
            Executor listenerExecutor = DirectExecutor2.getInstance();
            // Once the stream future completes, callbackTask is dispatched with the callback list
            // and camera.
            DispatchTask dispatchTask = new DispatchTask(0, streamFuture, callbackTask);
            streamFuture.addListener(dispatchTask, listenerExecutor);
            // Cleared only by a close state. onError cancels the future but leaves this set, so
            // later open states are ignored until the camera closes.
            this.started = true;
        }
    }

    @Override
    public void registerDefaultSerializerProvider(ClassInfo kClass, c44 provider) {
        HashMap hashMap = (HashMap)this.streamState;
        c44 previous = (c44) hashMap.get(kClass);
        if (previous == null || previous.equals(provider)) {
            hashMap.put(kClass, provider);
        } else {
            KindedDispatcher.throwIllegalArgumentConcat("Default serializers provider for ", kClass, " is already registered: ", previous);
        }
    }

    @Override
    public void onProgress(ClassInfo kClass, HasDescriptor serializer) {
        serializer.getClass();
        // Wraps a fixed serializer as a contextual source, while onError2 wraps a provider. Both
        // go through the conflict check in registerContextual.
        registerContextual(this, kClass, new FixedSerializerSource(serializer));
    }

    @Override
    public void onError2(ClassInfo kClass, c44 provider) {
        kClass.getClass();
        provider.getClass();
        registerContextual(this, kClass, new ProvidedSerializerSource(provider));
    }

    /**
     * Casts every field to HashMap, so it needs the no-argument constructor. channels goes first
     * and overlayHelper last.
     */
    public SerializerRegistry buildModule() {
        HashMap overlayHelperMap = (HashMap)this.channels;
        HashMap sesionStateMap = (HashMap)this.sessionState;
        HashMap streamStateMap = (HashMap)this.streamState;
        HashMap overlayServiceMap =  (HashMap)this.overlayService;
        HashMap overlayHelperMap2 = (HashMap)this.overlayHelper;
        return new SerializerRegistry(overlayHelperMap, sesionStateMap, streamStateMap, overlayServiceMap, overlayHelperMap2, this.started);
    }

    /**
     * The compare and store happen under the instance lock, so each change is posted once; logging
     * and posting run outside the lock. Example: IDLE then IDLE posts only once. streamState must
     * already hold a StreamingMode.
     */
    public void updateStreamState(StreamingMode streamingMode) {
        synchronized (this) {
            if (((StreamingMode)this.streamState).equals(streamingMode)) {
                return;
            }
            this.streamState = streamingMode;
        }
        Logger3.debug("StreamStateObserver", "Update Preview stream state to " + streamingMode);
        ((MutableValue) this.sessionState).postValue(streamingMode);
    }

    public void handleConnectionFailure(ConnectionResult connectionResult) {
        ApiConnectionManager manager = (ApiConnectionManager)this.overlayHelper;
        // If the manager has no connection for the stored key, the failure is dropped.
        ApiConnection connection = (ApiConnection) manager.connections.get((ConnectionKey) this.sessionState);
        if (connection != null) {

            connection.reportFailure(connectionResult);
        }
    }

    public synchronized boolean bindOverlayService(Context context) {
        // When this check fails, the method returns false and leaves started as it was.
        if (zzgry.zza(context)) {
            try {
                // A NullPointerException here is logged and reported and leaves overlayService as
                // it was, so the check below decides the result.
                this.overlayService = zzgqn.zza(context);
            }
            catch (NullPointerException nullPointerException) {
                AdsLogger.verbose("Error connecting LMD Overlay service");
                ServiceContainer.instance.exceptionReporter.zzg(nullPointerException, "LastMileDeliveryOverlay.bindLastMileDeliveryService");
            }
            if ((zzgqm)this.overlayService == null) {
                this.started = false;
                return false;
            }
            // Creates the tracker only once, and the same instance is reused across binds and
            // shows.
            if ((SessionTracker)this.overlayHelper == null) {
                this.overlayHelper = new SessionTracker(this);
            }
            this.started = true;
            return true;
        }
        return false;
    }

    public void showOverlay(zzcki webView, zzgrg request) {
        // 1) basic guard clauses
        if (webView == null) {
            reportOverlayError("adWebview missing", "onLMDShow");
            return;
        }

        // Stored before binding so that reportOverlayError can send errors for this show.
        this.streamState = webView;

        // 2) ensure overlay is bound
        if (!this.started && !this.bindOverlayService(webView.getContext())) {
            reportOverlayError("LMDOverlay not bound", "on_play_store_bind");
            return;
        }

        // 3) read flag from config service
        zzbhv lmdOverlayConfig = zzbie.zzmU;
        boolean useSessionTokenFlow = (boolean)(Boolean) AdsClientSettings.instance
                .flags
                .zzd(lmdOverlayConfig);


        // 4) update session token state if enabled

        if (useSessionTokenFlow) {
            // The token is taken only when the flag is on, and buildSessionToken reads the same
            // flag.
            this.sessionState = request.zzb();
        }

        // 5) ensure sessionTracker exists
        if ((SessionTracker)this.overlayHelper == null) {
            this.overlayHelper = new SessionTracker(this);
        }

        // 6) delegate to service if available
        zzgqm overlayService = ((zzgqm)this.overlayService);
        // Without a bound service the request is skipped without any report.
        if (overlayService != null) {
            overlayService.zza(request, ((SessionTracker)this.overlayHelper));
        }
    }

    public void reportOverlayError(String message, String action) {
        AdsLogger.verbose(message);

        // Always logs. An onError event carrying message and action is sent on the executor only
        // once showOverlay has stored a web view.
        if (((zzcki)this.streamState) != null) {
            HashMap<String, String> reject = new HashMap<>();
            reject.put("message", message);
            reject.put("action", action);

            zzcff.zzf.execute(new OverlayEventTask(
                    this,
                    "onError",
                    reject,
                    false,
                    22
            ));
        }
    }


    @Override
    public void onError(Throwable throwable) {
        // Cancels and drops any pending future and forces IDLE, but does not clear started.
        ListenableFuture2 listenableFuture2 = (ListenableFuture2)this.overlayHelper;
        if (listenableFuture2 != null) {
            listenableFuture2.cancel(false);
            this.overlayHelper = null;
        }
        this.updateStreamState(StreamingMode.IDLE);
    }

    /**
     * Builds the overlay update from the session token when enabled, otherwise from the app id.
     */
    public zzgrl buildSessionToken() {
        final zzgrk builder = zzgrl.zzc();
        final zzbhv lmdOverlayConfig = zzbie.zzmU;
        final boolean useSessionTokenFlow = (boolean) (Boolean) AdsClientSettings.instance
                .flags
                .zzd(lmdOverlayConfig);

        // Example: flag on and token set calls zzb(token). Flag on with an empty token but an
        // appId falls back to zza(appId). With neither, the error is reported and the builder is
        // built with no value set.
        if (useSessionTokenFlow && !TextUtils.isEmpty((String)this.sessionState)) {
            builder.zzb((String) this.sessionState);
        } else {
            final String appId = (String)this.channels;
            if (appId != null) {
                builder.zza(appId);
            } else {
                reportOverlayError("Missing session token and/or appId", "onLMDupdate");
            }
        }
        return builder.zzc();
    }

}
