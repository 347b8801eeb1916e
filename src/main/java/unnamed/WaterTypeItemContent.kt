/*
 * Draws one lazy-grid cell for the water type at the given index. Selection comes from comparing
 * that type with the shared selectedValue. Tapping any cell writes its type there, so all cells
 * reading that state recompose with updated selection. The outer circle carries the animated
 * selection ring and handles taps. The inner circle supplies the background colour named by
 * backgroundColorName. The icon is a drawable found from the type string and tinted white.
 */
package unnamed

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Grid cell for one water type: a circled, tinted icon that selects the type when tapped.
 */
class WaterTypeItemContent(
    private val items: List<String>,
    private val selectedValue: MutableState<String>,
    private val selectedColor: Color,
    private val view: View,
    private val backgroundColorName: String,
    private val app: WMApplication,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be within items, or the lookup throws.
        val type = items[index]
        val isSelected = selectedValue.value == type
        // Fades between selectedColor and transparent over 200 ms linearly, so a deselected cell
        // loses its ring gradually.
        val selectedScale by animateColorAsState(
            targetValue = if (isSelected) selectedColor else Color.Transparent,
            animationSpec = tween(200, easing = LinearEasing),
        )

        // The border width also switches between 2 dp and 0 dp, so only the selected cell shows a
        // stroke.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .clip(CircleShape)
                .border(if (isSelected) 2.dp else 0.dp, selectedScale, CircleShape)
                .clickable(
                    onClick = remember(view, selectedValue, type) { { performHapticClick(view); selectedValue.value = type } }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Padding inside the outer box keeps the inner background off the selection ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.getDpValue())
                    .clip(CircleShape)
                    .background(Color.replaceColor(backgroundColorName)),
                contentAlignment = Alignment.Center
            ) {
                // The raw type string doubles as the content description that accessibility
                // services announce.
                Image(
                    painter = painterResource(id = WaterUtils.getDrawableIdentifier(app, type)),
                    contentDescription = type,
                    modifier = Modifier.matchParentSize().padding(8.getDpValue()),
                    colorFilter = ColorFilter.tint(colorResource(id = ColorResources.white))
                )
            }
        }
    }
}
