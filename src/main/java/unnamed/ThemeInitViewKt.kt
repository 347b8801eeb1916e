/*
 * Builds the theme settings screen as one composable: a full-screen box holds a fading list of
 * setting rows, with an app bar drawn over the list. Every row reads its state from the view model
 * and sends its changes back through it, so each composition shows the values read at that moment.
 * The list and the app bar share the view model's topBarHeight: the bar writes its measured height
 * there and the list reads it as its top padding. The fade-in depends on shouldShowScreen, which a
 * launched effect sets to true after the first composition.
 */
@file:JvmName("ThemeInitViewKt")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * onThemeSelected is optional and fires only after a theme row is chosen. onThemeUpdated is passed
 * both to the theme rows and to setMaterialU, so it is the callback that both the system colour
 * switch and the theme rows lead to.
 */
@Composable
fun ThemeInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: ThemeViewModel,
    onBack: () -> Unit,
    onThemeSelected: (() -> Unit)? = null,
    onThemeUpdated: () -> Unit = {}
) {
    // Computed from the activity on each composition. It is used as the box background and, at
    // 0.95 alpha, as the app bar colour, so the two surfaces match.
    val backgroundColor = themeBackgroundColor(activity)

    // Holds the hosting View from LocalView; every tap handler on this screen passes it to
    // performHapticClick before acting.
    val context = LocalView.current

    // System (Material You) colours need Android 12. Remembered once per composition.
    val isNight = remember { WMApplication.isAndroid12OrLater() }
    // Passed as the selected value to every row on the screen, so all the rows receive the same
    // colour.
    val primaryColor = themePrimaryColor(activity)

    // The outer box paints the background even while the content is hidden, so the colour is
    // already there before the fade-in.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {

        // The list and the app bar fade in and out together. While shouldShowScreen is false,
        // nothing inside is shown.
        AnimatedVisibility(
            visible = viewModel.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation(),
        ) {

            // animateContentSize animates this box when rows appear or vanish, such as the cup
            // colour section coming and going as the system colour setting flips.
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize()) {

                // The top padding leaves room for the app bar drawn above the list
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(
                        start = getDpValue(16),
                        end = getDpValue(16),
                        top = getDpValue(viewModel.topBarHeight),
                        bottom = getDpValue(16)
                    )
                ) {

                    // This item always exists but holds an empty Column when isNight is false, so
                    // the list keeps four items either way.
                    item {
                        Column {
                            if (isNight) {
                                SettingSectionHeaderView(title = "")
                                BorderCardItemWrapperWithBg(
                                    roundTop = true,
                                    roundBottom = true,
                                ) {
                                    val typeface = application.loadFont(R.font.rounded_regular)
                                    // A tap on the row or the switch flips the system colours; the
                                    // view model stores it and restarts the screen in the new style.
                                    val toggleSystemColor = {
                                        performHapticClick(context)
                                        viewModel.setMaterialU(!viewModel.isSystemColorEnabled(), activity, onThemeUpdated)
                                    }
                                    // The switch ignores the state it reports and inverts the
                                    // stored value, just as a row tap does, so both paths give the
                                    // same result.
                                    SettingRowCellView(
                                        cellStyle = CellKind.Switch,
                                        subText = stringResource(R.string.str_system_color),
                                        isChecked = viewModel.isSystemColorEnabled(),
                                        font = typeface,
                                        selected = primaryColor,
                                        onRowClick = toggleSystemColor,
                                        onSwitchStateChange = { toggleSystemColor() },
                                        application = application,
                                        showForward = false,
                                    )
                                }
                            }
                        }
                    }

                    // One radio row per ThemeMode2 entry, in declaration order, all inside this
                    // single list item, so the group is laid out as one block.
                    item {
                        SettingSectionHeaderView(title = stringResource(R.string.str_theme))

                        // Only index 0 gets the round top and only the last index the round bottom; with a
                        // single entry, one row gets both.
                        ThemeMode2.entries.forEachIndexed { index, themeMode ->
                            BorderCardItemWrapperWithBg(
                                roundTop = index == 0,
                                roundBottom = index == ThemeMode2.entries.lastIndex,
                            ) {
                                Column {
                                    val title = themeMode.title
                                    val fontFamilyInner = application.loadFont(R.font.rounded_regular)
                                    // Built inside the loop so that each closure captures its own
                                    // themeMode and passes that entry's prefValue to setDarkMode.
                                    val selectTheme = {
                                        performHapticClick(context)
                                        // The view model stores the mode and applies it; the
                                        // callbacks run once it has been applied.
                                        viewModel.setDarkMode(themeMode.prefValue, activity) {
                                            // The order is fixed: onThemeSelected runs first and
                                            // is skipped when null, then onThemeUpdated always
                                            // follows.
                                            onThemeSelected?.invoke()
                                            onThemeUpdated()
                                        }
                                    }
                                    // A row is checked when its prefValue equals
                                    // viewModel.selectedTheme. If two entries shared a prefValue,
                                    // both would show as checked, and if none matches, no radio is
                                    // checked.
                                    SettingRowCellView(
                                        cellStyle = CellKind.RadioButton,
                                        subText = title,
                                        font = fontFamilyInner,
                                        isChecked = viewModel.selectedTheme == themeMode.prefValue,
                                        // Manual theme choice is locked while the system color is followed
                                        clickable = !viewModel.isSystemColorEnabled(),
                                        selected = primaryColor,
                                        onRowClick = selectTheme,
                                        onSwitchStateChange = { selectTheme() },
                                        application = application,
                                        showForward = false,
                                    )

                                    // Dividers go between rows only. With three entries, indices 0
                                    // and 1 get a divider and index 2 gets none.
                                    if (index != ThemeMode2.entries.lastIndex) {
                                        DividerView()
                                    }
                                }
                            }
                        }
                    }

                    // Shown only when both isNight and the system colour setting are true.
                    // Otherwise the item is empty, and turning system colour off removes this
                    // whole section.
                    item {
                        if (isNight && viewModel.isSystemColorEnabled()) {
                            SettingSectionHeaderView(title = stringResource(R.string.str_cup))
                            BorderCardItemWrapperWithBg(
                                roundTop = true,
                                roundBottom = true,
                            ) {
                                // Read once per composition and shown as the row's state. The row
                                // tap re-reads the view model rather than trusting this captured
                                // value.
                                val isChecked = viewModel.isCupColorEnabled()
                                val fontFamily = application.loadFont(R.font.rounded_regular)
                                // A row tap inverts the current value; the switch writes the value
                                // it reports.
                                SettingRowCellView(
                                    cellStyle = CellKind.Switch,
                                    headerText = stringResource(R.string.str_cup_color),
                                    subText = stringResource(R.string.str_cup_color_description),
                                    isChecked = isChecked,
                                    font = fontFamily,
                                    selected = primaryColor,
                                    onRowClick = {
                                        performHapticClick(context)
                                        viewModel.setCupColorEnabled(!viewModel.isCupColorEnabled())
                                    },
                                    onSwitchStateChange = { checked ->
                                        performHapticClick(context)
                                        viewModel.setCupColorEnabled(checked)
                                    },
                                    application = application,
                                    showForward = false,
                                )
                            }
                        }
                    }

                    // Unlike the two sections tied to isNight, the widget section is always
                    // present.
                    item {
                        SettingSectionHeaderView(title = stringResource(R.string.str_widget))
                        BorderCardItemWrapperWithBg(
                            roundTop = true,
                            roundBottom = true,
                        ) {
                            // As with the cup colour row, this captured value only drives the
                            // display, while the tap handlers query the view model again before
                            // writing.
                            val isChecked = viewModel.isTransparentBackground()
                            val fontFamily = application.loadFont(R.font.rounded_regular)
                            // A row tap inverts the current value; the switch writes the value it
                            // reports.
                            SettingRowCellView(
                                cellStyle = CellKind.Switch,
                                headerText = stringResource(R.string.str_transparent_backround),
                                subText = stringResource(R.string.str_transparent_backround_info),
                                isChecked = isChecked,
                                font = fontFamily,
                                selected = primaryColor,
                                onRowClick = {
                                    performHapticClick(context)
                                    viewModel.setTransparentBackground(!viewModel.isTransparentBackground())
                                },
                                onSwitchStateChange = { checked ->
                                    performHapticClick(context)
                                    viewModel.setTransparentBackground(checked)
                                },
                                application = application,
                                showForward = false,
                            )
                        }
                    }
                }
            }

            // The app bar is declared after the list in the same container, so it draws over it.
            // It reports its height, which is stored as whole dp and fed back as the list's top
            // content padding. Its background at 0.95 alpha lets rows
            // scrolling underneath show faintly.
            TopAppBarView(
                title = stringResource(R.string.str_theme),
                application = application,
                iconBack = R.drawable.ic_back_arrow,
                containerColor = backgroundColor.copy(alpha = 0.95f),
                onBackClick = {
                    performHapticClick(context)
                    onBack()
                },
                onPositioned = { coordinates ->
                    viewModel.topBarHeight = WaterUtils.pxToDp(coordinates.size.height)
                }
            )
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions. Setting the flag then starts the fade-in.
    LaunchedEffect(Unit) {
        viewModel.shouldShowScreen = true
    }
}
