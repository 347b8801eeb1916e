/*
 * Immutable snapshot of the yearly offer screen: loading and purchase flags, layout heights, the
 * feature list, price texts and the purchase package. Changes are made through copy, which builds
 * a new state from chosen fields. equals and hashCode cover all ten fields, so two snapshots with
 * the same contents compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class YearlyOfferUiState {
   public final boolean isLoading;
   public final boolean showScreen;
   public final int bottomViewHeight;
   public final int topViewHeight;
   public final boolean isPurchased;
   /**
    * Read back through getFeatureItemList as a list of FeatureItem, although the field itself is
    * untyped.
    */
   public final List featureItemList;
   public final String yearlyPrice;
   public final String perMonthPrice;
   public final String freeTrialText;
   /**
    * This is the only field that equals and hashCode treat as nullable. The price strings and the
    * feature list must be non-null, because hashCode calls methods on all four and equals calls
    * equals on the strings.
    */
   public final com.revenuecat.purchases.Package revenueCatPackage;

   public YearlyOfferUiState(boolean isLoading, boolean showScreen, int bottomViewHeight, int topViewHeight, boolean isPurchased, List featureItemList, String yearlyPrice, String perMonthPrice, String freeTrialText, com.revenuecat.purchases.Package revenueCatPackage) {

      super();
      this.isLoading = isLoading;
      this.showScreen = showScreen;
      this.bottomViewHeight = bottomViewHeight;
      this.topViewHeight = topViewHeight;
      this.isPurchased = isPurchased;
      this.featureItemList = featureItemList;
      this.yearlyPrice = yearlyPrice;
      this.perMonthPrice = perMonthPrice;
      this.freeTrialText = freeTrialText;
      this.revenueCatPackage = revenueCatPackage;
   }

   // Fields whose bit is set in the mask are taken from the given state; showScreen otherwise becomes true.
   public static YearlyOfferUiState copy(YearlyOfferUiState state, boolean isLoading, int bottomViewHeight, int topViewHeight, boolean isPurchased, ArrayList featureItemList, String yearlyPrice, String perMonthPrice, String freeTrialText, com.revenuecat.purchases.Package revenueCatPackage, int mask) {
      // Example: mask 1022 sets every bit except 1, so only isLoading comes from the argument and
      // every other field is kept from state. Mask 0 takes every argument and sets showScreen to
      // true.
      boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
      // There is no showScreen argument, so a copy can only keep the old value or set it to true,
      // never false.
      boolean newShowScreen = (mask & 2) != 0 ? state.showScreen : true;
      int newBottomViewHeight = (mask & 4) != 0 ? state.bottomViewHeight : bottomViewHeight;
      int newTopViewHeight = (mask & 8) != 0 ? state.topViewHeight : topViewHeight;
      boolean newIsPurchased = (mask & 16) != 0 ? state.isPurchased : isPurchased;
      List newFeatureItemList = (mask & 32) != 0 ? state.featureItemList : featureItemList;
      String newYearlyPrice = (mask & 64) != 0 ? state.yearlyPrice : yearlyPrice;
      String newPerMonthPrice = (mask & 128) != 0 ? state.perMonthPrice : perMonthPrice;
      String newFreeTrialText = (mask & 256) != 0 ? state.freeTrialText : freeTrialText;
      com.revenuecat.purchases.Package newRevenueCatPackage = (mask & 512) != 0 ? state.revenueCatPackage : revenueCatPackage;
      return new YearlyOfferUiState(newIsLoading, newShowScreen, newBottomViewHeight, newTopViewHeight, newIsPurchased, newFeatureItemList, newYearlyPrice, newPerMonthPrice, newFreeTrialText, newRevenueCatPackage);
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false. Booleans
      // and heights are compared by value, the list and package through Objects.equals so that two
      // nulls match, and the strings through equals.
      if (this == other) {
         return true;
      } else if (!(other instanceof YearlyOfferUiState)) {
         return false;
      } else {
         YearlyOfferUiState otherState = (YearlyOfferUiState)other;
         if (this.isLoading != otherState.isLoading) {
            return false;
         } else if (this.showScreen != otherState.showScreen) {
            return false;
         } else if (this.bottomViewHeight != otherState.bottomViewHeight) {
            return false;
         } else if (this.topViewHeight != otherState.topViewHeight) {
            return false;
         } else if (this.isPurchased != otherState.isPurchased) {
            return false;
         } else if (!java.util.Objects.equals(this.featureItemList, otherState.featureItemList)) {
            return false;
         } else if (!this.yearlyPrice.equals(otherState.yearlyPrice)) {
            return false;
         } else if (!this.perMonthPrice.equals(otherState.perMonthPrice)) {
            return false;
         } else if (!this.freeTrialText.equals(otherState.freeTrialText)) {
            return false;
         } else if (!java.util.Objects.equals(this.revenueCatPackage, otherState.revenueCatPackage)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in with multiplier 31 in the order equals uses, so equal states give
      // equal hashes; a null package adds 0.
      int result = Boolean.hashCode(this.isLoading);
      result = result * 31 + Boolean.hashCode(this.showScreen);
      result = result * 31 + this.bottomViewHeight;
      result = result * 31 + this.topViewHeight;
      result = result * 31 + Boolean.hashCode(this.isPurchased);
      result = result * 31 + this.featureItemList.hashCode();
      result = result * 31 + this.yearlyPrice.hashCode();
      result = result * 31 + this.perMonthPrice.hashCode();
      result = result * 31 + this.freeTrialText.hashCode();
      result = result * 31 + (this.revenueCatPackage == null ? 0 : this.revenueCatPackage.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // Prints all ten fields in declaration order as name=value pairs.
      return "YearlyOfferUiState(isLoading=" + this.isLoading + ", showScreen=" + this.showScreen + ", bottomViewHeight=" + this.bottomViewHeight + ", topViewHeight=" + this.topViewHeight + ", isPurchased=" + this.isPurchased + ", featureItemList=" + this.featureItemList + ", yearlyPrice=" + this.yearlyPrice + ", perMonthPrice=" + this.perMonthPrice + ", freeTrialText=" + this.freeTrialText + ", revenueCatPackage=" + this.revenueCatPackage + ")";
   }

   public int getBottomViewHeight() {
      return this.bottomViewHeight;
   }

   public List<FeatureItem> getFeatureItemList() {
      return this.featureItemList;
   }

   public boolean getShowScreen() {
      return this.showScreen;
   }

   public int getTopViewHeight() {
      return this.topViewHeight;
   }

   public String getYearlyPrice() {
      return this.yearlyPrice;
   }

   public String getPerMonthPrice() {
      return this.perMonthPrice;
   }

   public String getFreeTrialText() {
      return this.freeTrialText;
   }

   public com.revenuecat.purchases.Package getRevenueCatPackage() {
      return this.revenueCatPackage;
   }
}
