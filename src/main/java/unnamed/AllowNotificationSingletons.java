/*
 * Provides one cached composable lambda that renders a button's label. The label is the localized
 * allow string in upper case, drawn centered at size 14 in a rounded font and the button text
 * color. The static lambda instance is built once with a fixed key and handed out through the
 * getter. invoke forwards to the private body, which either renders or skips when the change flags
 * show nothing changed.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Locale;

public final class AllowNotificationSingletons {

  public static final AllowNotificationSingletons INSTANCE = new AllowNotificationSingletons();
  public static final ComposableLambda lambda$_1069161946 = ComposableLambdaKt.composableLambdaInstance(
          -1069161946, false, new ComposableLambdas(6)
  );

  public final Function3 getLambda$_1069161946$app() {
    return lambda$_1069161946;
  }

  public static UnitSingleton invoke(RowScope rowScope, Composer container, int changed) {
    return allowButtonLabel(rowScope, container, changed);
  }

  private static final UnitSingleton allowButtonLabel(RowScope $this$Button, Composer $composer, int $changed) {
    $this$Button.getClass();
    // Bits 0 and 4 of changed decide whether the body runs; when (changed & 17) equals 16 the
    // inputs are unchanged and the composer skips to the group end instead.
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1069161946, $changed, -1,
                "com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission.subViews.ComposableSingletons$AllowNotificationPermissionViewKt.lambda$-1069161946.<anonymous> (AllowNotificationPermissionView.kt:90)");
      }
      String string = StringResources_androidKt.stringResource(StringResourceIds.str_allow, $composer, 0);
      // Locale.ROOT keeps the upper-casing independent of the device locale, so locale rules such
      // as the Turkish dotted i cannot alter the label.
      String upperCase = string.toUpperCase(Locale.ROOT);
      upperCase.getClass();

      long buttonTextColor = ColorParser.buttonTextColor($composer, 0);
      WMApplication instatnce = WMApplication.INSTANCE.getInstatnce();
      instatnce.getClass();
      Typeface typeface = FontLoader.getFont(instatnce, FontResourceIds.rounded_regular);
      typeface.getClass();
      ResponsiveTextKt.ComposeTextView_MQJJM_s(upperCase, null, 0, 14, typeface, buttonTextColor,
              TextAlign.Companion.getCenter_e0LSkKk(), false, null, $composer, 3072, 390);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return UnitSingleton.INSTANCE;
  }
}
