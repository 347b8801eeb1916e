/*
 * Activity for the advanced reminder settings: stop reminders at the goal, snooze, a summary
 * notification, stop above a water level, and an always-shown notification. Each row click reads
 * the stored value, flips it, writes it back, and then sets the row's switch from the stored
 * value. Most settings live on the application object. The summary flag is parsed from the
 * profile's other-settings JSON and saved back through the profile. Snooze and summary are gated
 * by one premium feature, and a local broadcast refreshes that gate. Only a summary change makes
 * the activity return RESULT_OK when it closes.
 */
package com.ralvotia.waterminder.view.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.SettingViewModel
import com.ralvotia.waterminder.vo.profile.ProfileModel
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.google.android.material.materialswitch.MaterialSwitch
import j7.DialogType
import j7.IntervalPickerListener
import j7.PremiumFeature
import j7.SnoozeInterval
import r6.ProfileSaver
import s4.LocalBroadcasts
import s6.FontHelper
import s6.ThemeHelper
import b7.FeatureFlags

/**
 * Implements IntervalPickerListener so that the snooze picker opened with this as its listener
 * reports its result through onIntervalPicked.
 */
class ReminderAdvancedActivity : BaseActivity(), IntervalPickerListener {

    // MARK: - View
    var linear_waterLevelSetting: LinearLayout? = null

    /**
     * Row containers hold the toggle logic, and most switches forward their clicks to these rows.
     */
    var relative_reminders100: RelativeLayout? = null
    var relative_remindersSnooze: RelativeLayout? = null
    var relative_remindersSummary: RelativeLayout? = null
    var relative_remindersAbovePercentage: RelativeLayout? = null
    var relative_notificationToggle: RelativeLayout? = null

    /**
     * Each switch is set from the stored value after a toggle, so its checked state follows
     * storage rather than its own flip.
     */
    var swReminders100: MaterialSwitch? = null
    var swRemindersSnooze: MaterialSwitch? = null
    var swRemindersSummary: MaterialSwitch? = null
    var swRemindersAbovePercentage: MaterialSwitch? = null
    var swNotificationToggle: MaterialSwitch? = null

    // MARK: - Property
    var appData: WMApplication? = null
    /**
     * Parsed from the profile's other-settings JSON, and written back only by saveOtherSettings;
     * summaryNotification is stored as 1 or 0.
     */
    var reminderSettingModelObj: ReminderSettingModel? = null
    var profileModelObj: ProfileModel? = null
    /**
     * Becomes true only when the summary notification is changed, and decides the result code in
     * finishWithResult.
     */
    var update = false

    var txt_snoozeTime: AppCompatTextView? = null
    var txt_snooze_detailtext: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var txt_label_stopWhen100: AppCompatTextView? = null
    var txt_label_stopWhen100_desc: AppCompatTextView? = null
    var txt_header_skipReminders: AppCompatTextView? = null
    var txt_summaryNotification: AppCompatTextView? = null
    var txt_summaryNotification_desc: AppCompatTextView? = null
    var txt_label_stopWhenAbovePer: AppCompatTextView? = null
    var txt_label_stopWhenAbovePer_desc: AppCompatTextView? = null
    var txt_label_alwasyShowNotification: AppCompatTextView? = null
    var txt_label_alwasyShowNotification_desc: AppCompatTextView? = null

    /**
     * Lock icons take the place of the snooze and summary switches while the premium feature is
     * locked.
     */
    var imgSnoozeLock: AppCompatImageView? = null
    var imgSummaryLock: AppCompatImageView? = null

    /**
     * Registered at the end of initViews and unregistered in onDestroy; each broadcast re-checks
     * the premium lock so the screen updates after an unlock.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateSnoozeVisibility()
        }
    }

    // MARK: - Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because initViews resolves every view with
        // findViewById.
        setContentView(R.layout.activity_reminder_advanced)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initViews, so the receiver does not outlive the
        // activity.
        LocalBroadcasts.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    /**
     * Only the interval-time dialog is handled, and any other dialog type is ignored; the picked
     * minutes are stored on the application object and do not set update.
     */
    override fun onIntervalPicked(dialogType: Int, interval: Int) {
        if (dialogType == DialogType.INTERVAL_TIME_DIALOG_TYPE.rawValue) {
            appData!!.reminderSnoozeTime = interval
            updateSnoozeTexts()
        }
    }

    // MARK: - Data / Initialization
    private fun initViews() {
        // The application object and profile are loaded before any view work, because the
        // typefaces, the initial switch states and the summary model all read from them.
        appData = WMApplication.getInstance()
        profileModelObj = appData!!.getProfileData()
        reminderSettingModelObj =
            ReminderSettingModel.convertJsonToObj(profileModelObj!!.getOtherSettings())

        linear_waterLevelSetting = findViewById(R.id.linear_waterLevelSetting)
        relative_reminders100 = findViewById(R.id.relative_reminders100)
        relative_remindersSnooze = findViewById(R.id.relative_remindersSnooze)
        relative_remindersSummary = findViewById(R.id.relative_remindersSummary)
        relative_remindersAbovePercentage = findViewById(R.id.relative_remindersAbovePercentage)
        relative_notificationToggle = findViewById(R.id.relative_notificationToggle)

        swReminders100 = findViewById(R.id.swReminders100)
        swRemindersSnooze = findViewById(R.id.swRemindersSnooze)
        swRemindersSummary = findViewById(R.id.swRemindersSummary)
        swRemindersAbovePercentage = findViewById(R.id.swRemindersAbovePercentage)
        swNotificationToggle = findViewById(R.id.swNotificationToggle)

        txt_snoozeTime = findViewById(R.id.txt_snoozeTime)
        txt_snooze_detailtext = findViewById(R.id.txt_snooze_detailtext)
        txt_title = findViewById(R.id.txt_title)
        txt_label_stopWhen100 = findViewById(R.id.txt_label_stopWhen100)
        txt_label_stopWhen100_desc = findViewById(R.id.txt_label_stopWhen100_desc)
        txt_header_skipReminders = findViewById(R.id.txt_header_skipReminders)
        txt_summaryNotification = findViewById(R.id.txt_summaryNotification)
        txt_summaryNotification_desc = findViewById(R.id.txt_summaryNotification_desc)
        txt_label_stopWhenAbovePer = findViewById(R.id.txt_label_stopWhenAbovePer)
        txt_label_stopWhenAbovePer_desc = findViewById(R.id.txt_label_stopWhenAbovePer_desc)
        txt_label_alwasyShowNotification = findViewById(R.id.txt_label_alwasyShowNotification)
        txt_label_alwasyShowNotification_desc = findViewById(R.id.txt_label_alwasyShowNotification_desc)

        imgSnoozeLock = findViewById(R.id.imgSnoozeLock)
        imgSummaryLock = findViewById(R.id.imgSummaryLock)

        // Views and appData must both be assigned before this call, since it dereferences each of
        // them with !!.
        applyTypefaces()

        swReminders100!!.isChecked = appData!!.isNotificationDisabledOnGoalReach()
        swRemindersSnooze!!.isChecked = appData!!.isSnoozeTimeEnabled()
        swNotificationToggle!!.isChecked = getAppdata()!!.isToggleNotificationEnabled()
        swRemindersAbovePercentage!!.isChecked = appData!!.isStopReminderWhenAboveWaterLevel()
        // The switch shows checked only when the value is exactly 1; 0 or any other number shows
        // it unchecked.
        swRemindersSummary!!.isChecked = reminderSettingModelObj!!.summaryNotification == 1

        relative_reminders100!!.setOnClickListener { toggleReminders100(it) }
        relative_notificationToggle!!.setOnClickListener { toggleNotification(it) }

        // Applies the premium lock state once at start; later changes arrive through
        // refreshReceiver.
        updateSnoozeVisibility()

        relative_remindersSnooze!!.setOnClickListener { onSnoozeClicked(it) }
        relative_remindersSummary!!.setOnClickListener { toggleSummaryNotification(it) }
        // Switch taps go to their row through performClick, so the row handler runs and then
        // resets the switch from the stored value.
        swNotificationToggle!!.setOnClickListener { forwardNotificationClick(it) }
        swReminders100!!.setOnClickListener { forwardReminders100Click(it) }
        swRemindersSummary!!.setOnClickListener { forwardSummaryClick(it) }
        swRemindersAbovePercentage!!.setOnClickListener { forwardAbovePercentageClick(it) }
        // The snooze switch toggles the value directly, because a click on the snooze row opens
        // the interval picker instead of toggling.
        swRemindersSnooze!!.setOnClickListener { toggleSnooze(it) }
        relative_remindersAbovePercentage!!.setOnClickListener { toggleAbovePercentage(it) }

        if (FeatureFlags.showWaterLevelSetting)
            linear_waterLevelSetting!!.visibility = View.VISIBLE
        else
            linear_waterLevelSetting!!.visibility = View.GONE

        // Fills the snooze texts from the stored snooze minutes; onIntervalPicked calls this again
        // after each pick.
        updateSnoozeTexts()

        // Back presses take the same exit as butDoneAction, so the result code reflects update.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
        LocalBroadcasts.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refreshFromPremium"))
    }

    // MARK: - UI Logic
    private fun updateSnoozeVisibility() {
        // One feature check gates both snooze and summary, swapping each switch with its lock
        // icon.
        if (appData!!.isFeatureUnlocked(PremiumFeature.ADVANCED_REMINDER)) {
            imgSummaryLock!!.visibility = View.GONE
            imgSnoozeLock!!.visibility = View.GONE
            swRemindersSnooze!!.visibility = View.VISIBLE
            swRemindersSummary!!.visibility = View.VISIBLE
        } else {
            imgSummaryLock!!.visibility = View.VISIBLE
            imgSnoozeLock!!.visibility = View.VISIBLE
            swRemindersSnooze!!.visibility = View.GONE
            swRemindersSummary!!.visibility = View.GONE
        }
    }

    /**
     * RESULT_OK tells the caller that the summary setting changed; otherwise it gets
     * RESULT_CANCELED.
     */
    private fun finishWithResult() {
        if (update) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun applyTypefaces() {
        txt_header_skipReminders!!.typeface = FontHelper.getBoldFont(appData!!)
        txt_title!!.typeface = FontHelper.getBoldFont(appData!!)
        txt_snoozeTime!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_stopWhen100!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_summaryNotification!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_stopWhenAbovePer!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_alwasyShowNotification!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_snooze_detailtext!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_stopWhen100_desc!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_summaryNotification_desc!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_stopWhenAbovePer_desc!!.typeface = FontHelper.getRegularFont(appData!!)
        txt_label_alwasyShowNotification_desc!!.typeface = FontHelper.getRegularFont(appData!!)
        ThemeHelper.applySwitchTheme(this, swReminders100!!)
        ThemeHelper.applySwitchTheme(this, swRemindersSnooze!!)
        ThemeHelper.applySwitchTheme(this, swRemindersSummary!!)
        ThemeHelper.applySwitchTheme(this, swRemindersAbovePercentage!!)
        ThemeHelper.applySwitchTheme(this, swNotificationToggle!!)
    }

    fun updateSnoozeTexts() {
        // The stored minutes go through SnoozeInterval.fromMinutes to get intervalValue, which is
        // inserted into both strings with String.format, so each resource text supplies the
        // placeholder.
        val interval = SnoozeInterval.fromMinutes(appData!!.reminderSnoozeTime).intervalValue
        txt_snoozeTime!!.text = getString(R.string.str_snooze_for_30_minutes).format(interval)
        txt_snooze_detailtext!!.text = getString(R.string.str_if_enabled_reminder_will_be_be_skipped_for_30_minutes_after_your_log_to_change_snooze_time_tap_to_row_above).format(interval)
    }

    /**
     * Serializes the current model back into the profile, then persists it through ProfileSaver
     * with the UPDATE_OTHER_SETTINGS kind.
     */
    fun saveOtherSettings() {
        profileModelObj!!.setOtherSettings(ReminderSettingModel.convertObjToJson(reminderSettingModelObj!!))
        ProfileSaver.updateProfile(appData!!, ProfileModel.UPDATE_OTHER_SETTINGS, profileModelObj!!, this@ReminderAdvancedActivity)
    }

    // MARK: - Actions
    fun butDoneAction(sender: View) {
        finishWithResult()
    }

    private fun toggleReminders100(view: View) {
        // Flips the stored flag, then reads it again, so the switch shows what was stored.
        appData!!.setNotificationDisabledOnGoalReach(!appData!!.isNotificationDisabledOnGoalReach())
        swReminders100!!.isChecked = appData!!.isNotificationDisabledOnGoalReach()
    }

    /**
     * Flips the stored flag, sets the switch from the stored value, and passes the new state to
     * SettingViewModel.setToggleNotification.
     */
    private fun toggleNotification(view: View) {
        if (appData!!.isToggleNotificationEnabled()) {
            appData!!.setToggleNotification(false)
        } else {
            appData!!.setToggleNotification(true)
        }
        swNotificationToggle!!.isChecked = getAppdata()!!.isToggleNotificationEnabled()
        SettingViewModel.setToggleNotification(swNotificationToggle!!.isChecked, getAppdata()!!, this)
    }

    private fun onSnoozeClicked(view: View) {
        // When the feature is locked, the premium screen opens; otherwise the picker opens at the
        // current snooze time and reports back to onIntervalPicked.
        if (!appData!!.isFeatureUnlocked(PremiumFeature.ADVANCED_REMINDER)) {
            showPremiumScreen()
        } else {
            showIntervalPicker(view, appData!!.reminderSnoozeTime, this)
        }
    }

    private fun toggleSummaryNotification(view: View) {
        // The early return leaves the model, update and the saved profile unchanged while the
        // feature is locked.
        if (!appData!!.isFeatureUnlocked(PremiumFeature.ADVANCED_REMINDER)) {
            showPremiumScreen()
            return
        }
        // Of these settings, only the summary flag is saved to the profile, so only this path
        // marks the activity as updated.
        update = true
        if (reminderSettingModelObj!!.summaryNotification == 1) {
            reminderSettingModelObj!!.summaryNotification = 0
            swRemindersSummary!!.isChecked = false
        } else {
            reminderSettingModelObj!!.summaryNotification = 1
            swRemindersSummary!!.isChecked = true
        }
        // Saves after every toggle, so the profile matches the switch even if the activity is
        // closed in some other way.
        saveOtherSettings()
    }

    private fun forwardNotificationClick(view: View) {
        // The forward helpers send a switch tap to its row, so each row's handler is the one place
        // its setting changes.
        relative_notificationToggle!!.performClick()
    }

    private fun forwardReminders100Click(view: View) {
        relative_reminders100!!.performClick()
    }

    private fun forwardSummaryClick(view: View) {
        relative_remindersSummary!!.performClick()
    }

    private fun forwardAbovePercentageClick(view: View) {
        relative_remindersAbovePercentage!!.performClick()
    }

    private fun toggleSnooze(view: View) {
        // Works on the application object only, and does not set update.
        if (appData!!.isSnoozeTimeEnabled()) {
            appData!!.setIsSnoozeTimeEnabled(false)
            swRemindersSnooze!!.isChecked = false
        } else {
            appData!!.setIsSnoozeTimeEnabled(true)
            swRemindersSnooze!!.isChecked = true
        }
    }

    private fun toggleAbovePercentage(view: View) {
        // Flips the above-water-level flag on the application object and mirrors it on the switch,
        // without setting update.
        if (appData!!.isStopReminderWhenAboveWaterLevel()) {
            appData!!.setStopReminderWhenAboveWaterLevel(false)
            swRemindersAbovePercentage!!.isChecked = false
        } else {
            appData!!.setStopReminderWhenAboveWaterLevel(true)
            swRemindersAbovePercentage!!.isChecked = true
        }
    }
}
