/*
 * Shows one row per date format string and keeps the checked position in selectedPos, starting
 * from the value passed in. Binding draws the text and the check mark from that field. A tap
 * updates the field and queues the old and new rows for rebinding before calling the listener.
 */
package com.ralvotia.waterminder.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import unnamed.PremiumActions

/**
 * The date format rows of DateTimeActivity: one row per format, the selected one checked. A tap
 * selects the row and hands its position (an index into the formats list) to the listener.
 */
class DateFormatAdapter(
    context: Context,
    private val formats: ArrayList<String>,
    private val listener: Listener,
    private var selectedPos: Int,
    private val activity: PremiumActions
) : RecyclerView.Adapter<DateFormatAdapter.ViewHolder>() {

    /**
     * Receives the tapped position, which indexes the same formats list the adapter was given.
     */
    interface Listener {
        fun onDateFormatSelected(pos: Int)
    }

    private val inflater = LayoutInflater.from(context)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtFormat: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.txt_dateFormat)!!
        val ivCheck: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_dateFormatCheck)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.row_date_format, parent, false))

    override fun getItemCount(): Int = formats.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtFormat.text = formats[position].uppercase()
        // INVISIBLE rather than GONE keeps the icon's space in the row, so checked and unchecked
        // rows lay out alike.
        holder.ivCheck.visibility = if (position == selectedPos) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            activity.hapticPerform(it)
            // The position is read at tap time rather than captured from position, because the row
            // may have moved since it was bound. When the holder has no current position, the tap
            // is dropped after the haptic feedback.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPos
            selectedPos = pos
            // Example: row 0 is selected and row 2 is tapped. previous is 0, rows 0 and 2 rebind,
            // and the check mark moves from row 0 to row 2.
            notifyItemChanged(previous)
            notifyItemChanged(pos)
            listener.onDateFormatSelected(pos)
        }
    }
}
