/*
 * Provides one cached composable lambda that draws a back-arrow icon 30 by 30 dp, tinted with the
 * dark grey text color and given an empty content description. The lambda instance is created once
 * with a fixed key and exposed through the getter. invoke runs the private body, which renders or
 * skips depending on the change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

public final class JetpackIconSingletons {

  public static final JetpackIconSingletons INSTANCE = new JetpackIconSingletons();
  public static final ComposableLambda lambda$_651454308 = ComposableLambdaKt.composableLambdaInstance(-651454308, false, new SubViewLambdas(9));

  public final Function2 getLambda$_651454308$app() {
    return lambda$_651454308;
  }

  public static UnitSingleton invoke(Composer composer, int changed) {
    return backArrowIcon(composer, changed);
  }

  private static final UnitSingleton backArrowIcon(Composer $composer, int $changed) {
    // Only the low two bits are checked: when (changed & 3) equals 2 the previous output is kept
    // and the body skips to the group end.
    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-651454308, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.subViews.ComposableSingletons$JetpackViewsKt.lambda$-651454308.<anonymous> (JetpackViews.kt:51)");
      }
      IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(Drawables.ic_back_arrow, $composer, 0), "", SizeKt.size_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(30f), Dp.constructor_impl(30f)), ColorResources_androidKt.colorResource(ColorResources.dark_grey_text, $composer, 0), $composer, Painter.$stable | 432, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return UnitSingleton.INSTANCE;
  }
}
