package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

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
            if (fragment.binding != null) {
               ObservableValue selectedDate = fragment.getHistoryDayViewModel().selectedDate;
               Object value = selectedDate.getValue();
               DateSource dateSource = DateSources.defaultSource;
               // The date is written only when it differs from the current one, so an unchanged
               // date causes no write.
               if (!ObjectChecks.areEqual(value, dateSource.getCurrentDate())) {
                  selectedDate.setValue(dateSource.getCurrentDate());
               }
            }
            return;
         case 1:
            // Refresh mode 2 is set before refreshHistory runs.
            HistoryFragment.setRefreshMode(fragment, 2);
            fragment.refreshHistory();
            return;
         default:
            // Without an activity, only the refresh mode is updated. With one, the cast throws
            // ClassCastException if it is not a PremiumActions.
            if (fragment.getActivity() != null) {
               FragmentActivity activity = fragment.getActivity();
               activity.getClass();
               PremiumActions baseActivity = (PremiumActions) activity;
               PremiumActions.refreshAll();
            }
            HistoryFragment.setRefreshMode(fragment, 2);
            return;
      }
   }
}
