/*
 * Lists the view model's water records, grouped by day, under the chosen file name, with a bottom
 * bar whose button starts the import. CSVRecordListView builds one header and one bordered card
 * per day, and sends the bottom bar's measured height back to the view model, which then becomes
 * the list's bottom padding. Each record row is a WaterItemWithDismissView that can only be swiped
 * from end to start. A confirmed swipe hides the row with a fade, and a LaunchedEffect then asks
 * the view model to delete that record. DismissBackground paints the red delete backdrop behind a
 * row only while that swipe direction is active.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity
import java.util.Date

/**
 * Nothing is drawn until m.fileName is non-empty. screenWidth is half the screen width minus 32dp,
 * so on a 400dp-wide screen each row's swipe threshold is 200 - 32 = 168dp.
 */
@Composable
fun CSVRecordListView(m: ResetDataViewModel, application: WMApplication, activity: ImportCSVActivity, bgColor: Color, buttonColor: Color) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp / 2 - 32.dp

    val view = LocalView.current

    // An empty file name hides the list and the import bar together. groupBy keeps keys in the
    // order they first appear, so days show in the order of m.waterLogList.
    AnimatedVisibility(visible = m.fileName.isNotEmpty(), enter = enterFadeInAnimation(300), exit = exitFadeOutAnimation(200) ) {
        // Records grouped by their day
        val groupedList = m.waterLogList.groupBy { it.dateString }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // When the unit view is shown, the list starts 10 below that view's stored height.
            // Otherwise it starts below the top bar's height.
            val topPadding = if(m.shouldShowUnitView){
                val unitViewHeightPx = getDpValue(m.unitBoxHeight)
                getDpValue(10) + unitViewHeightPx
            } else {
                getDpValue(m.topBarHeight)
            }

            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(start = getDpValue(16), top = topPadding, end = getDpValue(16), bottom = getDpValue(m.bottomViewHeight))) {
                // Each day adds two lazy items, a header and a card. groupBy never yields an empty
                // group, so value[0] always exists; that first record's date serves as the header
                // date and as the day every row's time is measured from.
                for (item in groupedList) {
                    val date = item.value[0].date
                    // The key is the day string, which is unique because it comes from groupBy's
                    // keys.
                    item(item.key) {
                        // If formatLongDate gives null, the header falls back to
                        // historyDateFormat.
                        val formattedDate = DateProvider.formatLongDate(date) ?: DateProvider.formatDate(DateProvider.historyDateFormat, date)
                        SettingSectionHeaderView(title = formattedDate)
                    }
                    // With a null key, this card item is matched by position rather than by a
                    // stable key.
                    item(null) {
                        // The wrapper calls back with each record's index and a count; both are
                        // passed on so the row can pick its corner rounding and divider.
                        BorderCardItemListWrapper(item.value, 0) { index, model, count ->
                            WaterItemWithDismissView(model = model, application = application, date = date, activity = activity, width = screenWidth, index = index, size = count, m = m)
                        }
                    }
                }
            }

            // The bar is drawn over the list's bottom edge with a 95% opaque background, so rows
            // scrolling behind it stay faintly visible.
            Box(modifier = WindowInsetsUtils.windowInsetsNavigationModifier(Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .onGloballyPositioned {
                    m.updateBottomViewHeight(WaterUtils.pxToDp(it.size.height))
                }
                .align(Alignment.BottomCenter)
                .background(bgColor.copy(alpha = 0.95f)))
                .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center) {

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                        // A bold label followed by the file name, both placed in a row starting
                        // from the left.
                        ComposeTextView(s = stringResource(StringResourceIds.str_file_name) + ": ",
                            baseFontSize = 17,
                            typeface = application.loadFont(R.font.rounded_semi_bold),
                            color = colorResource(ColorResources.dark_grey_text),
                            textAlign = TextAlign.Start)

                        ComposeTextView(s = m.fileName,
                            baseFontSize = 16,
                            typeface = application.loadFont(R.font.rounded_medium),
                            color = colorResource(ColorResources.dark_grey_text),
                            textAlign = TextAlign.End)
                    }

                    VerticalSpace(16.dp)
                    // Taps are ignored while m.isSaving is true, so tapping during an import
                    // neither repeats the haptic nor calls importRecords again.
                    ButtonBox({ if (!m.isSaving.value) { performHapticClick(view); m.importRecords(activity) } },
                        buttonColor,
                        radius = 35,
                    ) {
                        Row(modifier = Modifier.wrapContentSize().padding(horizontal = 40.dp, vertical = 12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            // The spinner appears only while saving. The 10dp spacer after it is
                            // always there, so the label keeps the same left gap either way.
                            if (m.isSaving.value){
                                CustomProcessIndicator(color = buttonTextColor(), size = 20, strokeWidth = 2)
                            }
                            HorizontalSpace(width = 10.dp)
                            val label = if(m.isSaving.value) StringResourceIds.str_importing_data else StringResourceIds.str_import_data
                            // The resolved string is the animation target, so swapping between the
                            // import and importing labels animates the text change.
                            AnimatedContent(targetState = stringResource(label)) { targetLabel ->
                                ComposeTextView(s = targetLabel,
                                    baseFontSize = 18,
                                    maxLines = 1,
                                    typeface = application.loadFont(R.font.rounded_semi_bold),
                                    color = buttonTextColor(),
                                    textAlign = TextAlign.Center)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one record as a swipe-to-dismiss row. showSwipeItem starts true and is kept across
 * recompositions. confirmValueChange accepts only EndToStart, and at that moment it sets
 * showSwipeItem to false. Every other direction is rejected, so the row springs back. The swipe
 * must pass the given width in pixels, which for 168dp at density 2.0 is 336px.
 */
@Composable
private fun WaterItemWithDismissView(
    modifier: Modifier = Modifier,
    model: Water,
    application: WMApplication,
    date: Date,
    activity: ImportCSVActivity,
    width: Dp,
    index: Int,
    size: Int,
    m: ResetDataViewModel
) {
    var showSwipeItem by remember {
        mutableStateOf(true)
    }

    val updatedItem by rememberUpdatedState(newValue = model)
    // positionalThreshold expects pixels, so the dp width is converted with the current density.
    val dismissThreshold = with(LocalDensity.current) {
        width.toPx()
    }
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { direction ->
            if (direction == SwipeToDismissBoxValue.EndToStart) {
                // Setting this to false starts the fade-out below and runs the deletion effect.
                showSwipeItem = false
            }
            return@rememberSwipeToDismissBoxState (direction == SwipeToDismissBoxValue.EndToStart)
        },
        positionalThreshold = {
            return@rememberSwipeToDismissBoxState dismissThreshold
        }
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Fade the item out once it has been swiped away
        AnimatedVisibility(visible = showSwipeItem, exit = fadeOut(animationSpec = spring())) {
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = {
                    DismissBackground(dismissState = dismissState, index = index, size = size, modifier = Modifier.fillMaxSize())
                },
                modifier = Modifier,
                enableDismissFromStartToEnd = false,
                enableDismissFromEndToStart = true,
                content = {
                    BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == size) {
                        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                HistoryCupIcon(
                                    cupColor = model.getcupColor(),
                                    cupIcon = model.getcupIcon(),
                                    application = application)

                                HorizontalSpace(width = 10.dp)

                                Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                                    // The label is rebuilt only when the model instance changes.
                                    val waterTypeTxt = remember(model) {
                                        // Records of drink type 1 show the cup name and caffeine
                                        // in mg. All other types show the amount and the drink's name.
                                        if (model.drinkRecordType == 1){
                                            model.getcupName() + " - " + WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL).format(model.caffeineValue) + "mg"
                                        } else {
                                            // The drink name is found by matching englishName
                                            // against the model's drink type. If no Drink matches,
                                            // the suffix is empty and only the formatted amount
                                            // appears.
                                            AmountFormatter.formatWaterLabel(model, application) + (Drink.values().firstOrNull { it.englishName == model.getdrinkType() }?.let { " - " + application.getString(it.nameResId) } ?: "")
                                        }
                                    }
                                    // The time text is measured from the start of the group's day,
                                    // and it is recomputed only when the record's date or the
                                    // group date changes.
                                    val timeTest = remember(model.date, date) {
                                        formatLogTime(SettingsHolder.startOfDay(date), model.date, activity)
                                    }
                                    ComposeTextView(s = waterTypeTxt,
                                        baseFontSize = 14,
                                        typeface = application.loadFont(R.font.rounded_medium),
                                        color = colorResource(ColorResources.dark_grey_text)
                                    )

                                    VerticalSpace(height = 2.dp)

                                    ComposeTextView(s = timeTest,
                                        baseFontSize = 12,
                                        typeface = application.loadFont(R.font.rounded_semi_bold),
                                        color = colorResource(ColorResources.dark_grey_subheader)
                                    )
                                }
                            }
                            if (index != size) {
                                DividerView()
                            }
                        }
                    }
                }
            )

        }
    }

    // This also runs on first composition, when showSwipeItem is true and nothing happens. It
    // deletes only after a confirmed swipe sets the flag to false.
    LaunchedEffect(showSwipeItem) {
        if (!showSwipeItem) {
            m.deleteWaterModel(updatedItem)
        }
    }
}

/**
 * The backdrop uses the same rounding rules as its row, so its shape matches the row. It is red
 * only while dismissDirection is EndToStart and transparent otherwise.
 */
@Composable
private fun DismissBackground(dismissState: SwipeToDismissBoxState, index: Int, size: Int, modifier: Modifier) {
    val direction = dismissState.dismissDirection
    val color = when (direction) {
        SwipeToDismissBoxValue.EndToStart -> colorResource(ColorResources.red_color)
        else -> Color.Transparent
    }
    BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == size, backgroundColor = color) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The white delete icon is drawn at the end side only for the one allowed direction,
            // and it has an empty content description.
            if (direction == SwipeToDismissBoxValue.EndToStart) {
                Image(painter = painterResource(id = Drawables.delete_icon), contentDescription = "", modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(Color.White))
            }
        }
    }
}
