/*
 * Renders a history of water logs either as a bottom sheet or as a full screen: a spinner while
 * the view model loads, a centred message when it has no days, and otherwise a lazy list of days
 * followed by a load-more control and a bottom spacer. The header, which is a sheet header or a
 * top app bar, is drawn after the list in the same Box, so it sits on top of the list's upper
 * edge. Its measured height is written into a saveable int state, which becomes the list's top
 * content padding so the first day clears it. Each day adds a title, an ad slot and one row per
 * meal. The row style is chosen by a flag read from stored settings.
 */
@file:JvmName("HistoryViewAllInitViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Horizontal inset for the list, and end padding for the sheet header row and the add button.
 */
private val padding = 16.dp

/**
 * Vertical gap between all list items, including titles, ad slots and the load-more box.
 */
private val spacing = 5.dp

/**
 * Caps the list width on wide screens; the outer Box's TopCenter alignment keeps the narrower list
 * centred.
 */
private val maxWidth = 640.dp

/**
 * onEdit opens a tapped log for editing (null: rows offer delete only); loadAd requests the native
 * ad shown under a day's title, keyed by the day.
 */
@Composable
@JvmName("HistoryViewAllInitView")
fun HistoryViewAllInitView(
    act: PremiumActions,
    app: WMApplication,
    viewModel: WaterLogsViewModel,
    isSheet: Boolean,
    sheetBottomPadding: Dp? = null,
    onClose: () -> Unit,
    onAddLog: () -> Unit,
    onEdit: ((Water) -> Unit)?,
    loadAd: (String) -> Unit,
) {
    // In sheet mode the dialog colour is read on every recomposition; the screen variant computes
    // the theme background once and remembers it.
    val headerColor = if (isSheet) {
        dialogBackColor(act)
    } else {
        remember { themeBackgroundColor(act) }
    }
    val primary = remember { themePrimaryColor(act) }
    // Passed to performHapticClick for every button handled on this screen.
    val view = LocalView.current

    // Height reported by the header, used as the list's top padding
    val adTopPadding = rememberSaveable { mutableIntStateOf(0) }

    // One controller is handed to every premium row across all days, so those rows share a single
    // swipe-reveal state.
    val controller = rememberSwipeRevealController()

    // The header is drawn at 95% opacity over the list, so rows scrolled beneath it stay faintly
    // visible.
    val bgColor = headerColor.copy(alpha = 0.95f)

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Branch order matters: loading wins over an empty day list, so the "not available" text
        // appears only after loading has finished.
        when {
            viewModel.loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = primary)
            }

            viewModel.days.isEmpty() -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = padding),
                contentAlignment = Alignment.Center
            ) {
                ComposeTextView(
                    s = stringResource(R.string.history_not_available),
                    baseFontSize = 19,
                    typeface = app.loadFont(R.font.rounded_medium),
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center
                )
            }

            else -> {

                // This is true only when isFeatureLocked(null) returns true and the stored JSON is
                // non-empty, parses, and reports nutrient tracking. An empty string, a parse
                // exception or a null result all give false. It is evaluated on each recomposition
                // of this branch.
                val isNutriAccess = if (AppPreferences.isFeatureLocked(null)) {
                    val settings = try {
                        val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
                        if (json.isNotEmpty()) ReminderSettingModel.convertJsonToObj(json) else null
                    } catch (e: Exception) {
                        null
                    }
                    settings?.isNutrientTracking() == true
                } else {
                    false
                }

                // The top padding converts the header's pixel height to dp. For example, 168 px at
                // density 2.0 gives 84 dp. It stays 0 until the header has first been measured.
                LazyColumn(
                    modifier = Modifier
                        .widthIn(max = maxWidth)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = padding,
                        top = with(LocalDensity.current) { adTopPadding.intValue.toDp() },
                        end = padding
                    ),
                    verticalArrangement = Arrangement.spacedBy(spacing)
                ) {

                    // This plain loop calls the LazyListScope extension, which registers each
                    // day's items in order; no composition happens here.
                    viewModel.days.forEach { day ->
                        logDay(
                            day = day,
                            act = act,
                            app = app,
                            primary = primary,
                            controller = controller,
                            isNutriAccess = isNutriAccess,
                            view = view,
                            viewModel = viewModel,
                            onEdit = onEdit,
                            loadAd = loadAd,
                            getAd = { viewModel.adFor(it) }
                        )
                    }

                    // Placed after every day. A tap gives haptic feedback and then asks the view
                    // model for more days; while loadingMore is true, a spinner replaces the
                    // button.
                    item {
                        LoadMoreView(viewModel.loadingMore, primary, app) {
                            performHapticClick(view)
                            viewModel.loadMore()
                        }
                    }

                    // Lets the last row scroll clear of the bottom edge. The sheet uses the
                    // padding supplied by the caller; the full screen takes its height from
                    // WindowInsetsUtils.
                    item {
                        Spacer(
                            if (sheetBottomPadding != null) {
                                Modifier.height(sheetBottomPadding)
                            } else {
                                WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier)
                            }
                        )
                    }
                }
            }
        }

        // One click action is shared by both header variants, so haptics always happen before
        // onAddLog.
        val addLogClick = {
            performHapticClick(view)
            onAddLog()
        }

        // Both header variants write their measured height into adTopPadding, which feeds the
        // list's top padding above.
        if (isSheet) {
            SheetHeader(
                title = viewModel.title,
                app = app,
                headerColor = bgColor,
                primaryColor = primary,
                onSizeChanged = { adTopPadding.intValue = it.height },
                onClose = {
                    performHapticClick(view)
                    onClose()
                },
            ) { AddLogButton(act, app, addLogClick) }
        } else {
            TopAppBarView(
                title = viewModel.title,
                application = app,
                iconBack = R.drawable.ic_back_arrow,
                containerColor = bgColor,
                onBackClick = {
                    performHapticClick(view)
                    onClose()
                },
                onPositioned = { adTopPadding.intValue = it.size.height },
                actions = {
                    Box(Modifier.padding(end = padding)) { AddLogButton(act, app, addLogClick) }
                }
            )
        }
    }
}

/**
 * Lays out a full-width coloured header with a close button, a single-line centred title that
 * takes the remaining width through weight, and the trailing content. It reports its whole size
 * each time it is globally positioned, so the caller can offset the list beneath it.
 */
@Composable
private fun SheetHeader(
    title: String,
    app: WMApplication,
    headerColor: Color,
    primaryColor: Color,
    onSizeChanged: (IntSize) -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerColor)
            .onGloballyPositioned { onSizeChanged(it.size) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = padding, top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ImageButton(
                iconRes = R.drawable.close_b,
                sizeDp = 36,
                tint = primaryColor,
                onClick = { onClose() }
            )
            ComposeTextView(
                s = title,
                typeface = app.loadFont(R.font.rounded_bold),
                color = colorResource(R.color.dark_grey_text),
                baseFontSize = 19,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .semantics { },
            )
            content()
        }
    }
}

/**
 * For each day this registers three kinds of lazy items in order: a title, an ad slot that exists
 * even when no ad is available, and one item per meal. The meal items are added without keys, so
 * they are identified by position.
 */
private fun LazyListScope.logDay(
    day: LogDay,
    act: PremiumActions,
    app: WMApplication,
    primary: Color,
    controller: OpenKeyHolder,
    isNutriAccess: Boolean,
    view: View,
    viewModel: WaterLogsViewModel,
    onEdit: ((Water) -> Unit)?,
    loadAd: (String) -> Unit,
    getAd: (String) -> NativeAd?,
) {
    item {
        ComposeTextView(
            s = day.title,
            baseFontSize = 18,
            typeface = app.loadFont(R.font.rounded_bold),
            color = colorResource(R.color.dark_grey_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 5.dp)
                .semantics { },
        )
    }

    item {
        // The effect starts when the ad item enters composition or the day key changes. Scrolling
        // the item out and back therefore requests the ad again.
        LaunchedEffect(day.key) { loadAd(day.key) }
        // When no ad is available for the day yet, the slot composes nothing.
        getAd(day.key)?.run { NativeAdMob(this) }
    }

    items(day.meals) { ml ->
        if (isNutriAccess) {
            PremiumLogItem(
                controller = controller,
                ml = ml,
                primary = primary,
                app = app,
                view = view,
                viewModel = viewModel,
                onEdit = onEdit
            )
        } else {
            LogItem(
                act = act,
                app = app,
                view = view,
                meal = ml,
                primary = primary,
                viewModel = viewModel,
                onEdit = onEdit
            )
        }
    }
}

/**
 * Shows either a spinner or the load-more button in a full-width box with 15 dp of vertical
 * padding. The two states occupy the same slot, so the list does not jump between them.
 */
@Composable
private fun LoadMoreView(
    loading: Boolean,
    primary: Color,
    app: WMApplication,
    onLoadMore: () -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        if (loading) CircularProgressIndicator(color = primary)
        else PrimaryRoundedButton(
            title = stringResource(R.string.str_load_more),
            primaryColor = primary,
            application = app,
            onClick = onLoadMore,
        )
    }
}

/**
 * Draws a 33 dp clickable circle with a tinted plus icon. The click carries an accessibility
 * label, and the image carries the ADD description.
 */
@Composable
private fun AddLogButton(
    act: PremiumActions,
    app: WMApplication,
    onClick: () -> Unit,
) {
    // remember has no keys, so both colours are fixed for as long as this button stays composed.
    val (fillColor, iconTint) = remember {
        // With the dark theme, the circle uses the premium background and the icon takes the
        // primary colour. Otherwise the circle is primary with a white icon.
        if (app.isDarkTheme) {
            Pair(
                Color(act.getColor(R.color.premium_normal_bg_color)),
                themePrimaryColor(act)
            )
        } else {
            Pair(themePrimaryColor(act), Color.White)
        }
    }
    val addLabel = stringResource(R.string.ADD)
    Box(
        modifier = Modifier
            .size(33.dp)
            .clip(CircleShape)
            .background(fillColor)
            .clickable(
                onClickLabel = stringResource(R.string.str_hitory_addButton_double_tap_message_accessibility),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = addLabel,
            modifier = Modifier.padding(8.dp),
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}
