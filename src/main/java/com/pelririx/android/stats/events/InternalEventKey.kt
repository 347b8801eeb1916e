/*
 * Names the SDK's own events and the queued event record that they and custom events become.
 * StatsEvent takes the current time at construction unless given one, so its time is when it was
 * built, not when it is sent.
 */
package com.pelririx.android.stats.events

/** The SDK's own events, by the name the stats request sends. */
enum class InternalEventKey(val key: String) {
    AD_CLICKED("ad_clicked"),
    AD_VIEWED("ad_viewed"),
    AD_IMPRESSION("ad_impression"),
    BILLING("billing"),
    PURCHASE("purchase")
}

/** One event waiting for the stats request: its name, parameters and when it happened. */
data class StatsEvent(
    val name: String,
    val parameters: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
)
