/*
 * Shows the units settings screen. onCreate inflates a layout, stores the application singleton
 * and the ComposeView found in it, asks the profile repository to load, gets a CupListState view
 * model, and then gives the ComposeView its Compose content. themeContent wraps a nested
 * composable lambda in PhoneTheme.WaterMinderPhoneTextTheme. unitsContent passes the activity, the
 * view model, the application object and a remembered ActionRunner callback to UnitsInitView. All
 * three fields are set in onCreate and read through getters that throw while they are still null,
 * so this content must not compose before onCreate has run.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.units;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PremiumActions;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.CupListState;
import unnamed.PhoneTheme;
import unnamed.ProfileSettingsRepository;
import unnamed.UnitsInitViewKt;
import unnamed.UnitsLambda;
import unnamed.ViewIds2;

public final class NewUnitsActivity extends PremiumActions {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The field is public but is set only in onCreate, and getAppData throws while it is still
     * null.
     */
    public WMApplication appData;
    public ComposeView unitsComposeView;
    public CupListState unitViewModel;

    /**
     * Public static bridges to the private content methods that keep the same argument order.
     * createThemeContent below does the same for themeContent.
     */
    public static Unit createUnitsContent(NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        return unitsContent(newUnitsActivity, composer, i);
    }

    public static Unit createThemeContent(NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        return themeContent(newUnitsActivity, composer, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout must hold the view with id ViewIds2.unitsComposeView. Otherwise findViewById
        // returns null, and the getUnitsComposeView call before setContent throws.
        setContentView(R.layout.activity_new_units);
        setAppData(WMApplication.Companion.getInstatnce());
        setUnitsComposeView((ComposeView) findViewById(ViewIds2.unitsComposeView));
        // The profile load is started before the view model is fetched and before any content is
        // set.
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
        // Default-key lookup in the activity's store, as ViewModelProvider.get(Class) does.
        setUnitViewModel(new ViewModelProvider(this).get(CupListState.class));
        // unitsContent reads appData and unitViewModel through their throwing getters, so both
        // setters above must run before this call. The group key 147254002 is the same key that
        // themeContent passes to traceEventStart.
        getUnitsComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(147254002, true, new UnitsLambda(this, 0)));
    }

    private static final Unit themeContent(final NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        // When the low two bits of i equal 2 (for example i = 2 or 6), no argument is reported as
        // changed, and shouldExecute may return false. The previous output is then kept through
        // skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // traceEventStart and traceEventEnd sit under the same isTraceInProgress check, both
            // inside the executing branch, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(147254002, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity.onCreate.<anonymous> (NewUnitsActivity.kt:32)");
            }
            // The inner lambda is remembered in this group under key -906785493, which is the key
            // unitsContent traces with. Because it is remembered, recomposition does not rebuild
            // it each time.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-906785493, true, new UnitsLambda(newUnitsActivity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit unitsContent(final NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-906785493, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity.onCreate.<anonymous>.<anonymous> (NewUnitsActivity.kt:33)");
            }
            WMApplication appData = newUnitsActivity.getAppData();
            CupListState unitViewModel = newUnitsActivity.getUnitViewModel();
            // Recreate the remembered callback only when the activity instance changes
            boolean changedInstance = composer.changedInstance(newUnitsActivity);
            Object callback = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that holds nothing yet, so the first
            // composition always creates and stores the ActionRunner.
            if (changedInstance || callback == Composer.Companion.getEmpty()) {
                callback = new ActionRunner(newUnitsActivity, 9);
                composer.updateRememberedValue(callback);
            }
            // Because the view model comes from the field set once in onCreate, every
            // recomposition passes the same instance.
            UnitsInitViewKt.UnitsInitView(newUnitsActivity, unitViewModel, appData, (Function0) callback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Before setAppData has run, this throws UninitializedPropertyAccessException naming appData.
     * The throw null after it is never reached, because that Kotlin helper always throws.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * This uses the same null check as getAppData, for the view model stored in onCreate.
     */
    public final CupListState getUnitViewModel() {
        CupListState cupListState = this.unitViewModel;
        if (cupListState != null) {
            return cupListState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitViewModel");
        throw null;
    }

    public final void setUnitViewModel(CupListState cupListState) {
        this.unitViewModel = cupListState;
    }

    /**
     * This uses the same null check, for the ComposeView looked up in onCreate.
     */
    public final ComposeView getUnitsComposeView() {
        ComposeView composeView = this.unitsComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitsComposeView");
        throw null;
    }

    public final void setUnitsComposeView(ComposeView composeView) {
        this.unitsComposeView = composeView;
    }
}
