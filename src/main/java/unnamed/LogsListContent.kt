/*
 * Fills a LazyListScope for one of two screens, chosen by which constructor built the instance.
 * Kind 0 carries today's logs and their callbacks, and kind 1 carries history rows, actions and an
 * optional native ad. The fields belonging to the other kind are always null. invoke reads its
 * kind's fields, forcing the required ones with !!, and emits items in a fixed order. Every row
 * uses its own entry as its lazy-list key.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

/**
 * Builds lazy list content. Kind 0 lists today's water logs and, when there are any, the caffeine logs
 * under their own header; kind 1 lists history entries between a header and a footer.
 */
class LogsListContent : (LazyListScope) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats any non-zero value as
     * the history list.
     */
    val kind: Int
    val totalConsumptionToday: Long
    val app: WMApplication
    val storeHelper: StoreHelper
    val view: View
    val enabled: Boolean

    /**
     * The fields from here through onEditCaffeineLog are used only by kind 0 and are null for kind
     * 1.
     */
    val logsState: State<WaterLogState>?
    val todayDate: Date?
    val settingsViewModel: SettingsViewModel?
    val onEditLog: ((Water) -> Unit)?
    val onDeleteLog: ((Water) -> Unit)?
    val onCaffeineHeaderAction: (() -> Unit)?
    val onEditCaffeineLog: ((Water) -> Unit)?

    val historyViewModel: HistoryViewModel?
    val rowActions: RowActions?
    val extraItems: List<*>?
    val nativeAd: NativeAd?
    val headerActions: HeaderActions?
    val entriesState: State<List<Any>>?
    val displaySettingsState: State<DisplaySettings>?

    constructor(
        logsState: State<WaterLogState>,
        app: WMApplication,
        storeHelper: StoreHelper,
        todayDate: Date,
        totalConsumptionToday: Long,
        settingsViewModel: SettingsViewModel,
        enabled: Boolean,
        onEditLog: (Water) -> Unit,
        onDeleteLog: (Water) -> Unit,
        view: View,
        onCaffeineHeaderAction: () -> Unit,
        onEditCaffeineLog: (Water) -> Unit,
    ) {
        kind = 0
        this.logsState = logsState
        this.app = app
        this.storeHelper = storeHelper
        this.todayDate = todayDate
        this.totalConsumptionToday = totalConsumptionToday
        this.settingsViewModel = settingsViewModel
        this.enabled = enabled
        this.onEditLog = onEditLog
        this.onDeleteLog = onDeleteLog
        this.view = view
        this.onCaffeineHeaderAction = onCaffeineHeaderAction
        this.onEditCaffeineLog = onEditCaffeineLog
        // The history-only fields are nulled here. invoke reads them only when kind is 1.
        historyViewModel = null
        rowActions = null
        extraItems = null
        nativeAd = null
        headerActions = null
        entriesState = null
        displaySettingsState = null
    }

    constructor(
        totalConsumptionToday: Long,
        historyViewModel: HistoryViewModel?,
        app: WMApplication,
        storeHelper: StoreHelper,
        view: View,
        rowActions: RowActions,
        extraItems: List<*>,
        nativeAd: NativeAd?,
        enabled: Boolean,
        headerActions: HeaderActions?,
        entriesState: State<List<Any>>,
        displaySettingsState: State<DisplaySettings>,
    ) {
        kind = 1
        this.totalConsumptionToday = totalConsumptionToday
        // Unlike rowActions, the view model may be null and is passed along unchanged.
        this.historyViewModel = historyViewModel
        this.app = app
        this.storeHelper = storeHelper
        this.view = view
        this.rowActions = rowActions
        this.extraItems = extraItems
        this.nativeAd = nativeAd
        this.enabled = enabled
        this.headerActions = headerActions
        this.entriesState = entriesState
        this.displaySettingsState = displaySettingsState
        logsState = null
        todayDate = null
        settingsViewModel = null
        onEditLog = null
        onDeleteLog = null
        onCaffeineHeaderAction = null
        onEditCaffeineLog = null
    }

    override fun invoke(p1: LazyListScope) {
        when (kind) {
            0 -> {
                // These !! never throw for kind 0, because the first constructor takes all of them
                // as non-null parameters.
                val state = logsState!!
                val date = todayDate!!
                val settings = settingsViewModel!!
                val onEdit = onEditLog!!
                val onDelete = onDeleteLog!!
                val onHeaderAction = onCaffeineHeaderAction!!
                val onEditCaffeine = onEditCaffeineLog!!

                // With no logs, the placeholder is the only entry of this section, since the items
                // call below then adds zero rows. The caffeine section can still follow it.
                if (state.value.todayLogs.isEmpty()) {
                    p1.item(key = "noLogs") {
                        NoLogsView(app)
                    }
                }

                val todayLogs = state.value.todayLogs
                // Keys must be unique within a lazy list, so two equal Water entries in today's
                // logs would collide.
                p1.items(todayLogs, key = { it }) { item ->
                    TodayLogRow(
                        item, storeHelper, app, date, totalConsumptionToday, settings, enabled, onEdit, onDelete,
                    )
                }

                // The caffeine header and its rows appear only together, and only when at least
                // one caffeine log exists. The header receives the whole state rather than just
                // this list.
                if (state.value.todayCaffeineLogs.isNotEmpty()) {
                    p1.item(key = "caffeineHeader") {
                        CaffeineHeader(app, view, onHeaderAction, totalConsumptionToday, state)
                    }

                    val todayCaffeineLogs = state.value.todayCaffeineLogs
                    p1.items(todayCaffeineLogs, key = { it }) { entry ->
                        CaffeineLogRow(entry, storeHelper, app, date, settings, onEditCaffeine)
                    }
                }
            }
            else -> {
                // The view model and header actions are not forced with !!, because either may be
                // null for the history list.
                val viewModel = historyViewModel
                val actions = rowActions!!
                val extras = extraItems!!
                val header = headerActions

                // The header and footer have no explicit key and so fall back to position-based
                // keys.
                p1.item {
                    HistoryHeader(viewModel, storeHelper, header)
                }

                // Both states are read once per invoke, so every row in this pass shares the same
                // entries snapshot and display settings.
                val entries = entriesState!!.value
                val displaySettings = displaySettingsState!!.value
                p1.items(entries, key = { it }) { entry ->
                    HistoryRow(
                        entry, totalConsumptionToday, viewModel, app, storeHelper, displaySettings, view, actions,
                        extras, nativeAd, enabled,
                    )
                }

                // The footer is always last. With no entries the list is just the header followed
                // by the footer.
                p1.item {
                    HistoryFooter()
                }
            }
        }
    }
}
