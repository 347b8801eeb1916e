/*
 * Renders one horizontal row of layout preview cards, one per LayoutType, for the home screen
 * settings. It reads the current selection and two fill flags from HomeScreenSettingsViewModel,
 * and reads the dark-mode setting from AppPreferences, to pick each card's preview drawable. Every
 * tap target on a card performs a KEYBOARD_TAP haptic on mainView and then calls
 * viewModel.selectLayout(type, activity) with that card's type, so any difference between a
 * lock-badge tap and a normal selection is decided inside the view model.
 */
@file:JvmName("HomeLayoutTypeViewKt")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import android.view.HapticFeedbackConstants
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Draws one selectable preview card for each LayoutType. Tapping a card or its radio button
 * applies that layout through the view model; the lock badge of a locked layout opens the paywall.
 */
@Composable
fun HomeLayoutTypeView(
    activity: PremiumActions,
    viewModel: HomeScreenSettingsViewModel,
    backgroundColor: Color,
    mainView: View
) {
    // The cards are centred as a group. The row fills the width but wraps its height, so its
    // height follows the tallest card.
    Row(
        modifier = Modifier
            .fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cards are laid out left to right in declaration order of LayoutType.entries. The
        // painterRes when below has no else branch, so adding a LayoutType entry will not compile
        // until it gets a preview drawable.
        LayoutType.entries.forEach { type ->
            val isSelected = type == viewModel.getLayoutTypeEnum()
            // The border colour animates between backgroundColor for the selected card and
            // Color.Gray for the others whenever isSelected flips on recomposition.
            val bg = animateColorAsState(
                targetValue = if (isSelected) backgroundColor else Color.Gray
            )
            // Modifier order matters here. The first top padding sits outside the clip and
            // clickable, so it is an untouchable margin. The clip rounds the ripple bounds, and
            // the second padding is inside the touch area, so the padding around the preview is
            // also tappable.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(
                        top = getDpValue(8)
                    )
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .clickable(onClick = {
                        mainView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        viewModel.selectLayout(type, activity)
                    })
                    .padding(
                        top = getDpValue(8),
                        start = getDpValue(16),
                        end = getDpValue(16)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The preview frame has a fixed 85 by 180 dp size. Its 1.8 dp border uses the
                // animated colour read through bg.value.
                Box(contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .width(85.dp)
                        .height(180.dp)
                        .border(1.8.dp, bg.value, shape = RoundedCornerShape(10.dp))
                ) {
                    // The inner box clips to the same 10 dp radius as the border, so the cropped
                    // image corners follow the frame.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                    ) {
                        // The application context is only used in the follow-system branch below,
                        // to read the current configuration's uiMode.
                        val context: Context = WMApplication.getInstatnce()
                        // The preference is read again each time this box recomposes, so a changed
                        // darkMode value shows up on the next recomposition.
                        val appPreferences: AppPreferences = AppPreferences.instance

                        // Example: with darkMode "2" and a uiMode whose night bits equal
                        // UI_MODE_NIGHT_YES, isDarkMode is true. Any value other than "1" or "2",
                        // including null-like or unknown strings, falls to light.
                        val isDarkMode = when (appPreferences.darkMode) {
                            "1" -> true // always dark
                            "2" ->  { val currentNightMode =
                                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                                (currentNightMode == Configuration.UI_MODE_NIGHT_YES)  }// follow system
                            else -> false
                        }
                        // The colour-fill flag only affects the character and ring previews. The
                        // multi-layer preview ignores it.
                        val colorFillEnabled = viewModel.getColorFillEnabled()
                        // The stack drawables are chosen when this group-fill flag is false, not
                        // when it is true.
                        val stackLayoutEnabled = viewModel.getGroupFillByTypeEnabled()

                        // Inside each branch the when is checked top to bottom, so the first
                        // matching condition wins.
                        val painterRes = when (type) {
                            LayoutType.CHARACTER_LAYOUT -> {
                                // Example: dark with colour fill on and group fill off gives
                                // character_layout_stack_dark. Turning group fill on falls through
                                // to character_multilayer_dark. Turning colour fill off gives
                                // character_layout_dark, whatever group fill is.
                                when {
                                    // Stack + Dark
                                    isDarkMode && colorFillEnabled && !stackLayoutEnabled -> R.drawable.character_layout_stack_dark

                                    // Dark + Color
                                    isDarkMode && colorFillEnabled -> R.drawable.character_multilayer_dark

                                    // Dark only
                                    isDarkMode -> R.drawable.character_layout_dark

                                    // Light + Stack
                                    !isDarkMode && colorFillEnabled && !stackLayoutEnabled -> R.drawable.character_layout_stack

                                    // Light + Color
                                    !isDarkMode && colorFillEnabled -> R.drawable.character_multilayer_light

                                    // Default Light
                                    else -> R.drawable.character_layout
                                }
                            }

                            LayoutType.RING_LAYOUT -> {
                                // Same precedence as the character branch. Example: light with
                                // colour fill on and group fill on skips the stack case and yields
                                // ring_layout_color_fill.
                                when {
                                    // Dark + Stack + ColorFill
                                    isDarkMode && colorFillEnabled && !stackLayoutEnabled -> R.drawable.ring_layout_stack_dark

                                    // Dark + ColorFill
                                    isDarkMode && colorFillEnabled -> R.drawable.ring_layout_color_fill_dark

                                    // Dark only
                                    isDarkMode -> R.drawable.ring_layout_dark

                                    // Light + Stack + ColorFill
                                    !isDarkMode && colorFillEnabled && !stackLayoutEnabled -> R.drawable.ring_layout_stack

                                    // Light + ColorFill
                                    !isDarkMode && colorFillEnabled -> R.drawable.ring_layout_color_fill

                                    // Default Light
                                    else -> R.drawable.ring_layout
                                }
                            }

                            LayoutType.MULTIPLE_LAYER_LAYOUT -> {
                                // Only dark mode and the group-fill flag decide this one. Example:
                                // light with group fill off gives multi_layer_layout_stack.
                                when {
                                    // Dark + Stack
                                    isDarkMode && !stackLayoutEnabled -> R.drawable.multi_layer_layout_stack_dark

                                    // Dark only
                                    isDarkMode -> R.drawable.multi_layer_layout_dark

                                    // Light + Stack
                                    !stackLayoutEnabled -> R.drawable.multi_layer_layout_stack

                                    // Default Light
                                    else -> R.drawable.multi_layer_layout
                                }
                            }
                        }

                        // The image fills the frame and is cropped to it, keeping its aspect
                        // ratio. Its empty description is passed as is.
                        Image(
                            painter = painterResource(painterRes),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // This spacer separates the preview frame from the control below it, either the
                // lock badge or the radio button.
                VerticalSpace(getDpValue(8))
                // While multiLayeredLayoutItem is false, the multi-layer card shows a lock badge
                // that opens the paywall instead of a radio button.
                if (type == LayoutType.MULTIPLE_LAYER_LAYOUT && !viewModel.multiLayeredLayoutItem.value) {
                    // The 24-sized circular badge is filled with backgroundColor. Its click
                    // handler is identical to the card's, so tapping the badge and tapping the
                    // card produce the same call.
                    Box(
                        modifier = Modifier
                            .size(getDpValue(24))
                            .clip(CircleShape)
                            .background(backgroundColor)
                            .clickable(onClick = {
                                mainView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                viewModel.selectLayout(type, activity)
                            })
                    ) {
                        // The lock icon is inset by 5 inside the badge and tinted white so it
                        // contrasts with the badge fill.
                        Image(
                            painterResource(R.drawable.lock_fill),
                            "",
                            modifier = Modifier
                                .matchParentSize()
                                .padding(getDpValue(5)),
                            colorFilter = ColorFilter.tint(color = colorResource(R.color.white))
                        )
                    }
                } else {
                    // The radio is checked only for the card matching
                    // viewModel.getLayoutTypeEnum(). Its change callback repeats the card's haptic
                    // and selectLayout call.
                    RadioButtonComponents(
                        isChecked = isSelected,
                        iconsColor = backgroundColor,
                        onCheckedChange = {
                            mainView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            viewModel.selectLayout(type, activity)
                        }
                    )
                }

                // This spacer adds bottom spacing under the control inside the clickable area.
                VerticalSpace(getDpValue(8))
            }
        }
    }
}
