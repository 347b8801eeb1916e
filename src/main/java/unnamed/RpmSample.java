/*
 * Immutable sample of a rotational speed in revolutions per minute at an instant, range-checked on
 * construction and compared by both fields.
 */
package unnamed;

import java.time.Instant;

public final class RpmSample {
   public final Instant time;
   public final double revolutionsPerMinute;

   public RpmSample(double revolutionsPerMinute, Instant time) {
      this.time = time;
      this.revolutionsPerMinute = revolutionsPerMinute;
      // The rate goes to range checks for finiteness and for an upper bound of 10000.0. Both
      // fields are already assigned when these checks run.
      RangeChecks.requireFinite(revolutionsPerMinute, "revolutionsPerMinute");
      Double boxedValue = revolutionsPerMinute;
      // Reading the static field makes sure the record class is initialized.
      int initMarker = CadenceRecord.initMarker;
      RangeChecks.requireAtMost(boxedValue, 10000.0, "revolutionsPerMinute");
   }

   public final Instant getTime() {
      return this.time;
   }

   public final double getRevolutionsPerMinute() {
      return this.revolutionsPerMinute;
   }

   @Override
   public final String toString() {
      return "Sample(time=" + this.time + ", revolutionsPerMinute=" + this.revolutionsPerMinute + ')';
   }

   @Override
   public final int hashCode() {
      // time must be non-null, because both hashCode and equals call its methods.
      int result = this.time.hashCode();
      return result * 31 + Double.hashCode(this.revolutionsPerMinute);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RpmSample)) return false;
      RpmSample that = (RpmSample) other;

      if (!this.time.equals(that.time)) return false;
      return this.revolutionsPerMinute == that.revolutionsPerMinute;
   }
}
