/*
 * Lets the user pick a water unit and a weight unit from two vertical lists, and saves each choice
 * as soon as it is made. onCreate reads the current water unit into pos and checks usesKgWeight to
 * preselect a row in each list. It then gives both adapters this activity as their listener. Each
 * callback sets one field on an empty ProfileModel and saves it with the matching update flag.
 * Done may ask for a cup-listing refresh, then closes with RESULT_OK.
 */
package com.ralvotia.waterminder.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c6.UnitsAdapter
import c6.WeightAdapter
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel
import j7.LayoutType
import s6.FontHelper
import r6.ProfileSaver

class UnitsActivity : BaseActivity(),UnitsAdapter.UnitsAdapterListener,
    WeightAdapter.WeightAdapterListener {

    /**
     * Row order matters: getUnitpos returns indices into this array, and onWaterUnitSelected
     * matches on these exact strings.
     */
    var units = arrayOf<String>("US Oz","UK Oz","ml","L")
    var weights = arrayOf<String>("lbs","kg")
    var pos = 0

    var uadapter: UnitsAdapter? = null
    var wadapter: WeightAdapter? = null
    var rvUnits : RecyclerView? = null
    var rvWeight : RecyclerView? = null
    var ivClose: AppCompatImageView? = null
    var txt_title: AppCompatTextView? = null
    var txt_lable_units: AppCompatTextView? = null
    var txt_lable_weight: AppCompatTextView? = null

    /**
     * Created empty in onCreate instead of being loaded, and each callback sets only the one field
     * that its update flag names.
     */
    var profileModel: ProfileModel? = null

    /**
     * Checks the units in array order and stops at the first match, so any unit other than US Oz,
     * UK Oz or ml falls through to 3, the L row; for example, an ml setting gives pos 2.
     */
    private fun getUnitpos() {
        val appData = application as WMApplication

        pos = if (appData.hasWaterUnit(WaterUnit.WaterUnitUSOz)) {
            0
        } else if (appData.hasWaterUnit(WaterUnit.WaterUnitOz)) {
            1
        } else if (appData.hasWaterUnit(WaterUnit.WaterUnitMl)) {
            2
        } else {
            3
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_units)

        val appData = WMApplication.getInstance()

        profileModel = ProfileModel()

        getUnitpos()

        rvUnits = findViewById(R.id.rvUnits)

        ivClose = findViewById(R.id.ivClose)

        rvWeight=findViewById(R.id.rvWeight)

        txt_title=findViewById(R.id.txt_title)
        txt_lable_units=findViewById(R.id.txt_lable_units)
        txt_lable_weight=findViewById(R.id.txt_lable_weight)

        rvUnits!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvWeight!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        uadapter = UnitsAdapter(this, ArrayList<String>(listOf(*units)), this,pos, this)
        // Weight rows are lbs then kg, so a kg user gets index 1 preselected and anyone else gets
        // 0.
        wadapter = WeightAdapter(this, ArrayList<String>(listOf(*weights)), this,if (appData.usesKgWeight()) 1 else 0, this)


        rvUnits!!.adapter = uadapter
        rvWeight!!.adapter = wadapter

        applyTypefaces()

    }

    /**
     * pos is the row index in weights, 0 for lbs and 1 for kg, and it is stored as weightUnit
     * unchanged.
     */
    override fun onWeightUnitSelected(pos: Int) {

        val appData = application as WMApplication
        profileModel!!.weightUnit = pos
        ProfileSaver.saveProfile(appData, ProfileModel.UPDATE_WEIGHT_UNIT, profileModel!!, this)
    }

    /**
     * pos here holds a label from units, not an index; a null or unmatched label gives 0.
     */
    override fun onWaterUnitSelected(pos: String?) {

        var appData = (application as WMApplication)

        var  unit = when (pos) {
            "US Oz" -> WaterUnit.WaterUnitUSOz.toInt()
            "UK Oz" -> WaterUnit.WaterUnitOz.toInt()
            "ml" -> WaterUnit.WaterUnitMl.toInt()
            "L" -> WaterUnit.WaterUnitL.toInt()
            else -> 0
        }

        profileModel!!.waterUnit = unit
        ProfileSaver.saveProfile(appData, ProfileModel.UPDATE_WATER_UNIT, profileModel!!, this)
    }

    /**
     * Expects a non-null view for the haptic call. The refresh request goes out before the result
     * is set and the activity finishes.
     */
    fun butDoneAction(view: View?) {
        hapticPerform(view!!)
        notifyCupListingRefresh()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Only the ring layout sends the refresh_cup_listingData intent; other layouts send nothing.
     */
    private fun notifyCupListingRefresh(){
        if (appdata!!.layoutType == LayoutType.RING_LAYOUT.rawValue) {
            s4.a.b(appdata!!).d(Intent("refresh_cup_listingData"))
        }
    }

    private fun applyTypefaces() {

        txt_title!!.typeface=FontHelper.getTypeface(appdata!!)
        txt_lable_units!!.typeface=FontHelper.getTypeface(appdata!!)
        txt_lable_weight!!.typeface=FontHelper.getTypeface(appdata!!)

    }
}
