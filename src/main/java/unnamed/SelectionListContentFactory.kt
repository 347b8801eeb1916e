/*
 * Fills a lazy list for one of four screens: adding a cup, a dialog list of items, reminder
 * messages and theme settings. Each constructor fixes kind as 0, 1, 2 or 3 and stores its
 * arguments in shared untyped fields. invoke then casts them back according to kind, so one field
 * holds different types for different kinds: handler is a ReminderMessageViewModel for kind 2 but
 * a function for kind 3. Each branch adds items in a fixed order, header items first, then one
 * item per element, then closing items, and returns Unit.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel

// Builds the lazy list content of several settings screens; [kind] selects which one.
class SelectionListContentFactory : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. Any value other than 0 to 2 takes the theme
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Passed on unchanged into the item content of every branch.
     */
    @JvmField val flag: Boolean
    @JvmField val application: WMApplication
    /**
     * Holds an AddCupViewModel for kind 0, a List for kind 1, a ChartMode for kind 2 and a
     * ThemeViewModel for kind 3.
     */
    @JvmField val model: Any?
    @JvmField val color: Long
    /**
     * Holds a View for kinds 0, 2 and 3, and a () -> Unit for kind 1.
     */
    @JvmField val viewOrAction: Any?
    @JvmField val handler: Any?
    @JvmField val stateHolder: Any?
    @JvmField val actions: Any?

    constructor(model: AddCupViewModel, application: WMApplication, actions: PremiumActions, color: Long, view: View, flag: Boolean, handler: (Any?) -> Any?, launcher: PaneLauncher) {
        this.kind = 0
        this.model = model
        this.application = application
        this.actions = actions
        this.color = color
        this.viewOrAction = view
        this.flag = flag
        this.handler = handler
        this.stateHolder = launcher
    }

    /**
     * Sets kind 1. Here actions holds a DialogType rather than PremiumActions, and stateHolder
     * holds a MutableIntState.
     */
    constructor(model: List<*>, color: Long, actions: DialogType, flag: Boolean, action: () -> Unit, handler: (Any?) -> Any?, intState: MutableIntState, application: WMApplication) {
        this.kind = 1
        this.model = model
        this.color = color
        this.actions = actions
        this.flag = flag
        this.viewOrAction = action
        this.handler = handler
        this.stateHolder = intState
        this.application = application
    }

    /**
     * Sets kind 3. The two function parameters end up in handler and stateHolder.
     */
    constructor(flag: Boolean, model: ThemeViewModel, application: WMApplication, color: Long, view: View, actions: PremiumActions, handler: () -> Unit, secondAction: () -> Unit) {
        this.kind = 3
        this.flag = flag
        this.model = model
        this.application = application
        this.color = color
        this.viewOrAction = view
        this.actions = actions
        this.handler = handler
        this.stateHolder = secondAction
    }

    /**
     * Sets kind 2. handler holds the ReminderMessageViewModel, and stateHolder holds the State
     * whose value is the reminder list.
     */
    constructor(color: Long, actions: PremiumActions, handler: ReminderMessageViewModel, model: ChartMode, view: View, state: State<*>, application: WMApplication, flag: Boolean) {
        this.kind = 2
        this.flag = flag
        this.application = application
        this.model = model
        this.color = color
        this.viewOrAction = view
        this.handler = handler
        this.stateHolder = state
        this.actions = actions
    }

    override fun invoke(p1: Any?): Any? {
        // The receiver must be a LazyListScope, or this cast throws before any branch runs.
        val scope = p1 as LazyListScope
        when (this.kind) {
            0 -> {
                val cupModel = this.model as AddCupViewModel
                val premiumActions = this.actions as PremiumActions
                val view = this.viewOrAction as View
                val onChange = this.handler as (Any?) -> Any?
                val launcher = this.stateHolder as PaneLauncher
                // The ingredient count is read each time this content lambda runs, so the number
                // of rows follows the current list.
                val ingredientsList: SnapshotStateList<CupIngredientModel> = cupModel.ingredientsList
                val forceNutrientEditing = cupModel.forceNutrientEditing
                // One LaunchAction around the launcher is shared by the ingredient rows and the
                // first settings item.
                val launchAction = LaunchAction(launcher, 1)
                // Every item wraps its content in composableLambdaInstance with a fixed key and
                // tracking turned on.
                scope.item(content = composableLambdaInstance(1199515105, true, CupHeaderContent(cupModel, premiumActions, application, 0)) as (@Composable LazyItemScope.() -> Unit))
                scope.item(content = composableLambdaInstance(-56962614, true, SectionItemContent(application, cupModel, color, view, 1)) as (@Composable LazyItemScope.() -> Unit))
                // A null key leaves the rows keyed by position. IngredientListFunction supplies
                // the content type for each index.
                scope.items(
                    ingredientsList.size,
                    null,
                    IngredientListFunction(ingredientsList, 1),
                    composableLambdaInstance(2039820996, true, IngredientRowContent(ingredientsList, color, application, cupModel, view, premiumActions, forceNutrientEditing, launchAction)) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                scope.item(content = composableLambdaInstance(-1511287895, true, SettingsItemContent(application, color, view, cupModel, premiumActions, forceNutrientEditing, launchAction)) as (@Composable LazyItemScope.() -> Unit))
                // A second overload of SettingsItemContent, which takes the onChange handler and
                // the flag instead of the launch action.
                scope.item(content = composableLambdaInstance(1329354120, true, SettingsItemContent(color, premiumActions, onChange, cupModel, view, application, flag)) as (@Composable LazyItemScope.() -> Unit))
                scope.item(content = composableLambdaInstance(-124971161, true, CupFooterContent(cupModel, 1)) as (@Composable LazyItemScope.() -> Unit))
                return Unit
            }

            1 -> {
                val list = this.model as List<*>
                val dialogType = this.actions as DialogType
                val action = this.viewOrAction as () -> Unit
                val onChange = this.handler as (Any?) -> Any?
                val intState = this.stateHolder as MutableIntState
                // One row per element of the list. The rows share the dialog type, the action, the
                // handler and the int state.
                scope.items(
                    list.size,
                    null,
                    IndexedItemFunction(list, 4),
                    composableLambdaInstance(2039820996, true, UnitCellItem(list, color, dialogType, flag, action, onChange, intState, application)) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                // A shared singleton lambda closes the list after all the rows.
                scope.item(content = ListFooterSingletons.INSTANCE.`getLambda$1556873759$app`())
                return Unit
            }

            2 -> {
                val chartMode = this.model as ChartMode
                val view = this.viewOrAction as View
                val reminderModel = this.handler as ReminderMessageViewModel
                val reminders = this.stateHolder as State<*>
                val premiumActions = this.actions as PremiumActions
                scope.item(content = composableLambdaInstance(-1662549681, true, ReminderHeaderContent(flag, application, chartMode, color, view, reminderModel)) as (@Composable LazyItemScope.() -> Unit))
                // The value must be an ArrayList, or this cast throws.
                val texts = reminders.value as ArrayList<*>
                // Groups the reminder texts by their active state, in first-seen order.
                val map = LinkedHashMap<Any?, MutableList<Any?>>()
                // Groups the texts in one pass. For [A active, B inactive, C active] the groups
                // are true:[A, C] and then false:[B], because LinkedHashMap keeps the order in
                // which each key first appeared.
                for (index in 0 until texts.size) {
                    val text = texts[index]
                    val key = (text as ReminderTextModel).isActive
                    var group = map.get(key)
                    if (group == null) {
                        group = ArrayList()
                        map.put(key, group)
                    }
                    group.add(text)
                }
                for (entry in map.entries) {
                    // The cast assumes isActive is a Boolean. A null value would throw here.
                    val isActive = entry.key as Boolean
                    val group = entry.value
                    // A title item comes before the rows of each group.
                    scope.item(content = composableLambdaInstance(-1975449260, true, ReminderGroupTitleContent(isActive, 1)) as (@Composable LazyItemScope.() -> Unit))
                    val keyFunction = ReminderKeyFunction(2)
                    val count = group.size
                    // Unlike the other branches, these rows get keys built from keyFunction and
                    // the group.
                    val itemKey = IndexedKeyFunction(18, keyFunction, group)
                    val contentType = IndexedItemFunction(group, 17)
                    // Every row gets the group together with the group's isActive value.
                    val rowContent = ReminderRowContent(group, group, reminderModel, application, color, view, premiumActions, isActive)
                    scope.items(count, itemKey, contentType, composableLambdaInstance(2039820996, true, rowContent) as (@Composable LazyItemScope.(Int) -> Unit))
                }
                // The footer comes once, after every group. With no texts it directly follows the
                // header.
                scope.item(content = ReminderFooterSingletons.INSTANCE.`getLambda$723100728$app`())
                return Unit
            }

            else -> {
                // Handles kind 3 and any other kind above 2.
                val themeModel = this.model as ThemeViewModel
                val view = this.viewOrAction as View
                val premiumActions = this.actions as PremiumActions
                val action = this.handler as () -> Unit
                val secondAction = this.stateHolder as () -> Unit
                scope.item(content = composableLambdaInstance(1618726577, true, SettingsItemContent(flag, themeModel, application, color, view, premiumActions, action)) as (@Composable LazyItemScope.() -> Unit))
                val themeItem = ThemeItemContent(application, themeModel, color, view, premiumActions, action, secondAction, 8)
                scope.item(content = composableLambdaInstance(869194906, true, themeItem) as (@Composable LazyItemScope.() -> Unit))
                // Inline content that forwards the item scope, the composer and the changed flags
                // straight to ThemeListItems.themeOptionRow.
                scope.item(
                    content = composableLambdaInstance(438848633, true, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                        ThemeListItems.themeOptionRow(flag, themeModel, application, color, view, itemScope, composer, changed)
                    }) as (@Composable LazyItemScope.() -> Unit)
                )
                scope.item(content = composableLambdaInstance(8502360, true, SectionItemContent(themeModel, application, color, view)) as (@Composable LazyItemScope.() -> Unit))
                scope.item(content = ThemeFooterSingletons.INSTANCE.`getLambda$_421843913$app`())
                return Unit
            }
        }
    }
}
