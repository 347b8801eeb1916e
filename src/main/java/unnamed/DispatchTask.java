package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WMSoundManager;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runnable whose work is selected by {@link #taskType}. */
public final class DispatchTask implements Runnable {

    /**
     * Fixes how run casts target and payload. Arguments that do not match the type fail with
     * ClassCastException when the task runs.
     */
    public final int taskType;
    public final Object target;
    public final Object payload;

    /**
     * Type 1 requires a non-null fragment.
     */
    public DispatchTask(ErrorHandlerFragment fragment, ResolutionRequest request) {
        taskType = 1;
        Objects.requireNonNull(
                fragment);
        this.target = fragment;
        this.payload = request;
    }

    /**
     * Type 28 requires a non-null listener.
     */
    public DispatchTask(DnsResolver resolver, ResolutionListener savedListener) {
        taskType = 28;
        this.target = resolver;
        ResolutionListener.checkNotNull(
                savedListener, "savedListener"
        );
        this.payload = savedListener;
    }

    /**
     * The view goes in payload and the rect in target, matching the order case 11 reads them.
     */
    public DispatchTask(ViewBoundsHelper viewBounds, View view, Rect rect) {
        taskType = 11;
        this.payload = view;
        this.target = rect;
    }

    /**
     * The boolean is not stored.
     */
    public DispatchTask(int taskType, Object target, boolean unused, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Payload comes before target here, unlike the four-argument constructor.
     */
    public DispatchTask(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = taskType;
        Object target = this.target;
        switch (type) {
            case 0: {
                ResultCallback4 resultCallbacks = (ResultCallback4) target;
                Object value;
                try {
                    // Exactly one of onFailure or onSuccess is called. An ExecutionException is
                    // reported as its cause, or as itself when there is no cause.
                    value = CursorUtils.awaitResult((Future) payload);
                } catch (ExecutionException ee) {
                    Throwable t = ee.getCause();
                    if (t == null) {
                        resultCallbacks.onFailure(ee);
                        return;
                    } else {
                        resultCallbacks.onFailure(t);
                        return;
                    }
                } catch (RuntimeException re) {
                    resultCallbacks.onFailure(re);
                    return;
                } catch (Error e) {
                    resultCallbacks.onFailure(e);
                    return;
                }
                resultCallbacks.onSuccess(value);
                return;
            }
            case 1: {
                ErrorHandlerFragment fragment = (ErrorHandlerFragment) target;
                // Does nothing once the fragment is no longer connected.
                if (!fragment.connected) {
                    return;
                }
                ResolutionRequest request = (ResolutionRequest) payload;
                ConnectionResult connectionResult = request.result;
                if (connectionResult.b != 0 && connectionResult.c != null) {
                    FragmentLifecycle lifecycleFragment = fragment.mLifecycleFragment;
                    Activity activity = fragment.getActivity();
                    PendingIntent resolution = connectionResult.getResolution();
                    NullChecks.requireNonNull(resolution);
                    int clientId = request.clientId;
                    int unusedValue = GoogleApiActivity.b;
                    // Starts GoogleApiActivity with the resolution and client id, using request
                    // code 1.
                    Intent intent = new Intent(activity, GoogleApiActivity.class);
                    intent.putExtra("pending_intent", resolution);
                    intent.putExtra("failing_client_id", clientId);
                    intent.putExtra("notify_manager", false);
                    lifecycleFragment.startActivityForResult(intent, 1);
                    return;
                }
                AvailabilityChecker availability = fragment.availability;

                // When a resolution intent exists, an error dialog is shown and the owner is not
                // notified here.
                if (availability.getErrorResolutionIntent(fragment.getActivity(), null, connectionResult.getErrorCode()) != null) {
                    availability.showErrorDialogFragment(fragment.getActivity(), fragment.mLifecycleFragment,
                            connectionResult.getErrorCode(), fragment);
                    return;
                } else {
                    // Codes other than 18 clear the pending request before the owner handles the
                    // result.
                    if (connectionResult.getErrorCode() != 18) {
                        int clientId = request.clientId;
                        fragment.pending.set(null);
                        fragment.owner.handleResolution(connectionResult, clientId);
                        return;
                    }
                    Activity activity2 = fragment.getActivity();
                    // Code 18 shows the updating dialog with an indeterminate spinner. A
                    // package-added receiver, limited to the package scheme, is registered on the
                    // application context.
                    ProgressBar progressBar = new ProgressBar(activity2, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                    builder.setView(progressBar);
                    builder.setMessage(ErrorStrings.getErrorString(activity2, 18));
                    builder.setPositiveButton("", null);
                    AlertDialog dialog = builder.create();
                    AvailabilityChecker.addDialogSupport(activity2, dialog, "GooglePlayServicesUpdatingDialog", fragment);
                    Context applicationContext = fragment.getActivity().getApplicationContext();
                    SurfaceEdgeOnClose surfaceEdgeOnClose = new SurfaceEdgeOnClose(21, this, dialog);
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                    intentFilter.addDataScheme("package");
                    DialogBroadcastReceiver receiver = new DialogBroadcastReceiver(surfaceEdgeOnClose);
                    ContextCompatHelper.registerReceiver(applicationContext, receiver, intentFilter, null);
                    receiver.context = applicationContext;
                    // When this check is true, the dialog and receiver are left in place.
                    // Otherwise everything is torn down below.
                    if (AvailabilityFlags.isPlayServicesInstalled(applicationContext)) {
                        return;
                    }
                    fragment.pending.set(null);
                    Handler handler = fragment.owner.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The context is cleared under the receiver's lock, so a later pass through
                    // this block skips unregistering.
                    synchronized (receiver) {
                        Context context = receiver.context;
                        if (context != null) {
                            context.unregisterReceiver(receiver);
                        }
                        receiver.context = null;
                    }
                    return;
                }
            }
            case 2: {
                OverflowMenuPopup popup = (OverflowMenuPopup) payload;
                androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) target;
                MenuModel menuModel = presenter.c;
                if (menuModel != null) {
                    MenuItemListener onMenuItemClickListener = menuModel.listener;
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuChanged(menuModel);
                    }
                }
                View view = (View) presenter.v;
                // The popup is used only while the view is attached to a window (its window token
                // is non-null). A non-overflow popup is shown only when it has an anchor.
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.isOverflow()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false);
                            presenter.I = popup;
                        }
                    }
                    else {
                            presenter.I = popup;
                    }
                }
                presenter.K = null;
                return;
            }
            case 3: {
                NetworkRegistration networkRegistration = (NetworkRegistration) target;
                networkRegistration.connectivityManager.unregisterNetworkCallback((NetworkCallbackAdapter) payload);
                return;
            }
            case 4: {
                NetworkRegistration networkRegistration = (NetworkRegistration) target;
                networkRegistration.context.unregisterReceiver((ReceiverAdapter) payload);
                return;
            }
            case 5: {
                SerializingCallWrapper serializingCallWrapper = (SerializingCallWrapper) target;
                CallStream callStream = serializingCallWrapper.stream;
                try {
                    // If writing headers throws, the failure is posted and the stream is closed.
                    callStream.writeHeaders((RequestHeaders) payload);
                } catch (Throwable th) {
                    serializingCallWrapper.listenerAdapter.postFailure(th);
                    callStream.close();
                }
                return;
            }
            case 6: {
                FailureState state = (FailureState) ((StreamListenerAdapter) target).cache;
                Throwable error = (Throwable) payload;
                // completed is set before the sink hears about the failure.
                state.completed = true;
                ((FailureSink) (ResultSink) state.sink).onFailure(error);
                return;
            }
            case 7: {
                TargetAdapter targetAdapter = (TargetAdapter) payload;
                FontCallback fontCallback = (FontCallback) targetAdapter.target;
                // The callback may already have been cleared, in which case the font is dropped.
                if (fontCallback == null) {
                    return;
                }
                fontCallback.onFontRetrieved((Typeface) target);
                return;
            }
            case 8:
                // inFlight is cleared on every outcome by the finally block. A cancelled source
                // cancels the holder with false, and a null owner drops the result.
                try {
                    try {
                        FutureHolder futureHolder = (FutureHolder) target;
                        Object awaitDone = CursorUtils.awaitDone((ListenableFuture) payload);
                        FutureOwner owner = futureHolder.owner;
                        if (owner != null) {
                            owner.complete(awaitDone);
                        }
                        return;
                    } catch (ExecutionException executionException) {
                        FutureHolder futureHolder2 = (FutureHolder) target;
                        Throwable cause2 = executionException.getCause();
                        FutureOwner owner2 = futureHolder2.owner;
                        if (owner2 != null) {
                            owner2.completeExceptionally(cause2);
                        }
                        return;
                    } catch (CancellationException cancellationException) {
                        ((FutureHolder) target).cancel(false);
                    }
                } finally {
                    ((FutureHolder) target).inFlight = null;

                }
                return;
            case 9: {
                UndoDialog undoDialog = (UndoDialog) payload;
                // The dialog is dismissed first. If it is no longer attached to an activity, no
                // sound plays and no state is flushed.
                undoDialog.dismiss();
                if (undoDialog.getActivity() == null) {
                    return;
                }
                WMApplication wmApplication = (WMApplication) target;
                int undoAction = WMSoundManager.UNDO_ACTION;
                wmApplication.playSound(undoDialog.getActivity(), undoAction);
                androidx.fragment.app.p requireActivity = undoDialog.getActivity();
                requireActivity.getClass();
                PremiumActions baseActivity = (PremiumActions) requireActivity;
                PremiumActions.flushPendingState();
                return;
            }
            case 10: {
                CommonCup cupsDataModel = (CommonCup) payload;
                float cupsize = cupsDataModel.getCupsize();
                // The size is converted to fluid ounces in place, so the caller's model also holds
                // the converted value afterwards.
                cupsDataModel.setCupsize(WaterVolumes.toFluidOunces(cupsDataModel.getDrinkType(), cupsize));
                Alignment2.INSTANCE.addCup(cupsDataModel);
                ((CupCallback) target).invoke();
                return;
            }
            case 11: {
                ViewBoundsHelper.setOriginalBounds((View) payload, (Rect) target);
                return;
            }
            case 12: {
                TransitionOperation operation = (TransitionOperation) payload;
                operation.complete();
                if (androidx.fragment.app.t.F(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((SpecialEffectsOp) target) + "has completed");
                    return;
                }
                return;
            }
            case 13: {
                ((StreamSink) target).closeStream(EventType.INTERNAL.withDescription(((StringBuilder) payload).toString()), true);
                return;
            }
            case 14: {
                CallHandle callHandle = ((StreamSink) target).stream;
                EventType status = (EventType) payload;
                callHandle.cancel(status.getDescription(), status.getCause());
                return;
            }
            case 15: {
                ((StreamSink) target).stream.sendMessage(payload);
                return;
            }
            case 16: {
                ((BufferingClientCallListener) target).delegate.onHeaders((ResponseHeaders) payload);
                return;
            }
            case 17: {
                ((BufferingClientCallListener) target).delegate.onMessage(payload);
                return;
            }
            case 18: {
                ResolutionListener.checkState(
                        ((ChannelOwner) ((DelayedStreamTransport) target).transport.channel).shutdownRequested.get(),
                        "Channel must have been shut down");
                return;
            }
            case 19: {
                ((FlushOwner) target).stream.setCompressor((MessageCompressor) payload);
                return;
            }
            case 20: {
                ((FlushOwner) target).stream.setDecompressorRegistry((DecompressorSet) payload);
                return;
            }
            case 21: {
                ((FlushOwner) target).stream.setDeadline((CallDeadline) payload);
                return;
            }
            case 22: {
                ((FlushOwner) target).stream.setAuthority((String) payload);
                return;
            }
            case 23: {
                ((FlushOwner) target).stream.setMessageCompression((MessageCompression) payload);
                return;
            }
            case 24: {
                ((FlushOwner) target).stream.cancelWithStatus((EventType) payload);
                return;
            }
            case 25: {
                ((TrackHolder) target).listener.onTrackChanged((TrackSource) payload);
                return;
            }
            case 26: {
                ((TrackHolder) target).listener.onMetadata((ResponseHeaders) payload);
                return;
            }
            case 27: {
                WorkLogger workLogger = WorkLogger.get();
                String tag = DelayedWorkScheduler.TAG;
                WorkEntry workEntry = (WorkEntry) payload;
                workLogger.log(tag, "Scheduling work " + workEntry.id);
                ((DelayedWorkScheduler) target).scheduler.schedule(workEntry);
                return;
            }
            case 28: {
                List addresses;
                // Proxy path: the single proxy address is used and no lookup is made. Otherwise a
                // resolver error goes to onError, and a null address list becomes empty.
                ResolutionListener savedListener = (ResolutionListener) payload;
                DnsResolver dnsResolver = (DnsResolver) target;
                String host = dnsResolver.host;
                ResolverExecutor resolverExecutor = dnsResolver.executor;
                Level level = Level.FINER;
                Logger logger = DnsResolver.logger;
                if (logger.isLoggable(level)) {
                    logger.finer(
                            "Attempting DNS resolution of " + host
                    );
                }
                ParsedConfig config = null;
                StreamListenerAdapter resolved = null;
                try {
                    try {
                        // An unresolved address lets the proxy detector run without triggering a
                        // DNS lookup.
                        InetSocketAddress createUnresolved = InetSocketAddress.createUnresolved(host, dnsResolver.port);
                        ProxyAddress proxyAddress = dnsResolver.proxyDetector.detectProxy(createUnresolved);
                        HttpProxy httpProxy = proxyAddress != null ? new HttpProxy(proxyAddress) : null;
                        List emptyList = Collections.EMPTY_LIST;
                        AddressAttributes attributes = AddressAttributes.EMPTY;
                        if (httpProxy != null) {
                            if (logger.isLoggable(level)) {
                                logger.finer(
                                        "Using proxy address " + httpProxy);
                            }
                            addresses = Collections.singletonList(httpProxy);
                        }
                        else {
                            resolved = dnsResolver.resolveInternal();
                            if (resolved.value != null) {
                                savedListener.onError((EventType) resolved.value);
                                // Returning here still runs the finally block.
                                return;
                            }
                            List cached;
                            addresses = (cached = (List) resolved.cache) != null ? cached : emptyList;
                            ParsedConfig resolvedConfig = (ParsedConfig) resolved.listener;
                            if (resolvedConfig != null) {
                                config = resolvedConfig;
                            }
                        }
                        savedListener.onResult(new ResolutionResult(addresses, attributes, config));
                    } catch (IOException e2) {
                        savedListener.onError(
                                EventType.UNAVAILABLE.withDescription("Unable to resolve host " + host).withCause(e2));
                    }
                } finally {
                    // The follow-up task always runs, whether resolution succeeded, failed or threw.
                    boolean succeeded = resolved != null && (EventType) resolved.value == null;
                    // succeeded is false on the proxy path and after an IOException, because
                    // resolved stays null in both.
                    resolverExecutor.execute(new ResolveTask(3, succeeded, this));
                }
                return;
            }
            // Types without a case land here, including 29. The fast-path failure is checked
            // before getDone. An ExecutionException is reported as its cause, and any other
            // throwable as itself.
            default: {
                FutureCallbackHolder futureCallbackHolder = (FutureCallbackHolder) target;
                Future future = (Future) payload;
                if (future instanceof FailureAccessFuture) {
                    Throwable fastPathFailure = ((FailureAccessFuture) future).tryInternalFastPathGetFailure();
                    if (fastPathFailure != null) {
                        futureCallbackHolder.onFailure(fastPathFailure);
                        return;
                    }
                }
                Object value2;
                try {
                    value2 = FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    futureCallbackHolder.onFailure(e.getCause());
                    return;
                } catch (Throwable th3) {
                    futureCallbackHolder.onFailure(th3);
                    return;
                }
                futureCallbackHolder.onSuccess(value2);
                return;
            }
        }
    }

    /**
     * Only types 0 and 29 get a custom string. Type 29 adds its callback holder as a value in the
     * helper chain.
     */
    @Override
    public String toString() {
        String simpleName;
        int type = this.taskType;

        switch (type) {
            case 0: {
                simpleName = DispatchTask.class.getSimpleName();

                return simpleName + "," + (ResultCallback4) this.target;
            }
            case 29: {
                Object obj = this.target;

                DescriptionBuilder helper = StringHelpers.toStringHelper(this);
                FutureCallbackHolder callbackOwner = (FutureCallbackHolder) obj;
                StreamListenerAdapter node = new StreamListenerAdapter(26, false);
                ((StreamListenerAdapter) helper.tail).listener = node;
                helper.tail = node;
                node.value = callbackOwner;

                return helper.toString();
            }
        }
        return super.toString();
    }
}
