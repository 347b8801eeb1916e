/*
 * Runnable that bundles many deferred actions into one class: kind picks the branch in run, and
 * receiver and argument hold the two captured objects, which each branch casts to the types it
 * expects. Branches cover work updates by id, analytics and crash-reporting calls, lifecycle
 * observers, pending value lists, result fan-out, credential-controller callbacks, thread setup,
 * date-format error text, listener removal, camera surface setup and surface termination. Nothing
 * is checked at construction, so a kind paired with the wrong objects fails with
 * ClassCastException only when run executes.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Surface;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.google.android.material.datepicker.g;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch of run; 0 to 28 have their own cases and every other value runs the final
     * surface-termination branch.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning and type depend entirely on kind.
     */
    public final Object receiver;
    public final Object argument;

    public TaskRunnable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskOwner workSpec = (TaskOwner) this.receiver;
                UUID id = (UUID) this.argument;
                // A null id throws NullPointerException here; the work spec is updated with the
                // id's string form.
                String uuid = id.toString();
                uuid.getClass();
                TaskExecutor2.applyWithId(workSpec, uuid);
                return;
            case 1:
                String event = (String) this.receiver;
                Bundle params = (Bundle) this.argument;
                // While CrashShield's failed set contains AppUtil, the event is dropped without
                // logging anything.
                if (CrashShield.failedClasses.contains(AppUtil.class)) {
                    return;
                }
                // Any throwable from the null checks, the context lookup or the logging is caught
                // and reported to CrashShield instead of escaping run.
                try {
                    event.getClass();
                    Context applicationContext = AppContextProvider.getApplicationContext();
                    applicationContext.getClass();
                    // A new AppEventLogger is built for each event; logEvent takes the bundle
                    // first and the event name second.
                    new AppEventLogger(applicationContext, null).logEvent(params, event);
                    return;
                } catch (Throwable th) {
                    CrashShield.report(AppUtil.class, th);
                    return;
                }
            case 2:
                Bundle2 bundle2 = (Bundle2) this.receiver;
                ObserverHolder observerHolder = (ObserverHolder) this.argument;
                // Wraps the holder and this bundle in a kind-0 LifecycleObserverTask and hands it
                // to the bundle's lifecycle.
                bundle2.getLifecycle().a(new LifecycleObserverTask(0, observerHolder, bundle2));
                return;
            // Kind 3 hands the supplier itself to the sink, without calling get.
            case 3:
                ((ValueSink) this.receiver).set((ValueSupplier) this.argument);
                return;
            case 4:
                PendingValues pendingValues = (PendingValues) this.receiver;
                ValueSupplier valueSupplier = (ValueSupplier) this.argument;
                // The null check and the add run under the pendingValues lock, so another thread
                // using that lock cannot swap values in between. While values is null the supplier
                // waits unevaluated in pending; once values exists, get() runs right away under
                // the lock and only its result is stored.
                synchronized (pendingValues) {
                    if (pendingValues.values == null) {
                        pendingValues.pending.add(valueSupplier);
                    } else {
                        pendingValues.values.add(valueSupplier.get());
                    }
                }
                return;
            case 5:
                List resultReceivers = (List) this.receiver;
                DataTransfer resultData = (DataTransfer) this.argument;
                // Every receiver gets the same payload in list order; an empty list sends nothing,
                // and an exception from one receiver stops the rest.
                for (ResultSender resultReceiver : (List<ResultSender>) resultReceivers) {
                    resultReceiver.sendResult(resultData.payload);
                }
                return;
            case 6:
                PreferenceWriter2 params2 = (PreferenceWriter2) this.receiver;
                String analyticsEventName = (String) this.argument;
                // Stores Boolean.FALSE with the event name as the key.
                params2.write(analyticsEventName, Boolean.FALSE);
                return;
            case 7:
                SessionLogger sessionLogger = (SessionLogger) this.receiver;
                String firebaseId = (String) this.argument;
                sessionLogger.crashlytics.setUserId(firebaseId);
                return;
            case 8:
                SessionLogger sessionLogger2 = (SessionLogger) this.receiver;
                Map eventParams = (Map) this.argument;
                // All entries go over in one setCustomKeys call.
                sessionLogger2.crashlytics.setCustomKeys(eventParams);
                return;
            case 9:
                // Kinds 9 to 22 forward receiver and argument to a static helper on the named
                // credential controller class; the argument type differs by kind, and kinds 11 and
                // 16 take a CredentialCallback as receiver, kind 16 passing its argument uncast.
                CreateDigitalCredentialController.$r8$lambda$274CEehyqW22xyQS_KeKm1ZXMUE((CreateDigitalCredentialController) this.receiver, (CreateCredentialResponseInfo) this.argument);
                return;
            case 10:
                CreatePasswordCredentialController.$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU((CreatePasswordCredentialController) this.receiver, (CreateCredentialResponseInfo) this.argument);
                return;
            case 11:
                CreatePublicKeyCredentialController.$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU((CredentialCallback) this.receiver, (CreateCredentialExceptionInfo) this.argument);
                return;
            case 12:
                CreatePublicKeyCredentialController.$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY((CreatePublicKeyCredentialController) this.receiver, (CreateCredentialResponseInfo) this.argument);
                return;
            case 13:
                CredentialProviderBeginSignInController.$r8$lambda$_RaDe6ZUbrDHSJWX8gfn1FerUD0((CredentialProviderBeginSignInController) this.receiver, (UnknownCredentialException) this.argument);
                return;
            case 14:
                CredentialProviderBeginSignInController.$r8$lambda$7zoW7PVK_eq8WIYlTX7GtGZEz6c((CredentialProviderBeginSignInController) this.receiver, (GetCredentialResponseWrapper) this.argument);
                return;
            case 15:
                CredentialProviderBeginSignInController.$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ((CredentialProviderBeginSignInController) this.receiver, (BorderSpec) this.argument);
                return;
            case 16:
                CredentialProviderController.$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8((CredentialCallback) this.receiver, this.argument);
                return;
            case 17:
                CredentialProviderCreatePasswordController.$r8$lambda$Ouy92hLAUwNAoROWelNBYm7ZzyE((CredentialProviderCreatePasswordController) this.receiver, (CreateCredentialResponseInfo) this.argument);
                return;
            case 18:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$JQpD973YytEMzThng4Yv_N47YvY((CredentialProviderCreatePublicKeyCredentialController) this.receiver, (CreateCredentialResponseInfo) this.argument);
                return;
            case 19:
                CredentialProviderGetSignInIntentController.$r8$lambda$jigFRmIFm0Qy9WlfkuNIm3MbEEk((CredentialProviderGetSignInIntentController) this.receiver, (UnknownCredentialException) this.argument);
                return;
            case 20:
                CredentialProviderGetSignInIntentController.$r8$lambda$fNn2sods0o4EhIetJSRAYQ11CJQ((CredentialProviderGetSignInIntentController) this.receiver, (BorderSpec) this.argument);
                return;
            case 21:
                CredentialProviderGetSignInIntentController.$r8$lambda$qynShnDH1EKYkeaXnveY_I0znos((CredentialProviderGetSignInIntentController) this.receiver, (GetCredentialResponseWrapper) this.argument);
                return;
            case 22:
                CredentialProviderGetSignInIntentController.$r8$lambda$Cmnu7D1xBd3C_XXquA4NODPoz0k((CredentialProviderGetSignInIntentController) this.receiver, (SignInOption) this.argument);
                return;
            case 23:
                NamedThreadFactory2 namedThreadFactory2 = (NamedThreadFactory2) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread before the wrapped runnable runs, so the runnable sees them; both remain
                // set after it returns.
                android.os.Process.setThreadPriority(namedThreadFactory2.priority);
                StrictMode.ThreadPolicy threadPolicy = namedThreadFactory2.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 24:
                final g gVar = (g) this.receiver;
                String str = (String) this.argument;
                // The text field and date format come from fields of the receiver; argument is the
                // text placed into the format line.
                TextInputLayout textInputLayout = gVar.a;
                DateFormat dateFormat = gVar.c;
                Context context = textInputLayout.getContext();
                String string = context.getString(MaterialStrings.mtrl_picker_invalid_format);
                String string2 = context.getString(MaterialStrings.mtrl_picker_invalid_format_use);
                // Character 160 is the no-break space U+00A0; each ordinary space in the format
                // text and in the example date is replaced by it, so a space cannot become a line
                // break inside them.
                final char c = 160;
                final char c2 = ' ';
                String format = String.format(string2, str.replace(c2, c));
                String string3 = context.getString(MaterialStrings.mtrl_picker_invalid_format_example);
                long timeInMillis = CalendarUtils.getTodayCalendar().getTimeInMillis();
                // The example is today's date, formatted with the receiver's DateFormat.
                final String replace = dateFormat.format(new Date(timeInMillis)).replace(c2, c);
                // The error is three lines joined by newlines: the invalid-format message, the
                // format line and the example line.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, replace));
                gVar.a();
                return;
            case 25:
                HashSetHolder hashSetHolder = (HashSetHolder) this.receiver;
                ListenerToken listenerToken = (ListenerToken) this.argument;
                // Locks the items collection itself, so removal cannot interleave with other code
                // that synchronizes on the same object.
                synchronized (hashSetHolder.items) {
                    hashSetHolder.items.remove(listenerToken);
                }
                return;
            case 26:
                CameraSurfaceController2 controller = (CameraSurfaceController2) this.receiver;
                CameraSurfaceRequest request = (CameraSurfaceRequest) this.argument;
                CallbackExecutor callbackExecutor = controller.callback;
                // A kind-1 ControllerAction over the controller and request is passed with the
                // callback executor to createSurface.
                ControllerAction runnable2 = new ControllerAction(1, controller, request);
                // The request must be a SurfaceOutputNode at run time, or the cast throws
                // ClassCastException.
                SurfaceOutputNode node = (SurfaceOutputNode) request;
                Surface createSurface = node.createSurface(callbackExecutor, runnable2);
                // The created surface becomes the renderer's output and is stored in surfaceMap
                // under its node.
                controller.glRenderer.setOutputSurface(createSurface);
                controller.surfaceMap.put(node, createSurface);
                return;
            case 27:
                CameraSurfaceController2 controller2 = (CameraSurfaceController2) this.receiver;
                SurfaceRequestInfo surfaceRequest = (SurfaceRequestInfo) this.argument;
                // The counter rises once per surface request handled by this branch, before any of
                // the later steps run.
                controller2.frameCount++;
                int textureName = controller2.glRenderer.getTextureName();
                // A new SurfaceTexture on the renderer's texture name, with buffers sized to the
                // requested resolution, e.g. 1920 by 1080, backs the Surface handed to the
                // requester.
                final SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureName);
                int width = surfaceRequest.getResolution().getWidth();
                int height = surfaceRequest.getResolution().getHeight();
                surfaceTexture2.setDefaultBufferSize(width, height);
                final Surface surface = new Surface(surfaceTexture2);
                // A kind-10 OptionListener over the controller and request is registered on the
                // callback executor before the surface is provided with its SurfaceReadyCallback.
                surfaceRequest.registerCallback(controller2.callback, new OptionListener(10, controller2, surfaceRequest));
                surfaceRequest.provideSurface(surface, controller2.callback, new SurfaceReadyCallback(controller2, surfaceRequest, surfaceTexture2, surface));
                // Frame-available events go to the controller itself, delivered through its
                // handler.
                surfaceTexture2.setOnFrameAvailableListener(controller2, controller2.handler);
                return;
            case 28:
                // The holder's session must be a CaptureSession; its event handler receives the
                // frame.
                AchievementsHolder achievementsHolder = (AchievementsHolder) this.receiver;
                FrameEvent frame = (FrameEvent) this.argument;
                ((CaptureSession) achievementsHolder.session).eventHandler.onFrame(frame);
                return;
            default:
                DeferrableSurfaceTask deferrableSurface = (DeferrableSurfaceTask) this.receiver;
                String stackTraceString = (String) this.argument;
                try {
                    // Blocks the running thread until the termination future completes; on success
                    // the active count drops by one and the new active and total counts are
                    // reported.
                    deferrableSurface.terminationFuture.get();
                    deferrableSurface.reportState(DeferrableSurfaceTask.activeCount.decrementAndGet(), DeferrableSurfaceTask.totalCount.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    // If the future fails, the warning carries the stack trace string passed as
                    // argument; then an IllegalArgumentException wrapping the cause is thrown
                    // while holding the surface's lock, so closed and useCount are read under it.
                    Logger3.warn("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTraceString);
                    synchronized (deferrableSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.closed, Integer.valueOf(deferrableSurface.useCount)), e);
                    }
                }
        }
    }
}
