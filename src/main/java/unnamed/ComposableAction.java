/*
 * Packs the arguments of one of three composable calls so that a Composer can rerun that call
 * later. The constructor used fixes kind. invoke switches on kind, casts the untyped fields back
 * to the types that constructor took, passes the Composer from its first argument, and returns
 * UnitSingleton.INSTANCE on every branch. The same field holds different things in different
 * kinds, so each branch must read the fields in the order its constructor stored them.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ComposableAction implements SuspendFunction2
{
    /**
     * Set only by the constructors: 0 is the achievements list, 1 is the banner purchase button,
     * and 2 is the permission warning.
     */
    public final int kind;
    public final long size;
    /**
     * content, modifier, application and extra are untyped slots whose meaning depends on kind.
     * For example, the Function0 sits in application for kind 1 but in modifier for kind 2.
     */
    public final Object content;
    public final Object modifier;
    public final Object application;
    public final Object extra;
    /**
     * changedBits and defaultBits are forwarded to the target composable. Only kind 0 changes
     * changedBits before forwarding it.
     */
    public final int changedBits;
    public final int defaultBits;

    public ComposableAction(final AchievementsUiState content, final WMApplication application, final long size, final AchievementCategoryCallback extra, final Modifier modifier, final int changedBits, final int defaultBits) {
        this.kind = 0;
        this.content = content;
        this.application = application;
        this.size = size;
        this.extra = extra;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposableAction(final long size, final Modifier modifier, final RoundedCornerShape content, final Function0 application, final BannerButtonContent extra, final int changedBits, final int defaultBits) {
        this.kind = 1;
        this.size = size;
        this.modifier = modifier;
        this.content = content;
        this.application = application;
        this.extra = extra;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposableAction(final WMApplication application, final long size, final String content, final String extra, final int changedBits, final Function0 modifier, final int defaultBits) {
        this.kind = 2;
        this.application = application;
        this.size = size;
        this.content = content;
        this.extra = extra;
        this.changedBits = changedBits;
        this.modifier = modifier;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final UnitSingleton instance = UnitSingleton.INSTANCE;
        final Object extra = this.extra;
        final Object modifier = this.modifier;
        final Object content = this.content;
        final Object application = this.application;
        // Kind 2 is handled by the default branch, so any kind value other than 0 or 1 is treated
        // as the permission warning call.
        switch (kind) {
            default: {
                final WMApplication wmApplication = (WMApplication)application;
                final String s = (String)content;
                final String s2 = (String)extra;
                final Function0 function0 = (Function0)modifier;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The callee's argument order differs from the constructor's. Here changedBits
                // goes third, ahead of the strings, and defaultBits goes last after the Composer.
                ReminderScreens.permissionWarningMessage(wmApplication, this.size, this.changedBits, s, s2, function0, composer, this.defaultBits);
                return instance;
            }
            case 1: {
                final Modifier modifier2 = (Modifier)modifier;
                final RoundedCornerShape roundedCornerShape = (RoundedCornerShape)content;
                final Function0 function2 = (Function0)application;
                final BannerButtonContent buttonContent = (BannerButtonContent)extra;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                // Both bit sets are passed unchanged, after the Composer.
                BannerPurchaseButtonKt.BannerPurchaseButtonBoxRestart(this.size, modifier2, roundedCornerShape, function2, buttonContent, composer2, this.changedBits, this.defaultBits);
                return instance;
            }
            case 0: {
                final AchievementsUiState achievementsUiState = (AchievementsUiState)content;
                final WMApplication wmApplication2 = (WMApplication)application;
                final AchievementCategoryCallback callback = (AchievementCategoryCallback)extra;
                final Modifier modifier3 = (Modifier)modifier;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                // Only this branch ORs 1 into changedBits and passes the result through
                // updateChangedFlags before the call. For example, a changedBits of 6 becomes 7
                // before the update.
                AchievementCategoryListKt.AchievementCategoryList_T042LqI(achievementsUiState, wmApplication2, this.size, callback, modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.defaultBits);
                return instance;
            }
        }
    }
}
