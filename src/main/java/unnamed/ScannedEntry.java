/*
 * A Gson-mapped nutrient value holding a key, an amount and a unit. It converts into a
 * NutrientEntry by looking up the nutrient whose key matches. Equality and hashing cover all three
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;

import java.util.Iterator;

final class ScannedEntry {
   @SerializedName("amount")
   private final double amount;
   @SerializedName("key")
   private final String key;
   @SerializedName("unit")
   private final String unit;

   /**
    * Gson can use this constructor. Fields absent from the JSON stay null or zero, and such an
    * entry converts to null.
    */
   public ScannedEntry() {
      this(null, 0.0, null);
   }

   public ScannedEntry(String key, double amount, String unit) {
      this.key = key;
      this.amount = amount;
      this.unit = unit;
   }

   public final NutrientEntry toNutrientEntry() {
      Nutrient match = null;
      // A linear search for the first nutrient whose key equals this key. A null key matches only
      // a nutrient with a null key, and no match returns null.
      Iterator iterator = Nutrient.getEntries().iterator();

      while (iterator.hasNext()) {
         Nutrient candidate = (Nutrient) iterator.next();
         if (Intrinsics.areEqual(candidate.getKey(), this.key)) {
            match = candidate;
            break;
         }
      }

      if (match == null) {
         return null;
      }

      // Only positive, finite amounts produce an entry; a missing unit falls back to the nutrient's unit.
      if (this.amount > 0.0 && Math.abs(this.amount) <= Double.MAX_VALUE) {
         return new NutrientEntry(match, this.amount, this.unit == null ? match.getUnit().getUnitString() : this.unit);
      }

      return null;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScannedEntry)) {
         return false;
      } else {
         ScannedEntry entry = (ScannedEntry) other;
         if (!Intrinsics.areEqual(this.key, entry.key)) {
            return false;
         } else if (Double.compare(this.amount, entry.amount) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unit, entry.unit);
         }
      }
   }

   public final double getAmount() {
      return this.amount;
   }

   public final String getKey() {
      return this.key;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final int hashCode() {
      String key = this.key;
      int result = ((key == null ? 0 : key.hashCode()) * 31 + Double.hashCode(this.amount)) * 31;
      String unit = this.unit;
      return result + (unit != null ? unit.hashCode() : 0);
   }

   public final String toString() {
      String key = this.key;
      double amount = this.amount;
      return (new StringBuilder("ScannedEntryDto(key=")).append(key).append(", amount=").append(amount).append(", unit=").append(this.unit).append(")").toString();
   }
}
