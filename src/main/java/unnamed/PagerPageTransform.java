/*
 * Graphics-layer transform for one pager page that scales and fades it by its distance from the
 * pager's current scroll position. The variant picks one of three curves, and the two-argument
 * constructor always uses variant 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.util.MathHelpersKt;

public final class PagerPageTransform implements Function1 {
    public final PagerState pagerState;
    public final int page;
    public final int variant;

    public PagerPageTransform(PagerState pagerState, int i, int i2) {
        this.variant = i2;
        this.page = i;
        this.pagerState = pagerState;
    }

    public PagerPageTransform(PagerState pagerState, int i) {
        this.variant = 1;
        this.pagerState = pagerState;
        this.page = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unitResult = Unit.INSTANCE;
        PagerState pagerState = this.pagerState;
        int i2 = this.page;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                // Distance is page minus current page minus offset fraction, e.g. page 2, current
                // 1, fraction 0.5 gives 0.5. It is clamped to 0..1, inverted and raised to about
                // 1.4: 0.5^1.4 ≈ 0.38, so scale ≈ 0.91 and alpha ≈ 0.75.
                float f2 = (((float) i2) - ((float) pagerState.getCurrentPage())) - pagerState.getCurrentPageOffsetFraction();
                float pow = (float) Math.pow((double) (1.0f - EasingKt.getLinearEasing().transform(RangesKt.coerceIn(Math.abs(f2), 0.0f, 1.0f))), 1.399999976158142d);
                float lerp = MathHelpersKt.lerp(0.85f, 1.0f, pow);
                graphicsLayerScope.setScaleX(lerp);
                graphicsLayerScope.setScaleY(lerp);
                graphicsLayerScope.setAlpha(MathHelpersKt.lerp(0.6f, 1.0f, pow));
                return unitResult;
            case 1:
                float currentPage = ((float) pagerState.getCurrentPage()) - ((float) i2);
                // This variant measures distance the other way, current page plus fraction minus
                // page, so the sign flips. The same example gives -0.5, which yields scale 0.925,
                // alpha 0.8 and a horizontal shift of -25 pixels.
                float currentPageOffsetFraction = pagerState.getCurrentPageOffsetFraction() + currentPage;
                float o = 1.0f - RangesKt.coerceIn(Math.abs(currentPageOffsetFraction), 0.0f, 1.0f);
                float lerp2 = MathHelpersKt.lerp(0.85f, 1.0f, o);
                graphicsLayerScope.setScaleX(lerp2);
                graphicsLayerScope.setScaleY(lerp2);
                graphicsLayerScope.setAlpha(MathHelpersKt.lerp(0.6f, 1.0f, o));
                graphicsLayerScope.setTranslationX(currentPageOffsetFraction * 50.0f);
                return unitResult;
            default:
                // Uses the same scale curve as variant 0 but keeps alpha at 1, so pages shrink
                // without fading.
                float pageDistance = ((float) i2) - ((float) pagerState.getCurrentPage());
                float f3 = pageDistance - pagerState.getCurrentPageOffsetFraction();
                float lerp3 = MathHelpersKt.lerp(0.85f, 1.0f, (float) Math.pow((double) (1.0f - EasingKt.getLinearEasing().transform(RangesKt.coerceIn(Math.abs(f3), 0.0f, 1.0f))), 1.399999976158142d));
                graphicsLayerScope.setScaleX(lerp3);
                graphicsLayerScope.setScaleY(lerp3);
                graphicsLayerScope.setAlpha(1.0f);
                return unitResult;
        }
    }
}
