/*
 * Shows the history sheet as two pages inside one AnimatedContent: the log list when selectedItem
 * is null, and LogOtherDrinkScreen for the chosen HistoryItem otherwise. The list sets
 * selectedItem through onAddLog (a new random UUID id and no water) or onEdit (the log's unique
 * id, falling back to its numeric id, after a premium check). The detail screen's close callback
 * and the back handler both clear it. Because contentKey reduces the state to null versus
 * non-null, the slide-and-fade runs only when crossing between list and detail. Going in, the
 * detail enters from 1000 px to the right while the list leaves to the left; going back reverses
 * both.
 */
@file:JvmName("HistoryViewAllSheetContentKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication
import java.util.UUID

/**
 * Applied to the top start and top end corners only, so the bottom edge of the sheet stays square.
 */
private val CornerRadius = 29.dp

/**
 * Content for the History View All bottom sheet.
 */
@Composable
@JvmName("HistoryViewAllSheetContent")
fun HistoryViewAllSheetContent(
    activity: PremiumActions,
    application: WMApplication,
    waterLogsViewModel: WaterLogsViewModel,
    maxSheetHeight: Dp,
    onClose: () -> Unit,
) {
    // Hoisting selected item state up from the init view level; null shows the list
    var selectedItem by remember { mutableStateOf<HistoryItem?>(null) }
    // Wraps only the list page, under the key "list", so its saveable state such as scroll
    // position is kept while the detail page is shown and restored when the list comes back.
    val saveableStateHolder = rememberSaveableStateHolder()

    // If there is a selected item, clear the selection when user presses back.
    BackHandler(enabled = selectedItem != null, onBack = { selectedItem = null })

    // AnimatedContent to switch between the list and the selected item's screen
    AnimatedContent(
        targetState = selectedItem,
        modifier = Modifier
            .heightIn(max = maxSheetHeight)
            .fillMaxSize()
            .clip(
                shape = RoundedCornerShape(
                    topStart = CornerRadius,
                    topEnd = CornerRadius,
                ),
            ),
        transitionSpec = {
            (slideInHorizontally(initialOffsetX = { if (targetState != null) 1000 else -1000 }) + fadeIn(animationSpec = tween(220)))
                .togetherWith(
                    slideOutHorizontally(targetOffsetX = { if (targetState != null) -1000 else 1000 }) + fadeOut(
                        animationSpec = tween(90),
                    ),
                )
        },
        label = "historyViewAllPage",
        contentKey = { it != null },
    ) { targetItem ->
        if (targetItem == null) {
            saveableStateHolder.SaveableStateProvider("list") {
                // Editing a log, like editLog2, is a premium feature: the log opens in the sheet
                // at once when isFeatureLocked(HISTORY_EDIT) is true, else after the paywall.
                HistoryViewAllInitView(
                    act = activity,
                    app = application,
                    viewModel = waterLogsViewModel,
                    isSheet = true,
                    onClose = onClose,
                    onAddLog = { selectedItem = HistoryItem(UUID.randomUUID().toString(), null) },
                    onEdit = { water ->
                        val open = { selectedItem = HistoryItem(water.getuniqueid() ?: water.id.toString(), water) }
                        if (AppPreferences.isFeatureLocked(ProductId.HISTORY_EDIT)) {
                            open()
                        } else {
                            // When the feature check returns false, selection is deferred: open is
                            // handed to openPremiumScreen as its callback, so the sheet switches
                            // to the detail page only if that call invokes it.
                            activity.openPremiumScreen(PaywallEvent.EDIT_LOG) { open() }
                        }
                    },
                    loadAd = { dayKey -> loadHistoryDayAd(activity, waterLogsViewModel, dayKey) },
                )
            }
        } else {
            // Create per-item state holder that survives recompositions but is disposed when item is removed
            val saveableStateHolder = remember(targetItem.id) { HistoryItemStateHolder() }
            DisposableEffect(saveableStateHolder) {
                onDispose {
                }
            }
            // The inner holder shadows the list's saveableStateHolder and is remembered per
            // targetItem.id. Each new add (fresh UUID) or each different log gets its own
            // HistoryItemStateHolder, which descendants read through
            // LocalHistoryViewAllSaveableStateHolder.
            CompositionLocalProvider(LocalHistoryViewAllSaveableStateHolder provides saveableStateHolder) {
                // targetItem.water is null for a new log and the tapped log for an edit. The
                // lambda argument clears selectedItem, which returns the sheet to the list with
                // the reverse slide.
                LogOtherDrinkScreen(
                    activity,
                    application,
                    DateProvider.getCurrentDate(),
                    RefreshTarget.HistoryViewAll,
                    targetItem.water,
                    { selectedItem = null },
                    true,
                )
            }
        }
    }
}
