package com.ralvotia.waterminder.screen.settings.subScreens.units;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.BaseActivity;
import unnamed.ClassKey;
import unnamed.ClassReference;
import unnamed.ConfigSupplier;
import unnamed.CupListState;
import unnamed.DateUtils3;
import unnamed.EdgeToEdgeHelper;
import unnamed.HmacParametersBuilder;
import unnamed.LayoutRes;
import unnamed.MultiHandler;
import unnamed.PhoneTheme;
import unnamed.ProfileSettingsRepository;
import unnamed.Unit;
import unnamed.UnitsInitViewKt;
import unnamed.UnitsLambda;
import unnamed.ViewIds2;
import unnamed.ViewModelStore;

/**
 * Units settings screen. Its UI is one ComposeView whose content is the phone text theme wrapped
 * around the units view.
 */
public final class NewUnitsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public WMApplication appData;
    public ComposeView unitsComposeView;
    public CupListState unitViewModel;

    /**
     * Static bridge to the private units body, so lambda objects outside this class can invoke it.
     */
    public static Unit createUnitsContent(NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        return unitsContent(newUnitsActivity, composer, i);
    }

    /**
     * Static bridge to the private theme wrapper body.
     */
    public static Unit createThemeContent(NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        return themeContent(newUnitsActivity, composer, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enableEdgeToEdgeWithDefaults$default(this, null, null, 3);
        // Must run before findViewById, which only searches the layout inflated here.
        setContentView(LayoutRes.activity_new_units);
        // Set before setContent so getAppData inside the composable body never reaches its
        // uninitialized-field throw.
        setAppData(WMApplication.Companion.getInstatnce());
        View view = findViewById(ViewIds2.unitsComposeView);
        setUnitsComposeView((ComposeView) view);
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
        ViewModelStore viewModelStore = getViewModelStore();
        HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(viewModelStore, getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        ClassKey classKey = ClassReference.createKotlinClass(CupListState.class);
        String canonicalName = ConfigSupplier.getCanonicalName(classKey);
        // Without a canonical name the store key below cannot be formed, so no view model is
        // created.
        if (canonicalName == null) {
            MultiHandler.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses ViewModelProvider's default-key form, so default-key lookups of
        // CupListState in this store share one instance, which outlives configuration changes. It
        // is assigned before setContent because unitsContent reads it.
        setUnitViewModel((CupListState) hmacParametersBuilder.get(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName));
        getUnitsComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(147254002, true, new UnitsLambda(this, 0)));
    }

    private static final Unit themeContent(final NewUnitsActivity newUnitsActivity, Composer composer, int i) {
        // The low two bits of i are Compose's change flags. A value of 2 means nothing changed, so
        // the composer may skip the body through skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key matches the key given to composableLambdaInstance in onCreate.
                ComposerKt.traceEventStart(147254002, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity.onCreate.<anonymous> (NewUnitsActivity.kt:32)");
            }
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(-906785493, true, new UnitsLambda(newUnitsActivity, 1), composer, 54), composer, 6);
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
            // The empty sentinel means nothing has been remembered yet, as on the first
            // composition of this group.
            if (changedInstance || callback == Composer.Companion.getEmpty()) {
                callback = new ActionRunner(newUnitsActivity, 9);
                composer.updateRememberedValue(callback);
            }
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
     * Throws instead of returning null when read before onCreate assigns the field.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        DateUtils3.throwUninitializedPropertyAccess("appData");
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * Throws if composition reads it before onCreate has fetched the view model.
     */
    public final CupListState getUnitViewModel() {
        CupListState cupListState = this.unitViewModel;
        if (cupListState != null) {
            return cupListState;
        }
        DateUtils3.throwUninitializedPropertyAccess("unitViewModel");
        throw null;
    }

    public final void setUnitViewModel(CupListState cupListState) {
        this.unitViewModel = cupListState;
    }

    public final ComposeView getUnitsComposeView() {
        ComposeView composeView = this.unitsComposeView;
        if (composeView != null) {
            return composeView;
        }
        DateUtils3.throwUninitializedPropertyAccess("unitsComposeView");
        throw null;
    }

    public final void setUnitsComposeView(ComposeView composeView) {
        this.unitsComposeView = composeView;
    }
}
