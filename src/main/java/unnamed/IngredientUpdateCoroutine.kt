@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import sh.calvin.reorderable.ReorderableLazyCollectionState
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel

private fun updateCupIngredient(
    ingredient: CupIngredientModel,
    isEdit: Boolean,
    viewModel: AddCupViewModel,
) {
    val index = viewModel.selectedIndex
    val cupObj = viewModel.commonCupObj
    val list = cupObj.ingredients.toMutableList()

    // An edit with an out-of-range index falls back to appending instead of throwing.
    if (isEdit && index in list.indices) {
        // Update existing ingredient
        list[index] = ingredient
    } else {
        // Add new ingredient
        list.add(ingredient)
    }

    // A fresh ArrayList is assigned back before refreshData, which runs last.
    cupObj.ingredients = ArrayList(list)
    viewModel.commonCupObj = cupObj
    viewModel.refreshData()
}

// Adds the key to the reorderable keys when enabled, removes it otherwise.
private fun updateReorderKey(
    isEdit: Boolean,
    reorderableState: ReorderableLazyCollectionState<*>,
    ingredient: Any?,
) {
    if (isEdit) {
        reorderableState.reorderableKeys.add(ingredient)
    } else {
        reorderableState.reorderableKeys.remove(ingredient)
    }
}

private fun releaseFocus(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    isEdit: Boolean,
) {
    // Focus is released only in edit mode.
    if (isEdit) {
        focusManager.clearFocus()
        focusRequester.freeFocus()
    }
}
