package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class IndexedItemCallback implements SingleArgFunction {
  public final int kind;
  public final Object callback;
  public final Object items;

  public IndexedItemCallback(int kind, Object callback, Object items) {
    this.kind = kind;
    this.callback = callback;
    this.items = items;
  }

  @Override
  public final Object invoke(Object p0) {
    int i = this.kind;
    UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
    Object obj = this.items;
    Object obj2 = this.callback;
    switch (i) {
      case 0:
        return ((SaverDispatcher) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 1:
        int intValue = ((Number) p0).intValue();
        return (StaggeredGridItemSpan)
            ((SaverDispatcher) obj2).invoke(intValue, ((List) obj).get(intValue));
      case 2:
        return ((SaverDispatcher) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 3:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 4:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 5:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 6:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 7:
        ((Boolean) p0).getClass();
        ((ReminderSettingsState) obj2).selectWeekDay((WeekDayItem) obj);
        return unitSingleton;
      case 8:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((SnapshotStateList) obj).get(((Number) p0).intValue()));
      case 9:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 10:
        Throwable th = (Throwable) p0;
        if (th instanceof ReasonCancellationException) {
          ((ListenableWorkerRunner) obj2).stop(((ReasonCancellationException) th).getReason());
        }
        ((ListenableFuture) obj).cancel(false);
        return unitSingleton;
      default:
        return ((IndexedItemFunction) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
    }
  }
}
