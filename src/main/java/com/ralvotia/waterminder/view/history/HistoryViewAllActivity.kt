/*
 * Shows a list of logged drinks in one of three modes (caffeine logs, all logs, or a single drink
 * type), chosen by boolean extras on the launching intent. Each load goes through HistoryLoader,
 * which reads either the health source or the local database depending on CupDao.isSyncEnabled().
 * The loader answers through onListLoaded or onListUpdated, which store the row list and water
 * list and push both into HistoryAdapter through updateAdapter. Archiving, removing and the
 * "refresh_history_all" local broadcast set the change flag, save through WMApplication and
 * reload. closeScreen turns that flag into the activity result.
 */
package com.ralvotia.waterminder.view.history

import adapters.HistoryAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.CustomeTextView
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.water.Water
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import database.CupDao
import database.DataSeeder
import history.HistoryLoader
import history.UnitConverter
import models.HistoryDataListener
import models.LayoutType
import models.PremiumFeature
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import ui.FontHelper
import ui.ThemeHelper
import java.util.Date

/**
 * The activity registers itself as the listener for adapter row actions, data-change notices from
 * dialogs, and loader results.
 */
class HistoryViewAllActivity :
    BaseActivity(),
    HistoryAdapter.Listener,
    HistoryDataListener,
    HistoryLoader.Listener {

    var rvHistory: RecyclerView? = null
    var relative_click: LinearLayout? = null
    var txt_title: CustomeTextView? = null
    var txt_noResults: CustomeTextView? = null
    var ivAdd: AppCompatImageView? = null
    var linear_back: LinearLayout? = null
    private var layoutManager: LinearLayoutManager? = null

    var adapter: HistoryAdapter? = null

    private var wmApplication: WMApplication? = null
    var data: Bundle? = null

    /**
     * True in all-logs mode; it is forwarded to HistoryLoader on every load.
     */
    var viewAll = false
    /**
     * Caffeine mode; it wins over viewAll when the title is chosen and is also handed to the
     * adapter and the loader.
     */
    var caffeine = false
    var frame_progressbar: FrameLayout? = null
    /**
     * Set by removal, archiving and the refresh broadcast, and never reset, so one edit makes the
     * whole visit report RESULT_OK.
     */
    var change = false
    /**
     * Holds the loaded rewarded ad until its full-screen content is dismissed.
     */
    private var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    var ads_layout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_view_all)

        initViews()

        // Registered here and unregistered in onDestroy, so the receiver lives only as long as the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,  IntentFilter("refresh_history_all"))

        // Routes system back through closeScreen so the result code is set before finishing.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    private fun initViews() {
        rvHistory         = findViewById(R.id.rvHistory)
        relative_click    = findViewById(R.id.relative_click)
        linear_back       = findViewById(R.id.linear_back)
        txt_title         = findViewById(R.id.txt_title)
        txt_noResults     = findViewById(R.id.txt_noResults)
        ivAdd             = findViewById(R.id.ivAdd)
        frame_progressbar = findViewById(R.id.frame_progressbar)
        ads_layout        = findViewById(R.id.ads_layout)

        wmApplication = com.ralvotia.waterminder.common.util.WMApplication.getInstance()

        data = intent.extras
        // Extras are required: data!! throws if the activity is started without them, while
        // missing keys read as false.
        viewAll = data!!.getBoolean("isViewAll")
        caffeine = data!!.getBoolean("isCaffeine")

        txt_title!!.typeface = FontHelper.getTypeface(getAppdata()!!)
        // Title priority is caffeine, then all logs, then the current drink type's display name;
        // with an empty drinkTypeId the layout's own title text stays.
        if (caffeine) {
            txt_title!!.text = getString(R.string.str_all_caffeine_logs)
        } else if (viewAll) {
            txt_title!!.text = resources.getString(R.string.str_all_logs)
        } else {
            if (UnitConverter.drinkTypeId.isNotEmpty()) {
                val name = DataSeeder.getDrinkName(UnitConverter.drinkTypeId)
                txt_title!!.text = OtherDrinkModel.getDrinkNameForDisplay(name, wmApplication!!)
            }
        }

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvHistory!!.layoutManager = layoutManager
        adapter = HistoryAdapter(this, this, caffeine)
        rvHistory!!.adapter = adapter

        relative_click!!.setOnClickListener { view ->
            hapticPerform(view!!)
            addWaterEntry()
        }

        linear_back!!.setOnClickListener { view ->
            hapticPerform(view!!)
            closeScreen()
        }

        ThemeHelper.applyTheme(this, wmApplication!!, relative_click!!, ivAdd!!)

        setAccessibilityDelegates()

        // The first load runs 200 ms after the views are set up. The progress overlay is shown
        // just before it and hidden again in updateAdapter.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
                frame_progressbar!!.visibility = android.view.View.VISIBLE
                loadHistory()
            }, 200)
    }

    /**
     * Only delegates to refreshViews; callers run it after saving so the screen reflects the
     * stored data.
     */
    private fun reloadHistory() {
        refreshViews()
    }

    override fun onWaterItemClick(position: Int) {
        // The position indexes WMApplication's water list; the !! throws if no entry exists there.
        val water = wmApplication!!.getWaterAt(position)
        openWaterDialog(water!!, true)
    }

    fun addWaterEntry() {
    showWaterDialog(true, "")
}

    /**
     * Only a refresh request does any work. The order is reload the list, refresh the water list
     * and totals, persist, then redraw the views.
     */
    override fun onDataUpdated(refresh: Boolean) {
        if (refresh) {
            // This local shadows the field of the same name and reads the same singleton.
            val wmApplication = com.ralvotia.waterminder.common.util.WMApplication.getInstance()
            loadHistory()
            refreshWaterList()
            refreshTotals()
            wmApplication!!.saveChanges()
            reloadHistory()
        }
    }

    fun closeScreen() {
        // RESULT_OK if anything changed during this visit, otherwise RESULT_CANCELED.
        setResult(if (change) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    fun updateEmptyState(waterList: List<Water>) {
        if (!waterList.isEmpty()) {
            rvHistory!!.visibility = android.view.View.VISIBLE
            txt_noResults!!.visibility = android.view.View.GONE
        } else {
            rvHistory!!.visibility = android.view.View.GONE
            txt_noResults!!.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Always loads for the current date with the flag set to false; results arrive later through
     * the listener callbacks.
     */
    fun loadHistory() {
        if (CupDao.isSyncEnabled()) {
            HistoryLoader.loadHistoryFromHealth(
                viewAll,
                this@HistoryViewAllActivity,
                false,
                Date(),
                caffeine
            )
        } else {
            HistoryLoader.loadHistoryFromDb(viewAll, this, false, Date(), caffeine)
        }
    }

    /**
     * Same as loadHistory but for a chosen date with the flag set to true, and it shows the
     * progress overlay itself.
     */
    fun loadHistoryAt(dt: Date) {
        frame_progressbar!!.visibility = android.view.View.VISIBLE
        if (CupDao.isSyncEnabled()) {
            HistoryLoader.loadHistoryFromHealth(
                viewAll,
                this@HistoryViewAllActivity,
                true,
                dt,
                caffeine
            )
        } else {
            HistoryLoader.loadHistoryFromDb(viewAll, this, true, dt, caffeine)
        }
    }

    fun removeWater(water: Water?){
change = true
        // A drink record of type 1 is archived. Any other type keeps its record but has its
        // caffeine value zeroed.
        if (water!!.getDrinkRecordType() == 1) {
            water.setisArchived(1)
        } else {
            water.setCaffeineValue(0.0)
        }
        // Marks the entry as needing a cloud update and clears its synced state before it is
        // written back.
        water._isCloudKitupdate = 1
        water._isCloudKitSync = 0
        water.giveshs(2)
        water.setupdatedDate("" + CommonUtils.getNowDateTime())
        // Unlike onArchiveWater, the update runs on the calling thread before the reload.
        wmApplication!!.updateWater(water)
        loadHistory()
        wmApplication!!.saveChanges()
        reloadHistory()
    }

    /**
     * Gives the add and back buttons spoken descriptions for their click actions.
     */
    fun setAccessibilityDelegates() {
        ViewCompat.setAccessibilityDelegate(relative_click!!, object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: android.view.View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK, resources.getString(R.string.str_hitory_addButton_double_tap_message_accessibility)))
            }
        })

        ViewCompat.setAccessibilityDelegate(linear_back!!, object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: android.view.View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK, resources.getString(R.string.str_viewallHistory_close_screen)))
            }
        })
    }

    fun updateAdapter(withRefresh: Boolean) {
        // The overlay is hidden even when the adapter is null, so a late callback never leaves it
        // spinning.
        frame_progressbar!!.visibility = android.view.View.GONE
        if (adapter != null) {
            // The empty-state toggle runs on both paths, so the list and the "no results" text
            // always follow the latest result.
            if (withRefresh) {
                updateEmptyState(childList)
                // withRefresh picks between the adapter's two update paths; both receive the same
                // row and water lists.
                adapter!!.updateWithRefresh(mRecycleList, childList)
            } else {
                updateEmptyState(childList)
                adapter!!.updateList(mRecycleList, childList)
            }
        }
    }

    /**
     * Archives the entry and stamps its update time on the main thread. The database write and
     * Health Connect removal then run in the background, and the UI reload follows on the UI
     * thread.
     */
    override fun onArchiveWater(water: Water?) {
        change = true
        water!!.setisArchived(1)
        water._isCloudKitupdate = 1
        water.giveshs(2)
        water.setupdatedDate("" + CommonUtils.getNowDateTime())
        doAsync {
            wmApplication!!.updateWater(water)
            CupDao.removeFromHealthConnect(water.getHealthConnectUUID(), wmApplication!!)
            uiThread {
                loadHistory()
                wmApplication!!.saveChanges()
                reloadHistory()
                // Only the multiple-layer layout is told, through a local broadcast, to refresh
                // its intake display.
                if (wmApplication!!.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue) {
                    val bIntent = Intent("refresh_water_intake")
                    LocalBroadcastManager.getInstance(wmApplication!!).sendBroadcast(bIntent)
                }
            }
        }
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive before the adapter exists are ignored. Otherwise the reload
            // is posted 100 ms later on the main looper.
            if (adapter != null) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    change = true
                    loadHistory()
                    wmApplication!!.saveChanges()
                    reloadHistory()
                }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    /**
     * Does nothing for users with REMOVE_ADS. Otherwise it shows the ads container while the
     * rewarded ad loads and shows the ad as soon as it is loaded.
     */
    fun setRewardAdListener(drinkType: String) {
        val pref = com.ralvotia.waterminder.common.util.WMApplication.getInstance()
        if (!pref!!.hasFeature(PremiumFeature.REMOVE_ADS)) {
            ads_layout!!.visibility = android.view.View.VISIBLE
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {}
            }
            val builder = AdRequest.Builder().build()
            RewardedAd.load(this, CommonUtils.getRewardAdUnitId(), builder, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    // The container is hidden on failure or load only when a drinkType was passed;
                    // otherwise it stays visible.
                    if (drinkType.isNotEmpty()) ads_layout!!.visibility = android.view.View.GONE
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@HistoryViewAllActivity.rewardedAd = rewardedAd
                    this@HistoryViewAllActivity.rewardedAd!!.setFullScreenContentCallback(fullScreenContentCallback)
                    if (drinkType.isNotEmpty()) ads_layout!!.visibility = android.view.View.GONE
                    // The reward callback records that a reward was shown for this drink type; an
                    // empty type records nothing.
                    this@HistoryViewAllActivity.rewardedAd!!.show(this@HistoryViewAllActivity) { _ ->
                        if (drinkType.isNotEmpty()) pref!!.setRewardShown(drinkType, true)
                    }
                }
            })
        }
    }

    /**
     * Mixed row objects for the adapter, paired with the plain water entries in childList; the two
     * are always replaced together.
     */
    var mRecycleList: List<Any> = ArrayList()
    var childList: List<Water> = ArrayList()

    /**
     * Posts to the UI thread because loader callbacks may arrive on another thread. The adapter
     * mode comes from which callback fires, not from the withRefresh argument.
     */
    override fun onListLoaded(recycleItemList: List<Any>, withRefresh: Boolean, waterList: List<Water>) {
        runOnUiThread {
            mRecycleList = recycleItemList
            childList = waterList
            updateAdapter(true)
        }
    }

    /**
     * Same as onListLoaded, but uses the adapter's plain update path.
     */
    override fun onListUpdated(recycleItemList: List<Any>, withRefresh: Boolean, waterList: List<Water>) {
        runOnUiThread {
            mRecycleList = recycleItemList
            childList = waterList
            updateAdapter(false)
        }
    }
}
