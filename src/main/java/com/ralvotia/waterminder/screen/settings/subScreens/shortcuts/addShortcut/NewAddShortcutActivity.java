/*
 * Inflates a layout holding a ComposeView and fills it with the add-shortcut screen inside the
 * phone text theme. The ShortcutViewModel comes from this activity's ViewModelStore. Two callbacks
 * built once in onCreate are handed to AddShortcutInitView: one only closes the activity, the
 * other reports success first. The outer and inner composable lambdas each skip when their change
 * flags allow, so recomposition reuses earlier output.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.addShortcut;

import com.ralvotia.waterminder.R;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.AddShortcutInitViewKt;
import unnamed.ShortcutViewModel;
import unnamed.PhoneTheme;
import unnamed.PremiumActions;

/**
 * Hosts the Compose "add shortcut" screen outside the settings pane. It is launched for a result
 * by the shortcut list: RESULT_OK once a shortcut was made, so the list reloads.
 */
public final class NewAddShortcutActivity extends PremiumActions {
    public static final int $stable = 8;

    /** inflate compose view and show ui*/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // Must run before findViewById, which looks the ComposeView up in this inflated layout.
        setContentView(R.layout.activity_new_add_shortcut);

        WMApplication appData = WMApplication.instanceHolder.getInstatnce();
        ComposeView composeView = findViewById(R.id.addShortCutComposeView);
        ShortcutViewModel viewModel = new ViewModelProvider(this).get(ShortcutViewModel.class);
        // Finishing without setResult leaves the result at the default RESULT_CANCELED.
        Function0<Unit> onBack = () -> {
            finish();
            return Unit.INSTANCE;
        };
        Function0<Unit> onAddComplete = () -> {
            // Set before finish so the result is delivered to the activity that started this one
            // for a result.
            setResult(RESULT_OK);
            finish();
            return Unit.INSTANCE;
        };
        // The theme wraps the screen, as in the other Compose-hosting activities.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1203746101, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // Skips when the change flags show nothing new and the composer allows it;
            // skipToGroupEnd keeps the last output.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                Function2 content = ComposableLambdaKt.rememberComposableLambda(738156210, true, (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                    if (inner.shouldExecute((innerChanged & 3) != 2, innerChanged & 1)) {
                        AddShortcutInitViewKt.AddShortcutInitView(this, appData, viewModel, onBack, onAddComplete, inner, 0);
                    } else {
                        inner.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }, composer, 54);
                PhoneTheme.WaterMinderPhoneTextTheme(content, composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }));
    }
}
