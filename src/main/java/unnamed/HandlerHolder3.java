/*
 * Mutable holder for a Handler and a listener; both are null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder3 {
   public Handler handler;
   public HandlerListener callback;
}
