/*
 * Shows the achievements as a horizontally snapping row of three visible square badges, starting
 * near the middle of the list. The row width is measured after layout into containerWidth, and
 * card width, side padding and start scroll position are all derived from it, so they are
 * recomputed once the real width arrives. The list state, the snap fling behaviour and an index
 * derived from the first visible item are handed to AchievementListItem for each badge. BadgeItem
 * draws one badge as a fixed-size image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.achivements.models.Achievements

@Composable
fun AchievementCarousel(
    list: List<Achievements>,
    application: WMApplication
) {
    // An empty list draws nothing at all, not even the container.
    if (list.isEmpty()) return

    // Kept from the first composition only, so a different list passed later is not picked up
    // here.
    val items = remember { list }

    val spacing = getDpValue(6)
    val countVisible = 3f

    var containerWidth by remember { mutableStateOf(0.dp) }

    // Three cards share the row width; the side padding centers the middle card.
    val cardWidth = (containerWidth - spacing * (countVisible - 1f)) / countVisible
    // Worked example: a 360dp row with 6dp spacing gives cards of (360 - 12) / 3 = 116dp and side
    // padding of (360 - 116) / 2 = 122dp.
    val sidePadding = (containerWidth - cardWidth) / 2f

    val density = LocalDensity.current

    val sidePaddingPx = with(density) { sidePadding.toPx().toInt() }

    // Integer division: 5 items start at index 2, and 4 items also start at index 2.
    val middleIndex = items.size / 2

    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = middleIndex,
        initialFirstVisibleItemScrollOffset = -sidePaddingPx
    )

    val flingBehavior = rememberSnapFlingBehavior(listState)

    // containerWidth is 0 until the Box is measured, so the start position is applied again
    // whenever the measured width changes.
    LaunchedEffect(containerWidth) {
        listState.scrollToItem(middleIndex, -sidePaddingPx)
    }

    // Reads only the first visible index, so readers recompose when that index changes, not on
    // every scrolled pixel.
    val playCenterIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { containerWidth = with(density) { it.width.toDp() } },
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier
                .width(containerWidth)
                .height(cardWidth)
                .clip(RectangleShape)
                .graphicsLayer {

                },
            state = listState,
            contentPadding = PaddingValues(horizontal = sidePadding),
            reverseLayout = items.size <= 2,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            flingBehavior = flingBehavior
        ) {
            // The badge in the middle is drawn full size; the others shrink and fade
            // (AchievementListItem).
            items(items.size) { index ->
                AchievementListItem(items, cardWidth, playCenterIndex, application).invoke(this, index)
            }
        }
    }
}

@Composable
internal fun BadgeItem(
    achievements: Achievements,
    modifier: Modifier = Modifier,
    application: WMApplication
) {
    Box(
        modifier = modifier.size(getDpValue(170)),
        contentAlignment = Alignment.Center
    ) {
        // Uses the active or inactive image of the achievement type depending on whether it is
        // achieved, resolved to a drawable id through WaterUtils.
        Image(
            painter = painterResource(
                WaterUtils.getDrawableId(
                    if (achievements._isAchieved) achievements.achievementsEnum.activeImage else achievements.achievementsEnum.inActiveImage,
                    application
                )
            ),
            contentDescription = achievements._name,
            modifier = Modifier.fillMaxSize()
        )
    }
}
