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
        // Header rows (EntryHelper) and rows of characters (CharacterItem), per CharacterCategory.
        @Suppress("UNCHECKED_CAST")
        characterSectionList.value = withContext(Dispatchers.Default) {
            ActionSuspendLambda(this@CharacterViewModel, null, 2).invokeSuspend(Result.success(Unit)) as List<Any>
        }
    }
}
