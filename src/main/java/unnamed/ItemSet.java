/*
 * Value wrapper around a Filter array, with element-wise equality and a hash that is computed
 * lazily and then cached.
 */
package unnamed;

import java.util.Arrays;

public final class ItemSet {
   public final Filter[] items;
   public int cachedHash;

   public ItemSet(Filter... items) {
      this.items = items;
      int length = items.length;
   }

   public Filter[] getAll() {
      // Returns a copy, so callers cannot reorder or replace the stored entries; the Filter
      // objects themselves are shared.
      return (Filter[])this.items.clone();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ItemSet.class == other.getClass()) {
         ItemSet that = (ItemSet)other;
         return Arrays.equals(this.items, that.items);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A computed hash of 0 is never cached and is worked out again on each call.
      if (this.cachedHash == 0) {
         this.cachedHash = 527 + Arrays.hashCode(this.items);
      }

      return this.cachedHash;
   }
}
