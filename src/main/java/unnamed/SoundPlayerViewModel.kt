/*
 * Plays notification sound previews through one SoundPool and marks the tapped sound as selected.
 * playSound either replays a sample that finished loading, or starts loading it and records the
 * sample id in currentStreamId. The load listener then plays that sample if its load succeeded and
 * it is still the one waiting. loadedSoundIds maps resource ids to sample ids. The pool is
 * released in onCleared.
 */
package unnamed

import android.media.SoundPool
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models.Sounds
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoundPlayerViewModel : BaseViewModel() {

    private val appData: WMApplication = WMApplication.getInstatnce()
    val soundList = mutableStateListOf<Sounds>()
    var topBarHeight by mutableIntStateOf(0)
    var selectedUniqueId by mutableStateOf(SoundEnum.getEnumFromValue().uniqueId)
        private set

    /**
     * Written by playSound and read by onSoundLoaded; 0 means no sample is waiting to play.
     */
    @Volatile
    private var currentStreamId: Int = 0
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .build()

    private val loadedSoundIds = ConcurrentHashMap<Int, Int>()  // resId -> soundId
    private val playingStreams: MutableSet<Int> = ConcurrentHashMap.newKeySet() // sample ids that finished loading

    private class SoundLoadCompleteListener(
        private val vm: SoundPlayerViewModel
    ) : SoundPool.OnLoadCompleteListener {
        override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
            vm.onSoundLoaded(sampleId, status)
        }
    }

    init {
        soundPool.setOnLoadCompleteListener(SoundLoadCompleteListener(this))
    }

    private fun onSoundLoaded(sampleId: Int, status: Int) {
        if (status == 0) {
            playingStreams.add(sampleId)
            // A sample whose load finishes after a different sound was tapped is only recorded as
            // loaded, not played.
            if (sampleId == currentStreamId) {
                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    fun playSound(sounds: Sounds) {
        val resId = sounds.soundFileId

        try {
            soundPool.autoPause()

            val soundId = loadedSoundIds[resId]
            if (soundId != null && playingStreams.contains(soundId)) {
                // Clears any pending sample, so a late load completion does not play it as well.
                currentStreamId = 0
                soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
            } else {
                // Not loaded yet: remember the sample so it plays once loading completes
                val id = soundId ?: soundPool.load(appData, resId, 1).also { loadedSoundIds[resId] = it }
                currentStreamId = id
            }
        } catch (e: Exception) {
        }

        selectedUniqueId = sounds.uniqueId
        // Marks the tapped sound selected, then after 500 ms clears isSelected on every other
        // sound in soundList.
        viewModelScope.launch {
            sounds.isSelected.value = true
            delay(500)
            soundList.forEach { sound ->
                if (sound.uniqueId != selectedUniqueId) {
                    sound.isSelected.value = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        soundPool.release()
    }
}
