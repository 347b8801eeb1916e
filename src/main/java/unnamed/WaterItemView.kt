/*
 * Renders one day's water log as a fixed-height, non-scrolling list of swipeable rows, with an
 * optional native ad after the last entry. WaterList decides whether the ad shows and whether
 * nutrient tracking applies, sizes the column from the entry count and passes each Water to
 * WaterLogItemView. WaterLogItemView wraps the row in SwipeToRevealRow, with edit and delete
 * circle buttons behind it that act only on long press, and shares one OpenKeyHolder across all
 * rows. WaterLogRowContent draws the visible card: the cup icon, the amount, a time and source
 * line, an optional nutrient count that opens a bottom sheet, and progress toward the daily goal
 * as text and as a ring.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Date

/**
 * Together these widths lay out the revealed action strip in frontContent: spacer, edit button,
 * spacer, delete button, spacer.
 */
private val spacingSmall = 12.dp
private val actionButtonSize = 44.dp
private val spacingMedium = 16.dp
private val spacingEnd = 12.dp
/**
 * Sum of the strip's pieces: 12 + 44 + 16 + 44 + 12 = 128 dp. It is passed as swipeWidth, so the
 * swipe distance matches the strip exactly; any change to one of the pieces above flows into it
 * automatically.
 */
private val swipeRowWidth = spacingSmall + actionButtonSize + spacingMedium + actionButtonSize + spacingEnd
/**
 * Draws a 42 dp circle filled with the cup colour at 20% alpha, with a 22 dp icon tinted in the
 * full cup colour centred on it.
 */
@Composable
fun HistoryCupIcon(cupColor: String, cupIcon: String, application: WMApplication) {
    Box(
        modifier = Modifier
            .size(42.dp, 42.dp)
            .aspectRatio(1f)
            .background(Color.replaceColor(cupColor).copy(alpha = 0.2f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The drawable id is looked up by name and cached until cupIcon changes, so recompositions
        // skip the lookup.
        val iconRes = remember(cupIcon) { WaterUtils.getDrawableId(cupIcon, application) }
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "History Add",
            modifier = Modifier
                .size(22.dp),
            colorFilter = ColorFilter.tint(Color.replaceColor(cupColor))
        )
    }
}
/**
 * onWaterClick, onEdit and onDelete are passed through unchanged to every row, and openKeyHolder
 * is the single holder shared by all rows.
 */
@Composable
fun WaterList(
    list: ArrayList<Water>,
    activity: PremiumActions,
    application: WMApplication,
    date: Date,
    accentColor: Color,
    ad: NativeAd?,
    openKeyHolder: OpenKeyHolder,
    onWaterClick: (Water) -> Unit,
    onEdit: (Water) -> Unit,
    onDelete: (Water) -> Unit

) {
    // The ad row appears only when all of these hold: an ad is loaded, the ads variant is 1,
    // isFeatureLocked(REMOVE_ADS) returns false, and the list has at least two entries. A day with
    // a single log never shows an ad.
    val showAd = ad != null && AppPreferences.instance.getAdsVariant() == 1L && AppPreferences.isFeatureLocked(
        ProductId.REMOVE_ADS
    ).not() && list.size > 1

    // Scrolling is disabled, so the column must be given room for every item. The budget is 70 dp
    // per entry (a 65 dp row plus 5 dp spacing) and 75 dp for the ad (70 dp plus spacing). For
    // example, 3 entries with an ad give 210 + 75 = 285 dp, against 280 dp of content.
    val height = remember(list.size, showAd) { 70.dp * list.size + if (showAd) 75.dp else 0.dp }

    // This is not remembered, so it runs on every recomposition of WaterList. An empty settings
    // JSON, a parse exception or a null result all give false. The settings are consulted only
    // when isFeatureLocked(null) returns true.
    val nutrientTrackingEnabled = if (AppPreferences.isFeatureLocked(null)) {
        val settings: ReminderSettingModel? = try {
            val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
            if (json.isNullOrEmpty()) null else ReminderSettingModel.convertJsonToObj(json)
        } catch (e: Exception) {
            null
        }
        settings?.isNutrientTracking() == true
    } else {
        false
    }

    // The day start is recomputed only when date changes. It is handed to each row as its date,
    // and the row uses it to format the log time.
    val day = remember(date) { SettingsHolder.startOfDay(date) }

    LazyColumn(
        modifier = Modifier.height(height),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        userScrollEnabled = false
    ) {
        // Items have no key, so they are identified by index. State remembered inside a row, such
        // as showNutrients, stays with the position rather than the entry when the list changes.
        items(list.size) { index ->
            val water = list[index]
            WaterLogItemView(
                activity,
                application,
                water,
                day,
                accentColor,
                openKeyHolder,
                nutrientTrackingEnabled,
                Modifier,
                onWaterClick,
                onEdit,
                onDelete
            )
        }

        // ad is checked again because showAd is a plain Boolean and does not smart-cast ad to
        // non-null.
        if (showAd && ad != null) {
            item {
                // The factory runs when the item's view is created, and the ad is bound at that
                // point. Its 70 dp height matches the 75 dp budget above once the 5 dp spacing is
                // added.
                AndroidView(
                    factory = { context -> NativeAdView(context).apply { setNativeAd(ad) } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                )
            }
        }
    }
}

@Composable
fun WaterLogItemView(
    activity: PremiumActions,
    application: WMApplication,
    water: Water,
    date: Date,
    accentColor: Color,
    openKeyHolder: OpenKeyHolder,
    nutrientTrackingEnabled: Boolean,
    modifier: Modifier,
    onWaterClick: (Water) -> Unit,
    onEdit: (Water) -> Unit,
    onDelete: (Water) -> Unit
) {
    // The host view is captured so the long-press handlers below can trigger haptic feedback.
    val view = LocalView.current
    // Only entries logged from the app itself, the watch or a CSV import can be edited
    val isEditable = remember(water) {
        // A null source is not editable. A non-null source must equal one of the three titles
        // exactly, as a plain string comparison.
        water.getsource()?.let { source ->
            listOf(
                AppTitles.MobileApp.title,
                AppTitles.WatchApp.title,
                AppTitles.ImportCSV.title
            ).contains(source)
        } ?: false
    }
    // Without a key this is parsed once and kept for as long as the row stays in composition.
    val deleteColor = remember { Color.replaceColor("#FF3B30") }
    // getID() is the key this row reports to the shared OpenKeyHolder. In frontContent, a tap on
    // either button only calls closeRow. A long press gives haptic feedback and then passes onEdit
    // or onDelete to editHandler or deleteHandler. Tapping the card clears the open key before
    // onWaterClick runs. Row clicks are enabled only for editable entries.
    SwipeToRevealRow(
        key = water.getID(),
        openKeyHolder = openKeyHolder,
        swipeWidth = swipeRowWidth,
        frontModifier = modifier,
        isClickEnabled = isEditable,
        frontContent = { closeRow, editHandler, deleteHandler ->
            Spacer(modifier = Modifier.width(spacingSmall))
            SwipeCircleAction(
                iconRes = Drawables.ic_pencil,
                borderColor = accentColor,
                contentDescription = stringResource(R.string.EDIT),
                size = actionButtonSize,
                containerSize = 0.5f,
                onClick = { closeRow() },
                onLongClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    editHandler { onEdit(water) }
                }
            )
            Spacer(modifier = Modifier.width(spacingMedium))
            SwipeCircleAction(
                iconRes = Drawables.ic_delete,
                borderColor = deleteColor,
                contentDescription = stringResource(R.string.Delete),
                size = actionButtonSize,
                containerSize = 0.5f,
                onClick = { closeRow() },
                onLongClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    deleteHandler { onDelete(water) }
                }
            )
            Spacer(modifier = Modifier.width(spacingEnd))
        },
        backContent = {
            WaterLogRowContent(
                activity,
                application,
                water,
                date,
                accentColor,
                isEditable,
                nutrientTrackingEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp),
                onClick = {
                    openKeyHolder.clearOpenKey()
                    onWaterClick(water)
                }
            )
        }
    )


}

/**
 * isEditable gates both the card's click handling and, through the caller, the swipe row's clicks.
 * onClick is the caller's handler, which clears the open key and opens the entry.
 */
@Composable
private fun WaterLogRowContent(
    activity: PremiumActions,
    application: WMApplication,
    water: Water,
    date: Date,
    accentColor: Color,
    isEditable: Boolean,
    nutrientTrackingEnabled: Boolean,
    modifier: Modifier, onClick: () -> Unit
) {

    // Used for haptic feedback on both the card tap and the nutrient link.
    val view = LocalView.current

    // Completed entries get a light green background outside night mode
    val progress = water.progress
    // Read here so it can serve as a remember key. The colour then updates when the theme flips,
    // not only when progress changes.
    val nightMode = application.isDarkTheme()
    // Holds an ARGB Int rather than a Color; it is wrapped in Color(...) where the Surface uses
    // it.
    val cardBackgroundColor = remember(progress, nightMode) {
        if (water.progress >= 100) {
            if (application.isDarkTheme()) activity.getColor(R.color.row_background)
            else Color.replaceColor("#EFFEEB").toArgb()

        } else {
            activity.getColor(R.color.row_background)
        }
    }
    val cardBorderStrokeWidth = 1.dp
    // Unlike the background, this is not remembered and is resolved on each recomposition.
    val cardBorderColor = activity.getColor(R.color.premium_normal_bg_color)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cellCornerRadius),
        color = Color(cardBackgroundColor),
        border = BorderStroke(
            width = cardBorderStrokeWidth,
            color = Color(cardBorderColor)
        )
    ) {
        // The label is rebuilt only when the entry's timestamp or the day start changes.
        val timeText = remember(water.date, date) { formatLogTime(date, water.date, activity) }

        Box(
            modifier = Modifier.clickable(enabled = isEditable) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onClick()
            },
            contentAlignment = Alignment.Center
        ) {

            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon background and tint both come from the entry's own cup colour.
                HistoryCupIcon(water.getcupColor(), water.getcupIcon(), application)

                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f)
                ) {
                    // Keyed on the two fields a source label could depend on, so a change to
                    // either refreshes the text.
                    val sourceText = remember(water.getsource(), water.healthConnectDataOrigin) {
                        sourceLabel(water, application)
                    }
                    // Keyed on the Water object, so the label is rebuilt whenever a different or
                    // unequal entry arrives.
                    val amountText = remember(water) { AmountFormatter.formatWaterLabel(water, application) }
                    ComposeTextView(
                        s = amountText,
                        maxLines = 1,
                        baseFontSize = 14,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                        color = colorResource(R.color.dark_grey_text),
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(2.dp))

                    // Number of nutrients with a logged amount above zero
                    val nutrientCount = remember(water.getuniqueid(), water.nutrients, nutrientTrackingEnabled) {
                        // The result is 0 unless all of these hold: the nutrients JSON is
                        // non-empty, isFeatureLocked(null) is true, the settings parse and
                        // nutrient tracking is on. The nutrientTrackingEnabled parameter is used
                        // only as a remember key here. For example, payload items with amounts
                        // 5.0, 0.0 and 12.5 give 2. A payload that fails to parse gives 0.
                        val nutrients = water.nutrients
                        if (!nutrients.isNullOrEmpty() && AppPreferences.isFeatureLocked(null)) {
                            val settings: ReminderSettingModel? = try {
                                val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
                                if (json.isNullOrEmpty()) null else ReminderSettingModel.convertJsonToObj(json)
                            } catch (e: Exception) {
                                null
                            }
                            if (settings != null && settings.isNutrientTracking()) {
                                LoggedNutrientsPayload.fromJsonString(nutrients)
                                    ?.items
                                    ?.count { it.value.amount > 0.0 }
                                    ?: 0
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                    }
                    // Local to this row and not keyed, so it resets whenever the row leaves
                    // composition.
                    var showNutrients by remember { mutableStateOf(false) }

                    // Time and source are joined by a space and trimmed, so an empty source label
                    // leaves no trailing space.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ComposeTextView(
                            s = (timeText + " " + sourceText).trim(),
                            maxLines = 1,
                            baseFontSize = 13,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                            color = colorResource(R.color.dark_grey_subheader),
                            textAlign = TextAlign.Start
                        )
                        if (nutrientCount > 0) {
                            // This separator bullet and the link after it appear only when at
                            // least one nutrient has an amount above zero.
                            ComposeTextView(
                                s = " \u2022 ",
                                maxLines = 1,
                                baseFontSize = 13,
                                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                                color = colorResource(R.color.dark_grey_subheader),
                                textAlign = TextAlign.Start
                            )
                            // Modifier order matters here. clip comes first so the click ripple
                            // gets the 8 dp rounded corners, and padding comes after clickable so
                            // the padded area is part of the touch target.
                            ComposeTextView(
                                s = stringResource(R.string.str_history_n_nutrients, nutrientCount),
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable {
                                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                        // Setting this recomposes the row with the bottom sheet
                                        // below.
                                        showNutrients = true
                                    }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                maxLines = 1,
                                baseFontSize = 13,
                                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                                color = accentColor,
                                textAlign = TextAlign.Start
                            )
                        }
                    }

                    // The sheet is composed only while the flag is set, and its dismiss callback
                    // clears the flag.
                    if (showNutrients) {
                        // Repeats the same gate as nutrientCount. When the gate passes, every
                        // Nutrient enum entry is mapped to payload.amountFor and entries at or
                        // below zero are dropped. An unparseable payload, or a failed gate, yields
                        // an empty NutrientSummary.
                        val nutrientEntries = remember(water.nutrients) {
                            val nutrients = water.nutrients
                            val summary = if (!nutrients.isNullOrEmpty() && AppPreferences.isFeatureLocked(null)) {
                                val settings: ReminderSettingModel? = try {
                                    val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
                                    if (json.isNullOrEmpty()) null else ReminderSettingModel.convertJsonToObj(json)
                                } catch (e: Exception) {
                                    null
                                }
                                if (settings != null && settings.isNutrientTracking()) {
                                    val payload = LoggedNutrientsPayload.fromJsonString(nutrients)
                                    if (payload == null) {
                                        NutrientSummary()
                                    } else {
                                        NutrientSummary(
                                            Nutrient.entries
                                                .associateWith { payload.amountFor(it) }
                                                .filter { it.value > 0.0 }
                                        )
                                    }
                                } else {
                                    NutrientSummary()
                                }
                            } else {
                                NutrientSummary()
                            }
                            summary.entries
                        }
                        // Receives the trimmed amount label, the filtered entries and both theme
                        // colours. The last lambda hides the sheet again.
                        LogNutrientsBottomSheet(
                            application,
                            amountText.trim(),
                            nutrientEntries,
                            accentColor,
                            secondaryColor(activity),
                            { showNutrients = false }
                        )
                    }
                }

                // This right-hand block shows the same progress value twice: as a percentage text
                // and as a ring.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(horizontalAlignment = Alignment.End) {
                        ComposeTextView(
                            s = stringResource(R.string.str_daily_goal),
                            maxLines = 1,
                            baseFontSize = 12,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                            color = colorResource(R.color.dark_grey_subheader),
                            textAlign = TextAlign.End
                        )
                        // Shows the raw progress value with a percent sign, for example 45 becomes
                        // "45%".
                        ComposeTextView(
                            s = "${water.progress}%",
                            maxLines = 1,
                            baseFontSize = 12,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                            color = colorResource(R.color.dark_grey_subheader),
                            textAlign = TextAlign.End
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The 30 dp box sets the size of the progress ring.
                    Box(modifier = Modifier.size(30.dp)) {
                        // Progress is scaled from percent to a fraction, so 45 fills 0.45 of the
                        // ring. The track is the accent colour at 10% alpha.
                        CircularProgressIndicator(
                            progress = { water.progress / 100f },
                            color = accentColor,
                            strokeWidth = 5.dp,
                            trackColor = accentColor.copy(alpha = 0.1f),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }
            }
        }
    }
}
