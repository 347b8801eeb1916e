package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Serves as the content lambda of a lazy list: one row of character cards per entry of the view
 * model's list, then a trailing empty item.
 */
class CharacterListScope(
    val viewModel: CharacterViewModel, 
    val primaryColor: Color, 
    val secondaryColor: Color, 
    val itemWidth: Dp, 
    val itemHeight: Dp, 
    val application: WMApplication, 
    val itemsState: State<List<Any>>, 
    val view: View, 
    val navigator: PremiumActions
) : (LazyListScope) -> Unit {
    override fun invoke(value: LazyListScope) {
        val features = itemsState.value

        // Unlocked characters are selected at once, in a coroutine on the view model scope.
        // Locked ones open the paywall; the same selection runs once the purchase is made, and the
        // selection stays as it was otherwise.
        val onCharacterClick: (CharacterModel) -> Unit = { character ->
            performHapticClick(view)
            val selectAction = DeferredAction(viewModel, character, navigator, 11)
            if (character.isLock) {
                navigator.openPremiumScreen(PaywallEvent.CHANGE_CHARACTER, selectAction)
            } else {
                selectAction.invoke()
            }
        }

        // With a null key, rows are identified by position. contentType lets the list reuse
        // compositions only between rows of the same kind, headers or cards.
        value.items(
            count = features.size,
            key = null,
            contentType = { index ->
                if (features[index] is EntryHelper) "section_header" else "character_card"
            }
        ) { index ->
            val feature = features[index]
            if (feature is EntryHelper) {
                SettingSectionHeaderView(feature.title, "", 20, 2)
            } else {
                // Half the spacing above and below each row adds up to the full itemSpacing
                // between rows, matching the horizontal gap.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = itemSpacing / 2),
                    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (character in (feature as CharacterItem).getCharacterList()) {
                        val isSelected = viewModel.selectedCharacter == character.characterName
                        val shape = RoundedCornerShape(16.dp)
                        // Clipping comes first so the background and the click ripple stay inside
                        // the rounded shape; the border only shows on the selected card.
                        Box(
                            modifier = Modifier
                                .width(itemWidth)
                                .height(itemHeight)
                                .clip(shape)
                                .background(primaryColor)
                                .border(2.dp, if (isSelected) secondaryColor else Color.Transparent, shape)
                                .clickable { onCharacterClick(character) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The lock icon is drawn over the character image.
                            Image(
                                painter = painterResource(characterDrawable(character)),
                                contentDescription = character.characterName,
                                modifier = Modifier.fillMaxSize().padding(14.dp),
                            )
                            if (character.isLock) {
                                Image(
                                    painter = painterResource(R.drawable.lock_fill),
                                    contentDescription = "",
                                    modifier = Modifier.size(25.dp),
                                )
                            }
                        }
                    }
                }
            }
        }

        value.item {
        }
    }

    // The "_dark" or "_gallery" picture of the character when the app has it, else its own
    // drawable. Dark follows the app setting: "1" dark, "2" the system night mode.
    private fun characterDrawable(character: CharacterModel): Int {
        val isDark = when (AppPreferences.instance.darkMode) {
            "1" -> true
            "2" -> (application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            else -> false
        }
        val suffixed = CharacterImageUtils.getDrawableId(application, character.characterName + if (isDark) "_dark" else "_gallery")
        return if (suffixed != 0) suffixed else CharacterImageUtils.getDrawableId(application, character.characterName)
    }
}
