package unnamed;

import android.content.BroadcastReceiver;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PendingResultFinisher implements Function0 {
    public final int $id;
    public final BroadcastReceiver.PendingResult $pendingResult;

    /**
     * The id chooses the branch in invoke. 0 catches any Exception, and every other id catches
     * only IllegalStateException.
     */
    public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, int i) {
        this.$id = i;
        this.$pendingResult = pendingResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$id;
        UnitValue unit = UnitValue.INSTANCE;
        BroadcastReceiver.PendingResult pendingResult = this.$pendingResult;
        switch (i) {
            case 0:
                List emptyList = NewWaterReminderRecevier.cupSizes;
                try {
                    // PendingResult.finish throws IllegalStateException when the broadcast was
                    // already finished. The error is printed and invoke still returns unit.
                    pendingResult.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            default:
                try {
                    pendingResult.finish();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                return unit;
        }
    }
}
