/*
 * Supplies review-flow tasks that finish at once and show no review UI. requestReviewFlow wraps a
 * broadcast PendingIntent built from an empty intent in a ReviewInfo, remembers it and returns it
 * as a completed task. launchReviewFlow checks its argument against that remembered instance.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

public final class InAppReviewManager implements ReviewFlowManager {
   public final Context context;
   public ReviewInfo reviewInfo;

   public InAppReviewManager(Context context) {
      this.context = context;
   }

   @Override
   public final Task launchReviewFlow(Activity activity, ReviewInfo info) {
      // only the review info handed out by this manager is accepted
      return info != this.reviewInfo ? Tasks.forException(new ReviewFlowException(-2)) : Tasks.forResult((Object)null);
   }

   @Override
   public final Task requestReviewFlow() {
      Intent intent = new Intent();
      ReviewInfo info = ReviewInfo.c(PendingIntent.getBroadcast(this.context, 0, intent, 67108864));
      this.reviewInfo = info;
      return Tasks.forResult(info);
   }
}
