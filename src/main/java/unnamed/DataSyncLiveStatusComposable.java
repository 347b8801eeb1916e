/*
 * Captures the arguments for one DataSyncLiveStatusView call (the app, a sync timestamp and three
 * flags) and replays them each time it is invoked with a composer, returning Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class DataSyncLiveStatusComposable implements Function2 {
   public final WMApplication app;
   public final boolean isActive;
   public final boolean isCompact;
   public final boolean showBadge;
   public final long syncTimestamp;
   public final int changedBits;

   public DataSyncLiveStatusComposable(WMApplication app, long syncTimestamp, boolean isActive, boolean isCompact, boolean showBadge, int changedBits) {
      this.app = app;
      this.syncTimestamp = syncTimestamp;
      this.isActive = isActive;
      this.isCompact = isCompact;
      this.showBadge = showBadge;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).getClass();
      // The changed argument is unboxed only to reject null; the flags passed on are the stored
      // changedBits with bit 0 set, adjusted by updateChangedFlags.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      DataSyncLiveStatusViewKt.DataSyncLiveStatusView_sW7UJKQ(this.app, this.syncTimestamp, this.isActive, this.isCompact, this.showBadge, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
