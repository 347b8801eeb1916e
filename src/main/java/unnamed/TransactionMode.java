/*
 * Three transaction modes; entries is built once from values() in declaration order.
 */
package unnamed;

public enum TransactionMode {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE;

   private static final ValueListView entries = EnumEntriesFactory.fromValues(values());

   public static ValueListView getEntries() {
      return entries;
   }
}
