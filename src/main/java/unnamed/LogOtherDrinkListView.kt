/*
 * Renders a horizontally scrolling picker of drink cups with several rows, used to choose a drink
 * to log. LogDrinkItemListView sorts the filtered items by drinkId and wraps each one in an
 * animated, bordered cell that holds a CategoryChip. StaggeredHorizontalGrid lays the cells out
 * and reports each item's x offset and width through onItemPlaced, which fills two state maps. An
 * effect keyed on the selected index and the map size then scrolls the selected cell to the
 * centre. When the list changes, both maps are cleared and a counter is bumped, so the cells enter
 * again one after another with a fade and scale.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.delay

/**
 * Draws one cell's content: a tinted cup icon, an optional volume label, the display name and,
 * when needed, a lock icon. Every colored part uses full opacity when selected and half alpha
 * otherwise. The three derived values below are remembered on their own item field, so toggling
 * selection does not recompute them.
 */
@JvmName("CategoryChip_mGFvjU8")
@Composable
fun CategoryChip(
    item: CupItem,
    isSelected: Boolean,
    application: WMApplication,
    isFeatureUnlocked: Boolean,
    unlockIconColor: Color,
    waterUnitString: String,
    iconDpSize: DpSize
) {
    val cupColor = remember(item.cupColor) {
        Color.replaceColor(item.cupColor)
    }

    val displayName = remember(item.cupName) {
        OtherDrinkModel.CREATOR.getDrinkNameForDisplay(item.cupName, application)
    }

    val resolvedCupIcon = remember(item.cupIcon) {
        WaterUtils.getDrawableIdOrDefault(item.cupIcon, application)
    }

    Row(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = resolvedCupIcon),
                contentDescription = displayName,
                modifier = Modifier.size(iconDpSize.width, iconDpSize.height),
                colorFilter = ColorFilter.tint(
                    if (isSelected) cupColor else cupColor.copy(alpha = 0.5f)
                )
            )

            // Only featured or custom items show their volume, as formattedCupSize followed by the
            // unit string; all other items show just the icon and the name.
            if (item.isFeatured || item.isCustom) {
                // display cup volumn text
                val formattedSize = "${item.formattedCupSize} $waterUnitString"
                // loadFont is force-unwrapped with !!, so it must return a font for this resource,
                // or composition throws.
                ComposeTextView(
                    formattedSize,
                    maxLines = 1,
                    baseFontSize = 10,
                    typeface = application.loadFont(
                        R.font.rounded_regular
                    )!!,
                    color = if (isSelected) cupColor else cupColor.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Selection switches the name between the medium and regular fonts, and between full and
        // half alpha of the same text color.
        ComposeTextView(
            displayName,
            maxLines = 1,
            baseFontSize = 17,
            typeface = if (isSelected) application.loadFont(
                R.font.rounded_medium
            )!!
            else application.loadFont(R.font.rounded_regular)!!,
            color = if (isSelected) colorResource(ColorResources.dark_grey_text)
            else colorResource(ColorResources.dark_grey_text).copy(alpha = 0.5f),
            textAlign = TextAlign.Center,
        )

        // lock icon for drinks that are not available without unlocking: the same rule as
        // LogOtherDrinkSaveAction, where only featured drinks log without the unlock
        if (isFeatureUnlocked.not() &&
                item.isFeatured.not()
        ) {
            // The lock uses the caller's unlockIconColor and follows the same selected or
            // half-alpha rule as the rest of the chip.
            Icon(
                painterResource(Drawables.lock_fill),
                contentDescription = "Lock Icon",
                modifier = Modifier
                    .size(getDpValue(14)),
                tint = if (isSelected) {
                    unlockIconColor
                } else {
                    unlockIconColor.copy(alpha = .5f)
                },
            )
        }
    }
}

/**
 * Builds the cup picker from uiState and calls onItemClick with the tapped CupItem; the selection
 * itself is read back from uiState.selectedItem. Sizes, spacing and row count are chosen from the
 * current screen dimensions in dp.
 */
@Composable
fun LogDrinkItemListView(
    uiState: AddDrinkUiState,
    application: WMApplication,
    colorSelected: Color,
    colorUnselected: Color,
    colorExtra: Color,
    itemMaxRows: Int? = null,
    onItemClick: (CupItem) -> Unit
) {
    val scrollState = rememberScrollState()
    val configuration = LocalConfiguration.current
    val isWide = remember(configuration.screenWidthDp) { ScreenSizeUtil.isTablet(configuration.screenWidthDp) }
    // isLand is true only when the width is strictly greater than the height; a square screen
    // counts as portrait.
    val isLand = remember(configuration.screenWidthDp, configuration.screenHeightDp) { configuration.screenWidthDp > configuration.screenHeightDp }
    val isTabletPortrait = remember(configuration.screenWidthDp, configuration.screenHeightDp) { ScreenSizeUtil.isLargeLayout(configuration.screenWidthDp, configuration.screenHeightDp) && configuration.screenWidthDp <= configuration.screenHeightDp }
    // The largest spacing applies only to tablet portrait screens at least 1100dp tall.
    val applyLargeSpacing = isTabletPortrait && configuration.screenHeightDp >= 1100
    // Despite its name, this value is used as each cell's minimum width; Dp.Unspecified leaves the
    // width to the content.
    val cellHeightDp = remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        if (ScreenSizeUtil.isLargeLayout(configuration.screenWidthDp, configuration.screenHeightDp)) 170.dp else Dp.Unspecified
    }
    val chipIconSize = remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        if (ScreenSizeUtil.isLargeLayout(configuration.screenWidthDp, configuration.screenHeightDp)) DpSize(32.dp, 40.dp) else DpSize(24.dp, 30.dp)
    }

    // An explicit itemMaxRows is clamped to 1..4, so 6 gives 4 and 0 gives 1. Without it, wide
    // landscape screens get 2 rows and every other screen gets 3.
    val rows = itemMaxRows?.coerceIn(1, 4) ?: if (isWide && isLand) 2 else 3
    val itemSpacing = 12.dp
    // Passed to the grid as the vertical gap between rows, not as a cell height.
    val itemHeight = when {
        applyLargeSpacing -> 18.dp
        isTabletPortrait -> 14.dp
        else -> 12.dp
    }
    val contentPadding = when {
        isWide && isLand -> PaddingValues(horizontal = 20.dp, vertical = 4.dp)
        isWide -> PaddingValues(
            horizontal = 16.dp,
            vertical = if (applyLargeSpacing) 8.dp else if (isTabletPortrait) 6.dp else 5.dp
        )
        else -> PaddingValues(horizontal = 16.dp, vertical = 5.dp)
    }
    // Minimum height of each cell. 48dp is used only on non-wide screens showing a single row.
    val listHeightDp = when {
        !isWide && rows == 1 -> 48.dp
        applyLargeSpacing -> 72.dp
        isTabletPortrait -> 60.dp
        isWide -> 54.dp
        else -> 56.dp
    }

    // Recomputed only when getFilteredItemList() returns a list that is not equal to the previous
    // one. The copy is sorted ascending by drinkId, so positions do not depend on the order of the
    // filter's output.
    val displayList = remember(uiState.getFilteredItemList()) {
        uiState.getFilteredItemList().sortedWith(compareBy { it.drinkId })
    }
    // Uses equality, so the result is -1 when nothing is selected or the selection is not in the
    // list; -1 disables the centring effect below.
    val selectedItemIndex = remember(uiState.selectedItem, displayList) {
        displayList.indexOf(uiState.selectedItem)
    }
    // The list that is actually composed. It lags displayList until the effect below swaps it,
    // which lets the entry animation restart.
    val animatedListState = remember { mutableStateOf(displayList) }
    // Reveal counter. At 0, on first composition, cells start visible with no delay; each
    // increment makes every cell start hidden and fade in again.
    val itemsAreNewSet = remember { mutableStateOf(0) }

    // Horizontal offset and width in px of each placed item, reported by the grid
    val itemSetKey = remember { mutableStateMapOf<Int, Int>() }
    // Both maps are keyed by item index in animatedListState and are written only through
    // onItemPlaced during layout.
    val itemListKey = remember { mutableStateMapOf<Int, Int>() }

    // Swap in a changed list and let its items animate in again
    LaunchedEffect(displayList) {
        // Skips the first run, where the state already holds this list, so the initial cells do
        // not re-animate.
        if (animatedListState.value == displayList) return@LaunchedEffect
        // Stale positions from the old list would centre the wrong cell. Clearing them also
        // changes the map size, which reruns the centring effect once the new placements arrive.
        itemSetKey.clear()
        itemListKey.clear()
        animatedListState.value = displayList
        itemsAreNewSet.value += 1
        // While searching, a new result list always scrolls back to the start.
        if (uiState.isSearching == true) scrollState.animateScrollTo(0)
    }
    LaunchedEffect(uiState.isSearching) {
        // Entering search replays the staggered reveal even when the filtered list has not
        // changed.
        if (uiState.isSearching == true) {
            animatedListState.value = displayList
            itemsAreNewSet.value += 1
        }
    }

    // Place selected item in the center once its position is known
    LaunchedEffect(selectedItemIndex, itemSetKey.size) {
        if (selectedItemIndex < 0 || uiState.isSearching == true) return@LaunchedEffect
        val offset = itemSetKey[selectedItemIndex] ?: return@LaunchedEffect
        val width = itemListKey[selectedItemIndex] ?: 0
        // Centres the cell in the viewport. For example, offset 400, width 120 and viewport 300
        // give 400 + 60 - 150 = 310, which is then clamped to the scrollable range.
        val target = offset + width / 2 - scrollState.viewportSize / 2
        scrollState.animateScrollTo(target.coerceIn(0, scrollState.maxValue))
    }
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            val gridModifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .horizontalScroll(state = scrollState)
            // Remembered once, because onItemPlaced is a key of the grid's remembered
            // MeasurePolicy; a new lambda on each recomposition would rebuild the policy.
            val onItemPlaced = remember {
                { index: Int, x: Int, width: Int ->
                    itemSetKey[index] = x
                    itemListKey[index] = width
                }
            }
            StaggeredHorizontalGrid(
                maxRows = rows,
                modifier = gridModifier,
                horizontalSpacing = itemSpacing,
                verticalSpacing = itemHeight,
                contentPadding = contentPadding,
                onItemPlaced = onItemPlaced,
                content = {
                    val itemKeys = animatedListState.value.map { it.drinkId }
                    animatedListState.value.forEachIndexed { index, item ->
                        key(itemKeys.getOrElse(index) { "index$index" }) {
                            val isSelected = item == uiState.selectedItem
                            val selectedColor = remember(item.cupColor) { Color.replaceColor(item.cupColor) }
                            // Border and background colors cross-fade over 200ms when the
                            // selection moves.
                            val strokeColor by animateColorAsState(
                                targetValue = if (isSelected) selectedColor else colorResource(ColorResources.cell_separator_color),
                                animationSpec = tween(200),
                                label = "border_$index"
                            )
                            val bgColor by animateColorAsState(
                                targetValue = if (isSelected) colorSelected else colorUnselected,
                                animationSpec = tween(200),
                                label = "bg_$index"
                            )
                            // Recreated whenever the counter changes, so after any swap or search
                            // the cell starts hidden.
                            val isVisibleState = remember(itemsAreNewSet.value) { mutableStateOf(itemsAreNewSet.value == 0) }
                            // reveal the items of a new list one after another
                            LaunchedEffect(itemsAreNewSet.value) {
                                if (!isVisibleState.value) {
                                    // Stagger by position: with 30ms per index, item 0 appears at
                                    // once and item 10 appears after 300ms.
                                    delay(index * 30L)
                                    isVisibleState.value = true
                                }
                            }
                            androidx.compose.animation.AnimatedVisibility(
                                visible = isVisibleState.value,
                                enter = fadeIn(tween(220, easing = LinearEasing)) + scaleIn(tween(220, easing = LinearEasing), initialScale = 0.5f),
                                exit = fadeOut(tween(150, easing = LinearEasing)) + scaleOut(tween(150, easing = LinearEasing), targetScale = 0.5f)
                            ) {
                                // The selected cell gets a 2dp border; all others get 1dp.
                                val strokeWidth = if (isSelected) 2f else 1f
                                Box(
                                    modifier = Modifier
                                        .widthIn(min = cellHeightDp)
                                        .heightIn(min = listHeightDp)
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(bgColor, RoundedCornerShape(16.dp))
                                        .border(strokeWidth.dp, strokeColor, RoundedCornerShape(16.dp))
                                        .clickable(remember { MutableInteractionSource() }, null) { onItemClick(item) },
                                    contentAlignment = Alignment.Center
                                ) {
                                    CategoryChip(
                                        item,
                                        isSelected,
                                        application,
                                        uiState.isFeatureUnlock,
                                        colorExtra,
                                        uiState.waterUnitString,
                                        DpSize(chipIconSize.width, chipIconSize.height)
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * Lays out children across maxRows rows and grows horizontally without a width limit, so it is
 * meant to sit inside a horizontal scroll. Rows take items in turn, and each row is as tall as its
 * tallest item. After placing each child, it calls onItemPlaced with the child's index, its x
 * including start padding, and its width.
 */
@Composable
fun StaggeredHorizontalGrid(
    maxRows: Int,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 12.dp,
    verticalSpacing: Dp = 12.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onItemPlaced: ((Int, Int, Int) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val horizontalSpacingPx = with(LocalDensity.current) { horizontalSpacing.roundToPx() }
    val verticalSpacingPx = with(LocalDensity.current) { verticalSpacing.roundToPx() }
    // padding is always resolved left to right
    val startPx = with(LocalDensity.current) { contentPadding.calculateStartPadding(LayoutDirection.Ltr).roundToPx() }
    val endPx = with(LocalDensity.current) { contentPadding.calculateEndPadding(LayoutDirection.Ltr).roundToPx() }
    val topPx = with(LocalDensity.current) { contentPadding.calculateTopPadding().roundToPx() }
    val bottomPx = with(LocalDensity.current) { contentPadding.calculateBottomPadding().roundToPx() }

    val measurePolicy = remember(
        maxRows, startPx, topPx, verticalSpacingPx, horizontalSpacingPx, endPx, bottomPx, onItemPlaced
    ) {
        MeasurePolicy { measurables, constraints ->
            val itemConstraints = Constraints(maxHeight = constraints.maxHeight)
            val rowWidths = IntArray(maxRows)
            val rowHeights = IntArray(maxRows)
            // items are dealt to the rows in turn
            val placed = measurables.mapIndexed { index, measurable ->
                val placeable = measurable.measure(itemConstraints)
                // Round-robin by index: with 3 rows, items 0, 3 and 6 go to row 0, and item 4 goes
                // to row 1.
                val row = index % maxRows
                val x = rowWidths[row]
                // x is where the item starts within its row. The running width always includes one
                // trailing spacing, which is removed below.
                rowWidths[row] = x + placeable.width + horizontalSpacingPx
                rowHeights[row] = maxOf(rowHeights[row], placeable.height)
                Triple(placeable, row, x)
            }
            // The widest row minus its trailing gap. For example, 100 + 12 + 80 + 12 = 204 gives
            // 192. With no items, the value is clamped to 0.
            val contentWidth = ((rowWidths.maxOrNull() ?: 0) - horizontalSpacingPx).coerceAtLeast(0)
            val rowTops = IntArray(maxRows)
            var y = topPx
            // Rows are stacked from the top padding down. A row with no items still adds its
            // spacing, with a height of 0.
            for (row in 0 until maxRows) {
                rowTops[row] = y
                y += rowHeights[row] + verticalSpacingPx
            }
            // With topPx 5, three rows of 50, spacing 12 and bottomPx 5, y ends at 191, so the
            // height is 191 - 12 + 5 = 184.
            val contentHeight = y - verticalSpacingPx + bottomPx
            // Padding is added around the content, and the result is clamped to the parent's
            // constraints.
            val width = (startPx + contentWidth + endPx).coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                placed.forEachIndexed { index, (placeable, row, x) ->
                    placeable.placeRelative(startPx + x, rowTops[row])
                    // The index follows the order of the measurables, which matches the list order
                    // in LogDrinkItemListView. The callback runs on every placement pass, so it
                    // refreshes the maps after each layout.
                    onItemPlaced?.invoke(index, startPx + x, placeable.width)
                }
            }
        }
    }
    // A custom Layout is used because the row of each child depends on its index, which no
    // built-in row or grid arrangement provides here.
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
