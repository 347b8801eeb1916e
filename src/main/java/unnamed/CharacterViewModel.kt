package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.flow.MutableStateFlow

internal class CharacterViewModel : BaseViewModel() {

    val appData: WMApplication = WMApplication.getInstatnce()
    /**
     * Starts from the character name stored in ProfileSettingsRepository.
     */
    private val _selectedCharacter: MutableState<String> = mutableStateOf(
        ProfileSettingsRepository.instance
            .getCharacterName()
    )
    private val isDialogOpen: MutableState<Boolean> = mutableStateOf(false)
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

    val topBarHeight: Int
        get() = _topBarHeight.intValue
}
