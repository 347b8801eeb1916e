/*
 * Keeps one character name in Compose state and replaces it on each tap with a random other
 * character; the starting name is resolved only once, when the provider is built.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The character shown on the onboarding smart-reminder page. It starts as the user's own character
 * (the profile's pick, else the gender default) and a tap switches it, with a haptic tick, to
 * another character picked at random among those the app has drawables for. The name is held in
 * snapshot state, so composables reading it recompose on a switch.
 */
class RandomCharacterProvider {

    /**
     * Read once at construction, so a later change of the profile's character does not reach this
     * holder.
     */
    private val character = mutableStateOf(
        CharacterImageUtils.resolveCharacterName(
            WMApplication.getInstatnce(),
            ProfileSettingsRepository.getInstance().getCharacterName()
        )
    )

    /** The character to show now. */
    fun getDefaultCharacter(): String = character.value

    fun onCharacterClicked(hapticFeedback: HapticFeedback) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        val context = WMApplication.getInstatnce()
        val others = CharacterImageUtils.getCharacterNames()
            .filterIsInstance<String>()
            .filter { it != character.value && CharacterImageUtils.getDrawableId(context, it) != 0 }
        // With no other candidate the name stays as it is, though the haptic tick has already
        // played.
        if (others.isNotEmpty()) character.value = others.random()
    }
}
