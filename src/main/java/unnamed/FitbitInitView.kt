/*
 * Shows a full-screen notice that Fitbit is now Google Health: a scrolling column with an image
 * and two centred texts, a translucent bottom bar with a button that opens the app, and a top app
 * bar. The two bars are drawn after the column in the outer Box, so they sit on top of it. As they
 * are laid out, each bar writes its measured height into the `heights` object. The column reads
 * `heights` to reserve space at its top and bottom, so its content starts below the top bar and
 * can scroll clear of the bottom bar.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import android.content.Intent
import android.net.Uri
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun FitbitInitView(
    context: PremiumActions,
    application: WMApplication,
    heights: ScaffoldHeights,
    onBackClick: () -> Unit,
) {

    val view = LocalView.current
    // Both colours are remembered with no keys, so they are computed once while this view stays
    // composed and do not follow a later change in `context`.
    val backColor = remember { themeBackgroundColor(context) }
    val buttonBackgroundColor = remember { themePrimaryColor(context) }

    Box(modifier = Modifier.fillMaxSize().background(backColor)) {

        Box(modifier = Modifier.fillMaxSize()) {

            Column(modifier = Modifier
                .fillMaxSize().verticalScroll(rememberScrollState())
                .padding(16.dp, 0.dp)) {

                // The top gap is the top bar height plus 25 dp, so a 64 dp bar leaves 89 dp before
                // the image.
                VerticalSpace(getDpValue(heights.getTopBarHeight()) + getDpValue(25))

                Image(
                    painterResource(R.drawable.fitbit_google_health), "",
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp)
                )

                VerticalSpace(10.dp)

                val boldFontFamily = application.loadFont(R.font.rounded_bold)

                ComposeTextView(
                    s = stringResource(id = R.string.str_fitbit_is_now_google_health),
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(),
                    maxLines = Int.MAX_VALUE,
                    baseFontSize = 20,
                    typeface = boldFontFamily,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                )

                VerticalSpace(25.dp)

                val mediumFontFamily = application.loadFont(R.font.rounded_regular)

                ComposeTextView(
                    s = stringResource(id = R.string.str_google_health_description),
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(),
                    maxLines = Int.MAX_VALUE,
                    baseFontSize = 18,
                    typeface = mediumFontFamily,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                )

                VerticalSpace(25.dp)

                FitbitStepView(application)

                // The last spacer is as tall as the bottom bar, so the step view can scroll up
                // past the translucent bar instead of ending underneath it.
                val bottomViewHeightDpValue = getDpValue(heights.getBottomViewHeight())
                VerticalSpace(bottomViewHeightDpValue)

            }
        }

        // `onGloballyPositioned` sits before the vertical padding in the modifier chain, so the
        // height it reports includes that 16 dp top and bottom. The 0.95 alpha background lets
        // scrolled content show faintly through the bar.
        Box(modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                Modifier.wrapContentHeight().fillMaxWidth()
                    .onGloballyPositioned { coordinates -> heights.bottomViewHeightState.intValue = WaterUtils.pxToDp(coordinates.size.height) }
                    .align(Alignment.BottomCenter)
                    .background(backColor.copy(alpha = 0.95f))
            ).padding(vertical = 16.dp),
            contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click runs the `PremiumActions` extension below, which either launches the
                // app or falls back to its store page.
                ButtonBox(onClick = { context.openGoogleHealthApp() },
                    startColor = buttonBackgroundColor,
                    radius = cellCornerRadius.value.toInt(),
                    content = {
                        ComposeTextView(
                            s = stringResource(id = R.string.str_open_google_health_app),
                            modifier = Modifier.wrapContentSize()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            maxLines = 1, baseFontSize = 16,
                            typeface = application.loadFont(
                                R.font.rounded_semi_bold
                            ),
                            color = buttonTextColor())
                    })
            }
        }

        // The bar is composed last so it draws above the scrolling content. Its `onPositioned`
        // callback stores its height, and the back action plays a key-tap haptic before calling
        // `onBackClick`.
        TopAppBarView(title = stringResource(id = R.string.str_fitbit),
            application = application,
            onPositioned = { coordinates -> heights.topBarHeightState.intValue = WaterUtils.pxToDp(coordinates.size.height) },
            iconBack = R.drawable.ic_back_arrow,
            containerColor = backColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBackClick()
            })
    }

}

/**
 * Opens the Google Health app (the former Fitbit app, same package); when it is not installed,
 * opens its store page instead.
 */
fun PremiumActions.openGoogleHealthApp() {
    // `getLaunchIntentForPackage` returns null when the package is not installed or has no
    // launcher activity, and the fallback on the next line covers that case.
    val launch = packageManager.getLaunchIntentForPackage("com.fitbit.FitbitMobile")
    startActivity(launch ?: Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.fitbit.FitbitMobile")))
}
