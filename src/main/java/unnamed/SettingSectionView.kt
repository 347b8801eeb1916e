/*
 * Renders one settings section as a Compose column: a header, then at most one body picked by the
 * section kind, which is social and version info, a list of menu rows in joined cards, the profile
 * card with an optional native ad, or a dashboard entry. Each menu row is built by
 * settingMenuItemCell. It reads the SettingsViewModel to decide whether the row is locked, what
 * trailing text and switch state it shows, and what status line appears under Google sync. In
 * dashboard mode, the row or profile card that matches viewModel.selectedPane gets a
 * profile-colour tint. Clicks and switch changes go to SettingRowClick, SettingRowSelect,
 * CloseClickLambda or SettingsClickHandler, together with the view, view model and actions holder.
 */
package unnamed

import android.text.format.DateFormat
import android.view.View
import com.ralvotia.waterminder.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Picks the section body from an if/else chain. Because the non-empty menuList check comes before
 * the Profile and MoreApps checks, a Profile or MoreApps section with menu items shows those items
 * instead of its own body.
 */
@Composable
internal fun SettingSectionView(
    displayModel: MainSettingDisplayModel,
    isCompact: Boolean,
    profileCardColor: Color,
    viewModel: SettingsViewModel,
    appData: WMApplication,
    previewModel: PremiumActions,
    profileInMemoryImages: ProfileState,
    view: View,
    actions: CallbackHolder,
    nativeAd: NativeAd?,
    modifierCommonDashboard: Modifier = Modifier,
    isDashboard: Boolean = false,
) {

    val cardBgDefault = colorResource(id = R.color.row_background)
    // The selected tint is the profile colour at 14% alpha composited over the default row
    // background, so each channel becomes 0.14 × profile + 0.86 × background. For example, a
    // profile channel of 0.0 over a background channel of 1.0 gives 0.86.
    val selectedCardBg = profileCardColor
        .copy(alpha = 0.14f)
        .compositeOver(cardBgDefault)

    Column(modifier = modifierCommonDashboard) {
        SettingSectionHeaderView(
            title = displayModel.sectionEnum.title,
            subtitle = displayModel.sectionEnum.subTitle,
            topPadding = if (isCompact) 30 else 25
        )

        //SOCIAL ITEMS
        if (displayModel.sectionEnum == SettingsSection.SocialSection) {
            SettingSocialAndVersionInfoView(previewModel, appData, view, viewModel)
        }
        //REGULAR MENU SETTING ITEMS
        else if (displayModel.menuList.isNotEmpty()) {
            // Rows share one visual card. With three items, index 0 rounds only its top, index 2
            // rounds only its bottom and index 1 rounds neither, while a single item rounds both
            // ends.
            displayModel.menuList.forEachIndexed { index, s ->
                val isLast = (displayModel.menuList.lastIndex == index)
                val shouldShapeFirstItem = index == 0
                val shouldShapeLastItem = isLast
                // Selection is shown only in dashboard mode, where the row's pane from
                // SettingsPane.toPane is compared with the view model's current pane.
                val isSelected =
                    isDashboard && SettingsPane.toPane(s) == viewModel.selectedPane
                val dashboardSelectedBgColor = if (isSelected) selectedCardBg else cardBgDefault
                BorderCardItemWrapperWithBg(
                    roundTop = shouldShapeFirstItem, // first
                    roundBottom = shouldShapeLastItem,
                    backgroundColor = dashboardSelectedBgColor
                ) {
                    settingMenuItemCell(
                        viewModel,
                        s,
                        appData,
                        previewModel,
                        profileCardColor,
                        view,
                        isDashboard,
                        actions,
                        isLast
                    )
                }//BorderCardItemWrapper

            }
        }
        //PROFILE
        else if (displayModel.sectionEnum == SettingsSection.Profile) {
            // The profile card stands alone, so it rounds both ends. It is tinted only when the
            // dashboard is showing the Profile pane.
            val dashboardSelectedBgColor =
                if (isDashboard && viewModel.selectedPane == SettingsPane.Profile) selectedCardBg
                else cardBgDefault

            BorderCardItemWrapperWithBg(
                roundTop = true, // first
                roundBottom = true,
                backgroundColor = dashboardSelectedBgColor
            ) {

                SettingProfileItemView(
                    profileInMemoryImages,
                    viewModel,
                    profileCardColor,
                    appData,
                    onClick = CloseClickLambda(
                        view, isDashboard, viewModel, previewModel,
                        actions
                    )
                )
            }
            if (nativeAd != null && viewModel.adsRemoved.value) {
                VerticalSpace(getDpValue(8))
                NativeAdMob(nativeAd)
            }
        } else if (displayModel.sectionEnum == SettingsSection.MoreApps) {
            // When shouldShowScreen is false, the MoreApps section shows only its header.
            if (viewModel.shouldShowScreen) {
                SettingSectionHeaderView(
                    title = stringResource(id = R.string.dashboard)
                )
                //DASHBOARD ROW
                BorderCardItemWrapperWithBg(
                    roundTop = true,
                    roundBottom = true
                ) {
                    dashboardRowItem(
                        view, previewModel, appData, profileCardColor
                    )
                }
            }
        }

    }
}

@Composable
private fun settingMenuItemCell(
    viewModel: SettingsViewModel,
    rowItem: RowAction,
    appData: WMApplication,
    previewModel: PremiumActions,
    profileCardColor: Color,
    view: View,
    isDashboard: Boolean,
    actions: CallbackHolder,
    isLast: Boolean
) {
    Column {
        // Theme and DayResetTime follow their view-model flags and GoogleSync follows
        // isLoadingState(). Every other row is enabled.
        val rowEnable = when (rowItem) {
            RowAction.Theme -> {
                viewModel.profileSetupFlagE.value
            }

            RowAction.DayResetTime -> {
                viewModel.profileSetupFlagF.value
            }

            RowAction.GoogleSync -> {
                viewModel.isLoadingState()
            }

            else -> {
                true
            }
        }

        // An enabled row's kind is mapped by enum name, so Kotlin's valueOf throws
        // IllegalArgumentException if CellKind has no entry with that name. A disabled row is
        // drawn as LockView.
        val cellTypeEnum = if (rowEnable) CellKind.valueOf(rowItem.cellTypeEnum.name) else (CellKind.LockView)
        val rowTopTitle = rowItem.title

        val ulTitleTypeFace = appData.loadFont(R.font.rounded_regular)
        val ulSubHeadingTypeFace = appData.loadFont(R.font.rounded_regular)
        val ulContentTypeFace = appData.loadFont(R.font.rounded_semi_bold)

        val rowTopImage = rowItem.menuIcon
        val rowTopImageTint = rowItem.shouldApplyTint

        val ulSubtitleClr = colorResource(id = R.color.dark_grey_subheader)

        // Builds the text shown at the row's trailing edge. Rows not listed here show an empty
        // string.
        val ulContentTitle = when (rowItem) {
            RowAction.Reminders -> {
                if (viewModel.reminderStatus) {
                    WaterUtils.getString(R.string.On)
                } else {
                    WaterUtils.getString(R.string.Off)
                }
            }

            RowAction.Units -> {
                "${viewModel.currentWaterUnit}, ${viewModel.currentWeightUnit}"
            }

            RowAction.Theme -> {
                // If no theme entry has a prefValue equal to the stored themeMode, the Light title
                // is shown.
                ThemeMode2.entries
                    .firstOrNull { it.prefValue == viewModel.themeMode }
                    ?.title ?: ThemeMode2.Light.title
            }

            RowAction.DayResetTime -> {
                // The stored time is shown as it is on 24-hour devices. Otherwise it is converted,
                // so "18:30" becomes "6:30 PM" in an English locale.
                var timeString = viewModel.dayResetTime
                if (DateFormat.is24HourFormat(previewModel)) {
                    //24 hour format
                } else {
                    timeString = to12HourTime(timeString)
                }
                timeString
            }

            RowAction.WeekStart -> {
                WeekStartEntryProvider.Companion.fromRawValue(viewModel.weekStart).localizedString
            }

            RowAction.NotificationStyle -> {
                viewModel.notificationStyle.title
            }

            else -> {
                ""
            }
        }

        val ulContentClr = colorResource(id = R.color.dark_grey_text)

        // Despite its name, this value is passed as isChecked, the switch state for toggle rows.
        // Rows not listed pass false.
        val shouldShowLoader = when (rowItem) {
            RowAction.Achievements -> {
                viewModel.achievementsStatus
            }

            RowAction.StickerNotification -> {
                viewModel.stickerNotificationStatus
            }

            RowAction.HapticFeedback -> {
                viewModel.hapticFeedbackStatus
            }

            RowAction.Sounds -> {
                viewModel.soundStatus
            }

            RowAction.SamsungHealth -> {
                viewModel.samsungHealthStatus
            }

            else -> {
                false
            }
        }

        var loaderText = ""

        // The status line appears only for GoogleSync, under the same isLoadingState() condition
        // that enables that row. If sync is off, it shows the disabled title. If sync is on and
        // profileSetupFlagA is set, it shows profileSetupText. Otherwise it shows the network
        // error only when no network is available, and stays empty if one is.
        if (rowItem == RowAction.GoogleSync && viewModel.isLoadingState()) {
            if (!viewModel.googleSyncStatus) {
                loaderText = WaterUtils.getString(R.string.str_google_sync_disabled_title)
            } else {
                if (viewModel.profileSetupFlagA.value) {
                    loaderText = viewModel.profileSetupText.value
                } else if (!WaterUtils.isNetworkAvailable(viewModel.appData)) {
                    loaderText = WaterUtils.getString(R.string.str_network_error)
                }
            }
        }

        // The switch and row callbacks each receive the row item along with the view, view model,
        // actions holder and previewModel, so one cell view serves every row kind.
        SettingRowCellView(
            cellStyle = cellTypeEnum, application = appData,
            headerText = rowTopTitle, headerFont = ulTitleTypeFace,
            font = ulSubHeadingTypeFace,
            leftIcon = rowTopImage, tintStatus = rowTopImageTint,
            trailingText = ulContentTitle, trailingIconColor = ulContentClr, trailingFont = ulContentTypeFace,
            textColor = ulSubtitleClr, isChecked = shouldShowLoader,
            subText = loaderText,
            selected = profileCardColor,
            onSwitchStateChange = SettingRowSelect(
                view, viewModel, rowItem, actions, previewModel
            ),
            onRowClick = SettingRowClick(
                view, isDashboard, viewModel, rowItem, actions, previewModel
            )
        )

        // The divider separates rows inside the shared card. It is left off the last row, whose
        // rounded bottom closes the card.
        if(!isLast){
            DividerView()
        }
    }
}

@Composable
private fun dashboardRowItem(view: View, previewModel: PremiumActions, appData: WMApplication, profileCardColor: Color) {
    Column {
        // CellKind.None with no subtitle, so this cell shows only the title; its click opens the
        // dashboard screen.
        val cellTypeEnum = CellKind.None
        val rowTopTitle = stringResource(id = R.string.dashboard)
        val ulTitleTypeFace = appData.loadFont(R.font.rounded_regular)

        SettingRowCellView(
            cellStyle = cellTypeEnum, application = appData,
            headerText = rowTopTitle, headerFont = ulTitleTypeFace,
            // Mode 14 has no case of its own in SettingsClickHandler: its default branch opens
            // the dashboard.
            onRowClick = SettingsClickHandler(
                view, previewModel, 14
            ),
            selected = profileCardColor
        )

    }
}

/** "HH:mm" (24-hour) as the 12-hour "h:mm a" text; a string that does not parse stays as it is. */
private fun to12HourTime(time: String): String = try {
    // LocalTime.parse uses the ISO local-time format, so "07:05" becomes "7:05 AM" in an English
    // locale. A one-digit hour such as "7:05" fails to parse and is returned unchanged by the
    // catch branch.
    java.time.LocalTime.parse(time).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a"))
} catch (e: java.time.format.DateTimeParseException) {
    time
}
