/*
 * Hosts a character picker in a Compose view inside the activity_character_selection layout.
 * onCreate stores the application instance and the ComposeView, then sets root content. That
 * content fetches the CharacterViewModel, applies the phone text theme and passes the app data,
 * the activity, the view model and a close callback to CharacterActivityInitView. Both the close
 * callback and butDoneAction finish the activity. appData and characterComposeView must be set in
 * onCreate before anything reads them, because their getters throw while they are unset.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.profile;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.CharacterActivityView;
import unnamed.CharacterViewModel;
import unnamed.PhoneTheme;
import unnamed.PremiumActions;
import unnamed.ViewIds2;

public final class CharacterSelectionActivity extends PremiumActions {
    public static final int $stable;
    /**
     * Assigned in onCreate from WMApplication.Companion.getInstatnce; getAppData throws until
     * then.
     */
    public WMApplication appData;
    public ComposeView characterComposeView;

    static {
        $stable = 0;
    }

    /**
     * Gives the root lambda set in onCreate a way to reach the private themed body.
     */
    public static Unit invokeThemedContent(CharacterSelectionActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    public static Unit invokeCharacterContent(CharacterSelectionActivity activity, CharacterViewModel characterViewModel, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, characterViewModel, composer, changed);
    }

    private static final Unit onCreate$lambda$0(CharacterSelectionActivity activity, Composer composer, int changed) {
        // shouldExecute lets Compose skip this body through skipToGroupEnd when the flags in
        // changed show that nothing needs recomposing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(782636856, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity.onCreate.<anonymous> (CharacterSelectionActivity.kt:31)");
            }
            // Default-key lookup in the activity's store, as ViewModelProvider.get(Class) does, so
            // each recomposition finds the same CharacterViewModel.
            CharacterViewModel characterViewModel = new ViewModelProvider(activity).get(CharacterViewModel.class);
            // The themed child captures the view model fetched in this pass and is remembered
            // under its own key across recompositions.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1859672241, true,
                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer innerComposer, Integer innerChanged) {
                            return CharacterSelectionActivity.invokeCharacterContent(activity, characterViewModel, innerComposer, innerChanged);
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

    private static final Unit onCreate$lambda$0$0(CharacterSelectionActivity activity, CharacterViewModel characterViewModel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1859672241, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity.onCreate.<anonymous>.<anonymous> (CharacterSelectionActivity.kt:33)");
            }
            WMApplication appData = activity.getAppData();
            // The finish callback is rebuilt only when the activity instance differs or the slot
            // is empty, so CharacterActivityInitView keeps getting the same Function0.
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                // Closing the picker finishes the screen.
                remembered = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(remembered);
            }
            CharacterActivityView.CharacterActivityInitView(appData, activity, characterViewModel, (Function0) remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives haptic feedback on the passed view, then closes the screen the same way the remembered
     * close callback does.
     */
    public final void butDoneAction(View view) {
        hapticPerform(view);
        finish();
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

    public final ComposeView getCharacterComposeView() {
        ComposeView composeView = this.characterComposeView;
        if (composeView == null) {
            // Throws UninitializedPropertyAccessException if onCreate has not yet stored the view.
            Intrinsics.throwUninitializedPropertyAccessException("characterComposeView");
            throw null;
        }
        return composeView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_character_selection);
        // Assigned before setContent, because the inner content calls getAppData as soon as it
        // composes.
        setAppData(WMApplication.Companion.getInstatnce());
        // If the id is missing, findViewById yields null and getCharacterComposeView throws on the
        // next line. If it names another view type, the cast throws ClassCastException.
        setCharacterComposeView((ComposeView) findViewById(ViewIds2.characterComposeView));
        getCharacterComposeView()
                .setContent((Function2) ComposableLambdaKt.composableLambdaInstance(782636856, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer changed) {
                        return CharacterSelectionActivity.invokeThemedContent(CharacterSelectionActivity.this, composer, changed);
                    }
                }));
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setCharacterComposeView(ComposeView composeView) {
        this.characterComposeView = composeView;
    }
}
