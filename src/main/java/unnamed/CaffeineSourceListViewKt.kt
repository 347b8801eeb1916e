/*
 * Lists caffeine sources from the search view model in one padded LazyColumn: a subtitle header,
 * one bordered row per source, and a footer naming the data provider. The header and footer are
 * drawn only while the list has entries. The top padding comes from searchBarHeight, so the first
 * row starts below the search bar. caffeineList adds the rows to the same scope, between the
 * header and the footer. A tap on a row plays haptic feedback on the given view and passes the
 * row's caffeine text and index to action.
 */
@file:JvmName("CaffeineSourceListViewKt")

package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun CaffeineSourceListView(
    application: WMApplication,
    activity: PremiumActions,
    caffeineSearchViewModel: CaffeineSearchViewModel,
    accentColor: Color,
    topBackButton: View,
    action:(String, Int)->Unit
){
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentPadding = PaddingValues(
            top = getDpValue(caffeineSearchViewModel.searchBarHeight),
            start = getDpValue(16),
            end = getDpValue(16),
            bottom = getDpValue(16)
        )
    ) {
        // The header slot always exists. On an empty list it simply composes nothing, and the
        // footer slot below does the same.
        item {
            if (caffeineSearchViewModel.caffeineSourceList.isNotEmpty())
                SettingSectionHeaderView("", caffeineSearchViewModel.commonSubTitle, 20)
        }
        // LazyColumn keeps declaration order, so the rows fall between the header and the footer.
        caffeineList(caffeineSearchViewModel,application,accentColor,topBackButton,activity,action)
        item {
            if (caffeineSearchViewModel.caffeineSourceList.isNotEmpty()){
                ComposeTextView(
                    s = "Caffeine data sources provided by:" + "\n" + "caffeineinformer.com",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDpValue(12), vertical = getDpValue(8)),
                    maxLines = Int.MAX_VALUE,
                    textAlign = TextAlign.Start,
                    baseFontSize = 14,
                    color = colorResource(id = ColorResources.dark_grey_subheader),
                    typeface = application.loadFont(R.font.rounded_regular),
                )
            }
        }
    }
}

/**
 * One row per listed source: its name and its caffeine for the amount (two decimals with the
 * decimal flag, else whole mg). A tap hands that caffeine and the row's index to action.
 */
fun LazyListScope.caffeineList(
    viewModel: CaffeineSearchViewModel,
    application: WMApplication,
    accentColor: Color,
    view: View,
    activity: PremiumActions,
    action: (String, Int) -> Unit
) {
    // The list's size is read when the scope is built, so each index in the lambda falls within
    // that list.
    items(viewModel.caffeineSourceList.size) { index ->
        val source = viewModel.caffeineSourceList[index]
        // toInt truncates rather than rounds: 62.7 shows as "62 mg" when decimalValue is false.
        val caffeine = if (viewModel.decimalValue) viewModel.twoDigitDecimalFormat.format(source.caffeineValue) else source.caffeineValue.toInt().toString()
        // Only the first row rounds its top and only the last rounds its bottom. A single-row list
        // rounds both ends.
        BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == viewModel.caffeineSourceList.lastIndex) {
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = application,
                headerText = source.name,
                selected = accentColor,
                trailingText = "$caffeine mg",
                onRowClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    action(caffeine.replace(",", "."), index)
                }
            )
        }
    }
}
