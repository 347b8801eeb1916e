/*
 * Hosts a Compose screen for one other drink, chosen by the otherDrinkUniqueId intent extra.
 * onCreate stores the ComposeView and the application instance, reads the id, then sets a root
 * composable. The themed layer fetches a ProfileViewModel, and the inner layer passes the app
 * data, activity, view model, id and two remembered callbacks to AddOtherDrinkInitView. The two
 * public fields behave like Kotlin lateinit properties: their getters throw until onCreate assigns
 * them, so composition must not read them before then.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.R;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AddOtherDrinkInitViewKt;
import unnamed.ProfileViewModel;
import unnamed.PremiumActions;
import unnamed.OtherDrinkCallbackLambda;
import unnamed.OtherDrinkInitLambda;
import unnamed.PhoneTheme;

public final class NewAddOtherDrinkActivity extends PremiumActions {
    /**
     * Stability marker generated for Compose; no screen state lives here.
     */
    public static final int $stable;
    /**
     * Assigned in onCreate; read through getAddOtherDrinkComposeView, which throws while the field
     * is still null.
     */
    public ComposeView addOtherDrinkComposeView;
    /**
     * Set in onCreate from the application companion; the inner composable reads it through
     * getAppData.
     */
    public WMApplication appData;

    static {
        $stable = 0;
    }

    /**
     * Public static bridges that let other classes run the private composable bodies, passing the
     * view model and drink id along with the composer and change mask.
     */
    public static Unit invokeScreenContent(NewAddOtherDrinkActivity activity, ProfileViewModel viewModel,
            String otherDrinkUniqueId, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, viewModel, otherDrinkUniqueId, composer, changed);
    }

    public static Unit invokeThemedContent(NewAddOtherDrinkActivity activity, String otherDrinkUniqueId,
            Composer composer, int changed) {
        return onCreate$lambda$0(activity, otherDrinkUniqueId, composer, changed);
    }

    private static final Unit onCreate$lambda$0(NewAddOtherDrinkActivity activity, String otherDrinkUniqueId,
            Composer composer, int changed) {
        // When the low two change bits are 2, nothing this group depends on changed; if the
        // composer also allows skipping, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace events are emitted only during an active composition trace; this key matches
            // the root lambda registered in onCreate.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1983459259, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity.onCreate.<anonymous> (NewAddOtherDrinkActivity.kt:33)");
            }
            // The ViewModel is looked up in the activity's own store with the activity's default
            // factory and extras. The same instance is therefore returned on every recomposition
            // and survives configuration changes.
            // The key follows the androidx default-key format. Any other lookup of this ViewModel
            // class on the same store with the default key gets this same instance.
            ProfileViewModel viewModel = new ViewModelProvider(activity).get(ProfileViewModel.class);
            // The themed wrapper gets a lambda carrying the activity, the view model just obtained
            // and the drink id, so the inner content works on the same view model the provider
            // returned.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1516574348, true,
                    new OtherDrinkInitLambda(activity, viewModel, otherDrinkUniqueId, 13), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NewAddOtherDrinkActivity activity, ProfileViewModel viewModel,
            String otherDrinkUniqueId, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // As above, tracing runs only while a trace is active, and this key matches the
            // remembered lambda created in the themed layer.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1516574348, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity.onCreate.<anonymous>.<anonymous> (NewAddOtherDrinkActivity.kt:36)");
            }
            // Read during composition, so onCreate must already have set appData, or getAppData
            // throws.
            WMApplication appData = activity.getAppData();
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // Each callback is rebuilt only on first composition or when the activity instance
            // changes. The two differ only in the integer passed to OtherDrinkCallbackLambda, and
            // both are reused on every other pass.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new OtherDrinkCallbackLambda(activity, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 firstCallback = (Function0) remembered;
            boolean changedInstance1 = composer.changedInstance(activity);
            Object remembered1 = composer.rememberedValue();
            if (changedInstance1 || remembered1 == Composer.Companion.getEmpty()) {
                remembered1 = new OtherDrinkCallbackLambda(activity, 1);
                composer.updateRememberedValue(remembered1);
            }
            // The callbacks are passed by position, first then second, so swapping them would swap
            // the roles the view gives them.
            AddOtherDrinkInitViewKt.AddOtherDrinkInitView(appData, activity, viewModel, otherDrinkUniqueId, firstCallback,
                    (Function0) remembered1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposeView getAddOtherDrinkComposeView() {
        ComposeView view = this.addOtherDrinkComposeView;
        // Reading before onCreate assigns the view throws UninitializedPropertyAccessException
        // naming the field; that call always throws, so the following throw is never reached.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addOtherDrinkComposeView");
            throw null;
        }
        return view;
    }

    public final WMApplication getAppData() {
        WMApplication app = this.appData;
        // Same guard as the view getter: any read of appData before onCreate sets it throws
        // instead of returning null.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        return app;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_add_other_drink);
        // The view must be looked up after setContentView and stored before setContent, so that
        // the getter used below succeeds.
        View view = findViewById(R.id.addOtherDrinkComposeView);
        setAddOtherDrinkComposeView((ComposeView) view);
        // Stored before the content is set, because the inner composable reads it through
        // getAppData.
        setAppData(WMApplication.companion.getInstatnce());
        String stringExtra = getIntent().getStringExtra("otherDrinkUniqueId");
        // A missing extra becomes an empty id rather than null, so the view always receives a
        // non-null string.
        String otherDrinkUniqueId = stringExtra == null ? "" : stringExtra;
        // The root lambda is built with null in the view-model position; the view model is fetched
        // inside the themed composable instead, where the activity's ViewModelProvider is used.
        getAddOtherDrinkComposeView()
                .setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1983459259, true,
                        new OtherDrinkInitLambda(this, null, otherDrinkUniqueId, 23)));
    }

    public final void setAddOtherDrinkComposeView(ComposeView view) {
        this.addOtherDrinkComposeView = view;
    }

    public final void setAppData(WMApplication app) {
        this.appData = app;
    }
}
