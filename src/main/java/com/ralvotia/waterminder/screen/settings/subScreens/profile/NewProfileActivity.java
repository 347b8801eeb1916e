/*
 * Shows the profile editor in a Compose view and keeps a launcher for starting another activity
 * and receiving its result. onCreate stores the application instance and the ComposeView, asks
 * ProfileSettingsRepository to load the profile, then sets root content. The outer lambda fetches
 * the ProfileStateHolder, stores it on the activity and applies the phone text theme. The inner
 * lambda passes the app data, the activity, the holder and two remembered callbacks to
 * ProfileInitView. getProfileViewModel throws until the first composition has stored the holder.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.profile;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PremiumActions;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.CallbackDispatcher;
import unnamed.PhoneTheme;
import unnamed.ProfileCallbackLambda;
import unnamed.ProfileInitViewKt;
import unnamed.ProfileSettingsRepository;
import unnamed.ProfileStateHolder;
import unnamed.ViewIds2;

public final class NewProfileActivity extends PremiumActions {
    public static final int $stable;
    public WMApplication appData;
    public ComposeView composeView;
    public ProfileStateHolder profileViewModel;
    /**
     * Registered while the activity is constructed, since registerForActivityResult must be called
     * before the activity is started. Results go to the CallbackDispatcher bound to this activity.
     */
    public ActivityResultLauncher<Intent> callBackCharacterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(this, 27));

    static {
        $stable = 0;
    }

    /**
     * Gives the lambda built in onCreate$lambda$0 a way to reach the private profile body with the
     * holder fetched there.
     */
    public static Unit invokeProfileContent(NewProfileActivity activity, ProfileStateHolder profileViewModel, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, profileViewModel, composer, changed);
    }

    public static Unit invokeThemedContent(NewProfileActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    private static final Unit onCreate$lambda$0(NewProfileActivity activity, Composer composer, int changed) {
        // shouldExecute lets Compose skip this body through skipToGroupEnd when the flags in
        // changed show that nothing needs recomposing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2129628024, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity.onCreate.<anonymous> (NewProfileActivity.kt:31)");
            }
            // Default-key lookup in the activity's store, as ViewModelProvider.get(Class) does.
            ProfileStateHolder profileViewModel = new ViewModelProvider(activity).get(ProfileStateHolder.class);
            // Stored so code outside the composition can reach the holder through
            // getProfileViewModel. Each pass stores the same instance, because the store returns
            // it under the default key.
            activity.setProfileViewModel(profileViewModel);
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(668851953, true,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer innerComposer, Integer innerChanged) {
                            return NewProfileActivity.invokeProfileContent(activity, profileViewModel, innerComposer, innerChanged);
                        }
                    }, composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NewProfileActivity activity, ProfileStateHolder profileViewModel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(668851953, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity.onCreate.<anonymous>.<anonymous> (NewProfileActivity.kt:34)");
            }
            WMApplication appData = activity.getAppData();
            // The two remember blocks read consecutive slots in this order. Reordering them, or
            // making one conditional, would give each callback the other's slot on the next
            // recomposition.
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // Each callback is rebuilt only when the activity instance differs or its slot is
            // empty, so ProfileInitView receives stable Function0 objects.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ProfileCallbackLambda(activity, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 function = (Function0) remembered;
            boolean changedInstance1 = composer.changedInstance(activity);
            Object remembered1 = composer.rememberedValue();
            if (changedInstance1 || remembered1 == Composer.Companion.getEmpty()) {
                remembered1 = new ProfileCallbackLambda(activity, 1);
                composer.updateRememberedValue(remembered1);
            }
            ProfileInitViewKt.ProfileInitView(appData, activity, profileViewModel, function, (Function0) remembered1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData == null) {
            // Throws UninitializedPropertyAccessException naming appData; the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        return appData;
    }

    public final ActivityResultLauncher<Intent> getCallBackCharacterActivity() {
        return callBackCharacterActivity;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("composeView");
            throw null;
        }
        return composeView;
    }

    public final ProfileStateHolder getProfileViewModel() {
        ProfileStateHolder profileViewModel = this.profileViewModel;
        // Throws until the outer composable lambda has run at least once and called
        // setProfileViewModel.
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            throw null;
        }
        return profileViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_profile);
        // Assigned before setContent, because the inner content calls getAppData when it composes.
        setAppData(WMApplication.Companion.getInstatnce());
        setComposeView((ComposeView) findViewById(ViewIds2.profilecomposeView));
        // Loading is requested before the content is set, so the call happens ahead of the first
        // composition.
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
        getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(2129628024, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                return NewProfileActivity.invokeThemedContent(NewProfileActivity.this, composer, changed);
            }
        }));
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setCallBackCharacterActivity(ActivityResultLauncher<Intent> callBackCharacterActivity) {
        this.callBackCharacterActivity = callBackCharacterActivity;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * Called from the outer composable lambda on every pass that executes its body.
     */
    public final void setProfileViewModel(ProfileStateHolder profileViewModel) {
        this.profileViewModel = profileViewModel;
    }
}
