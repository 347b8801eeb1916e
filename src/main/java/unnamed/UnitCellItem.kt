/*
 * Renders one lazy-list row as a rounded, bordered card whose colors, text tint and trailing
 * indicator all depend on whether selectedIndex equals this row's index. invoke looks up the
 * option, derives a border/background color pair and a text color, then lays out an optional icon,
 * a label with optional description, and one trailing element. Taps go to a CellClickAction built
 * from the option, the premium flag and both callbacks; this code only reads selectedIndex and
 * never writes it. Because composition reads selectedIndex.intValue, a change to it recomposes
 * every cell that reads it, so the highlight moves without rebuilding the list.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.R

/**
 * Lazy-list cell for one SelectableOption at a given index. Selection is shared through
 * selectedIndex, so every cell reading it sees the same selected row.
 */
class UnitCellItem(
    val items: List<SelectableOption>,
    val accentColor: Color,
    val selectionMode: DialogType,
    val isPremiumUnlocked: Boolean,
    val onClick: () -> Unit,
    val onItemClick: (Int) -> Unit,
    val selectedIndex: MutableIntState,
    val app: WMApplication
) : LazyItemContent2 {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        val isSelected = selectedIndex.intValue == index

        // first is the border color and second is the fill. A selected row uses the accent at full
        // strength for the border and at alpha 0.1 for the background, so an opaque accent becomes
        // a faint tint of the same hue.
        val pair = if (isSelected) {
            Pair(accentColor, accentColor.copy(alpha = 0.1f))
        } else {
            Pair(
                colorResource(R.color.cell_unselected_border_color),
                colorResource(R.color.cell_unselected_color)
            )
        }

        // Determine the text color based on selectionMode
        val colorText = if (selectionMode.isSingleSelection()) {
            // Only single-selection mode colors the selected row's text with the accent. In any
            // other mode, every row gets dark grey text whether or not it is selected.
            if (selectedIndex.intValue == index) {
                accentColor
            } else {
                colorResource(R.color.grayish)
            }
        } else {
            colorResource(R.color.dark_grey_text)
        }

        val cornerRadius = cellCornerRadius
        val shape = RoundedCornerShape(cornerRadius)

        // Modifier order sets the layout. The outer 6dp vertical padding lies outside the
        // background and border, so two adjacent cells are 12dp apart. The 48dp minimum height
        // counts that padding. clip keeps the click ripple inside the rounded corners. The inner
        // 16dp padding comes after clickable, so the whole card, padding included, responds to
        // taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .padding(vertical = 6.dp)
                .background(pair.second, shape)
                .border(1.dp, pair.first, shape)
                .clip(shape)
                .clickable(
                    onClick = remember(item, isPremiumUnlocked, onClick, onItemClick, index) {
                        // remember is keyed on all five inputs, so the action is rebuilt only when
                        // one of them changes. A recomposition caused only by a selection change
                        // reuses the same handler.
                        CellClickAction(
                            item,
                            isPremiumUnlocked,
                            onClick,
                            onItemClick,
                            index
                        )
                    }
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Content Row (Icon + Label + Chevron)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon (optional)
                if (item.icon != 0) {
                    // An icon id of 0 means no icon and no spacer. The tint matches the label in
                    // single-selection mode and is the accent color otherwise.
                    Image(
                        painter = painterResource(item.icon),
                        contentDescription = item.localizedString,
                        modifier = Modifier.size(40.dp),
                        colorFilter = ColorFilter.tint(
                            if (selectionMode.isSingleSelection()) colorText else accentColor
                        )
                    )
                    HorizontalSpace(16.dp)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Column to hold label + description
                    Column(
                        modifier = Modifier.weight(1f, fill = false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Label
                        ComposeTextView(
                            s = item.localizedString,
                            baseFontSize = 20,
                            color = colorText,
                            typeface = ResourcesCompat.getFont(app, R.font.rounded_semi_bold)!!
                        )

                        // Description (if exists)
                        if (item.description.isNotEmpty()) {
                            VerticalSpace(getDpValue(2))
                            // The !! on getFont throws NullPointerException if the font cannot be
                            // loaded, and the label above does the same.
                            ComposeTextView(
                                s = item.description,
                                baseFontSize = 15,
                                color = colorResource(R.color.dark_grey_subheader),
                                typeface = ResourcesCompat.getFont(app, R.font.rounded_regular)!!,
                            )
                        }
                    }

                    HorizontalSpace(getDpValue(5))
                    // The lock takes precedence. A premium option that is not unlocked shows only
                    // the lock, even on the selected row, which hides both the forward arrow and
                    // the close-button indicator.
                    if (item.isPremiumFeature && !isPremiumUnlocked) {
                        Icon(
                            painter = painterResource(id = R.drawable.lock_fill),
                            contentDescription = "Lock Icon",
                            modifier = Modifier.size(getDpValue(24)),
                            tint = accentColor
                        )
                    } else {
                        if (selectionMode.isForwardIcon()) {
                            ForwardArrow()
                        } else {
                            // Visibility uses the same index comparison as isSelected, so the
                            // close button fades in on the newly selected row while fading out on
                            // the previous one.
                            AnimatedVisibility(
                                visible = selectedIndex.intValue == index,
                                enter = enterFadeInAnimation(100),
                                exit = exitFadeOutAnimation(100)
                            ) {
                                CloseButtonComposable(
                                    tint = accentColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
