/*
 * Shows a list of strings as single-choice rows with a radio button, and keeps one checked
 * position that starts at the value passed in. Tapping a row moves the check and redraws every row
 * so only one stays checked. It then asks the owning activity to dismiss, after which
 * selectedIndex and selectedValue read that position.
 */
package com.ralvotia.waterminder.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.ProfileMenuSelectionActivity

class ProfileDataSelectionAdapter(act: ProfileMenuSelectionActivity, datalist: ArrayList<String>, selectedPos: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater?
    private val mRecyclerViewItems: ArrayList<String>
    internal var activity: ProfileMenuSelectionActivity
    private var lastCheckedPosition: Int
    /**
     * Becomes true on the first row tap and is never reset by this adapter.
     */
    var isClick: Boolean = false

    init {
        mRecyclerViewItems = datalist
        this.activity = act
        lastCheckedPosition = selectedPos
        mInflater = LayoutInflater.from(act)
    }

    override fun getItemCount(): Int {
        return mRecyclerViewItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder

        val items = mRecyclerViewItems[position]

        itemHolder.tvName!!.text = items
        // Set on every bind because recycled holders keep the previous row's checked state; a
        // selectedPos outside 0 until size leaves every row unchecked.
        itemHolder.rb_sound!!.isChecked = position == lastCheckedPosition

        itemHolder.llRow!!.contentDescription = items
        itemHolder.llRow!!.setOnClickListener(View.OnClickListener {
            isClick = true
            // Uses the position captured at bind time; notifyDataSetChanged rebinds all rows so
            // the previously checked one is cleared.
            lastCheckedPosition = position
            notifyDataSetChanged()
            activity.selectDismiss()

        })

    }

    val selectedIndex: Int
        get() = lastCheckedPosition

    val selectedValue: String
        get() {
            // Throws if lastCheckedPosition is outside the list, for example a starting
            // selectedPos of -1 with no tap yet.
            return mRecyclerViewItems[lastCheckedPosition]
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = mInflater!!.inflate(R.layout.selection_layout_adapter, parent, false)
        return ItemViewHolder(v)

    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: AppCompatTextView?
        var llRow: LinearLayout?
        var rb_sound: RadioButton?


        init {
            tvName = itemView.findViewById(R.id.tvName)
            llRow = itemView.findViewById<View>(R.id.llRow) as LinearLayout
            rb_sound = itemView.findViewById(R.id.rb_sound)
        }
    }
}
