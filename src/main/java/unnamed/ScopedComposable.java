/*
 * Single three-argument function type that dispatches on kind to one of eleven composable
 * builders. Each builder receives the application plus a scope or index, the Composer and a
 * changed-flags integer.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ScopedComposable implements Function3 {
    public final WMApplication application;
    /**
     * Values 0 to 9 pick one builder each; any other value falls through to the weight page item.
     */
    public final int kind;

    public ScopedComposable(int kind, WMApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast to the types each target expects, so pairing a kind with the wrong
        // scope fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 expect a BoxScope, 3 and 4 a RowScope, 5, 7, 8 and 9 a
                // LazyItemScope, and 6 an AnimatedVisibilityScope.
                return BannerPurchaseButtonKt.BannerPurchaseButtonUpgradeText(this.application, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return BottomSheetAchievementInitViewKt.BottomSheetAchievementInitView(this.application, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return FitbitInitViewKt.drawOpenHealthAppLabel(this.application, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return HealthConnectPermissionScreen.allowButtonLabel(this.application, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return HCInstallPromptDialogKt.installButtonContent(this.application, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return HomeInsightsPaneKt.logsEmptyItem(this.application, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return LogOtherDrinkTopBarKt.titleText(this.application, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ProfileInitViewKt.suggestedIntakeNoteView(this.application, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ShortcutListInitViewKt.ShortcutNoteItem(this.application, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return WeekDayInitViewKt.weekDayListItem(this.application, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Unlike the other cases, the first argument here is an Integer rather than a
                // layout scope.
                return WeightPageViews.weightPageItem(this.application, (Integer) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
