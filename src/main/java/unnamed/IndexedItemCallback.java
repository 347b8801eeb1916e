/*
 * Serves several one-argument callbacks, with kind choosing the behaviour. Most kinds read the
 * argument as an int index, fetch that element from the items list and pass the index and the
 * element to a Function2 callback, returning its result. Kind 7 ignores the Boolean value but
 * rejects null, then passes a WeekDayItem to a ReminderViewModel's onWeekDayClick. Kind 10 takes a
 * Throwable, may stop a ListenableWorker, and always cancels a future.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedItemCallback implements Function1 {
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
    Unit unitSingleton = Unit.INSTANCE;
    Object obj = this.items;
    Object obj2 = this.callback;
    switch (i) {
      case 0:
        // get throws IndexOutOfBoundsException for an index outside the list; with a two-element
        // list, p0 = 2 fails.
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 1:
        int intValue = ((Number) p0).intValue();
        // The callback's result must be a StaggeredGridItemSpan here; any other result throws
        // ClassCastException.
        return (StaggeredGridItemSpan)
            ((Function2) obj2).invoke(intValue, ((List) obj).get(intValue));
      case 2:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 3:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 4:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 5:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 6:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 7:
        ((Boolean) p0).getClass();
        ((ReminderViewModel) obj2).onWeekDayClick((WeekDayItem) obj);
        return unitSingleton;
      case 8:
        // Same as the list cases, but the element comes from a SnapshotStateList.
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((SnapshotStateList) obj).get(((Number) p0).intValue()));
      case 9:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
      case 10:
        // Only a WorkerStoppedException supplies a stop reason, so other throwables skip stopping
        // the worker; the future is cancelled either way, with false so a running task is not
        // interrupted.
        Throwable th = (Throwable) p0;
        if (th instanceof WorkerStoppedException) {
          ((ListenableWorker) obj2).stop(((WorkerStoppedException) th).getReason());
        }
        ((ListenableFuture) obj).cancel(false);
        return unitSingleton;
      default:
        return ((Function2) obj2)
            .invoke(((Number) p0).intValue(), ((List) obj).get(((Number) p0).intValue()));
    }
  }
}
