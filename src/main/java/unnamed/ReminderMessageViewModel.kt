package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderMessageViewModel : BaseViewModel() {

    val appData: WMApplication = WMApplication.getInstatnce()
    var messageInfo: ReminderMessageInfoModel? = null
    /**
     * The starting type is read once from the "message_type" preference when the view model is
     * created, so later changes to the setting are not picked up.
     */
    private val messageType: MutableState<NotificationMessageType> =
        mutableStateOf(NotificationMessageType.fromValue(AppPreferences.instance.notificationMessageType))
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
        viewModelScope.launch { loadReminderTexts() }
    }

    /**
     * Loads the unarchived texts of the selected message type and of its counterpart (the custom
     * kind of a built-in kind, or the other way round), by ascending sort index.
     */
    private suspend fun loadReminderTexts() {
        val type = messageTypeEnum
        val counterpart = NotificationMessageType.resolve(type)
        val texts = withContext(Dispatchers.IO) {
            val db = appData.dataBaseManager
            val query = "SELECT *  FROM " + db.getTABLE_REMINDER_TEXT() + " WHERE " + db.getREMINDER_TEXT_ISARCHIVED() +
                " = 0 AND ( " + db.getREMINDER_TEXT_TYPE() + " = " + type.rawValue + " OR " + db.getREMINDER_TEXT_TYPE() +
                " = " + counterpart.rawValue + " )ORDER BY " + db.getREMINDER_TEXT_SORT_INDEX() + " ASC"
            AppUtils.queryReminderTexts(db.writableDatabase, query, db)
        }
        (reminderTextList as MutableStateFlow<ArrayList<ReminderTextModel>>).value = texts
    }
}
