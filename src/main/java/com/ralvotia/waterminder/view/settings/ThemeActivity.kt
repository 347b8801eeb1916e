/*
 * Lets the user pick a light, dark or automatic theme, switch system colours and cup system colour
 * (Android S and later only), and set a transparent widget background, storing each choice in the
 * WMApplication instance. initViews binds the views and loads the stored values into the controls
 * before attaching listeners. Row clicks call performClick on the matching switch, so that
 * switch's listener does the work. Theme radios go through selectTheme, while the system colour
 * switch posts a ThemeApplyRunnable to the main thread 300 ms later. requestSettingPage decides
 * whether closing returns RESULT_OK or RESULT_CANCELED.
 */
package com.ralvotia.waterminder.view.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.google.android.material.materialswitch.MaterialSwitch
import kotlin.jvm.internal.Ref
import models.ThemeMode
import utils.FontHelper
import utils.ThemeHelper

class ThemeActivity : BaseActivity() {

    var radioGroup: RadioGroup? = null
    var rdbLight: RadioButton? = null
    var rdbDark: RadioButton? = null
    var rdbAuto: RadioButton? = null
    /**
     * Application-wide settings store. It is assigned in initViews and dereferenced with !!
     * throughout, so no method here may run before onCreate.
     */
    var appData: WMApplication? = null
    var swMaterial: MaterialSwitch? = null
    var swCup: MaterialSwitch? = null
    var swWidget: MaterialSwitch? = null
    var linear_radio: LinearLayout? = null
    var linear_material: LinearLayout? = null
    var linear_cup: LinearLayout? = null
    var relativeCupColor: RelativeLayout? = null
    var relative_widget: RelativeLayout? = null
    /**
     * Set true when the cup colour switch changes and reset to false when the system colour switch
     * changes, so whichever of those happened last decides the result in finishWithResult.
     */
    var requestSettingPage = false

    var txt_title: AppCompatTextView? = null
    var label_systemColor: AppCompatTextView? = null
    var label_theme: AppCompatTextView? = null
    var label_cup: AppCompatTextView? = null
    var label_widget: AppCompatTextView? = null
    var txt_cupColor: AppCompatTextView? = null
    var txt_note: AppCompatTextView? = null
    var txt_transparentBackground: AppCompatTextView? = null
    var txt_transparentBackground_desc: AppCompatTextView? = null

    // region Main Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        // All setup, including the back handler, happens here after the layout is inflated,
        // because each findViewById needs activity_theme in place.
        initViews()
    }
    // endregion

    // region Class Helper Methods (functions)

    private fun initViews() {
        appData = WMApplication.getInstance()
        radioGroup = findViewById(R.id.radioGroup)
        rdbLight = findViewById(R.id.rdbLight)
        rdbDark = findViewById(R.id.rdbDark)
        rdbAuto = findViewById(R.id.rdbAuto)
        swMaterial = findViewById(R.id.swMaterial)
        swCup = findViewById(R.id.swCup)
        swWidget = findViewById(R.id.swWidget)

        linear_material = findViewById(R.id.linear_material)
        linear_radio = findViewById(R.id.linear_radio)
        linear_cup = findViewById(R.id.linear_cup)
        relativeCupColor = findViewById(R.id.relativeCupColor)
        relative_widget = findViewById(R.id.relative_widget)

        txt_title = findViewById(R.id.txt_title)
        label_systemColor = findViewById(R.id.label_systemColor)
        label_theme = findViewById(R.id.label_theme)
        label_cup = findViewById(R.id.label_cup)
        label_widget = findViewById(R.id.label_widget)
        txt_cupColor = findViewById(R.id.txt_cupColor)
        txt_note = findViewById(R.id.txt_note)
        txt_transparentBackground = findViewById(R.id.txt_transparentBackground)
        txt_transparentBackground_desc = findViewById(R.id.txt_transparentBackground_desc)

        // The stored value is applied before the listener is attached, so loading it neither
        // writes it back nor refreshes the theme.
        swWidget!!.isChecked = appData!!.isWidgetBackgroundTransparent()
        swWidget!!.setOnCheckedChangeListener { _, b ->
            appData!!.setWidgetBackgroundTransparent(b)
            refreshTheme()
        }

        // Tapping anywhere on the row toggles the switch, which fires the listener above.
        relative_widget!!.setOnClickListener {
            swWidget!!.performClick()
        }

        // Below Android S the system colour and cup rows are hidden and their switches get no
        // listeners.
        if (appData!!.versionIsAndroidS()) {
            linear_material!!.visibility = View.VISIBLE

            swMaterial!!.isChecked = appData!!.getIsMaterialU()
            swCup!!.isChecked = appData!!.getIsCupSystemColor()
            // The cup row is shown only if system colours are on at launch, and this visibility is
            // not re-evaluated here when the switch later changes.
            if (swMaterial!!.isChecked) {
                linear_cup!!.visibility = View.VISIBLE
            } else {
                linear_cup!!.visibility = View.GONE
            }

            relativeCupColor!!.setOnClickListener {
                swCup!!.performClick()
            }
            swCup!!.setOnCheckedChangeListener { _, b ->
                appData!!.setIsCupSystemColor(b)
                requestSettingPage = true
                refreshTheme()
            }
            // With system colours on, the three theme radios are disabled, and ThemeApplyRunnable
            // sets the stored mode to auto when the switch is turned on.
            updateRadioEnabled()
            linear_material!!.setOnClickListener {
                swMaterial!!.performClick()
            }
            // A single holder is shared by every run of ThemeApplyRunnable, so a run that turns
            // system colours off passes on the flag left by the last run that turned them on, or
            // false if none has.
            val isDarkModeChanged = Ref.BooleanRef()
        swMaterial!!.setOnCheckedChangeListener { _, enabled ->
            requestSettingPage = false

            if (appData!!.versionIsAndroidS()) {
                appData!!.setIsMaterialUEnabled(enabled)

                // Each toggle posts its own runnable carrying the state it was toggled to, and the
                // runnable runs 300 ms later on the main looper rather than inside the switch
                // callback.
                Handler(Looper.getMainLooper()).postDelayed(
                    ThemeApplyRunnable(enabled, this, isDarkModeChanged),
                    300
                )
            }
        }
        } else {
            linear_material!!.visibility = View.GONE
            linear_cup!!.visibility = View.GONE
            updateRadioEnabled()
        }

        // Setting isChecked does not fire click listeners, so syncing here does not trigger
        // selectTheme.
        syncThemeRadios()

        // Mode codes are "0" for light, "1" for dark and "2" for auto, matching syncThemeRadios.
        rdbLight!!.setOnClickListener { selectTheme("0") }
        rdbDark!!.setOnClickListener { selectTheme("1") }
        rdbAuto!!.setOnClickListener { selectTheme("2") }

        updateSystemColorDescriptionIfNeeded()

        applyTypefaces()

        // The callback is enabled, so every back press goes through finishWithResult and the
        // result code is set before the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    private fun syncThemeRadios() {
        // A stored value other than the three codes leaves the radios as they are.
        when (appData!!.getDarkMode()) {
            "0" -> {
                rdbLight!!.isChecked = true
                rdbDark!!.isChecked = false
                rdbAuto!!.isChecked = false
            }
            "1" -> {
                rdbLight!!.isChecked = false
                rdbDark!!.isChecked = true
                rdbAuto!!.isChecked = false
            }
            "2" -> {
                rdbLight!!.isChecked = false
                rdbDark!!.isChecked = false
                rdbAuto!!.isChecked = true
            }
        }
    }

    private fun refreshTheme() {
        refreshAppTheme()
    }

    /**
     * currentIs tells whether the system is dark right now. For example, with the system dark, a
     * stored "1" and the user picking "2", auto would still look dark, so only the mode is stored.
     * With a stored "0" instead, the look changes and a refresh is applied. Switches between "0"
     * and "1" always refresh, and so does re-selecting the current mode, since no branch matches
     * it.
     */
    fun selectTheme(mode: String) {
        val currentIs = ThemeHelper.isSystemDarkMode()
        val currentAppMode = appData!!.getDarkMode()
        // When the visible theme stays the same, the mode is stored without a refresh
        when {
            mode == "2" -> {
                if ((currentIs && currentAppMode == "1") || (!currentIs && currentAppMode == "0")) {
                    setDarkModeWithoutRefresh(mode)
                } else {
                    applyThemeWithRefresh(mode)
                }
            }
            currentAppMode == "2" -> {
                if ((currentIs && mode == "1") || (!currentIs && mode == "0")) {
                    setDarkModeWithoutRefresh(mode)
                } else {
                    applyThemeWithRefresh(mode)
                }
            }
            else -> applyThemeWithRefresh(mode)
        }
    }

    /**
     * Both CommonUtils flags are set before applyDarkMode, so they already hold these values when
     * the mode is applied.
     */
    fun applyThemeWithRefresh(mode: String) {
        CommonUtils.setDarkModeRefresh(true)
        CommonUtils.setSystemAndAppModeSame(false)
        applyDarkMode(mode)
    }

    /**
     * Radios are disabled only on Android S and later with system colours on, and every other case
     * enables all three.
     */
    fun updateRadioEnabled() {
        if (appData!!.versionIsAndroidS()) {
            if (appData!!.getIsMaterialU()) {
                rdbAuto!!.isEnabled = false
                rdbDark!!.isEnabled = false
                rdbLight!!.isEnabled = false
            } else {
                rdbAuto!!.isEnabled = true
                rdbDark!!.isEnabled = true
                rdbLight!!.isEnabled = true
            }
        } else {
            rdbAuto!!.isEnabled = true
            rdbDark!!.isEnabled = true
            rdbLight!!.isEnabled = true
        }
    }

    fun updateSystemColorDescription() {
        // The spoken label is the system colour string followed by the switch's current on or off
        // string.
        linear_material!!.contentDescription = getString(R.string.str_system_color) + "  \n switch" + (if (swMaterial!!.isChecked) getString(R.string.str_on) else getString(R.string.str_off))
    }

    /**
     * Headings get the title typeface, while the other labels and the radios get the text
     * typeface. The three switches are styled through ThemeHelper.
     */
    fun applyTypefaces() {
        txt_title!!.typeface = FontHelper.getTitleTypeface(appData!!)
        label_cup!!.typeface = FontHelper.getTitleTypeface(appData!!)
        label_widget!!.typeface = FontHelper.getTitleTypeface(appData!!)
        label_theme!!.typeface = FontHelper.getTitleTypeface(appData!!)
        label_systemColor!!.typeface = FontHelper.getTextTypeface(appData!!)
        txt_cupColor!!.typeface = FontHelper.getTextTypeface(appData!!)
        txt_note!!.typeface = FontHelper.getTextTypeface(appData!!)
        txt_transparentBackground!!.typeface = FontHelper.getTextTypeface(appData!!)
        txt_transparentBackground_desc!!.typeface = FontHelper.getTextTypeface(appData!!)
        rdbLight!!.typeface = FontHelper.getTextTypeface(appData!!)
        rdbDark!!.typeface = FontHelper.getTextTypeface(appData!!)
        rdbAuto!!.typeface = FontHelper.getTextTypeface(appData!!)

        ThemeHelper.applySwitchStyle(this, swMaterial!!)
        ThemeHelper.applySwitchStyle(this, swCup!!)
        ThemeHelper.applySwitchStyle(this, swWidget!!)
    }
    // endregion

    // region Click Events (onClick_)

    fun butDoneAction(v: View) {
        finishWithResult()
    }
    // endregion

    // region Callbacks / Other Nested Classes
    private fun finishWithResult() {
    // RESULT_OK is returned only after a cup colour change that no later system colour toggle has
    // cleared.
    if (requestSettingPage) {
        setResult(RESULT_OK)
    } else {
        setResult(RESULT_CANCELED)
    }
    finish()
    }

    private class ThemeApplyRunnable(
        private val enabled: Boolean,
        private val activity: ThemeActivity,
        private val isDarkModeChanged: Ref.BooleanRef
    ) : Runnable {
        override fun run() {
            // When system colours are turned on, updateTheme gets true if the current look already
            // matches the system, meaning the fixed mode equals the system state or the mode is
            // auto. For example, a stored "0" with the system dark gives false and marks the dark
            // mode as changed.
            if (enabled) {
                val currentMode = activity.appData!!.getDarkMode()
                val systemIsDark = ThemeHelper.isSystemDarkMode()
                if ((currentMode == "1" && systemIsDark) ||
                    (currentMode == "0" && !systemIsDark) ||
                    currentMode == "2") {
                    isDarkModeChanged.element = false
                    activity.appData!!.updateTheme(ThemeMode.system.getRawValue(), true)
                } else {
                    isDarkModeChanged.element = true
                    activity.appData!!.updateTheme(ThemeMode.system.getRawValue(), false)
                }
                // Afterwards the stored mode is forced to auto and the radios are re-synced to
                // show it.
                activity.appData!!.setDarkMode("2")
                activity.syncThemeRadios()
            } else {
                activity.appData!!.updateTheme(ThemeMode.water_minder_theme.getRawValue(), true)
            }
            // Reached in both branches, with the flag set by the enabled branch or the value that
            // branch last left.
            activity.onMaterialThemeChanged(isDarkModeChanged.element)
        }
    }

    private fun updateSystemColorDescriptionIfNeeded() {
        // The content description is built only while accessibility is enabled and is not updated
        // here when the switch changes.
        if (isAccessibilityEnabled()) {
            updateSystemColorDescription()
        }
    }
    // endregion
}
