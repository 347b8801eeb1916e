/*
 * Shows the user's name, weight, gender, activity level and weather on an onboarding page, lets
 * each be changed in a separate picker activity, and on continue turns them into a daily water
 * goal stored in the host's profile model. onCreateView binds the views, wires the click listeners
 * and seeds the str_ fields through setDefaultValue. Each picker is started for a result, and
 * onActivityResult writes the returned value back into the matching str_ field and label. The
 * continue handler reads those fields, fills the host's profileModel through the set*Value helpers
 * and then calls setSelection(2) on the host. The host activity must be a WelcomeActivity, or the
 * casts throw.
 */
package com.ralvotia.waterminder.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.NameInputActivity
import com.ralvotia.waterminder.view.ProfileMenuSelectionActivity
import com.ralvotia.waterminder.view.WeightSelectionActivity
import com.ralvotia.waterminder.view.WelcomeActivity
import com.ralvotia.waterminder.vo.ProfileModel

import kotlin.math.roundToInt

class CalculateGoalTutorialWatchFragment : Fragment() {

    var btnContinue: AppCompatTextView? = null
    var welcomeActivity: WelcomeActivity? = null
    var txt_gender: AppCompatTextView? = null
    var txtActivity: AppCompatTextView? = null
    var txtWeather: AppCompatTextView? = null
    var txt_weight: AppCompatTextView? = null
    var txt_name: AppCompatTextView? = null
    /**
     * onActivityResult uses these request codes to tell which picker returned, so each must stay
     * distinct.
     */
    var GENDER_REQUEST_CODE = 1000
    var ACTIVITY_REQUEST_CODE = 1100
    var WEATHER_REQUEST_CODE = 1200
    var WEIGHT_REQUEST_CODE = 1300
    var NAME_REQUEST_CODE = 1400
    /**
     * The str_ fields are the state shared by the three paths: setDefaultValue seeds them,
     * onActivityResult replaces them and the continue handler reads them.
     */
    var str_gender: String = ""
    var str_activity: String = ""
    var str_weather: String = ""
    var str_name: String = ""
    /**
     * Holds the localized unit string, taken from unit_kg or unit_lbs, and not a numeric code;
     * setWeightValue decides kg or lbs by comparing it to the unit_lbs string.
     */
    var str_weightUnit: String = ""
    var str_weight: String = ""
    var linear_scroll: LinearLayout? = null

    var app: WMApplication? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view: View
        view = inflater.inflate(R.layout.fragment_calculate_watch, container, false)

        app = WMApplication.getInstance()
        welcomeActivity = activity as WelcomeActivity
        btnContinue = view.findViewById(R.id.btnContinue)
        txt_gender = view.findViewById(R.id.txt_gender)
        txtActivity = view.findViewById(R.id.txtActivity)
        txtWeather = view.findViewById(R.id.txtWeather)
        txt_weight = view.findViewById(R.id.txt_weight)
        txt_name = view.findViewById(R.id.txt_name)
        linear_scroll = view.findViewById(R.id.linear_scroll)

        welcomeActivity!!.paddingToViewInRounded(linear_scroll!!)
        txt_name!!.setOnClickListener {
            val intent = Intent(activity, NameInputActivity::class.java)
            intent.putExtra("name", str_name)
            startActivityForResult(intent, NAME_REQUEST_CODE)
        }
        btnContinue!!.setOnClickListener {
            // Name is checked first. The weight check is an exact string match on "0", so a stored
            // weight that setDefaultValue rounds to 0 blocks continuing.
            if (str_name.isNotEmpty()) {
                if (str_weight == "0") {
                    Toast.makeText(
                        welcomeActivity,
                        app!!.resources.getString(R.string.Please_input_your_weight),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // str_weight.toFloat() throws NumberFormatException if the picker returned
                    // text that is not a number.
                    val dailyGoal = app!!.calculateRequiredWaterforGender(
                        str_gender,
                        str_weight.toFloat(),
                        str_weightUnit,
                        str_activity,
                        str_weather
                    )
                    // Name and goal are written to the profile before the helpers below copy the
                    // rest of the selections, and only then does the host move on.
                    welcomeActivity!!.profileModel!!.name = str_name
                    welcomeActivity!!.profileModel!!.dailyWaterGoal = dailyGoal
                    setGenderValue()
                    setWeightValue()
                    setActivityValue()
                    setWeatherValue()
                    welcomeActivity!!.setSelection(2)
                }
            } else {
                Toast.makeText(
                    welcomeActivity,
                    app!!.resources.getString(R.string.Please_enter_your_name),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        txt_weight!!.setOnClickListener {
            val intent = Intent(activity, WeightSelectionActivity::class.java)
            intent.putExtra("weightValue", str_weight)
            intent.putExtra("weightUnit", str_weightUnit)
            startActivityForResult(intent, WEIGHT_REQUEST_CODE)
        }
        txt_gender!!.setOnClickListener {
            val intent = Intent(activity, ProfileMenuSelectionActivity::class.java)
            intent.putExtra("index", 0)
            intent.putExtra("selected_value", str_gender)
            startActivityForResult(intent, GENDER_REQUEST_CODE)
        }
        txtActivity!!.setOnClickListener {
            val intent = Intent(activity, ProfileMenuSelectionActivity::class.java)
            intent.putExtra("index", 1)
            intent.putExtra("selected_value", str_activity)
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
        }
        txtWeather!!.setOnClickListener {
            val intent = Intent(activity, ProfileMenuSelectionActivity::class.java)
            intent.putExtra("index", 2)
            intent.putExtra("selected_value", str_weather)
            startActivityForResult(intent, WEATHER_REQUEST_CODE)
        }

        setDefaultValue()
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each branch acts only on RESULT_OK, so a cancelled picker leaves the previous value and
        // label unchanged; an OK result with no data or extras throws on the !!.
        if (requestCode == GENDER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The three menu pickers share one ProfileMenuSelectionActivity, told apart by the
                // "index" extra (0 gender, 1 activity, 2 weather), and all return their choice
                // under "profileData".
                str_gender = data!!.extras!!.get("profileData").toString()
                txt_gender!!.text =
                    resources.getString(R.string.str_gender_label) + data.extras!!.get("profileData")
            }
        } else if (requestCode == ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                str_activity = data!!.extras!!.get("profileData").toString()
                txtActivity!!.text =
                    resources.getString(R.string.str_activity_label) + str_activity
            }
        } else if (requestCode == WEATHER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                str_weather = data!!.extras!!.get("profileData").toString()
                txtWeather!!.text = resources.getString(R.string.str_weather_label) + str_weather
            }
        } else if (requestCode == WEIGHT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                str_weight = data!!.extras!!.get("weight").toString()
                // A "weight_unit" of "1" maps to the kg string; any other value, including a
                // missing extra read as "null", maps to lbs.
                str_weightUnit =
                    if (data.extras!!.get("weight_unit").toString() == "1") resources.getString(R.string.unit_kg) else resources.getString(
                        R.string.unit_lbs
                    )
                txt_weight!!.text = resources.getString(R.string.str_weight_label) + " " + str_weight + str_weightUnit
            }
        } else if (requestCode == NAME_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                str_name = data!!.extras!!.get("name").toString()
                txt_name!!.text = resources.getString(R.string.str_name_label) + " " + str_name
            }

        }
    }

    /**
     * The weather text shown to the user goes through ProfileModel.weatherMultiToDefault and then
     * weatherIndex, and the result is what the profile stores.
     */
    private fun setWeatherValue() {
        val str_weather_req = ProfileModel.weatherIndex(
            ProfileModel.weatherMultiToDefault(str_weather)
        )
        (activity as WelcomeActivity).profileModel!!.setWeather(str_weather_req)

    }

    /**
     * Same conversion as setWeatherValue, through the activity helpers of ProfileModel.
     */
    private fun setActivityValue() {
        val str_activity_req = ProfileModel.activityIndex(
            ProfileModel.activityMultiToDefault(str_activity)
        )
        (activity as WelcomeActivity).profileModel!!.setActivityLevel(str_activity_req)

    }

    /**
     * The character is picked from app.isMale and not from str_gender, so a gender changed on this
     * page does not change the character here.
     */
    private fun setGenderValue() {
        val genderIndex = ProfileModel.genderIndex(ProfileModel.genderMultiToDefault(str_gender))
        (activity as WelcomeActivity).profileModel!!.setGender(genderIndex)
        (activity as WelcomeActivity).profileModel!!.setSelectedCharacter(if (app!!.isMale) "male0" else "female0")
    }

    /**
     * Sets the water unit to US ounces every time, whatever weight unit was chosen.
     */
    private fun setWeightValue() {
        (activity as WelcomeActivity).profileModel!!.setWaterUnit(WMApplication.WaterUnit.WaterUnitUSOz.toInt())

        // Any unit string other than unit_lbs counts as kg. Kg weights are multiplied by KGTOLBS,
        // so the stored weight is in pounds either way, and the unit flag keeps the choice: "150"
        // with lbs stores 150 and flag 0, while "70" with kg stores 70 × KGTOLBS and flag 1.
        val isKg = str_weightUnit != app!!.resources.getString(R.string.unit_lbs)
        val weightValue =
            if (isKg) {
                str_weight.toFloat() * app!!.KGTOLBS
            } else str_weight.toFloat()
        (activity as WelcomeActivity).profileModel!!.setWeightUnit(if (isKg) 1 else 0)
        (activity as WelcomeActivity).profileModel!!.setWeight(weightValue)
    }

    /**
     * Reads the saved profile from WMApplication; gender, activity and weather are stored as
     * resource names and turned into display text by getStringResourceByName.
     */
    private fun setDefaultValue() {
        str_gender = app!!.getStringResourceByName(app!!.userGender).toString() + ""
        str_activity = app!!.getStringResourceByName(app!!.userActivity).toString() + ""
        str_weather = app!!.getStringResourceByName(app!!.weather).toString() + ""
        str_name = app!!.username()
        // Weight is rounded to a whole number for display and editing, so 68.6 becomes "69", and
        // that rounded value is what the goal is calculated from unless the user changes it.
        str_weight = app!!.weight().roundToInt().toString() + ""
        str_weightUnit =
            if (app!!.isWeightUnitKg) resources.getString(R.string.unit_kg) else resources.getString(R.string.unit_lbs)


        // With no saved name the field shows a hint and keeps empty text, and the continue handler
        // then asks for a name.
        if (str_name.isEmpty()) {
            txt_name!!.hint = resources.getString(R.string.str_enter_name)
        } else {
            txt_name!!.text = resources.getString(R.string.str_name_label) + " " + str_name
        }
        txt_weight!!.text = resources.getString(R.string.str_weight_label) + " " + str_weight + str_weightUnit
        txt_gender!!.text = resources.getString(R.string.str_gender_label) + " " + str_gender
        txtActivity!!.text = resources.getString(R.string.str_activity_label) + " " + str_activity
        txtWeather!!.text = resources.getString(R.string.str_weather_label) + " " + str_weather
    }


}
