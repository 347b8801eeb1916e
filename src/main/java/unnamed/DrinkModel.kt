/*
 * Pairs a drink type with two Compose state holders, one for visibility and one for whether a
 * shadow shows. Equality, hashing and the text form are all built from these same three fields.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DrinkModel(val type: DrinkType2) {
    var visible: MutableState<Boolean> = mutableStateOf(false)
    var shouldShowShadow: MutableState<Boolean> = mutableStateOf(false)

    override fun toString(): String =
        "DrinkModel(type=$type, isVisible=$visible, shouldShowShadow=$shouldShowShadow)"

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each field is folded in with the multiply-by-31 step, in the same order that equals
        // compares them, so equal models get equal hashes.
        result = 31 * result + visible.hashCode()
        result = 31 * result + shouldShowShadow.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrinkModel) return false
        if (type != other.type) return false
        if (visible != other.visible) return false
        if (shouldShowShadow != other.shouldShowShadow) return false
        return true
    }
}
