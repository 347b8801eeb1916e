package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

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

    /** True while the add sheet edits selectedReminderMessage rather than adding a new message. */
    var isEditing = false
        private set

    /** Shows the messages of type (its custom kind included), with the values the texts fill in. */
    suspend fun loadMessages(type: NotificationMessageType) {
        messageType.value = type
        messageInfo = appData.fullReminderMessageInfoModal
        loadReminderTexts()
    }

    fun onTypeDialogDismiss() {
        reminderTypeDialogState.value = false
    }

    /** Stores the chosen message type in the preferences and shows its messages. */
    fun onTypeSelected(type: NotificationMessageType) {
        AppPreferences.instance.notificationMessageType = type.rawValue
        reminderTypeDialogState.value = false
        viewModelScope.launch { loadMessages(type) }
    }

    /** The add sheet's text as typed. */
    fun onMessageChanged(text: String) {
        messageText.value = text
    }

    /** Opens the add sheet empty, for a new custom message. */
    fun openAddMessage(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        isEditing = false
        selectedReminderMessage = null
        messageText.value = ""
        isBusy.value = true
    }

    /** Opens the edit/delete sheet for a custom message. */
    fun openMessageOptions(view: View, message: ReminderTextModel) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        selectedReminderMessage = message
        isSaved.value = true
    }

    /** The edit/delete sheet has closed. */
    fun onSheetDismissed() {
        isSaved.value = false
    }

    /** Opens the add sheet on the selected message's text, to change it. */
    fun editMessage(view: View) {
        val message = selectedReminderMessage ?: return
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        isEditing = true
        messageText.value = message.message
        isBusy.value = true
    }

    /** Archives the selected message (kept for sync), then reloads the list. */
    suspend fun deleteMessage(view: View, activity: PremiumActions) {
        val message = selectedReminderMessage ?: return
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        message.isArchived = true
        message.isActive = false
        markChanged(message)
        withContext(Dispatchers.IO) { AppUtils.saveReminderText(appData, message, true) }
        selectedReminderMessage = null
        loadReminderTexts()
        syncTexts(activity)
    }

    /**
     * Switches a message on or off. The last active message cannot be switched off, so reminders
     * always have a text.
     */
    fun onMessageClick(view: View, message: ReminderTextModel, activity: PremiumActions) {
        if (message.isActive && reminderTextList.value.count { it.isActive } <= 1) return
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        message.isActive = !message.isActive
        markChanged(message)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { AppUtils.saveReminderText(appData, message, true) }
            loadReminderTexts()
            syncTexts(activity)
        }
    }

    /**
     * The add sheet has closed. With save and a non-blank text, the edited message gets the text,
     * or a new active custom message of the shown type is added at the end of the list.
     */
    fun onAddSheetClosed(save: Boolean, activity: PremiumActions) {
        isBusy.value = false
        val text = messageText.value.trim()
        if (!save || text.isEmpty()) return
        val edited = selectedReminderMessage
        val message = if (isEditing && edited != null) {
            edited.message = text
            edited
        } else {
            val now = Date()
            val customType = if (messageTypeEnum.isCustom) messageTypeEnum else NotificationMessageType.resolve(messageTypeEnum)
            ReminderTextModel(true, false, false, false, now, text, 0.0, "",
                reminderTextList.value.size, now, customType.rawValue, UUID.randomUUID().toString())
        }
        markChanged(message)
        val isUpdate = isEditing && edited != null
        viewModelScope.launch {
            withContext(Dispatchers.IO) { AppUtils.saveReminderText(appData, message, isUpdate) }
            selectedReminderMessage = null
            isEditing = false
            loadReminderTexts()
            syncTexts(activity)
        }
    }

    /** Hands the changed texts to the cloud sync, 100 ms after the list was reloaded. */
    private suspend fun syncTexts(activity: PremiumActions) {
        delay(100L)
        PremiumActions.syncWithCloud(activity, DataSyncType.ReminderText, null, null, 12)
    }

    /** Flags a changed message for the next cloud sync. */
    private fun markChanged(message: ReminderTextModel) {
        message.lastUpdatedDate = Date()
        message.isCloudKitUpdate = true
    }
}
