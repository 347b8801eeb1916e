/*
 * Fills a Compose LazyListScope with one of four layouts picked by caseIndex: caffeine drink and
 * unit rows, a reminder list, a premium purchase page, or the reminder settings list. The untyped
 * parameters source, stateOne and stateTwo are cast to different types in each branch, so the
 * caller must pass values that match caseIndex or invoke fails with a ClassCastException. Each
 * branch emits per-element rows through items, with a content object invoked with the row index,
 * and single-item sections in between. The shared parameters application, timestamp, view and
 * context are forwarded to those row objects.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import java.util.TreeMap

/**
 * It is a Function1 over LazyListScope, so an instance can be passed wherever a lazy list content
 * lambda is expected.
 */
class LazyListContent(
    private val caseIndex: Int,
    private val application: WMApplication,
    private val timestamp: Long,
    private val view: View,
    private val context: PremiumActions,
    private val source: Any,
    private val stateOne: Any,
    private val stateTwo: Any,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Items are appended in call order, so the order of the item and items calls below is the
     * on-screen order.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (caseIndex) {
            0 -> {
                val viewModel = source as ContainerWithMotion
                val claimedBonus = stateOne as Function2<CaffeineModel, Boolean, Unit>
                val updateUnit = stateTwo as Function1<CaffeineUnits, Unit>
                val commonDrinkList = viewModel.commonDrinkList
                // Each drink is its own key. Lazy list keys must be unique, so two equal entries
                // in commonDrinkList would make the list throw.
                scope.items(
                    count = commonDrinkList.size,
                    key = { index -> commonDrinkList[index] },
                    contentType = { null },
                ) { index ->
                    CaffeineEntryContent(commonDrinkList, viewModel, application, timestamp, view, context, claimedBonus).invoke(this, index, currentComposer, 0)
                }
                // Every CaffeineUnits constant gets one row, in declaration order, keyed by the
                // constant itself.
                val caffeineUnits = CaffeineUnits.entries
                scope.items(
                    count = caffeineUnits.size,
                    key = { index -> caffeineUnits[index] },
                    contentType = { null },
                ) { index ->
                    CaffeineUnitContent(caffeineUnits, application, timestamp, view, updateUnit).invoke(this, index, currentComposer, 0)
                }
                scope.item {
                    CaffeineInfoSection()
                }
            }
            1 -> {
                val reminderList = source as List<ReminderNew>
                val intervalReminderListNew = stateOne as PageBackStack
                val statics = stateTwo as kotlinx.coroutines.CoroutineScope
                // A null key makes rows identified by position, so reordering reminderList does
                // not move per-row state with the reminder.
                scope.items(
                    count = reminderList.size,
                    key = null,
                    contentType = { null },
                ) { index ->
                    ReminderListContent(reminderList, application, timestamp, view, intervalReminderListNew, statics, context).invoke(this, index, currentComposer, 0)
                }
                scope.item {
                    ReminderListFooterSection()
                }
            }
            // premiumModel is kept as a State because PremiumTopContent, the product rows and the
            // review rows receive it unread, while this branch reads it only once below.
            2 -> {
                val premiumModel = source as State<PremiumUiState>
                val premiumViewModel = stateOne as WaterMinderViewModel
                val purchaseClick = stateTwo as RestorePurchaseCallback
                scope.item {
                    PremiumTopContent(application, view, context, timestamp, premiumModel)
                }
                // The value is read once per invocation, so the row counts and the hideProductList
                // choice reflect the state at that moment.
                val state = premiumModel.value
                val waterMinderViewModel = premiumViewModel
                val application = application
                // When hideProductList is true no product rows are emitted, and the feature rows
                // follow the top section directly.
                if (!state.hideProductList) {
                    val productList = state.productList
                    scope.items(
                        count = productList.size,
                        key = { index -> productList[index] },
                        contentType = { null },
                    ) { index ->
                        PremiumProductContent(productList, view, premiumModel, waterMinderViewModel, context, purchaseClick, timestamp, application).invoke(this, index, currentComposer, 0)
                    }
                }
                val featureItemList = state.featureItemList
                scope.items(
                    count = featureItemList.size,
                    key = { index -> featureItemList[index] },
                    contentType = { null },
                ) { index ->
                    PremiumFeatureContent(featureItemList, application, timestamp).invoke(this, index, currentComposer, 0)
                }
                scope.item {
                    PremiumWatchSection()
                }
                // Reviews use positional identity, unlike products and features, which are keyed
                // by their list elements.
                val appReviewList = state.appReviewList
                scope.items(
                    count = appReviewList.size,
                    key = null,
                    contentType = { null },
                ) { index ->
                    AppReviewContent(appReviewList, application, timestamp, waterMinderViewModel, premiumModel).invoke(this, index, currentComposer, 0)
                }
                scope.item {
                    PremiumFaqSection()
                }
            }
            else -> {
                val reminderViewModel = source as ReminderViewModel
                // Both State arguments are unwrapped here, so this branch works on the lists
                // current at the time of the call.
                val intervalReminderListNew = (stateOne as androidx.compose.runtime.State<List<ReminderNew>>).value
                val waterLevelReminderList = (stateTwo as androidx.compose.runtime.State<List<ReminderNew>>).value
                scope.item {
                    ReminderHeaderContent(reminderViewModel, timestamp, application, context, view)
                }
                // With reminders disabled, only the header and the closing ReminderFooterSection
                // are emitted.
                if (reminderViewModel.isReminderEnabled()) {
                    when (reminderViewModel.selectedReminderType) {
                        ReminderType.STATIC -> {
                            // Groups reminders by isDefaultReminder into at most two lists; a key
                            // is absent when no reminder has that value.
                            val statics = intervalReminderListNew.groupBy { reminder -> reminder.isDefaultReminder }
                            // An empty list emits the empty-state row instead of the group rows
                            // and ReminderFooterContent.
                            if (intervalReminderListNew.isNotEmpty()) {
                                // Copying the groups into a TreeMap makes their emission order
                                // follow SortComparator(6) instead of the first-seen order from
                                // groupBy.
                                val reversedStatics = java.util.TreeMap<Boolean, List<ReminderNew>>(SortComparator(6))
                                reversedStatics.putAll(statics)
                                val entries = reversedStatics.entries
                                // Each group contributes a header row, then its reminders keyed by
                                // the reminder objects themselves.
                                entries.forEach { entry ->
                                    scope.item {
                                        ReminderGroupHeaderContent(entry)
                                    }
                                    val entryReminderList = entry.value
                                    scope.items(
                                        count = entryReminderList.size,
                                        key = { index -> entryReminderList[index] },
                                        contentType = { null },
                                    ) { index ->
                                        ReminderItemContent(entryReminderList, context, entry, timestamp, application, reminderViewModel, view).invoke(this, index, currentComposer, 0)
                                    }
                                }
                                scope.item {
                                    ReminderFooterContent(application, timestamp, view, context, reminderViewModel)
                                }
                            } else {
                                scope.item {
                                    ReminderEmptyContent(reminderViewModel, timestamp, application, context, view)
                                }
                            }
                        }
                        // INTERVAL and WATER_LEVEL both begin with ReminderIntervalItems called
                        // with the same arguments. WATER_LEVEL then adds a header and one row per
                        // entry in waterLevelNotificationList.
                        ReminderType.INTERVAL -> {
                            ReminderIntervalItems(scope, context, application, reminderViewModel, timestamp, waterLevelReminderList, view)
                        }
                        ReminderType.WATER_LEVEL -> {
                            ReminderIntervalItems(scope, context, application, reminderViewModel, timestamp, waterLevelReminderList, view)
                            scope.item {
                                ReminderWaterLevelHeaderSection()
                            }
                            val waterLevelNotificationList = reminderViewModel.waterLevelNotificationList
                            scope.items(
                                count = waterLevelNotificationList.size,
                                key = null,
                                contentType = { null },
                            ) { index ->
                                WaterLevelNotificationContent(waterLevelNotificationList, reminderViewModel, context, application, timestamp).invoke(this, index, currentComposer, 0)
                            }
                        }
                    }
                }
                // The list always ends with this section, whether reminders are enabled or not.
                scope.item {
                    ReminderFooterSection()
                }
            }
        }
    }
}
