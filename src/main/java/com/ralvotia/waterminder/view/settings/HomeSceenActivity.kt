/*
 * Shows a settings screen for the home display: three layout cards (character, ring,
 * multi-layered), several on/off switches, and a water level indicator with day start and end
 * times. onCreate inflates the layout and calls initViews, which finds every view, loads the
 * profile and its reminder settings, and copies switch states from the shared WMApplication. It
 * then wires listeners, sets up accessibility, time labels and layout cards, and registers a local
 * broadcast receiver. Switch and layout changes are written straight to WMApplication as they
 * happen. Edited day times are saved back into the profile through onSettingsChanged. refreshState
 * re-reads premium unlocks on every resume and on each "refreshFromPremium" broadcast.
 */
package com.ralvotia.waterminder.view.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import reminders.FeatureFlags
import dates.DateFormatter
import enums.LayoutType
import enums.PremiumFeature
import profile.ProfileSaver
import theme.FontHelper
import theme.ThemeHelper
import java.util.Date

/**
 * Implements FeatureFlags.SettingsListener so the time pickers opened from this screen can call
 * onSettingsChanged on it. Every view field below is nullable and is only filled in initViews;
 * almost all access uses !!, so touching one before initViews runs throws a NullPointerException.
 */
class HomeSceenActivity : BaseActivity(), FeatureFlags.SettingsListener {

    var rdb_character: RadioButton? = null
    var rdb_ring: RadioButton? = null
    var rdb_multiLayerd: RadioButton? = null

    var linear_characterLayout: LinearLayout? = null
    var linear_ringLayout: LinearLayout? = null
    var linear_multiLayerLayout: LinearLayout? = null

    var card_character: MaterialCardView? = null
    var card_ring: MaterialCardView? = null
    var card_multiLayered: MaterialCardView? = null

    var img_characterImage: AppCompatImageView? = null
    var img_ringImage: AppCompatImageView? = null
    var img_multiLayerdImage: AppCompatImageView? = null
    var img_multiLayerLock: AppCompatImageView? = null
    var imgWaterLevelIndicatorLock: AppCompatImageView? = null

    // MARK: Flags
    private var uiLoaded = false

    // MARK: Switches
    var swSocialSharing: MaterialSwitch? = null
    var swcalender: MaterialSwitch? = null
    var swShaketoUndo: MaterialSwitch? = null
    var sw_waterLevelIndicator: MaterialSwitch? = null
    var swColorFill: MaterialSwitch? = null

    // MARK: Layouts
    var linear_back: LinearLayout? = null
    var linear_socialSharing: LinearLayout? = null
    var linear_showCalender: LinearLayout? = null
    var linear_shakeToUndo: LinearLayout? = null
    var linear_colorFill: LinearLayout? = null
    var relative_waterLevel_startTime: RelativeLayout? = null
    var relative_waterLevel_endTime: RelativeLayout? = null
    var linear_waterLevelTime: LinearLayout? = null
    var linear_waterLevelIndicator: LinearLayout? = null

    // MARK: Labels
    var txt_waterDayEndTime: AppCompatTextView? = null
    var txt_waterDayStartTime: AppCompatTextView? = null

    // MARK: Models
    var reminderSettingModelObj: ReminderSettingModel? = null
    var profileModelObj: ProfileModel? = null

    // MARK: App Data
    var appData: WMApplication? = null

    // MARK: Time values
    var startTime: Date? = null
    var endTime: Date? = null

    var tvSocial: AppCompatTextView? = null
    var tvShowCalender: AppCompatTextView? = null
    var tvShakeToUndo: AppCompatTextView? = null
    var tvColorFill: AppCompatTextView? = null
    var tvWaterLevel: AppCompatTextView? = null
    var tvWaterLevelIndicator: AppCompatTextView? = null
    var tvDayStart: AppCompatTextView? = null
    var tvDayEnd: AppCompatTextView? = null

    // MARK: BroadcastReceiver
    private val refreshReceiver = object : BroadcastReceiver() {
        // Triggered by local broadcasts with the "refreshFromPremium" action, registered at the
        // end of initViews, so lock icons and gated controls update while the screen is already
        // open.
        override fun onReceive(context: Context, intent: Intent) {
            refreshState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initViews, because each findViewById there returns
        // null on an empty content view and the later !! calls would throw.
        setContentView(R.layout.activity_home_sceen)
        initViews()
    }

    private fun initViews() {
        // Must run before loadProfileData, which dereferences appData with !!.
        appData = applicationContext as WMApplication

        // Load models
        loadProfileData()

        // Switches
        swShaketoUndo = findViewById(R.id.swShaketoUndo)
        swColorFill = findViewById(R.id.swColorFill)
        swcalender = findViewById(R.id.swcalender)
        swSocialSharing = findViewById(R.id.swSocialSharing)

        // Layouts
        linear_back = findViewById(R.id.linear_back)
        linear_socialSharing = findViewById(R.id.linear_socialSharing)
        linear_showCalender = findViewById(R.id.linear_showCalender)
        linear_shakeToUndo = findViewById(R.id.linear_shakeToUndo)
        linear_colorFill = findViewById(R.id.linear_colorFill)
        linear_waterLevelTime = findViewById(R.id.linear_waterLevelTime)
        linear_waterLevelIndicator = findViewById(R.id.linear_waterLevelIndicator)
        sw_waterLevelIndicator = findViewById(R.id.sw_waterLevelIndicator)
        relative_waterLevel_startTime = findViewById(R.id.relative_waterLevel_startTime)
        relative_waterLevel_endTime = findViewById(R.id.relative_waterLevel_endTime)

        // Labels
        txt_waterDayEndTime = findViewById(R.id.txt_waterDayEndTime)
        txt_waterDayStartTime = findViewById(R.id.txt_waterDayStartTime)

        tvSocial = findViewById(R.id.tvSocial)
        tvShowCalender = findViewById(R.id.tvShowCalender)
        tvShakeToUndo = findViewById(R.id.tvShakeToUndo)
        tvColorFill = findViewById(R.id.tvColorFill)
        tvWaterLevel = findViewById(R.id.tvWaterLevel)
        tvWaterLevelIndicator = findViewById(R.id.tvWaterLevelIndicator)
        tvDayStart = findViewById(R.id.tvDayStart)
        tvDayEnd = findViewById(R.id.tvDayEnd)

        // Layout cards (ring / character / multi)
        linear_ringLayout = findViewById(R.id.linear_ringLayout)
        linear_characterLayout = findViewById(R.id.linear_characterLayout)
        linear_multiLayerLayout = findViewById(R.id.linear_multiLayerLayout)

        rdb_ring = findViewById(R.id.rdb_ring)
        rdb_character = findViewById(R.id.rdb_character)
        rdb_multiLayerd = findViewById(R.id.rdb_multiLayerd)

        card_character = findViewById(R.id.card_character)
        card_ring = findViewById(R.id.card_ring)
        card_multiLayered = findViewById(R.id.card_multiLayered)

        img_characterImage = findViewById(R.id.img_characterImage)
        img_ringImage = findViewById(R.id.img_ringImage)
        img_multiLayerdImage = findViewById(R.id.img_multiLayerdImage)
        img_multiLayerLock = findViewById(R.id.img_multiLayerLock)
        imgWaterLevelIndicatorLock = findViewById(R.id.imgWaterLevelIndicatorLock)

        // initial UI state
        applyTypefaces()

        // These states are set before any OnCheckedChangeListener is attached further down, so
        // restoring them writes nothing back to appData and does not refresh content descriptions.
        // A switch whose setting is off keeps whatever checked state the layout gave it.
        if (appData!!.isShakeToUndoEnabled()) {
            swShaketoUndo!!.isChecked = true
        }
        if (appData!!.isColorFillEnabled()) {
            swColorFill!!.isChecked = true
        }
        if (appData!!.isSocialSharingEnabled()) {
            swSocialSharing!!.isChecked = true
        }
        if (appData!!.isCalenderEnabled()) {
            swcalender!!.isChecked = true
        }

        // Persists the indicator flag and marks it as manually changed, then shows or hides the
        // start/end time row. Any checked-state change runs this listener, including the
        // programmatic isChecked = true in updateWaterLevelIndicatorState. updateWaterIndicator
        // runs for both on and off.
        sw_waterLevelIndicator!!.setOnCheckedChangeListener { _, isChecked ->
            appData!!.setisWaterIndicatorEnabled(isChecked)
            appData!!.setIsManuallyChangedIndicator(true)
            if (isChecked) {
                linear_waterLevelTime!!.visibility = View.VISIBLE

                // No water level reminders stored yet
                if (appData!!.getWaterLevelReminders().isEmpty()) {
                    // Reminders are seeded only when none are stored yet, so turning the indicator
                    // on again does not reset existing water level reminders.
                    FeatureFlags.initReminders(appData!!)
                }
            } else {
                linear_waterLevelTime!!.visibility = View.GONE
            }
            appData!!.updateWaterIndicator()
            updateContentDescriptions()
        }

        swShaketoUndo!!.setOnCheckedChangeListener { _, isChecked ->
            appData!!.setShakeToUndoEnabled(isChecked)
            updateContentDescriptions()
        }
        swColorFill!!.setOnCheckedChangeListener { _, isChecked ->
            appData!!.setColorFillEnabled(isChecked)
            updateContentDescriptions()
            // Character and ring previews have separate color-fill artwork, so the images are
            // reloaded whenever this switch changes.
            updateCharacterImages()
        }
        swSocialSharing!!.setOnCheckedChangeListener { _, isChecked ->
            appData!!.setSocialSharingEnabled(isChecked)
            updateContentDescriptions()
        }
        swcalender!!.setOnCheckedChangeListener { _, isChecked ->
            appData!!.setCalenderEnabled(isChecked)
            updateContentDescriptions()
        }

        // Tapping a whole row forwards to the switch's performClick, which toggles it and fires
        // the same listener as a direct tap, so row and switch share one code path.
        linear_shakeToUndo!!.setOnClickListener { swShaketoUndo!!.performClick() }
        linear_colorFill!!.setOnClickListener { swColorFill!!.performClick() }
        linear_socialSharing!!.setOnClickListener { swSocialSharing!!.performClick() }
        linear_showCalender!!.setOnClickListener { swcalender!!.performClick() }
        // Unlike the other rows, this one is gated: without the WATER_LEVEL_INDICATOR unlock,
        // tapping opens the premium screen and the switch is never toggled.
        linear_waterLevelIndicator!!.setOnClickListener {
            if (appData!!.isFeatureUnlocked(PremiumFeature.WATER_LEVEL_INDICATOR)) {
                sw_waterLevelIndicator!!.performClick()
            } else {
                showPremiumScreen()
            }
        }

        linear_back!!.setOnClickListener {
            hapticPerform(it)
            finish()
        }

        // Order matters. setupAccessibility builds descriptions from the switch states restored
        // above. bindTimeLabels needs reminderSettingModelObj from loadProfileData.
        // setupLayoutCards needs the card views found earlier.
        setupAccessibility()
        bindTimeLabels()
        setupLayoutCards()

        // refreshState returns early until this flag is set, so a broadcast or resume cannot reach
        // views that have not been looked up yet. The receiver is registered only after everything
        // is wired; onDestroy unregisters it.
        uiLoaded = true
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshReceiver, IntentFilter("refreshFromPremium"))
    }

    // MARK: Data / State

    private fun loadProfileData() {
        // The profile's otherSettings holds the reminder settings as JSON. The parsed
        // ReminderSettingModel is the working copy that the time pickers edit and
        // saveOtherSettings serializes back.
        profileModelObj = appData!!.getProfileData()
        reminderSettingModelObj = ReminderSettingModel.convertJsonToObj(profileModelObj!!.otherSettings)
    }

    /**
     * Shared by onResume and the broadcast receiver. It re-reads premium unlocks to decide what is
     * shown for the multi-layered layout and the water level indicator, then lets
     * updateWaterLevelIndicatorState settle the time row.
     */
    private fun refreshState() {
        if (!uiLoaded) return
        // Guards only three of the views; the rest are assumed to have been set together with
        // these in initViews.
        if (img_multiLayerLock == null || rdb_character == null || appData == null) return
        // Logs the same message whether the call came from onResume or from the broadcast.
        Log.d("WaterMinder: ", "onResume")

        // Unlocked shows the selectable radio button; locked hides it and shows the lock icon, and
        // the card click then goes to the premium screen.
        if (appData!!.isFeatureUnlocked(PremiumFeature.MULTI_LAYERED_LAYOUT)) {
            rdb_multiLayerd!!.visibility = View.VISIBLE
            img_multiLayerLock!!.visibility = View.GONE
        } else {
            rdb_multiLayerd!!.visibility = View.GONE
            img_multiLayerLock!!.visibility = View.VISIBLE
        }
        // The time row is made visible here but may be hidden again by
        // updateWaterLevelIndicatorState when the indicator is off. In the locked branch only the
        // switch is hidden, and that call hides the row because its unlock check fails.
        if (appData!!.isFeatureUnlocked(PremiumFeature.WATER_LEVEL_INDICATOR)) {
            imgWaterLevelIndicatorLock!!.visibility = View.GONE
            sw_waterLevelIndicator!!.visibility = View.VISIBLE
            linear_waterLevelTime!!.visibility = View.VISIBLE
        } else {
            imgWaterLevelIndicatorLock!!.visibility = View.VISIBLE
            sw_waterLevelIndicator!!.visibility = View.GONE
        }
        updateWaterLevelIndicatorState()
    }

    // MARK: Accessibility

    private fun setupAccessibility() {
        // Checked once during setup, so the extra action only appears if TalkBack was already on
        // when the screen was created. A single delegate is shared by all five rows and adds a
        // click action with a readable label to each.
        if (isTalkBackEnabled()) {
            val accessibilityDelegate = object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val actionLabel = resources.getString(R.string.str_toggle_settings)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel))
                }
            }

            ViewCompat.setAccessibilityDelegate(linear_shakeToUndo!!, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(linear_colorFill!!, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(linear_showCalender!!, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(linear_socialSharing!!, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(linear_waterLevelIndicator!!, accessibilityDelegate)

            // Seeds the descriptions for the initial switch states; later switch listeners refresh
            // them whether or not TalkBack is on.
            updateContentDescriptions()
        }
    }

    /**
     * Each row's description is its setting label, some spaces, a line break, then the word
     * "switch" followed directly by the on or off string with no space between. The string is
     * rebuilt from the switch's current isChecked, so it must run after every state change to stay
     * accurate.
     */
    fun updateContentDescriptions() {
        linear_socialSharing!!.contentDescription =
            "${resources.getString(R.string.Social_Sharing)}   \n switch${
                if (swSocialSharing!!.isChecked)
                    resources.getString(R.string.str_on)
                else
                    resources.getString(R.string.str_off)
            }"

        linear_shakeToUndo!!.contentDescription =
            "${resources.getString(R.string.Shake_To_Undo)}   \n switch${
                if (swShaketoUndo!!.isChecked)
                    resources.getString(R.string.str_on)
                else
                    resources.getString(R.string.str_off)
            }"

        linear_colorFill!!.contentDescription =
            "${resources.getString(R.string.str_color_fill)}   \n switch${
                if (swColorFill!!.isChecked)
                    resources.getString(R.string.str_on)
                else
                    resources.getString(R.string.str_off)
            }"

        linear_showCalender!!.contentDescription =
            "${resources.getString(R.string.str_show_calender)}  \n switch${
                if (swcalender!!.isChecked)
                    resources.getString(R.string.str_on)
                else
                    resources.getString(R.string.str_off)
            }"

        linear_waterLevelIndicator!!.contentDescription =
            "${resources.getString(R.string.str_water_level_indicator)}  \n switch${
                if (sw_waterLevelIndicator!!.isChecked)
                    resources.getString(R.string.str_on)
                else
                    resources.getString(R.string.str_off)
            }"
    }

    // MARK: Typography / Theming

    private fun applyTypefaces() {
        // Regular labels
        tvSocial!!.typeface = FontHelper.regularTypeface(appData!!)
        // All descriptive labels and both time values use the regular face; only the section
        // heading below uses bold.
        tvShowCalender!!.typeface = FontHelper.regularTypeface(appData!!)
        tvShakeToUndo!!.typeface = FontHelper.regularTypeface(appData!!)
        tvColorFill!!.typeface = FontHelper.regularTypeface(appData!!)
        tvWaterLevelIndicator!!.typeface = FontHelper.regularTypeface(appData!!)
        tvDayStart!!.typeface = FontHelper.regularTypeface(appData!!)
        tvDayEnd!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_waterDayEndTime!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_waterDayStartTime!!.typeface = FontHelper.regularTypeface(appData!!)

        // Bold heading
        tvWaterLevel!!.typeface = FontHelper.boldTypeface(appData!!)

        // Each of the five switches is tinted by ThemeHelper, including the water level switch,
        // which is hidden while that feature is locked.
        ThemeHelper.applySwitchTint(this, swcalender!!)
        ThemeHelper.applySwitchTint(this, swShaketoUndo!!)
        ThemeHelper.applySwitchTint(this, swColorFill!!)
        ThemeHelper.applySwitchTint(this, swSocialSharing!!)
        ThemeHelper.applySwitchTint(this, sw_waterLevelIndicator!!)
    }

    /**
     * Picks preview artwork from two inputs, dark mode and color fill. For example, dark mode with
     * color fill off loads character_layout_dark and ring_layout_dark. The multi-layered preview
     * depends only on dark mode. Drawables are resolved with the application context.
     */
    private fun updateCharacterImages() {
        if (appData!!.isDarkMode()) {
            if (appData!!.isColorFillEnabled()) {
                img_characterImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.character_multilayer_dark))
                img_ringImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.ring_layout_color_fill_dark))
            } else {
                img_characterImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.character_layout_dark))
                img_ringImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.ring_layout_dark))
            }
            img_multiLayerdImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.multi_layer_layout_dark))
        } else {
            if (appData!!.isColorFillEnabled()) {
                img_characterImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.character_multilayer_light))
                img_ringImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.ring_layout_color_fill))
            } else {
                img_characterImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.character_layout))
                img_ringImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.ring_layout))
            }
            img_multiLayerdImage!!.setImageDrawable(ContextCompat.getDrawable(appData!!, R.drawable.multi_layer_layout))
        }
    }

    // MARK: Layout cards / selection

    private fun setupLayoutCards() {
        // Re-applies the stored layout at startup, which also writes the same value back through
        // setLayoutType. The click handlers set the main-activity refresh flag before switching
        // layouts; this initial apply does not set it.
        applyLayoutType(appData!!.getLayoutType())
        updateCharacterImages()
        linear_characterLayout!!.setOnClickListener {
            appData!!.setIsMainActivityRefresh(true)
            applyLayoutType(LayoutType.CHARACTER_LAYOUT.rawValue)
        }

        linear_ringLayout!!.setOnClickListener {
            appData!!.setIsMainActivityRefresh(true)
            applyLayoutType(LayoutType.RING_LAYOUT.rawValue)
        }

        // Without the MULTI_LAYERED_LAYOUT unlock the stored layout is left unchanged and the
        // premium screen opens instead.
        linear_multiLayerLayout!!.setOnClickListener {
            if (appData!!.isFeatureUnlocked(PremiumFeature.MULTI_LAYERED_LAYOUT)) {
                appData!!.setIsMainActivityRefresh(true)
                applyLayoutType(LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue)
            } else {
                showPremiumScreen()
            }
        }
    }

    /**
     * Persists the value first, then sets all three radio buttons and card strokes explicitly so
     * exactly one card looks selected. Any value other than the character or multi-layered raw
     * values falls into the ring branch, but the unrecognised value is still what gets stored.
     */
    private fun applyLayoutType(layoutValue: Int) {
        appData!!.setLayoutType(layoutValue)

        when (layoutValue) {
            LayoutType.CHARACTER_LAYOUT.rawValue -> {
                // Radio states
                rdb_character!!.isChecked = true
                rdb_ring!!.isChecked = false
                rdb_multiLayerd!!.isChecked = false

                // Stroke colors (selected vs non-selected)
                card_character!!.strokeColor = ThemeHelper.accentColor(this)
                card_ring!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)
                card_multiLayered!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)


                // Visibility logic (CHARACTER)
                linear_showCalender!!.visibility = View.VISIBLE
                linear_shakeToUndo!!.visibility = View.VISIBLE
                linear_socialSharing!!.visibility = View.VISIBLE
                linear_colorFill!!.visibility = View.VISIBLE

            }
            // The multi-layered layout hides the color fill row; calendar, shake-to-undo and
            // social sharing stay visible.
            LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue -> {
                // MULTI / MULTIPLE_LAYER_LAYOUT
                rdb_character!!.isChecked = false
                rdb_ring!!.isChecked = false
                rdb_multiLayerd!!.isChecked = true

                card_multiLayered!!.strokeColor = ThemeHelper.accentColor(this)
                card_ring!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)
                card_character!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)

                linear_showCalender!!.visibility = View.VISIBLE
                linear_shakeToUndo!!.visibility = View.VISIBLE
                linear_socialSharing!!.visibility = View.VISIBLE
                linear_colorFill!!.visibility = View.GONE
            }
            else -> {
                // Radio states
                rdb_character!!.isChecked = false
                rdb_ring!!.isChecked = true
                rdb_multiLayerd!!.isChecked = false

                // Stroke colors
                card_ring!!.strokeColor = ThemeHelper.accentColor(this)
                card_character!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)
                card_multiLayered!!.strokeColor = ContextCompat.getColor(this, R.color.line_shadow_color)

                // Visibility logic (RING)
                linear_showCalender!!.visibility = View.GONE
                linear_shakeToUndo!!.visibility = View.VISIBLE
                linear_socialSharing!!.visibility = View.GONE
                linear_colorFill!!.visibility = View.VISIBLE
            }
        }
    }

    // MARK: Time pickers (day start/end)
    private fun onStartTimeClicked(activity: HomeSceenActivity, view: View) {
        // Passes the start-time label with true; the end-time handler below passes its own label
        // with false. The picker works on the shared reminderSettingModelObj, and saving happens
        // later through onSettingsChanged.
        FeatureFlags.showTimePicker(activity.txt_waterDayStartTime!!, true, activity, activity, activity.reminderSettingModelObj!!)
    }

    private fun onEndTimeClicked(activity: HomeSceenActivity, view: View) {
        FeatureFlags.showTimePicker(activity.txt_waterDayEndTime!!, false, activity, activity, activity.reminderSettingModelObj!!)
    }

    /**
     * Copies start and end times from the parsed reminder settings into fields and formats them
     * for the labels. Both times must be non-null, otherwise the !! here throws during onCreate.
     */
    fun bindTimeLabels() {
        startTime = reminderSettingModelObj!!.startTime
        endTime = reminderSettingModelObj!!.endTime

        txt_waterDayStartTime!!.text = DateFormatter.formatTime(startTime!!, this)
        txt_waterDayEndTime!!.text   = DateFormatter.formatTime(endTime!!, this)

        relative_waterLevel_startTime!!.setOnClickListener { onStartTimeClicked(this, it) }
        relative_waterLevel_endTime!!.setOnClickListener { onEndTimeClicked(this, it) }
    }

    /**
     * Saves first so that initReminders rebuilds reminders after the new day times are stored in
     * the profile.
     */
    override fun onSettingsChanged() {
        saveOtherSettings()
        FeatureFlags.initReminders(appData!!)
    }

    fun saveOtherSettings() {
        // The whole reminder model is serialized and replaces otherSettings, so every field of the
        // working copy is saved, not only the time that changed.
        profileModelObj!!.otherSettings = ReminderSettingModel.convertObjToJson(reminderSettingModelObj!!)
        ProfileSaver.save(appData!!, ProfileModel.UPDATE_OTHER_SETTINGS, profileModelObj!!, this)
    }

    // MARK: Water level indicator enable/disable
    private fun updateWaterLevelIndicatorState() {
        // Both conditions must hold to check the switch and show the time row. This branch only
        // ever sets the switch to checked; the else branch hides the row and leaves the switch's
        // checked state as it was.
        if (appData!!.isWaterIndicatorEnabled() && appData!!.isFeatureUnlocked(PremiumFeature.WATER_LEVEL_INDICATOR)) {
            sw_waterLevelIndicator!!.isChecked = true
            linear_waterLevelTime!!.visibility = View.VISIBLE
        } else {
            linear_waterLevelTime!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads unlock state each time the screen returns to the foreground. The first call
        // comes right after onCreate, when uiLoaded is already true.
        refreshState()
    }

    /**
     * Lets other code switch refreshState on or off; with false, both resume and broadcast
     * refreshes do nothing.
     */
    fun setUILoaded(loaded: Boolean) {
        uiLoaded = loaded
    }
}
