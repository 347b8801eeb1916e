/*
 * Reveals the drink grid in timed stages. First the water cell becomes visible, then it gains its
 * shadow, and the view model is asked to scroll. Then every hidden cell is shown, another scroll
 * is requested, and every cell without a shadow gains one. Each later cell change runs in its own
 * child coroutine of the receiver scope. After a final 800 ms pause, autoScroll is set to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.autoScroll(viewModel: DrinkGridViewModel) {
    delay(100)
    val flattenGrid =
        viewModel.drinksGrid.flatten()
    flattenGrid.firstOrNull { it?.type == DrinkType2.Water }?.visible?.value = true
    delay(200)
    viewModel.drinksGrid.flatten().firstOrNull { it?.type == DrinkType2.Water }?.shouldShowShadow?.value = true

    with(viewModel.scrollChannel) {
        emit(Unit)
    }
    delay(400)
    viewModel.drinksGrid.forEach { row ->
        row.forEach { drinkModel ->
            if (drinkModel != null && !drinkModel.visible.value) {
                // Every hidden cell gets its own coroutine, so all of them flip together after 30
                // ms rather than one after another. The loop itself does not wait for them.
                launch {
                    delay(30)
                    drinkModel.visible.value = true
                }
            }
        }
    }

    with(viewModel.scrollChannel) {
        emit(Unit)
    }

    delay(200)

    viewModel.drinksGrid.forEach { row ->
        row.forEach { drinkModel ->
            val duration = 30L
            if (drinkModel != null && !drinkModel.shouldShowShadow.value) {
                launch {
                    delay(duration)
                    drinkModel.shouldShowShadow.value = true
                }
            }
        }
    }
    delay(800)
    viewModel.autoScroll = true
}
