package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared instances created once, when the class is first loaded.
 */
public abstract class ReminderStores {
   /** The reminder-time range of ReminderStore.adjustReminderTime, a kotlin LongRange of epoch millis. */
   public static final Lazy dispatcher;
   public static final ReminderStore reminderStore = new ReminderStore();

   static {
      SwitchSupplier supplier = new SwitchSupplier(12);
      dispatcher = LazyKt.lazy(supplier);
   }
}
