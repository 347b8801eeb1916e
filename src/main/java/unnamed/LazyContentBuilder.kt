/*
 * Acts as the content lambda handed to a lazy list or grid. invoke casts its argument to
 * LazyGridScope for branch 0 or LazyListScope for every other branch, then registers header,
 * repeated and closing items in the order they appear. The untyped fields payload, extra and
 * options are reread by casts that differ per branch, so the constructor used must match the
 * branch, and a mismatch surfaces only when invoke runs, as a ClassCastException. app, timestamp
 * and anchorView pass unchanged into the content objects. Each repeated block is sized by a count
 * read at the moment invoke runs.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import java.util.TreeMap

// Emits the lazy list or grid content of one screen; [branch] selects which one.
class LazyContentBuilder(
    val payload: Any?,
    val app: WMApplication,
    val timestamp: Long,
    val anchorView: View,
    val extra: Any?,
    val options: Any?,
    val branch: Int
) : Function1<Any?, Unit> {

    /**
     * Builds the single-item content of branch 7.
     */
    constructor(
        app: WMApplication, anchorView: View, payload: ScreenState,
        timestamp: Long, extra: PageBackStack, options: PremiumActions
    ) : this(payload, app, timestamp, anchorView, extra, options, 7)

    /**
     * Builds the water type grid of branch 0, where options carries the unit string handed to
     * every grid cell.
     */
    constructor(
        payload: ArrayList<*>, extra: MutableState<*>, timestamp: Long,
        anchorView: View, options: String, app: WMApplication
    ) : this(payload, app, timestamp, anchorView, extra, options, 0)

    /**
     * Builds the sectioned list of branch 4, where the map's insertion order becomes the section
     * order.
     */
    constructor(
        payload: LinkedHashMap<*, *>, extra: ReminderViewModel, app: WMApplication,
        options: PremiumActions, timestamp: Long, anchorView: View
    ) : this(payload, app, timestamp, anchorView, extra, options, 4)

    /**
     * Builds the branch 5 list, which has one row per ProfileSettingsSection entry.
     */
    constructor(
        timestamp: Long, options: PremiumActions, payload: ProfileStateHolder,
        anchorView: View, app: WMApplication, extra: Function0<*>
    ) : this(payload, app, timestamp, anchorView, extra, options, 5)

    /**
     * Keeps the caller's branch, so extra, declared here as ScreenActions, must also pass the cast
     * that the chosen branch applies to extra.
     */
    constructor(
        payload: Any?, extra: ScreenActions, app: WMApplication,
        timestamp: Long, anchorView: View, options: PremiumActions, branch: Int
    ) : this(payload, app, timestamp, anchorView, extra, options, branch)

    override fun invoke(p1: Any?) {
        // Any branch above 7, and any negative branch, takes the else path and is built as the
        // grouped cup list.
        when (branch) {
            0 -> {
                val zmMainTabsItemState = payload as ArrayList<*>
                val waterTypeUnitsList = extra as MutableState<*>
                val unit = options as String
                val lazyGridScope = p1 as LazyGridScope

                // The arguments are positional: count, a null key, a null span, the ListItemGetter
                // in the content type slot, and then the cell composable. An empty list yields no
                // cells, but the closing item below is still added.
                lazyGridScope.items(
                    zmMainTabsItemState.count(), null, null,
                    ListItemGetter(zmMainTabsItemState, 3),
                    composableLambdaInstance(
                        -1942245546, true,
                        WaterTypeItemContent(
                            zmMainTabsItemState, waterTypeUnitsList,
                            timestamp, anchorView, unit, app
                        )
                    )
                )

                lazyGridScope.item(content = WaterTypeGridSingletons.`getLambda$1102741082$app`())
            }
            1 -> {
                // Registers a header, one row per caffeine source, a review block and a closing
                // item, in that order.
                val caffeineSearchViewModel = payload as CaffeineSearchViewModel
                val navVm = extra as PremiumActions
                val param = options as Function2<*, *, *>
                // The !! makes a null argument fail at once with a NullPointerException, and every
                // list branch does the same.
                val lazyListScope = p1!! as LazyListScope

                lazyListScope.item(
                    content = composableLambdaInstance(
                        2028114632, true,
                        GroupHeaderContent(caffeineSearchViewModel, 3)
                    )
                )
                // Read once here, so both the row count and the list captured by the row content
                // come from this same SnapshotStateList.
                val caffeineModels: SnapshotStateList<CaffeineModel> =
                    caffeineSearchViewModel.caffeineSourceList

                // The DisposeHandler fills the key slot, so the keys it yields must be unique
                // within this list, because lazy lists reject duplicate keys.
                lazyListScope.items(
                    caffeineModels.count(),
                    DisposeHandler(6, SheetDragHandle(24), caffeineModels),
                    SoundRowFactory(caffeineModels, 3),
                    composableLambdaInstance(
                        2039820996, true,
                        CaffeineItemContent(
                            caffeineModels, caffeineSearchViewModel, app, timestamp,
                            anchorView, navVm, param
                        )
                    )
                )

                // Items appear in registration order, so this review block always sits after the
                // last caffeine row.
                lazyListScope.item(
                    content = composableLambdaInstance(
                        -385708751, true,
                        AppReviewContentLambda(2, caffeineSearchViewModel, app)
                    )
                )
                lazyListScope.item(content = CaffeineSourceListViewSingletons.`getLambda$1906947216$app`())
            }
            2 -> {
                val dayResetTimeUiState = payload as State<DayResetTimeUiState>
                val mutableState = extra as DayResetState
                val navVm = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope
                lazyListScope.item(content = DayResetTimeListSingletons.`getLambda$_2095180575$app`())
                // value is read once, so the rows are built from whatever list the state holds at
                // this call.
                val list = dayResetTimeUiState.value.resetTimeList
                lazyListScope.items(
                    list.count(),
                    DisposeHandler(9, DispatchFunction(5), list),
                    ListItemGetter(list, 9),
                    composableLambdaInstance(
                        2039820996, true,
                        DayResetRowContent(
                            list, dayResetTimeUiState, app, timestamp,
                            anchorView, mutableState, navVm
                        )
                    )
                )
                // The closing item follows the rows even when the reset time list is empty.
                lazyListScope.item(content = DayResetTimeListSingletons.`getLambda$_1084413494$app`())
            }
            3 -> {
                val exportState = payload as ExportState
                val navVm = extra as PremiumActions
                val kl = options as PageBackStack
                val lazyListScope = p1!! as LazyListScope

                lazyListScope.item(
                    content = composableLambdaInstance(
                        118147719, true,
                        ExportStateContent(exportState, app, timestamp, anchorView, navVm, kl, 1)
                    )
                )
            }
            4 -> {
                val menuItemList = payload as LinkedHashMap<*, *>
                val navVm = extra as ReminderViewModel
                val premiumActions = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope
                // Each section adds its header and then its rows, so a section with an empty list
                // still shows its header.
                for (entry in menuItemList) {
                    // Every key must be a MenuSection and every value a List. Otherwise the cast
                    // throws after the earlier sections were already added to the scope.
                    val menuSection = entry.key as MenuSection
                    val list = entry.value as List<*>
                    lazyListScope.item(
                        content = composableLambdaInstance(
                            280468588, true,
                            GroupHeaderContent(menuSection, 7)
                        )
                    )
                    lazyListScope.items(
                        list.count(),
                        DisposeHandler(14, DispatchFunction(17), list),
                        ListItemGetter(list, 14),
                        composableLambdaInstance(
                            2039820996, true,
                            MenuItemContent(
                                list, navVm, menuSection, list, app,
                                premiumActions, timestamp, anchorView
                            )
                        )
                    )
                }

                // Only one closing item follows all the sections, not one per section.
                lazyListScope.item(content = MenuSectionListSingletons.`getLambda$1023001127$app`())
            }
            5 -> {
                val profileStateHolder = payload as ProfileStateHolder
                val param2 = extra as Function0<*>
                val navVm = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope
                // Enum entries follow declaration order, so reordering ProfileSettingsSection reorders
                // the settings list.
                val entries: kotlin.enums.EnumEntries<ProfileSettingsSection> =
                    ProfileSettingsSection.entries

                // The row count is fixed at the number of enum entries, whatever state the holder
                // is in.
                lazyListScope.items(
                    entries.count(),
                    DisposeHandler(24, SwitchFunction2(9), entries),
                    PageListGetter(entries, 1),
                    composableLambdaInstance(
                        2039820996, true,
                        SectionListItemContent(
                            entries, profileStateHolder,
                            anchorView, param2, app, timestamp, navVm
                        )
                    )
                )

                lazyListScope.item(
                    content = composableLambdaInstance(
                        2130564344, true,
                        ScopedComposable(7, app)
                    )
                )
                lazyListScope.item(content = SettingsSectionListSingletons.`getLambda$513740833$app`())
            }
            6 -> {
                val sideMenusState = payload as State<*>
                val uiState = extra as ReminderAdvancedState
                val navVm = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope
                // The state's value must be a List. This branch adds only rows, with no header and
                // no closing item.
                val menuItemList = sideMenusState.value as List<*>

                lazyListScope.items(
                    menuItemList.count(),
                    DisposeHandler(26, SwitchFunction2(13), menuItemList),
                    ListItemGetter(menuItemList, 25),
                    composableLambdaInstance(
                        2039820996, true,
                        SettingItemContent(menuItemList, uiState, app, timestamp, anchorView, navVm)
                    )
                )
            }
            7 -> {
                val screenState = payload as ScreenState
                val backStack = extra as PageBackStack
                val navVm = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope

                lazyListScope.item(
                    content = composableLambdaInstance(
                        -213436407, true,
                        ScreenStateContent(app, anchorView, screenState, timestamp, backStack, navVm)
                    )
                )
            }
            else -> {
                val map = payload as Map<*, *>
                val cupListState = extra as CupListState
                val navVm = options as PremiumActions
                val lazyListScope = p1!! as LazyListScope
                // The TreeMap reorders the groups by SortComparator(10) instead of keeping the
                // source map's order. Keys that the comparator rates as equal merge into one entry
                // that keeps the value put last, so the earlier group of cups is lost.
                val treeMap: TreeMap<Any?, Any?> = TreeMap<Any?, Any?>(SortComparator(10))
                treeMap.putAll(map)

                // For example, two keys produce a header and its rows, then the second header and
                // its rows, followed by one closing item.
                for (entry in treeMap.entries) {
                    lazyListScope.item(
                        content = composableLambdaInstance(
                            -1385773566, true,
                            MapEntryContent(entry, 1)
                        )
                    )
                    val list = entry.value as List<*>
                    // Here IndexedItemCallback fills the key slot and ListItemTypeGetter the
                    // content type slot.
                    lazyListScope.items(
                        list.count(),
                        IndexedItemCallback(4, ListKeyFactory(15), list),
                        ListItemTypeGetter(list, 2),
                        composableLambdaInstance(
                            2039820996, true,
                            CupListItemContent(
                                list, cupListState, entry, app,
                                timestamp, anchorView, navVm
                            )
                        )
                    )
                }
                // Added once after the last group, and still added when the map is empty.
                lazyListScope.item(content = CupListSingletons.`getLambda$_2075800963$app`())
            }
        }
    }
}
