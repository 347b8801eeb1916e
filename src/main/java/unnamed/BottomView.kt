/*
 * Builds the bottom area of the hydrate screen as a box that fills its parent and pins its
 * contents to the bottom centre, passing the same buttonState to both children.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

@Composable
fun HydrateBottomView(application: WMApplication, activity: MainActivity, buttonState: HydrateButtonState) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter,
    )
    {
        // Box stacks its children in call order, so the button view drawn next sits above this
        // progress view wherever the two overlap.
        HydrateProgressView(activity, buttonState)
        HydrateBottomButtonView(application, activity, buttonState)
    }
}
