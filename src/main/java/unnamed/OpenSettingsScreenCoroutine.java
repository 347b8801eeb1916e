/*
 * Suspend lambda that opens a settings screen by passing an Intent to an activity-result launcher.
 * The case index picks the target: 0 starts the week-day screen and any other value starts the
 * advanced reminder screen. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs that copy's body at once. The body has no suspension point and returns
 * Unit right after the launch.
 */
package unnamed;

import android.content.Intent;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity;

public final class OpenSettingsScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies this as 0 when it is 0 and as 1 otherwise, so every non-zero value reaches the
     * same branch.
     */
    public final int caseIndex;
    public final PremiumActions context;
    public final ManagedActivityResultLauncher activityStarter;

    public OpenSettingsScreenCoroutine(PremiumActions context,ManagedActivityResultLauncher activityStarter,Continuation completion,int caseIndex) {
        super(2, completion);
        this.context=context;
        this.activityStarter=activityStarter;
        this.caseIndex=caseIndex;
    }

    /**
     * The incoming value is not kept; only the captured activity, launcher and case index carry
     * over to the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex){

            case 0:{
                return new OpenSettingsScreenCoroutine(this.context,this.activityStarter,continuation,0);

            }

            default: {
                return new OpenSettingsScreenCoroutine(this.context, this.activityStarter, continuation,1);
            }
        }
    }

    /**
     * Both branches discard the body's result and return Unit. The scope argument is cast and
     * handed to create only.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        int i=this.caseIndex;
        Unit unit=Unit.INSTANCE;
        CoroutineScope scope=(CoroutineScope)value;
        Continuation   continuation1=(Continuation)continuation;



        switch (i){
            case 0:
                 ((OpenSettingsScreenCoroutine)create(scope, continuation1)).invokeSuspend(unit);
                return unit;

            default:
                ((OpenSettingsScreenCoroutine)create(scope, continuation1)).invokeSuspend(unit);
                return unit;


        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        int i=this.caseIndex;

        Unit unit=Unit.INSTANCE;

        ManagedActivityResultLauncher  launcher= this.activityStarter;
        PremiumActions activity= this.context;

        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (i){

            case 0:
                // Rethrows a failure carried in the resume value before any Intent is built.
                ResultKt.throwOnFailure(result);
                Intent intent = new Intent(activity, NewWeekDayActivity.class);
                // Launches with null options; the activity built above serves as the Intent's
                // context.
                launcher.launch(intent,null);


                return unit;
            default:
                ResultKt.throwOnFailure(result);
                Intent intent2 = new Intent(activity, NewReminderAdvancedActivity.class);
                launcher.launch(intent2,null);
                return unit;
        }

    }
}
