/*
 * Maps one argument to a result chosen by caseIndex. Some cases derive list keys from cup, drink
 * and recognized-text rows or take a regex group. Others divide an integer size for slide offsets,
 * and the rest build content transitions, an Animatable, keyframes or graphics-layer settings.
 * Case 14 reuses cases 15 and 16 by constructing new instances as its slide-offset functions.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.GraphicsLayerScope

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup

/**
 * One function object whose behaviour is picked by caseIndex. Every case casts its argument, so a
 * wrong argument type throws ClassCastException. Indices 1 to 7 and above 26 have no mapping.
 */
class MappingFunction(val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val it = p as CommonCup
                val cupType = it.cupType
                val uniqueId = it.uniqueId
                // Cups without a unique id are keyed by their numeric id
                val key = if (uniqueId.length == 0) "id${it.id}" else uniqueId
                "$cupType:$key"
            }
            8 -> (p as Int) / 8
            9 -> (p as Int) / 2
            // Negation comes before the truncating division, so 101 gives -50 and 8 gives -4.
            10 -> -(p as Int) / 2
            11 -> -(p as Int) / 2
            12 -> (p as Int) / 2
            13 -> {
                p as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            14 -> {
                p as AnimatedContentTransitionScope<*>
                (fadeIn() + slideInVertically(initialOffsetY = MappingFunction(15) as (Int) -> Int)) togetherWith
                    (fadeOut() + slideOutVertically(targetOffsetY = MappingFunction(16) as (Int) -> Int))
            }
            15 -> (p as Int) / 2
            16 -> -(p as Int) / 2
            17 -> (p as CupRow).key
            18 -> (p as CupRow).key
            19 -> (p as DrinkRow).key
            20 -> (p as DrinkRow).key
            21 -> (p as RecognizedLine).text
            22 -> (p as MatchResult).groupValues[1]
            23 -> Animatable(p as Float)
            24 -> {
                val config = p as KeyframesSpec.KeyframesSpecConfig<Float>
                // Scale starts at 0.5, overshoots to 1.1 at 300 ms, then settles at 1.0 by 500 ms.
                config.durationMillis = 500
                with(config) {
                    0.5f at 0
                    1.1f at 300
                    1.0f at 500
                }
                Unit
            }
            25 -> {
                val scope = p as GraphicsLayerScope
                scope.alpha = 0.3f
                scope.scaleX = 1.6f
                scope.scaleY = 1.6f
                Unit
            }
            26 -> {
                p as AnimatedContentTransitionScope<*>
                createContentTransform(100)
            }
            else -> throw IllegalArgumentException("No mapping for case $caseIndex")
        }
    }
}
