/*
 * Immutable state for a premium purchase screen: layout heights, screen and loading flags, lists
 * of products, features, reviews and RevenueCat packages, an error message and the chosen package.
 * Changes are made with copy, which builds a new instance and uses a bit mask to choose, field by
 * field, between the old state and new arguments. equals and hashCode cover all twelve fields, so
 * two states with equal contents compare equal. toString prints every field for logging.
 */
package unnamed;

import com.revenuecat.purchases.PackageType;

import java.util.ArrayList;
import java.util.List;

public final class PremiumUiState {
   public final List appReviewList;
   public final int bottomViewHeight;
   public final String errorMessage;
   public final List featureItemList;
   public final boolean isLoadingIndicator;
   public final boolean isPremiumUser;
   public final List<ProductInfo> productList;
   public final List revenueCatPackages;
   /**
    * May be null: equals uses Objects.equals for it, and hashCode adds 0 in that case.
    */
   public final com.revenuecat.purchases.Package selectedPackage;
   /**
    * Compared with != in equals, so two states match only when they hold the same PackageType
    * reference.
    */
   public final PackageType selectedPackageType;
   public final boolean showScreen;
   public final int topViewHeight;

   public PremiumUiState(int bottomViewHeight, int topViewHeight, boolean showScreen, PackageType selectedPackageType, List productList, List featureItemList, List appReviewList, boolean isPremiumUser, boolean isLoadingIndicator, String errorMessage, List revenueCatPackages, com.revenuecat.purchases.Package selectedPackage) {
      this.bottomViewHeight = bottomViewHeight;
      this.topViewHeight = topViewHeight;
      this.showScreen = showScreen;
      this.selectedPackageType = selectedPackageType;
      this.productList = productList;
      this.featureItemList = featureItemList;
      this.appReviewList = appReviewList;
      this.isPremiumUser = isPremiumUser;
      this.isLoadingIndicator = isLoadingIndicator;
      this.errorMessage = errorMessage;
      this.revenueCatPackages = revenueCatPackages;
      this.selectedPackage = selectedPackage;
   }

   // Copies [state]; a set bit in [mask] keeps the state's own value for that field,
   // and showScreen becomes true unless its bit is set.
   public static PremiumUiState copy(PremiumUiState state, int bottomViewHeight, int topViewHeight, PackageType selectedPackageType, List productList, ArrayList featureItemList, List appReviewList, boolean isPremiumUser, boolean isLoadingIndicator, String errorMessage, List revenueCatPackages, com.revenuecat.purchases.Package selectedPackage, int mask) {
      // Bits run in constructor order, from 1 for bottomViewHeight up to 2048 for selectedPackage.
      // Example: mask 4095 keeps every field of state and gives an equal copy. Mask 4093 clears
      // bit 2, so only topViewHeight comes from the argument. Mask 0 takes every argument and sets
      // showScreen to true.
      if ((mask & 1) != 0) {
         bottomViewHeight = state.bottomViewHeight;
      }

      if ((mask & 2) != 0) {
         topViewHeight = state.topViewHeight;
      }

      boolean showScreen = true;
      if ((mask & 4) != 0) {
         showScreen = state.showScreen;
      }

      if ((mask & 8) != 0) {
         selectedPackageType = state.selectedPackageType;
      }

      if ((mask & 16) != 0) {
         productList = state.productList;
      }

      // featureItemList arrives as an ArrayList, but the value kept from state may be any List,
      // hence the wider local.
      List featureItems = featureItemList;
      if ((mask & 32) != 0) {
         featureItems = state.featureItemList;
      }

      if ((mask & 64) != 0) {
         appReviewList = state.appReviewList;
      }

      if ((mask & 128) != 0) {
         isPremiumUser = state.isPremiumUser;
      }

      if ((mask & 256) != 0) {
         isLoadingIndicator = state.isLoadingIndicator;
      }

      if ((mask & 512) != 0) {
         errorMessage = state.errorMessage;
      }

      if ((mask & 1024) != 0) {
         revenueCatPackages = state.revenueCatPackages;
      }

      if ((mask & 2048) != 0) {
         selectedPackage = state.selectedPackage;
      }

      // Lists and the package are passed by reference, so the copy shares them with state and with
      // the caller.
      return new PremiumUiState(bottomViewHeight, topViewHeight, showScreen, selectedPackageType, productList, featureItems, appReviewList, isPremiumUser, isLoadingIndicator, errorMessage, revenueCatPackages, selectedPackage);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PremiumUiState)) {
         return false;
      } else {
         PremiumUiState state = (PremiumUiState)other;
         // Fields are checked in declaration order, and the first mismatch returns false.
         // productList and errorMessage are compared by calling equals on this instance's value,
         // so those two must be non-null here. The remaining lists and the package go through
         // Objects.equals.
         if (this.bottomViewHeight != state.bottomViewHeight) {
            return false;
         } else if (this.topViewHeight != state.topViewHeight) {
            return false;
         } else if (this.showScreen != state.showScreen) {
            return false;
         } else if (this.selectedPackageType != state.selectedPackageType) {
            return false;
         } else if (!this.productList.equals(state.productList)) {
            return false;
         } else if (!java.util.Objects.equals(this.featureItemList, state.featureItemList)) {
            return false;
         } else if (!java.util.Objects.equals(this.appReviewList, state.appReviewList)) {
            return false;
         } else if (this.isPremiumUser != state.isPremiumUser) {
            return false;
         } else if (this.isLoadingIndicator != state.isLoadingIndicator) {
            return false;
         } else if (!this.errorMessage.equals(state.errorMessage)) {
            return false;
         } else if (!java.util.Objects.equals(this.revenueCatPackages, state.revenueCatPackages)) {
            return false;
         } else {
            return java.util.Objects.equals(this.selectedPackage, state.selectedPackage);
         }
      }
   }

   /**
    * Getters return the stored list instances themselves; the typed getters hand back raw List
    * fields under a generic type.
    */
   public final List getAppReviewList() {
      return this.appReviewList;
   }

   public final int getBottomViewHeight() {
      return this.bottomViewHeight;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final List<FeatureItem> getFeatureItemList() {
      return this.featureItemList;
   }

   public final List<ProductInfo> getProductList() {
      return this.productList;
   }

   public final List<com.revenuecat.purchases.Package> getRevenueCatPackages() {
      return this.revenueCatPackages;
   }

   public final com.revenuecat.purchases.Package getSelectedPackage() {
      return this.selectedPackage;
   }

   public final PackageType getSelectedPackageType() {
      return this.selectedPackageType;
   }

   public final boolean getShowScreen() {
      return this.showScreen;
   }

   public final int getTopViewHeight() {
      return this.topViewHeight;
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-based combination over the same fields that equals checks, so equal
      // states hash alike. Every field except selectedPackage has hashCode called directly and
      // must be non-null. Example: heights 2 and 3 start the result at 2 * 31 + 3 = 65.
      int result = Integer.hashCode(this.bottomViewHeight);
      result = result * 31 + Integer.hashCode(this.topViewHeight);
      result = result * 31 + Boolean.hashCode(this.showScreen);
      result = result * 31 + this.selectedPackageType.hashCode();
      result = result * 31 + this.productList.hashCode();
      result = result * 31 + this.featureItemList.hashCode();
      result = result * 31 + this.appReviewList.hashCode();
      result = result * 31 + Boolean.hashCode(this.isPremiumUser);
      result = result * 31 + Boolean.hashCode(this.isLoadingIndicator);
      result = result * 31 + this.errorMessage.hashCode();
      // The extra * 31 here is the step for selectedPackage, whose hash is added on the return
      // line; a null package adds 0.
      result = (result * 31 + this.revenueCatPackages.hashCode()) * 31;
      com.revenuecat.purchases.Package selectedPackage = this.selectedPackage;
      return result + (selectedPackage == null ? 0 : selectedPackage.hashCode());
   }

   @Override
   public final String toString() {
      // The printed label is PremiumUiStateDataModel, not the class name, which matters when
      // searching logs.
      StringBuilder builder = new StringBuilder("PremiumUiStateDataModel(bottomViewHeight=");
      builder.append(this.bottomViewHeight);
      builder.append(", topViewHeight=");
      builder.append(this.topViewHeight);
      builder.append(", showScreen=");
      builder.append(this.showScreen);
      builder.append(", selectedPackageType=");
      builder.append(this.selectedPackageType);
      builder.append(", productList=");
      builder.append(this.productList);
      builder.append(", featureItemList=");
      builder.append(this.featureItemList);
      builder.append(", appReviewList=");
      builder.append(this.appReviewList);
      builder.append(", isPremiumUser=");
      builder.append(this.isPremiumUser);
      builder.append(", isLoadingIndicator=");
      builder.append(this.isLoadingIndicator);
      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(", revenueCatPackages=");
      builder.append(this.revenueCatPackages);
      builder.append(", selectedPackage=");
      builder.append(this.selectedPackage);
      builder.append(')');
      return builder.toString();
   }
}
