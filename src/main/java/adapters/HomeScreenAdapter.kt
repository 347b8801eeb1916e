/*
 * Binds the home screen settings menu from HomeScreenModel rows, each with a title, an optional
 * subtitle and an optional switch. menuId picks the behaviour. Row 0 shows the current layout
 * style name and opens the layout picker. Row 1 shows the current cup style name and opens the cup
 * style picker. Any other row with a switch toggles the tracking flag kept in WMApplication. All
 * values are read at bind time, so a row shows a changed choice only after it is bound again.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.HomeScreenActivity
import com.ralvotia.waterminder.vo.HomeScreenModel
import cup.CupStyleOptions

/**
 * The watch's home screen settings rows: row 0 (layout) and row 1 (cup style) show the current
 * choice under their name and open its picker; a switch row turns the cup icons on or off.
 */
class HomeScreenAdapter(
    private val activity: HomeScreenActivity,
    private val items: ArrayList<HomeScreenModel>,
) : RecyclerView.Adapter<HomeScreenAdapter.RowHolder>() {

    private val app: WMApplication = WMApplication.getInstance()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(activity).inflate(R.layout.row_watch_home_menu, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.menuName
        holder.subtitle.visibility = if (item.isSubTitle) View.VISIBLE else View.GONE
        holder.switch.visibility = if (item.isSwitchLayout) View.VISIBLE else View.GONE
        when (item.menuId) {
            // The layout style is an index into home_screen_menu_list; an index outside the array
            // shows an empty subtitle instead of throwing.
            0 -> holder.subtitle.text = activity.resources.getStringArray(R.array.home_screen_menu_list)
                .getOrElse(app.getLayoutStyle()) { "" }
            // Same rule for the cup style index: out of range gives an empty subtitle.
            1 -> holder.subtitle.text = CupStyleOptions.getCupStyleNames().getOrElse(app.getCupsStyle()) { "" }
        }
        // Removing the listener first keeps the isChecked assignment below from firing a listener,
        // so binding never writes the setting.
        holder.switch.setOnCheckedChangeListener(null)
        // Every row's switch, shown or hidden, reflects the single tracking flag.
        holder.switch.isChecked = app.isTrackingEnabled()
        holder.switch.setOnCheckedChangeListener { _, checked -> app.setTrackingEnabled(checked) }
        // On rows other than 0 and 1, a tap toggles the switch only when it is shown; the toggle
        // fires the listener above, which saves the new state.
        holder.itemView.setOnClickListener {
            when (item.menuId) {
                0 -> activity.openLayoutSelectionScreen(it)
                1 -> activity.openCupsStyleScreen(it)
                else -> if (item.isSwitchLayout) holder.switch.toggle()
            }
        }
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.requireViewById(R.id.txt_menuTitle)
        val subtitle: AppCompatTextView = itemView.requireViewById(R.id.txt_menuValue)
        val switch: SwitchCompat = itemView.requireViewById(R.id.sw_menu)
    }
}
