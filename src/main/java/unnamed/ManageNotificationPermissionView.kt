/*
 * Builds a settings-style permission screen in Compose: a scrolling column with one or two
 * bordered cards, each made of a title row, a status row and a Manage row. The caller's granted
 * flag drives both the notification status label and the value written to AppPreferences, while
 * the alarm card asks premiumActions itself. Click handling goes to SettingsClickHandler, which
 * receives the host view, premiumActions and a code that tells the two Manage rows apart.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Shows a notification permission card and, on API 34 and above, an exact-alarm card. Each card
 * has a title, a status row and a clickable Manage row. As a side effect it stores the
 * notification status given by granted in AppPreferences.
 */
@Composable
fun ManageNotificationPermissionView(
    application: WMApplication,
    premiumActions: PremiumActions,
    granted: Boolean,
    extraTopPadding: Dp = 0.dp
) {
    // The host view is taken from composition so the Manage click handlers can be built with it; a
    // different view yields new handlers.
    val view = LocalView.current
    // The primary colour depends on premiumActions; it is passed as selected to every row and as
    // the header text colour of the Manage rows.
    val colorPrimary = themePrimaryColor(premiumActions)

    // Stored status, read before it is updated from [granted] below
    val appPreferences = AppPreferences.instance
    val notificationPermissionStatus = appPreferences.getNotificationPermissionStatus()

    // This runs on every composition, not once, so the stored status is rewritten each time and
    // always ends up matching the latest granted.
    if (granted) {
        // Exactly one of the two writes runs, so after this point the stored value is GRANTED or
        // DENIED and never another status.
        appPreferences.setNotificationPermissionStatus(PermissionStatus.GRANTED.rawValue)
    } else {
        appPreferences.setNotificationPermissionStatus(PermissionStatus.DENIED.rawValue)
    }

    // The label comes from the current granted, so it matches the status just stored above.
    val notificationStatusText = if (granted) {
        stringResource(StringResourceIds.str_granted)
    } else {
        stringResource(StringResourceIds.stg_denied)
    }




    // Top padding is the base 20.dp plus extraTopPadding, while the bottom stays at 20.dp. For
    // example, extraTopPadding = 12.dp gives 32.dp on top and 20.dp below.
    Column(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(
            top = 20.dp + extraTopPadding,
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Horizontal 16.dp and vertical 10.dp padding inset both cards from the edges; the inner
        // column then fills the remaining width and stacks the cards from the top start.
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true){
                    // The inner column wraps its content height, so the card grows with its rows
                    // instead of stretching.
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                        // The title row uses the row's default header font, while the status and
                        // Manage rows below load the rounded regular and semibold fonts.
                        SettingRowCellView(
                            cellStyle = CellKind.None,
                            application = application,
                            headerText = stringResource(StringResourceIds.str_notification),
                            clickable = false,
                            leftIcon = Drawables.bell_icon,
                            sizes = 20,
                            selected = colorPrimary,
                            headerMaxLines = 1,
                        )
                        // Dividers sit only between rows, never above the title or below the
                        // Manage row, in both cards.
                        DividerView()

                        // The Status: prefix is a literal, and only the granted or denied word
                        // after it comes from string resources.
                        SettingRowCellView(
                            cellStyle = CellKind.None,
                            application = application,
                            headerText = "Status: $notificationStatusText",
                            clickable = false,
                            selected = colorPrimary,
                            headerMaxLines = 1,
                            headerFont = application.loadFont(R.font.rounded_regular)
                        )
                        DividerView()

                        // The handler is remembered per view and premiumActions, so it is only
                        // rebuilt when one of them changes. The last argument (6 here, 7 for the
                        // alarm row) is the only difference between the two Manage handlers.
                        SettingRowCellView(
                            cellStyle = CellKind.None,
                            application = application,
                            headerText = stringResource(StringResourceIds.str_manage).toString(),
                            clickable = true,
                            selected = colorPrimary,
                            headerTextColor = colorPrimary,
                            headerMaxLines = 1,
                            headerFont = application.loadFont(R.font.rounded_semi_bold),
                            onRowClick = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 6) }
                        )
                    }
                }

                // 🔔 Alarm (Android 14+ / API 34+)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // A 25.dp gap separates the alarm card from the notification card; below API
                    // 34 neither the gap nor the card is composed.
                    VerticalSpace(25.dp)
                    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true){
                        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                            SettingRowCellView(
                                cellStyle = CellKind.None,
                                application = application,
                                headerText = stringResource(StringResourceIds.str_alarm),
                                clickable = false,
                                leftIcon = Drawables.alarm_clock,
                                sizes = 20,
                                selected = colorPrimary,
                                headerMaxLines = 1,
                            )

                            DividerView()

                            // This is read during composition and not remembered, so the alarm
                            // status only refreshes when this view recomposes.
                            val alarmGranted = premiumActions.canScheduleExactAlarms()
                            // Granted and denied use the same string resources as the notification
                            // card, so both cards show matching labels.
                            val alarmStatusText = if (alarmGranted) stringResource(StringResourceIds.str_granted) else stringResource(StringResourceIds.stg_denied)

                            SettingRowCellView(
                                cellStyle = CellKind.None,
                                application = application,
                                headerText = "Status: $alarmStatusText",
                                clickable = false,
                                selected = colorPrimary,
                                headerMaxLines = 1,
                                headerFont = application.loadFont(R.font.rounded_regular)
                            )

                            DividerView()

                            // This row mirrors the notification Manage row but passes 7 to the
                            // handler instead of 6.
                            SettingRowCellView(
                                cellStyle = CellKind.None,
                                application = application,
                                headerText = stringResource(StringResourceIds.str_manage).toString(),
                                clickable = true,
                                selected = colorPrimary,
                                headerTextColor = colorPrimary,
                                headerMaxLines = 1,
                                headerFont = application.loadFont(R.font.rounded_semi_bold),
                                onRowClick = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 7) }
                            )
                        }
                    }
                }

            }
        }
    }
}
