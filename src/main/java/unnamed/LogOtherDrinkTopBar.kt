/*
 * Draws the header of the other-drink logging screen: a search button, a title that gives way to a
 * search field, a close button, and an optional tab row below. The composable keeps no state of
 * its own apart from a focus requester. Every change goes through viewModel, and the next uiState
 * decides what is shown. A search tap calls setSearchMode(true), and the recomposition that
 * follows shrinks the search button, swaps the title for the field and focuses it. The close
 * button ends search mode first and only closes the screen on a later tap.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Reads isSearching, selectedTabEnum, searchText and isCaffeineTrackingEnabled from uiState and
 * sends user actions back through viewModel. colorString is the accent used for icon tints and the
 * cursor. textColor is used as the fill of the round buttons and the field surface. onClose runs
 * only when the close button is tapped outside search mode.
 */
@Composable
fun OtherDrinkTopBar(
    uiState: AddDrinkUiState,
    viewModel: LogOtherDrinkViewModel,
    context: WMApplication,
    colorString: Color,
    textColor: Color,
    mBaseActivity: PremiumActions,
    onClose: () -> Unit
) {

    // Held so the click handlers can call performHapticFeedback on the host view.
    val view = LocalView.current
    // Only matters for the search button: the tab row is hidden while searching, so the tab cannot
    // change during a search from this bar.
    val isOtherTabSelected = uiState.selectedTabEnum == DrinkType.OtherDrink
    val isSearching = uiState.isSearching
    // Remembered so the same requester stays attached to the text field across recompositions; the
    // search-mode effect needs it to move focus into the field.
    val focusRequester = remember { FocusRequester() }
    // Used by the close button to drop focus, which also lets the keyboard go away, when leaving
    // search mode.
    val focusManager = LocalFocusManager.current

    // Visibility here drives alpha and clickability only, not size, so on another tab the
    // invisible button still takes its 42dp slot.
    val isSearchIconVisible = isOtherTabSelected && !isSearching
    // Size follows isSearching alone. For example, on a tab other than the other-drink tab and not
    // searching, the size is 42dp and the alpha is 0, so an empty 42dp gap keeps the title where
    // it would be. While searching, the size goes to 0dp and the middle Box, weighted 1f, takes
    // the freed width.
    val searchIconSize by animateDpAsState(
        targetValue = if (isSearching) 0.dp else getDpValue(42),
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        label = "searchIconSize"
    )

    // The fade runs in 150ms against the 300ms size change, so the icon is gone well before the
    // circle finishes shrinking.
    val alphaIcon by animateFloatAsState(
        targetValue = if (isSearchIconVisible) 1f else 0f,
        animationSpec = tween(150),
        label = "searchIconAlpha"
    )

    // animateContentSize makes the header height change smoothly when the tab row below is added
    // or removed, instead of jumping.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The minimum height of 48dp matches the fixed height of the middle Box, so the row does
        // not collapse when the 42dp buttons shrink.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = getDpValue(48))
                .padding(horizontal = getDpValue(16)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Search Button - animates size and alpha
            Surface(
                modifier = Modifier
                    .size(searchIconSize)
                    .graphicsLayer { alpha = alphaIcon },
                shape = CircleShape,
                color = textColor,
                tonalElevation = getDpValue(1),
                shadowElevation = if (isSearching) 0.dp else getDpValue(3)
            ) {
                // clickable comes before padding, so the whole 42dp circle takes taps while only
                // the drawn icon is inset by 8dp. The click is disabled whenever the icon is
                // hidden: while searching, and on tabs other than the other-drink tab.
                Image(
                    painter = painterResource(R.drawable.ic_baseline_search_24),
                    contentDescription = "Search",
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(enabled = isSearchIconVisible) {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            // Only flips the mode in the view model. The field, the focus and the
                            // hidden tab row all follow from the next uiState.
                            viewModel.setSearchMode(true)
                        }
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(colorString)
                )
            }

            // Title, or the search field while searching
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(getDpValue(48)),
                contentAlignment = Alignment.TopStart
            ) {
                // The title and the search field share one Box and overlap during the switch. The
                // title fades out in 150ms. Coming back, it waits 50ms before fading in, so it
                // does not show over the shrinking field.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isSearching,
                    enter = fadeIn(animationSpec = tween(250, delayMillis = 50)),
                    exit = fadeOut(animationSpec = tween(150))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // context.loadFont supplies the typeface, so the title uses the app's
                        // rounded bold font rather than the theme default.
                        ComposeTextView(
                            s = stringResource(id = R.string.str_other_drinks),
                            baseFontSize = 22,
                            color = colorResource(id = R.color.dark_grey_text),
                            typeface = context.loadFont(
                                R.font.rounded_bold
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The field grows from the start edge, which is where the search button was, so it
                // looks as if the field unfolds out of it. It shrinks back toward the same edge.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isSearching,
                    enter = fadeIn(animationSpec = tween(200)) + expandHorizontally(
                        animationSpec = tween(300, easing = FastOutSlowInEasing),
                        expandFrom = Alignment.Start
                    ),
                    exit = fadeOut(animationSpec = tween(150)) + shrinkHorizontally(
                        animationSpec = tween(300, easing = FastOutSlowInEasing),
                        shrinkTowards = Alignment.Start
                    )
                ) {
                    // Request focus when entering search mode
                    LaunchedEffect(isSearching) {
                        // The effect is keyed on isSearching and also runs when this block first
                        // enters composition. When the key turns false during the exit animation
                        // the effect restarts, but this guard stops it from grabbing focus again.
                        if (isSearching) {
                            // This runs after the composition that attached focusRequester to the
                            // field, so the requester is already bound when focus is asked for.
                            focusRequester.requestFocus()
                        }
                    }

                    // The corners use the shared cellCornerRadius and the border uses the history
                    // border color, so the field matches those cells in shape and outline.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(getDpValue(48)),
                        shape = RoundedCornerShape(cellCornerRadius),
                        color = textColor,
                        border = BorderStroke(
                            getDpValue(1),
                            colorResource(id = R.color.history_border_color)
                        )
                    ) {
                        // The field is controlled: it shows uiState.searchText, so typed
                        // characters appear only once setSearchText is reflected back into
                        // uiState.
                        BasicTextField(
                            value = uiState.searchText,
                            onValueChange = { newText ->
                                viewModel.setSearchText(newText)
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .focusRequester(focusRequester)
                                .padding(horizontal = getDpValue(16)),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.dark_grey_text),
                                fontSize = 16.nonScaledSp,
                                fontFamily = FontFamily(
                                    context.loadFont(
                                        R.font.rounded_medium
                                    )
                                ),
                                textAlign = TextAlign.Start,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            ),
                            singleLine = true,
                            cursorBrush = Brush.linearGradient(
                                listOf(
                                    Color(
                                        ColorUtils.blendARGB(
                                            colorString.toArgb(),
                                            whiteColor.toArgb(),
                                            0.1f
                                        )
                                    ),
                                    Color(tint(colorString))
                                )
                            ),
                            decorationBox = { innerTextField ->
                                Row(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Simple search icon
                                    Image(
                                        painter = painterResource(R.drawable.ic_baseline_search_24),
                                        contentDescription = null,
                                        modifier = Modifier.size(getDpValue(24)),
                                        colorFilter = ColorFilter.tint(
                                            colorResource(id = R.color.dark_grey_text).copy(
                                                alpha = 0.4f
                                            )
                                        )
                                    )

                                    // Spacing between the magnifier glyph and the text area; the
                                    // glyph has no content description and takes no clicks.
                                    HorizontalSpace(getDpValue(8))

                                    // Search text field with custom placeholder
                                    Box(
                                        modifier = Modifier.weight(1f),
                                        contentAlignment = Alignment.CenterStart
                                    ) {
                                        // The placeholder shares this Box with the inner text
                                        // field, so the cursor sits over the hint. The hint
                                        // disappears on the first character and returns when the
                                        // text is emptied, including by the clear button.
                                        if (uiState.searchText.isEmpty()) {
                                            // Drawn with 40% alpha of the text color to set it
                                            // apart from typed text, which uses the same color at
                                            // full alpha.
                                            ComposeTextView(
                                                s = stringResource(id = R.string.str_search_drink_type),
                                                baseFontSize = 16,
                                                color = colorResource(id = R.color.dark_grey_text).copy(
                                                    alpha = 0.4f
                                                ),
                                                typeface = context.loadFont(
                                                    R.font.rounded_regular
                                                )
                                            )
                                        }

                                        // Placed after the placeholder, so the editable text draws
                                        // on top of the hint and receives taps anywhere in the
                                        // weighted Box.
                                        innerTextField()
                                    }

                                    // Clear button (appears when text is not empty)
                                    AnimatedVisibility(
                                        visible = uiState.searchText.isNotEmpty(),
                                        enter = fadeIn(animationSpec = tween(150)) + scaleIn(
                                            initialScale = 0.7f
                                        ),
                                        exit = fadeOut(animationSpec = tween(150)) + scaleOut(
                                            targetScale = 0.7f
                                        )
                                    ) {
                                        // The scale runs from 0.7 to 1 on the way in and back to
                                        // 0.7 on the way out, together with the fade, so the
                                        // button pops in as text appears.
                                        Image(
                                            painter = painterResource(id = R.drawable.close_b),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(getDpValue(24))
                                                .clip(CircleShape)
                                                .clickable {
                                                    // Empties the query but keeps search mode and focus,
                                                    // so the user can type again at once. Unlike the
                                                    // search and close buttons, this tap gives no haptic
                                                    // feedback.
                                                    viewModel.setSearchText("")
                                                },
                                            colorFilter = ColorFilter.tint(
                                                colorResource(id = R.color.grayish)
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }

            // Spacing sits after the middle Box, so the close button stays at the end edge whether
            // the title or the field is showing.
            HorizontalSpace(getDpValue(8))
            // Close button
            Surface(
                modifier = Modifier.size(getDpValue(42)),
                shape = CircleShape,
                color = textColor,
                tonalElevation = getDpValue(1),
                shadowElevation = getDpValue(3)
            ) {
                // The clickable-then-padding order matches the search button: the whole 42dp
                // circle takes taps. The description and tint change with isSearching, so the same
                // button reads as closing the search or closing the screen.
                Image(
                    painter = painterResource(id = R.drawable.ic_baseline_close),
                    contentDescription = if (isSearching) "Close Search" else "Close Screen",
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            // A two-step close: while searching, the first tap only leaves search
                            // mode, and a second tap reaches onClose.
                            if (isSearching) {
                                // The query is not reset here. Whatever uiState.searchText still
                                // holds is shown if search mode is opened again.
                                viewModel.setSearchMode(false)
                                // Focus is cleared along with the mode change, so the field does
                                // not keep the keyboard open while it animates out.
                                focusManager.clearFocus()
                            } else {
                                // Reached only outside search mode; what closing means is left to
                                // the caller.
                                onClose()
                            }
                        }
                        .padding(getDpValue(8)),
                    colorFilter = ColorFilter.tint(
                        if (isSearching) colorResource(
                            id = R.color.dark_grey_text
                        ) else colorString
                    ),
                )
            }
        }
        // The tab row appears only when caffeine tracking is on and no search is running. Entering
        // search mode removes it, and animateContentSize on the Column smooths the height change.
        if (uiState.isCaffeineTrackingEnabled && !uiState.isSearching) {
            VerticalSpace(getDpValue(22))
            // selectedIndex comes from the rawValue of the current tab enum, so the tab view and
            // DrinkType must agree on that numbering. The row is limited to 80% of the width and
            // is centered by the Column.
            LogOtherDrinkTabView(
                selectedIndex = uiState.selectedTabEnum.rawValue,
                onTabSelected = { tab ->
                    // ViewStateUpdater mode 1 gives the haptic tick itself, then selects the tab.
                    ViewStateUpdater(view, viewModel, 1).invoke(tab)
                },
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .wrapContentHeight(),
                colorString
            )
            // With tabs the gaps total 22dp above and 10dp below the tab row.
            VerticalSpace(getDpValue(10))
        } else {
            // Without the tab row, a single 16dp gap keeps the header from sitting directly on the
            // content below.
            VerticalSpace(getDpValue(16))
        }
    }
}
