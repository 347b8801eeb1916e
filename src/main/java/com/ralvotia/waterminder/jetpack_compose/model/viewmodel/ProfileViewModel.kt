/*
 * Builds the profile screen's menu and turns each menu entry into its display text. At
 * construction a coroutine on viewModelScope publishes a fixed list of six entries to
 * profileMenuList in one assignment. describeMenuItem keeps no cache: each call reads the current
 * values from the WMApplication instance, so a changed setting shows on the next call.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.ProgressCalculator
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import menu.ProfileMenuEnum
import java.text.DecimalFormat
import kotlin.math.roundToInt

class ProfileViewModel : ViewModel() {
    val profileLoadingFlag = mutableStateOf<Boolean>(false)
    val profileMenuList = MutableStateFlow<ArrayList<ProfileMenuEnum>>(arrayListOf())
    private val application: WMApplication = WMApplication.instance()

    init {
        loadProfileMenu()
    }

    /**
     * Fills a local list and assigns it once, so collectors of profileMenuList get one emission
     * that already holds all six entries, in the order they are added.
     */
    private fun loadProfileMenu() {
        viewModelScope.launch {
            var arrayList: ArrayList<ProfileMenuEnum> = arrayListOf()
            arrayList.add(ProfileMenuEnum.NAME)
            arrayList.add(ProfileMenuEnum.GENDER)
            arrayList.add(ProfileMenuEnum.WEIGHT)
            arrayList.add(ProfileMenuEnum.ACTIVITY)
            arrayList.add(ProfileMenuEnum.WEATHER)
            arrayList.add(ProfileMenuEnum.GOAL)

            profileMenuList.value = arrayList
        }
    }

    /**
     * Picks one branch per entry and builds a string from stored values and string resources. An
     * entry with no branch below leaves str unchanged and returns an empty string.
     */
    fun describeMenuItem(profileMenuEnum: ProfileMenuEnum): String {
        var str = ""
        when (profileMenuEnum) {
            ProfileMenuEnum.NAME -> {
                str = application.getUserName()
                // When no name is stored, the prompt resource is shown instead.
                if (str.isEmpty()) {
                    str = application.resources.getString(R.string.str_enter_name)
                }
            }

            ProfileMenuEnum.GENDER -> {
                // Gender, activity and weather all work the same way: the stored option is passed
                // to getProfileOptionTitle and its title is shown.
                val description: String = application.getProfileOptionTitle(application.getGender())
                str = "$description"
            }

            ProfileMenuEnum.ACTIVITY -> {
                val description: String = application.getProfileOptionTitle(application.getActivityLevel())
                str = "$description"
            }

            ProfileMenuEnum.WEIGHT -> {
                val weightValue: String =
                    "${ProgressCalculator.convertWeightSign(application.getWeight())}"
                var weightUnit: String = ""
                // The unit is appended straight after the value with no space between them, and
                // isKgUnit chooses which unit resource is used.
                if (application.isKgUnit()) {
                    weightUnit = application.resources.getString(R.string.unit_kg)
                } else {
                    weightUnit = application.resources.getString(R.string.unit_lbs)
                }
                str = "${weightValue}${weightUnit}"
            }
            ProfileMenuEnum.WEATHER -> {
                val description: String = application.getProfileOptionTitle(application.getWeatherType())
                str = "$description"
            }

            ProfileMenuEnum.GOAL -> {
                // Each water unit has its own pattern. For ml the goal is rounded to a whole
                // number and grouped, so 2450.6 becomes "2,451" in a comma-grouping locale. For
                // litres up to two decimals are kept, so 2.456 becomes "2.46". Any other unit
                // keeps one decimal, so 84.53 becomes "84.5".
                val dbFormat = DecimalFormat("0.#")
                val mlFormat = DecimalFormat("#,###,###")
                val litreFormat = DecimalFormat("0.##")

                val goal = application.getWaterGoal()
                var goalStr = ""
                if (application.isSelectedWaterUnit(WMApplication.WaterUnit.WaterUnitMl)){
                    goalStr = mlFormat.format(goal.roundToInt())
                }
                else if (application.isSelectedWaterUnit(WMApplication.WaterUnit.WaterUnitL)){
                    goalStr = litreFormat.format(goal)!!
                }
                else{
                    goalStr = dbFormat.format(goal)
                }
                val goalUnit = "${application.getWaterUnitString()}"
                str = "${goalStr}${goalUnit}"
            }
        }
        return str
    }

}
