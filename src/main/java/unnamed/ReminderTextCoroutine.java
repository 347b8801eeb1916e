/*
 * A two-argument coroutine body that loads reminder data from a view model's application, chosen
 * by kind. invoke builds a fresh instance for the given continuation and runs invokeSuspend with
 * Unit. Kind 0 queries the database for reminder texts, and any other kind asks ScheduleFormatter
 * to load.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ReminderTextCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final ReminderMessageViewModel request;
    /**
     * create keeps 0 and maps every other value to 1, and invokeSuspend treats every nonzero kind
     * the same way.
     */
    public final int kind;

    public ReminderTextCoroutine(ReminderMessageViewModel reminderMessageViewModel, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.request = reminderMessageViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        int i = this.kind;
        ReminderMessageViewModel reminderMessageViewModel = this.request;
        switch (i) {
            case 0:
                return new ReminderTextCoroutine(reminderMessageViewModel, continuation, 0);
            default:
                return new ReminderTextCoroutine(reminderMessageViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int i = this.kind;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation2 continuation = (Continuation2) continuationArg;
        switch (i) {
            case 0:
                return ((ReminderTextCoroutine) create(scope, continuation)).invokeSuspend(unitSingleton);
            default:
                return ((ReminderTextCoroutine) create(scope, continuation)).invokeSuspend(unitSingleton);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        ReminderMessageViewModel reminderMessageViewModel = this.request;
        // Neither branch suspends. Each branch rethrows a failed result and otherwise returns its
        // value directly.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                WMApplication appData = reminderMessageViewModel.getAppData();
                ChartMode chartMode = reminderMessageViewModel.getMessageTypeEnum();
                appData.getClass();
                chartMode.getClass();

                DataBaseManager db = appData.getDataBaseManager();
                SQLiteDatabase database = db.getWritableDatabase();
                // The query keeps rows that are not archived and whose type equals the raw value
                // of either the message type or the resolved type, sorted by sort index in
                // ascending order.
                ChartMode type = ReminderTextTypeResolver.resolve(chartMode);

                String query = StringUtils.builderOf("SELECT *  FROM ", db.getTABLE_REMINDER_TEXT(), " WHERE ", db.getREMINDER_TEXT_ISARCHIVED(), " = 0 AND ( ").append(db.getREMINDER_TEXT_TYPE()).append(" = ").append(chartMode.getRawValue()).append(" OR ").append(db.getREMINDER_TEXT_TYPE()).append(" = ").append(type.getRawValue()).append(" )ORDER BY ").append(db.getREMINDER_TEXT_SORT_INDEX()).append(" ASC").toString();

                database.getClass();
                return AppUtils.queryReminderTexts(database, query, db);
            default:
                ResultKt.throwOnFailure(result);
                return ScheduleFormatter.load(reminderMessageViewModel.getAppData());
        }
    }
}
