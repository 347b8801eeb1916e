package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.ralvotia.waterminder.common.util.WMApplication
import kotlin.jvm.functions.Function1

/**
 * Serves as the content lambda of a lazy list: one row per feature, then a trailing empty item.
 */
class CharacterListScope(
    val viewModel: CharacterViewModel, 
    val primaryColor: Long, 
    val secondaryColor: Long, 
    val itemWidth: Float, 
    val itemSpacing: Float, 
    val application: WMApplication, 
    val itemsState: State<List<FeatureItem>>, 
    val view: View, 
    val navigator: PremiumActions
) : Function1<LazyListScope, Unit> {
    override fun invoke(value: LazyListScope) {
        val features = itemsState.value

        val itemSize: Float = CharacterActivityView.itemSize

        val selectedCharacterState = viewModel.selectedCharacter
        // Non-premium characters are selected at once. Premium ones are selected only when
        // unlocked; otherwise the locked-feature sheet opens and the selection stays as it was.
        val onCharacterClick: (WMCharacters, WMCharacterItem) -> Unit = { result, it ->
            if (!CharacterActivityKt.isPremiumCharacter(result)) {
                view.performHapticFeedback(1)
                viewModel.selectedCharacter = result.name
            } else {
                if (it.isUnlocked) {
                    viewModel.selectedCharacter = result.name
                } else {
                    view.performHapticFeedback(17)
                    navigator.showLockedFeatureBottomSheet(viewModel.currentClassName, true)
                }
            }
        }

        // With a null key, rows are identified by position. contentType lets the list reuse
        // compositions only between rows of the same kind, headers or cards.
        value.items(
            count = features.size,
            key = null,
            contentType = { index ->
                if (CharacterActivityKt.isSectionHeader(features[index])) "section_header" else "character_card"
            }
        ) { index ->
            val feature = features[index]
            CharacterActivityKt.CharacterItem(
                value = feature,
                itemSize = itemSize,
                selectedCharacter = selectedCharacterState,
                onCharacterClick = onCharacterClick,
                itemWidth = itemWidth,
                itemSpacing = itemSpacing,
                secondaryColor = secondaryColor,
                primaryColor = primaryColor,
                application = application
            )
        }

        value.item {
        }
    }
}
