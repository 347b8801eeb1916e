/*
 * Renders one configurable settings row with Compose, plus a small image helper.
 * SettingRowCellView builds a clickable Box around a Row with two parts. The weighted left part
 * holds an optional icon, a header, an animated subtext and, in one case, the trailing text. The
 * right part's content is picked by cellStyle, such as a lock, trailing text, a toggle control, a
 * loader, a check mark, an icon or a plain arrow. The function keeps no state of its own: texts
 * and checked values come in as parameters, and clicks and toggle changes go back out through the
 * onRowClick, onRowLongClick and onSwitchStateChange lambdas.
 */
@file:JvmName("SettingRowCells")

package unnamed

import android.graphics.Typeface
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Draws a drawable resource with an optional tint and an empty content description. The caller's
 * modifier decides its size, clipping and clicks.
 */
@Composable
private fun ImageComponents(
    drawable: Int,
    modifier: Modifier,
    tint: Color? = null
) {
    // A null tint gives a null ColorFilter, so the drawable keeps its own colors. ColorFilter.tint
    // defaults to BlendMode.SrcIn, which paints the whole shape of the drawable in the tint color
    // and keeps its alpha.
    val colorTint = tint?.let { ColorFilter.tint(it) }
    Image(
        painter = painterResource(id = drawable),
        contentDescription = "",
        modifier = modifier,
        colorFilter = colorTint
    )
}

/**
 * Draws one settings row: icon and texts on the left, and a right side chosen by cellStyle. The
 * font defaults are loaded once through the application's font cache.
 */
@Composable
fun SettingRowCellView(
    modifier: Modifier = Modifier,
    cellStyle: CellKind,
    application: WMApplication,
    title: String = "",
    clickable: Boolean = true,
    description: String = "",
    leadingIcon: Int = 0,
    leadingIconColor: Color = Color.White,
    trailingIcon: String = "",
    isIconClickable: Boolean = false,
    selected: Color,
    leftIcon: Int = 0,
    backgroundColor: String = "",
    bgShapes: Shape = CircleShape,
    sizes: Int = 24,
    tintStatus: Boolean = true,
    tintColor: Color = selected,
    textColor: Color = colorResource(id = R.color.dark_grey_subheader),
    subText: String = "",
    font: Typeface = application.loadFont(R.font.rounded_regular),
    subTextSize: Int = 16,
    trailingText: String = "",
    trailingIconColor: Color = colorResource(id = R.color.dark_grey_text),
    trailingTextIcon: Int = 0,
    onRowClick: () -> Unit = { },
    onRowLongClick: () -> Unit = { },
    longClickEnabled: Boolean = false,
    horizontalPadding: Int = 16,
    verticalPadding: Int = 12,
    headerText: String = "",
    headerTextColor: Color = colorResource(id = R.color.dark_grey_text),
    headerMaxLines: Int = 1,
    showForward: Boolean = true,
    isChecked: Boolean = false,
    trailingTextPosition: TextPosition? = TextPosition.End,
    trailingFont: Typeface = application.loadFont(R.font.rounded_regular),
    headerFont: Typeface = application.loadFont(R.font.rounded_medium),
    trailingTextSize: Int = 16,
    onSwitchStateChange: (Boolean) -> Unit = {},
    leftVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // Modifier order matters here. defaultMinSize comes before padding, so minimumRowHeight counts
    // the padding as part of the height. combinedClickable also comes before padding, so the touch
    // and ripple area covers the padded border as well as the content.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = minimumRowHeight)
            .combinedClickable(
                enabled = clickable,
                onLongClick = if (longClickEnabled) {
                    { onRowLongClick() }
                } else null,
                onClick = {
                    onRowClick()
                }
            )
            .padding(
                vertical = getDpValue(verticalPadding),
                horizontal = getDpValue(horizontalPadding)
            ),
        contentAlignment = Alignment.Center,
        ) {
        // The left Row has weight(1f), so it is measured after the unweighted right Row. The right
        // side gets its natural width first, and the left side fills what is left and wraps or
        // shrinks its texts to fit.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            //Left Side
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalAlignment = leftVerticalAlignment,
                horizontalArrangement = Arrangement.Start
            ) {
                // description is used only as a flag here. With leftIcon 0 and a non-empty
                // description, only the 10-unit gap is drawn, and the description text itself does
                // not appear in this row.
                if (leftIcon != 0 || description.isNotEmpty()) {
                    if (leftIcon != 0) {
                        // A non-empty backgroundColor puts the icon inside a box of
                        // getDpValue(sizes), clipped to bgShapes and filled with
                        // Color.replaceColor(backgroundColor). For sizes 24, the icon is inset by
                        // getDpValue(5) on each side of a getDpValue(24) box.
                        if (backgroundColor.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .size(getDpValue(sizes))
                                    .clip(bgShapes)
                                    .background(
                                        Color.replaceColor(
                                            backgroundColor
                                        )
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // When tintStatus is false, tint is null, so tintColor is ignored
                                // and the drawable shows its original colors.
                                ImageComponents(
                                    drawable = leftIcon,
                                    modifier = Modifier
                                        .matchParentSize()
                                        .padding(getDpValue(5)),
                                    tint = if (tintStatus) tintColor else null
                                )
                            }
                        } else {
                            // With no background, the icon fills the whole getDpValue(sizes) area
                            // with no inset.
                            ImageComponents(
                                drawable = leftIcon,
                                modifier = Modifier.size(
                                    getDpValue(sizes)
                                ),
                                tint = if (tintStatus) tintColor else null
                            )
                        }
                        // This gap separates the icon from the texts. It is added only when an
                        // icon or a description flag is present, so a row with neither starts its
                        // text at the left edge.
                        HorizontalSpace(getDpValue(10))
                    } else if (description.isNotEmpty()) {
                        HorizontalSpace(getDpValue(10))
                    }
                }
                // Stacks the header above the subtext. An empty string for either one removes that
                // text from layout entirely, including the 5-unit spacer in front of the subtext.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    // The header has a fixed base size of 17 and is cut off at headerMaxLines,
                    // which is 1 by default. The subtext below it has no line limit.
                    if (headerText.isNotEmpty()) {
                        ComposeTextView(
                            s = headerText,
                            modifier = Modifier.wrapContentSize(),
                            maxLines = headerMaxLines,
                            baseFontSize = 17,
                            typeface = headerFont,
                            color = headerTextColor,
                            textAlign = TextAlign.Start
                        )
                    }
                    // AnimatedContent is keyed on the subText string, so changing one non-empty
                    // text to another crossfades between them. Changing it to an empty string
                    // removes the whole block at once, with no fade-out.
                    if (subText.isNotEmpty()) {
                        VerticalSpace(getDpValue(5))
                        AnimatedContent(
                            targetState = subText,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "Detail Text Animation",
                        ) { text ->
                            ComposeTextView(
                                s = text,
                                modifier = Modifier.wrapContentSize(),
                                maxLines = Int.MAX_VALUE,
                                baseFontSize = subTextSize,
                                typeface = font,
                                color = textColor,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }

                // Trailing text placed right after the texts when positioned at the start
                if (cellStyle == CellKind.Text && trailingTextPosition == TextPosition.Start && trailingText.isNotEmpty()) {
                    // The 6-unit gap is added only when a header is shown. With no header, the
                    // trailing text sits right after the subtext column with no gap.
                    HorizontalSpace(
                        if (headerText.isNotEmpty()) getDpValue(6) else getDpValue(0)
                    )
                    // This trailing text and the one in the right-side Text case are mutually
                    // exclusive. Position Start draws it here, and position End draws it on the
                    // right. A null trailingTextPosition matches neither, so the trailing text is
                    // not shown at all.
                    AnimatedContent(
                        targetState = trailingText,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                    ) { text ->
                        ComposeTextView(
                            s = text,
                            modifier = Modifier.wrapContentSize(),
                            maxLines = 1,
                            baseFontSize = trailingTextSize,
                            typeface = trailingFont,
                            color = trailingIconColor,
                            textAlign = TextAlign.Start
                        )
                    }
                }

            }
            // Adds an 8-unit gap before the right side only when the forward arrow is hidden and
            // cellStyle is not None. For example, a Switch row with showForward = true gets no gap
            // here.
            if (cellStyle != CellKind.None && !showForward) {
                HorizontalSpace(getDpValue(8))
            }
            //Right Side
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Chooses the right-side content from cellStyle. Every case reads its color from
                // selected unless it has its own color parameter, and only the Switch, CheckBox
                // and RadioButton cases report changes through onSwitchStateChange.
                when (cellStyle) {
                    // The lock icon is always tinted with selected, whatever tintStatus is. The
                    // arrow after it follows showForward.
                    CellKind.LockView -> {
                        Image(
                            painter = painterResource(id = R.drawable.lock_fill),
                            contentDescription = "",
                            modifier = Modifier.size(getDpValue(24)),
                            colorFilter = ColorFilter.tint(selected)
                        )
                        if(showForward) {
                            HorizontalSpace(getDpValue(5))
                            ForwardArrow()
                        }
                    }

                    // For example, trailingText "Daily" with trailingTextIcon set draws a 17-unit
                    // icon, a 5-unit gap and then the text, then the arrow if showForward is true.
                    // The icon and the text are both drawn in trailingIconColor. Without
                    // trailingText, the icon is skipped as well.
                    CellKind.Text -> {
                        if (trailingText.isNotEmpty() && trailingTextPosition == TextPosition.End) {
                            if (trailingTextIcon != 0) {
                                ImageComponents(
                                    drawable = trailingTextIcon,
                                    modifier = Modifier.size(getDpValue(17)),
                                    tint = trailingIconColor
                                )
                                HorizontalSpace(getDpValue(5))
                            }
                            AnimatedContent(
                                targetState = trailingText,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                            ) { text ->
                                ComposeTextView(
                                    s = text,
                                    modifier = Modifier.wrapContentSize(),
                                    maxLines = 1,
                                    baseFontSize = trailingTextSize,
                                    typeface = trailingFont,
                                    color = trailingIconColor,
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                        // The arrow can be shown even when no trailing text is drawn, because it
                        // depends only on showForward.
                        if(showForward) {
                            HorizontalSpace(getDpValue(5))
                            ForwardArrow()
                        }
                    }

                    // isChecked comes from the caller, and this function keeps no copy of it. A
                    // new checked state appears only when the caller recomposes the row with a new
                    // isChecked value.
                    CellKind.Switch -> {
                        SwitchView(
                            isChecked = isChecked,
                            backgroundColor = selected,
                            onCheckedChange = { onSwitchStateChange(it) }
                        )
                    }

                    // The checkbox sends its changes to onSwitchStateChange, the same callback the
                    // switch uses. selected is passed in as its icon color.
                    CellKind.CheckBox -> {
                        CheckBoxView(
                            isChecked = isChecked,
                            iconsColor = selected,
                            onCheckedChange = { onSwitchStateChange(it) }
                        )
                    }

                    // The row's clickable flag is passed on as isTransparentBackground, so a row
                    // that is not clickable also changes how the radio button is drawn.
                    CellKind.RadioButton -> {
                        RadioButtonComponents(
                            isChecked = isChecked,
                            onCheckedChange = { onSwitchStateChange(it) },
                            isTransparentBackground = clickable,
                            iconsColor = selected
                        )
                    }

                    // The loader has a fixed size of 25 and a stroke width of 3, drawn in
                    // selected. It ignores showForward and the trailing parameters.
                    CellKind.LoadingIndicator -> {
                        CustomProcessIndicator(color = selected, size = 25, strokeWidth = 3)
                    }

                    // Here the arrow comes first and leadingIcon comes after it, with an 8-unit
                    // gap before the icon. This is the reverse of the CheckMark order below. The
                    // icon is tinted with leadingIconColor only when tintStatus is true.
                    CellKind.None -> {
                        if(showForward) {
                            ForwardArrow()
                        }
                        if (leadingIcon != 0) {
                            HorizontalSpace(getDpValue(8))
                            Image(
                                painter = painterResource(id = leadingIcon),
                                contentDescription = "",
                                modifier = Modifier.size(getDpValue(24)),
                                colorFilter = if (tintStatus) ColorFilter.tint(leadingIconColor) else null
                            )
                        }
                    }

                    // In this case leadingIcon is drawn with its own colors whatever tintStatus
                    // is. The check is always tinted with selected, and showForward has no effect.
                    CellKind.CheckMark -> {
                        if (leadingIcon != 0) {
                            Image(
                                painter = painterResource(id = leadingIcon),
                                contentDescription = "",
                                modifier = Modifier.size(getDpValue(24)),
                            )
                            HorizontalSpace(getDpValue(8))
                        }
                        Image(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = "",
                            modifier = Modifier.size(getDpValue(24)),
                            colorFilter = ColorFilter.tint(selected)
                        )
                    }

                    // Nothing is drawn here unless leadingIcon is set. trailingIcon is not a
                    // drawable: it is the color string given to Color.replaceColor for the icon's
                    // background, and it is also the AnimatedContent key. Changing that color
                    // string crossfades the whole icon box.
                    CellKind.TrailingIcon -> {
                        if (leadingIcon != 0) {
                            if (trailingIcon.isNotEmpty()) {
                                AnimatedContent(
                                    targetState = trailingIcon,
                                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                                ) { text ->
                                    Box(
                                        modifier = Modifier
                                            .size(getDpValue(sizes))
                                            .clip(bgShapes)
                                            .background(
                                                Color.replaceColor(
                                                    text
                                                )
                                            ),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        ImageComponents(
                                            drawable = leadingIcon,
                                            modifier = Modifier
                                                .matchParentSize()
                                                .padding(getDpValue(5)),
                                            tint = if (tintStatus) leadingIconColor else null
                                        )
                                    }
                                }
                            } else {
                                // With no background color string, the icon is clipped to a
                                // circle. clickable comes after padding, so its hit area is the
                                // inset region. A tap here calls onRowClick, the same callback the
                                // row uses, but only when isIconClickable is true.
                                ImageComponents(
                                    drawable = leadingIcon,
                                    modifier = Modifier
                                        .size(getDpValue(sizes))
                                        .clip(CircleShape)
                                        .padding(getDpValue(5))
                                        .clickable(
                                            enabled = isIconClickable,
                                            onClick = { onRowClick() }
                                        ),
                                    tint = if (tintStatus) leadingIconColor else null
                                )
                            }
                        }
                        // The arrow is added whether or not leadingIcon drew anything, so a
                        // TrailingIcon row with leadingIcon 0 shows only the arrow.
                        if(showForward) {
                            HorizontalSpace(getDpValue(5))
                            ForwardArrow()
                        }
                    }

                    // title is read only by this case. It is drawn on the right in the trailing
                    // text style, using trailingTextSize, trailingFont and trailingIconColor, and
                    // a change to it crossfades.
                    CellKind.ColorPickerView -> {
                        if (title.isNotEmpty()) {
                            AnimatedContent(
                                targetState = title,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                            ) { text ->
                                ComposeTextView(
                                    s = text,
                                    modifier = Modifier.wrapContentSize(),
                                    maxLines = 1,
                                    baseFontSize = trailingTextSize,
                                    typeface = trailingFont,
                                    color = trailingIconColor,
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                        // As in the other cases, a 5-unit gap and the arrow follow the label only
                        // when showForward is true.
                        if(showForward) {
                            HorizontalSpace(getDpValue(5))
                            ForwardArrow()
                        }
                    }
                }
            }
        }
    }

}
