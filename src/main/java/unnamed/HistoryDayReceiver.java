package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The broadcast action depends on kind (0, 1 or any other value), and every action targets the
 * same fragment.
 */
public final class HistoryDayReceiver extends BroadcastReceiver {
   public final int kind;
   public final HistoryFragment fragment;

   public HistoryDayReceiver(HistoryFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      int kind = this.kind;
      HistoryFragment fragment = this.fragment;
      context.getClass();
      intent.getClass();
      switch (kind) {
         case 0:
            // Moves the selected day to the current date when it no longer matches.
            if (fragment.historyDayViewModel != null) {
               MutableStateFlow<String> selectedDate = fragment.getHistoryDayViewModel().getDaySelectedDateNew();
               String today = DateProvider.dateUtils.getCurrentDate();
               // The date is written only when it differs from the current one, so an unchanged
               // date causes no write.
               if (!Objects.equals(selectedDate.getValue(), today)) {
                  selectedDate.setValue(today);
               }
            }
            return;
         case 1:
            // A purchase: the visible page reloads, then the ad area and the stats lock follow it.
            HistoryFragment.refreshActiveFragment$default(fragment, 2);
            fragment.updateAdVisibility();
            return;
         default:
            // Logs changed: with an activity the widgets are brought up to date first, then the
            // visible page reloads (a tab not shown yet reloads its day page when it builds it).
            com.ralvotia.waterminder.common.util.WaterUtils.instance.setBroadCastForHistory(true);
            if (fragment.getActivity() != null) {
               PremiumActions.flushPendingState();
            }
            HistoryFragment.refreshActiveFragment$default(fragment, 2);
            return;
      }
   }
}
