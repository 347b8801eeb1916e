/*
 * Moves values through two alternating slots with an animation, and turns the text rows read from
 * one scanned frame into nutrient entries. Both runners read their channel until it closes: each
 * new value is written to the inactive slot, the shared Animatable animates, and then the toggle
 * or flag flips so the filled slot becomes the active one. The loader holds a mutex shared by all
 * instances while it parses rows, records observations and resolves entries. It then launches a
 * Main-dispatcher update of the view model's states, followed by the action runner.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.round
import kotlinx.coroutines.sync.Mutex

internal suspend fun <T> runToggleSync(
    itemChannel: ReceiveChannel<T?>,
    toggle: MutableIntState,
    animatable: Animatable<Float, AnimationVector1D>,
    transitionSpec: AnimationSpec<Float>,
    afterTransition: (() -> Unit)?,
    primarySyncItem1: MutableState<T?>,
    primarySyncItem2: MutableState<T?>
) {

    // The loop suspends until the channel delivers or closes, so the function returns only after
    // the channel is closed. Each pass drops at most one waiting item.
    for (incomingItem in itemChannel) {
        // Skip to an item that is already waiting, if any
        val finalItem = itemChannel.tryReceive().getOrNull() ?: incomingItem
        // A toggle of 1 means slot 1 holds the active item. Any other value means slot 2 does. A
        // repeat of the active item, null included, causes no write and no animation.
        val activeAtSlot = if (toggle.intValue == 1) primarySyncItem1.value else primarySyncItem2.value
        if (finalItem != activeAtSlot) {
            if (toggle.intValue == 1) primarySyncItem2.value = finalItem else primarySyncItem1.value = finalItem
            // The target is the toggle value from before the flip. For example, with toggle 1 the
            // new item goes into slot 2, the animation runs to 1f, and only then does the toggle
            // become 0.
            animatable.animateTo(
                toggle.intValue.toFloat(),
                animationSpec = transitionSpec
            )
            toggle.intValue = if (toggle.intValue == 1) 0 else 1
            afterTransition?.invoke()
        }
    }

}

internal suspend fun <T> runToggleFlag(
    itemChannel: ReceiveChannel<T?>,
    item0: MutableState<T?>,
    item1: MutableState<T?>,
    flag: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    transitionSpec: AnimationSpec<Float>,
    afterTransition: (() -> Unit)?
) {

    for (incomingItem in itemChannel) {
        // Skip to an item that is already waiting, if any
        val finalItem = itemChannel.tryReceive().getOrNull() ?: incomingItem
        // The target alpha and the active slot are both read before the flip. With flag true,
        // item0 is active, the new item goes to item1, the animation runs to 1f, and the flag
        // becomes false.
        val targetAlpha = if (flag.value) 1f else 0f
        val activeAtSlot = if (flag.value) item0.value else item1.value
        if (finalItem != activeAtSlot) {
            if (flag.value) item1.value = finalItem else item0.value = finalItem
            animatable.animateTo(targetAlpha, animationSpec = transitionSpec)
            flag.value = !flag.value
            afterTransition?.invoke()
        }
    }

}

/**
 * The scanner's text-rows body: [loadNutrientEntries] run in the view model's scope, built by
 * ActionHandler with the rows read from one camera frame.
 */
class MultiCaseSuspendLambda(
    val nutrientViewModel: NutrientViewModel,
    val resultLines: ArrayList<String>,
    val actionRunner: ActionRunner,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        receiver.loadNutrientEntries(resultLines, actionRunner, nutrientViewModel)
    }

    companion object {
        /** Keeps parses of successive frames from interleaving their observation updates. */
        val mutex = Mutex()
    }
}

internal suspend fun CoroutineScope.loadNutrientEntries(
    resultLines: ArrayList<String>,
    cropImages: ActionRunner,
    nutrientRepository: NutrientViewModel,
) {
    val mutex = MultiCaseSuspendLambda.mutex
    // The lock covers both the parsing and the read-modify-write of observationsByKey, so two
    // frames cannot lose each other's appended observations.
    mutex.lock()
    try {
        val parsedLabel = NutritionLabelParser.parseLabel(resultLines)
        parsedLabel.servingAmount?.let {
            nutrientRepository.delegate = it
        }
        parsedLabel.nutrients.forEach { detected ->
            if(detected.amount <= 0) return@forEach
            // NaN passes the check above because NaN <= 0 is false. This check rejects NaN and
            // both infinities.
            if(!(abs(detected.amount) <= Double.MAX_VALUE)) return@forEach
            // The amount is rounded to three decimals: 1.23456 becomes 1234.56, which rounds to
            // 1235, giving 1.235.
            val observation = Observation(
                Sample(
                    amount = round(detected.amount * 1000) / 1000,
                    unit = detected.unit
                ),
                parsedLabel.success
            )
            val observations = nutrientRepository.observationsByKey[detected.nutrient].orEmpty() + observation

            val maxTrackedObservations = 12
            // Each nutrient keeps at most its 12 newest observations. A 13th observation pushes
            // out the oldest.
            nutrientRepository.observationsByKey[detected.nutrient] = observations.takeLast(maxTrackedObservations)

        }
        // This yields at most one entry per Nutrient value, in enum order. Nutrients whose
        // resolved sample is null or not positive are left out.
        val resolvedEntries = Nutrient.values().mapNotNull { nutrient ->
            val resolvedAmount = nutrientRepository.resolveSample(nutrient)
                .takeIf {it != null && it.amount > 0 }

            resolvedAmount?.let { NutrientEntry(nutrient, it.amount, it.unit) }
        }
        val servingSizeText = nutrientRepository.delegate?.displayText
        // The UI update runs on Main with a list built under the lock. It may run after the lock
        // is released; cropImages then marks the frame as handled.
        launch(Dispatchers.Main) {
            nutrientRepository.entriesState.value = resolvedEntries
            nutrientRepository.servingSizeTextState.value = servingSizeText
            // This runs only after both states are assigned, on the Main dispatcher.
            cropImages.invoke()
        }
    }
    finally {
        mutex.unlock()
    }
}
