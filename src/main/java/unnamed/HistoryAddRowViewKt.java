/*
 * Renders a history row that shows an add label inside a bordered card, following the Compose
 * restartable-group protocol. HistoryAddRowView_FNF3uiM builds a dirty mask from its four
 * parameters and skips when nothing changed. Otherwise it reads the current View and wraps the row
 * content in a remembered composable lambda. The content function builds a setting row from the
 * localized ADD string and a remembered action. When the group ends, a restart lambda is
 * registered so the row can recompose with the same arguments.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public abstract class HistoryAddRowViewKt {
   /**
    * Each parameter owns two bits of $changed: bits 1 and 2 belong to activity, bits 4 and 5 to
    * appDelegate, bits 7 and 8 to rowId, and bits 10 and 11 to screen.
    */
   public static final void HistoryAddRowView_FNF3uiM(PremiumActions activity, WMApplication appDelegate, long rowId, String screen, Composer $composer, int $changed) {
      int $dirty = $changed;
      // These getClass calls throw NullPointerException for a null activity, appDelegate or screen
      // before any composition starts.
      activity.getClass();
      appDelegate.getClass();
      screen.getClass();
      Composer $composer2 = $composer.startRestartGroup(1884051452);
      // When the caller left a parameter's bits at zero, the composer decides: the higher bit (4
      // here) marks the parameter as changed and the lower bit (2) marks it as unchanged.
      int $dirty1 = ($changed & 6) == 0 ? ($composer2.changedInstance(activity) ? 4 : 2) | $dirty : $dirty;
      if (($changed & 48) == 0) {
         $dirty1 |= $composer2.changedInstance(appDelegate) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty1 |= $composer2.changed(rowId) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty1 |= $composer2.changed(screen) ? 2048 : 1024;
      }

      // 1171 selects bit 0 and the lower bit of each pair. The body is skipped only when the
      // result equals 1170 (2+16+128+1024), meaning every parameter reported unchanged and bit 0
      // is clear. For example, a changed screen sets 2048 instead of 1024, so the body runs.
      if ($composer2.shouldExecute(($dirty1 & 1171) != 1170, $dirty1 & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1884051452, $dirty1, -1, "com.ralvotia.waterminder.screen.history.subViews.HistoryAddRowView (HistoryAddButtonView.kt:18)");
         }

         // The View is captured here so the content lambda, and the action it remembers, can use
         // it.
         View view = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
         // The content lambda is remembered under key 1964667098, the same key the content
         // function uses for its trace event.
         BorderColorItemWrapperWithBorderKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, true, true, 0.0F, 0L, ComposableLambdaKt.rememberComposableLambda(1964667098, true, new HistoryAddRowContentLambda(appDelegate, rowId, view, activity, screen), $composer2, 54), $composer2, 1576320, 51);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the original $changed, not the dirty mask computed above.
         scope.updateScope(new ChartNextPreviousRestart(activity, appDelegate, rowId, screen, $changed));
      }

   }

   private static final UnitSingleton HistoryAddRowView_FNF3uiM$lambda$0(WMApplication appDelegate, long rowId, View view, PremiumActions activity, String screen, Composer $composer, int $changed) {
      // Skips when bit 1 is set and bit 0 is clear, that is, when the caller reports nothing
      // changed.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1964667098, $changed, -1, "com.ralvotia.waterminder.screen.history.subViews.HistoryAddRowView.<anonymous> (HistoryAddButtonView.kt:22)");
         }

         SettingRowType type = SettingRowType.None;
         String title = StringResources_androidKt.stringResource(StringResourceIds.ADD, $composer, 0);
         // The action is rebuilt only when view, activity or screen changes, or when nothing has
         // been remembered yet; otherwise the stored DeferredAction is reused.
         boolean invalid$iv = $composer.changedInstance(view) | $composer.changedInstance(activity) | $composer.changed(screen);
         Object it$iv$iv = $composer.rememberedValue();
         if (invalid$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            it$iv$iv = new DeferredAction(view, activity, screen);
            $composer.updateRememberedValue(it$iv$iv);
         }

         // The remembered action is passed as a Function0, and rowId appears in two argument
         // positions.
         SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, type, appDelegate, null, false, null, 0, 0L, null, false, rowId, 0, null, null, 0, false, 0L, 0L, null, null, 0, null, 0L, 0, (Function0) it$iv$iv, null, false, 18, 0, title, rowId, 1, false, false, null, null, null, 0, null, null, $composer, 48, 0, 12582912, 432, 385874937, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return UnitSingleton.INSTANCE;
   }

   /**
    * Public entry point with the same arguments as the private content function, to which it
    * forwards unchanged.
    */
   public static UnitSingleton HistoryAddRowViewContent(WMApplication appDelegate, long rowId, View view, PremiumActions activity, String screen, Composer composer, int changed) {
      return HistoryAddRowView_FNF3uiM$lambda$0(appDelegate, rowId, view, activity, screen, composer, changed);
   }
}
