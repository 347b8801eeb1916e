/*
 * Shows a single-choice list of strings with radio buttons and keeps the chosen index in
 * selectedPosition, which starts at the caller's value. A tap stores the row's current adapter
 * position and rebinds every row so only that one stays checked. It then calls selectDismiss, and
 * the activity can read the outcome through getSelectedIndex or getSelectedItem.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.SelectionActivity

/**
 * The watch picker's rows: each text with a radio button, the one at the current position
 * checked. A tap makes that row the choice and hands it to the activity's selectDismiss.
 */
class SelectionAdapter(
    private val activity: SelectionActivity,
    private val items: ArrayList<String>,
    private var selectedPosition: Int,
) : RecyclerView.Adapter<SelectionAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(inflater.inflate(R.layout.selection_layout_adapter, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item
        // Only the row whose position equals selectedPosition is checked; a starting value outside
        // the list leaves none checked.
        holder.radio.isChecked = position == selectedPosition
        holder.row.contentDescription = item
        holder.row.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it matches the
            // row's place in the list now.
            selectedPosition = holder.bindingAdapterPosition
            // Rebinding every row unchecks the previous choice, which has no other way to be
            // cleared.
            notifyDataSetChanged()
            activity.selectDismiss(it)
        }
    }

    fun getSelectedIndex(): Int = selectedPosition

    /**
     * Precondition: selectedPosition must lie within items, otherwise the list lookup throws.
     */
    fun getSelectedItem(): String = items[selectedPosition]

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: AppCompatTextView = itemView.requireViewById(R.id.tvName)
        val row: LinearLayout = itemView.requireViewById(R.id.llRow)
        val radio: RadioButton = itemView.requireViewById(R.id.rb_sound)
    }
}
