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
import androidx.compose.ui.unit.Dp

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun ThemeInitView(
    application: WMApplication,
    activity: BaseActivity,
    viewModel: ThemeViewModel,
    onBack: () -> Unit,
    onThemeSelected: (() -> Unit)? = null,
    onThemeUpdated: () -> Unit = {}
) {
    val backgroundColor = screenBackgroundColor(activity)
    // This card background color is used as the background of every row in this screen.
    val topBarColor = cardBackgroundColor(activity)

    // This holds the View, not a Context, and every haptic in this screen is issued on it.
    val context = LocalView.current

    // Remembered once per composition. A change in availability is picked up only when the
    // composition is rebuilt, for example by recreate().
    val isNight = remember { WMApplication.isNightModeAvailable() }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {

        AnimatedVisibility(
            visible = viewModel.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation(),
        ) {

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

                    item {
                        Column {
                            // The system color switch appears only when night mode is available.
                            if (isNight) {
                                SettingSectionHeaderView(title = "")
                                BorderCardItemWrapperWithBg(
                                    isFirst = true,
                                    isLast = true,
                                ) {
                                    // getFont is asserted non-null, so a font that fails to load
                                    // throws during composition.
                                    val typeface = FontLoader.getFont(application, R.font.rounded_regular)!!
                                    SettingRowCellView(
                                        settingRowType = SettingRowType.Switch,
                                        title = stringResource(R.string.str_system_color),
                                        isChecked = viewModel.isSystemColorEnabled(),
                                        fontFamily = typeface,
                                        onIconCTAClick = remember(context, viewModel, activity, onThemeUpdated) {
                                            {
                                                context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                                viewModel.systemDarkMode.value = !viewModel.systemDarkMode.value
                                                // The activity is recreated so the new dark mode
                                                // setting takes effect. The callback below still
                                                // runs in this click handler after recreate() is
                                                // requested.
                                                activity.recreate()
                                                onThemeUpdated()
                                            }
                                        },
                                        onDescriptionClick = remember(context, viewModel, activity, onThemeUpdated) {
                                            { _: Boolean ->
                                                context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                                // Unlike the cup and widget switches, this handler
                                                // ignores the passed Boolean and always inverts the
                                                // flag.
                                                viewModel.systemDarkMode.value = !viewModel.systemDarkMode.value
                                                activity.recreate()
                                                onThemeUpdated()
                                            }
                                        },
                                        application = application,
                                        itemBackgrundColor = topBarColor,
                                        showRightArrow = false,
                                    )
                                }
                            }
                        }
                    }

                    item {
                        SettingSectionHeaderView(title = stringResource(R.string.str_theme))

                        // Only index 0 gets isFirst and only the last index gets isLast; with a
                        // single entry, one row gets both.
                        ThemeMode2.entries.forEachIndexed { index, themeMode ->
                            BorderCardItemWrapperWithBg(
                                isFirst = index == 0,
                                isLast = index == ThemeMode2.entries.lastIndex,
                            ) {
                                Column {
                                    val title = themeMode.title
                                    val fontFamilyInner = FontLoader.getFont(application, R.font.rounded_regular)!!
                                    // themeMode is a remember key, so each row keeps a handler
                                    // bound to its own mode. The row is checked when the stored
                                    // selection equals that mode's prefValue.
                                    SettingRowCellView(
                                        settingRowType = SettingRowType.RadioButton,
                                        title = title,
                                        fontFamily = fontFamilyInner,
                                        isChecked = viewModel.selectedTheme == themeMode.prefValue,
                                        // Manual theme choice is locked while the system color is followed
                                        isEnabled = !viewModel.isSystemColorEnabled(),
                                        onIconCTAClick = remember(context, viewModel, themeMode, activity, onThemeSelected, onThemeUpdated) {
                                            {
                                                context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                                viewModel.selectedTheme = themeMode.prefValue
                                                // The activity is recreated so the chosen theme is
                                                // applied. onThemeSelected, which may be null, and
                                                // onThemeUpdated still run after recreate() is
                                                // requested.
                                                activity.recreate()
                                                onThemeSelected?.invoke()
                                                onThemeUpdated()
                                            }
                                        },
                                        onDescriptionClick = remember(context, viewModel, themeMode, activity, onThemeSelected, onThemeUpdated) {
                                            { _: Boolean ->
                                                context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                                viewModel.selectedTheme = themeMode.prefValue
                                                activity.recreate()
                                                onThemeSelected?.invoke()
                                                onThemeUpdated()
                                            }
                                        },
                                        application = application,
                                        itemBackgrundColor = topBarColor,
                                    )

                                    // Dividers go only between rows. For example, 3 entries give 2
                                    // dividers and none after the last row.
                                    if (index != ThemeMode2.entries.lastIndex) {
                                        DividerView()
                                    }
                                }
                            }
                        }
                    }

                    item {
                        // The cup color option is shown only when night mode is available and the
                        // system color is being followed.
                        if (isNight && viewModel.isSystemColorEnabled()) {
                            SettingSectionHeaderView(title = stringResource(R.string.str_cup))
                            BorderCardItemWrapperWithBg(
                                isFirst = true,
                                isLast = true,
                            ) {
                                val isChecked = viewModel.cupColorEnabled.value
                                val fontFamily = FontLoader.getFont(application, R.font.rounded_regular)!!
                                SettingRowCellView(
                                    settingRowType = SettingRowType.Switch,
                                    title = stringResource(R.string.str_cup_color),
                                    isChecked = isChecked,
                                    fontFamily = fontFamily,
                                    description = stringResource(R.string.str_cup_color_description),
                                    onIconCTAClick = remember(context, viewModel) {
                                        {
                                            context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                            // The icon tap inverts the current value. The
                                            // description tap below instead writes the Boolean it
                                            // is given.
                                            viewModel.cupColorEnabled.value = !viewModel.cupColorEnabled.value
                                        }
                                    },
                                    onDescriptionClick = remember(context, viewModel) {
                                        { checked: Boolean ->
                                            context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                            viewModel.cupColorEnabled.value = checked
                                        }
                                    },
                                    application = application,
                                    itemBackgrundColor = topBarColor,
                                    showRightArrow = false,
                                )
                            }
                        }
                    }

                    item {
                        SettingSectionHeaderView(title = stringResource(R.string.str_widget))
                        BorderCardItemWrapperWithBg(
                            isFirst = true,
                            isLast = true,
                        ) {
                            val isChecked = viewModel.transparentBackground.value
                            val fontFamily = FontLoader.getFont(application, R.font.rounded_regular)!!
                            SettingRowCellView(
                                settingRowType = SettingRowType.Switch,
                                title = stringResource(R.string.str_transparent_backround),
                                isChecked = isChecked,
                                fontFamily = fontFamily,
                                description = stringResource(R.string.str_transparent_backround_info),
                                onIconCTAClick = remember(context, viewModel) {
                                    {
                                        context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                        // The icon tap inverts the current value. The description
                                        // tap below writes the Boolean it is given.
                                        viewModel.transparentBackground.value = !viewModel.transparentBackground.value
                                    }
                                },
                                onDescriptionClick = remember(context, viewModel) {
                                    { checked: Boolean ->
                                        context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                                        viewModel.transparentBackground.value = checked
                                    }
                                },
                                application = application,
                                itemBackgrundColor = topBarColor,
                                showRightArrow = false,
                            )
                        }
                    }
                }
            }

            // The app bar is declared after the list in the same container, so it draws over it.
            // It reports its total height, which is stored as whole dp (56.7 becomes 56) and fed
            // back as the list's top content padding. Its background at 0.95 alpha lets rows
            // scrolling underneath show faintly.
            TopAppBarView(
                stringResource(R.string.str_theme),
                application,
                R.drawable.ic_back_arrow,
                backgroundColor.withAlpha(0.95f),
                onLeftIconClick = remember(context, onBack) {
                    {
                        context.performHapticForClick(hapticType = HapticPreferenceType.LightImpact)
                        onBack()
                    }
                },
                onAppBarTotalHeight = remember(viewModel) {
                    { totalHeight: Dp ->
                        viewModel.topBarHeight = totalHeight.value.toInt()
                    }
                }
            )
        }
    }

    // The screen starts hidden and is made visible only after the first composition, so
    // AnimatedVisibility plays its fade-in instead of appearing at once. With Unit as key this
    // runs once per composition, including the fresh one after each activity.recreate().
    LaunchedEffect(Unit) {
        viewModel.shouldShowScreen = true
    }
}
