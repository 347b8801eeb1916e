/*
 * Holds the state of a lifetime-offer screen: loading and purchase flags, two view heights, a show
 * flag, an expiry text, feature items, a price string and an optional RevenueCat package. copy
 * builds a new instance from a bitmask that picks each field from either the old state or a new
 * argument. equals, hashCode and toString each cover all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LifetimeOfferState
{
    public final boolean isLoading;
    public final int bottomViewHeight;
    public final int topViewHeight;
    public final boolean showScreen;
    public final boolean isPurchased;
    public final String expireInTime;
    public final List featureItemList;
    public final String strOfferPrice;
    /**
     * The only field that hashCode checks for null, and a null package contributes 0. equals
     * compares it through Intrinsics.areEqual, which accepts null on either side.
     */
    public final com.revenuecat.purchases.Package revenueCatPackage;

    /**
     * Keeps each argument as given; the list reference is stored as passed.
     */
    public LifetimeOfferState(final boolean isLoading, final int bottomViewHeight, final int topViewHeight, final boolean showScreen, final boolean isPurchased, final String expireInTime, final List featureItemList, final String strOfferPrice, final com.revenuecat.purchases.Package revenueCatPackage) {
        this.isLoading = isLoading;
        this.bottomViewHeight = bottomViewHeight;
        this.topViewHeight = topViewHeight;
        this.showScreen = showScreen;
        this.isPurchased = isPurchased;
        this.expireInTime = expireInTime;
        this.featureItemList = featureItemList;
        this.strOfferPrice = strOfferPrice;
        this.revenueCatPackage = revenueCatPackage;
    }

    /**
     * Copies the state; each field whose bit is set in {@code mask} is taken from {@code state},
     * otherwise from the argument. Without its bit, showScreen becomes true.
     */
    public static LifetimeOfferState copy(final LifetimeOfferState state, final boolean isLoading, final int bottomViewHeight, final int topViewHeight, final boolean isPurchased, final String expireInTime, final ArrayList featureItemList, final String strOfferPrice, final com.revenuecat.purchases.Package revenueCatPackage, final int mask) {
        // The bits by field are: 1 isLoading, 2 bottomViewHeight, 4 topViewHeight, 8 showScreen,
        // 0x10 isPurchased, 0x20 expireInTime, 0x40 featureItemList, 0x80 strOfferPrice, 0x100
        // revenueCatPackage. With mask 0x1FF, every field comes from state and all arguments are
        // ignored.
        final boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        final int newBottomViewHeight = (mask & 2) != 0 ? state.bottomViewHeight : bottomViewHeight;
        final int newTopViewHeight = (mask & 4) != 0 ? state.topViewHeight : topViewHeight;
        // With mask 0x1F7, every bit but 8 is set, so the result equals state except that
        // showScreen is forced to true.
        final boolean newShowScreen = (mask & 8) != 0 ? state.showScreen : true;
        final boolean newIsPurchased = (mask & 0x10) != 0 ? state.isPurchased : isPurchased;
        final String newExpireInTime = (mask & 0x20) != 0 ? state.expireInTime : expireInTime;
        final List newFeatureItemList;
        if ((mask & 0x40) != 0) {
            newFeatureItemList = state.featureItemList;
        } else {
            newFeatureItemList = featureItemList;
        }
        final String newStrOfferPrice;
        if ((mask & 0x80) != 0) {
            newStrOfferPrice = state.strOfferPrice;
        } else {
            newStrOfferPrice = strOfferPrice;
        }
        final com.revenuecat.purchases.Package newPackage = (mask & 0x100) != 0 ? state.revenueCatPackage : revenueCatPackage;
        // Returns a new instance and leaves state unchanged.
        return new LifetimeOfferState(newIsLoading, newBottomViewHeight, newTopViewHeight, newShowScreen, newIsPurchased, newExpireInTime, newFeatureItemList, newStrOfferPrice, newPackage);
    }

    public final int getBottomViewHeight() {
        return this.bottomViewHeight;
    }

    public final int getTopViewHeight() {
        return this.topViewHeight;
    }

    public final boolean getShowScreen() {
        return this.showScreen;
    }

    public final String getExpireInTime() {
        return this.expireInTime;
    }

    public final List<FeatureItem> getFeatureItemList() {
        return this.featureItemList;
    }

    public final String getStrOfferPrice() {
        return this.strOfferPrice;
    }

    public final com.revenuecat.purchases.Package getRevenueCatPackage() {
        return this.revenueCatPackage;
    }

    /**
     * expireInTime and strOfferPrice are compared with their own equals, so they must be non-null
     * on this instance or the call throws NullPointerException.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LifetimeOfferState)) {
            return false;
        }
        final LifetimeOfferState lifetimeOfferState = (LifetimeOfferState)o;
        return this.isLoading == lifetimeOfferState.isLoading && this.bottomViewHeight == lifetimeOfferState.bottomViewHeight && this.topViewHeight == lifetimeOfferState.topViewHeight && this.showScreen == lifetimeOfferState.showScreen && this.isPurchased == lifetimeOfferState.isPurchased && this.expireInTime.equals(lifetimeOfferState.expireInTime) && Intrinsics.areEqual(this.featureItemList, lifetimeOfferState.featureItemList) && this.strOfferPrice.equals(lifetimeOfferState.strOfferPrice) && Intrinsics.areEqual(this.revenueCatPackage, lifetimeOfferState.revenueCatPackage);
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, matching the fields equals
     * compares. For example, isLoading false hashes to 1237, so the chain starts at 1237 × 31 =
     * 38347.
     */
    @Override
    public final int hashCode() {
        final int n = Boolean.hashCode(this.isLoading) * 31;
        final int n2 = (n + this.bottomViewHeight) * 31;
        final int n3 = ((((((n2 + this.topViewHeight) * 31 + Boolean.hashCode(this.showScreen)) * 31 + Boolean.hashCode(this.isPurchased)) * 31 + this.expireInTime.hashCode()) * 31 + this.featureItemList.hashCode()) * 31 + this.strOfferPrice.hashCode()) * 31;
        final com.revenuecat.purchases.Package revenueCatPackage = this.revenueCatPackage;
        int hashCode2;
        if (revenueCatPackage == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = revenueCatPackage.hashCode();
        }
        return n3 + hashCode2;
    }

    /**
     * Prints every field in declaration order, each through its own string form, so a null package
     * prints as null.
     */
    @Override
    public final String toString() {
        final boolean isLoading = this.isLoading;
        final int bottomViewHeight = this.bottomViewHeight;
        final int topViewHeight = this.topViewHeight;
        final boolean showScreen = this.showScreen;
        final boolean isPurchased = this.isPurchased;
        final String expireInTime = this.expireInTime;
        final List featureItemList = this.featureItemList;
        final String strOfferPrice = this.strOfferPrice;
        final com.revenuecat.purchases.Package revenueCatPackage = this.revenueCatPackage;
        final StringBuilder sb = new StringBuilder();
        sb.append("LifeTimeOfferState(isLoading=");
        sb.append(isLoading);
        sb.append(", bottomViewHeight=");
        sb.append(bottomViewHeight);
        sb.append(", topViewHeight=");
        sb.append(topViewHeight);
        sb.append(", showScreen=");
        sb.append(showScreen);
        sb.append(", isPurchased=");
        sb.append(isPurchased);
        sb.append(", expireInTime=");
        sb.append(expireInTime);
        sb.append(", featureItemList=");
        sb.append(featureItemList);
        sb.append(", strOfferPrice=");
        sb.append(strOfferPrice);
        sb.append(", revenueCatPackage=");
        sb.append(revenueCatPackage);
        sb.append(")");
        return sb.toString();
    }
}
