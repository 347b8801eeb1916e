/*
 * A one-argument callback with two behaviours chosen by variant. Variant 0 forwards the captured
 * strings, the enabled flag, a Function0 and a keyboard controller, plus the
 * SemanticsPropertyReceiver argument, to ExposedDropdownMenuKt.e. Variant 1 handles a reveal
 * request. If the row is not yet revealed, it marks it revealed, cancels any job the JobHolder
 * holds, and launches an AnimationSuspendLambda2 in the captured LaunchScope, storing the new job
 * back. Slots are cast per variant, so constructor and case must agree.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;

public final class DropdownLambda implements OneArgFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The only typed capture: variant 0 passes it as the second argument to e, and variant 1 hands
     * it to the animation lambda.
     */
    public final boolean enabled;
    public final Object sixth;
    public final int variant;

    public DropdownLambda(String str, boolean z, String str2, String str3, String str4, Function0 function0, SoftwareKeyboardController softwareKeyboardController) {
        this.variant = 0;
        this.first = str;
        this.enabled = z;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = function0;
        this.sixth = softwareKeyboardController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                Function0 function0 = (Function0) this.fifth;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.sixth;
                return ExposedDropdownMenuKt.e(str, this.enabled, str2, str3, str4, function0, softwareKeyboardController, (SemanticsPropertyReceiver) obj);
            default:
                ((Function0) obj).getClass();
                MutableState mutableState = (MutableState) this.fourth;
                MutableFloatState mutableFloatState = (MutableFloatState) this.fifth;
                MutableState mutableState2 = (MutableState) this.sixth;
                // While the row is already revealed, a call does nothing and leaves any running
                // animation alone.
                if (!SwipeToRevealRowKt.isRevealed(mutableState)) {
                    // Set before launching, so a repeat call during the animation returns at the
                    // check above.
                    mutableState.setValue(Boolean.TRUE);
                    BooleanHolder2 booleanHolder2 = new BooleanHolder2();
                    // The int state is widened to float, for example 120 becomes 120.0f.
                    float intValue = ((MutableIntState) this.first).getIntValue();
                    JobHolder jobHolder = (JobHolder) this.second;
                    // Cancel the running animation before starting a new one.
                    CoroutineJob job = jobHolder.getJob();
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The new job replaces the old one in the holder, so the next reveal can
                    // cancel it.
                    jobHolder.setJob(AppUtils2.launch((LaunchScope) this.third, null, null, new AnimationSuspendLambda2(mutableFloatState, this.enabled, intValue, booleanHolder2, (Function0) obj, mutableState2, null), 3));
                }
                return UnitSingleton.INSTANCE;
        }
    }

    public DropdownLambda(MutableIntState mutableIntState, JobHolder jobHolder, LaunchScope launchScope, MutableState mutableState, MutableFloatState mutableFloatState, boolean z, MutableState mutableState2) {
        this.variant = 1;
        this.first = mutableIntState;
        this.second = jobHolder;
        this.third = launchScope;
        this.fourth = mutableState;
        this.fifth = mutableFloatState;
        this.enabled = z;
        this.sixth = mutableState2;
    }
}
