/*
 * Binds a list of Cup rows for the add-drink screen. onCreateViewHolder inflates row_cups.
 * onBindViewHolder looks up each cup's icon by drawable name and builds its label from the size,
 * formatted in the profile's water unit, plus the unit label and the name. It also wires a tap to
 * onCupClick, passing the cup, the shared WMApplication and the tapped view. The adapter keeps the
 * caller's list itself, so the owner must notify it after changing that list.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.AddDrinkActivity
import com.ralvotia.waterminder.vo.Cup
import unnamed.ProfileSettingsRepository
import unnamed.WaterVolumes

/**
 * The watch's cup list: each cup's icon, size in the user's unit and name; a tap hands the cup to
 * the screen's onCupClick.
 */
class CupAdapter(
    private val activity: AddDrinkActivity,
    private val cups: ArrayList<Cup>,
    private val listener: AddDrinkActivity,
) : RecyclerView.Adapter<CupAdapter.CupHolder>() {

    /**
     * The WMApplication singleton, read for the unit label and passed to every onCupClick.
     */
    private val app: WMApplication = WMApplication.getInstance()

    override fun getItemCount(): Int = cups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CupHolder =
        CupHolder(LayoutInflater.from(activity).inflate(R.layout.row_cups, parent, false))

    override fun onBindViewHolder(holder: CupHolder, position: Int) {
        val cup = cups[position]
        // getIdentifier returns 0 when no drawable has that name, so the next line falls back to
        // small_water instead of setting resource 0.
        val iconId = activity.resources.getIdentifier(cup.getcupIcon(), "drawable", activity.packageName)
        holder.icon.setImageResource(if (iconId != 0) iconId else R.drawable.small_water)
        // A size of zero or less shows only the name; otherwise the label is the formatted volume,
        // the unit label, a space, then the name.
        holder.name.text = if (cup.cupSize <= 0f) {
            cup.getcupName()
        } else {
            val unitCode = ProfileSettingsRepository.instance.getWaterUnitCode()
            WaterVolumes.formatVolumeForUnit(unitCode, cup.cupSize, false, cup.getdrinkType()) + app.getUnitLabel() + " " + cup.getcupName()
        }
        // The listener is set again on every bind, so a recycled row always reports the cup now
        // bound to it.
        holder.itemView.setOnClickListener { listener.onCupClick(cup, app, it) }
    }

    class CupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(R.id.ivDrink)
        val name: TextView = itemView.requireViewById(R.id.tvDrinkName)
    }
}
