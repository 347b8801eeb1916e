/*
 * Renders one row of the other-drinks list as a lazy list item whose invoke gets a scope and an
 * active flag. The row's inner padding animates between 0dp and 10dp as active changes. The
 * content sits inside a bordered card, with a divider drawn below it. All row data and callbacks
 * are taken from the constructor and forwarded unchanged.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

internal class ActiveOtherDrinkItem(
    val index: Int,
    val onClick: () -> Unit,
    val model: OtherDrinkModel,
    val app: WMApplication,
    val backgroundColor: Color,
    val content: ViewActionLambda,
    val title: String,
    val typeface: Typeface
): LazyItemContent2 {

    @Composable
    override fun invoke(scope: fq8, active: Boolean) {
        // If active flips mid-animation, animateDpAsState retargets from the current value instead
        // of jumping.
        val padding by animateDpAsState(
            targetValue = if (active) 10.dp else 0.dp,
            label = ""
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the first item, at index 0, gets the blur-effect view flag. Background blur is
            // always off here.
            BorderCardItemWrapperWithBg(
                isBlurEffectView = index == 0,
                isBlurBackground = false,
                paddingValues = padding
            ) {
                // OtherDrinkItemContent is called with scope as its receiver, so with(scope) puts
                // it in context.
                with(scope) {
                    OtherDrinkItemContent(
                        onClick = onClick,
                        model = model,
                        app = app,
                        backgroundColor = backgroundColor,
                        content = content,
                        title = title,
                        typeface = typeface
                    )
                }
            }

            HealthConnectViews.DividerView()

        }
    }

}
