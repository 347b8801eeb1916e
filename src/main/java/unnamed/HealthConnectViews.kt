/*
 * Provides small reusable Compose pieces for the permission and sync screens: tinted illustration
 * images, a padded divider, a centred title-and-description block and a top app bar. Text colours
 * and fonts come from app resources. Fonts are loaded with the application instance returned by
 * WMApplication.instanceHolder as the Context. TopBarView reads two composition locals to decide
 * whether the back button shows and whether the bar casts a shadow, then passes that decision down
 * through topBarContent to topBarNavigationIcon.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Tints the drawable with the body text colour so it matches the surrounding text, and leaves the
 * content description empty.
 */
@Composable
fun AlarmPermissionImage() {

    val painter = painterResource(R.drawable.alarm_clock)
    val bodyTextColor = colorResource(id = R.color.dark_grey_text)
    // The height is fixed at 70dp while the width fills the parent, so the painter is scaled to
    // fit inside that box with 20dp above and below.
    Image(
        painter = painter, contentDescription = "",
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp).height(70.dp),
        colorFilter = ColorFilter.tint(bodyTextColor)
    )
}

@Composable
fun DividerView(start: Int = 0, end: Int = 0, color: Color = colorResource(id = R.color.cell_separator_color)) {
    HorizontalDivider(
        modifier = Modifier.padding(start = start.dp, end = end.dp),
        color = color
    )
}

@Composable
fun HealthConnectSyncImage() {
    // Unlike the permission images, this one is not tinted and has a fixed 220 by 150 dp size, so
    // it keeps the drawable's own colours.
    Image(
        painter = painterResource(R.drawable.health_connect_sync), contentDescription = "",
        modifier = Modifier
            .width(220.dp)
            .height(150.dp)
    )
}

@Composable
fun NotificationPermissionImage() {
    val painter = painterResource(R.drawable.bell_icon)
    val bodyTextColor = colorResource(id = R.color.dark_grey_text)
    // Follows the same pattern as AlarmPermissionImage but is larger: 100dp tall with 30dp of
    // padding above and below, or 160dp of vertical space in total.
    Image(
        painter = painter, contentDescription = "",
        modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp).height(100.dp),
        colorFilter = ColorFilter.tint(bodyTextColor)
    )
}

/**
 * Lays out a centred title, a 5dp gap, a description and a trailing 10dp gap. topPadding is
 * applied as vertical padding, so it adds the same space below the block as above it.
 */
@Composable
fun SupportTitleDesc(
    title: String,
    description: String,
    topPadding: Dp,
    wmApplication: WMApplication = WMApplication.instanceHolder.getInstatnce()
) {
    Column(
        modifier = Modifier.padding(horizontal = 5.dp, vertical = topPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.dark_grey_text),
            fontSize = 22.sp,
            fontFamily = FontFamily(ResourcesCompat.getFont(wmApplication, R.font.rounded_bold)!!),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 10.dp)
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = description,
            color = colorResource(id = R.color.dark_grey_text),
            fontSize = 18.sp,
            fontFamily = FontFamily(ResourcesCompat.getFont(wmApplication, R.font.rounded_regular)!!),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 14.dp)
        )

        Spacer(modifier = Modifier.height(10.dp))
    }

}

@Composable
fun TopBarView(title: String, onBackClick: () -> Unit = {}) {
    // Outside the settings pane hideBackButton stays false, and the back arrow is shown whatever
    // LocalPaneShowsBackButton holds.
    val isSettingsPane = LocalIsInSettingsPane.current
    // Inside the settings pane the back button is hidden unless the pane asks for it
    val hideBackButton = if (isSettingsPane) !LocalPaneShowsBackButton.current else false
    
    // The Surface and the TopAppBar use the same background colour, so the bar blends in. Inside
    // the settings pane the shadow elevation drops to 0dp, which removes the separating shadow.
    Surface(
        color = colorResource(R.color.background_theme_color),
        shadowElevation = if (isSettingsPane) 0.dp else 2.dp,
    ) {
        topBarContent(title, hideBackButton, onBackClick)
    }
}

/**
 * TopAppBar is an experimental Material 3 API, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun topBarContent(title: String, hideBackButton: Boolean, onBackClick: () -> Unit) {
    TopAppBar(
        title = { topBarTitleContent(title) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            topBarNavigationIcon(hideBackButton, onBackClick)
        },
        colors = TopAppBarDefaults.topAppBarColors(colorResource(R.color.background_theme_color))
    )
}

@Composable
private fun topBarTitleContent(title: String) {
    // The application instance is fetched on every recomposition and serves only as the Context
    // for loading the bold font.
    val wmApplication = WMApplication.instanceHolder.getInstatnce()
    Text(
        text = title,
        color = colorResource(id = R.color.dark_grey_text),
        fontSize = 19.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(wmApplication, R.font.rounded_bold)!!),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun topBarNavigationIcon(hideBackButton: Boolean, onBackClick: () -> Unit) {
    // When the button is hidden, nothing is emitted, so the TopAppBar's navigation slot stays
    // empty and onBackClick can never fire.
    if (!hideBackButton) {
        IconButton(onClick = onBackClick) {
            Icon(
                painter = painterResource(id = R.drawable.back_arrow),
                contentDescription = "Back",
            )
        }
    }
}
