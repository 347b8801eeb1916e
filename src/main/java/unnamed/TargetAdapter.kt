package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.view.MenuItem
import androidx.core.content.pm.ShortcutInfoCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import kotlinx.coroutines.CompletableDeferred

/**
 * RevenueCat callbacks of the app. kind 15: a customer-info lookup, reported to the function in
 * target (null when it fails). kind 16: the first purchase sync of the RevenueCatManager in target,
 * which stores the entitlements and completes its initialSyncCompleted. kind 21 (the ShortcutInfo
 * constructor) holds a ShortcutInfoCompat.Builder copied from a platform shortcut.
 */
class TargetAdapter(@JvmField var target: Any?, @JvmField val kind: Int) : ReceiveCustomerInfoCallback, SyncPurchasesCallback {

    constructor(context: Context, shortcutInfo: ShortcutInfo) : this(ShortcutInfoCompat.Builder(context, shortcutInfo), 21)

    /**
     * kind 15 reports the failure to the listener as null. Otherwise the initial sync is marked
     * Unavailable.
     */
    override fun onError(error: PurchasesError) {
        when (kind) {
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as (CustomerInfo?) -> Any?).invoke(null)
            }
            else -> {
                val revenueCatManager = this.target as RevenueCatManager
                (revenueCatManager.initialSyncCompleted as CompletableDeferred<PurchaseSyncState>).complete(PurchaseSyncState.Unavailable)
            }
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        @Suppress("UNCHECKED_CAST")
        (this.target as (CustomerInfo?) -> Any?).invoke(customerInfo)
    }

    /**
     * Entitlements are updated before the sync is marked Success.
     */
    override fun onSuccess(customerInfo: CustomerInfo) {
        val revenueCatManager = this.target as RevenueCatManager
        RevenueCatManager.updateEntitlements(customerInfo)
        (revenueCatManager.initialSyncCompleted as CompletableDeferred<PurchaseSyncState>).complete(PurchaseSyncState.Success)
    }

    companion object {
        /**
         * The main screen's bottom navigation (the item-selected listener's work): items map to pager
         * pages 0 to 3. The position is saved before the pager moves because the
         * checks below read it back from preferences. This always returns false.
         */
        @JvmStatic
        fun onMainNavigationItemSelected(activity: MainActivity, menuItem: MenuItem): Boolean {
        run {
            val itemId = menuItem.itemId
            if (itemId == R.id.navigation_hydrate) {
                WaterUtils.instance.setNavigationPosition(0)
                activity.viewPager!!.setCurrentItem(0, false)
            } else if (itemId == R.id.navigation_history) {
                WaterUtils.instance.setNavigationPosition(1)
                activity.viewPager!!.setCurrentItem(1, false)
            } else if (itemId == R.id.navigation_tips) {
                WaterUtils.instance.setNavigationPosition(2)
                activity.viewPager!!.setCurrentItem(2, false)
            } else if (itemId == R.id.navigation_settings) {
                WaterUtils.instance.setNavigationPosition(3)
                activity.viewPager!!.setCurrentItem(3, false)
            }
            val mainViewModel = activity.mainViewModel
            if (mainViewModel != null) {
                val isHydrate = WaterUtils.instance.getNavigationPosition() == 0
                mainViewModel.homeSelectedState.value = isHydrate
            }
            // On page 0 a pending main refresh takes priority: the flag is cleared and the window
            // is captured for the refresh, as on resume, and the per-fragment refresh below is
            // skipped.
            if (WaterUtils.instance.getNavigationPosition() == 0) {
                val preferences = AppPreferences.instance
                if (preferences.getIsMainActivityRefresh()) {
                    preferences.setIsMainActivityRefresh(false)
                    AppUtils2.captureWindowBitmap(activity, ActionCallback(0, activity))
                    return false
                }
            }
            val pager = activity.viewPager
            val adapter = activity.adapter
            if (pager != null && adapter != null && pager.currentItem < adapter.count) {
                // Refreshes whichever fragment the pager currently shows.
                when (val fragment = adapter.getItem(pager.currentItem)) {
                    is HydrateFragment -> fragment.refreshViews()
                    is HistoryFragment -> fragment.refreshActiveFragment(true)
                    else -> activity.application.sendRefreshBroadcasts()
                }
            }
        }
        return false
        }
    }
}
