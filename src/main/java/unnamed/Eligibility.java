/*
 * Immutable value object bundling five inputs, three flags and two counters, with equality,
 * hashing and text form all defined over those same five fields.
 */
package unnamed;

public final class Eligibility {
   public final boolean tutorialInProgress;
   public final boolean hasPremiumSync;
   public final boolean syncEnabled;
   public final int shownCount;
   public final int daysSinceAnchor;

   /**
    * Argument order is the two ints first, then the three booleans, which differs from field
    * order; swapping two ints or two booleans compiles silently.
    */
   public Eligibility(int shownCount, int daysSinceAnchor, boolean tutorialInProgress, boolean hasPremiumSync, boolean syncEnabled) {
      this.tutorialInProgress = tutorialInProgress;
      this.hasPremiumSync = hasPremiumSync;
      this.syncEnabled = syncEnabled;
      this.shownCount = shownCount;
      this.daysSinceAnchor = daysSinceAnchor;
   }

   @Override
   public final boolean equals(Object other){
      if (this == other) return true;
      if (!(other instanceof Eligibility)) return false;
      Eligibility eligibility = (Eligibility)other;
      if (this.tutorialInProgress != eligibility.tutorialInProgress) return false;
      if (this.hasPremiumSync != eligibility.hasPremiumSync) return false;
      if (this.syncEnabled != eligibility.syncEnabled) return false;
      if (this.shownCount != eligibility.shownCount) return false;
      return this.daysSinceAnchor == eligibility.daysSinceAnchor;
   }

   public final int getDaysSinceAnchor() {
      return this.daysSinceAnchor;
   }

   public final boolean getHasPremiumSync() {
      return this.hasPremiumSync;
   }

   public final int getShownCount() {
      return this.shownCount;
   }

   public final boolean getSyncEnabled() {
      return this.syncEnabled;
   }

   public final boolean getTutorialInProgress() {
      return this.tutorialInProgress;
   }

   @Override
   public final int hashCode(){
      int hash = Boolean.hashCode(this.tutorialInProgress);
      hash = hash * 31 + Boolean.hashCode(this.hasPremiumSync);
      hash = hash * 31 + Boolean.hashCode(this.syncEnabled);
      hash = hash * 31 + Integer.hashCode(this.shownCount);
      return hash * 31 + Integer.hashCode(this.daysSinceAnchor);
   }

   @Override
   public final String toString(){
      StringBuilder builder = new StringBuilder("Eligibility(tutorialInProgress=").append(this.tutorialInProgress)
            .append(", hasPremiumSync=").append(this.hasPremiumSync).append(", syncEnabled=").append(this.syncEnabled)
            .append(", shownCount=").append(this.shownCount).append(", daysSinceAnchor=");
      return builder.append(this.daysSinceAnchor).append(")").toString();
   }
}
