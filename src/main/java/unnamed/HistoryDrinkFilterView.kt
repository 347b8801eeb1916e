/*
 * Renders the drink filter chip of the history tab together with its dropdown. Two state values
 * drive it. expanded opens the menu, and every change to it relaunches the load effect, which
 * replaces items with a fresh list read on the IO dispatcher. The label is derived from items and
 * selectedType on each recomposition, so it reads as all drinks until the items have loaded, even
 * when a filter is stored. Picking an entry closes the menu and reports only real changes to the
 * caller.
 */
@file:JvmName("HistoryDrinkFilterViewKt")

package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The history tab's drink filter: a chip naming the chosen drink (all drinks when none is chosen)
 * that opens a menu of the drink types the logs hold, all drinks first (LoadBlock kind 3 reads
 * them, again each time the menu opens). Picking an entry hands its drink type id, null for all
 * drinks, to onFilterSelected; HistoryFragment stores it in DrinkFilterStore and reloads the tab.
 */
@Composable
fun HistoryDrinkFilterChip(activity: PremiumActions, application: WMApplication, onFilterSelected: (String?) -> Unit) {
    val view = LocalView.current
    // expanded is also the key of the load effect, so opening the menu and closing it both reload
    // the items.
    var expanded by remember { mutableStateOf(false) }
    var items by remember { mutableStateOf<List<DrinkFilterItem>>(emptyList()) }
    // The effect also runs once on first composition, so the chip can show the stored filter's
    // label without the menu being opened.
    LaunchedEffect(expanded) {
        @Suppress("UNCHECKED_CAST")
        items = withContext(Dispatchers.IO, LoadBlock(application, null, 3) as suspend CoroutineScope.() -> Any?) as List<DrinkFilterItem>
    }
    // Kept as state so the chip shows a new choice at once; it starts from the stored filter.
    var selectedType by remember { mutableStateOf(DrinkFilterStore.filterDrinkType) }
    // A stored type that is not among the items falls back to the all-drinks string, while
    // selectedType keeps it; with a null selectedType, the entry whose id is null supplies the
    // label.
    val label = items.firstOrNull { it.drinkTypeId == selectedType }?.label
        ?: application.getString(StringResourceIds.str_all_drinks)
    val textColor = colorResource(id = R.color.dark_grey_text)
    val typeface = application.loadFont(R.font.rounded_semi_bold)

    Box {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(colorResource(id = R.color.white))
                .clickable {
                    activity.hapticPerform(view)
                    expanded = true
                }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Animates between the old and new label whenever a new choice or newly loaded items
            // change it.
            AnimatedContent(targetState = label, label = "drinkFilterLabel") { shown ->
                ComposeTextView(s = shown, maxLines = 1, baseFontSize = 14, typeface = typeface, color = textColor)
            }
            Spacer(modifier = Modifier.width(4.dp))
            // A small down-pointing triangle glyph marks the chip as opening a menu.
            ComposeTextView(s = "\u25BE", maxLines = 1, baseFontSize = 14, typeface = typeface, color = textColor)
        }
        // Tapping outside the menu only closes it and leaves the selection unchanged.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { ComposeTextView(s = item.label, maxLines = 1, baseFontSize = 14, typeface = typeface, color = textColor) },
                    onClick = {
                        expanded = false
                        if (item.drinkTypeId != selectedType) {
                            // Only reached for a different entry, so picking the current filter
                            // again neither changes the state nor calls back.
                            selectedType = item.drinkTypeId
                            onFilterSelected(item.drinkTypeId)
                        }
                    }
                )
            }
        }
    }
}
