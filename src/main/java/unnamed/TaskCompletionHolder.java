/*
 * Pairs a TaskCallback with a TaskCompletionSource it creates itself, whose Task can be handed out
 * and completed later.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHolder {
   public final TaskCompletionSource completionSource = new TaskCompletionSource<>();
   public final TaskCallback callback;

   public TaskCompletionHolder(TaskCallback callback) {
      this.callback = callback;
   }
}
