/*
 * Maps character names to drawable ids through CharacterImageUtils, and short-circuits a null or
 * empty name to 0 before any lookup is made.
 */
package wearhelper

import android.content.Context
import unnamed.CharacterImageUtils

/** The drawables of the profile's characters, by character name. */
class CharacterDrawables {
    companion object {
        /** The drawable named like the character, or 0 when there is none. */
        fun getDrawableId(context: Context, characterName: String?): Int =
            if (characterName.isNullOrEmpty()) 0 else CharacterImageUtils.getDrawableId(context, characterName)

        /**
         * The drawable of the default character for the profile's gender; with [mask], the
         * drawable of its water mask.
         */
        fun getDefaultDrawableId(mask: Boolean, context: Context): Int {
            val name = CharacterImageUtils.resolveCharacterName(context, null)
            // The mask is found by name alone: the resolved default name with _mask appended,
            // looked up like any other character.
            return CharacterImageUtils.getDrawableId(context, if (mask) name + "_mask" else name)
        }
    }
}
