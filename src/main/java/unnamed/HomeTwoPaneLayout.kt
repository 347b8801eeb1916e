/*
 * Lays out the home screen as two equal-width panes side by side: regular home content on the left
 * and an insights panel on the right, tinted with the theme's primary colour. Whenever the main
 * view model's refresh indicator changes, the insights state reloads its hydration data, so the
 * panel follows the same refresh signal as the rest of the screen.
 */
package unnamed

import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.R.attr as AttrRes

@Composable
fun MultiLayeredTwoPaneView(activity: MainActivity, application: WMApplication, commonCupsViewModel: DateShareViewModel,homeInsightsState: HomeInsightsState) {
	val refreshTrigger = activity.mainViewModel?.refreshIndicator?.value
	// Keyed on the indicator's value, so the effect restarts on each change; a missing view model
	// gives a null key, which still runs the reload once on first composition.
	LaunchedEffect(refreshTrigger) {
		homeInsightsState.reloadHydrationData()
	}

	Row(
		modifier = Modifier.fillMaxSize(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		// LEFT — home content
		AdaptivePane(
			modifier = Modifier
				.weight(1f)
				.fillMaxHeight(),
		) {
			MultiLayeredInitView(activity, application, commonCupsViewModel,maxWidth,true)
		}

		// RIGHT — statistics panel
		AdaptivePane(
			modifier = Modifier
				.weight(1f)
				.fillMaxHeight(),
		) {

			// Remembered per activity, so the attribute is resolved once and the array is recycled
			// right after reading; the colour int becomes a hex string, e.g. 0xFF2196F3 gives
			// "#ff2196f3".
			val primaryColor = remember(activity) {
				activity.obtainStyledAttributes(
					TypedValue().data,
					intArrayOf(AttrRes.colorPrimary),
				).let { arr -> arr.getColor(0, 0).also { arr.recycle() } }.let { Color.replaceColor("#" + Integer.toHexString(it)) }
			}

			// Both callbacks are remembered per activity, so HomeInsightsPane receives stable
			// lambdas across recompositions; they differ only in the flag passed to
			// openViewAllHistory.
			val onOpenGlasses: () -> Unit = remember(activity) { { activity.openViewAllHistory(false) } }
			val onOpenBluetooth: () -> Unit = remember(activity) { { activity.openViewAllHistory(true) } }

			HomeInsightsPane(
				homeState = homeInsightsState,
				application = application,
				activity = activity,
				color = primaryColor,
				onTodayLogsClick = onOpenGlasses,
				onCaffeineClick = onOpenBluetooth,
				modifier = Modifier
					.windowInsetsPadding(WindowInsetsUtils.getTopSystemInsets())
					.padding(top = 16.dp),
			)
		}
	}
}
