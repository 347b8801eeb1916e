/*
 * Shows an animated options menu tied to an on-screen rectangle. CellOptionsPopupMenu turns
 * `enabled` into a transition state and keeps the Popup composed until the fade-out ends. Inside
 * it, a full-screen tappable backdrop hosts AnchoredBubble. AnchoredBubble picks above or below
 * from where the anchor sits against half the screen height, scales the bubble, and places it at a
 * fixed width centred on the anchor. BubbleContent draws the speech-bubble shape with its arrow
 * toward the anchor, then an optional title and one pill button per item.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.graphics.lerp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Exact width the bubble is measured at, whatever the incoming constraints allow.
 */
internal val MenuWidth = 360.dp
private val ArrowBase = 20.dp
private val CornerRadius = 18.dp
/**
 * The arrow's height is also added to the padding on the arrow side, so the items never overlap
 * the triangle.
 */
private val ArrowHeight = 9.dp
private val ContentPadding = 10.dp
private val MenuItemSpacing = 8.dp
private val ItemHeight = 46.dp

@Composable
fun CellOptionsPopupMenu(
    enabled: Boolean,
    anchorRect: Rect?,
    fontManager: WMApplication,
    items: List<CellOptionsMenuItem>,
    onDismiss: () -> Unit,
    title: String? = null,
    yOffset: Dp = 0.dp,
    containerColor: Color = colorResource(R.color.row_background),
    borderColor: Color = lerp(colorResource(R.color.dark_grey_text), Color.White, 0.6f).copy(alpha = 0.5f),
) {
    // Animation state (keeps popup in composition until exit() finishes)
    val state = remember { MutableTransitionState(false) }
    // The state starts false, so a first composition with enabled true still fades in rather than
    // appearing at once.
    LaunchedEffect(enabled) { state.targetState = enabled }

    // Either flag being true keeps the Popup alive, so it stays composed through the exit fade and
    // leaves only once both are false; a null anchor shows nothing.
    if ((state.currentState || state.targetState) && anchorRect != null) {
        // Taps outside go to the full-screen Box below instead of the popup's own dismissal, and
        // turning clipping off lets the popup extend past the window bounds.
        Popup(
            popupPositionProvider = MenuPopupPositionProvider,
            onDismissRequest = onDismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                clippingEnabled = false
            )
        ) {
            AnimatedVisibility(
                visibleState = state,
                enter = fadeIn(tween(160)),
                exit = fadeOut(tween(140))
            ) {
                // Remembered with no indication, so tapping the backdrop shows no ripple.
                val interaction = remember { MutableInteractionSource() }

                // Fills the popup so that a tap which nothing inside handles calls onDismiss.
                Box(
                    Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = { onDismiss() }
                        )
                ) {
                    // Anchored bubble (measured to anchor.top)
                    AnchoredBubble(
                        anchor = anchorRect,
                        items = items,
                        visible = state.targetState,
                        containerColor = containerColor,
                        borderColor = borderColor,
                        wmFontManager = fontManager,
                        title = title,
                        yOffset = yOffset,
                        onItemClick = { it.onClick() }
                    )
                }
            }
        }
    }
}

@Composable
private fun AnchoredBubble(
    anchor: Rect,
    items: List<CellOptionsMenuItem>,
    visible: Boolean,
    containerColor: Color,
    borderColor: Color,
    wmFontManager: WMApplication,
    title: String? = null,
    yOffset: Dp = 0.dp,
    onItemClick: (CellOptionsMenuItem) -> Unit,
) {
    val density = LocalDensity.current
    // Example: 800 dp screen height at density 2 gives 1600 px, so an anchor whose top is 900 px
    // gets the bubble above it.
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // Anchors low on the screen get the bubble above them
    val placeAbove = remember(anchor, screenHeightPx) { mutableStateOf(anchor.top > screenHeightPx / 2f) }

    // Scale in
    val scale = remember { Animatable(0.85f) }
    // Scales from 0.85 to 1 on show and back to 0.85 on hide, running alongside the fade.
    LaunchedEffect(visible) { scale.animateTo(if (visible) 1f else 0.85f) }

    Layout(
        content = {
            BubbleContent(
                items = items,
                placeAbove = placeAbove.value,
                containerColor = containerColor,
                borderColor = borderColor,
                wmFontManager = wmFontManager,
                modifier = Modifier.graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                    // The pivot is bottom-centre when the bubble sits above and top-centre when
                    // below, so it grows out of the arrow's side.
                    transformOrigin = TransformOrigin(0.5f, if (placeAbove.value) 1f else 0f)
                },
                title = title,
                onItemClick = onItemClick
            )
        },
        modifier = Modifier.fillMaxSize(),
        measurePolicy = remember(density, anchor, yOffset, placeAbove) {
            // Placement reads placeAbove.value during measure, so a change to that state re-runs
            // this policy.
            MeasurePolicy { measurables, constraints ->
                val menuWidthPx = with(density) { MenuWidth.roundToPx() }
                // Only the first child is measured; width is pinned to MenuWidth and a zero
                // minimum height lets the content set its own height.
                val placeable = measurables.first().measure(
                    constraints.copy(minWidth = menuWidthPx, maxWidth = menuWidthPx, minHeight = 0)
                )
                val anchorCenterX = ((anchor.left + anchor.right) / 2f)
                // Example: anchor 100..300 px gives centre 200, and a 720 px bubble gives 200 −
                // 360 = −160, which is raised to 0 so the left edge stays on screen.
                val x = (anchorCenterX - placeable.width / 2f).coerceAtLeast(0f).toInt() // <-- clamped

                val gapPx = with(density) { yOffset.toPx() }
                // Example: above, with anchor.top 900, gap 0 and height 300, gives y = 600; below,
                // the bubble starts at anchor.bottom plus the gap.
                val y = if (placeAbove.value) {
                    (anchor.top - gapPx - placeable.height).toInt()
                } else {
                    (anchor.bottom + gapPx).toInt()
                }

                // Takes the whole available area and places the bubble at absolute x and y inside
                // it, so those coordinates share the anchor's space.
                layout(
                    width = constraints.maxWidth,
                    height = constraints.maxHeight
                ) {
                    placeable.place(x, y)
                }
            }
        }
    )
}

@Composable
private fun BubbleContent(
    items: List<CellOptionsMenuItem>,
    placeAbove: Boolean,
    containerColor: Color,
    borderColor: Color,
    wmFontManager: WMApplication,
    modifier: Modifier = Modifier,
    title: String? = null,
    onItemClick: (CellOptionsMenuItem) -> Unit,
) {
    val d = LocalDensity.current
    val arrow = ArrowHeight
    // The path is rebuilt only when placeAbove flips; the sizes in px are read from the density
    // when it is built.
    val shape = remember(placeAbove) {
        val aW = with(d) { ArrowBase.toPx() }
        val r = with(d) { CornerRadius.toPx() }
        val aH = with(d) { arrow.toPx() }
        // Example: at density 2 the arrow is 18 px high, so for a bubble below a 200 px tall shape
        // spans the body from 18 to 200 with the tip at 0.
        GenericShape { size, _ ->
            // Rounded body with the arrow on the side facing the anchor
            val bodyTop = if (placeAbove) 0f else aH
            val bodyBottom = if (placeAbove) size.height - aH else size.height
            addRoundRect(RoundRect(0f, bodyTop, size.width, bodyBottom, r, r))

            val centerX = size.width / 2f
            if (placeAbove) {
                moveTo(centerX - aW / 2f, bodyBottom)
                lineTo(centerX, size.height)
                lineTo(centerX + aW / 2f, bodyBottom)
            } else {
                moveTo(centerX - aW / 2f, bodyTop)
                lineTo(centerX, 0f)
                lineTo(centerX + aW / 2f, bodyTop)
            }
            // Closes the triangle, which merges with the body into one outline.
            close()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(12.dp, shape) // drop shadow
            .clip(shape)
            .background(containerColor.copy(alpha = 0.95f))

            // contentPadding
            .then(
                Modifier.padding(
                    start = ContentPadding,
                    top = if (placeAbove) ContentPadding else ContentPadding + arrow,
                    end = ContentPadding,
                    bottom = if (placeAbove) ContentPadding + arrow else ContentPadding
                )
            ),
        verticalArrangement = Arrangement.spacedBy(MenuItemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty title adds no row, so the items start right after the top padding.
        title?.takeIf { it.isNotEmpty() }?.let { t ->
            Box(Modifier
                .fillMaxWidth()
                .padding(top = 4.dp), contentAlignment = Alignment.Center) {
                ComposeTextView(
                    t,
                    baseFontSize = 18,
                    typeface = wmFontManager.loadFont(R.font.rounded_semi_bold),
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Each item is a fixed-height, full-width pill; RoundedCornerShape(50) rounds the ends
        // fully, and borderColor serves as the fill.
        items.forEach { item ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(ItemHeight)
                    .clip(RoundedCornerShape(50))
                    .background(borderColor)
                    .clickable { onItemClick(item) },
                contentAlignment = Alignment.Center
            ) {
                // The text colour comes from each item, and the font is loaded through the passed
                // WMApplication on every composition.
                ComposeTextView(
                    item.label,
                    baseFontSize = 16,
                    typeface = wmFontManager.loadFont(R.font.rounded_semi_bold),
                    color = item.textColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
