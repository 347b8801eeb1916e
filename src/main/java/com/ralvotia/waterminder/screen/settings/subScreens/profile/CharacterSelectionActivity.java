package com.ralvotia.waterminder.screen.settings.subScreens.profile;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityLambda;
import unnamed.BaseActivity;
import unnamed.CharacterActivityView;
import unnamed.CharacterViewModel;
import unnamed.ClassNames;
import unnamed.ContentLambda;
import unnamed.EdgeToEdgeHelper;
import unnamed.Errors;
import unnamed.KotlinClassRef;
import unnamed.KotlinClasses;
import unnamed.LambdaDispatcher3;
import unnamed.LayoutIds;
import unnamed.ModelCreationExtras;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.PhoneTheme;
import unnamed.PropertyChecks;
import unnamed.UnitResult;
import unnamed.ViewIds2;
import unnamed.ViewModelProviderFactory;

/**
 * Shows character selection in a ComposeView. The view model is looked up inside composition
 * rather than in onCreate.
 */
public final class CharacterSelectionActivity extends BaseActivity {
    public static final int $stable;
    public WMApplication appData;
    public ComposeView characterComposeView;

    static {
        $stable = 0;
    }

    public static UnitResult invokeThemedContent(CharacterSelectionActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    public static UnitResult invokeCharacterContent(CharacterSelectionActivity activity, CharacterViewModel characterViewModel, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, characterViewModel, composer, changed);
    }

    /**
     * Outer content: resolves CharacterViewModel from the activity's store and wraps the selection
     * view in the phone text theme.
     */
    private static final UnitResult onCreate$lambda$0(CharacterSelectionActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(782636856, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity.onCreate.<anonymous> (CharacterSelectionActivity.kt:31)");
            }
            ModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProviderFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            ModelCreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            ModelProvider provider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KotlinClassRef modelClass = KotlinClasses.get(CharacterViewModel.class);
            String className = ClassNames.qualifiedName(modelClass);
            // A null name means a local or anonymous class, which cannot be keyed in the store.
            // Nothing is composed in that case.
            if (className == null) {
                Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is built the same way on every recomposition, so each lookup targets one
            // store entry for this class.
            CharacterViewModel characterViewModel = (CharacterViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(1859672241, true,
                    new LambdaDispatcher3(10, activity, characterViewModel), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult onCreate$lambda$0$0(CharacterSelectionActivity activity, CharacterViewModel characterViewModel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1859672241, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity.onCreate.<anonymous>.<anonymous> (CharacterSelectionActivity.kt:33)");
            }
            WMApplication appData = activity.getAppData();
            // The callback is recreated only when the activity instance changes or no value is
            // remembered yet. This keeps the Function0 stable across recompositions.
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new ActivityLambda(activity, 16);
                composer.updateRememberedValue(remembered);
            }
            CharacterActivityView.CharacterActivityInitView(appData, activity, characterViewModel, (Function0) remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Done button handler: haptic feedback first, then the activity finishes.
     */
    public final void butDoneAction(View view) {
        hapticPerform(view);
        finish();
    }

    /**
     * Throws until onCreate has called setAppData.
     */
    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData == null) {
            PropertyChecks.throwUninitialized("appData");
            throw null;
        }
        return appData;
    }

    public final ComposeView getCharacterComposeView() {
        ComposeView composeView = this.characterComposeView;
        if (composeView == null) {
            PropertyChecks.throwUninitialized("characterComposeView");
            throw null;
        }
        return composeView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeHelper.enable(this, null, null, 3);
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_character_selection);
        // Must be set before setContent, since the composed content reads it through getAppData,
        // which throws while unset.
        setAppData(WMApplication.Companion.getInstatnce());
        View view = findViewById(ViewIds2.characterComposeView);
        setCharacterComposeView((ComposeView) view);
        getCharacterComposeView()
                .setContent(ComposableLambdaKt.composableLambdaInstance(782636856, true, new ContentLambda(this, 7)));
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setCharacterComposeView(ComposeView composeView) {
        this.characterComposeView = composeView;
    }
}
