/*
 * Shows the promo-code Compose screen inside an XML layout. onCreate pads parentLayout by the
 * system bar insets, stores the application singleton in appData, then sets composable content on
 * the ComposeView. The outer composable gets a PromoCodeViewModel from the current
 * ViewModelStoreOwner through a factory seeded with appData, and wraps the inner composable in the
 * phone text theme. The inner composable renders PromoCodeScreen with the activity, appData and
 * that view model. appData must be set before setContent, because both composables read it through
 * getAppData, which throws while it is unset.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.PhoneTheme;
import unnamed.PremiumActions;
import unnamed.PromoCodeScreenKt;
import unnamed.ViewIds2;

public final class PromoCodeActivity extends PremiumActions {

    /**
     * Unset (null) until onCreate assigns it; read it through getAppData, which throws instead of
     * returning null.
     */
    public WMApplication appData;
    public ComposeView composeView;

    // Entry points used by the compose lambdas created in onCreate.
    public static Unit content(PromoCodeActivity activity, Composer composer, int changed) {
        return contentBody(activity, composer, changed);
    }

    public static Unit contentWithModel(PromoCodeActivity activity, PromoCodeViewModel viewModelPromoCode, Composer composer, int changed) {
        return contentWithModelBody(activity, viewModelPromoCode, composer, changed);
    }

    private static final Unit contentBody(PromoCodeActivity this$0, Composer composer, int $changed) {
        // Bits 0–1 of $changed carry the parameter-change state; a value of 2 there lets the
        // composer skip this group through skipToGroupEnd in the else branch.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1558924092, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity.onCreate.<anonymous> (PromoCodeActivity.kt:32)");
            }
            // A new factory is built on every run of this body, but viewModel returns the instance
            // already held in the owner's store, so the factory only creates the model the first
            // time.
            PromoCodeViewModelFactory promoCodeViewModelFactory = new PromoCodeViewModelFactory(this$0.getAppData());
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // Composition without a ViewModelStoreOwner cannot hold the view model, so it fails
            // here rather than creating an unscoped instance.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that expose default creation extras pass them along. Any other owner gets
            // CreationExtras.Empty.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            PromoCodeViewModel promoCodeViewModel = (PromoCodeViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PromoCodeViewModel.class), current, null, promoCodeViewModelFactory, extras, composer, 0, 0);
            // Key 401657963 given to rememberComposableLambda is the same key that
            // contentWithModelBody passes to traceEventStart.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(401657963, true, (Function2<Object, Object, Object>) (inner, innerChanged) -> contentWithModel(this$0, promoCodeViewModel, (Composer) inner, (Integer) innerChanged), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit contentWithModelBody(PromoCodeActivity this$0, PromoCodeViewModel viewModelPromoCode, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(401657963, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity.onCreate.<anonymous>.<anonymous> (PromoCodeActivity.kt:36)");
            }
            // The activity itself is passed as the first argument, alongside the same appData
            // instance the factory received.
            PromoCodeScreenKt.PromoCodeScreen(this$0, this$0.getAppData(), viewModelPromoCode, null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kotlin lateinit-style access: throws UninitializedPropertyAccessException when appData has
     * not been set yet, so it never returns null.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("composeView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, so the content draws behind the system
        // bars and needs the inset padding below.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        View findViewById = findViewById(ViewIds2.parentLayout);
        // getClass works as a null check: if the layout lacks parentLayout this throws a
        // NullPointerException right away.
        findViewById.getClass();
        // The insets listener is attached to parentLayout, not to the ComposeView: the system bars
        // become its padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Each inset dispatch replaces the padding outright, so repeated dispatches do not
            // accumulate padding.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Must run before setContent below, since the composables read appData as soon as
        // composition starts.
        setAppData(WMApplication.instanceHolder.getInstatnce());

        View findViewById2 = findViewById(ViewIds2.promoCodeComposeView);
        findViewById2.getClass();
        setComposeView((ComposeView) findViewById2);
        // Key -1558924092 matches the trace key in contentBody, which this lambda runs through
        // content.
        getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1558924092, true, (Function2<Object, Object, Object>) (composer, changed) -> content(this, (Composer) composer, (Integer) changed)));
    }

    public final void butDoneAction(View view) {
        // Throws a NullPointerException on a null view before any other step runs.
        view.getClass();
        hapticPerform(view);
        finish();
    }

    public final void setAppData(WMApplication wMApplication) {
        // Rejects null with a NullPointerException, which keeps getAppData from ever seeing a null
        // it did not expect.
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    public final void setComposeView(ComposeView composeView) {
        composeView.getClass();
        this.composeView = composeView;
    }


}
