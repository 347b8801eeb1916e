/*
 * Contract for a billing event that callers hand to the stats SDK.
 */
package com.pelririx.android.stats.billing

/** A billing event to report: its name and parameters (product, price...). */
interface BillingProvider {
    val eventName: String
    val parameters: Map<String, Any?>
}
