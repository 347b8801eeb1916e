/*
 * A click handler for one list cell, fixed at creation to the option, its position and the premium
 * state.
 */
package unnamed

/**
 * The tap on a selection list cell (UnitCellItem): a premium choice without full access runs
 * onLockedClick (the paywall); any other choice reports its index.
 */
class CellClickAction(
    private val item: SelectableOption,
    private val isPremiumUnlocked: Boolean,
    private val onLockedClick: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Locked premium options never report their index; free options report it whatever the
        // premium state.
        if (item.isPremiumFeature && !isPremiumUnlocked) onLockedClick() else onItemClick(index)
    }
}
