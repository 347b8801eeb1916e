/*
 * Lifecycle states in rising order; isAtLeast compares declaration order, so
 * RESUMED.isAtLeast(STARTED) is true and CREATED.isAtLeast(STARTED) is false.
 */
package unnamed;

public enum LifecycleState3 {
   DESTROYED,
   INITIALIZED,
   CREATED,
   STARTED,
   RESUMED;

   private static final ValueListView entries = EnumEntriesFactory.fromValues(values());

   public static ValueListView getEntries() {
      return entries;
   }

   public final boolean isAtLeast(LifecycleState3 state) {
      return this.compareTo(state) >= 0;
   }
}
