package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModelFactory;

import java.util.WeakHashMap;

import unnamed.CreationExtras;
import unnamed.Reflection;
import unnamed.HistoryCompositionLocals;
import unnamed.PromoCodeScreenKt;
import unnamed.DefaultCreationExtrasOwner;
import unnamed.EdgeToEdgeHelper;
import unnamed.LambdaDispatcher3;
import unnamed.PhoneTheme;
import unnamed.DateUtils3;
import unnamed.ViewModelUtils;
import unnamed.InsetsConfig;
import unnamed.ViewInsetsCompat;
import unnamed.LayoutRes;
import unnamed.ViewModelStoreOwner;
import unnamed.ViewIds2;
import unnamed.UnitSingleton;
import unnamed.ViewCompatTagStore;
import unnamed.ContentLambda;
import unnamed.MultiHandler;
import unnamed.PremiumActions;
import unnamed.NoOpCallback;

/**
 * Hosts the promo code Compose UI inside a ComposeView from the layout. Both public fields are
 * assigned in onCreate, and their getters fail if they are read earlier.
 */
public final class PromoCodeActivity extends PremiumActions {

    public WMApplication appData;
    public ComposeView composeView;

    // Entry points used by the compose lambdas created in onCreate.
    public static UnitSingleton content(PromoCodeActivity activity, Composer composer, int changed) {
        return contentBody(activity, composer, changed);
    }

    public static UnitSingleton contentWithModel(PromoCodeActivity activity, PromoCodeViewModel viewModelPromoCode, Composer composer, int changed) {
        return contentWithModelBody(activity, viewModelPromoCode, composer, changed);
    }

    private static final UnitSingleton contentBody(PromoCodeActivity this$0, Composer composer, int $changed) {
        // A body with unchanged inputs ((changed & 3) == 2) may be skipped. skipToGroupEnd keeps
        // the composer's group structure in step when that happens.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1558924092, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity.onCreate.<anonymous> (PromoCodeActivity.kt:32)");
            }
            // A new factory is built on every composition that runs this body. It holds only the
            // shared WMApplication.
            PromoCodeViewModelFactory promoCodeViewModelFactory = new PromoCodeViewModelFactory(this$0.getAppData());
            ViewModelStoreOwner current = HistoryCompositionLocals.localViewModelStoreOwner.getCurrent(composer, 6);
            // This body needs a ViewModelStoreOwner in scope. Without one it throws instead of
            // building the screen.
            if (current == null) {
                MultiHandler.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            // Owners that expose default creation extras pass them along. Any other owner gets
            // NoOpCallback.INSTANCE.
            CreationExtras extras = current instanceof DefaultCreationExtrasOwner ? ((DefaultCreationExtrasOwner) current).getDefaultViewModelCreationExtras() : NoOpCallback.INSTANCE;
            PromoCodeViewModel promoCodeViewModel = (PromoCodeViewModel) ViewModelUtils.viewModel(Reflection.of(PromoCodeViewModel.class), current, null, promoCodeViewModelFactory, extras, composer, 0, 0);
            // The key 401657963 must match the traceEventStart key in contentWithModelBody, which
            // this lambda reaches.
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(401657963, true, new LambdaDispatcher3(26, this$0, promoCodeViewModel), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton contentWithModelBody(PromoCodeActivity this$0, PromoCodeViewModel viewModelPromoCode, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(401657963, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity.onCreate.<anonymous>.<anonymous> (PromoCodeActivity.kt:36)");
            }
            PromoCodeScreenKt.PromoCodeScreen(this$0, this$0.getAppData(), viewModelPromoCode, null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Fails with the field name if called before onCreate assigns appData.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        DateUtils3.fail("appData");
        throw null;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        DateUtils3.fail("composeView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enableEdgeToEdgeWithDefaults(this, null, null, 3);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_promo_code);
        View findViewById = findViewById(ViewIds2.parentLayout);
        findViewById.getClass();
        // The insets listener is attached to parentLayout, not to the ComposeView.
        InsetsConfig insetsConfig = new InsetsConfig(true, 0);
        // Touches the view tag store before the insets listener is installed.
        WeakHashMap tags = ViewCompatTagStore.tags;
        ViewInsetsCompat.setListener(findViewById, insetsConfig);

        setAppData(WMApplication.H.getInstatnce());

        View findViewById2 = findViewById(ViewIds2.promoCodeComposeView);
        findViewById2.getClass();
        setComposeView((ComposeView) findViewById2);
        // The key -1558924092 must match the traceEventStart key in contentBody.
        getComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(-1558924092, true, new ContentLambda(this, 28)));
    }

    public final void butDoneAction(View view) {
        view.getClass();
        // Haptic feedback runs before finish(), while the view is still attached.
        hapticPerform(view);
        finish();
    }

    public final void setAppData(WMApplication wMApplication) {
        // getClass() rejects null with a NullPointerException before the field is written.
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    public final void setComposeView(ComposeView composeView) {
        // Same null rejection as setAppData.
        composeView.getClass();
        this.composeView = composeView;
    }


}
