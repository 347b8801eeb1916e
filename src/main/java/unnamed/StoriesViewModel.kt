package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StoriesViewModel : BaseViewModel() {

    val stories = mutableStateListOf<SuccessStoryItem>()

    // Keep track of which story is currently being viewed
    private val currentIndexState = mutableIntStateOf(0)
    val currentIndex: Int get() = currentIndexState.intValue
    
    // Keep track of whether we should continue to animate
    private val shouldAnimateState = mutableStateOf(false)
    val shouldAnimate: Boolean get() = shouldAnimateState.value

    fun setAnimate(animate: Boolean) {
        // The state write goes through viewModelScope, so it runs on that scope's dispatcher
        // rather than the caller's thread.
        viewModelScope.launch {
            shouldAnimateState.value = animate
        }
    }

    init {
        // Stories load asynchronously, so the list is empty until the launch runs. Clearing first
        // replaces the contents, so loading again does not duplicate the stories.
        viewModelScope.launch {
            stories.clear()
            stories.addAll(SuccessStoryItem.all())
        }
    }

}
