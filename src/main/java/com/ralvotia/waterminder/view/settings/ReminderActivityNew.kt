/*
 * Runs the reminder settings screen. It reads the reminder settings JSON out of the stored profile
 * and shows one of three sections (static list, fixed interval or water-level schedule) that
 * matches the stored reminder type. Setup in onCreate binds views, loads settings and wires click
 * handlers, and the settings must exist before any section reads them. Changes arrive from pickers
 * through onIntervalPicked and onReminderUpdated, from local broadcasts, and from child screens
 * through a result launcher. The picker callbacks and the type broadcast update the shared
 * reminderSettingModelObj, save it through saveReminderSettings, then reset or reload the affected
 * reminders; the three receivers registered during setup are removed in onDestroy.
 */
package com.ralvotia.waterminder.view.settings

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.jetpack.activity.settings.reminder.NotificationMessageWaterLevelActivity
import com.ralvotia.waterminder.jetpack.activity.settings.reminder.NotificationMessagesActivity
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.CustomeTextView
import com.ralvotia.waterminder.vo.profile.ProfileModel
import com.ralvotia.waterminder.vo.reminder.ReminderNew
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.ralvotia.waterminder.vo.reminder.WaterLevelNotificationModel
import com.google.android.material.materialswitch.MaterialSwitch

import b7.FeatureFlags
import d7.DateFormatter
import j7.DialogType
import j7.IntervalPickerListener
import j7.PremiumFeature
import j7.ReminderDialogType
import j7.ReminderType
import j7.SnoozeInterval
import l6.ReminderAdapter
import l6.WaterLevelAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import r6.ProfileSaver
import r6.ReminderStore
import s6.FontHelper
import s6.ThemeHelper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements IntervalPickerListener for the type and interval dialogs and
 * FeatureFlags.ReminderUpdateListener for the time and reminder pickers, passing itself to those
 * helpers as both context and listener.
 */
class ReminderActivityNew : BaseActivity(), IntervalPickerListener,FeatureFlags.ReminderUpdateListener {
    var relative_reminderType: RelativeLayout? = null
    var relative_reminders: RelativeLayout? = null
    var relative_weekDays: RelativeLayout? = null
    var relative_notificationMessage: RelativeLayout? = null
    var linear_advanced: LinearLayout? = null
    var linear_staticView: LinearLayout? = null
    var linear_intervalView: LinearLayout? = null
    var linear_waterLevel: LinearLayout? = null
    var swReminders: MaterialSwitch? = null
    var txt_dayStartTime: AppCompatTextView? = null
    var txt_label_reminderSettings: AppCompatTextView? = null
    var txt_dayStart: AppCompatTextView? = null
    var txt_dayEnd: AppCompatTextView? = null
    var txt_label_interval: AppCompatTextView? = null
    var relative_waterLevel_startTime: RelativeLayout? = null
    var relative_waterLevel_endTime: RelativeLayout? = null
    var txt_waterDayEndTime: AppCompatTextView? = null
    var txt_waterDayStartTime: AppCompatTextView? = null
    var txt_waterLevel_reminderSettings: AppCompatTextView? = null
    var txt_lable_water_dayStart: AppCompatTextView? = null
    var txt_lable_water_dayEnd: AppCompatTextView? = null
    var txt_goal_byTime: AppCompatTextView? = null
    var recycle_waterLevel: RecyclerView? = null
    var txt_title: AppCompatTextView? = null
    var txt_lable_reminders: AppCompatTextView? = null
    var txt_reminderType: AppCompatTextView? = null
    var txt_reminderTypeName: AppCompatTextView? = null
    var txt_weekDays: AppCompatTextView? = null
    var txt_notificationMessage: AppCompatTextView? = null
    var txt_advanced: AppCompatTextView? = null
    /**
     * Application singleton used for the reminder flag, fonts, premium checks and alarm updates;
     * assigned first in initViews and dereferenced with !! everywhere after.
     */
    var appData: WMApplication? = null
    /**
     * Copied from reminderSettingModelObj when the day and water-level sections are built, so both
     * sections show the same start and end times.
     */
    var startTime: Date? = null
    var endTime: Date? = null
    var interval: Int = 1
    /**
     * Reminder settings parsed from the profile's other-settings JSON; this is the working copy
     * that pickers edit and saveReminderSettings serializes back.
     */
    var reminderSettingModelObj: ReminderSettingModel? = null
    /**
     * Profile the settings JSON is read from and written into; it is replaced together with
     * reminderSettingModelObj on every loadReminderSettings call.
     */
    var profileModelObj: ProfileModel? = null
    var REFRESH_PROFILE_DATA: Int = 1000
    var recycle_customReminder: RecyclerView? = null
    var recycle_defaultReminder: RecyclerView? = null
    var txt_add: AppCompatTextView? = null
    /**
     * Kept as a field, unlike the default-reminder adapter, so the delete and update paths can
     * push a fresh custom-reminder list into it.
     */
    var adapterCustomReminder: ReminderAdapter? = null
    var txt_label_customReminder: AppCompatTextView? = null
    var txt_lable_defaultReminder: AppCompatTextView? = null
    var relative_static_add: RelativeLayout? = null
    /**
     * Lock badge on the add row; updateAdvancedVisibility changes it only while the static type
     * (0) is selected.
     */
    var imgAddLock: AppCompatImageView? = null
    var relative_dayStart: RelativeLayout? = null
    var relative_dayEnd: RelativeLayout? = null
    var relative_interval: RelativeLayout? = null
    var txt_dayIntervalTime: AppCompatTextView? = null
    var txt_dayEndTime: AppCompatTextView? = null

    private fun initViews(){

        appData = WMApplication.getInstance()

        // Settings must be loaded before the init helpers below, which dereference
        // reminderSettingModelObj with !!.
        loadReminderSettings()

        relative_reminderType = findViewById(R.id.relative_reminderType)
        relative_reminders = findViewById(R.id.relative_reminders)
        relative_weekDays = findViewById(R.id.relative_weekDays)
        relative_notificationMessage = findViewById(R.id.relative_notificationMessage)
        linear_advanced = findViewById(R.id.linear_advanced)
        linear_staticView = findViewById(R.id.linear_staticView)
        linear_intervalView = findViewById(R.id.linear_intervalView)
        linear_waterLevel = findViewById(R.id.linear_waterLevel)
        swReminders = findViewById(R.id.swReminders)
        txt_title = findViewById(R.id.txt_title)
        txt_lable_reminders = findViewById(R.id.txt_lable_reminders)
        txt_reminderType = findViewById(R.id.txt_reminderType)
        txt_reminderTypeName = findViewById(R.id.txt_reminderTypeName)
        txt_weekDays = findViewById(R.id.txt_weekDays)
        txt_advanced = findViewById(R.id.txt_advanced)
        txt_notificationMessage = findViewById(R.id.txt_notificationMessage)

        // --- Reminders toggle ON/OFF: relative + switch clicks ---
        if (appData!!.areRemindersEnabled()) {
            swReminders!!.isChecked = true
        }

        // Single toggle path: flips the stored flag, then copies the stored value rather than the
        // switch's own state into the switch, so the switch ends up matching storage. Visibility
        // is refreshed before applyReminderSettings runs.
        relative_reminders!!.setOnClickListener { view ->


            appData!!.setRemindersEnabled(!appData!!.areRemindersEnabled());
            swReminders!!.isChecked = appData!!.areRemindersEnabled();
            appData!!.updateReminderSwitch(swReminders!!.isChecked);
            updateRemindersVisibility()
            appData!!.applyReminderSettings()
        }

        // The switch has already toggled itself on tap; forwarding to the row's click lets the row
        // handler overwrite it with the stored value, so tapping either view behaves the same.
        swReminders!!.setOnClickListener {
            relative_reminders!!.performClick()
        }
// --- Reminder Type picker ---
        relative_reminderType!!.setOnClickListener { view -> showSelectionDialog(ReminderDialogType.REMINDER_TYPE_DIALOG) }

        // --- Apply theme color to the toggle ---
        ThemeHelper.applySwitchColor(this, swReminders!!)
        // Order matters: initCustomReminderViews assigns imgAddLock before
        // updateAdvancedVisibility uses it, and initWaterLevelViews assigns recycle_waterLevel
        // before updateRemindersVisibility may load the water-level list.
        initCustomReminderViews()
        initDayViews()
        initWaterLevelViews()


        // --- Initial visibility state ---
        updateRemindersVisibility()

        // Receivers go to the local broadcast manager only and are removed in onDestroy; the
        // action strings must match those the senders use.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshBroadcastReceiver, IntentFilter("refresh_reminder"))
        // --- Load fonts into texts ---
        applyTypefaces()

        LocalBroadcastManager.getInstance(this).registerReceiver(reminderTypeReceiver, IntentFilter("refresh_bottomsheetInputvalue"))


        LocalBroadcastManager.getInstance(this).registerReceiver(refreshRefreshReceiver, IntentFilter("refreshFromPremium"))


    }
    /**
     * Fired on refreshFromPremium; re-evaluates the add-row lock so a change in premium state
     * shows without reopening the screen.
     */
    private val refreshRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {


            updateAdvancedVisibility()



        }
    }
    /**
     * Registered in the property initializer, so registration happens during construction before
     * the activity starts, as the Activity Result API requires. On RESULT_OK it reloads the
     * settings model from the profile but redraws no view.
     */
    var callBackForRefreshData: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.activity.result.ActivityResultCallback { result: androidx.activity.result.ActivityResult ->
                if (result.resultCode == RESULT_OK) {
loadReminderSettings()
                }
            })
    /**
     * Acts only when reminderType is 0; a null settings object compares unequal to 0 and leaves
     * the icon untouched. Example: type 0 with the feature locked shows the lock, while type 1
     * leaves it as it was.
     */
    private fun updateAdvancedVisibility() {
        if (reminderSettingModelObj?.reminderType == 0) {
            if (appData!!.isFeatureUnlocked(PremiumFeature.ADVANCED_REMINDER)) {
                imgAddLock!!.setVisibility(View.GONE)
            } else {
                imgAddLock!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Handles refresh_bottomsheetInputvalue and applies only a reminder-type dialog result that
     * carries an index. The new type is stored and saved, then applied with apply=true, which
     * resets the reminders for that type.
     */
    private val reminderTypeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("dialog_type")) {
                val dialogType = intent.getIntExtra("dialog_type", -1)
                if (dialogType == ReminderDialogType.REMINDER_TYPE_DIALOG.getRawValue() &&
                    intent.hasExtra("index")
                ) {
                    val selectedIndex = intent.getIntExtra("index", 1)
                    reminderSettingModelObj!!.reminderType = selectedIndex
                    saveReminderSettings()
                    applyReminderType(selectedIndex,true)
                }
            }
        }
    }

    /**
     * Shows an action dialog for one custom reminder, with the name and amount views hidden so
     * only a clock icon and the formatted time remain. Edit reopens the reminder picker for it;
     * delete removes it in the background.
     */
    fun showEditReminderDialog(reminderNew: ReminderNew) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.layout_edit_update_dialog)

        // initialize views from layout
        val imgDrink = dialog.findViewById<AppCompatImageView>(R.id.ivDrink)
        val tvDate = dialog.findViewById<CustomeTextView>(R.id.tvDate)
        val flImg = dialog.findViewById<FrameLayout>(R.id.fl_img)
        val tvDrinkName = dialog.findViewById<CustomeTextView>(R.id.tvDrinkname)
        val tvAmount = dialog.findViewById<CustomeTextView>(R.id.tvImgAmount)

        // Initialize buttons

        val reserBtn = dialog.findViewById<CustomeTextView>(R.id.txt_delete)
        val editBtn = dialog.findViewById<CustomeTextView>(R.id.txt_edit)
        val instance = WMApplication.getInstance()
        // --- Icon theme setup ---
        imgDrink.visibility = View.VISIBLE
        flImg.visibility = View.VISIBLE
        tvDrinkName.visibility = View.GONE
        tvAmount.visibility = View.GONE
        imgDrink.setImageDrawable(ContextCompat.getDrawable(instance, R.drawable.ic_date_time))
        val isLightTheme = ThemeHelper.isLightTheme(instance)
        // Light themes get black text and icon tint, other themes white.
        if (isLightTheme) {
            tvDate.setTextColor(Color.parseColor("#000000"))
            tvDrinkName.setTextColor(Color.parseColor("#000000"))
            imgDrink.setColorFilter(Color.parseColor("#000000"))
        } else {
            tvDate.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvDrinkName.setTextColor(ContextCompat.getColor(this, R.color.white))
            imgDrink.setColorFilter(ContextCompat.getColor(this, R.color.white))
        }



        // --- Reminder time ---
        val timeFormat = if (instance.is24HourFormat()) "HH:mm" else "hh:mm a"
        val formatter: DateFormat = SimpleDateFormat(timeFormat, DateFormatter.getDefaultLocale())

        // getReminderTime() must be non-null; a reminder without a time throws before the dialog
        // is shown.
        tvDate.text = formatter.format(reminderNew.getReminderTime()!!)



        val edit = dialog.findViewById<RelativeLayout>(R.id.relative_edit)
        val delete = dialog.findViewById<RelativeLayout>(R.id.relative_delete)
        // Changes nothing here; saveReminder opens the time picker in edit mode for this reminder.
        edit!!.setOnClickListener { v ->
            hapticPerform(v)

            saveReminder(reminderNew)

            dialog.dismiss()
        }
        delete!!.setOnClickListener { v ->
            hapticPerform(v)

            // The store delete runs off the main thread. The alarm update for this reminder id,
            // the list refresh and the state refresh run afterward on the UI thread, by which time
            // the dialog has already been dismissed.
            doAsync {
                ReminderStore.deleteReminder(reminderNew);
                uiThread {
                    instance.updateReminderAlarm(reminderNew.getReminder_id(), 0, 0, false, false)
                    if(adapterCustomReminder != null) {
                        adapterCustomReminder!!.setItems(ReminderStore.getCustomReminders());
                    }
                    refreshReminderState()
                }
            }



            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Bold for the title and regular for the other header texts; needs appData and all these views
     * assigned first.
     */
    private fun applyTypefaces(){
        txt_title!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_lable_reminders!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_reminderType!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_weekDays!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_notificationMessage!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_advanced!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_reminderTypeName!!.typeface = FontHelper.regularTypeface(appData!!)
    }
    private fun initDayViews(){
        relative_dayStart = findViewById(R.id.relative_dayStart)
        relative_dayEnd = findViewById(R.id.relative_dayEnd)
        relative_interval = findViewById(R.id.relative_interval)
        txt_dayIntervalTime = findViewById(R.id.txt_dayIntervalTime)
        txt_dayStartTime = findViewById(R.id.txt_dayStartTime)
        txt_dayEndTime = findViewById(R.id.txt_dayEndTime)
        txt_label_interval = findViewById(R.id.txt_label_interval)
        txt_dayStart = findViewById(R.id.txt_dayStart)
        txt_dayEnd = findViewById(R.id.txt_dayEnd)
        txt_label_reminderSettings = findViewById(R.id.txt_label_reminderSettings)

        txt_dayIntervalTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_label_reminderSettings!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_dayStart!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_dayEnd!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_dayStartTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_dayEndTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_label_interval!!.typeface = FontHelper.regularTypeface(appData!!)
        startTime = reminderSettingModelObj!!.startTime
        endTime = reminderSettingModelObj!!.endTime

        // intervalTime is used as an index into the interval labels, so it must lie within the
        // list's range, and a null intervalTime throws.
        val list: List<String> = SnoozeInterval.getIntervalTimeValue()
        txt_dayIntervalTime!!.text = list.get(reminderSettingModelObj!!.intervalTime!!)

        txt_dayStartTime!!.text = DateFormatter.formatTime(startTime!!, this)
        txt_dayEndTime!!.text = DateFormatter.formatTime(endTime!!, this)

        // The boolean tells the picker whether the start (true) or end (false) time is edited. It
        // also gets the text view that shows the time, the settings model, and this activity as
        // context and listener.
        relative_dayStart!!.setOnClickListener{
            FeatureFlags.showTimePicker(txt_dayStartTime!!,true,this,this,reminderSettingModelObj!!)
        }
        relative_dayEnd!!.setOnClickListener{
            FeatureFlags.showTimePicker(txt_dayEndTime!!,false,this,this,reminderSettingModelObj!!)
        }
        // Opens at the current interval and passes this activity as the listener, whose
        // onIntervalPicked handles the interval dialog type.
        relative_interval!!.setOnClickListener { view -> showIntervalPicker(view,reminderSettingModelObj!!.intervalTime!!,this) }
    }

    private fun initCustomReminderViews(){
        recycle_customReminder = findViewById(R.id.recycle_customReminder)
        recycle_defaultReminder = findViewById(R.id.recycle_defaultReminder)
        txt_add = findViewById(R.id.txt_add)
        txt_label_customReminder = findViewById(R.id.txt_label_customReminder)
        txt_lable_defaultReminder = findViewById(R.id.txt_lable_defaultReminder)
        relative_static_add = findViewById(R.id.relative_static_add)
        imgAddLock = findViewById(R.id.imgAddLock)

        txt_add!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_lable_defaultReminder!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_label_customReminder!!.typeface = FontHelper.boldTypeface(appData!!)
        updateAdvancedVisibility()


        // Adding needs the advanced-reminder feature. When it is unlocked, the reminder picker
        // opens for a new reminder at the current time with the edit flag false; when it is
        // locked, the premium screen opens.
        relative_static_add!!.setOnClickListener {
            if(appData!!.isFeatureUnlocked(PremiumFeature.ADVANCED_REMINDER)){
                FeatureFlags.showReminderPicker(this, this, Date(), false,
                    ReminderNew()
                )
            }else{
                openPremiumScreen()
            }
        }
        setupReminderAdapters()
    }
    private fun initWaterLevelViews(){
        relative_waterLevel_startTime = findViewById(R.id.relative_waterLevel_startTime)
        relative_waterLevel_endTime = findViewById(R.id.relative_waterLevel_endTime)
        recycle_waterLevel = findViewById(R.id.recycle_waterLevel)
        txt_waterDayStartTime = findViewById(R.id.txt_waterDayStartTime)
        txt_waterLevel_reminderSettings = findViewById(R.id.txt_waterLevel_reminderSettings)
        txt_lable_water_dayStart = findViewById(R.id.txt_lable_water_dayStart)

        txt_waterDayEndTime = findViewById(R.id.txt_waterDayEndTime)
        txt_lable_water_dayEnd = findViewById(R.id.txt_lable_water_dayEnd)
        txt_goal_byTime = findViewById(R.id.txt_goal_byTime)

        txt_waterLevel_reminderSettings!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_goal_byTime!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_waterDayStartTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_waterDayEndTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_lable_water_dayStart!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_lable_water_dayEnd!!.typeface = FontHelper.regularTypeface(appData!!)
        // Same start and end values as the interval section, since both read the one settings
        // model.
        startTime = reminderSettingModelObj!!.startTime
        endTime = reminderSettingModelObj!!.endTime
        txt_waterDayStartTime!!.text = DateFormatter.formatTime(startTime!!, this)
        txt_waterDayEndTime!!.text = DateFormatter.formatTime(endTime!!, this)

        relative_waterLevel_startTime!!.setOnClickListener{
            FeatureFlags.showTimePicker(txt_waterDayStartTime!!,true,this,this,reminderSettingModelObj!!)
        }
        relative_waterLevel_endTime!!.setOnClickListener{
            FeatureFlags.showTimePicker(txt_waterDayEndTime!!,false,this,this,reminderSettingModelObj!!)
        }

    }

    /**
     * Replaces both the profile and the parsed settings object, so edits made to the previous
     * object that were not saved are lost.
     */
    private fun loadReminderSettings() {
        profileModelObj = appData!!.getProfileData()
        reminderSettingModelObj = ReminderSettingModel.convertJsonToObj(profileModelObj!!.getOtherSettings())

    }

    /**
     * Both lists use the same adapter type; only the custom adapter is kept in a field for later
     * refreshes.
     */
    private fun setupReminderAdapters() {
        adapterCustomReminder = ReminderAdapter(this, appData!!, this)
        val layoutManager1 = LinearLayoutManager(appData)
        recycle_customReminder!!.layoutManager = layoutManager1
        recycle_customReminder!!.adapter = adapterCustomReminder
        adapterCustomReminder!!.setItems(ReminderStore.getCustomReminders())

        val defaultAdapter = ReminderAdapter(this, appData!!, this)
        val layoutManager2 = LinearLayoutManager(appData)
        recycle_defaultReminder!!.layoutManager = layoutManager2
        recycle_defaultReminder!!.adapter = defaultAdapter
        defaultAdapter.setItems(ReminderStore.getDefaultReminders())
    }

    /**
     * Shows the section for the type (0 static, 1 interval, 2 water level) and sets its title.
     * With apply=false only visibility changes, except type 2, which always calls
     * setWaterLevelReminder to load its list; with apply=true the type's reminders are also reset.
     * Example: applyReminderType(1, true) shows only the interval view and calls
     * resetIntervalReminders. Other values leave visibility unchanged.
     */
    fun applyReminderType(type: Int,apply :Boolean=false) {
        txt_reminderTypeName!!.setText(ReminderType.fromValue(type).title)
        when (type) {
            0 -> {
                linear_staticView!!.visibility = View.VISIBLE
                linear_intervalView!!.visibility = View.GONE
                linear_waterLevel!!.visibility = View.GONE
                if(apply) {
                    FeatureFlags.resetStaticReminders(appData!!)
                }
            }

            1 -> {
                linear_staticView!!.visibility = View.GONE
                linear_intervalView!!.visibility = View.VISIBLE
                linear_waterLevel!!.visibility = View.GONE
                if(apply) resetIntervalReminders()
            }

            2 -> {
                linear_staticView!!.visibility = View.GONE
                linear_intervalView!!.visibility = View.GONE
                linear_waterLevel!!.visibility = View.VISIBLE
                setWaterLevelReminder(apply)
            }
        }
    }

    /**
     * When reminders are disabled, all three type sections are hidden directly; when enabled,
     * applyReminderType picks one without resetting anything.
     */
    private fun updateRemindersVisibility() {
        val enabled = appData!!.areRemindersEnabled()


        if (enabled) {
            relative_reminderType!!.visibility = View.VISIBLE
            linear_advanced!!.visibility = View.VISIBLE
            relative_weekDays!!.visibility = View.VISIBLE
            applyReminderType(reminderSettingModelObj!!.reminderType)
        } else {
            relative_reminderType!!.visibility = View.GONE
            linear_advanced!!.visibility = View.GONE
            relative_weekDays!!.visibility = View.GONE
            linear_staticView!!.visibility = View.GONE
            linear_intervalView!!.visibility = View.GONE
            linear_waterLevel!!.visibility = View.GONE

        }
    }


    /**
     * Launched through the result launcher so that a RESULT_OK return reloads the settings.
     */
    fun onAdvancedClick(view: View) {
        val intent = Intent(this, ReminderAdvancedActivity::class.java)
        callBackForRefreshData.launch(intent)
    }

    /**
     * Chooses what to rebuild from which section is visible rather than from reminderType. When
     * neither the interval nor the static section is visible, including when reminders are
     * disabled and all sections are hidden, the water-level branch runs.
     */
    override fun onReminderUpdated() {
            saveReminderSettings()
            if (linear_intervalView!!.visibility == View.VISIBLE) {
                resetIntervalReminders()
            } else if (linear_staticView!!.visibility == View.VISIBLE) {
                // Static mode refreshes the custom list first, then resets the static reminders
                // and refreshes the screen state.
                adapterCustomReminder?.setItems(ReminderStore.getCustomReminders())
                FeatureFlags.resetStaticReminders(appData!!)
                refreshReminderState()
            }else{
                setWaterLevelReminder(true)
            }
        }

    /**
     * Schedules or reschedules through the store at once; the state refresh runs 2000 ms later on
     * the main looper.
     */
    fun scheduleReminderRefresh(reminderObj: ReminderNew, reschedule: Boolean) {

        ReminderStore.scheduleReminder(reminderObj, reschedule, appData!!)
        Handler(Looper.getMainLooper()).postDelayed({
            refreshReminderState()
        }, 2000)

    }

    /**
     * The layout must be set before initViews, whose findViewById calls need it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_new)

        initViews()
    }

    /**
     * Unregisters the three receivers that initViews registers.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reminderTypeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshRefreshReceiver);
    }

    /**
     * Passes the flag to FeatureFlags.applyWaterLevelReminders, then reloads the list 300 ms later
     * on the main looper.
     */
    fun setWaterLevelReminder(reminder : Boolean){

        FeatureFlags.applyWaterLevelReminders(appData!!,reminder)
        Handler(Looper.getMainLooper()).postDelayed({
            loadWaterLevelReminders()
        }, 300)

    }
    /**
     * Rebuilds the list from the stored JSON on each call. The parsed entries are split into key
     * and value, only the values are kept in iteration order, and a new adapter and layout manager
     * replace the old ones.
     */
    fun loadWaterLevelReminders(){
        val list = ArrayList<Any>()
        val json = appData!!.waterLevelReminders
        val waterLevelObj = WaterLevelNotificationModel.convertJsonToArray(json)
        for ((key1, doubleValue11) in waterLevelObj) {
            list.add(doubleValue11)
        }
        val adapter = WaterLevelAdapter(this, appData!!, list)
        val layoutManager1 = LinearLayoutManager(appData)
        recycle_waterLevel!!.layoutManager = layoutManager1
        recycle_waterLevel!!.adapter = adapter
    }

    fun resetIntervalReminders(){
        FeatureFlags.resetIntervalReminders(appData!!)
    }
    /**
     * On refresh_reminder it waits 300 ms, reloads settings from the profile and reapplies the
     * type with apply=false, so sections are redrawn without a reset; type 2 still calls
     * setWaterLevelReminder(false).
     */
    private val refreshBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadReminderSettings()
                applyReminderType(reminderSettingModelObj!!.reminderType)
            }, 300)

        }
    }

    /**
     * The JSON must be written into the profile before ProfileSaver saves the profile object with
     * the UPDATE_OTHER_SETTINGS mode.
     */
    fun saveReminderSettings() {
        profileModelObj!!.setOtherSettings(ReminderSettingModel.convertObjToJson(reminderSettingModelObj!!))
        ProfileSaver.saveProfile(
            appData!!,
            ProfileModel.UPDATE_OTHER_SETTINGS,
            profileModelObj!!, this
        )
    }

    /**
     * The week-day screen also returns through the result launcher, which reloads the settings on
     * RESULT_OK.
     */
    fun onWeekDayClick(view: View) {
        val intent = Intent(this, WeekDayActivity::class.java)
        callBackForRefreshData.launch(intent)
    }

    /**
     * Nothing is saved here; it only reports RESULT_OK to the caller and closes.
     */
    fun butDoneAction(view: View) {
        hapticPerform(view)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A reminder-type result is stored, saved and applied with a reset. An interval result stores
     * the value, sets the label from SnoozeInterval, saves, and resets interval reminders. Any
     * other dialog type is ignored.
     */
    override fun onIntervalPicked(type: Int, value: Int) {
        if(type == DialogType.REMINDER_TYPE_DIALOG.getRawValue()){
            reminderSettingModelObj!!.reminderType = value
            saveReminderSettings()
            applyReminderType(value,true)
        }else if(type == DialogType.INTERVAL_TIME_DIALOG_TYPE.getRawValue()) {
            reminderSettingModelObj!!.intervalTime = value
            txt_dayIntervalTime!!.text = SnoozeInterval.fromValue(value).title
            saveReminderSettings()
            resetIntervalReminders()
        }

    }

    /**
     * The water-level type (2) opens its own messages screen; every other type opens the general
     * one with isWaterLevel set to false.
     */
    fun onNotificationMessageClick(view: View) {
        if(reminderSettingModelObj?.reminderType == 2){
            val intent1 = Intent(this, NotificationMessageWaterLevelActivity::class.java)
            startActivity(intent1)
        }else {
            val intent = Intent(this, NotificationMessagesActivity::class.java)
            intent.putExtra("isWaterLevel", false)
            startActivity(intent)
        }

    }

    /**
     * Runs only once the lock view and settings have been assigned, and refreshes the lock when
     * the screen returns to the foreground, for example after the premium screen.
     */
    override fun onResume() {
        super.onResume()

        if (imgAddLock != null && reminderSettingModelObj != null) {
            updateAdvancedVisibility();
        }
    }

    /**
     * Opens the picker at the reminder's existing time with the edit flag true and the same
     * reminder object. The add path instead passes the current time, false and a new reminder.
     */
    fun saveReminder(reminder: ReminderNew) {
        val reminderTime = reminder.getReminderTime()!!

        FeatureFlags.showReminderPicker(this, this, reminderTime, true, reminder)
    }

}
