/*
 * Lays out a Row with two panes of equal weight. The left pane shows the character view, sized by
 * the pane's maxWidth. The right pane puts the insights pane under a menu scrim. Hydration data in
 * hr reloads whenever the view model's refresh indicator changes. The theme colour and two
 * activity actions are remembered per activity, so recomposition reuses them.
 */
@file:JvmName("HydrateTwoPaneViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.util.TypedValue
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

@Composable
fun HydrateTwoPaneView(application: WMApplication, activity: MainActivity, mt: HydrateButtonState, hr: HomeInsightsState) {
    val vm = activity.getMainViewModel()
    // vm may be null, giving a null key; the effect then still runs once on first composition.
    val index = vm?.refreshIndicator?.value
    // Keyed on index, so each new refresh indicator value cancels any running reload and starts
    // one fresh reload.
    LaunchedEffect(index) {
        hr.reloadHydrationData()
    }
    Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {

        //LEFT PANE
        AdaptivePane(Modifier.weight(1f).fillMaxHeight()) {
            HydrateCharacterView(application, activity, mt, maxWidth)
        }

        //RIGHT PANE
        AdaptivePane(Modifier.weight(1f).fillMaxHeight()) {
            // Reads colorPrimary from the activity theme, defaulting to 0 when unset, and recycles
            // the TypedArray before converting it to a Compose Color.
            val primary = remember(activity) {
                activity.obtainStyledAttributes(
                    TypedValue().data, intArrayOf(R.attr.colorPrimary)
                ).run { val c = getColor(0, 0); recycle(); Color.replaceColor("#${Integer.toHexString(c)}") }
            }

            // Both lambdas wrap a MainActivityAction, with kind 1 and kind 2, and discard its
            // result so HomeInsightsPane receives plain Unit callbacks.
            val buttonPrimaryBgColors: () -> Unit = remember(activity) {
                val action = MainActivityAction(activity, 1);
                { action.invoke(); Unit }
            }
            val actionBgColor: () -> Unit = remember(activity) {
                val action = MainActivityAction(activity, 2);
                { action.invoke(); Unit }
            }

            HomeInsightsPane(
                hr,
                application,
                activity,
                primary,
                buttonPrimaryBgColors,
                actionBgColor,
                Modifier
                    .windowInsetsPadding(WindowInsetsUtils.getTopSystemInsets())
                    .padding(top = 16.dp)
            )
            // Declared after the insights pane so it draws on top of it, sized to the pane through
            // matchParentSize.
            HydrateMenuScrim(activity, mt, Modifier.matchParentSize())
        }

    }
}
