/*
 * Host operations for result-based flows: register or look up a callback by key, get the activity,
 * and start an activity for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultHost {
   void registerCallback(String key, ActivityCallback callback);

   ActivityCallback createViewModel(Class callbackClass, String key);

   Activity getLifecycleActivity();

   void startActivityForResult(Intent intent, int requestCode);
}
