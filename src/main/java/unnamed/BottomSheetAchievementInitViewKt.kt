/*
 * Builds the achievement bottom sheet in Compose and fills its state before the sheet shows it.
 * setAchievementSheetContent gets an AchievementsState scoped to the activity and hands it to the
 * dialog. It then copies the stored achievements whose ids the dialog lists into the state's
 * selected list, and shows BottomSheetAchievementInitView inside the theme and text-scale
 * wrappers. The view shows a carousel once that list is non-empty, a congratulation view, a
 * labelled button and a close icon. Both the button and the icon give haptic feedback and then
 * call closeClick, which dismisses the dialog.
 */
@file:JvmName("BottomSheetAchievementInitViewKt")

package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.achivements.models.Achievements

/**
 * Lays out the sheet as a padded content column with the close icon overlaid at the top end of the
 * outer Box. The carousel area depends only on dt.selectedAchievements, and nothing in this layout
 * depends on achievementList.
 */
@Composable
fun BottomSheetAchievementInitView(
    config: PremiumActions,
    application: WMApplication,
    closeClick: () -> Unit,
    achievementList: List<String>,
    dt: AchievementsState
) {
    val context = LocalView.current
    // The activity theme's primary colour, read once on first composition; a later theme change
    // does not recolor the button or close icon.
    val buttonColor = remember { themePrimaryColor(config) }
    // Starts false, so the first frame composes no carousel even if the list is already filled.
    // The effect restarts only when the size it reads changes.
    val visible = remember { mutableStateOf(false) }
    // Show the carousel once achievements have been selected
    LaunchedEffect(dt.selectedAchievements.size) {
        visible.value = dt.selectedAchievements.isNotEmpty()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = getDpValue(30),
                    bottom = getDpValue(16)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 260 dp box holds the space whether or not the carousel is shown, so
                // the views below do not move when it appears.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(getDpValue(260)),
                    contentAlignment = Alignment.Center
                ) {
                    if (visible.value) {
                        // This cast does not check element types at runtime. The elements come
                        // from the stored achievements that setAchievementSheetContent copies in.
                        @Suppress("UNCHECKED_CAST")
                        AchievementCarousel(dt.selectedAchievements as List<Achievements>, application)
                    }
                }
                AchievementCongratulationView(dt, application)
                VerticalSpace(getDpValue(50))
                // Remembering the lambda passes the same instance to ButtonBox on each
                // recomposition. A new lambda is built only when one of the keys changes.
                val clickAction = remember(
                    context,
                    achievementList,
                    application,
                    closeClick
                ) {
                    {
                        context.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        closeClick()
                    }
                }
                ButtonBox(clickAction, buttonColor, buttonColor, false, 35) {
                    // The Row takes 45% of the width it is given, and its 16 dp vertical padding
                    // sets the button's height around the single text line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(0.45f)
                            .wrapContentHeight()
                            .padding(vertical = getDpValue(16)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The !! throws at composition if the font cannot be loaded.
                        ComposeTextView(
                            s = stringResource(R.string.VIEW_AWARD),
                            maxLines = 1,
                            baseFontSize = 18,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                            color = buttonTextColor(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                VerticalSpace(getDpValue(20))
            }
        }
        // A 60 dp square with 16 dp padding leaves a 28 dp inner area. The clip and clickable come
        // after the padding, so the circular clip, the tap target and the ripple all cover only
        // that inner area.
        Image(
            painter = painterResource(id = R.drawable.close_b),
            contentDescription = "",
            modifier = Modifier
                .width(getDpValue(60))
                .height(getDpValue(60))
                .padding(getDpValue(16))
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .clickable(
                    onClick = remember(context, closeClick) {
                        {
                            context.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            closeClick()
                        }
                    }
                ),
            colorFilter = ColorFilter.tint(buttonColor)
        )
    }
}

/**
 * The achievement sheet's content: the activity-scoped AchievementsState is filled with the
 * stored achievements whose ids the sheet was given, and the sheet view is shown with the app
 * theme and text scale. Closing dismisses the sheet.
 */
fun setAchievementSheetContent(
    composeView: ComposeView,
    dialog: BottomSheetAchievementDialog,
    activity: PremiumActions,
    application: WMApplication
) {
    composeView.setContent {
        // With the activity as owner, this is the same instance that anything else scoped to the
        // activity gets, and it outlives the dialog.
        val state: AchievementsState = viewModel(viewModelStoreOwner = activity)
        dialog.setViewModel(state)
        val achievedIds = dialog.achievedList
        // The effect runs again only when the achievedList value read here differs from the one in
        // the last composition.
        LaunchedEffect(achievedIds) {
            // Matching uses the string form of _id. For example, ids ["3", "7", "9"] against
            // stored _ids 3, 5 and 7 give achievements 3 and 7 in repository order. Id 9 is
            // dropped, and a repeated id adds nothing extra.
            val achieved = AchievementRepository.INSTANCE.allAchievements.filter { it._id.toString() in achievedIds }
            val selected = state.getSelectedAchievements()
            // Clearing first makes each run replace the selection rather than add to one left from
            // an earlier showing.
            selected.clear()
            selected.addAll(achieved)
        }
        WaterMinderTheme {
            FoldablePhoneTextScale {
                // The dialog's dismiss is passed as closeClick, so both the button and the close
                // icon close the sheet.
                BottomSheetAchievementInitView(activity, application, { dialog.dismiss() }, achievedIds, state)
            }
        }
    }
}
