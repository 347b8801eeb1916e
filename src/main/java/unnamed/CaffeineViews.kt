package unnamed

import androidx.compose.foundation.BorderStroke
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
private val ACTION_SIZE         = 44.dp
private val ACTION_TRAILING_GAP = 12.dp
// Total width revealed by swiping: gap + delete circle + gap.
private val REVEAL_WIDTH        = ACTION_LEADING_GAP + ACTION_SIZE + ACTION_TRAILING_GAP
/**
 * CaffeineList sizes its rows as 70dp (this plus 5dp spacing), so change both values together.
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
    val view = LocalView.current
    val color = remember { ColorParser.parseColorOrDefault(Color, "#FF3B30") }
    val titleForDelete = stringResource(StringRes.Delete)

    // True when the entry was logged from the phone app, the watch app or a CSV import.
    val isEditor = remember(item) {
        // A null source counts as not an editor entry, which also decides whether the row is
        // single-action.
        val s = item.getsource()
        s != null && ArrayUtils.asList(
            arrayOf(
                AppTitles.MobileApp.title,
                AppTitles.WatchApp.title,
                AppTitles.ImportCSV.title,
            )
        ).contains(s)
    }

    val cellModifier = modifier
        .fillMaxWidth()
        .height(CELL_HEIGHT)

    // revealWidth has to match the width of the actions laid out in startActions, so the swipe
    // stops exactly at their edge.
    SwipeToRevealRow(
        id = item.id,
        openKeyHolder = openKeyHolder,
        revealWidth = REVEAL_WIDTH,
        modifier = cellModifier,
        isSingleActionRow = isEditor,
        startActions = { iconTransition, _, onCloseSwipe ->
            Spacer(Modifier.width(ACTION_LEADING_GAP))
            val onDelete = remember(view, onCloseSwipe, onCallBack, item) {
                // The callback is rebuilt only when the view, close handler, callback or item
                // changes. This keeps the click handler stable across recompositions.
                WaterActionCallback(view, onCloseSwipe, onCallBack, item)
            }
            SwipeCircleAction(
                DrawableRes.ic_delete,
                color,
                titleForDelete,
                size = ACTION_SIZE,
                iconTransition = iconTransition,
                iconThreshold = 0.5f,
                onClick = onDelete
            )
            Spacer(Modifier.width(ACTION_TRAILING_GAP))
        },
        content = {
            CaffeineRowContent(premiumActions, application, item, date, Modifier
                .fillMaxWidth()
                .height(CELL_HEIGHT)
                .semantics {
                    // Rows from the editor sources get an empty description. Other rows announce
                    // the delete title.
                    contentDescription = if (isEditor) "" else titleForDelete
                    // The accessibility long-press runs the same callback with this item.
                    // Returning true reports that the action was handled.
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
    // Cached by cup name only, so the display name is recomputed just when the cup name changes.
    val cupName    = remember(item.getcupName()) { OtherDrinkModel.getDrinkNameForDisplay(item.getcupName(),application) }
    // Recomputed when either the source or the Health Connect origin changes, because the label
    // depends on both.
    val sourceText = remember(item.getsource(), item.healthConnectDataOrigin) {
        WaterSourceNames.getSourceLabel(item, application)
    }
    val bgColor = Color(premiumActions.getColor(ColorRes.row_background))
    val border = BorderStroke(1.dp, Color(premiumActions.getColor(ColorRes.premium_normal_bg_color)))

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(DimensionResources.cellCornerRadius),
        color = bgColor,
        border = border,
    ) {
        Row(
            modifier          = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HistoryCupIcon(
                color       = item.getcupColor(),
                icon        = item.getcupIcon(),
                application = application
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp,vertical = 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment   = Alignment.Start
            ) {
                val cfText = "${cupName} - ${MathUtils.roundToInt(item.caffeineValue)}mg"

                // The font is force-unwrapped, so a failed load throws here.
                ComposeTextView(
                    text = cfText,
                    maxLines = 1,
                    textSize = 14,
                    typeFace = FontLoader.getTypeface(
                        application, FontRes.rounded_medium
                    )!!,
                    textColor = colorResource(ColorRes.dark_grey_text),
                    textStyle = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(2.dp))

                val dayLabel = remember(date, item.date) {
                    // The date is force-unwrapped, so every caffeine entry must carry a date or
                    // composition throws. The time is formatted relative to the start of the
                    // selected day.
                    DayBoundaries.formatLogTime(SettingsHolder.dayStart(date), item.date!!, premiumActions)
                }
                // Trimming drops the stray space when either the day label or the source label is
                // empty.
                val timeSource = "$dayLabel $sourceText".trim()
                ComposeTextView(
                    text = timeSource,
                    maxLines = 1,
                    textSize = 13,
                    typeFace = FontLoader.getTypeface(
                        application, FontRes.rounded_semi_bold
                    )!!,
                    textColor = colorResource(ColorRes.dark_grey_subheader),
                    textStyle = TextAlign.Start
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
    val estimatedListHeight = remember(caffeineData.size) {
        // Each row takes 70dp: the 65dp cell plus the 5dp gap between rows. For example, 3 entries
        // give 210dp, which is 5dp more than the 205dp actually drawn. Scrolling is off, so the
        // height has to fit every row. A fixed height also gives the LazyColumn a bounded size.
        70.dp * caffeineData.size
    }

    // The list content is rebuilt only when one of these inputs changes.
    val content = remember(caffeineData, premiumActions, application, date,openKeyHolder, callback) {
        CaffeineListContent(
            caffeineData,
            premiumActions,
            application,
            date,
            openKeyHolder,
            callback
        )
    }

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
    // With no caffeine entries, the whole section is skipped, including its header, so a 0mg total
    // is never shown.
    if (data.isEmpty()) return
    val dayDate = item.selectedDate

    // Entries are summed before the single rounding. For example, 40.4 + 40.4 gives 80.8 and is
    // then rounded once, so the header can differ from the sum of the rounded row values.
    val totalCaffeine = MathUtils.roundToInt(data.sumOf { it.caffeineValue })

    Column(
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start
    ) {
        val caffeine  = stringResource(StringRes.str_caffeine)
        val title = "$caffeine • ${totalCaffeine}mg"
        val subTitle = stringResource(StringRes.str_view_logged)

        val onTitleClick = remember(view, activity) { OtherDrinkClickAction(view, activity) }

        HistorySectionHeader(application, title, subTitle, onTitleClick, cardBgColor)
        val onCallback = remember(gestureDetectorCompat, activity) { GestureListener(gestureDetectorCompat, activity) }

        // The activity is passed as the PremiumActions argument.
        CaffeineList(data, activity, application, dayDate, openKeyHolder, onCallback, cardBgColor)
    }

}
