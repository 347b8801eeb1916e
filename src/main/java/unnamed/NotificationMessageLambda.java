/*
 * Wraps a call to one of two NotificationMessageActivity composables as a two-argument function.
 * invoke casts its arguments to Composer and Integer and passes them, with the captured activity,
 * enabled flag and changed value, to composeMessageContent for kind 0 or to composeMessageScreen
 * for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationMessageActivity;

public final class NotificationMessageLambda implements SuspendFunction2 {
   // Selects which composable of the activity is invoked.
   public final int kind;
   public final NotificationMessageActivity activity;
   public final boolean enabled;
   public final int changed;

   public NotificationMessageLambda(NotificationMessageActivity activity, boolean enabled, int changed, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Object result;
      switch (this.kind) {
         case 0:
            result = NotificationMessageActivity.composeMessageContent(this.activity, this.enabled, this.changed, (Composer)composerObject, (Integer)flagsObject);
            break;
         default:
            result = NotificationMessageActivity.composeMessageScreen(this.activity, this.enabled, this.changed, (Composer)composerObject, (Integer)flagsObject);
      }

      // The composable's result is returned unchanged.
      return result;
   }
}
