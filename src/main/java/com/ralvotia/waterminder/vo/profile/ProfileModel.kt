/*
 * ProfileModel holds one user's hydration profile as plain mutable fields, and its companion
 * supplies the static helpers around it. Two factories build a fresh profile, one by copying
 * another profile and one by reading SharedPreferences through the keys on WMApplication; both
 * stamp the current date, set the cloud flags to false/true and force the fixed default id. The
 * remaining helpers convert between integer indexes, fixed English keys and localized resource
 * strings for gender, weather and activity, and the preference factory uses them to turn stored
 * keys into indexes. calculateDailyGoal turns a profile's indexes back into localized labels for
 * appData.calculateGoal, and other helpers list character names and scale goals between water
 * units.
 */
package com.ralvotia.waterminder.vo.profile

import android.content.SharedPreferences
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.CharacterModel
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.google.firebase.firestore.ServerTimestamp
import java.util.ArrayList
import java.util.Date

/**
 * The index defaults match the fallbacks of the helpers below: activityLevel 0 is "Sedentary",
 * gender 1 is "Female", weather 1 is "Temperate" and weightUnit 1 is what weightUnitIndex returns
 * for a true kilogram flag.
 */
class ProfileModel {
    var activityLevel: Int = 0
    var caffeineTrackingStartDate: Date? = null
    var dailyWaterGoal: Double = 0.0
    var gender: Int = 1
    var isCaffeineTracking: Boolean = false
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false
    var lastUpdatedDate: Date? = null
    var name: String = ""
    var selectedCharacter: String = "female0"
    var uniqueId: String = ""
    var weather: Int = 1
    var waterUnit: Int = 0
    var weight: Float = 0.0f
    var weightUnit: Int = 1
    /**
     * Firestore replaces a null value of this annotated field with a server-generated timestamp
     * when the object is written, but both factories set Date(), so their profiles carry the
     * device time instead.
     */
    @ServerTimestamp
    var timeStamp: Date? = null
    /**
     * Every new instance starts with a fresh ReminderSettingModel serialized to JSON rather than
     * an empty string, so readers of this field can always expect settings text.
     */
    var otherSettings: String = ReminderSettingModel.convertObjToJson(ReminderSettingModel())

    companion object {
        // MARK: - profileDefaultId
        var profileDefaultId = "Default.2E60D733-36F0-4892-8EF4-8ACF49FBB0B8"

        // MARK: - Static Functions
        fun getUserProfileData(userProfile: ProfileModel): ProfileModel {
            // The copy takes the user-editable fields from the input. The two caffeine fields are
            // not copied, so the result has isCaffeineTracking false and a null
            // caffeineTrackingStartDate whatever the source held.
            val profileModel = ProfileModel()
            profileModel.activityLevel = userProfile.activityLevel
            profileModel.dailyWaterGoal = userProfile.dailyWaterGoal
            profileModel.gender = userProfile.gender
            // The sync flags are fixed values and are not taken from the input, so every copy is
            // marked with isCloudKitSync false and isCloudKitUpdate true.
            profileModel.isCloudKitSync = false
            profileModel.isCloudKitUpdate = true
            profileModel.lastUpdatedDate = Date()
            profileModel.name = userProfile.name
            profileModel.selectedCharacter = userProfile.selectedCharacter
            profileModel.timeStamp = Date()
            // The input's uniqueId is ignored. Every profile built here shares profileDefaultId.
            profileModel.uniqueId = profileDefaultId
            profileModel.waterUnit = userProfile.waterUnit
            profileModel.weather = userProfile.weather
            profileModel.weight = userProfile.weight
            profileModel.weightUnit = userProfile.weightUnit
            profileModel.otherSettings = userProfile.otherSettings

            return profileModel
        }

        fun getUserProfileDataFromPreference(appData: WMApplication): ProfileModel {
            val prefs: SharedPreferences = appData.preferences
            val profileModel = ProfileModel()
            // Preferences store the English keys such as "Light_Activity". Calling toString on a
            // null result gives "null", which activityIndex maps to 0 like any other unknown text.
            profileModel.activityLevel = activityIndex(prefs.getString(appData.activityKey,"Sedentary").toString())
            // The goal is stored as a Float and widened here, so the Double carries only Float
            // precision.
            profileModel.dailyWaterGoal = prefs.getFloat(appData.dailyGoalKey, 0.0f).toDouble()
            profileModel.gender = genderIndex(prefs.getString(appData.genderKey,"Female").toString())
            profileModel.isCloudKitSync = false
            profileModel.isCloudKitUpdate = true
            profileModel.lastUpdatedDate = Date()
            profileModel.name = prefs.getString(appData.nameKey,"").toString()
            profileModel.selectedCharacter = prefs.getString(appData.characterKey,"female0").toString()
            profileModel.timeStamp = Date()
            profileModel.uniqueId = profileDefaultId
            // The water unit is stored as a raw int code and used without checking its range.
            profileModel.waterUnit = prefs.getInt(appData.waterUnitKey, 0)
            profileModel.weather = weatherIndex(prefs.getString(appData.weatherKey,"Temperate").toString())
            profileModel.weight = prefs.getFloat(appData.weightKey, 0.0f)
            // The weight unit is stored as a boolean. If the key is missing, the default true
            // gives index 1.
            profileModel.weightUnit = weightUnitIndex(prefs.getBoolean(appData.weightUnitKey, true))

            // Reminder settings are not read from preferences, so this profile always carries the
            // default settings JSON.
            var objarr: ReminderSettingModel = ReminderSettingModel()
            profileModel.otherSettings = ReminderSettingModel.convertObjToJson(objarr)

            return profileModel
        }

        // The twelve update codes run from 0 (UPDATE_NAME) to 11 (RESET_DATA) and are all
        // distinct. They are declared var, so nothing in this class keeps them constant.
        var UPDATE_NAME = 0
        var UPDATE_GENDER = 1
        var UPDATE_WEIGHT = 2
        var UPDATE_WEIGHT_UNIT = 3
        var UPDATE_ACTIVITY_LEVEL = 4
        var UPDATE_WEATHER = 5
        var UPDATE_WATER_GOAL = 6
        var UPDATE_SELECTED_CHARACTER = 7
        var UPDATE_WATER_UNIT = 8
        var UPDATE_OTHER_SETTINGS = 9
        var UPDATE_IS_CAFFEINE_ENABLED = 10
        var RESET_DATA = 11

        // Formatting is left entirely to CommonUtils.formatDate.
        fun getUpdatedDateString(date: Date): String {
            return CommonUtils.formatDate(date)
        }

        fun getOzValueFromOtherUnit(goal: String, appData: WMApplication, currentWaterUnit: Int): Float {
            var userGoal = 0.0

            userGoal = if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                goal.toDouble()
            } else {

                // This local copy shadows the parameter so the comma replacement can reassign it.
                var goal = goal
                if (goal.contains(",")) {
                    goal = goal.replace(",", ".")
                }

                goal.toDouble()
            }

            if (userGoal > 0) {
                if (currentWaterUnit == WMApplication.WaterUnit.WaterUnitUSOz.toInt()) {
                    // A value in US oz is returned unscaled. The other three known units are
                    // multiplied by their factor from WMApplication.
                    userGoal = userGoal

                } else if (currentWaterUnit == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                    userGoal *= WMApplication.ozFactor

                } else if (currentWaterUnit == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                    userGoal *= WMApplication.mlFactor

                } else if (currentWaterUnit == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                    userGoal *= WMApplication.literFactor
                } else {
                    // An unrecognized unit code yields 0 rather than an exception.
                    userGoal = 0.0
                }
            } else {
                // A goal of zero or below also returns 0, so callers cannot tell a bad unit from
                // an empty goal.
                userGoal = 0.0
            }

            return userGoal.toFloat()
        }

        // Only gender 0 gets "male0". Indexes 1 to 4 and any out-of-range value fall to "female0",
        // which is also the field default.
        fun getUserCharacterName(gender: Int): String
        {
            if (gender == 0)
            {
                return "male0"
            }
            else
            {
               return "female0"
            }
        }

        // Each name list runs from 0 to 53, so it holds 54 entries. The result is a new list on
        // every call.
        fun getCharactersList(character_gender: Int): ArrayList<CharacterModel> {
            val arr = ArrayList<CharacterModel>()
            val male_characters_arr = listOf("male0", "male1", "male2", "male3", "male4", "male5", "male6", "male7", "male8", "male9", "male10", "male11", "male12", "male13", "male14", "male15", "male16", "male17", "male18", "male19", "male20",
        "male21", "male22", "male23", "male24", "male25", "male26", "male27", "male28", "male29", "male30", "male31", "male32", "male33", "male34", "male35", "male36", "male37",
        "male38", "male39", "male40", "male41", "male42", "male43", "male44", "male45", "male46", "male47", "male48", "male49", "male50", "male51", "male52", "male53")

            val female_characters_arr = listOf("female0", "female1", "female2", "female3", "female4", "female5", "female6", "female7", "female8", "female9", "female10", "female11", "female12", "female13", "female14", "female15", "female16", "female17", "female18", "female19", "female20",
       "female21", "female22", "female23", "female24", "female25", "female26", "female27", "female28", "female29", "female30", "female31", "female32", "female33", "female34", "female35", "female36",
       "female37", "female38", "female39", "female40", "female41", "female42", "female43", "female44", "female45", "female46", "female47", "female48", "female49", "female50", "female51", "female52", "female53")

            // Index 0 lists male names only. Indexes 1, 2 and 3 list female names only. Index 4
            // mixes both, and any other value returns an empty list.
            when (character_gender) {
                0 -> {
                    male_characters_arr.forEach {
                        arr.add(CharacterModel(it))
                    }
                }
                1, 2, 3 -> {
                    female_characters_arr.forEach {
                        arr.add(CharacterModel(it))
                    }
                }
                4 -> {
                    // Interleave female and male characters; male ones only up to index 48
                    female_characters_arr.forEachIndexed { index, s ->
                        arr.add(CharacterModel(s))

                        // With 54 female names, the list reads female0, male0 … female48, male48,
                        // followed by female49 through female53 on their own, for 103 entries in
                        // all.
                        if (index < 49) {
                            arr.add(CharacterModel(male_characters_arr[index]))
                        }
                    }
                }
                else -> {

                }
            }

            return arr
        }

        // A new list is built on every call, with 35 male names followed by 32 female names. The
        // two groups do not use the same numbers, for example male14 is listed but female14 is
        // not, so membership must be checked by exact name.
        fun nonFillAllCharacters(): ArrayList<String> {

            var nonFillAllCharArr = ArrayList<String>()
            nonFillAllCharArr.add("male0")
            nonFillAllCharArr.add("male6")
            nonFillAllCharArr.add("male7")
            nonFillAllCharArr.add("male10")
            nonFillAllCharArr.add("male11")
            nonFillAllCharArr.add("male14")
            nonFillAllCharArr.add("male15")
            nonFillAllCharArr.add("male16")
            nonFillAllCharArr.add("male17")
            nonFillAllCharArr.add("male18")
            nonFillAllCharArr.add("male20")
            nonFillAllCharArr.add("male21")
            nonFillAllCharArr.add("male22")
            nonFillAllCharArr.add("male23")
            nonFillAllCharArr.add("male24")
            nonFillAllCharArr.add("male25")
            nonFillAllCharArr.add("male26")
            nonFillAllCharArr.add("male28")
            nonFillAllCharArr.add("male29")
            nonFillAllCharArr.add("male30")
            nonFillAllCharArr.add("male31")
            nonFillAllCharArr.add("male32")
            nonFillAllCharArr.add("male33")
            nonFillAllCharArr.add("male34")
            nonFillAllCharArr.add("male35")
            nonFillAllCharArr.add("male36")
            nonFillAllCharArr.add("male45")
            nonFillAllCharArr.add("male46")
            nonFillAllCharArr.add("male47")
            nonFillAllCharArr.add("male48")
            nonFillAllCharArr.add("male49")
            nonFillAllCharArr.add("male50")
            nonFillAllCharArr.add("male51")
            nonFillAllCharArr.add("male52")
            nonFillAllCharArr.add("male53")

            nonFillAllCharArr.add("female0")
            nonFillAllCharArr.add("female6")
            nonFillAllCharArr.add("female7")
            nonFillAllCharArr.add("female10")
            nonFillAllCharArr.add("female11")
            nonFillAllCharArr.add("female12")
            nonFillAllCharArr.add("female16")
            nonFillAllCharArr.add("female17")
            nonFillAllCharArr.add("female18")
            nonFillAllCharArr.add("female19")
            nonFillAllCharArr.add("female21")
            nonFillAllCharArr.add("female22")
            nonFillAllCharArr.add("female23")
            nonFillAllCharArr.add("female24")
            nonFillAllCharArr.add("female25")
            nonFillAllCharArr.add("female27")
            nonFillAllCharArr.add("female28")
            nonFillAllCharArr.add("female29")
            nonFillAllCharArr.add("female30")
            nonFillAllCharArr.add("female32")
            nonFillAllCharArr.add("female33")
            nonFillAllCharArr.add("female34")
            nonFillAllCharArr.add("female35")
            nonFillAllCharArr.add("female36")
            nonFillAllCharArr.add("female45")
            nonFillAllCharArr.add("female47")
            nonFillAllCharArr.add("female48")
            nonFillAllCharArr.add("female49")
            nonFillAllCharArr.add("female50")
            nonFillAllCharArr.add("female51")
            nonFillAllCharArr.add("female52")
            nonFillAllCharArr.add("female53")

            return nonFillAllCharArr
        }

        // Maps indexes 0 to 4 to the stored English keys. Anything else gives "Female".
        fun genderString(genderIndex: Int): String {
            when (genderIndex) {
                0 -> return "Male"
                1 -> return "Female"
                2 -> return "Female_Pregnant"
                3 -> return "Female_Breastfeeding"
                4 -> return "Other"
                else -> return "Female"
            }
        }

        // The match is exact and case-sensitive, and unknown text gives 0 ("Male"), while
        // genderString falls back to "Female". For example genderIndex(genderString(7)) returns 1,
        // but genderIndex("female") returns 0.
        fun genderIndex(genderString: String): Int {
            return when (genderString) {
                "Male" -> 0
                "Female" -> 1
                "Female_Pregnant" -> 2
                "Female_Breastfeeding" -> 3
                "Other" -> 4
                else -> 0
            }
        }

        // Compares the displayed text with each resource string in the current locale of the
        // application singleton, in order, and the first match wins. Text from another locale, or
        // text that matches none, yields "Female".
        fun genderMultiToDefault(basicString: String) : String
        {
            if (basicString == WMApplication.getInstance().resources.getString(R.string.Male))
            {
                return "Male"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Female))
            {
                return "Female"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Female_Pregnant))
            {
                return "Female_Pregnant"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Female_Breastfeeding))
            {
                return "Female_Breastfeeding"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.str_other_gender))
            {
                return "Other"
            }

            return "Female"
        }

        // Uses appData's resources rather than the singleton. An out-of-range index keeps the
        // initial Female label.
        fun genderMultiLangFromIndex(gender: Int, appData: WMApplication): String {
            var genderStr = appData.resources.getString(R.string.Female)

            when (gender) {
                0 -> genderStr = appData.resources.getString(R.string.Male)
                1 -> genderStr = appData.resources.getString(R.string.Female)
                2 -> genderStr = appData.resources.getString(R.string.Female_Pregnant)
                3 -> genderStr =  appData.resources.getString(R.string.Female_Breastfeeding)
                4 -> genderStr =  appData.resources.getString(R.string.str_other_gender)
            }

            return genderStr
        }

        // Works like genderMultiToDefault. Text that is not recognized in the current locale
        // becomes "Temperate".
        fun weatherMultiToDefault(basicString: String) : String
        {
            if (basicString == WMApplication.getInstance().resources.getString(R.string.Hot))
            {
                return "Hot"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Temperate))
            {
                return "Temperate"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Cold))
            {
                return "Cold"
            }

            return "Temperate"
        }

        // Unlike gender, both directions fall back to the same value: unknown indexes give
        // "Temperate" here and unknown keys give 1 in weatherIndex.
        fun weatherString(weatherIndex: Int) : String {
            when (weatherIndex)
            {
                0 -> return "Hot"
                1 -> return "Temperate"
                2 -> return "Cold"
                else -> return "Temperate"
            }
        }

        // Exact, case-sensitive key match. For example "hot" returns 1, not 0.
        fun weatherIndex(weather: String): Int {
            when (weather) {
                "Hot" -> return 0
                "Temperate" -> return 1
                "Cold" -> return 2
                else -> return 1
            }
        }

        // An index outside 0 to 2 keeps the Temperate label.
        fun weatherMultiLangFromIndex(weatherIndex: Int, appData: WMApplication): String {
            var weatherStr = appData.resources.getString(R.string.Temperate)

            when (weatherIndex) {
                0 -> weatherStr = appData.resources.getString(R.string.Hot)
                1 -> weatherStr = appData.resources.getString(R.string.Temperate)
                2 -> weatherStr =  appData.resources.getString(R.string.Cold)
            }

            return weatherStr
        }

        // Checks the four localized activity labels in order. Anything unmatched becomes
        // "Sedentary".
        fun activityMultiToDefault(basicString: String) : String
        {
            if (basicString ==  WMApplication.getInstance().resources.getString(R.string.Sedentary))
            {
                return "Sedentary"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Light_Activity))
            {
                return "Light_Activity"
            }
            else if (basicString ==  WMApplication.getInstance().resources.getString(R.string.Moderately_Active))
            {
                return "Moderately_Active"
            }
            else if (basicString == WMApplication.getInstance().resources.getString(R.string.Very_Active))
            {
                return "Very_Active"
            }

            return "Sedentary"
        }

        // Unknown indexes give "Sedentary", which activityIndex maps back to 0, so the pair
        // round-trips to 0 for bad input.
        fun activityString(activityLevelIndex: Int) : String {
            when (activityLevelIndex)
            {
                0 -> return "Sedentary"
                1 -> return "Light_Activity"
                2 -> return "Moderately_Active"
                3 -> return "Very_Active"
                else -> return "Sedentary"
            }
        }

        // Exact, case-sensitive match. Any other text, including "null" from a missing preference,
        // returns 0.
        fun activityIndex(activityLevel: String): Int {
            when (activityLevel) {
                "Sedentary" -> return 0
                "Light_Activity" -> return 1
                "Moderately_Active" -> return 2
                "Very_Active" -> return 3
                else -> return 0
            }
        }

        // An index outside 0 to 3 keeps the Sedentary label.
        fun activityMultiLangFromIndex(activityIndex: Int, appData: WMApplication): String {
            var activityStr = appData.resources.getString(R.string.Sedentary)

            when (activityIndex) {
                0 -> activityStr = appData.resources.getString(R.string.Sedentary)
                1 -> activityStr = appData.resources.getString(R.string.Light_Activity)
                2 -> activityStr = appData.resources.getString(R.string.Moderately_Active)
                3 -> activityStr =  appData.resources.getString(R.string.Very_Active)
            }

            return activityStr
        }

        // A stored "true" weight unit flag maps to index 1 (kg)
        private fun weightUnitIndex(isKg: Boolean): Int {
            // A false flag gives 0, which calculateDailyGoal passes on as "lbs".
            return if (isKg) 1 else 0
        }

        // Multiplies by poundsPerKg only when the app reports the pounds unit, so the argument is
        // treated as kilograms. Otherwise the value is returned unchanged.
        fun weightInLbs(weight: Float): Float {
            return if (WMApplication.getInstance().isPoundsUnit()) {
                weight * WMApplication.getInstance().poundsPerKg
            } else {
                weight
            }
        }

        fun calculateDailyGoal(
            onBoardingProfile: ProfileModel,
            appData: WMApplication
        ): Float {
            // The indexes are turned into labels of the current locale before the call. weightUnit
            // 1 sends "kg" and any other value sends "lbs", and the weight is passed as stored,
            // with no conversion.
            return appData.calculateGoal(
                genderMultiLangFromIndex(onBoardingProfile.gender, appData),
                onBoardingProfile.weight,
                if (onBoardingProfile.weightUnit == 1) "kg" else "lbs",
                activityMultiLangFromIndex(onBoardingProfile.activityLevel, appData),
                weatherMultiLangFromIndex(onBoardingProfile.weather, appData)
            )
        }

    }
}
