/*
 * Compose screen for promo codes. It wraps PromoCodeInitView and gives it a remembered redeem
 * action, which checks connectivity and the entered code before asking the view model to redeem.
 * The body follows the restartable-group pattern: change flags decide whether it can skip, and a
 * restart lambda calls the screen again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PromoCodeScreenKt {
    public static final void PromoCodeScreen(PremiumActions paywallViewedEvent, WMApplication onboardingSkipped, PromoCodeViewModel promoCodeApplyViewModel, Modifier modifier, Composer $composer, int $changed, int i) {
        int $dirty;
        Composer $composer2;
        Composer $composer3 = $composer.startRestartGroup(-691593980);
        int $dirty2 = $changed;
        // When the caller's bits for a parameter are 0, this adds the "changed" value if the
        // instance differs and the "same" value otherwise. The value pairs are 4/2 for the first
        // parameter, 32/16 for the second, 256/128 for the third and 2048/1024 for the modifier.
        if (($changed & 6) == 0) {
            $dirty2 |= $composer3.changedInstance(paywallViewedEvent) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer3.changedInstance(onboardingSkipped) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer3.changedInstance(promoCodeApplyViewModel) ? 256 : 128;
        }
        // Bit 8 of i marks the modifier as defaulted; it then counts as static (3072) and is
        // replaced by Modifier.Companion below.
        if ((i & 8) != 0) {
            $dirty = $dirty2 | 3072;
        } else if (($changed & 3072) == 0) {
            $dirty = $dirty2 | ($composer3.changed(modifier) ? 2048 : 1024);
        } else {
            $dirty = $dirty2;
        }
        // 1171 is 1024+128+16+2+1. The body may be skipped only when all four "same" bits are set
        // and bit 0 is clear, which makes the masked value equal to 1170.
        if (!$composer3.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer3.skipToGroupEnd();
            $composer2 = $composer3;
        } else {
            if ((i & 8) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-691593980, $dirty, -1, "com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.subViews.PromoCodeScreen (PromoCodeScreen.kt:22)");
            }
            Modifier modifier2 = modifier;
            // The redeem lambda is rebuilt when any of its three captured instances changed or
            // when nothing is remembered yet; otherwise PromoCodeInitView receives the same lambda
            // object.
            boolean invalid$iv = $composer3.changedInstance(onboardingSkipped) | $composer3.changedInstance(paywallViewedEvent) | $composer3.changedInstance(promoCodeApplyViewModel);
            Object it$iv = $composer3.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> {
                    redeem(onboardingSkipped, paywallViewedEvent, promoCodeApplyViewModel);
                    return Unit.INSTANCE;
                };
                $composer3.updateRememberedValue(it$iv);
            }
            $composer2 = $composer3;
            // The flags are reshuffled to match PromoCodeInitView's argument order. Bits for the
            // first two arguments stay put, the modifier's bits move down three places into the
            // third slot, and the view model's bits move up three places into the fourth.
            PromoCodeInitViewKt.PromoCodeInitView(paywallViewedEvent, onboardingSkipped, modifier2, promoCodeApplyViewModel, (Function0) it$iv, $composer3, ($dirty & 126) | (($dirty >> 3) & 896) | (($dirty << 3) & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier, so a defaulted modifier is passed
            // as Modifier.Companion; $changed|1 sets bit 0 before updateChangedFlags.
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> {
                PromoCodeScreen(paywallViewedEvent, onboardingSkipped, promoCodeApplyViewModel, restartModifier, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The redeem button's action. Checks run in order: network first, then an empty code.
     * Redemption starts only when both pass; on success ActionRunner's case 26 refreshes the app.
     */
    private static void redeem(WMApplication application, PremiumActions activity, PromoCodeViewModel viewModel) {
        if (!WaterUtils.isNetworkAvailable(application)) {
            activity.showToast(activity.getString(R.string.str_no_internet_connection));
        } else if (viewModel.getPromoCodeText().getValue().length() == 0) {
            activity.showToast(activity.getString(R.string.str_please_enter_promo_code));
        } else {
            viewModel.handleRedeemPromoClick((Function0) new ActionRunner(activity, application), activity);
        }
    }
}
