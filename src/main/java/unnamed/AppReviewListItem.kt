/*
 * Draws one review of a lazy list as a composable called with the item scope and the row index.
 * The first row also gets a centred headline between two spacer headers. Every row draws its
 * review card. The button that asks loadMoreAction for more reviews depends on the list held in
 * reviewState.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.vo.AppReview

class AppReviewListItem(
    val items:List<AppReview>,
    val application:WMApplication,
    val accentColor:Color,
    val loadMoreAction:WaterMinderViewModel,
    val reviewState:State<PremiumUiState>
):@Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyListScope: LazyItemScope,i: Int) {
        // i must be a valid index into items, or get throws IndexOutOfBoundsException.
        val item = items.get(index = i)
        // The headline appears once, above the first review only.
        if (i == 0){
            SettingSectionHeaderView("", topPadding = 40)
            ComposeTextView(
                s = stringResource(id = StringResourceIds.str_success_stories_by_using_the_app_effectively),
                modifier = Modifier.fillMaxWidth(),
                maxLines = Int.MAX_VALUE,
                baseFontSize = 23,
                typeface = application.loadFont(R.font.rounded_bold),
                color = colorResource(id = ColorResources.dark_grey_text),
                textAlign = TextAlign.Center,
            )
            SettingSectionHeaderView("", topPadding = 20)
        }
        PremiumAppReviewView(appReview = item,backgroundColor = accentColor,application = application)

        // The load-more button follows the last review only while exactly four reviews are listed
        if (reviewState.value.appReviewList.size == 4 && i == reviewState.value.appReviewList.lastIndex){
            // Reading reviewState.value in composition makes this row recompose when that list
            // changes. The test uses that list, not items. For example, with four reviews the
            // button appears after index 3.
            VerticalSpace(10.dp)
            PremiumLoadMoreButtonView(onClick = { loadMoreAction.loadMoreAppReviews() })
        }
    };


}
