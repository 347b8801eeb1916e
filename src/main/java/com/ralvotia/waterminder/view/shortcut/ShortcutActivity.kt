/*
 * Shows the launcher's current dynamic shortcuts and offers one ready-made quick shortcut per
 * stored cup. onCreate inflates the layout and calls initViews, which binds views and sets fonts
 * before loading both lists. Each list is built on a background thread with Anko doAsync and
 * handed to a fresh RecyclerView adapter inside uiThread. Local broadcasts "refreshShortcuts" and
 * "refreshFromPremium" reload the active list or update the lock icon, and both receivers are
 * unregistered in onDestroy. Every loader dereferences appData with !!, so it must be set in
 * initViews before any of them runs.
 */
package com.ralvotia.waterminder.view.shortcut

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.shortcuts.ActiveShortcutsModel
import com.ralvotia.waterminder.vo.shortcuts.QuickShortcutModel
import com.ralvotia.waterminder.vo.water.WaterData

import premium.PremiumFeature

import java.util.ArrayList

import adapters.ActiveShortcutAdapter
import adapters.QuickShortcutAdapter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import fonts.FontHelper

/**
 * Holds view references as nullable fields filled in initViews; they are forced with !!
 * afterwards, so no method touching them may run before initViews.
 */
class ShortcutActivity : BaseActivity() {
    var linear_activeShortcuts: LinearLayout? = null
    var relative_otherDrink: RelativeLayout? = null
    var relative_icon: RelativeLayout? = null
    var tvReminderIcon: AppCompatImageView? = null
    var imgShortcutLock: AppCompatImageView? = null
    var imgBackArrow: AppCompatImageView? = null
    var appData: WMApplication? = null
    var recycle_activeShortcut: RecyclerView? = null
    var recycle_qucikShortcut: RecyclerView? = null
    var activeShortcutAdapter: ActiveShortcutAdapter? = null
    var txt_title: AppCompatTextView? = null
    var label_activeShortCuts: AppCompatTextView? = null
    var label_inActiveShortCuts: AppCompatTextView? = null
    var txt_logDrink: AppCompatTextView? = null
    var txt_shortcut_note: AppCompatTextView? = null
    /**
     * Replaced by a new list on every loadActiveShortcuts call, not cleared in place, so an
     * adapter built earlier keeps its own snapshot.
     */
    var activeShortcutList = ArrayList<ActiveShortcutsModel>()
    /**
     * Public entry point that passes the chosen model unchanged to createShortcut.
     */
    fun addQuickShortcut(cup: QuickShortcutModel) {
        createShortcut(cup)
    }

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED; launching it later from a click is then allowed.
     */
    var callBackAddDrinkShortCut: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            this.handleAddDrinkResult(result)
        }

    private fun handleAddDrinkResult(result: ActivityResult) {
        // Only a successful return reloads the active list; a cancelled add leaves the screen as
        // it is.
        if (result.resultCode == RESULT_OK) {
            loadActiveShortcuts()
        }
    }

    /**
     * Listens for "refreshShortcuts", registered in onCreate; it confirms the new shortcut with a
     * toast and then rebuilds the active list.
     */
    private val shortcutsRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (appData != null) {
                Toast.makeText(
                    appData!!,
                    resources.getString(R.string.str_shortcut_created_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            loadActiveShortcuts()
        }
    }

    private fun loadQuickShortcuts() {
        doAsync {
            // Runs off the main thread, so it builds only plain models here and leaves every view
            // change to the uiThread block.
            val allShortcuts = CommonCup.getAllCups(appData!!, true)
            var quickShortList = ArrayList<QuickShortcutModel>()

            // Maps each cup to one model with an empty longLabel; the shortLabel reads as the log
            // string, the formatted size with the unit suffix, the "of" string and the drink's
            // display name, all separated by spaces.
            allShortcuts.forEach {
                val quickShortcutList = QuickShortcutModel()
                quickShortcutList.longLabel = ""
                quickShortcutList.cupId = it.id
                quickShortcutList.cupIcon = it.cupIcon
                quickShortcutList.isCup = true
                quickShortcutList.amount = it.cupsize
                quickShortcutList.cupColor = it.cupColor
                quickShortcutList.unit = appData!!.currentWaterUnit()
                quickShortcutList.shortLabel = (resources.getString(R.string.str_log) + " " + formatCupSize(it.cupsize,it.drinkType)
                        + appData!!.unitSuffix() + " " + resources.getString(R.string.str_of)
                        + " " + OtherDrinkModel.getDrinkNameForDisplay(it.cupName, appData!!))
                quickShortList.add(quickShortcutList)
            }

            // The code in this block runs on the main thread; it is the activity here, passed to
            // the adapter in two separate parameter positions.
            uiThread {
                recycle_qucikShortcut!!.layoutManager =
                    LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                val quickShortAdapt =
                    QuickShortcutAdapter(it, quickShortList, appData!!, it)
                recycle_qucikShortcut!!.adapter = quickShortAdapt
            }
        }
    }

    /**
     * Order matters: appData is set first and the views are bound next, because the font calls,
     * both loaders and updateLockVisibility all force these fields with !!.
     */
    private fun initViews() {
        appData = WMApplication.getInstance()
        linear_activeShortcuts = findViewById(R.id.linear_activeShortcuts)
        relative_otherDrink = findViewById(R.id.relative_otherDrink)
        recycle_activeShortcut = findViewById(R.id.recycle_activeShortcut)
        recycle_qucikShortcut = findViewById(R.id.recycle_qucikShortcut)
        tvReminderIcon = findViewById(R.id.tvReminderIcon)
        imgShortcutLock = findViewById(R.id.imgShortcutLock)
        imgBackArrow = findViewById(R.id.imgBackArrow)
        txt_title = findViewById(R.id.txt_title)
        label_activeShortCuts = findViewById(R.id.label_activeShortCuts)
        label_inActiveShortCuts = findViewById(R.id.label_inActiveShortCuts)
        txt_logDrink = findViewById(R.id.txt_logDrink)
        txt_shortcut_note = findViewById(R.id.txt_shortcut_note)
        txt_title!!.typeface = FontHelper.headingTypeface(appData!!)
        txt_logDrink!!.typeface = FontHelper.actionTypeface(appData!!)
        txt_shortcut_note!!.typeface = FontHelper.noteTypeface(appData!!)
        label_activeShortCuts!!.typeface = FontHelper.headingTypeface(appData!!)
        label_inActiveShortCuts!!.typeface = FontHelper.headingTypeface(appData!!)
        loadActiveShortcuts()
        loadQuickShortcuts()
        updateLockVisibility()
        // When the shortcuts feature is unlocked, the click opens AddDrinkShortcutActivity through
        // the result launcher so that a successful return reloads the active list. When it is
        // locked, the premium screen is shown instead.
        relative_otherDrink!!.setOnClickListener { view ->
            if (appData!!.isFeatureUnlocked(PremiumFeature.SHORTCUTS)) {
                val i = Intent(this@ShortcutActivity, AddDrinkShortcutActivity::class.java)
                callBackAddDrinkShortCut.launch(i)
            } else {
                // Feature is locked
                showPremiumScreen()
            }
        }
        // Lets a premium purchase elsewhere refresh the lock icon while this screen is open;
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(premiumRefreshReceiver, IntentFilter("refreshFromPremium"))
    }

    private val premiumRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateLockVisibility()
        }
    }

    /**
     * Keeps the lock icon and the back arrow mutually exclusive, so exactly one of the two is
     * visible.
     */
    private fun updateLockVisibility() {
        if (appData!!.isFeatureUnlocked(PremiumFeature.SHORTCUTS)) {
            // Feature unlocked — hide lock, show back arrow
            imgShortcutLock!!.visibility = View.GONE
            imgBackArrow!!.visibility = View.VISIBLE
        } else {
            // Feature locked — show lock, hide back arrow
            imgShortcutLock!!.visibility = View.VISIBLE
            imgBackArrow!!.visibility = View.GONE
        }
    }

    private fun loadActiveShortcuts() {
        // Hides the whole active section synchronously when there are no dynamic shortcuts; the
        // list itself is filled later on a background thread.
        if (ShortcutManagerCompat.getDynamicShortcuts(appData!!).size > 0) {
            linear_activeShortcuts!!.visibility = View.VISIBLE
        } else {
            linear_activeShortcuts!!.visibility = View.GONE
        }

        doAsync {
            // A new list is created on each call rather than cleared, so a list that is still
            // attached to the current adapter is never mutated from a background thread.
            activeShortcutList = ArrayList<ActiveShortcutsModel>()
            ShortcutManagerCompat.getDynamicShortcuts(appData!!).forEach {
                val activeShortcut = ActiveShortcutsModel()
                activeShortcut.longLabel = it.longLabel.toString()
                activeShortcut.shortLabel = it.shortLabel.toString()
                activeShortcut.shortcutId = it.id
                activeShortcutList.add(activeShortcut)
            }

            // Installs a new layout manager and a new adapter on every reload instead of notifying
            // the old adapter of changes.
            uiThread {
                recycle_activeShortcut!!.layoutManager =
                    LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                activeShortcutAdapter =
                    ActiveShortcutAdapter(it, activeShortcutList, appData!!, it)
                recycle_activeShortcut!!.adapter = activeShortcutAdapter
            }
        }
    }

    /**
     * Asks for confirmation before removing the shortcut whose id is given; the title is shown as
     * the dialog message.
     */
    fun showRemoveShortcutDialog(title: String, removeIndex: Int, shortcutId: String) {
        val builder1: AlertDialog.Builder = AlertDialog.Builder(this)
        //Set Properties of an Alert
        builder1.setMessage(title)
        builder1.setNegativeButton(resources.getString(R.string.Cancle)
        ) { dialog, id -> dialog.dismiss() }
        builder1.setPositiveButton(resources.getString(R.string.OK)
        ) { dialog, id ->
            ShortcutManagerCompat.removeDynamicShortcuts(appData!!, listOf(shortcutId))
            loadActiveShortcuts()
            dialog.dismiss()
        }
        val removeWaterDialog = builder1.create()
        removeWaterDialog.show()
    }

    /**
     * Converts the stored size for the drink type into the current unit, then formats it; it is
     * called from the background thread in loadQuickShortcuts.
     */
    fun formatCupSize(f1:Float, drinkType: String): String {
        val cupInLiter = WaterData.getCupSizeAsPerUnit(f1,drinkType, appData!!)
        return WaterData.formatCupSizeAsPerUnit(cupInLiter, appData!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_short_cut)
        initViews()
        // Registered after initViews, so a refresh can only arrive once the views and appData are
        // in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(shortcutsRefreshReceiver, IntentFilter("refreshShortcuts"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are unregistered here, matching their registrations in initViews and
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(premiumRefreshReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shortcutsRefreshReceiver)
    }

    /**
     * The view is forced non-null for haptic feedback before the screen closes.
     */
    fun butDoneAction(view: View?) {
        hapticPerform(view!!)
        finish()
    }
}
