/*
 * Renders one entry of a lazy character picker: a header entry becomes a section title, and a
 * character entry becomes a row of fixed-size, rounded, clickable tiles. invoke takes the lazy
 * item index and dispatches on the entry type. CharacterRow lays out the tiles, and CharacterImage
 * picks each tile's picture. Selection is shown only by comparing each character's name with
 * selectedCharacterName. A tap just reports the character through onCharacterSelected, and the
 * highlight moves once the owner passes a new name.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Sizes are plain Floats that become dp at draw time. The two colour Longs are converted with
 * toULong and used directly as the Color's packed value.
 */
class CharacterListItemContent(
    private val items: List<ListEntry>,
    private val itemSpacing: Float,
    private val selectedCharacterName: String,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val selectedBorderColor: Long,
    private val selectedBackgroundColor: Long,
    private val onCharacterSelected: GoogleSyncRowLongClickLambda,
    private val context: WMApplication,
) : AnimatedContentContent {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items. The entry is looked up again on every call, so the list
        // content alone decides which composable appears at each position.
        when (val entry = items[index]) {
            is CharacterItem -> CharacterRow(entry)
            is HeaderEntry -> SettingSectionHeaderView(entry.title, Modifier, 20, 2)
        }
    }

    @Composable
    private fun CharacterRow(entry: CharacterItem) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = (itemSpacing / 2).dp),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every element of characterList must be a CharacterModel, otherwise the cast throws.
            entry.characterList.map { it as CharacterModel }.forEach { character ->
                val isSelected = selectedCharacterName == character.characterName
                val shape = RoundedCornerShape(16.dp)
                Box(
                    modifier = Modifier
                        .width(itemWidth.dp)
                        .height(itemHeight.dp)
                        .clip(shape)
                        .border(
                            width = 2.dp,
                            color = if (isSelected) Color(selectedBorderColor.toULong()) else Color.Transparent,
                            shape = shape,
                        )
                        .background(
                            color = if (isSelected) Color(selectedBackgroundColor.toULong()) else Color.Transparent,
                        )
                        .clickable { onCharacterSelected(character) },
                    contentAlignment = Alignment.Center,
                ) {
                    CharacterImage(character)
                    // The lock is composed after the character image, so it is drawn on top of it
                    // and centred by the Box's alignment.
                    if (character.isLock) {
                        Image(
                            painter = painterResource(Res.drawable.lock_fill),
                            contentDescription = "",
                            modifier = Modifier.size(25.dp),
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxScope.CharacterImage(character: CharacterModel) {
        // "1" forces dark mode, "2" follows the system night mode
        val isDark = character.boarderColor != null && when (AppPreferences.instance.darkMode) {
            "1" -> true
            "2" -> {
                val uiMode = WMApplication.instatnce.resources.configuration.uiMode
                (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            else -> false
        }
        val suffix = if (isDark) "_dark" else "_gallery"
        val resName = "${character.characterName}$suffix"
        // The drawable is looked up by name at runtime. A character named ab uses ab_dark in dark
        // mode and ab_gallery otherwise.
        val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
        val painter = painterResource(resId)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .matchParentSize()
                .padding(14.dp),
        )
    }
}
