/*
 * Provides two composables that wrap content in a row with a minimum height and draw a 1dp outline
 * as a rounded rectangle over that content. roundTop and roundBottom choose which corners are
 * rounded: the top pair, the bottom pair, both or neither. BorderCardItemWrapper uses a full-width
 * Column and only draws the outline. BorderCardItemWrapperWithBg uses a Box and also clips to the
 * same corner shape, adds a shadow and paints a background before the outline. Both read the
 * shared values cellCornerRadius and minimumRowHeight.
 */
@file:JvmName("RoundedCellBoxKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R

/**
 * Full-width column with a 1dp rounded border drawn over its content.
 */
@Composable
fun BorderCardItemWrapper(
    color: Color = colorResource(id = R.color.history_border_color),
    roundTop: Boolean = false,
    roundBottom: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val borderWidth = 1.dp
    val cornerRadius = cellCornerRadius
    val rowModifier: Modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minimumRowHeight)
            .drawWithContent {
                // Content is drawn first so that the outline is painted on top of the children and
                // is not hidden by them.
                drawContent()

                val padding = 0; // no padding.
                // With padding at 0, the outline rectangle spans the full measured width and
                // height of the column.
                val width = size.width - (padding * 2);
                val height: Float = size.height;

                val borderSize = Size(width, height)
                val cornerSize = CornerSize(cornerRadius);
                // For a Dp-based CornerSize, toPx converts the radius to pixels with the draw
                // scope's density. For example, a radius of 8dp at density 2 gives 16px.
                val cornerRaduisInPx = cornerSize.toPx(size, this)
                val radius = CornerRadius(cornerRaduisInPx, cornerRaduisInPx)
                // Each corner gets either the full radius or 0. With roundTop true and roundBottom
                // false, the top-left and top-right corners are curved and the bottom two are
                // square.
                val rect = RoundRect(
                    rect = Rect(left = padding.toFloat(), top = 0f, right = width, bottom = height),
                    topLeft = CornerRadius(
                        x = if (roundTop) radius.x else 0f,
                        y = if (roundTop) radius.y else 0f
                    ),
                    topRight = CornerRadius(
                        x = if (roundTop) radius.x else 0f,
                        y = if (roundTop) radius.y else 0f
                    ),
                    bottomLeft = CornerRadius(
                        x = if (roundBottom) radius.x else 0f,
                        y = if (roundBottom) radius.y else 0f
                    ),
                    bottomRight = CornerRadius(
                        x = if (roundBottom) radius.x else 0f,
                        y = if (roundBottom) radius.y else 0f
                    )
                );

                // The path is stroked, not filled, so only the outline is drawn and the content
                // stays visible. The 1dp width is converted to pixels with the current density.
                drawPath(
                    path = Path().apply { addRoundRect(rect) },
                    color = color,
                    style = Stroke(
                        width = borderWidth.toPx()
                    )
                )
            }
    // The rounded outline comes only from rowModifier. The Column does not clip its children, so
    // they can draw past the curved corners.
    Column (
        modifier = rowModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        // The content runs in ColumnScope, so its children stack from the top and align to the
        // start edge.
        content()
    }
}

/**
 * Box clipped to the rounded corners, with shadow, background and a 1dp border drawn over its content.
 */
@Composable
@JvmName("BorderCardItemWrapperWithBg_VPs4NlI")
fun BorderCardItemWrapperWithBg(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.history_border_color),
    roundTop: Boolean = false,
    roundBottom: Boolean = false,
    elevation: Dp = 0.dp,
    backgroundColor: Color = colorResource(id = R.color.row_background),

    content: @Composable BoxScope.() -> Unit
) {
    val stroke = 1.dp
    val cornerRadius = cellCornerRadius
    // This Dp shape uses the same radius and the same roundTop and roundBottom choices as the
    // outline drawn below, so the clipped area and the stroked border share their corners.
    val roundCornerShape = RoundedCornerShape(
        topStart = if (roundTop) cornerRadius else 0.dp,
        topEnd = if (roundTop) cornerRadius else 0.dp,
        bottomEnd = if (roundBottom) cornerRadius else 0.dp,
        bottomStart = if (roundBottom) cornerRadius else 0.dp
    )
    // Modifier order matters here. The caller's modifier applies first, then the minimum height,
    // then the clip. The shadow and background come after the clip, so they are affected by it.
    // The outline is drawn last, over the content.
    val rowModifier = modifier
            .defaultMinSize(minHeight = minimumRowHeight)
            .clip(
                roundCornerShape
            )
            .shadow(elevation = elevation)
            .background(color = backgroundColor)
            .drawWithContent {
                // The outline comes after drawContent so the border stays visible above the
                // children.
                drawContent()

                val padding = 0; // no padding.
                val width = size.width - (padding * 2);
                val height: Float = size.height;

                val borderSize = Size(width, height)
                val cornerSize = CornerSize(cornerRadius);
                // The pixel radius is worked out from the same cellCornerRadius as
                // roundCornerShape, so the stroke follows the curve of the clip.
                val cornerRaduisInPx = cornerSize.toPx(size, this)
                val radius = CornerRadius(cornerRaduisInPx, cornerRaduisInPx)
                val rect = RoundRect(
                    rect = Rect(left = padding.toFloat(), top = 0f, right = width, bottom = height),
                    topLeft = CornerRadius(
                        x = if (roundTop) radius.x else 0f,
                        y = if (roundTop) radius.y else 0f
                    ),
                    topRight = CornerRadius(
                        x = if (roundTop) radius.x else 0f,
                        y = if (roundTop) radius.y else 0f
                    ),
                    bottomLeft = CornerRadius(
                        x = if (roundBottom) radius.x else 0f,
                        y = if (roundBottom) radius.y else 0f
                    ),
                    bottomRight = CornerRadius(
                        x = if (roundBottom) radius.x else 0f,
                        y = if (roundBottom) radius.y else 0f
                    )
                );

                // The outline is stroked at 1dp converted to pixels and uses the color parameter,
                // not backgroundColor.
                drawPath(
                    path = Path().apply { addRoundRect(rect) },
                    color = color,
                    style = Stroke(
                        width = stroke.toPx()
                    )
                )
            }
    // The Box aligns its children to the top-start corner by default.
    Box (
        modifier = rowModifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
