/*
 * An enum of character picker groups, each tying a localized header to a fixed range of character
 * numbers.
 */
package unnamed

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * The groups the character picker lists, each under its header [title] (CharacterViewModel's
 * rows, built by ActionSuspendLambda). Characters are numbered 0 to 104, a male and a female one
 * for each number; [indexesOf] gives a group's numbers, in the order they are shown.
 */
enum class CharacterCategory(private val titleRes: Int, private val indexes: IntRange) {
    CHARACTERS(R.string.str_characters, 0..104);

    /** Read when the rows are built, so it follows the app's language. */
    val title: String
        get() = WaterUtils.getString(titleRes)

    companion object {
        @JvmStatic
        fun indexesOf(category: CharacterCategory): List<Int> = category.indexes.toList()
    }
}
