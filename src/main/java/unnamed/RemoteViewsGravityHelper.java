/*
 * Sets gravity on a view inside RemoteViews by having RemoteViews.setInt call that view's
 * setGravity method. On API levels below 31 it throws IllegalArgumentException and does nothing
 * else.
 */
package unnamed;

import android.os.Build;
import android.widget.RemoteViews;

public final class RemoteViewsGravityHelper {
  public static final RemoteViewsGravityHelper INSTANCE = new RemoteViewsGravityHelper();

  public final void setGravity(RemoteViews remoteViews, int viewId, int gravity) {
    if (Build.VERSION.SDK_INT < 31) {
      String message = "setGravity" + " is only available on SDK " + 31 + " and higher";
      throw new IllegalArgumentException(message.toString());
    }
    remoteViews.setInt(viewId, "setGravity", gravity);
  }
}
