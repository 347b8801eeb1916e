/*
 * Names the Firebase events the stats SDK can raise: ad click, ad view and custom revenue
 * milestones, plus retention days. retentionDays pairs each retention key with its day count,
 * which StatsUtils.getRelevantRetentionEvents compares with the whole days since the first start.
 */
package com.pelririx.android.stats.firebase

/** Firebase events that PelririxStats hands to the app's Firebase callback, by event name. */
enum class FirebaseKey(val key: String) {
    AdClicked("ad_clicked"),
    AdClicked5("ad_clicked_5"),
    AdClicked10("ad_clicked_10"),
    AdClicked25("ad_clicked_25"),
    AdClicked50("ad_clicked_50"),
    AdViewed("ad_viewed"),
    AdViewed21("ad_viewed_21"),
    AdViewed50("ad_viewed_50"),
    AdViewed200("ad_viewed_200"),
    CustomRevenueOccurred("custom_revenue_occurred"),
    CustomRevenueOccurred5("custom_revenue_occurred_5"),
    CustomRevenueOccurred10("custom_revenue_occurred_10"),
    CustomRevenueOccurred20("custom_revenue_occurred_20"),
    CustomRevenueOccurred50("custom_revenue_occurred_50"),
    RetentionDay1("retention_d1"),
    RetentionDay3("retention_d3"),
    RetentionDay7("retention_d7"),
    RetentionDay14("retention_d14"),
    RetentionDay30("retention_d30");

    /**
     * An entry is due once elapsed days reach its count: with 45 days elapsed, RetentionDay30 is
     * due unless its sent_ flag is set.
     */
    companion object {
        /** The retention events, each with the number of days since the first start it needs. */
        val retentionDays: List<Pair<FirebaseKey, Int>> = listOf(
            RetentionDay1 to 1, RetentionDay3 to 3, RetentionDay7 to 7, RetentionDay14 to 14, RetentionDay30 to 30
        )
    }
}
