/*
 * Shows a full-screen picker for one profile setting on a watch, choosing its title and
 * string-array options from the "index" extra and pre-selecting the entry equal to the
 * "selected_value" extra. onCreate fills the list and configures the layout for round or square
 * screens. selectDismiss then ends the pick in one of two ways. For the unit list (index 3), it
 * saves the chosen water unit in the background and closes afterwards. For the other lists, it
 * hands the chosen string back to the caller as an activity result.
 */
package com.ralvotia.waterminder.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.wear.widget.WearableLinearLayoutManager
import androidx.wear.widget.WearableRecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.adapter.ProfileDataSelectionAdapter
import storage.ProfileDataStore
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

@Suppress("NAME_SHADOWING")
class ProfileMenuSelectionActivity : BaseActivity() {
    /**
     * The views, application and adapter are set in onCreate and read with !!, so no method may
     * use them before onCreate has run.
     */
    var recyclerView: WearableRecyclerView? = null
    var txtTitle: AppCompatTextView? = null
    var app: WMApplication? = null
    var adapter: ProfileDataSelectionAdapter? = null
    /**
     * Selects the list: 0 is gender, 1 is activity, 2 is weather and 3 is unit; only 3 is saved
     * here rather than returned.
     */
    var index: Int = 0
    var data: Bundle? = null
    /**
     * A fresh model in which only waterUnit is set before it is stored with UPDATE_WATER_UNIT.
     */
    var profileModel: ProfileModel = ProfileModel()
    /**
     * Adapter position to highlight first; it stays 0 when no entry matches the incoming value.
     */
    var defultPos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_selection)
        recyclerView = findViewById(R.id.recyclerView)
        txtTitle = findViewById(R.id.txtTitle)

        app = WMApplication.getInstance()

        data = intent.extras
        // The launching intent must carry extras, or the !! throws.
        index = data!!.getInt("index")
        val selectdValue = data!!["selected_value"]
        // Fallback list, used unchanged when index is outside 0 to 3; the title is then left as
        // laid out.
        var selectionList = ArrayList(listOf(*resources.getStringArray(R.array.genderlist)))
        when (index) {
            0 -> {
                txtTitle!!.text = resources.getString(R.string.Select_Gender)
                var genderList = resources.getStringArray(R.array.genderlist)
                selectionList = ArrayList(listOf(*genderList))

                // Compares every entry without breaking early, so if a value appears twice the
                // later position wins.
                for (i in 0..(selectionList.count() - 1)) {
                    if (selectdValue == (selectionList.get(i))) {
                        defultPos = i
                    }
                }


            }
            1 -> {
                txtTitle!!.text = resources.getString(R.string.Physical_Activity)
                var genderList = resources.getStringArray(R.array.activitylist)
                selectionList = ArrayList(listOf(*genderList))

                for (i in 0..(selectionList.count() - 1)) {
                    if (selectdValue == (selectionList.get(i))) {
                        defultPos = i
                    }
                }

            }
            2 -> {
                txtTitle!!.text = resources.getString(R.string.Weather)
                var genderList = resources.getStringArray(R.array.weatherlist)
                selectionList = ArrayList(listOf(*genderList))

                for (i in 0..(selectionList.count() - 1)) {
                    if (selectdValue == (selectionList.get(i))) {
                        defultPos = i
                    }
                }

            }
            3 -> {
                txtTitle!!.text = resources.getString(R.string.Choose_Unit)
                var genderList = resources.getStringArray(R.array.unitlist)
                selectionList = ArrayList(listOf(*genderList))
                for (i in 0..(selectionList.count() - 1)) {
                    // Unlike the other lists, the unit list needs "selected_value" to be present,
                    // or the !! throws.
                    if (selectdValue!! == (selectionList.get(i))) {
                        defultPos = i
                    }
                }
            }
        }
        recyclerView!!.setHasFixedSize(true)
        // On a round screen the title is hidden and items are centred along the curved edge with
        // circular scrolling; square screens keep the title and use the scaling callback below.
        if (config!!.isScreenRound) {
            txtTitle!!.visibility = View.GONE
            recyclerView!!.isEdgeItemsCenteringEnabled = true
            recyclerView!!.isCircularScrollingGestureEnabled = true
            recyclerView!!.layoutManager = WearableLinearLayoutManager(this)

            // A 90-degree circular gesture scrolls one screen height.
            recyclerView!!.setScrollDegreesPerScreen(90f)

        } else {
            txtTitle!!.visibility = View.VISIBLE
            recyclerView!!.isEdgeItemsCenteringEnabled = false
            recyclerView!!.isCircularScrollingGestureEnabled = false
            recyclerView!!.layoutManager =
                WearableLinearLayoutManager(this, CustomScrollingLayoutCallback())
        }

        adapter = ProfileDataSelectionAdapter(this, selectionList, defultPos)
        recyclerView!!.adapter = adapter


    }

    fun selectDismiss() {
        if (index == 3) {

            // Maps the position in unitlist, by order, to a unit: 0 is US oz, 1 is oz, 2 is ml and
            // 3 is L. Any other position leaves waterUnit at its default in the fresh model.
            when (adapter!!.selectedIndex) {
                0 -> {
                    profileModel.waterUnit = WMApplication.WaterUnit.WaterUnitUSOz.toInt()
                }
                1 -> {
                    profileModel.waterUnit = WMApplication.WaterUnit.WaterUnitOz.toInt()
                }
                2 -> {
                    profileModel.waterUnit = WMApplication.WaterUnit.WaterUnitMl.toInt()
                }
                3 -> {
                    profileModel.waterUnit = WMApplication.WaterUnit.WaterUnitL.toInt()
                }
            }

            // The store write runs off the UI thread. Refreshing the application's profile data
            // and closing the screen wait until it has finished.
            doAsync {
                ProfileDataStore.updateProfile(
                    app!!,
                    ProfileModel.UPDATE_WATER_UNIT,
                    profileModel
                )

                onComplete {

                    app!!.setUserProfileData()

                    finish()
                }
            }
        } else {
            // The caller receives the adapter's selected string under "profileData" with
            // RESULT_OK.
            val mi = Intent()
            mi.putExtra("profileData", adapter!!.selectedValue)
            setResult(RESULT_OK, mi)
            finish()
        }
    }

    /**
     * Scales each laid-out row by its distance from the vertical centre of the list, so the centre
     * row is full size.
     */
    class CustomScrollingLayoutCallback : WearableLinearLayoutManager.LayoutCallback() {
        /** How much should we scale the icon at most.  */
        private val MAX_ICON_PROGRESS = 0.65f

        override fun onLayoutFinished(child: View, parent: RecyclerView) {
            try {
                // Figure out % progress from top to bottom
                val centerOffset = child.height.toFloat() / 2.0f / parent.height.toFloat()
                // Example: a parent 400 tall and a child 80 tall at y 0 give offset 0.1, position
                // 0.1 and distance 0.4. The scale is then cos(0.4·0.7π), about 0.64. A child at y
                // 160 sits exactly at 0.5 and keeps scale 1.
                val yRelativeToCenterOffset = child.y / parent.height + centerOffset

                // Normalize for center
                var progresstoCenter = Math.abs(0.5f - yRelativeToCenterOffset)
                // Adjust to the maximum scale
                progresstoCenter = Math.min(progresstoCenter, MAX_ICON_PROGRESS)

                // Shrink items along a cosine curve the further they are from the center
                val scale = Math.cos(progresstoCenter * Math.PI * 0.7f).toFloat()
                // The 0.65 cap keeps the cosine argument below π/2, so the smallest scale is about
                // 0.14 and never reaches zero or goes negative.
                child.scaleX = scale
                child.scaleY = scale
            } catch (e: Exception) {

            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


}
