/*
 * Holds layout settings and composable slots so they can serve as the three-argument content
 * lambda of a box-with-constraints layout. When invoked, it passes every captured value, plus the
 * scope, composer and integer argument it receives, on to
 * HistoryDrinkInsightsTabKt.InsightsContentLayout.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxWithConstraintsContent implements Function3 {
    public final float horizontalPadding;
    public final Function2 bodySlot;
    public final Function2 headerSlot;
    public final k44 contentSlot;
    public final Function3 scopedContent;
    public final float verticalSpacing;
    public final Function2 footerSlot;
    public final PhoneType layoutSpec;

    /**
     * The lambdas are stored in argument order as header, body, footer, content and scoped
     * content, and that order must match what InsightsContentLayout expects.
     */
    public BoxWithConstraintsContent(PhoneType phoneType, float f, float f2, ComposableLambda function3, ComposableLambda function32, ComposableLambda function33, ComposableLambda function34, ComposableLambda function35) {
        this.layoutSpec = phoneType;
        this.horizontalPadding = f;
        this.verticalSpacing = f2;
        this.headerSlot = function3;
        this.bodySlot = function32;
        this.footerSlot = function33;
        this.contentSlot = function34;
        this.scopedContent = function35;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are cast to BoxWithConstraintsScope, Composer and Integer, so a caller
        // passing other types gets a ClassCastException rather than a layout.
        return HistoryDrinkInsightsTabKt.InsightsContentLayout(this.layoutSpec, this.horizontalPadding, this.verticalSpacing, this.headerSlot, this.bodySlot, this.footerSlot, this.contentSlot, this.scopedContent, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
