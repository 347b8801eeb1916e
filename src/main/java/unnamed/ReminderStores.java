package unnamed;

/**
 * Shared instances created once, when the class is first loaded.
 */
public abstract class ReminderStores {
   public static final LazyValue dispatcher;
   public static final ReminderStore reminderStore = new ReminderStore();

   static {
      SwitchSupplier supplier = new SwitchSupplier(12);
      dispatcher = new LazyValue(supplier);
   }
}
