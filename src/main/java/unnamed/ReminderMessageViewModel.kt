package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReminderMessageViewModel : ViewModelBase() {

    val appData: WMApplication = WMApplication.getInstatnce()
    var messageInfo: ReminderMessageInfoModel? = null
    /**
     * The starting type is read once from NotificationSettings when the view model is created, so
     * later changes to the setting are not picked up.
     */
    private val messageType: MutableState<NotificationMessageType> =
        mutableStateOf(NotificationMessageType.fromValue(NotificationSettings.notificationMessageType))
    val messageTypeEnum: NotificationMessageType
        get() = messageType.value
    var messageText: MutableState<String> = mutableStateOf("")
    val reminderTextList: StateFlow<ArrayList<ReminderTextModel>> = MutableStateFlow(ArrayList())
    var selectedReminderMessage: ReminderTextModel? = null
    val isBusy = mutableStateOf(false)
    val isSaved = mutableStateOf(false)
    var editMessage = false
    val messageTopHeight: MutableIntState = mutableIntStateOf(0)
    val topBarHeight: Int
        get() = messageTopHeight.intValue
    val reminderTypeDialogState = mutableStateOf(false)
    val showReminderTypeDialog: Boolean
        get() = reminderTypeDialogState.value

    fun init() {
        // The job runs in viewModelScope and is cancelled when the view model is cleared; each
        // call to init starts another job.
        viewModelScope.launch { ReminderMessageJob(0, this@ReminderMessageViewModel).run() }
    }
}
