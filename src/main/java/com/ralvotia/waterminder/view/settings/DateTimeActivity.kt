/*
 * Lets the user choose a date format and toggle 24-hour time. On create, the activity finds which
 * of the three pattern strings matches the stored one and passes the list and that index to
 * DateFormatAdapter. The adapter reports picks through onDateFormatSelected, which stores the
 * pattern at that position. The switch shows the stored 24-hour flag and writes it back on change,
 * and tapping the surrounding row forwards to the switch. Each change also refreshes the row's
 * accessibility text. Fonts are applied last.
 */
package com.ralvotia.waterminder.view.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.waterminder.common.adapter.DateFormatAdapter

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.PremiumActions
import com.google.android.material.materialswitch.MaterialSwitch

import com.ralvotia.waterminder.common.util.FontHelper

import com.ralvotia.waterminder.common.util.ThemeHelper

class DateTimeActivity : PremiumActions(), DateFormatAdapter.Listener {

    var rvDateTime : RecyclerView? = null
    var adapter: DateFormatAdapter? = null
    /**
     * The adapter's positions index this array, so onDateFormatSelected stores formats[pos], and a
     * position outside 0..2 throws.
     */
    var formats = arrayOf( "mm/dd/yyyy", "dd/mm/yyyy" , "yyyy/mm/dd")
    /**
     * Stays 0 when the stored format matches no entry, so the first pattern is then the selected
     * one.
     */
    var pos = 0
    var txt_title: AppCompatTextView? = null
    var txt_hoursFormat: AppCompatTextView? = null
    var txt_label_dateFormat: AppCompatTextView? = null
    /**
     * This word is appended to the row's accessibility text and is replaced with the localized on
     * or off string on every switch change.
     */
    var str_accessibility_switchButton = "off"

    var ivClose : AppCompatImageView? = null
    var relative_24HourTime : RelativeLayout? = null

    override fun onDateFormatSelected(pos: Int) {
        val app = application as WMApplication
        app.setDateFormatString( formats[pos] )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_time)

        val app : WMApplication = application as WMApplication
        rvDateTime = findViewById(R.id.rvDateTime)

        txt_title= findViewById(R.id.txt_title)
        txt_hoursFormat= findViewById(R.id.txt_hoursFormat)
        txt_label_dateFormat= findViewById(R.id.txt_label_dateFormat)
        relative_24HourTime =  findViewById(R.id.relative_24HourTime)

        val toggle24h = findViewById<MaterialSwitch>(R.id.sw24Hours)!!

        ivClose =  findViewById<View>(R.id.ivClose) as AppCompatImageView

        val length = formats.size
        // The comparison ignores case; for example, a stored "DD/MM/YYYY" matches index 1. The
        // entries differ even when case is ignored, so at most one matches.
        for (i in 0..length - 1) {
            if (app.getDateFormatString()
                    .equals(formats.get(i), ignoreCase = true)
            ) {
                pos = i
            }
        }

        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvDateTime!!.layoutManager=mLayoutManager

        // The adapter gets a new ArrayList copy of the patterns along with the matched index pos.
        adapter = DateFormatAdapter(this, ArrayList<String>(formats.toList()), this, pos,this)
        rvDateTime!!.adapter =adapter

        // performClick toggles the switch and fires its checked-change listener, so a tap on the
        // row and a tap on the switch take the same path.
        relative_24HourTime!!.setOnClickListener { toggleSwitchOnClick(toggle24h,it) }

        ThemeHelper.applySwitchTheme(this,toggle24h!!)

        // The saved state is restored before the listener is attached, so setting it does not
        // write the flag back or change the accessibility word.
        toggle24h.isChecked = app.is24HourFormatEnabled()
        toggle24h.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                app.set24HourFormatEnabled(
                    isChecked
                )

             str_accessibility_switchButton = if(isChecked) resources.getString(R.string.str_on) else resources.getString(R.string.str_off)
                updateAccessibilityDescription()
            }
        )
        updateAccessibilityDescription()
        applyTypefaces()

    }


    private fun toggleSwitchOnClick(toggle24h: MaterialSwitch, it: View?) {
        toggle24h.performClick()
    }


    private fun updateAccessibilityDescription() {
        // The description is only built while accessibility is enabled, and otherwise the row
        // keeps its previous description.
        if (isAccessibilityEnabled()) {
            relative_24HourTime!!.contentDescription = resources.getString(R.string.twenty_four_h_time_format)+ " \n switch $str_accessibility_switchButton"
        }
    }

    private fun applyTypefaces() {

        // appdata comes from the parent class, and `!!` throws if it is null.
        txt_title!!.typeface=FontHelper.getRegularFont(appdata!!)
        txt_hoursFormat!!.typeface=FontHelper.getBoldFont(appdata!!)
        txt_label_dateFormat!!.typeface=FontHelper.getRegularFont(appdata!!)

    }

    fun butDoneAction(view: View?) {
        hapticPerform(view!!)
        finish()
    }

}
