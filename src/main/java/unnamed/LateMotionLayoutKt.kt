/*
 * Lays out content with a measure policy that reads two SyncItem states, the measure trigger and
 * an animated float. A launched coroutine drives that float and shares the same states, counter
 * and ref with the layout. Because the policy reads the Animatable's state, each animation step
 * re-runs measurement.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics

@Composable
fun LateMotionLayout(
    firstState: MutableState<SyncItem>,
    secondState: MutableState<SyncItem>,
    spec: AnimationSpec<Float>,
    source: StateSource,
    measureTrigger: State<Unit>,
    ref: Ref<LayoutSource>,
    measureMode: Int,
    callback: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Remembered without a key, so the holder keeps the density from the first composition.
    val densityHolder = remember { DensityHolder(density) }
    val animatable = remember { Animatable(0f) }
    val animatedValue = remember { animatable.asState() }
    // Starts at 1 and is shared only with SyncCoroutine, not with the measure policy.
    val counterState = remember { mutableIntStateOf(1) }

    val firstStateReader = remember { StateReadCallback(firstState, 0) }
    val secondStateReader = remember { StateReadCallback(secondState, 1) }

    // Not wrapped in remember, so a new policy object is created on every recomposition.
    val measurePolicy = LayoutMeasurePolicy(measureTrigger, densityHolder, firstStateReader, secondStateReader, measureMode, animatedValue, ref)
    val semanticsCallback = remember(densityHolder) { SemanticsCallback(densityHolder, 0) }

    MultiMeasureLayout(
        modifier = modifier.semantics(mergeDescendants = false, properties = semanticsCallback),
        content = content,
        measurePolicy = measurePolicy,
    )

    val block =
        remember(source, firstState, secondState, ref, animatable, spec, callback) {
            SyncCoroutine(source, counterState, firstState, secondState, ref, animatable, spec, callback)
        }
    // The effect restarts only when source changes. A block rebuilt because another key changed is
    // not relaunched while source stays the same.
    LaunchedEffect(source, block)
}
