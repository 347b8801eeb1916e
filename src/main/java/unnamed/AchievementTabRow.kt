/*
 * Draws a fixed-height two-tab header whose labels come from the string resources in tabs, with a
 * sliding bar under the selected tab. The caller owns the selection: selectedIndex is read lazily,
 * and a tap only reports the tapped index through onSelect. The bar's position and the highlighted
 * label both clamp the index to the valid tab range, so an out-of-range value marks the nearest
 * end tab instead of failing.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlin.math.roundToInt

/**
 * Tab order here sets both the index passed to onSelect and each tab's horizontal slot, so index 0
 * is the leftmost tab.
 */
val tabs = listOf(R.string.All, R.string.Achieved)

@Composable
fun AchievementTabRow(
    application: WMApplication,
    selectedColor: Color,
    backgroundColor: Color,
    selectedIndex: () -> Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val lastIndex = tabs.lastIndex
    // derivedStateOf makes label recolouring recompose only when the clamped index changes. For
    // example, selectedIndex() returning 5 or -1 gives 1 or 0.
    val indicatorPosition by remember(selectedIndex, lastIndex) {
        derivedStateOf { selectedIndex().coerceIn(0, lastIndex) }
    }

    BoxWithConstraints(modifier = modifier
        .fillMaxWidth()
        .background(backgroundColor)
        .height(48.dp)) {

        // Width of one tab slot, for example a 360dp-wide row gives 180dp per tab. It must match
        // the equal weight(1f) split of the Row below, or the bar will not line up with its label.
        val tabWidth = this.maxWidth / tabs.size
        Row (modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            tabs.forEachIndexed { index, tab ->
                val selected = index == indicatorPosition
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onSelect(index) },
                    contentAlignment = Alignment.Center
                ) {
                    ComposeTextView(
                        s = stringResource(tab),
                        typeface = application.loadFont(R.font.rounded_bold),
                        color = if (selected) selectedColor else colorResource(ColorResources.dark_grey_text),
                        baseFontSize = 16
                    )
                }
            }
        }
        // The bar reads selectedIndex() inside the offset lambda, which runs at placement, so a
        // selection change moves it without recomposition. Index 1 at 180dp per tab places it
        // 180dp (converted to px, rounded) from the left edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset { IntOffset((tabWidth.toPx() * selectedIndex().coerceIn(0, lastIndex)).roundToInt(), 0) }
                .width(tabWidth)
                .height(3.dp)
                .background(selectedColor)
        )
    }
}
