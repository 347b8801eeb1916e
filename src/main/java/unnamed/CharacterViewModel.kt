package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CharacterViewModel : BaseViewModel() {

    val appData: WMApplication = WMApplication.getInstatnce()
    /**
     * Starts from the character name stored in ProfileSettingsRepository.
     */
    private val _selectedCharacter: MutableState<String> = mutableStateOf(
        ProfileSettingsRepository.instance
            .getCharacterName()
    )
    val isDialogOpen: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays 0 until a top bar height is set.
     */
    private val _topBarHeight: MutableIntState = mutableIntStateOf(0)
    val characterSectionList: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    /**
     * The character grid defaults to three items per row.
     */
    var itemPerRow: Int = 3

    var selectedCharacter: String
        get() = _selectedCharacter.value
        set(value) { _selectedCharacter.value = value }

    var topBarHeight: Int
        get() = _topBarHeight.intValue
        set(value) { _topBarHeight.intValue = value }

    /**
     * Takes the number of columns that fit the screen, rebuilds the rows for it, then shows the
     * list.
     */
    suspend fun updateColumnCount(columns: Int) {
        // Waits briefly only when the list is not shown yet.
        if (!isDialogOpen.value) delay(100)
        itemPerRow = columns
        reloadCharacters()
        // Short pause after the rows are set before the list fades in.
        delay(20)
        isDialogOpen.value = true
    }

    /** A finished purchase may unlock characters, so the rows and their locks are built again. */
    fun onPremiumPurchased() {
        viewModelScope.launch { reloadCharacters() }
    }

    private suspend fun reloadCharacters() {
        characterSectionList.value = withContext(Dispatchers.Default) { loadCharacterRows() }
    }

    /**
     * The characters of the profile's gender (both for "other"), in rows of [itemPerRow] models.
     * Names without a drawable are left out.
     */
    private fun loadCharacterRows(): List<Any> {
        // True when the user has full access or bought the characters: then nothing is locked.
        val characterFeatureFlag = AppPreferences.isFeatureLocked(ProductId.CHARACTER)
        val names = mutableListOf<String>()
        // For "other" these male versions are not offered; the female one stays.
        val excludedMale = listOf(49, 50, 51, 52, 53, 54, 64, 66, 68, 69, 70, 71, 72, 73, 74, 75, 77, 78, 79, 80,
            81, 82, 83, 84, 85, 86, 87, 88, 91, 99, 100, 101, 102)
        for (index in 0..104) {
            // Gender ordinal: 0 male, 1 to 3 female (pregnant and breastfeeding included), 4 both.
            when (ProfileSettingsRepository.getInstance().getGender()) {
                1, 2, 3 -> names.add("female$index")
                4 -> { names.add("female$index"); if (index !in excludedMale) names.add("male$index") }
                else -> names.add("male$index")
            }
        }
        val available = names.filter { CharacterImageUtils.getDrawableId(appData, it) != 0 }
        // The first 45 characters and a few extra ones are free.
        val freeExtras = listOf("male62", "female62", "male67", "female67")
        // Non-overlapping chunks, with a short last chunk kept: 7 names in rows of 3 give 3, 3, 1.
        return available.windowed(itemPerRow.coerceAtLeast(1), itemPerRow.coerceAtLeast(1), true).map { chunk ->
            chunk.map { name ->
                val isFree = name.filter { it.isDigit() }.toInt() < 45 || name in freeExtras
                CharacterModel(!characterFeatureFlag && !isFree, name, Dispatcher2.darkModeColor(0, name, false))
            }
        }
    }
}
