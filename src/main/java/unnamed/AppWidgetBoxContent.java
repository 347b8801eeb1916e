/*
 * Stores every argument of one WidgetUtilities.AppWidgetBox call and replays that call when
 * invoked with a Composer, so the composable can be re-run with the same five flags, modifier and
 * content. The second invoke argument is only null-checked. The stored changed flags get their low
 * bit ORed in and pass through RecomposeScopeImplKt.updateChangedFlags, while defaultFlags pass
 * through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AppWidgetBoxContent implements SuspendFunction2 {

    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showBorder;
    public final boolean showTitle;
    public final boolean showIcon;
    public final ComposeModifier modifier;
    public final SuspendFunction2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public AppWidgetBoxContent(boolean showHeader, boolean showFooter, boolean showBorder, boolean showTitle, boolean showIcon, ComposeModifier modifier, SuspendFunction2 content, int changedFlags, int defaultFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBorder = showBorder;
        this.showTitle = showTitle;
        this.showIcon = showIcon;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WidgetUtilities.AppWidgetBox(this.showHeader, this.showFooter, this.showBorder, this.showTitle, this.showIcon, this.modifier, this.content, composer, updateChangedFlags, this.defaultFlags);
        // The replayed call has no result, so the unit singleton is returned.
        return UnitSingleton.INSTANCE;
    }
}
