/*
 * Re-invokes one of many composable functions, picked by kind, with the arguments captured at
 * construction. App views (kinds 0, 1, 3, 4, 24, 25 and 28) receive target, arg, the Composer and
 * updateChangedFlags(index | 1), ignore invoke's second argument, and return
 * UnitSingleton.INSTANCE. Every other kind passes target, arg, index, the Composer and the second
 * argument, cast to Integer, to a static library helper and returns whatever that helper returns.
 * kind must match the runtime types of target and arg, otherwise the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * kind selects the branch in invoke; index is ORed with 1 for the app views and passed unchanged
 * to the library helpers.
 */
public final class PermissionViewScopeUpdate implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object arg;

    /**
     * Both constructors fill the same four fields and differ only in whether arg or index comes
     * second, so either argument order builds the same instance.
     */
    public PermissionViewScopeUpdate(Object target, Object arg, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    public PermissionViewScopeUpdate(Object target, int index, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // Kind 0: target is an AchievementsState and arg the WMApplication, both passed to
                // AchievementCongratulationView.
                AchievementsState state = (AchievementsState) this.target;
                WMApplication application = (WMApplication) this.arg;
                Composer cx = (Composer) composer;
                // ORing with 1 sets the lowest bit of index before updateChangedFlags; for
                // example, an index of 4 is passed in as 5.
                AchievementCongratulationViewKt.AchievementCongratulationView(state, application, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                // Kind 1: arg is the Function0 passed to AllowNotificationPermissionView as
                // onDenied, together with the PremiumActions target.
                PremiumActions premiumActions = (PremiumActions) this.target;
                Function0 onDenied = (Function0) this.arg;
                Composer cx = (Composer) composer;
                NotificationPermissionViews.AllowNotificationPermissionView(premiumActions, onDenied, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                AnnotatedString annotatedString = (AnnotatedString) this.target;
                List list = (List) this.arg;
                Composer cx = (Composer) composer;
                // Kind 2 reads the second argument as an Integer and passes it after this.index,
                // so two int values reach the helper: the stored one first, the incoming one
                // second.
                int index = (Integer) changed;
                // The helper's return value is passed back unchanged instead of being replaced by
                // UnitSingleton.INSTANCE.
                return AnnotatedStringResolveInlineContentKt.a(annotatedString, list, this.index, cx, index);
            }
            case 3: {
                // Kind 3 uses the same PremiumActions target type as kind 1 but pairs it with a
                // WMApplication for BannerPurchaseButtonView.
                PremiumActions premiumActions = (PremiumActions) this.target;
                WMApplication application = (WMApplication) this.arg;
                Composer cx = (Composer) composer;
                BannerPurchaseButtonKt.BannerPurchaseButtonView(premiumActions, application, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 4: {
                // Kind 4: an EasyTrackingStep and a Context are passed to BurstParticlesScreen.
                EasyTrackingStep step = (EasyTrackingStep) this.target;
                Context context = (Context) this.arg;
                Composer cx = (Composer) composer;
                BurstParticlesScreenKt.BurstParticlesScreen(step, context, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 5: {
                // Kind 5: arg must be a Function1 and is passed to CanvasKt.c together with the
                // modifier.
                Modifier modifier = (Modifier) this.target;
                Function1 onFrame = (Function1) this.arg;
                return CanvasKt.c(modifier, onFrame, this.index, (Composer) composer, (Integer) changed);
            }
            case 6: {
                // Kinds 6 and 13 both take an AppBarMenuState as arg but expect different item
                // types in target.
                ClickableAppBarItem item = (ClickableAppBarItem) this.target;
                AppBarMenuState menuState = (AppBarMenuState) this.arg;
                return ClickableAppBarItem.b(item, menuState, this.index, (Composer) composer, (Integer) changed);
            }
            case 7: {
                // Kind 7: arg has no cast and is passed as it is, between the lambda and index.
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.target;
                return ComposableLambdaImpl.o(lambda, this.arg, this.index, (Composer) composer, (Integer) changed);
            }
            case 8: {
                // Kind 8 swaps the usual roles: the Object array is the target and the
                // ComposableLambdaNImpl is the arg.
                Object[] args = (Object[]) this.target;
                ComposableLambdaNImpl nLambda = (ComposableLambdaNImpl) this.arg;
                return ComposableLambdaNImpl.a(args, this.index, nLambda, (Composer) composer, (Integer) changed);
            }
            case 9: {
                // Kinds 9, 10, 11 and 27 all take a SuspendFunction2 as arg; they differ only in
                // the target type.
                ProvidedValue provided = (ProvidedValue) this.target;
                SuspendFunction2 content = (SuspendFunction2) this.arg;
                return CompositionLocalKt.a(provided, content, this.index, (Composer) composer, (Integer) changed);
            }
            case 10: {
                // Kind 10 expects an array of ProvidedValue, not the single value kind 9 takes;
                // giving the wrong one fails the cast.
                ProvidedValue[] providedArray = (ProvidedValue[]) this.target;
                SuspendFunction2 content2 = (SuspendFunction2) this.arg;
                return CompositionLocalKt.c(providedArray, content2, this.index, (Composer) composer, (Integer) changed);
            }
            case 11: {
                // Kind 11 takes a whole CompositionLocalContext instead of separate provided
                // values.
                CompositionLocalContext context2 = (CompositionLocalContext) this.target;
                SuspendFunction2 content3 = (SuspendFunction2) this.arg;
                return CompositionLocalKt.b(context2, content3, this.index, (Composer) composer, (Integer) changed);
            }
            case 12: {
                // Kind 12: a ContextMenuScope target with a ContextMenuColors arg.
                ContextMenuScope scope = (ContextMenuScope) this.target;
                ContextMenuColors colors = (ContextMenuColors) this.arg;
                return ContextMenuScope.b(scope, colors, this.index, (Composer) composer, (Integer) changed);
            }
            case 13: {
                CustomAppBarItem item2 = (CustomAppBarItem) this.target;
                AppBarMenuState menuState2 = (AppBarMenuState) this.arg;
                return CustomAppBarItem.a(item2, menuState2, this.index, (Composer) composer, (Integer) changed);
            }
            case 14: {
                // Kind 14: a DatePickerColors target with a CalendarModel arg, both passed to
                // DatePickerKt.G.
                DatePickerColors pickerColors = (DatePickerColors) this.target;
                CalendarModel model = (CalendarModel) this.arg;
                return DatePickerKt.G(pickerColors, model, this.index, (Composer) composer, (Integer) changed);
            }
            case 15: {
                // Kinds 15 to 20, 22 and 23 share one shape: a default override target paired with
                // its matching override scope as arg.
                DefaultBasicAlertDialogOverride override = (DefaultBasicAlertDialogOverride) this.target;
                BasicAlertDialogOverrideScope scope2 = (BasicAlertDialogOverrideScope) this.arg;
                return DefaultBasicAlertDialogOverride.a(override, scope2, this.index, (Composer) composer, (Integer) changed);
            }
            case 16: {
                DefaultModalWideNavigationRailOverride override2 = (DefaultModalWideNavigationRailOverride) this.target;
                ModalWideNavigationRailOverrideScope scope3 = (ModalWideNavigationRailOverrideScope) this.arg;
                return DefaultModalWideNavigationRailOverride.b(override2, scope3, this.index, (Composer) composer, (Integer) changed);
            }
            case 17: {
                DefaultNavigationBarOverride override3 = (DefaultNavigationBarOverride) this.target;
                NavigationBarOverrideScope scope4 = (NavigationBarOverrideScope) this.arg;
                return DefaultNavigationBarOverride.a(override3, scope4, this.index, (Composer) composer, (Integer) changed);
            }
            case 18: {
                DefaultNavigationRailOverride override4 = (DefaultNavigationRailOverride) this.target;
                NavigationRailOverrideScope scope5 = (NavigationRailOverrideScope) this.arg;
                return DefaultNavigationRailOverride.a(override4, scope5, this.index, (Composer) composer, (Integer) changed);
            }
            case 19: {
                DefaultShortNavigationBarOverride override5 = (DefaultShortNavigationBarOverride) this.target;
                ShortNavigationBarOverrideScope scope6 = (ShortNavigationBarOverrideScope) this.arg;
                return DefaultShortNavigationBarOverride.a(override5, scope6, this.index, (Composer) composer, (Integer) changed);
            }
            case 20: {
                DefaultSingleRowTopAppBarOverride override6 = (DefaultSingleRowTopAppBarOverride) this.target;
                SingleRowTopAppBarOverrideScope scope7 = (SingleRowTopAppBarOverrideScope) this.arg;
                return DefaultSingleRowTopAppBarOverride.a(override6, scope7, this.index, (Composer) composer, (Integer) changed);
            }
            case 21: {
                // Kind 21 breaks that run: a TextContextMenuSession target with a
                // TextContextMenuData arg.
                TextContextMenuSession session = (TextContextMenuSession) this.target;
                TextContextMenuData data = (TextContextMenuData) this.arg;
                return DefaultTextContextMenuDropdownProvider_androidKt.b(session, data, this.index, (Composer) composer, (Integer) changed);
            }
            case 22: {
                DefaultTwoRowsTopAppBarOverride override7 = (DefaultTwoRowsTopAppBarOverride) this.target;
                TwoRowsTopAppBarOverrideScope scope8 = (TwoRowsTopAppBarOverrideScope) this.arg;
                return DefaultTwoRowsTopAppBarOverride.b(override7, scope8, this.index, (Composer) composer, (Integer) changed);
            }
            case 23: {
                DefaultWideNavigationRailOverride override8 = (DefaultWideNavigationRailOverride) this.target;
                WideNavigationRailOverrideScope scope9 = (WideNavigationRailOverrideScope) this.arg;
                return DefaultWideNavigationRailOverride.a(override8, scope9, this.index, (Composer) composer, (Integer) changed);
            }
            case 24: {
                // Kind 24: the Context and the Function1 callback go to DeviceOrientationListener.
                Context ctx = (Context) this.target;
                Function1 callback = (Function1) this.arg;
                Composer cx = (Composer) composer;
                // As with the other app views, changed is ignored and only the stored index, with
                // its low bit set, reaches the callee.
                DeviceOrientationListenerKt.DeviceOrientationListener(ctx, callback, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 25: {
                // Kinds 25 and 28 both take the MainActivity as target; kind 25 pairs it with a
                // HydrateButtonState, kind 28 with the WMApplication.
                MainActivity activity = (MainActivity) this.target;
                HydrateButtonState buttonState = (HydrateButtonState) this.arg;
                Composer cx = (Composer) composer;
                HydrateProgressViewKt.HydrateProgressView(activity, buttonState, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            case 26: {
                // Kind 26 places index between the provider and the untyped item, while most
                // helpers take it after arg.
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.target;
                Object item3 = this.arg;
                return LazyLayoutItemContentFactoryKt.b(provider, this.index, item3, (Composer) composer, (Integer) changed);
            }
            case 27: {
                // Kind 27: a RetainedValuesStore target with content as arg, both passed to
                // LocalRetainedValuesStoreKt.a.
                RetainedValuesStore valuesStore = (RetainedValuesStore) this.target;
                SuspendFunction2 content4 = (SuspendFunction2) this.arg;
                return LocalRetainedValuesStoreKt.a(valuesStore, content4, this.index, (Composer) composer, (Integer) changed);
            }
            case 28: {
                MainActivity activity2 = (MainActivity) this.target;
                WMApplication application2 = (WMApplication) this.arg;
                Composer cx = (Composer) composer;
                ProgressBarViews.MultiLayeredHorizontalProgressView(activity2, application2, cx, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return UnitSingleton.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 28 lands here, so an unexpected kind is handled as the
                // DrawerState case rather than skipped.
                DrawerState drawerState = (DrawerState) this.target;
                Function3 navContent = (Function3) this.arg;
                return NavigationDrawerKt.C(drawerState, navContent, this.index, (Composer) composer, (Integer) changed);
            }
        }
    }
}
