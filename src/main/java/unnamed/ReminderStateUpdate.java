/*
 * Coroutine body that changes one ReminderTextModel in place and saves it. Variant 0 archives the
 * reminder, and any other variant flips its active flag. Both branches stamp lastUpdatedDate and
 * timeStamp with the current time and set the cloud update flag. They then pass the view model's
 * WMApplication and the model to AppUtils.saveReminderText with true. invoke runs a fresh copy
 * from create and returns vxa.a whatever invokeSuspend returns.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;

import java.util.Date;

public final class ReminderStateUpdate extends jaa implements f44 {
    public final int variant;
    public final ReminderTextModel reminderText;
    public final ReminderMessageViewModel appHolder;

    /**
     * variant picks the branch in invokeSuspend; create keeps 0 and turns any other value into 1.
     */
    public ReminderStateUpdate(ReminderTextModel reminderText, ReminderMessageViewModel appHolder, l62 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.reminderText = reminderText;
        this.appHolder = appHolder;
    }

    @Override
    public final l62 create(Object obj, l62 continuation) {
        int variant = this.variant;
        ReminderMessageViewModel destinationList = appHolder;
        ReminderTextModel reminderTextModel = reminderText;
        switch (variant) {
            default:
				return new ReminderStateUpdate(reminderTextModel, destinationList, continuation, 1);
            case 0:
            	return new ReminderStateUpdate(reminderTextModel, destinationList, continuation, 0);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        vxa unit = vxa.a;
        switch (variant) {
            default:
                ReminderStateUpdate reminderStateUpdate = (ReminderStateUpdate) create((e82) scope, (l62) continuation);
        		reminderStateUpdate.invokeSuspend(unit);
        		return unit;
            case 0:
                ReminderStateUpdate reminderStateUpdate2 = (ReminderStateUpdate) create((e82) scope, (l62) continuation);
        		reminderStateUpdate2.invokeSuspend(unit);
        		return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        vxa unit = vxa.a;
        ReminderMessageViewModel appHolder = this.appHolder;
        pb5.getCOROUTINE_SUSPENDED();
        switch (variant) {
            default:
            	xq2.W(result);
            	WMApplication app = appHolder.getAppData();
            	// getClass on reminderText and app throws NullPointerException if either is null,
            	// before anything changes.
            	reminderText.getClass();
            	app.getClass();
            	// This toggles rather than sets, so running the branch twice restores the original
            	// active flag.
            	reminderText.setActive(!reminderText.isActive());
            	// The two fields get separate Date objects, so lastUpdatedDate and timeStamp may
            	// differ by a millisecond.
            	reminderText.setLastUpdatedDate(new Date());
            	reminderText.setTimeStamp(new Date());
            	reminderText.setCloudKitUpdate(true);
            	AppUtils.saveReminderText(app, reminderText, true);
            	return unit;
            case 0:
                xq2.W(result);
                WMApplication app1 = appHolder.getAppData();
            	reminderText.getClass();
            	app1.getClass();
            	reminderText.setArchived(true);
            	reminderText.setLastUpdatedDate(new Date());
            	reminderText.setTimeStamp(new Date());
            	reminderText.setCloudKitUpdate(true);
            	AppUtils.saveReminderText(app1, reminderText, true);
            	return unit;
        }
    }
}
