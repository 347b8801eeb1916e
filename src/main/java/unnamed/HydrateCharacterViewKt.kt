/*
 * Lays out a full-size centered box in which the water character progress view fades in and out as
 * the button state's characterVisible value changes, with the hydrate bottom view pinned to the
 * bottom edge. The character is sized from the screen height left after the bars and a 40dp
 * margin. Its name comes from the view model or the stored profile setting. After composing, a
 * DelayedStateSetter built from 5 and that same visibility state is run in a launched effect.
 */
@file:JvmName("HydrateCharacterViewKt")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

@Composable
fun HydrateCharacterView(
    application: WMApplication,
    activity: MainActivity,
    mt: HydrateButtonState,
    size: Dp? = null
) {
    val eb = mt.characterVisible
    val screen = LocalConfiguration.current
    val logH = screen.screenHeightDp.dp
    // Example: an 800dp-high screen with unmeasured bars gives 800 - 65 - 50 - 40 = 645dp, while a
    // screen shorter than the bars and margin gives 0dp.
    val currentHeight = characterViewHeight(logH, activity, 40.dp)
    val showCharacter = activity.mainViewModel
    // Falls back to the stored character when no view model or character is available.
    val resolvedAvatar = remember(showCharacter?.getUserCharacter()) {
        // The remember key is the view model's character, so this lookup is redone only when that
        // value changes; with no view model the key stays null.
        activity.mainViewModel?.getUserCharacter() ?: ProfileSettingsRepository.instance.getCharacterName()
    }

    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = eb.value,
            enter = enterFadeInAnimation(100),
            exit = exitFadeOutAnimation(100)
        ) {
            // Bottom spacing adds the button state's circular radius to the bottom progress
            // height, and maxWidth stays null unless a size is passed.
            WaterCharacterProgressView(
                baseActivity = activity,
                application = application,
                baseSize = currentHeight.value,
                isLayered = false,
                activity = activity,
                characterName = resolvedAvatar,
                bottomSpacing = mt.circularRadius + mt.bottomProgressHeight.value,
                maxWidth = size,
            )
        }
        // Being the later child of the outer box, this bottom box is drawn over the character
        // view.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            HydrateBottomView(application = application, activity = activity, buttonState = mt)
        }
    }
    val delayedSetter = remember(eb) {
        DelayedStateSetter(5, eb)
    }
    // Keyed on the setter, so the run restarts only when a new setter is remembered and is
    // cancelled when this view leaves composition.
    LaunchedEffect(Unit, delayedSetter) { delayedSetter.run() }
}

/**
 * Height left for the character: the screen height less the home top bar and bottom navigation
 * (as measured by the main view model; 50dp and 65dp until measured) and the given margin.
 */
private fun characterViewHeight(screenHeight: Dp, activity: MainActivity, margin: Dp): Dp {
    val viewModel = activity.mainViewModel
    val bottomBar = viewModel?.getBottomHeightDpValue() ?: 65.dp
    val topBar = viewModel?.getTopHeightDpValue() ?: 50.dp
    return (screenHeight - bottomBar - topBar - margin).coerceAtLeast(0.dp)
}
