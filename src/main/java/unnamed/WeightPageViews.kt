/*
 * Draws the onboarding weight step: a row of unit choices, a tappable readout of the current
 * weight with its unit, and a slider. The slider state starts from the progress state's selected
 * weight and the chosen unit's valueRange. Unit taps go to selectWeightUnit, readout taps go to
 * onWeightValueClick, and slider moves go to updateWeight. Two effects, keyed on the progress
 * state's sync triggers, pass both the progress state and the slider state to the view model's
 * sync methods. The isEditing flag keeps the first slider report after entry or after a unit
 * switch from giving haptic feedback.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WeightPageView(
    application: WMApplication,
    onboardingViewModel: OnboardingViewModel,
    progressState: GoalProgressState,
    color: Color,
) {

    // The host view is kept only to fire haptic ticks from the unit taps and slider moves.
    val view = LocalView.current

    val selectedWeightUnit = progressState.selectedWeightUnit

    // The range follows the selected unit, so switching units changes the bounds the slider works
    // within; the sync effects below hand this same state object to the view model.
    val weightSelectorState = rememberWeightSelectorState(
        startValue = progressState.selectedWeight.toFloat(),
        range = selectedWeightUnit.valueRange
    )

    // Saveable so the flag outlives recomposition, but the effect at the end of the function sets
    // it back to false each time this view enters composition.
    val isEditing = rememberSaveable { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    OnboardingStaticLayout(progressState, OnboardingStep.WeightStep, application) {

        VerticalSpace(32.dp)

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            maxItemsInEachRow = 2,
            maxLines = 1
        ) {
            // With maxItemsInEachRow = 2 and maxLines = 1, the row holds at most two boxes; any
            // further entry is not laid out.
            WeightUnit.entries.forEach { entry ->
                val selected = entry == selectedWeightUnit
                // The tap clears isEditing before switching units, so the value the slider reports
                // for the new unit is taken silently rather than ticking.
                WeightUnitSelectionBoxView(
                    selected = selected,
                    color = color,
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        isEditing.value = false
                        onboardingViewModel.selectWeightUnit(entry)
                    }
                ) {
                    val textColor = if (selected) color else colorResource(ColorResources.grayish)
                    val typeface = application.loadFont(R.font.rounded_semi_bold)
                    ComposeTextView(
                        s = entry.title,
                        baseFontSize = 18,
                        typeface = typeface,
                        color = textColor
                    )
                }
            }
        }


        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // animateContentSize comes before clip so a wider or narrower number animates the
                // row. clip comes before clickable so the press ripple keeps the rounded corners.
                // padding comes after clickable so the padded margin is part of the touch area.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .animateContentSize()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onboardingViewModel.onWeightValueClick() }
                        .padding(32.dp, 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The shown text comes from currentWeight(), while the number passed beside it
                    // comes from the progress state.
                    NumericAnimatedTextViewNew(
                        targetText = onboardingViewModel.currentWeight(),
                        targetNumber = progressState.selectedWeight.toFloat(),
                        application = application,
                    )
                    HorizontalSpace(5.dp)
                    val typeface = application.loadFont(R.font.rounded_semi_bold)
                    ComposeTextView(
                        s = selectedWeightUnit.title,
                        modifier = Modifier.wrapContentSize(),
                        baseFontSize = 38,
                        typeface = typeface,
                        color = colorResource(ColorResources.dark_grey_subheader),
                        textAlign = TextAlign.Center
                    )
                }

                VerticalSpace(50.dp)
                WeightSelectorSliderNew(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = false) {},
                    state = weightSelectorState,
                    viewModel = onboardingViewModel,
                    nameInputState = progressState,
                    guideLineColor = colorResource(ColorResources.dark_grey_text),
                    indicatorColor = color,
                    topSection = { weight ->
                        if (onboardingViewModel.weightPreviousValue != weight) {
                            // The first change only arms the haptic feedback.
                            if (isEditing.value) {
                                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            } else {
                                isEditing.value = true
                            }
                            // Recording the value means a later call with the same weight, as on
                            // recomposition, neither ticks nor updates again.
                            onboardingViewModel.weightPreviousValue = weight
                            // Only a moved slider sets the weight: a recomposition before the slider
                            // reaches a typed weight would otherwise put its old value back.
                            onboardingViewModel.viewModelScope.launch {
                                // The update runs in the view model's scope rather than the
                                // composition scope, so it is not cancelled when this view leaves
                                // composition.
                                onboardingViewModel.updateWeight(weight)
                            }
                        }
                    },
                    bottomSection = { value ->
                        val typeface = application.loadFont(R.font.rounded_semi_bold)
                        ComposeTextView(
                            s = value.toString(),
                            modifier = Modifier.wrapContentSize(),
                            baseFontSize = 14,
                            typeface = typeface,
                            color = colorResource(ColorResources.dark_grey_subheader),
                            textAlign = TextAlign.Center
                        )
                    },
                    scope = scope
                )
            }
        }
    }

    // Runs on first composition and again whenever weightSyncTrigger changes, handing the view
    // model the slider state so it can move it to the selected weight.
    LaunchedEffect(progressState.weightSyncTrigger) {
        onboardingViewModel.syncSelectedWeight(progressState, weightSelectorState)
    }

    // Same pattern for weightUnitSyncTrigger, so a unit change can reach the slider state as well.
    LaunchedEffect(progressState.weightUnitSyncTrigger) {
        onboardingViewModel.syncWeightUnit(progressState, weightSelectorState)
    }

    // Keyed on Unit, so this runs once per entry into composition and makes the first slider
    // report after entry silent.
    LaunchedEffect(Unit) {
        isEditing.value = false
    }
}
