/*
 * Shows a full-screen week start picker: a fading list of week start entries under a translucent
 * top bar that overlays it. The bar reports its measured height to the view model, and the list
 * uses that height as top padding so its first row starts below the bar. Tapping a row that is not
 * the current choice passes that entry's weekStartID to the view model and sets its
 * weekStartUpdated flag. The check mark is drawn on the row whose rawValue equals the view model's
 * selectedValue, so it moves only when that value changes.
 */
@file:JvmName("WeekStartViewKt")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.common.util.WMApplication
import android.view.HapticFeedbackConstants
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * this function initialises the week start app setting compose ui
 */
@Composable
fun WeekStartInitView(weekStartViewModel: WeekStartViewModel, activity: PremiumActions, application: WMApplication, onBack: () -> Unit) {
    // Starts hidden and is set true by the LaunchedEffect at the end. AnimatedVisibility therefore
    // sees a false-to-true change and plays the fade-in when the screen opens.
    val isVisible = remember { mutableStateOf(false) }
    val viewBackgroundColor = themeBackgroundColor(activity)
    val themePrimaryColor = themePrimaryColor(activity)
    // remember keeps the same entries list across recompositions. The rows read it by index, so
    // every lookup in a row refers to the same entry.
    val weekStartItemArray = remember { WeekStartEntryProvider.entries }

    val view = LocalView.current // for haptic touch
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(viewBackgroundColor),
    ) {
        // Only the list fades. The top bar below is outside this block, so it shows at once.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The top padding comes from weekStartViewModel.topBarHeight, which the bar's
                // onPositioned writes. Until the first layout the padding is whatever value the
                // view model already holds.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = getDpValue(16),
                        top = weekStartViewModel.topBarHeight.dp,
                        end = getDpValue(16),
                        bottom = getDpValue(16)
                    )
                ) {
                    // The selected mark is recomputed from the view model's current week start
                    // each time a row is composed.
                    items(weekStartItemArray.size) { index ->

                        val isSelected =  weekStartItemArray[index].rawValue  == weekStartViewModel.selectedValue

                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable {
                                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                    // The test compares rawValue, but the call passes weekStartID.
                                    // Tapping the row that is already selected gives only the
                                    // haptic tap and changes nothing.
                                    if (weekStartItemArray[index].rawValue  != weekStartViewModel.selectedValue) {
                                        weekStartViewModel.selectWeekStart(weekStartItemArray[index].weekStartID)
                                        // Set only when the choice really changes, and never
                                        // cleared here. Repeated taps on the selected row leave it
                                        // as it was.
                                        weekStartViewModel.weekStartUpdated = true
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The padding comes after heightIn, so it sits inside the 54 dp
                            // minimum. That leaves at least 54 − 2 × 10 = 34 dp of height for the
                            // text and the check mark.
                            Box(
                                modifier = Modifier.fillMaxWidth().heightIn(54.dp)
                                    .padding(vertical = 10.dp, horizontal = 8.dp)
                            ) {
                                Text(
                                    text = weekStartItemArray[index].entry,
                                    style = TextStyle(
                                        fontSize = 18.sp, fontWeight = FontWeight.Medium,
                                        color = themePrimaryColor
                                    ),
                                    modifier = Modifier.align(Alignment.CenterStart)
                                )

                                // The text is aligned to CenterStart and the 16 dp check to
                                // CenterEnd of the same Box. Both share the row's padded area.
                                if (isSelected) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_check),
                                        tint = themePrimaryColor,
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(16.dp)
                                            .align(Alignment.CenterEnd)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // It is declared after the list inside the same Box, so it draws on top of it. At 0.95
        // alpha, rows scrolled beneath it show through faintly. Its onPositioned writes the height
        // that the list uses as its top padding.
        TopAppBarView(
            title = stringResource(R.string.str_week_start), application, Drawables.ic_back_arrow,
            viewBackgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBack()
            },
            onPositioned = {
                weekStartViewModel.topBarHeight = WaterUtils.pxToDp(it.size.height)
            }
        )
    }
    // The Unit key runs this once each time the screen enters composition. Recompositions do not
    // restart it.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
}
