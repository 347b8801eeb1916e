/*
 * Wraps a single Activity in an immutable holder and rejects null at construction.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
   public final Activity activity;

   public ActivityHolder(Activity activity) {
      Checks.checkNotNull(activity, "Activity must not be null");
      this.activity = activity;
   }
}
