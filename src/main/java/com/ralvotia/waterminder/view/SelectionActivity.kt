/*
 * Shows a scrolling single-choice list on a watch screen and reports the pick once `selectDismiss`
 * is called. `onCreate` reads the "index" and "selected_value" extras, then picks a title and item
 * list for that selection type and finds the preselected position. It also sets up the recycler
 * for round or rectangular screens and hands the list and position to `SelectionAdapter`.
 * `selectDismiss` reads the adapter's current choice and, depending on the type, stores it through
 * `WMApplication`, `DayResetTimes` or `ProfileDataStore`, or returns it in a result intent. Back
 * press ends with `RESULT_CANCELED` and returns no data.
 */
package com.ralvotia.waterminder.view

import adapter.SelectionAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.wear.widget.WearableLinearLayoutManager
import androidx.wear.widget.WearableRecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import cup.CupStyleOptions
import font.FontHelper
import helper.DayResetTimes
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import storage.DefaultSettings
import storage.ProfileDataStore

class SelectionActivity : BaseActivity() {

    /**
     * Stays null until `onCreate` builds it; `selectDismiss` reads the user's choice from it.
     */
    private var adapter: SelectionAdapter? = null
    /**
     * A fresh model: only `waterUnit` is set before it is written with `UPDATE_WATER_UNIT`.
     */
    var profileModel = ProfileModel()

    private lateinit var recyclerView: WearableRecyclerView
    private lateinit var titleView: AppCompatTextView
    /**
     * Copy of the "index" extra; values 0 to 8 choose both the list built in `onCreate` and the
     * save path in `selectDismiss`.
     */
    private var selectionType: Int = 0
    /**
     * Position highlighted at start; for types 0 to 3 it stays 0 when the passed value matches no
     * entry.
     */
    private var selectedIndex: Int = 0
    var wmApplication: WMApplication? = null
    private lateinit var extras: Bundle

    private fun applyTypeface() {
        // Needs `wmApplication` to be set already, which is why `onCreate` calls this after
        // `getInstance`.
        titleView.typeface = FontHelper.getTypeface(wmApplication!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_selection)

        recyclerView = requireViewById(R.id.recyclerView)
        titleView = requireViewById(R.id.txtTitle)

        wmApplication = WMApplication.getInstance()
        applyTypeface()

        // The activity must be started with extras; `!!` throws if there are none.
        extras = intent.extras!!
        var index = extras.getInt("index")
        selectionType = index
        // Types 0 to 3 pass the current choice as text and the others as a list position. For text
        // types, a missing value becomes the string "null", which matches no entry.
        val selectedValue: Any = when (selectionType) {
            0, 1, 2  -> {"" + extras.getString("selected_value")} // gender, physical activity, weather
            3 -> {""+ extras.getString("selected_value")}
            else -> { extras.getInt("selected_value")}
        }

        // Starts as the gender list, so a type above 8 shows gender entries under the layout's own
        // title.
        var list: ArrayList<String> = ArrayList(resources.getStringArray(R.array.genderlist).toList())
        when (selectionType) {
            0 -> {
                titleView.text = resources.getString(R.string.Select_Gender)
                list = ArrayList(resources.getStringArray(R.array.genderlist).toList())
                // If an entry repeats, the last matching position wins.
                for (i in list.indices) {
                    if (selectedValue == list[i]) {
                        selectedIndex = i
                    }
                }
            }
            1 -> {
                titleView.text = resources.getString(R.string.Physical_Activity)
                list = ArrayList(resources.getStringArray(R.array.activitylist).toList())
                for (i in list.indices) {
                    if (selectedValue == list[i]) {
                        selectedIndex = i
                    }
                }
            }
            2 -> {
                titleView.text = resources.getString(R.string.Weather)
                list = ArrayList(resources.getStringArray(R.array.weatherlist).toList())
                for (i in list.indices) {
                    if (selectedValue == list[i]) {
                        selectedIndex = i
                    }
                }
            }
            3 -> {
                titleView.text = resources.getString(R.string.Choose_Unit)
                list = ArrayList(resources.getStringArray(R.array.unitlist).toList())
                for (i in list.indices) {
                    if (selectedValue == list[i]) {
                        selectedIndex = i
                    }
                }
            }

            4 -> {
                titleView.text = resources.getString(R.string.str_dayResetTime)
                // Both branches take `selectedValue` as a position; only the labels depend on the
                // clock format.
                if (is24HourFormat()) {
                    list = ArrayList(DayResetTimes.getTimeList24Hour())
                    selectedIndex = selectedValue as Int
                } else {
                    list = ArrayList(DayResetTimes.getTimeList12Hour())
                    selectedIndex = selectedValue as Int
                }
            }
            5 -> {
                titleView.text = resources.getString(R.string.str_otherDrink)
                val drinkTypes = DefaultSettings.getOtherDrinks()
                list = OtherDrinkModel.fetchDrinkNameList(wmApplication!!, drinkTypes)
                selectedIndex = selectedValue as Int
            }

            6 -> {
                // Builds 100 amounts from step 1 to 100. For example, step 1 gives "10ml" or "1oz"
                // and step 100 gives "1000ml" or "100oz", with millilitres used when the unit is
                // ml or L.
                var array = Array<String>(100) { _ -> "" }
                var idx = 1
                for (i in 0 until 100) {
                    array[i] = if(wmApplication!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) || wmApplication!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                        "${idx * 10}ml"
                    } else {
                        "${idx}oz"
                    }
                    idx++
                }
                titleView.text = resources.getString(R.string.value)
                list = ArrayList(array.toList())
                // The passed value is a position in this array, so 4 preselects "50ml" or "5oz".
                selectedIndex = selectedValue as Int

            }

            7 -> {
                titleView.text = resources.getString(R.string.str_home_screen)
                list = ArrayList(resources.getStringArray(R.array.home_screen_menu_list).toList())
                selectedIndex = selectedValue as Int
            }
            8 -> {
                titleView.text = resources.getString(R.string.str_cups_style)
                list = CupStyleOptions.getCupStyleNames()
                selectedIndex = selectedValue as Int
            }
        }

        recyclerView.apply {
            setHasFixedSize(true)

            // Set layout manager based on screen shape
            if (getScreenConfiguration()!!.isScreenRound) {
                titleView.visibility = View.GONE
                isEdgeItemsCenteringEnabled = true
                isCircularScrollingGestureEnabled = false
                layoutManager = WearableLinearLayoutManager(this@SelectionActivity)
                scrollDegreesPerScreen = 90f
            } else {
                titleView.visibility = View.VISIBLE
                isEdgeItemsCenteringEnabled = false
                isCircularScrollingGestureEnabled = false
                layoutManager = WearableLinearLayoutManager(
                    this@SelectionActivity,
                    BaseActivity.RectItemScaler()
                )
            }
            // Takes focus so rotary input on the watch scrolls this list.
            requestFocus()
        }

        adapter = SelectionAdapter(
            this@SelectionActivity,
            list,
            selectedIndex,
        )
        recyclerView.adapter = adapter
        // Leaving by back press returns no selection to the caller.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()

            }
        })
    }

    /**
     * Takes the tapped view, so it can serve as a click handler, and gives haptic feedback before
     * saving.
     */
    fun selectDismiss(view: View) {
        hapticPerform(view)
        if (selectionType == 3) {
            var unit: WMApplication.WaterUnit?
            when (adapter!!.getSelectedIndex()) {
                0 -> unit = WMApplication.WaterUnit.WaterUnitUSOz
                1 -> unit = WMApplication.WaterUnit.WaterUnitOz
                2 -> unit = WMApplication.WaterUnit.WaterUnitMl
                3 -> unit = WMApplication.WaterUnit.WaterUnitL
                else -> unit = null

            }
            if (unit != null) {
                profileModel.waterUnit = unit.toInt()
            }
            // Writes the profile off the main thread, then refreshes unit settings and data and
            // finishes back on the UI thread once the save is done.
            doAsync {
                ProfileDataStore.updateProfile(
                    wmApplication!!, ProfileModel.UPDATE_WATER_UNIT, profileModel
                )
                uiThread {

                    wmApplication!!.updateUnitSettings()
                    wmApplication!!.refreshData()
                    finish()
                }
            }
        }

        // Type 3 also reaches this `when` right away and takes the `else` branch, returning the
        // selected text as well.
        val result: Intent
        when (selectionType) {
            4 -> {
                if (adapter == null) return
                val selectedIndex = adapter!!.getSelectedIndex()
                DayResetTimes.saveDayResetTime(selectedIndex, wmApplication!!)
                // Saves the chosen position through `DayResetTimes` and hands back the launching
                // intent itself as the result.
                result = intent
                setResult(RESULT_OK, result)
            }

            5, 6 -> {
                if (adapter == null) return
                result = Intent()
                val selectedIndex1 = adapter!!.getSelectedIndex()
                // Types 5 and 6 return a position under "selected_index"; the caller maps it to a
                // drink or an amount.
                result.putExtra("selected_index", selectedIndex1)
                setResult(RESULT_OK, result)
            }

            7 -> {
                // Types 7 and 8 store the position directly in `WMApplication`, so their result
                // carries no data.
                wmApplication!!.setHomeScreenIndex(adapter!!.getSelectedIndex())
                setResult(RESULT_OK)
            }

            8 -> {
                wmApplication!!.setCupStyleIndex(adapter!!.getSelectedIndex())
                setResult(RESULT_OK)
            }

            else -> {
                result = Intent()
                // Types 0 to 3 return the item's text under "profileData", not its position.
                result.putExtra("profileData", adapter!!.getSelectedItem())
                setResult(RESULT_OK, result)
            }
        }
        // Finishes at once for every type; for type 3 the asynchronous save calls `finish` again
        // later.
        finish()

    }
}
