/*
 * Supplies the lazy-list item lambda that draws one achievement badge per index, scaling and
 * fading it by its distance from the shared selected index, and animating the change whenever that
 * selection moves.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import kotlin.math.abs

class AchievementListItem(
    private val achievements: List<Achievements>,
    private val itemSize: Dp,
    private val selectedIndex: State<Int>,
    private val application: WMApplication
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val daily = achievements[index]

        // Calculate target values
        val target = 1f - abs(index - selectedIndex.value).coerceIn(0, 1)
        // The target is 1 for the selected index and 0 for every other index, because the distance
        // is clamped to 0..1. The Animatable starts at the target, so the first frame needs no
        // animation.
        val animScale = remember { Animatable(target) }
        // Keyed on the selection, so each change relaunches animateTo and cancels any run still in
        // progress.
        LaunchedEffect(selectedIndex.value) {
            animScale.animateTo(target)
        }

        // With selection 3, item 3 draws at scale 1 and alpha 1, while item 4 settles at scale
        // 0.65 and alpha 0.5.
        val scale = lerp(0.65f, 1f, animScale.value)
        val alpha = lerp(0.5f, 1f, animScale.value)

        Box(
            modifier = Modifier
                .size(itemSize)
                .graphicsLayer {
                    this.scaleX = scale
                    this.scaleY = scale
                    this.alpha = alpha
                },
            contentAlignment = Alignment.Center
        ) {
            BadgeItem(daily, application = application)
        }
    }
}
