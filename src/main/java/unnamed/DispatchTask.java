package unnamed;

import androidx.fragment.app.DialogFragment;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WMSoundManager;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import kotlin.jvm.functions.Function0;

/**
 * Runnable whose work is selected by {@link #taskType}: 9 closes the undo dialog with its sound,
 * 10 logs a cup. R8 had merged it with library runnables (gRPC, Guava futures, WorkManager,
 * fragments); those are the libraries' own.
 */
public final class DispatchTask implements Runnable {

    /**
     * Fixes how run casts target and payload. Arguments that do not match the type fail with
     * ClassCastException when the task runs.
     */
    public final int taskType;
    public final Object target;
    public final Object payload;

    /**
     * The boolean is not stored.
     */
    public DispatchTask(int taskType, Object target, boolean unused, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Payload comes before target here, unlike the four-argument constructor.
     */
    public DispatchTask(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (taskType) {
            case 9: {
                // The payload is the undo dialog (a DialogFragment). The dialog is dismissed first.
                DialogFragment undoDialog = (DialogFragment) payload;
                // If it is no longer attached to an activity, no
                // sound plays and no state is flushed.
                undoDialog.dismiss();
                if (undoDialog.getActivity() == null) {
                    return;
                }
                WMApplication wmApplication = (WMApplication) target;
                int undoAction = WMSoundManager.UNDO_ACTION;
                wmApplication.playSound(undoDialog.getActivity(), undoAction);
                PremiumActions baseActivity = (PremiumActions) undoDialog.getActivity();
                PremiumActions.flushPendingState();
                return;
            }
            case 10: {
                CommonCup cupsDataModel = (CommonCup) payload;
                float cupsize = cupsDataModel.getCupsize();
                // The size is converted to fluid ounces in place, so the caller's model also holds
                // the converted value afterwards.
                cupsDataModel.setCupsize(WaterVolumes.toFluidOunces(cupsDataModel.getDrinkType(), cupsize));
                WaterSync.TYPE_FOUR.addCup(cupsDataModel);
                ((Function0<?>) target).invoke();
                return;
            }
            default:
                return;
        }
    }
}
