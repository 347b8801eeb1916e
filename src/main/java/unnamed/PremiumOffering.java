package unnamed;

import java.util.List;

/**
 * Each offering maps to an offering identifier, literal product ids and legacy product ids read
 * from feature flags. rawValue is stored explicitly, so reordering constants does not change it.
 */
public enum PremiumOffering {
   MainPremium(0),
   YearlyOffer(1),
   LifeTimeOffer(2),
   RemoveOnlyAds(3);

   private static final EntryList entries = EnumEntriesFactory.entriesOf(
      values()
   );
   private final int rawValue;

   PremiumOffering(int rawValue) {
      this.rawValue = rawValue;
   }

   public static EntryList getEntries() {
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
            // All four constants have a case. A new constant without a case here falls into this
            // branch.
            MatchErrors.unreachable();
            return null;
      }
   }

   public final List<String> getLegacyProductIds() {
      switch (this) {
         case MainPremium: {
            String[] ids = new String[3];
            FeatureFlagValues flags = FeatureFlags2.INSTANCE;
            ids[0] = flags.getSku_removeAd();
            ids[1] = flags.getSkuMonth();
            ids[2] = flags.getSkuYear();
            return ListUtils2.listOf(ids);
         }
         case YearlyOffer:
            return ListUtils2.singletonList(FeatureFlags2.INSTANCE.getSkuYearOffer());
         case LifeTimeOffer:
            return ListUtils2.singletonList(FeatureFlags2.INSTANCE.getSkuLimeTimeOffer());
         case RemoveOnlyAds:
            return ListUtils2.singletonList(FeatureFlags2.INSTANCE.getSkuRemoveOnlyAds());
         default:
            MatchErrors.unreachable();
            return null;
      }
   }

   /**
    * These ids are literal store product ids, so changing one changes which product is requested.
    */
   public final List<String> getProductIds() {
      switch (this) {
         case MainPremium:
            return ListUtils2.listOf(new String[]{"waterminder.premium_onetime_v2", "wm_subs_2.99_30_0", "wm_subs_29.99_365_7"});
         case YearlyOffer:
            return ListUtils2.singletonList("wm_subs_offer_14.99_365_7");
         case LifeTimeOffer:
            return ListUtils2.singletonList("waterminder.premium_onetime_offer_v2");
         case RemoveOnlyAds:
            return ListUtils2.singletonList("waterminder.remove_only_ads_onetime_v2");
         default:
            MatchErrors.unreachable();
            return null;
      }
   }

   public final int getRawValue() {
      return this.rawValue;
   }
}
