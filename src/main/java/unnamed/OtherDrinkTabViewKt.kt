/*
 * Renders a pill-shaped segmented control with one tab per DrinkType entry and a sliding highlight
 * behind the selected one. The outer Box records its measured size into two state values, and
 * those drive the highlight's width, height and offset on the next composition. Selection is not
 * held here: a tap only reports the tapped DrinkType through onTabSelected, and the highlight
 * moves only when the caller passes back a new selectedIndex. Until the first measurement the
 * stored size is 0, so the highlight has zero width.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@JvmName("LogOtherDrinkTabView_vZAX7A0")
@Composable
fun LogOtherDrinkTabView(
    selectedIndex: Int,
    onTabSelected: (DrinkType) -> Unit,
    modifier: Modifier = Modifier,
    indicatorColor: Color,
    unselectedTextColor: Color = colorResource(R.color.dark_grey_text),
    selectedTextColor: Color = buttonTextColor(),
    backgroundColor: Color = colorResource(R.color.secondary_progress).copy(alpha = 0.4f)
) {
    // Entry order fixes the mapping between selectedIndex and tab position, so index 0 is the
    // first declared DrinkType.
    val tabs = remember { DrinkType.entries }
    val configuration = LocalConfiguration.current

    // Dynamic dimensions
    val isSmallScreen = remember(configuration.screenWidthDp) { configuration.screenWidthDp < 380 }
    // The width threshold is 380dp, so a 360dp-wide screen gets 10dp horizontal padding, 10dp
    // vertical padding and text size 13, while a 411dp screen gets 20dp, 8dp and 15.
    val horizontalPadding = if (isSmallScreen) 10.dp else 20.dp
    val verticalPadding = if (isSmallScreen) 10.dp else 8.dp
    val textSize = if (isSmallScreen) 13 else 15

    // Measured container width and height in pixels
    var containerWidth by remember { mutableStateOf(0) }
    // Both values are in pixels and start at 0 until onSizeChanged first fires.
    var indicatorHeight by remember { mutableStateOf(0) }

    val density = LocalDensity.current
    // Integer division spreads the measured width evenly across tabs, for example 900px over 3
    // tabs gives 300px each, and the highlight is placed at tabWidth times selectedIndex, so index
    // 2 slides to 600px over 300ms.
    val tabWidth = with(density) { (containerWidth / tabs.size).toDp() }

    // Indicator offset animation with easing
    val animatedIndicatorOffset by animateDpAsState(
        targetValue = tabWidth * selectedIndex,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = "tabOffset"
    )

    // Box stacks its children in order, so the highlight is drawn first and sits beneath the Row
    // of labels.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(2.dp)
            .onSizeChanged { size ->
                containerWidth = size.width
                // onSizeChanged comes after padding(2.dp), so it reports the inner size, and the
                // highlight fills the area inside that 2dp ring; writing these states recomposes
                // with the new tabWidth.
                indicatorHeight = size.height
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Animated indicator with shadow
        Box(
            modifier = Modifier
                .offset(x = animatedIndicatorOffset)
                .width(tabWidth)
                .height(with(density) { indicatorHeight.toDp() })
                .clip(CircleShape)
                .background(indicatorColor)
                .shadow(
                    elevation = getDpValue(4),
                    shape = CircleShape,
                    ambientColor = indicatorColor.copy(alpha = 0.3f),
                    spotColor = indicatorColor.copy(alpha = 0.3f)
                )
        )

        // Tab items
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each tab uses weight(1f), so the tabs share the Row width equally, which keeps them
            // lined up with the highlight computed from tabWidth.
            tabs.forEachIndexed { index, tab ->
                val isSelected = index == selectedIndex

                // Each tab runs its own 300ms colour animation, with the index in the label to
                // keep them apart.
                val textColor by animateColorAsState(
                    targetValue = if (isSelected) selectedTextColor else unselectedTextColor,
                    animationSpec = tween(durationMillis = 300),
                    label = "textColor_$index"
                )

                // The click uses indication = null, so no ripple is shown and the sliding
                // highlight is the only visual feedback.
                val interactionSource = remember { MutableInteractionSource() }

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // The DrinkType is reported rather than the index, and the highlight
                            // does not move until selectedIndex changes.
                            onTabSelected(tab)
                        }
                        .padding(
                            horizontal = horizontalPadding,
                            vertical = verticalPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {

                    // Labels are limited to one line at the size-dependent base size, with the
                    // typeface loaded through the application instance.
                    ComposeTextView(
                        s = tab.title,
                        modifier = Modifier.wrapContentSize(),
                        maxLines = 1,
                        baseFontSize = textSize,
                        typeface = WMApplication.getInstatnce().loadFont(
                            R.font.rounded_semi_bold
                        ),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
