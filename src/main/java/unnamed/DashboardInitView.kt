package unnamed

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
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity

@Composable
fun DashboardInitView(
    viewModel: DashboardViewModel,
    activity: NewDashboardActivity,
    application: WMApplication
) {
    // The theme colours are read once and kept across recompositions rather than looked up from
    // the activity on every redraw.
    val backgroundColorHex = remember { themeBackgroundColor(activity) }
    val primaryColorHex = remember { themePrimaryColor(activity) }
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
            AnimatedVisibility(
              visible = viewModel.shouldShowScreen,
              enter = enterFadeInAnimation(),
              exit = exitFadeOutAnimation()
            ) {
                LazyColumn(
                  modifier = Modifier.fillMaxSize(),
                  // Top padding leaves room for the top bar drawn over the list
                  contentPadding = PaddingValues(
                    start = 16.getDpValue(),
                    top = viewModel.topBarHeight.getDpValue().statusBarAdjusted(),
                    end = 16.getDpValue(),
                    bottom = 16.getDpValue()
                  )
                ) {
                    item {
                        SetupReminderView(
                            viewModel = viewModel,
                            application,
                            primaryColorHex
                        )
                    }
                }
            }
        }
        // This is declared after the list inside the same Box, so it draws on top of it. The 0.95
        // alpha lets scrolled content show faintly through the bar.
        TopAppBarView(
          title = stringResource(id = StringResourceIds.dashboard),
          app = application,
          imageId = Drawables.ic_back_arrow,
          barColor = backgroundColorHex.withTransparency(0.95f),
          onBackPress = {
              view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
              activity.finish()
          },
          reloadAction = {
              viewModel.openSettingsApp()
          }
        )
    }
    // Runs once, on first composition. Turning the flag on after the first frame lets
    // AnimatedVisibility play its fade-in instead of showing the list at once.
    LaunchedEffect(Unit) {
        viewModel.shouldShowScreen = true
    }
}
