/*
 * Builds the items of a lazy nutrient-source list. The leading item is either a brand row with no
 * product or a value summary for the single source. Next comes either an empty-state item or, for
 * each source group, a header item followed by a card item. A bottom spacer closes the list. The
 * class is itself a LazyListScope function, so an instance can be passed where list content is
 * expected.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceGroup

class NutrientSourceList(
    private val singleSource: Nutrient?,
    private val sourceGroups: ArrayList<AnyPair>,
    private val selectedId: String,
    private val application: WMApplication,
    private val colorValue: Long,
    private val view: View,
    private val onClick: () -> Unit,
    private val amount: Double,
    private val unit: String,
    private val actions: NutrientSearchViewModel,
    private val headerContent: LazyListScope.() -> Unit,
    private val cardContent: LazyListScope.() -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null single source selects the brand row, built with null in place of a product.
        // Otherwise the summary header uses the amount and unit.
        if (singleSource == null) {
            scope.item(key = "none") {
                ProductBrandRow(null, selectedId, application, colorValue, view, onClick)
            }
        } else {
            scope.item(key = "singleHeader") {
                renderNutrientValueSummary(singleSource, amount, unit, application, this)
            }
        }
        if (sourceGroups.isEmpty()) {
            scope.item(key = "empty") {
                UserEmptyListItem(actions, application)
            }
        } else {
            // Each pair must hold a NutrientSourceGroup first and a list second, because the casts
            // are unchecked against these types. Both keys come from drinkId, for example "hdr_12"
            // and "card_12", so drinkIds must be unique across groups or the lazy list gets
            // duplicate keys.
            sourceGroups.forEach { entry ->
                val group = entry.first as NutrientSourceGroup
                val items = entry.second as List<*>

                scope.item(key = "hdr_${group.drinkId}") {
                    GroupHeaderContent(group)
                }

                scope.item(key = "card_${group.drinkId}") {
                    ComposableContentLambda(items, singleSource, selectedId, application, colorValue, view, headerContent, cardContent)
                }
            }
        }
        // This spacer is added in every branch, so the list always ends with it.
        scope.item(key = "bottomSpace") { BottomSpaceSmall() }
    }
}
