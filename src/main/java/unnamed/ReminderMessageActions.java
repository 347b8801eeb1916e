/*
 * Runs one of three reminder-message actions on a ReminderMessageViewModel, chosen by kind. Kind 0
 * sets the view model's message text. Kind 1 stores the text as a new reminder message placed
 * after every existing one, and any other kind rewrites the currently selected message. invoke
 * calls create to get a fresh instance with the same kind, view model and text, then runs its
 * invokeSuspend at once; no branch suspends. Database access goes through AppUtils and the
 * application's DataBaseManager.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;

import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

public final class ReminderMessageActions extends jaa implements f44 {
    /**
     * create and invokeSuspend treat any value other than 0 and 1 as the edit action.
     */
    public final int kind;
    public final ReminderMessageViewModel viewModel;
    public final String text;

    public ReminderMessageActions(ReminderMessageViewModel viewModel, String str, l62 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = viewModel;
        this.text = str;
    }

    @Override
    public final l62 create(Object obj, l62 continuation) {
        // The copy keeps the view model and text but binds the new continuation, so each call runs
        // on its own instance.
        int i = this.kind;
        String str = this.text;
        ReminderMessageViewModel reminderMessageViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new ReminderMessageActions(reminderMessageViewModel, str, continuation, 0);
            case 1:
                return new ReminderMessageActions(reminderMessageViewModel, str, continuation, 1);
            default:
                return new ReminderMessageActions(reminderMessageViewModel, str, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((ReminderMessageActions) create(((e82) first), ((l62) second))).invokeSuspend(vxa.a);
            case 1:
                return ((ReminderMessageActions) create(((e82) first), ((l62) second))).invokeSuspend(vxa.a);
            default:
                return ((ReminderMessageActions) create(((e82) first), ((l62) second))).invokeSuspend(vxa.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        String str = this.text;
        ReminderMessageViewModel reminderMessageViewModel = this.viewModel;
        pb5.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                xq2.W(obj);
                // Only the view model's message text changes; this branch does not touch the
                // database.
                reminderMessageViewModel.getMessageText().setValue(str);
                return vxa.a;
            case 1:
                int sortedIndex;
                xq2.W(obj);
                WMApplication appData = reminderMessageViewModel.getAppData();
                NotificationMessageType messageTypeEnum = reminderMessageViewModel.getMessageTypeEnum();
                appData.getClass();
                str.getClass();
                messageTypeEnum.getClass();
                ReminderTextModel reminderTextModel = null;
                // When f3a.k0(str) is true, nothing is queried or saved and null is returned.
                if (!f3a.k0(str)) {
                    DataBaseManager dataBaseManager = appData.getDataBaseManager();
                    SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                    StringBuilder sb = new StringBuilder("SELECT * ");
                    sb.append(" FROM ");
                    sb.append(dataBaseManager.getTABLE_REMINDER_TEXT());
                    writableDatabase.getClass();
                    // Reads every row of the reminder text table through a SELECT * built from the
                    // manager's table name.
                    Iterator it = AppUtils.getReminderTexts(writableDatabase, sb.toString(), dataBaseManager).iterator();
                    // Pick the stored message with the highest sort index
                    if (it.hasNext()) {
                        Object next = it.next();
                        // A single row needs no comparison; with several, ties keep the earlier
                        // row because only a strictly larger index replaces it.
                        if (it.hasNext()) {
                            sortedIndex = ((ReminderTextModel) next).getSortedIndex();
                            do {
                                Object next2 = it.next();
                                int sortedIndex2 = ((ReminderTextModel) next2).getSortedIndex();
                                if (sortedIndex < sortedIndex2) {
                                    next = next2;
                                    sortedIndex = sortedIndex2;
                                }
                            } while (it.hasNext());
                        }
                        reminderTextModel = (ReminderTextModel) next;
                    }
                    // The new message goes one past the current maximum; e.g. a highest index of 4
                    // gives 5, and an empty table gives 1.
                    sortedIndex = reminderTextModel != null ? reminderTextModel.getSortedIndex() : 0;
                    sortedIndex++ ;
                    Date date = new Date();
                    NotificationMessageType.Companion.getClass();
                    // The stored type code is the raw value of the reminder text type derived from
                    // the view model's message type.
                    int rawValue = NotificationMessageTypeCompanion.getReminderTextType(messageTypeEnum).getRawValue();
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    // Creation and last-updated dates share one Date instance.
                    reminderTextModel = new ReminderTextModel(true, false, false, true, date, str, 0.0d, null, sortedIndex, date, rawValue, uuid, 128, null);
                    // Saved with false as the last argument, while the edit branch passes true.
                    AppUtils.saveReminderText(appData, reminderTextModel, false);
                }
                return reminderTextModel;
            default:
                xq2.W(obj);
                ReminderTextModel selectedReminderMessage = reminderMessageViewModel.getSelectedReminderMessage();
                WMApplication appData2 = reminderMessageViewModel.getAppData();
                str.getClass();
                appData2.getClass();
                // With no selection, nothing is changed or saved and null is returned.
                if (selectedReminderMessage != null) {
                    Date date2 = new Date();
                    selectedReminderMessage.setMessage(str);
                    // Message, cloud-update flag, timestamp and last-updated date are all set
                    // before the save, and both dates use the same value.
                    selectedReminderMessage.setCloudKitUpdate(true);
                    selectedReminderMessage.setTimeStamp(date2);
                    selectedReminderMessage.setLastUpdatedDate(date2);
                    AppUtils.saveReminderText(appData2, selectedReminderMessage, true);
                }
                return selectedReminderMessage;
        }
    }
}
