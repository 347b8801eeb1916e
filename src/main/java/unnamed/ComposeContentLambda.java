/*
 * Adapts a four-argument Kotlin function call into a call of
 * HistoryDrinkInsightsTabKt.DrinkTypeListContent. The constructor captures ten values: sheet and
 * chart state, the premium data holder, the application, a start time, a visibility state, a
 * density, header and footer lambdas and a view. Each invoke passes these captured values
 * unchanged, followed by the four call arguments. The captured state stays fixed for the object's
 * lifetime, so every invocation renders with the same captured inputs.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ComposeContentLambda implements Function4 {
   public final PremiumActions dataHolder;
   public final float density;
   public final Function2 header;
   public final View view;
   public final long startTime;
   public final MutableState visibleState;
   public final WMApplication application;
   public final Function3 footer;
   public final ChartViewModel chartState;
   public final HistoryYearData sheetState;

   /**
    * header and footer arrive as ComposableLambda but are stored through their Function2 and
    * Function3 interfaces, which is how they are passed on.
    */
   public ComposeContentLambda(HistoryYearData sheetState, ChartViewModel chartState, PremiumActions dataHolder, WMApplication application, long startTime, MutableState visibleState, float density, ComposableLambda header, View view, ComposableLambda footer) {
      this.sheetState = sheetState;
      this.chartState = chartState;
      this.dataHolder = dataHolder;
      this.application = application;
      this.startTime = startTime;
      this.visibleState = visibleState;
      this.density = density;
      this.header = header;
      this.view = view;
      this.footer = footer;
   }

   @Override
   public final Object invoke(Object flagArg, Object indexArg, Object composerArg, Object changedArg) {
      boolean flag = (Boolean)flagArg;
      int index = (Integer)indexArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      return HistoryDrinkInsightsTabKt.DrinkTypeListContent(this.sheetState, this.chartState, this.dataHolder, this.application, this.startTime, this.visibleState, this.density, this.header, this.view, this.footer, flag, index, composer, changed);
   }
}
