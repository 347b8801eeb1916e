/*
 * Lists settings entries given as Int codes. Each code 1, 2 or 3 maps to a title string and an
 * icon text, both looked up through the application singleton, and a tap on the row calls the
 * matching SettingActivity opener. Any other code binds an empty title and icon and does nothing
 * on tap. Rows are inflated from setting_layout_adapter and held by ItemViewHolder.
 */
package com.ralvotia.waterminder.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.customeUi.WMTextView
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.SettingActivity

class SettingAdapter(act: SettingActivity, datalist: ArrayList<Int>, isRound: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater?
    private val mRecyclerViewItems: ArrayList<Int>
    internal var activity: SettingActivity
    internal var appData: WMApplication
    var isRounded: Boolean = isRound

    init {
        mRecyclerViewItems = datalist
        this.activity = act
        mInflater = LayoutInflater.from(act)
        // Fetched once and reused for every resource and icon lookup during binding.
        appData = WMApplication.getInstance()
    }

    override fun getItemCount(): Int {
        return mRecyclerViewItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val items = mRecyclerViewItems[position]


        // 1 = profile, 2 = reminders, 3 = units
        var title = ""
        // Both start empty so an unknown code clears a recycled holder instead of showing the
        // previous row's text.
        var icon = ""
        when (items) {
            1 -> {
                title = appData.resources.getString(R.string.PROFILE)
                // iconValueFromName turns the icon name read from resources into the text later
                // shown in tvProfileIcon.
                icon = appData.iconValueFromName(appData.resources.getString(R.string.icon_user_account))
            }
            2 -> {
                title = appData.resources.getString(R.string.str_reminders)
                icon = appData.iconValueFromName(appData.resources.getString(R.string.icon_reminer))
            }
            3 -> {
                title = appData.resources.getString(R.string.str_units)
                icon = appData.iconValueFromName(appData.resources.getString(R.string.icon_units))
            }
        }


        // A new listener replaces the old one on each bind, so a recycled row dispatches on its
        // current code; for a list [1, 3], the first row opens the profile and the second opens
        // units.
        itemHolder.llprofile!!.setOnClickListener {
            when (items) {
                1 -> activity.openProfile()
                2 -> activity.openReminder()
                3 -> activity.openUnit()
            }
        }
        itemHolder.tvName!!.text = title
        itemHolder.tvProfileIcon!!.text = icon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = mInflater!!.inflate(R.layout.setting_layout_adapter, parent, false)
        return ItemViewHolder(v)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: AppCompatTextView?
        var llprofile: LinearLayout?
        var tvProfileIcon: WMTextView?
        var llRow: LinearLayout?

        init {

            tvName = itemView.findViewById(R.id.tvName)
            // The cast throws when the holder is created if llprofile in the layout is not a
            // LinearLayout.
            llprofile = itemView.findViewById<View>(R.id.llprofile) as LinearLayout
            tvProfileIcon = itemView.findViewById(R.id.tvProfileIcon)
            llRow = itemView.findViewById(R.id.llRow)
        }
    }
}
