/*
 * Loads the profile once, when the model is created, and replaces the settings state with the
 * stored ones. Until that coroutine finishes, the getters return the ReminderSettingModel
 * defaults.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.launch

/**
 * The user's reminder settings for the onboarding smart-reminder step, read from the profile's
 * other settings. Until the profile is loaded, or when it has none, the defaults of
 * ReminderSettingModel apply.
 */
class ReminderSettings : BaseViewModel() {

    /**
     * A Compose state, so readers recompose when the loaded settings replace the defaults.
     */
    val settings = mutableStateOf(ReminderSettingModel())

    init {
        viewModelScope.launch {
            val repository = ProfileSettingsRepository.getInstance()
            repository.loadProfile()
            val otherSettings = repository.getOtherSettingsJson()
            // An empty JSON string keeps the defaults; otherwise the whole object is replaced.
            if (otherSettings.isNotEmpty()) {
                settings.value = ReminderSettingModel.convertJsonToObj(otherSettings)
            }
        }
    }

    /** The reminder type in use (ReminderType raw value). */
    fun getReminderType(): Int = settings.value.reminderType

    /** The time reminders start each day, as stored ("yyyy-MM-dd H:mm:ss"). */
    fun getStartTime(): String = settings.value.startTime

    /** The time reminders stop each day, as stored. */
    fun getEndTime(): String = settings.value.endTime
}
