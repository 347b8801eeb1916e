/*
 * Composable that lays out the watch_two and watch_one drawables side by side in a full-width row
 * with 30 dp of space above it. Each image has weight 0.5, so each takes half the width, at a
 * fixed height of 220 dp. The JvmName keeps the generated class name PremiumWatchViewKt.
 */
@file:JvmName("PremiumWatchViewKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PremiumWatchView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Declared first, so this image sits on the left in left-to-right layouts. A null
        // contentDescription leaves both images unannounced by accessibility services.
        Image(
            painter = painterResource(Drawables.watch_two),
            contentDescription = null,
            modifier = Modifier
                .weight(0.5f)
                .height(220.dp),
        )
        Image(
            painter = painterResource(Drawables.watch_one),
            contentDescription = null,
            modifier = Modifier
                .weight(0.5f)
                .height(220.dp),
        )
    }
}
