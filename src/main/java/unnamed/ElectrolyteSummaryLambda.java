/*
 * Composable callback that redraws ElectrolyteSummaryView with the application, summary and packed
 * value captured at construction. When invoked with a Composer and an Integer, it sets bit 1 in
 * the stored changed flags, passes them through updateChangedFlags and returns Unit. The kind
 * field selects a switch branch, but both branches make the same call with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary;

public final class ElectrolyteSummaryLambda implements Function2 {
    public final int kind;
    public final ElectrolyteSummary summary;
    public final WMApplication application;
    /**
     * Flags handed to the constructor, reused on every invocation after bit 1 is ORed in.
     */
    public final int changedFlags;
    public final long packedValue;

    public ElectrolyteSummaryLambda(WMApplication application, ElectrolyteSummary electrolyteSummary, long packedValue, int changedFlags, int kind) {
        this.kind = kind;
        this.application = application;
        this.summary = electrolyteSummary;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unitSingleton = Unit.INSTANCE;
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The flags are ORed with 1 before updateChangedFlags, so stored flags of 6 are
                // passed on as 7.
                ElectrolyteSummaryViews.ElectrolyteSummaryView_XO_JAsU(this.application, this.summary, this.packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unitSingleton;
            default:
                Composer otherComposer = (Composer) first;
                ((Integer) second).getClass();
                ElectrolyteSummaryViews.ElectrolyteSummaryView_XO_JAsU(this.application, this.summary, this.packedValue, otherComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unitSingleton;
        }
    }
}
