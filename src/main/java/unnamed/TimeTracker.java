/*
 * Holds a non-null clock plus state flags; it starts in the initial state, not seeking, with
 * lastTimestamp at Long.MIN_VALUE.
 */
package unnamed;

public final class TimeTracker {
   public final Result clock;
   public boolean isInitial;
   public long lastTimestamp;
   public boolean isSeeking;

   public TimeTracker(Result clock) {
      clock.getClass();
      this.clock = clock;
      this.isInitial = true;
      this.lastTimestamp = Long.MIN_VALUE;
   }
}
