/*
 * Draws the caffeine part of a day's history: a header showing the day's total milligrams,
 * followed by a fixed-height, non-scrolling list of caffeine entries. CaffeineSectionView builds
 * the header and a single delete callback, then passes both to CaffeineList, which creates one
 * CaffeineItemView per entry. Each item wraps CaffeineRowContent in a SwipeToRevealRow keyed by
 * the entry id. The shared OpenKeyHolder goes to every row. Deletes requested from the swipe
 * action or from the accessibility long-click both go back through the same callback.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.util.ArrayList
import java.util.Date

// ----------------------------------------------------------------
// Constants
// ----------------------------------------------------------------

private val ACTION_LEADING_GAP  = 12.dp
/**
 * Sizes of the swipe area: 12 + 44 + 12 gives a 68dp REVEAL_WIDTH.
 */
private val ACTION_SIZE         = 44.dp
private val ACTION_TRAILING_GAP = 12.dp
// Total width revealed by swiping: gap + delete circle + gap.
private val REVEAL_WIDTH        = ACTION_LEADING_GAP + ACTION_SIZE + ACTION_TRAILING_GAP
/**
 * Both the swipe row's front modifier and the row content use this height. CaffeineList's per-row
 * estimate of 70dp is this height plus the 5dp list spacing.
 */
private val CELL_HEIGHT         = 65.dp

// ----------------------------------------------------------------
// CaffeineItemView
// ----------------------------------------------------------------

@Composable
fun CaffeineItemView(
    premiumActions: PremiumActions,
    application: WMApplication,
    item: Water,
    date: Date,
    openKeyHolder: OpenKeyHolder,
    onCallBack: (Water) -> Unit,
    modifier: Modifier = Modifier
) {
    // The host view is captured so the delete callback built below can use it.
    val view = LocalView.current
    // Keyed on nothing, so the conversion runs only on first composition. The result is the border
    // colour of the delete circle.
    val color = remember { Color.replaceColor("#FF3B30") }
    val titleForDelete = stringResource(R.string.Delete)

    // True when the entry was logged from the phone app, the watch app or a CSV import.
    val isEditor = remember(item) {
        // A null source makes isEditor false. The value is recomputed only when a different item
        // is passed.
        val s = item.getsource()
        s != null && listOf(
            AppTitles.MobileApp.title,
            AppTitles.WatchApp.title,
            AppTitles.ImportCSV.title,
        ).contains(s)
    }

    // The caller's modifier comes first, so the full width and fixed height are applied after
    // anything the caller set.
    val cellModifier = modifier
        .fillMaxWidth()
        .height(CELL_HEIGHT)

    // The row is registered under item.id in openKeyHolder. Clicks on it are enabled only for
    // entries where isEditor is true.
    SwipeToRevealRow(
        key = item.id,
        openKeyHolder = openKeyHolder,
        swipeWidth = REVEAL_WIDTH,
        frontModifier = cellModifier,
        isClickEnabled = isEditor,
        frontContent = { onCloseSwipe, _, deleteHandler ->
            Spacer(Modifier.width(ACTION_LEADING_GAP))
            val onDelete = remember(view, deleteHandler, onCallBack, item) {
                // Remembered against its four inputs, so recomposition reuses the same callback
                // until the view, handler, callback or item changes. The final 0 is passed through
                // unchanged.
                WaterActionCallback(view, deleteHandler, onCallBack, item, 0)
            }
            SwipeCircleAction(
                iconRes = R.drawable.ic_delete,
                borderColor = color,
                contentDescription = titleForDelete,
                size = ACTION_SIZE,
                containerSize = 0.5f,
                onClick = { onCloseSwipe() },
                onLongClick = { onDelete() }
            )
            Spacer(Modifier.width(ACTION_TRAILING_GAP))
        },
        backContent = {
            CaffeineRowContent(premiumActions, application, item, date, Modifier
                .fillMaxWidth()
                .height(CELL_HEIGHT)
                .semantics {
                    // Editor entries get an empty description. All other entries are announced
                    // with the Delete label.
                    contentDescription = if (isEditor) "" else titleForDelete
                    // This adds a labelled accessibility long-click action that calls onCallBack
                    // directly, without going through the swipe handler. Returning true reports
                    // the action as handled.
                    onLongClick(label = titleForDelete) {
                        onCallBack(item)
                        true
                    }
                })
        })
}

// ----------------------------------------------------------------
// Row content
// ----------------------------------------------------------------

@Composable
private fun CaffeineRowContent(
    premiumActions: PremiumActions,
    application: WMApplication,
    item: Water,
    date: Date,
    modifier: Modifier
) {
    // The display name is recomputed only when the cup name changes.
    val cupName    = remember(item.getcupName()) { OtherDrinkModel.getDrinkNameForDisplay(item.getcupName(),application) }
    // Keyed on both the source and the Health Connect origin, because either one can change the
    // displayed source text.
    val sourceText = remember(item.getsource(), item.healthConnectDataOrigin) {
        WaterSourceNames.sourceDisplayName(item, application)
    }
    // Both colours are read through premiumActions on every recomposition and wrapped from the
    // returned colour int.
    val bgColor = Color(premiumActions.getColor(R.color.row_background))
    val border = BorderStroke(1.dp, Color(premiumActions.getColor(R.color.premium_normal_bg_color)))

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cellCornerRadius),
        color = bgColor,
        border = border,
    ) {
        Row(
            modifier          = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The cup icon sits left of a weighted column, so the text takes all the remaining
            // width.
            HistoryCupIcon(
                cupColor    = item.getcupColor(),
                cupIcon     = item.getcupIcon(),
                application = application
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp,vertical = 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment   = Alignment.Start
            ) {
                // Example: cup name "Espresso" with 63.7 caffeine gives "Espresso - 64mg".
                val cfText = "${cupName} - ${item.caffeineValue.roundToInt()}mg"

                // The non-null assertion requires the rounded_medium font to resolve, or
                // composition throws.
                ComposeTextView(
                    s = cfText,
                    maxLines = 1,
                    baseFontSize = 14,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(2.dp))

                val dayLabel = remember(date, item.date) {
                    // item.date must be non-null here. The label is measured from the start of the
                    // selected day, not from the current time.
                    formatLogTime(SettingsHolder.startOfDay(date), item.date!!, premiumActions)
                }
                // When sourceText is empty, trim drops the trailing space left by the join.
                val timeSource = "$dayLabel $sourceText".trim()
                ComposeTextView(
                    s = timeSource,
                    maxLines = 1,
                    baseFontSize = 13,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                    color = colorResource(R.color.dark_grey_subheader),
                    textAlign = TextAlign.Start
                )
            }

        }
    }
}

// ----------------------------------------------------------------
// CaffeineList
// ----------------------------------------------------------------

@Composable
private fun CaffeineList(
    caffeineData: ArrayList<Water>,
    premiumActions: PremiumActions,
    application: WMApplication,
    date: Date,
    openKeyHolder: OpenKeyHolder,
    callback: (Water) -> Unit,
    cardColor: Color
) {
    // Example: 3 entries give 210dp, while the rows and gaps take 3×65 + 2×5 = 205dp.
    val estimatedListHeight = remember(caffeineData.size) {
        70.dp * caffeineData.size
    }

    // The row builder is kept across recompositions while all six keys stay equal, so LazyColumn
    // receives the same content lambda.
    val content = remember(caffeineData, premiumActions, application, date,openKeyHolder, callback) {
        val rows: LazyListScope.() -> Unit = {
            items(caffeineData.size) { index ->
                CaffeineItemView(premiumActions, application, caffeineData[index], date, openKeyHolder, callback)
            }
        }
        rows
    }

    // Scrolling is turned off and the height is fixed, so every row is laid out inside the
    // parent's own scrolling.
    LazyColumn(
        modifier              = Modifier.height(estimatedListHeight),
        verticalArrangement   = Arrangement.spacedBy(5.dp),
        userScrollEnabled     = false,
        content               = content
    )
}

// ----------------------------------------------------------------
// CaffeineSectionView
// ----------------------------------------------------------------

@Composable
fun CaffeineSectionView(
    activity: MainActivity,
    application: WMApplication,
    item: DailyWaterSummary,
    cardBgColor: Color,
    gestureDetectorCompat : GestureState,
    openKeyHolder: OpenKeyHolder
) {
    val view = LocalView.current
    val data = item.caffeineList
    // With no caffeine entries, neither the header nor the list is drawn.
    if (data.isEmpty()) return
    val dayDate = item.selectedDate

    // The total is rounded once from the unrounded sum, so it can differ from the sum of the
    // per-row labels: 95.4 + 63.7 = 159.1 → 159, but the rows show 95 + 64.
    val totalCaffeine = data.sumOf { it.caffeineValue }.roundToInt()

    Column(
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start
    ) {
        val caffeine  = stringResource(R.string.str_caffeine)
        val title = "$caffeine • ${totalCaffeine}mg"
        val subTitle = stringResource(R.string.str_view_logged)

        // The header click action is rebuilt only when the view or activity changes.
        val onTitleClick = remember(view, activity) { OtherDrinkClickAction(view, activity) }

        HistorySectionHeader(application, title, subTitle, onTitleClick, cardBgColor)
        // Deleting a caffeine entry zeroes its caffeine (or archives a type 1 record) and reloads
        // the day (ChartCallback's kind 0 runs WaterSyncCoroutine on the day's view model).
        val deleteCallback = remember(gestureDetectorCompat, activity) { ChartCallback(gestureDetectorCompat, activity) }
        // The ChartCallback is wrapped in a remembered lambda so CaffeineList's content key stays
        // stable until deleteCallback changes.
        val onCallback: (Water) -> Unit = remember(deleteCallback) { { water -> deleteCallback(water) } }

        // The activity is passed as the PremiumActions that each row uses to look up colours and
        // format times.
        CaffeineList(data, activity, application, dayDate, openKeyHolder, onCallback, cardBgColor)
    }

}
