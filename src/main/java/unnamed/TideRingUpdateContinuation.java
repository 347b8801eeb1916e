/*
 * Continuation state for TideRingWidgetUpdater.update: the fields keep that method's values across
 * suspension, and resuming stores the result, sets the top bit of resumeState and calls update
 * again with this object.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.widget.tideRing.TideRingWidgetUpdater;

public final class TideRingUpdateContinuation extends Continuation3 {
   public WMApplication app;
   public String cachedSuffix;
   public String cachedText;
   public float progress;
   public int resumeState;
   public Object result;
   public final TideRingWidgetUpdater this$0;
   public int tideLevel;
   public boolean wasActive;

   public TideRingUpdateContinuation(TideRingWidgetUpdater updater, Continuation3 completion) {
      super(completion);
      this.this$0 = updater;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.resumeState |= Integer.MIN_VALUE;
      return this.this$0.update(this);
   }
}
