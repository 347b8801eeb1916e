/*
 * Adapts one-argument callbacks for many unrelated owners behind a single Function1 class. The
 * constructor keeps an owner and a case number in final fields, and each invoke switches on that
 * number to decide what to do with the owner and the argument. About half the cases forward the
 * pair to a static helper and return its result; the rest do their work inline and return the
 * shared Unit, except 21, which returns a string, and 23, which returns the serializer's default.
 * Nothing changes between calls, so one instance can be invoked repeatedly, and the same case
 * number always does the same work.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appfunctions.AppFunctionUriGrant;
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.datastore.core.CorruptionException;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.Expression;
import com.superwall.sdk.billing.GoogleBillingWrapper;
import com.superwall.sdk.debug.DebugView;
import com.superwall.sdk.web.DeepLinkReferrer;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One function object serves many call sites. caseId picks the branch, and target is cast to the
 * type that branch expects, so a mismatched target or argument throws ClassCastException.
 */
public final class TargetFunction1 implements Function1 {
    /**
     * Fixed at construction; together with target it decides both the branch and the types invoke
     * will cast to.
     */
    public final int caseId;
    public final Object target;

    /**
     * Nothing is checked here; a wrong pairing shows up only at the first invoke.
     */
    public TargetFunction1(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every inline case that has no value of its own.
        Unit unit = Unit.INSTANCE;
        // Read once into a local so that every branch casts the same reference.
        Object target = this.target;
        // A caseId from 0 to 28 selects its own branch; a case that returns a helper's result
        // passes on whatever type that helper gives, so callers get Object back.
        switch (this.caseId) {
            // Cases 0, 11, 13 to 18, 20, 24 and 25 pass the owner and the argument to a library
            // helper and return whatever it returns.
            case 0:
                return ContextMenuGesturesKt.a((ContextMenuState) target, (Offset) obj);
            // Cases 1 to 7 each belong to one credential controller class and forward it with its
            // error: 1, 2, 3, 5 and 6 take a CreateCredentialExceptionInfo, and 4 and 7 a
            // CredentialException.
            case 1:
                return CreateDigitalCredentialController.$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM((CreateDigitalCredentialController) target,
                        (CreateCredentialExceptionInfo) obj);
            case 2:
                return CreatePasswordCredentialController.$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k((CreatePasswordCredentialController) target,
                        (CreateCredentialExceptionInfo) obj);
            case 3:
                return CreatePublicKeyCredentialController.$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw((CreatePublicKeyCredentialController) target,
                        (CreateCredentialExceptionInfo) obj);
            case 4:
                return CredentialProviderBeginSignInController.$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o((CredentialProviderBeginSignInController) target,
                        (CredentialException) obj);
            case 5:
                return CredentialProviderCreatePasswordController.$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU((CredentialProviderCreatePasswordController) target,
                        (CreateCredentialExceptionInfo) obj);
            case 6:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE((CredentialProviderCreatePublicKeyCredentialController) target,
                        (CreateCredentialExceptionInfo) obj);
            case 7:
                return CredentialProviderGetSignInIntentController.$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM((CredentialProviderGetSignInIntentController) target,
                        (CredentialException) obj);
            case 8:
                {
                    TopBarHeightHolder holder = (TopBarHeightHolder) target;
                    // A null argument fails when unboxed, with NullPointerException.
                    int height = (Integer) obj;
                    // The state is written only when the height changed, so an unchanged height
                    // causes no state write.
                    if (height != holder.getTopBarHeight()) {
                        holder.heightState.setIntValue(height);
                    }
                    return unit;
                }
            case 9:
                {
                    // Follows the same write-only-on-change rule as case 8, but the height is read
                    // from the layout's packed size.
                    TopBarLayoutHolder holder = (TopBarLayoutHolder) target;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    // lower 32 bits of the packed size hold the height
                    int height = (int) (coordinates.getSize_YbymL2g() & 0xffffffffL);
                    // If the holder already reports 168, nothing is written; a change to 170 sets
                    // heightState to 170.
                    if (height != holder.getTopBarHeight()) {
                        holder.heightState.setIntValue(height);
                    }
                    return unit;
                }
            case 10:
                {
                    // Typed as Context because only getString is needed from the activity.
                    Context context = (DataSyncPromptActivity) target;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    // The string is resolved from the activity context on every call rather than
                    // being cached in this object.
                    String description = context.getString(R.string.str_data_sync_prompt_close_accessibility);
                    SemanticsPropertiesKt.setContentDescription(receiver, description);
                    return unit;
                }
            case 11:
                return DatePickerKt.v((DatePickerSemanticsSource) target, (SemanticsPropertyReceiver) obj);
            case 12:
                {
                    ViewStateHolder holder = (ViewStateHolder) target;
                    int value = (Integer) obj;
                    // Each attempt copies the state read in that same attempt, so a concurrent
                    // change is kept rather than overwritten.
                    MutableStateFlow flow = holder.stateFlow;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!flow.compareAndSet(current = flow.getValue(), ViewState.copyWith((ViewState) current, null, 0, value, 7))) {}
                    return unit;
                }
            case 13:
                return DebugView.h((DebugView) target, (String) obj);
            case 14:
                return DeepLinkReferrer.c((DeepLinkReferrer) target, (Integer) obj);
            case 15:
                return DefaultSingleRowTopAppBarOverride.b((SingleRowTopAppBarOverrideScope) target, (Float) obj);
            case 16:
                return DefaultTwoRowsTopAppBarOverride.a((TwoRowsTopAppBarOverrideScope) target, (Float) obj);
            case 17:
                return DragGestureNode.a((DragGestureNode) target, (PointerType) obj);
            case 18:
                return DrawerKt.s((BottomDrawerState) target, (Density) obj);
            case 19:
                {
                    UriGrantCollection collection = (UriGrantCollection) target;
                    // The argument must be an AppFunctionUriGrant; the collection is this
                    // callback's owner and gets one add call per invocation.
                    AppFunctionUriGrant grant = (AppFunctionUriGrant) obj;
                    collection.add(grant.a());
                    return unit;
                }
            case 20:
                return Expression.Constant.a((Expression.Constant) target, (MutableDocument) obj);
            case 21:
                {
                    // The target is read as a Bundle, and the BaseBundle type is enough for
                    // getString.
                    BaseBundle bundle = (Bundle) target;
                    // A missing key or a value that is not a string makes getString return null,
                    // so the text reads key=null.
                    String key = (String) obj;
                    // Formats one bundle entry as key=value. For example, key "a" holding "b"
                    // gives "a=b".
                    return key + "=" + bundle.getString(key);
                }
            case 22:
                {
                    // complete succeeds only once: a later failure on a result that is already
                    // completed changes nothing.
                    CompletableDeferred result = (CompletableDeferred) target;
                    Exception exception = (Exception) obj;
                    // The exception is not inspected. Any failure completes the result with false
                    // instead of propagating.
                    result.complete(Boolean.FALSE);
                    return unit;
                }
            case 23:
                {
                    SessionDataSerializer serializer = (SessionDataSerializer) target;
                    // The warning carries the exception with its stack trace, so the cause is kept
                    // in the log.
                    CorruptionException exception = (CorruptionException) obj;
                    // Corrupted session data is logged as a warning, and the serializer's default
                    // value is returned in its place.
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                    return serializer.getDefaultValue();
                }
            case 24:
                return FlowLayoutKt.e((MutableVector) target, (Placeable.PlacementScope) obj);
            case 25:
                return GoogleBillingWrapper.f((Context) target, (PurchasesUpdatedListener) obj);
            // Writes every value it receives straight into the long state, with no check against
            // the current value such as cases 8 and 9 make.
            case 26:
                ((MutableLongState) target).setLongValue((Long) obj);
                return unit;
            case 27:
                {
                    ConsumerState provider = (ConsumerState) target;
                    // The cast lets a null token through unchanged.
                    String token = (String) obj;
                    TokenStore store = TokenStore.INSTANCE;
                    // The token is stored under whatever key the provider supplies, so two
                    // providers with the same key overwrite each other.
                    AppPreferences.putStringWithDate(provider.getTokenKey(), token);
                    return unit;
                }
            case 28:
                {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) target;
                    // The launcher gets the whole set as its input and no launch options.
                    Set permissions = (Set) obj;
                    try {
                        // Any exception from launching the request is swallowed, so a failed
                        // launch returns normally with no change here.
                        launcher.launch(permissions, null);
                    } catch (Exception ignored) {}
                    return unit;
                }
            // Every caseId not listed above, including negative ones, lands in this branch.
            default:
                {
                    // With no matching case the target must be a HealthConnectBottomSheetDialog
                    // and the argument a Set; for example, caseId 29 lands here.
                    HealthConnectBottomSheetDialog dialog = (HealthConnectBottomSheetDialog) target;
                    Set granted = (Set) obj;
                    boolean empty = granted.isEmpty();
                    AppPreferences preferences = AppPreferences.instance;
                    // Any non-empty set counts as granted, even a partial grant. Only an empty set
                    // records the denied status.
                    if (!empty) {
                        // Saved as the PermissionStatus raw value, not as the enum.
                        preferences.setHealthPermissionStatus(PermissionStatus.GRANTED.getRawValue());
                        PremiumActions baseActivity = dialog.getBaseActivity();
                        // Analytics and the sync run only when the dialog has an activity. The
                        // status is saved and the dialog is dismissed either way.
                        if (baseActivity != null) {
                            FirebaseAnalytics analytics = baseActivity.firebaseAnalytics;
                            // The event has one boolean extra, isOn, always true here; a denied
                            // result logs nothing.
                            Bundle logBundle = new Bundle();
                            logBundle.putBoolean("isOn", true);
                            analytics.logEvent("enabled_healthconnect", logBundle);
                            // The activity is fetched again and checked for null again before the
                            // sync call.
                            PremiumActions baseActivity2 = dialog.getBaseActivity();
                            if (baseActivity2 != null) {
                                // The sync is started after the GRANTED status has been set and
                                // the event logged.
                                baseActivity2.syncHealthConnect();
                            }
                        }
                    } else {
                        // The denial is recorded the same way, as a raw value, and nothing else
                        // happens before the dismissal.
                        preferences.setHealthPermissionStatus(PermissionStatus.DENIED.getRawValue());
                    }
                    dialog.dismiss();
                    return unit;
                }
        }
    }
}
