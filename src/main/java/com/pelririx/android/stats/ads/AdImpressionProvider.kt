/*
 * Describes an ad impression for reporting. CustomImpressionProvider is the plain implementation
 * the app fills in itself, with an empty vendor when none is given.
 */
package com.pelririx.android.stats.ads

/** An ad impression to report: its revenue, currency and ad vendor. */
interface AdImpressionProvider {
    val value: Double
    val currency: String
    val vendor: String
}

/** An impression the app reports with its own value and currency. */
class CustomImpressionProvider(
    override val value: Double,
    override val currency: String,
    override val vendor: String = ""
) : AdImpressionProvider
