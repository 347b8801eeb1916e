/*
 * Lists four purchase offerings. Each maps to a fixed offering identifier, a fixed list of current
 * product IDs, and legacy product IDs read from the PurchaseManager singleton at call time.
 * rawValue is a stored int, and getEntries exposes the constants as an EnumEntries list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumOffering {
   MainPremium(0),
   YearlyOffer(1),
   LifeTimeOffer(2),
   RemoveOnlyAds(3);

   private static final EnumEntries<PremiumOffering> entries = EnumEntriesKt.enumEntries(values());
   private final int rawValue;

   PremiumOffering(int rawValue) {
      this.rawValue = rawValue;
   }

   public static EnumEntries<PremiumOffering> getEntries() {
      return entries;
   }

   public final String getIdentifier() {
      switch (this) {
         case MainPremium:
            return "main_offering_02";
         case YearlyOffer:
            return "yearly_offering_02";
         case LifeTimeOffer:
            return "lifetime_offering_02";
         case RemoveOnlyAds:
            return "remove_only_ads_offering_02";
         default:
            // This branch cannot be reached while every constant has a case; it throws only if a
            // constant is added without one.
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * The SKUs are fetched from PurchaseManager on every call, so they reflect its current values;
    * MainPremium returns three, in the order remove-ads, month, year.
    */
   public final List<String> getLegacyProductIds() {
      switch (this) {
         case MainPremium: {
            String[] ids = new String[3];
            PurchaseManager flags = PurchaseManager.Companion.getPurchaseManager();
            ids[0] = flags.getSku_removeAd();
            ids[1] = flags.getSkuMonth();
            ids[2] = flags.getSkuYear();
            return Arrays.asList(ids);
         }
         case YearlyOffer:
            return Collections.singletonList(PurchaseManager.Companion.getPurchaseManager().getSkuYearOffer());
         case LifeTimeOffer:
            return Collections.singletonList(PurchaseManager.Companion.getPurchaseManager().getSkuLimeTimeOffer());
         case RemoveOnlyAds:
            return Collections.singletonList(PurchaseManager.Companion.getPurchaseManager().getSkuRemoveOnlyAds());
         default:
            // As in getIdentifier, this throw guards against a constant added without a case.
            throw new NoWhenBranchMatchedException();
      }
   }

   public final List<String> getProductIds() {
      switch (this) {
         case MainPremium:
            // Only MainPremium maps to several IDs: one one-time purchase and two subscriptions.
            // The lists from Arrays.asList and singletonList cannot change size.
            return Arrays.asList(new String[]{"waterminder.premium_onetime_v2", "wm_subs_2.99_30_0", "wm_subs_29.99_365_7"});
         case YearlyOffer:
            return Collections.singletonList("wm_subs_offer_14.99_365_7");
         case LifeTimeOffer:
            return Collections.singletonList("waterminder.premium_onetime_offer_v2");
         case RemoveOnlyAds:
            return Collections.singletonList("waterminder.remove_only_ads_onetime_v2");
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * rawValue is stored separately from ordinal(), although the two agree for every constant
    * declared here.
    */
   public final int getRawValue() {
      return this.rawValue;
   }
}
