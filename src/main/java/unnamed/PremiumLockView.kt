/*
 * Draws a circular lock badge over a section and sends taps to the paywall; the caller's modifier
 * sizes and places the tap area, and the badge is centred in it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * The lock over a premium section: a badge of [size] in [color] with the lock icon, centred on
 * the (blurred) content it covers. A tap gives a haptic click and opens the paywall for [event];
 * the section shows once the purchase check passes.
 */
@Composable
fun LockView(modifier: Modifier, color: Color, size: Dp, activity: PremiumActions, event: PaywallEvent) {
    val view = LocalView.current
    Box(
        modifier = modifier.clickable {
            performHapticClick(view)
            PremiumActions.showOffer(activity, event)
        },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.size(size).background(color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The icon is half the badge's size, so a 40 dp badge holds a 20 dp icon, drawn white
            // whatever the badge colour.
            Icon(
                painter = painterResource(Drawables.lock_fill),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(size * 0.5f)
            )
        }
    }
}
