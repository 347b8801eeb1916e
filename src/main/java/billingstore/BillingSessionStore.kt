/*
 * Keeps the poll session in the private pelririx_billing preferences; both values are read fresh
 * from the preferences on every access.
 */
package billingstore

import android.content.Context

/** The billing poll's session: when the last poll ended, and whether one is running. */
class BillingSessionStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("pelririx_billing", Context.MODE_PRIVATE)

    /**
     * -1 means no poll has ended yet.
     */
    val lastPollTime: Long get() = prefs.getLong("last_poll_time", -1L)

    val isPolling: Boolean get() = prefs.getBoolean("is_polling", false)

    /**
     * apply commits both keys in one edit in memory and writes them to disk in the background.
     */
    fun update(lastPollTime: Long, isPolling: Boolean) {
        prefs.edit().putLong("last_poll_time", lastPollTime).putBoolean("is_polling", isPolling).apply()
    }
}
