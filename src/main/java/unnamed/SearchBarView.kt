/*
 * Builds a reusable search bar: a rounded box holding a search icon, a single-line text field with
 * a placeholder and a fading clear icon, plus a "Cancel" label that appears beside the box while
 * the field has focus. The public SearchViewCancelButton owns the FocusRequester and the focus
 * flag; SearchTextField reports focus changes back up, and SearchViewCancelButton turns that flag
 * into two 250 ms animations that run together. One animation fades in the Cancel label and the
 * other narrows the box by the label's measured width. Text is not stored here: the caller passes
 * the current string in and gets each edit through onValueChange.
 */
@file:JvmName("SearchBarView")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Universal Search bar view to use for the same search view UI.
 * This view use across the app
 * @param focusRequester FocusRequester
 * @param applicationInstance WMApplication
 * @param cursorColor Color
 * @param textColor Color
 * @param text String, current value of search field
 * @param placeholderText String, string to display before text entered
 * @param onClearAction () -> Unit
 * @param onDoneAction () -> Unit
 * @param onValueChange (String) -> Unit
 * @param onFocusChangedAction (FocusState) -> Unit
 */
@Composable
private fun SearchTextField(
    focusRequester: FocusRequester,
    applicationInstance: WMApplication,
    cursorColor: Color,
    textColor: Color,
    text: String,
    placeholderText: String = stringResource(id = StringResourceIds.str_search),
    onClearAction: () -> Unit,
    onDoneAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onFocusChangedAction: (FocusState) -> Unit
) {
    // Icon
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = getDpValue(10)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Leading search icon, tinted to the same grey as the typed text and decorative only, so
        // it has an empty content description.
        Image(
            painterResource(Drawables.ic_baseline_search_24),
            contentDescription = "", modifier = Modifier.size(size = getDpValue(25)),
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.dark_grey_text))
        )
        // Edit text
        BasicTextField(
            modifier = Modifier
                .weight(weight = 1f)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Every focus gain or loss is forwarded so the parent can animate the bar;
                    // nothing is decided here.
                    onFocusChangedAction(it)
                }
                .padding(horizontal = getDpValue(5)),
            textStyle = TextStyle(
                textAlign = TextAlign.Start,
                fontFamily = FontFamily(ResourcesCompat.getFont(applicationInstance, R.font.rounded_medium)!!),
                fontSize = 18.nonScaledSp,
                color = colorResource(id = R.color.dark_grey_text)
            ),
            value = TextFieldValue(text = text, selection = TextRange(text.length)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onDone = {
                onDoneAction()
            },
                onSearch = {
                    onDoneAction()
                }),
            cursorBrush = gradientColor(color = cursorColor),
            onValueChange = {
                onValueChange(it.text)
            },
            singleLine = true,
            maxLines = 2,
            decorationBox = { innerTextField ->
                if (text.isEmpty()) {
                    // Placeholder is composed only while the caller's text is empty, and
                    // innerTextField is still called in both cases so the editable field is always
                    // present.
                    ComposeTextView(
                        s = placeholderText,
                        typeface = ResourcesCompat.getFont(applicationInstance, R.font.rounded_medium)!!,
                        baseFontSize = 18,
                        color = colorResource(id = R.color.grayish),
                        textAlign = TextAlign.Start
                    )
                }
                innerTextField()
            }
        )

        // Cancel Icon
        AnimatedVisibility(
            visible = text.isNotEmpty(),
            enter = enterFadeInAnimation(200),
            exit = exitFadeOutAnimation(200)
        ) {
            // Clear icon shows only for non-empty text and fades over 200 ms each way. Clipping to
            // a circle before clickable keeps the ripple round, and the padding after clickable
            // insets the drawn icon by 3 dp while the touch target stays 30 dp.
            Image(
                painter = painterResource(id = R.drawable.close_b),
                contentDescription = "",
                modifier = Modifier
                    .size(size = getDpValue(30))
                    .clip(shape = CircleShape)
                    .clickable {
                        // The parent wraps this so that, after the caller clears the text, focus
                        // is requested again and the Cancel label stays visible.
                        onClearAction()
                    }
                    .padding(all = getDpValue(3)),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.grayish))
            )
        }
    }
}

/**
 * Search bar with an animated Cancel label for callers that manage the text themselves. hasFocus
 * is read only on first composition, while shouldClearFocus is acted on each time it changes to
 * true. Both Cancel and the keyboard search key move focus down before calling their callbacks,
 * which unfocuses the field and collapses the Cancel label.
 */
@Composable
@JvmName("SearchViewCancelButton_qXLvEMo")
fun SearchViewCancelButton(
    applicationInstance: WMApplication,
    text: String,
    placeholderText: String = stringResource(id = StringResourceIds.str_search),
    cursorColor: Color,
    textColor: Color,
    shouldClearFocus: Boolean = false,
    onClearAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onDoneAction: () -> Unit,
    onCancelAction: () -> Unit,
    focusManager: FocusManager,
    onGloballyPositionedAction: (LayoutCoordinates) -> Unit,
    hasFocus: Boolean = false
) {
    // Remembered so the same requester stays attached to the text field across recompositions; the
    // effects below and the callbacks all act through it.
    val focusRequester = remember { FocusRequester() }
    val density = LocalDensity.current
    // Written only by the text field's focus callback; it drives both the label fade and the bar
    // width.
    val isFocused = remember { mutableStateOf(false) }
    // Re-evaluated whenever the key changes, so it always equals isFocused.value at composition
    // time.
    val focusState = remember(isFocused.value) { isFocused.value }
    // Starts at 0 dp until the Cancel label is first laid out, so before that measurement a
    // focused bar is not narrowed.
    val cancelButtonWidth = remember { mutableStateOf(0.dp) }
    // Fades the label from 0 to 1 when focused and back when not. Its exact value also gates
    // whether the label is clickable.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (focusState) 1f else 0f,
        animationSpec = tween(durationMillis = 250), label = "Alpha Animation"
    )
    // maxWidth inside this scope is the width left after the 16 dp side padding. The outer
    // callback receives coordinates measured before that padding.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { layout ->
                onGloballyPositionedAction(layout)
            }
            .padding(
                horizontal = getDpValue(16),
                vertical = getDpValue(5)
            )
    ) {
        // Example: with maxWidth 328 dp and a measured label width of 60 dp, a focused bar targets
        // 328 dp minus getDpValue(60f), while an unfocused bar targets the full 328 dp.
        var defaultWidth = maxWidth
        // shrink the search bar to make room for the cancel button while focused
        if (focusState) {
            defaultWidth -= getDpValue(cancelButtonWidth.value.value)
        }
        // Uses the same 250 ms tween as the alpha, so the bar narrows while the label fades in.
        val searchBarWidth by animateDpAsState(
            targetValue = defaultWidth,
            animationSpec = tween(durationMillis = 250), label = "searchBarWidth"
        )
        // Cancel label pinned to the right edge. Because the search box is drawn after it in the
        // same Box, the unfocused full-width bar covers it. Clicks are accepted only at alpha
        // exactly 1f, so taps during the fade or while hidden do nothing. The width is read before
        // the padding modifier, so it includes the 5 dp padding on each side.
        ComposeTextView(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(cellCornerRadius))
                .clickable(enabled = animatedAlpha == 1f, onClick = {
                    focusManager.moveFocus(FocusDirection.Down)
                    focusRequester.freeFocus()
                    onCancelAction()
                })
                .onGloballyPositioned { layout ->
                    cancelButtonWidth.value = with(density) { layout.size.width.toDp() }
                }
                .padding(
                    horizontal = getDpValue(5),
                    vertical = getDpValue(5)
                )
                .alpha(animatedAlpha)
                .align(Alignment.CenterEnd),
            s = stringResource(id = R.string.CANCEL),
            typeface = ResourcesCompat.getFont(applicationInstance, R.font.rounded_medium)!!,
            maxLines = 1,
            baseFontSize = 18,
            color = cursorColor,
            textAlign = TextAlign.End
        )
        // Pinned to the left edge at the animated width, which opens room on the right for the
        // Cancel label.
        SearchBarBox(
            modifier = Modifier
                .width(searchBarWidth)
                .align(Alignment.CenterStart)
        ) {
            // Wraps the caller's callbacks with focus handling. Done and search move focus away
            // the same way Cancel does, and the focus callback feeds isFocused.
            SearchTextField(
                focusRequester = focusRequester,
                applicationInstance = applicationInstance,
                cursorColor = cursorColor,
                textColor = textColor,
                text = text,
                placeholderText = placeholderText,
                onClearAction = {
                    onClearAction()
                    focusRequester.requestFocus()
                },
                onDoneAction = {
                    focusManager.moveFocus(FocusDirection.Down)
                    focusRequester.freeFocus()
                    onDoneAction()
                },
                onValueChange = { onValueChange(it) },
                onFocusChangedAction = { focusState1 ->
                    // update focus value to Animate search bar cancel button width
                    isFocused.value = focusState1.isFocused
                }
            )
        }
    }
    // Keyed on Unit, so it runs once after the first composition, once the requester is already
    // attached to the field. Later changes to hasFocus have no effect.
    LaunchedEffect(key1 = Unit, block = {
        if (hasFocus) {
            focusRequester.requestFocus()
        }
    })
    // Re-launches each time the flag changes but acts only on true, so the caller must set it back
    // to false before another clear can fire.
    LaunchedEffect(key1 = shouldClearFocus, block = {
        if (shouldClearFocus) {
            // Clearing focus fires the field's focus callback with false, which collapses the
            // Cancel label and widens the bar again.
            focusManager.clearFocus()
            focusRequester.freeFocus()
        }
    })
}

/**
 * Universal rounded Box
 * @param modifier Modifier
 * @param height Dp
 * @param bordered Boolean
 * @param content Composable () -> Unit
 */
@Composable
private fun SearchBarBox(
    modifier: Modifier = Modifier,
    height: Dp = minimumRowHeight,
    bordered: Boolean = true,
    content: @Composable (BoxScope.() -> Unit)
) {
    // Clip and background use the same corner radius as the border, so the fill never shows
    // outside the outline. When bordered is false the border width becomes getDpValue(0).
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(cellCornerRadius))
            .background(color = colorResource(id = R.color.row_background))
            .border(
                width = if (bordered) getDpValue(1) else getDpValue(0),
                color = colorResource(id = R.color.history_border_color),
                shape = RoundedCornerShape(cellCornerRadius)
            )
    ) {
        // Runs in BoxScope, so callers can align their content inside the rounded box.
        content()
    }
}
