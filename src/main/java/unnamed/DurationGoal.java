/*
 * Goal holding one Duration; equals, hashCode and toString all come from that duration alone, so
 * goals with equal durations act as the same key in sets and maps.
 */
package unnamed;

import java.time.Duration;

public final class DurationGoal extends Goal {
   public final Duration duration;

   public DurationGoal(Duration duration) {
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DurationGoal)) {
         return false;
      } else {
         Duration otherDuration = ((DurationGoal)other).duration;
         return this.duration.equals(otherDuration);
      }
   }

   public final Duration getDuration() {
      return this.duration;
   }

   @Override
   public final int hashCode() {
      return this.duration.hashCode();
   }

   @Override
   public final String toString() {
      return "DurationGoal(duration=" + this.duration + ")";
   }
}
