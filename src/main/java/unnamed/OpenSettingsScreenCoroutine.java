package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity;

/**
 * caseIndex 0 opens the week-day screen. Any other value opens the advanced reminder screen.
 */
public final class OpenSettingsScreenCoroutine extends jaa implements f44 {
    public final int caseIndex;
    public final PremiumActions context;
    public final LauncherWrapper activityStarter;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public OpenSettingsScreenCoroutine(PremiumActions context,LauncherWrapper activityStarter,l62 completion,int caseIndex) {
        super(2, completion);
        this.context=context;
        this.activityStarter=activityStarter;
        this.caseIndex=caseIndex;
    }

    @Override
    public final l62 create(Object value, l62 continuation) {
        // Copies the fields with the new continuation. A nonzero caseIndex becomes 1.
        switch (this.caseIndex){

            case 0:{
                return new OpenSettingsScreenCoroutine(this.context,this.activityStarter,continuation,0);

            }

            default: {
                return new OpenSettingsScreenCoroutine(this.context, this.activityStarter, continuation,1);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int i=this.caseIndex;
        UnitSingleton unit=UnitSingleton.INSTANCE;
        e82 scope=(e82)value;
        l62   continuation1=(l62)continuation;



        // Never suspends. The result of invokeSuspend is dropped and Unit is always returned.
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

        UnitSingleton unit=UnitSingleton.INSTANCE;

        LauncherWrapper  launcher= this.activityStarter;
        PremiumActions activity= this.context;

        // The suspended marker is fetched but not used, so the body always runs to completion.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (i){

            case 0:
                xq2.W(result);
                Intent intent = new Intent(activity, NewWeekDayActivity.class);
                // Launched with no options.
                launcher.launch(intent,null);


                return unit;
            default:
                xq2.W(result);
                Intent intent2 = new Intent(activity, NewReminderAdvancedActivity.class);
                launcher.launch(intent2,null);
                return unit;
        }

    }
}
