/*
 * Composable entry that shows the history drink insights tab, passing it the month data collected
 * from the view model. showDefault calls InitView with the period left to its default of MONTH.
 * InitView records which arguments changed and skips its body when none did. It also registers
 * restartInitView so that the same arguments are replayed when the scope is invalidated.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public abstract class HistoryInsightsHost {
   private static final void InitView(PremiumActions baseActivityPremiumActions,
           WMApplication appInstance, ChartPeriod bucket,
           WindowSizeClass windowSizeClass, MainActivity activity,
           ChartViewModel historyViewModel, Composer $composer,
           int $changed, int $default) {
      Composer $composer2 = $composer.startRestartGroup(-1563083398);
      int $dirty;
      // Each parameter owns a field of bits in $changed. When the caller left that field empty,
      // the composer compares the argument with its last value and records changed or unchanged in
      // $dirty.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(baseActivityPremiumActions) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(appInstance) ? 32 : 16;
      }
      // Bit 4 of $default marks bucket as omitted; it then counts as settled and is replaced by
      // MONTH below.
      int bucketBits = $default & 4;
      if (bucketBits != 0) {
         $dirty |= 384;
      } else if ((($changed & 384) == 0)) {
         // The period is compared by its ordinal, with -1 standing for null.
         $dirty |= $composer2.changed(bucket == null ? -1 : bucket.ordinal()) ? 256 : 128;
      }
      if ((($changed & 3072) == 0)) {
         $dirty |=
                 $composer2.changed(windowSizeClass) ? 2048 : 1024;
      }
      if ((($changed & 24576) == 0)) {
         $dirty |= $composer2.changedInstance(activity) ? 16384 : 8192;
      }
      if ((($changed & 196608) == 0)) {
         $dirty |= $composer2.changedInstance(historyViewModel) ? 131072 : 65536;
      }
      ChartPeriod bucket$iv;
      // When no parameter changed and no run is forced, the body is skipped and the previous
      // output is kept.
      if ($composer2.shouldExecute((($dirty & 74899) != 74898), $dirty & 1)) {
         bucket$iv = bucketBits != 0 ? ChartPeriod.MONTH : bucket;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1563083398, $dirty, -1, "com.ralvotia.waterminder.screen.history.subScreens.InitView (HistoryMonthFragment.kt:84)");
         }

         HistoryYearData monthData;
         // collectAsState subscribes to the view model's month data, so each new value recomposes
         // this function.
         monthData = ((HistoryYearData) SnapshotStateKt.collectAsState(historyViewModel.getHistoryMonthDataObj(), null, $composer2, 0, 1).getValue());
         int shiftedDirty = $dirty << 6;
         // The dirty bits are shifted so that each argument's flags match its position in the
         // tab's parameter list, where monthData is inserted and the view model comes before the
         // window size class.
         HistoryDrinkInsightsTabKt.HistoryDrinkInsightsTab(baseActivityPremiumActions, appInstance, bucket$iv, monthData, historyViewModel, windowSizeClass, activity, $composer2,
                 $dirty & 1022 | $dirty >> 3 & 57344 | 458752 & shiftedDirty | shiftedDirty & 3670016);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
         bucket$iv = bucket;
      }

      // endRestartGroup returns null when nothing read here can invalidate the group; otherwise
      // the lambda reruns this function with the resolved bucket.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         final ChartPeriod restartBucket = bucket$iv;
         scope.updateScope((restartComposer, force) -> {
            restartInitView(baseActivityPremiumActions, appInstance, restartBucket, windowSizeClass, activity, historyViewModel, restartComposer, $changed, $default);
            return kotlin.Unit.INSTANCE;
         });
      }
   }

   public static void restartInitView(PremiumActions baseActivityPremiumActions,
           WMApplication appInstance, ChartPeriod bucket,
           WindowSizeClass windowSizeClass, MainActivity activity,
           ChartViewModel historyViewModel, Composer $composer,
           int $changed, int $default) {
      // Setting the low bit forces the rerun even if every argument compares equal.
      InitView(baseActivityPremiumActions, appInstance, bucket, windowSizeClass, activity, historyViewModel, $composer,
              RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
   }

   public static final void showDefault(PremiumActions baseActivityPremiumActions,
           WMApplication appInstance, WindowSizeClass windowSizeClass,
           MainActivity activity, ChartViewModel viewModel,
           Composer $composer) {
      // Null with $default 4 makes the tab use ChartPeriod.MONTH.
      InitView(baseActivityPremiumActions, appInstance, (ChartPeriod)null, windowSizeClass,  activity, viewModel,$composer, 0 , 4);
   }
}
