/*
 * Shows the other-drinks list in a ComposeView that fills the activity. onCreate turns on
 * edge-to-edge drawing, installs the view, takes a WaterSettingsViewModel from the activity's
 * ViewModelStore and only then sets the composable content. The content is built in two layers,
 * each an OtherDrinkListContentLambda carrying this activity: renderScreen wraps the inner layer
 * in the phone text theme, and renderScreenContent draws the list with the shared view model and a
 * back action that finishes the activity. The view model has to be assigned before content is set,
 * since the inner layer reads the field.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.OtherDrinkListContentLambda;
import unnamed.OtherDrinkListInitViewKt;
import unnamed.PhoneTheme;
import unnamed.PremiumActions;
import unnamed.WaterSettingsViewModel;

/**
 * The other-drinks screen: caffeine tracking, nutrient tracking and the drinks, active ones
 * first; a drink opens its editor and ADD a new one. Its view model lives in this activity.
 */
public final class NewOtherDrinkListActivity extends PremiumActions {
    /**
     * Assigned in onCreate and read by renderScreenContent, so it stays null until onCreate has
     * run.
     */
    public WaterSettingsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ComposeView composeView = new ComposeView(this, null, 0);
        setContentView(composeView);
        viewModel = new ViewModelProvider(this).get(WaterSettingsViewModel.class);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1201637548, true, new OtherDrinkListContentLambda(this, 0)));
    }

    /** Outer content: the screen in the phone text theme. */
    public static Unit renderScreen(NewOtherDrinkListActivity activity, Composer composer, int changed) {
        // Runs the body unless the change flags show nothing new and the composer may skip;
        // skipToGroupEnd then keeps the output of the last composition.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1601637548, true, new OtherDrinkListContentLambda(activity, 1), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Inner content: the list; back closes this activity. */
    public static Unit renderScreenContent(NewOtherDrinkListActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OtherDrinkListInitViewKt.OtherDrinkListInitView(WMApplication.instanceHolder.getInstatnce(), activity, activity.viewModel, () -> {
                activity.finish();
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
