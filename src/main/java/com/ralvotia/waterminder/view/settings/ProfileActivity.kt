/*
 * Shows and edits the user's hydration profile (name, gender, weight, activity level, weather,
 * character and daily water goal) and writes each change back through ProfileSaver. onCreate binds
 * the views, wires each row to a dialog or to the character screen, fills the views from the app's
 * stored profile, and hands two broadcast receivers to a_2; onDestroy hands the same two to a_2's
 * e. Dialog results come back as intents to DialogResultReceiver, which updates profileModel,
 * saves it, and then either recalculates the goal or reloads the views. refreshProfileViews reads
 * from WMApplication rather than from profileModel, so the screen shows the saved data. The back
 * key and the done button both go through butDoneAction, which keeps the screen open while the
 * name is empty.
 */
package com.ralvotia.waterminder.view.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import com.ralvotia.waterminder.jetpack.activity.settings.profile.CharacterSelectionActivity
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel

import character.CharacterImageProvider
import data.ProfileSaver
import dialog.DialogType

import e.c_2

import oh.b_2

import p0.n1_2

import s4.a_2

import style.FontHelper
import style.ThemeHelper

class ProfileActivity : BaseActivity() {

    /**
     * Created empty in onCreate and not loaded from stored data here. Each save first sets one
     * field on it, then passes it to ProfileSaver with the matching UPDATE_ constant.
     */
    var profileModel: ProfileModel? = null
    var app: WMApplication? = null
    var tvName: AppCompatTextView? = null
    private var tvGender: AppCompatTextView? = null
    private var tvWeight: AppCompatTextView? = null
    private var tvUnit: AppCompatTextView? = null
    private var tvActivity: AppCompatTextView? = null
    private var tvWeather: AppCompatTextView? = null
    private var tvGoal: AppCompatTextView? = null
    private var edtGoal: AppCompatEditText? = null
    /**
     * When true, butDoneAction first saves the edtGoal text as the new goal. The flag is cleared
     * before that save so it runs only once.
     */
    var goalEdit = false
    private var txtTitle: AppCompatTextView? = null
    private var tvLableName: AppCompatTextView? = null
    private var tvLableGender: AppCompatTextView? = null
    private var tvLableWeight: AppCompatTextView? = null
    private var tvLableActivityLevel: AppCompatTextView? = null
    private var tvLableWeather: AppCompatTextView? = null
    private var tvLableWaterIntakeGoal: AppCompatTextView? = null
    private var tvLableWaterIntakeGoalDesc: AppCompatTextView? = null
    private var tvLableNote: AppCompatTextView? = null
    private var llName: LinearLayout? = null
    private var llGender: LinearLayout? = null
    private var llWeight: LinearLayout? = null
    private var llCharacter: LinearLayout? = null
    private var llGoalHeader: LinearLayout? = null
    private var llActivityLevel: LinearLayout? = null
    private var llWeather: LinearLayout? = null
    /**
     * Shows the chosen character. updateCharacterImage tints it for the current theme or clears
     * the tint.
     */
    var ivCharacter: AppCompatImageView? = null

    /**
     * Order matters here. Every view is looked up before refreshProfileViews, setupAccessibility
     * and applyTypefaces, which dereference them with !!. profileModel is created before any
     * dialog result can reach the receivers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        app = WMApplication.getInstance()
        tvName = findViewById(R.id.tvName)
        tvGender = findViewById(R.id.tvGender)
        tvWeight = findViewById(R.id.tvWeight)
        tvUnit = findViewById(R.id.tvUnit)
        tvActivity = findViewById(R.id.tvActivity)
        tvWeather = findViewById(R.id.tvWeather)
        tvGoal = findViewById(R.id.tvGoal)
        edtGoal = findViewById(R.id.edtGoal)
        tvLableName = findViewById(R.id.tv_lable_name)
        tvLableGender = findViewById(R.id.tv_lable_gender)
        tvLableWeight = findViewById(R.id.tv_lable_weight)
        tvLableActivityLevel = findViewById(R.id.tv_lable_activityLevel)
        tvLableWeather = findViewById(R.id.tv_lable_weather)
        tvLableWaterIntakeGoal = findViewById(R.id.tv_lable_waterIntakeGoal)
        tvLableWaterIntakeGoalDesc = findViewById(R.id.tv_lable_waterIntakeGoal_desc)
        tvLableNote = findViewById(R.id.tv_lable_note)
        txtTitle = findViewById(R.id.txt_title)
        llName = findViewById(R.id.llName)
        llCharacter = findViewById(R.id.ll_character)
        llGender = findViewById(R.id.llGender)
        llWeight = findViewById(R.id.llWeight)
        llGoalHeader = findViewById(R.id.linear_goal_header)
        llActivityLevel = findViewById(R.id.llActivityLevel)
        llWeather = findViewById(R.id.llWeather)
        ivCharacter = findViewById(R.id.ivCharacter)
        profileModel = ProfileModel()
        // Unlike the other rows, the name row neither hides the keyboard nor gives haptic
        // feedback. It passes the name currently on screen to showNameDialog.
        llName!!.setOnClickListener {
            showNameDialog(tvName!!.text.toString())
        }
        // The goal header takes clicks but does nothing with them
        llGoalHeader!!.setOnClickListener {
        }
        // The selection rows do not return a value. The choice arrives later as a broadcast to
        // dialogResultReceiver, tagged with the matching DialogType.
        llGender!!.setOnClickListener {
            hideKeyboard()
            hapticPerform(it)
            showSelectionDialog(DialogType.GENDER_DIALOG)
        }
        llWeight!!.setOnClickListener {
            hideKeyboard()
            hapticPerform(it)
            // Passes the rounded weight text shown on screen and whether the weight unit is kg.
            showWeightDialog(tvWeight!!.text.toString(), app!!.isWeightUnitKg(), true)
        }
        llActivityLevel!!.setOnClickListener {
            hideKeyboard()
            hapticPerform(it)
            showSelectionDialog(DialogType.ACTIVITY_LEVEL_DIALOG)
        }
        llWeather!!.setOnClickListener {
            hideKeyboard()
            hapticPerform(it)
            showSelectionDialog(DialogType.WEATHER_DIALOG)
        }
        llCharacter!!.setOnClickListener {
            hideKeyboard()
            hapticPerform(it)
            // The result callback only reloads the character image and ignores the result code, so
            // it runs the same after a pick or a cancel.
            val popup = Intent(this, CharacterSelectionActivity::class.java)
            callBackCharacterActivity.launch(popup)
        }
        // The views are filled before accessibility setup and typefaces, so the first layout
        // already shows stored values.
        refreshProfileViews()
        setupAccessibility()

        // Each receiver is paired with its action string: profileDataReceiver with
        // "refresh_profileData" and dialogResultReceiver with "refresh_bottomsheetInputvalue".
        // onDestroy passes the same two instances to a_2's e, so both must stay the same objects
        // for the activity's lifetime.
        a_2.b(this).c(
            profileDataReceiver,
            IntentFilter("refresh_profileData")
        )
        a_2.b(this).c(
            dialogResultReceiver,
            IntentFilter("refresh_bottomsheetInputvalue")
        )
        applyTypefaces()
        // system back
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                butDoneAction(null)
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        a_2.b(this).e(profileDataReceiver)
        a_2.b(this).e(dialogResultReceiver)
    }
    /**
     * Ignores the intent's contents. Any matching broadcast reloads every view from the stored
     * profile.
     */
    private val profileDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshProfileViews()
        }
    }

    private val dialogResultReceiver: BroadcastReceiver = DialogResultReceiver()

    /**
     * Dispatches on the int extra "dialog_type", compared with each DialogType's rawValue. Intents
     * without it, or with a value that matches no branch (the default is -1), are dropped. Each
     * branch also requires its own payload extra.
     */
    inner class DialogResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("dialog_type")) {
                var dialogType = intent.getIntExtra("dialog_type", -1)
                // A null or empty name is dropped, so this path never saves a blank name.
                if (dialogType == DialogType.NAME_DIALOG.rawValue) {
                    if (intent.hasExtra("name")) {
                        val name = intent.getStringExtra("name")
                        if (name != null && name.isNotEmpty()) {
                            tvName!!.text = name
                            //save name
                            profileModel!!.name = name
                            ProfileSaver.updateProfile(app!!,ProfileModel.UPDATE_NAME,profileModel!!,this@ProfileActivity)
                        }
                    }
                }else  if (dialogType == DialogType.GENDER_DIALOG.rawValue){
                    // Only the label is set from the index. recalculateDailyGoal then computes
                    // from app.profileData, not from this text.
                    if (intent.hasExtra("index")) {
                        val index = intent.getIntExtra("index", 0)
                        val gender = ProfileModel.genderMultiLangFromIndex(index,app!!)
                        tvGender!!.text = gender
                        recalculateDailyGoal()

                    }
                }     else  if (dialogType == DialogType.WEATHER_DIALOG.rawValue) {
                    if (intent.hasExtra("index")) {
                        val index = intent.getIntExtra("index", 1)
                        val weather = ProfileModel.weatherMultiLangFromIndex(index, app!!)
                        tvWeather!!.text = weather
                        recalculateDailyGoal()
                    }
            }else  if (dialogType == DialogType.ACTIVITY_LEVEL_DIALOG.rawValue) {
                if (intent.hasExtra("index")) {
                    val index = intent.getIntExtra("index", 1)
                    val activity = ProfileModel.activityMultiLangFromIndex(index, app!!)
                    tvActivity!!.text = activity
                    recalculateDailyGoal()
                }
            } else  if (dialogType == DialogType.DIALY_GOAL_DIALOG.rawValue) {
                    // goal_value is in the profile's current water unit. getOzValueFromOtherUnit
                    // converts it with that unit before it is stored as dailyWaterGoal.
                    if (intent.hasExtra("goal_value")) {
                        val dailyGoal = intent.getStringExtra("goal_value")
                        val dailyGoalLocale = "$dailyGoal"
                        val currentUserWaterunit = app!!.getProfileData().waterUnit
                        val goalOz = ProfileModel.getOzValueFromOtherUnit(dailyGoalLocale,app!!,currentUserWaterunit)

                        // Save in the background, then refresh the views on the UI thread
                        b_2.b(this, null) {
                            profileModel!!.dailyWaterGoal = goalOz.toDouble()
                            ProfileSaver.updateProfile(app!!,ProfileModel.UPDATE_WATER_GOAL,profileModel!!,this@ProfileActivity)
                            // The app's own daily goal is set to the same converted value, so it
                            // matches the saved profile.
                            app!!.setDailyGoal(goalOz)
                            b_2.c(this) {
                                refreshProfileViews()
                            }
                        }
                    }
                } else  if (dialogType == DialogType.WEIGHT_DIALOG.rawValue) {
                    if (intent.hasExtra("weight_value")) {
                        val weightValue = intent.getStringExtra("weight_value")
                        val weightValueLocale = "$weightValue"
                        // The typed weight goes through weightInLbs before it is stored, so on
                        // this path profileModel.weight is set in pounds whatever unit the dialog
                        // used.
                        val weightLbs = ProfileModel.weightInLbs(weightValueLocale.toFloat())
                        // Save in the background, then recalculate the goal on the UI thread
                        b_2.b(this, null) {
                            profileModel!!.weight = weightLbs
                            ProfileSaver.updateProfile(app!!,ProfileModel.UPDATE_WEIGHT,profileModel!!,this@ProfileActivity)
                            b_2.c(this) {
                                refreshProfileViews()
                                // The refresh must come first. recalculateDailyGoal checks the
                                // tvWeight text for "0", and that text only shows the new weight
                                // after refreshProfileViews.
                                recalculateDailyGoal()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, which runs while the activity is being built. AndroidX
     * requires a result launcher to be registered before the activity reaches STARTED.
     */
    var callBackCharacterActivity: ActivityResultLauncher<Intent> = registerForActivityResult(c_2()){
        updateCharacterImage()
    }

    /**
     * Checks the values on screen, not the model. An empty name shows a prompt and stops. A weight
     * text of "0" shows a weight prompt, so a stored 0.4 also counts as missing because
     * Math.round(0.4) is shown as "0", while 0.6 shows as "1" and passes. Otherwise the goal is
     * computed from app.profileData, saved to the profile and the app, and shown.
     */
    private fun recalculateDailyGoal() {
        var value = tvName!!.text.toString().length > 0
        if (value) {
            if (tvWeight!!.text.toString() == "0") {
                val message = getString(R.string.Please_input_your_weight)
                showMessage(message)
            }else {
                val weight = ProfileModel.calculateDailyGoal(
                    app!!.profileData,
                    app!!
                )
                profileModel!!.dailyWaterGoal = weight.toDouble()
                ProfileSaver.updateProfile(app!!,ProfileModel.UPDATE_WATER_GOAL,profileModel!!,this)
                app!!.setDailyGoal(weight.toFloat())
                refreshProfileViews()
            }
        }else {
            val message = getString(R.string.Please_enter_your_name)
            showMessage(message)
        }
    }

    /**
     * Passes the app's current daily goal and the profile's water unit to showGoalDialog.
     */
    private fun openGoalDialog() {
        val wm = app!!.getDailyGoal()
        showGoalDialog(wm,app!!.profileData.waterUnit)
    }

    /**
     * The title, the labels and the goal values use the primary typeface. The other values, the
     * goal description and the note use the secondary one.
     */
    private fun applyTypefaces() {
        txtTitle!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvLableWaterIntakeGoal!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvGoal!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        edtGoal!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvLableName!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvName!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableGender!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvGender!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableWeight!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvWeight!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvUnit!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableActivityLevel!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvActivity!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableWeather!!.setTypeface(FontHelper.getPrimaryTypeface(app!!))
        tvWeather!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableWaterIntakeGoalDesc!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
        tvLableNote!!.setTypeface(FontHelper.getSecondaryTypeface(app!!))
    }

    /**
     * Parses edtGoal and saves it as the new goal. An empty field or a lone "." returns at once. A
     * zero or negative result saves nothing.
     */
    private fun saveEditedGoal() {
        var goalEditNew = edtGoal!!.text.toString()
        if (goalEditNew == "" || goalEditNew == ".") {
            return
        }
        var wValue: Double = if (app!!.isWaterUnit(WaterUnit.WaterUnitMl)) {
            goalEditNew.toDouble()
        } else {
            // In units other than ml, a decimal comma is accepted, so "8,5" becomes "8.5" and
            // parses to 8.5.
            if (goalEditNew.contains(",")) {
                goalEditNew = goalEditNew.replace(",", ".")
            }
            goalEditNew.toDouble()
        }
        if (wValue > 0.0) {
            // This local app shadows the field for the rest of the block.
            val app = WMApplication.getInstance()!!
            // Convert from the current water unit unless it is already US oz
            if (!app.isWaterUnit(WaterUnit.WaterUnitUSOz)) {
                wValue *= if (app.isWaterUnit(WaterUnit.WaterUnitOz)) WMApplication.OZ_CONVERSION_FACTOR
                else if (app.isWaterUnit(WaterUnit.WaterUnitMl)) WMApplication.ML_CONVERSION_FACTOR
                else WMApplication.DEFAULT_CONVERSION_FACTOR
            }
            profileModel!!.dailyWaterGoal = wValue
            ProfileSaver.updateProfile(app,ProfileModel.UPDATE_WATER_GOAL,profileModel!!,this)
            app.setDailyGoal(wValue.toFloat())
            refreshProfileViews()
        }
    }
    /**
     * Calls reloadProfileData before any getter, so every view shows the latest saved values. It
     * also reloads the character image, which updates the widgets. Weight is rounded for display,
     * so 70.6 shows as "71".
     */
    private fun refreshProfileViews() {
        val app = WMApplication.getInstance()!!
        app.reloadProfileData()
        updateCharacterImage()
        tvName!!.text = "" + app.getUserName()
        tvGender!!.text = "" + app.userGender
        tvWeight!!.text = "" + Math.round(app.getUserWeight())
        tvUnit!!.text = if (app.isWeightUnitKg()) "kg" else "lbs"
        tvActivity!!.text = "" + app.getLocalizedText(app.userActivity)
        tvWeather!!.text = "" + app.getLocalizedText(app.weather)
        val wUnit = app.profileData.waterUnit
        // The stored goal is formatted in the profile's current water unit, followed by that
        // unit's label.
        tvGoal!!.text = CommonUtils.formatWaterAmount(wUnit,app.profileData.dailyWaterGoal.toFloat())+" "+CommonUtils.getWaterUnitLabel(wUnit)
    }

    /**
     * Reads the character from the app data. It tints the image with the color
     * CharacterImageProvider gives for the current theme. With no color, it clears any earlier
     * tint so an old one does not remain. It then passes an AppWidgetManager to updateWidgets.
     */
    private fun updateCharacterImage(){
        val app = getAppdata()!!
        val character = app.userCharacter
        ivCharacter!!.setImageDrawable(CommonUtils.getCharacterDrawable(character!!,app))
        val cFormInfo = CharacterImageProvider.getCharacterColor(app, ThemeHelper.getCurrentTheme(this),character)
        if (cFormInfo != null) {
            ivCharacter!!.setColorFilter(n1_2.i(cFormInfo.B()))
        } else {
            ivCharacter!!.clearColorFilter()
        }
        val appWidgetManager = AppWidgetManager.getInstance(getAppdata())
        updateWidgets(appWidgetManager)
    }

    /**
     * Takes a View so it fits the onClick handler signature. The view is ignored.
     */
    fun OpenEnterGoalDialog(view:View?) {
        openGoalDialog()
    }

    /**
     * Runs only when isAccessibilityEnabled is true. The goal header, whose click listener does
     * nothing, is hidden from services as clickable. Each editable row gets a click action
     * labelled with its own description string. The goal row uses tvGoal itself rather than a row
     * layout.
     */
    fun setupAccessibility(){
        if( isAccessibilityEnabled()){
            llGoalHeader!!.let {
                ViewCompat.setAccessibilityDelegate(llGoalHeader!!, NotClickableAccessibilityDelegate())
                ViewCompat.setAccessibilityDelegate(llName!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_edit_yourName)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(llGender!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_change_gender)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(llWeight!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_change_weight)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(llActivityLevel!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_select_activity_leval)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(tvGoal!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_enter_maualGoal)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(llWeather!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_surrounding_weather)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
                ViewCompat.setAccessibilityDelegate(llCharacter!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val string: String = resources.getString(R.string.str_open_character_screen)
                        val click =
                            AccessibilityNodeInfoCompat
                                .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                                string)
                        info.addAction(click)
                    }
                })
            }
        }
    }
    /**
     * Handles both the done button and the back key. A pending goal edit is saved first. With an
     * empty name, it shows a prompt and a reject haptic when a view was passed, and stays open.
     * Otherwise it saves the name, sets RESULT_OK and finishes.
     */
    fun butDoneAction(v: View?) {
        if (goalEdit) {
            goalEdit = false
            saveEditedGoal()
        }
        val value = tvName!!.text.toString().length == 0
        if (value) {
            val message = getString(R.string.Please_enter_your_name)
            showMessage(message)
            v?.let { rejectHaptic(it) }

        }
        else {
            v?.let { hapticPerform(it) }
            profileModel!!.name = tvName!!.text.toString()
            ProfileSaver.updateProfile(app!!,ProfileModel.UPDATE_NAME,profileModel!!,this)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    /**
     * Changes only what accessibility services see. The click action is removed and the node is
     * marked not clickable. The view's own click listener still handles touches.
     */
    class NotClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.setClickable(false)
        }
    }
}
