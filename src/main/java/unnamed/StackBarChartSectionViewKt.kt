/*
 * Builds the history chart card in Compose. StackBarChart draws a bordered Surface whose Column
 * stacks four parts from top to bottom: a previous/next header from ChartNextPreviousOtherView, an
 * average row, the StackedBarChart, and a GoalLineChart for every period except YEAR. Both charts
 * take one cardHeight and one padding pair, each remembered on resetScrollState and orientation,
 * and they share the MIN_COUNT to MAX_COUNT range. The header arrows only forward a NEXT_PREVIOUS
 * step to viewModel.updatePreviousNextViewModelVariable. The title comes back through
 * HistoryNextPreviousHelper, so these composables keep no navigation state of their own.
 */
@file:JvmName("StackBarChartSectionViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.content.res.Configuration
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun ChartNextPreviousOtherView(
    application: WMApplication,
    axisConfig: ChartPeriod,
    viewModel: ChartViewModel,
    view: View,
    lastClickTime: Color
) {
    // The header state is not remembered. It is recomputed from axisConfig and viewModel on every
    // recomposition, so the title and the next-button state follow whatever the view model
    // currently holds.
    val historyNextPreviousHelper = HistoryNextPreviousHelper
    val headerUiState = historyNextPreviousHelper.getHeaderUiState(axisConfig, viewModel)

    // The row fills the width and places the two buttons and the title evenly, with 10 dp of
    // padding on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The previous arrow is always enabled. It and the next arrow share lastClickTime as their
        // tint.
        NextPreviousIconButton(
            imageVector = painterResource(Drawables.arrow_left_circle),
            onClick = {
                viewModel.updatePreviousNextViewModelVariable(
                    view,
                    axisConfig,
                    NEXT_PREVIOUS.PREVIOUS
                )
            },
            contentDescription = "Previous Day",
            enabled = true,
            iconColor = lastClickTime
        )
        // The title is the animation key, so each new title string cross-fades with the old one.
        // weight(1f) gives the title the width left between the two buttons.
        AnimatedContent(
            targetState = headerUiState.title,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            label = "HeaderText OtherTab"
        ) { target ->
            ComposeTextView(
                target,
                maxLines = 1,
                baseFontSize = 15,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(id = ColorResources.dark_grey_text),
                textAlign = TextAlign.Center
            )
        }
        // The next arrow is enabled only while headerUiState.isNextVisible is true.
        NextPreviousIconButton(
            imageVector = painterResource(Drawables.arrow_right_circle),
            onClick = {
                viewModel.updatePreviousNextViewModelVariable(
                    view,
                    axisConfig,
                    NEXT_PREVIOUS.NEXT
                )
            },
            contentDescription = "Next Day",
            enabled = headerUiState.isNextVisible,
            iconColor = lastClickTime
        )
    }
}


@Composable
fun StackBarChart(
    baseActivity: PremiumActions,
    application: WMApplication,
    axisConfig: ChartPeriod,
    viewModel: ChartViewModel,
    chartvm: HistoryYearData,
    lastClickTime: Color,
    resetScrollState: Boolean,
    orientation: DeviceOrientation,
    view: View
) {
    // When resetScrollState is true the height is 210 dp in any orientation. Otherwise it is 240
    // dp in portrait and 230 dp in every other orientation. The value is recomputed only when one
    // of the two keys changes.
    var cardHeight = remember(resetScrollState, orientation) {
        if (resetScrollState) 210.dp else {
            if (orientation == DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT) 240.dp else 230.dp
        }
    }
    // The horizontal padding is 32 dp when resetScrollState is true and 42 dp otherwise, and the
    // vertical padding is always 32 dp. For example, in portrait with no reset, a chart gets 240 −
    // 2×32 = 176 dp of drawing height and loses 84 dp of width.
    val (horizontalPadding, verticalPadding) = remember(resetScrollState, orientation) {
        val hPadding = if (resetScrollState) 32.dp else 42.dp
        val vPadding = 32.dp
        hPadding to vPadding
    }

    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(cellCornerRadius),
        color = colorResource(id = ColorResources.row_background),
        border = BorderStroke(1.dp, colorResource(id = ColorResources.premium_normal_bg_color))
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChartNextPreviousOtherView(
                application,
                axisConfig,
                viewModel,
                view,
                lastClickTime
            )

            // The value is keyed on itself, so remember simply hands back the current chartAverage
            // and picks up each new one.
            val chartAverage = remember(chartvm.chartAverage) { chartvm.chartAverage }
            val averageText = stringResource(id = StringResourceIds.str_average)
            // Concatenating with an empty string gives the text form of chartAverage for display.
            val averageValue = "" + chartAverage
            TotalView(
                title = averageText, 
                value = averageValue, 
                application = application,
                color = lastClickTime,
                isLoading = viewModel.loading.value,
            )
            // The Box is fixed to cardHeight. The chart inside it takes the same height and then
            // insets itself with the remembered padding.
            Box(Modifier.height(cardHeight), contentAlignment = Alignment.TopStart) {
                // MIN_COUNT and MAX_COUNT are also passed to GoalLineChart as its range, so both
                // charts scale from the same bounds.
                StackedBarChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardHeight)
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                    axisConfig = axisConfig,
                    minimumValue = chartvm.MIN_COUNT,
                    maximumValue = chartvm.MAX_COUNT,
                    viewModel = viewModel,
                    lastClickTime = lastClickTime,
                    resetScrollState = resetScrollState
                )
            }

            // A YEAR period gets no goal-line chart. For other periods the style turns off the
            // axis and all labels, and it sets every colour to the row background packed from
            // Color.value into a Long. Only the goal lines then stand out from the card, below the
            // bar chart and at the same height and padding.
            if (axisConfig != ChartPeriod.YEAR) {
                // showAxis, showUnitLabels, showXLabels, then the x axis, y axis and label colours.
                var view = AxisConfig2(
                    false,
                    false,
                    false,
                    colorResource(id = ColorResources.row_background).value.toLong(),
                    colorResource(id = ColorResources.row_background).value.toLong(),
                    colorResource(id = ColorResources.row_background).value.toLong()
                )
                // isCalculateStep receives the negation of viewModel.tabChanged.
                GoalLineChart(
                    goalLines = chartvm.goalLineList,
                    color = lastClickTime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardHeight)
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                    chartStyle = view,
                    barData = ChartColors(false),
                    maxRange = chartvm.MAX_COUNT,
                    minRange = chartvm.MIN_COUNT,
                    chartPeriod = axisConfig,
                    isCalculateStep = !viewModel.tabChanged
                )
            }
        }
    }
}
