/*
 * Shows the dashboard setup screen: a full-screen box in the theme background colour holds a
 * fading, scrollable list with one setup reminder item, and a translucent top bar is drawn over
 * it. The top bar reports its measured height to the view model, and the list reads that height
 * back as its top padding, so the content starts below the bar. The list fades in only once the
 * view model's visibility flag is set, which the launched effect at the end does after the first
 * composition.
 */
@file:JvmName("DashboardInitViewKt")

package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity

@Composable
fun DashboardInitView(
    viewModel: DashboardViewModel,
    activity: NewDashboardActivity,
    application: WMApplication
) {
    // Both colours are computed once and kept across recompositions, because remember has no keys
    // here.
    val backgroundColorHex = remember { themeBackgroundColor(activity) }
    val primaryColorHex = remember { themePrimaryColor(activity) }
    // Kept for the haptic feedback in the two click handlers below.
    val view = LocalView.current
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(backgroundColorHex),
      contentAlignment = Alignment.TopStart
    ) {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.TopStart
        ) {
            // Fades the list in or out as shouldShowScreen changes.
            AnimatedVisibility(
              visible = viewModel.shouldShowScreen,
              enter = enterFadeInAnimation(),
              exit = exitFadeOutAnimation()
            ) {
                LazyColumn(
                  modifier = Modifier.fillMaxSize(),
                  // Top padding leaves room for the top bar drawn over the list
                  contentPadding = PaddingValues(
                    start = getDpValue(16),
                    top = getDpValue(viewModel.topBarHeight),
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                  )
                ) {
                    item {
                        // The only list item; the LazyColumn gives it scrolling and the padding
                        // above.
                        SetupReminderView(
                            viewModel = viewModel,
                            application,
                            primaryColorHex
                        )
                    }
                }
            }
        }
        // The top bar is declared after the inner Box, so it draws on top of the list. Its 95%
        // opaque background lets scrolled content show faintly beneath it. On layout it writes its
        // height, converted from px to dp, into topBarHeight.
        TopAppBarView(
          title = stringResource(id = StringResourceIds.dashboard),
          application = application,
          iconBack = Drawables.ic_back_arrow,
          containerColor = backgroundColorHex.copy(alpha = 0.95f),
          onBackClick = {
              view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
              activity.finish()
          },
          onPositioned = { coordinates ->
              viewModel.topBarHeight = WaterUtils.pxToDp(coordinates.size.height)
          },
          actions = {
              // Opens the system settings page of the app.
              IconButton(onClick = {
                  view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                  activity.startActivity(
                      Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                  )
              }) {
                  Icon(painterResource(Drawables.ic_settings), contentDescription = null, tint = primaryColorHex)
              }
          }
        )
    }
    // Keyed on Unit, this runs once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.shouldShowScreen = true
    }
}
