/*
 * Builds the profile screen: a full-screen box holds a fading list of profile rows, with a
 * translucent top bar drawn over it, and a bottom sheet is composed after the box.
 * ProfileStateHolder carries the shared state. The top bar reports its measured height, which
 * becomes the list's top padding. showScreen drives the list's fade, and the effect at the end
 * calls showContent after the first composition. The back tap gives keyboard-tap haptic feedback
 * through the hosting View before calling onBack.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun ProfileInitView(
    application: WMApplication,
    premiumActions: PremiumActions,
    profileState: ProfileStateHolder,
    onNavigate: () -> Unit,
    onBack: () -> Unit
) {
    val viewHandle = LocalView.current
    // remember has no keys, so both colors are computed once while this composable stays in
    // composition; a later change in premiumActions does not recolor the screen.
    val backgroundColor = remember { themeBackgroundColor(premiumActions) }
    val contentColor = remember { themePrimaryColor(premiumActions) }
    val row_background: Color = colorResource(ColorResources.row_background)

    // A Box draws its children in order, so the list sits underneath and the top bar is drawn on
    // top of it; at 0.95 alpha, rows scrolled under the bar still show faintly.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.TopStart) {
        val isVisible = profileState.showScreen
        AnimatedVisibility(
            enter = fadeIn(),
            exit = fadeOut(),
            visible = isVisible) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(getDpValue(16), getDpValue(profileState.topBarHeight), getDpValue(16), getDpValue(16))) {
                    item {
                        val modifier = Modifier.fillMaxWidth()
                        // This chains onto the fillMaxWidth modifier, giving a full-width text
                        // block with 20 vertical and 8 horizontal padding.
                        val padding = modifier.padding(
                            vertical = getDpValue(20),
                            horizontal = getDpValue(8))
                        val s = stringResource(
                            StringResourceIds.NOTE_SUGGESTED_WATER_INTAKE)
                        val onColor = colorResource(
                            ColorResources.setting_onColor
                        )
                        val start = TextAlign.Start
                        val typeface = application.loadFont(R.font.rounded_regular)

                        ComposeTextView(
                            s,
                            padding,
                            Int.MAX_VALUE,
                            14,
                            typeface,
                            onColor,
                            start,
                            false,
                            null
                        )
                    }

                    profileFieldList(application, profileState, viewHandle, contentColor, onNavigate)
                }
            }
        }

        val s = stringResource(
            StringResourceIds.PROFILE)
        val colorWithAlpha = backgroundColor.copy(alpha = 0.95f)
        val backArrow = Drawables.ic_back_arrow
        // onPositioned converts the bar's pixel height with pxToDp and stores it in profileState,
        // which changes the list's top padding and triggers a recomposition after the first
        // layout.
        TopAppBarView(
            title = s,
            application = application,
            iconBack = backArrow,
            containerColor = colorWithAlpha,
            onBackClick = {
                viewHandle.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBack()
            },
            onPositioned = { coordinates -> profileState.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height)) }
        )
    }

    // The sheet is a sibling of the Box, not a child, so its placement depends on the layout that
    // calls ProfileInitView.
    ProfileBottomSheetOpenView(profileState, premiumActions, application, contentColor, row_background, backgroundColor)

    // The Unit key shows the content once when this composable enters composition, so the list
    // fades in.
    LaunchedEffect(Unit) {
        profileState.showContent()
    }
}

/**
 * The profile fields in one card, in the order of ProfileField: name, gender, weight, activity
 * level, weather, daily goal and character. A tap opens the field's sheet; the character row
 * opens the character picker through onNavigate.
 */
fun LazyListScope.profileFieldList(
    application: WMApplication,
    profileState: ProfileStateHolder,
    view: android.view.View,
    accentColor: Color,
    onNavigate: () -> Unit
) {
    // The enum's declaration order fixes the row order; each call to values() returns a fresh
    // array.
    val fields = ProfileField.values()
    items(fields.size) { index ->
        BorderCardItemWrapperWithBg(
            roundTop = index == 0,
            roundBottom = index == fields.lastIndex
        ) {
            androidx.compose.foundation.layout.Column {
                ProfileFieldRow(fields[index], profileState, view, onNavigate, application, accentColor, view.context)
                // The divider separates a row from the next one, so the last row gets none and the
                // card's bottom edge stays clean.
                if (index != fields.lastIndex) {
                    DividerView()
                }
            }
        }
    }
}
