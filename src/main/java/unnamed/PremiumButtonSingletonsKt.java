package unnamed;

import android.graphics.Typeface;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.style.TextAlign;

import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Holds two shared composable lambdas for a premium button, both created once in the static
 * initializer. The first renders a given text string, centered, with the button text colour and a
 * typeface loaded through the application instance. The second renders a progress indicator in the
 * same button text colour. Both wrap their drawing in optional trace events, and the getters
 * return the stored instances so callers reuse the same lambda objects instead of allocating new
 * ones on each composition.
 */
public final class PremiumButtonSingletonsKt {

	public static final PremiumButtonSingletonsKt INSTANCE = new PremiumButtonSingletonsKt();
	public static final ComposableLambda textLambda;
	public static final ComposableLambda indicatorLambda;

	private static final Unit textContentLambda(AnimatedContentScope scope, String text, Composer composer, int changed) {
		// Trace start is guarded by AnimatedContentFilter.shouldTrace rather than directly by
		// isTraceInProgress, while the matching end below checks isTraceInProgress.
		if (AnimatedContentFilter.shouldTrace(scope, text)) {
			ComposerKt.traceEventStart(-1556449266, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.subViews.footerView.ComposableSingletons$PremiumButtonViewKt.lambda$-1556449266.<anonymous> (PremiumButtonView.kt:88)");
		}

		int textAlign = TextAlign.Companion.getCenter_e0LSkKk();
		long textColor = ColorUtils.buttonTextColor(composer, 0);
		// The typeface is fetched through the application singleton on every invocation of this
		// lambda.
		WMApplication application = WMApplication.Companion.getInstatnce();
		Typeface typeface = FontLoader.getFont(application, FontRes.rounded_regular);
		// changed >> 3 & 14 moves text's change bits from the second-parameter slot to the first.
		// For example, changed 32 gives 4, which marks the text as changed for ComposeTextView.
		TextComposables.ComposeTextView_MQJJM_s(text, null, 1, 14, typeface, textColor, textAlign, false, null, composer, changed >> 3 & 14 | 3456, 386);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return Unit.INSTANCE;
	}

	private static final Unit indicatorLambdaBody(AnimatedVisibilityScope scope, Composer composer, int changed) {
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(243825362, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.subViews.footerView.ComposableSingletons$PremiumButtonViewKt.lambda$243825362.<anonymous> (PremiumButtonView.kt:108)");
		}

		// The indicator colour comes from the same buttonTextColor call as the text, so both
		// lambdas stay visually matched.
		CustomProcessIndicatorKt.CustomProcessIndicator_KTwxG1Y(ColorUtils.buttonTextColor(composer, 0), 0, 0, composer, 0, 6);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return Unit.INSTANCE;
	}

	public final LazyItemContent2 getLambda$_1556449266$app() {
		return textLambda;
	}

	public final Function3 getLambda$243825362$app() {
		return indicatorLambda;
	}

    static {
        // Each composableLambdaInstance is built once per class load with tracking disabled, and
        // the getters above hand out these same objects.
        textLambda = ComposableLambdaKt.composableLambdaInstance(-1556449266, false,
                (kotlin.jvm.functions.Function4<AnimatedContentScope, String, Composer, Integer, Unit>) PremiumButtonSingletonsKt::textContentLambda);

        indicatorLambda = ComposableLambdaKt.composableLambdaInstance(243825362, false,
                (kotlin.jvm.functions.Function3<AnimatedVisibilityScope, Composer, Integer, Unit>) PremiumButtonSingletonsKt::indicatorLambdaBody);
    }
}
