/*
 * Coroutine body that saves a new profile name. invokeSuspend passes the holder's app data and
 * profile object, together with the name and UPDATE_NAME, to ProfileStore.updateProfile.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

public final class UpdateProfileNameAction extends SuspendLambda implements SuspendFunction2 {
    public final ProfileStateHolder screen;
    public final PremiumActions newName;

    public UpdateProfileNameAction(ProfileStateHolder profileStateHolder, PremiumActions profileName, Continuation $completion) {
        super(2, $completion);
        this.screen = profileStateHolder;
        this.newName = profileName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Returns a new copy with the same captured holder and name but the new completion
        // continuation; the value argument is ignored.
        return new UpdateProfileNameAction(this.screen, this.newName, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new copy and runs its body straight through, returning Unit rather than a
        // suspension marker.
        UpdateProfileNameAction action = (UpdateProfileNameAction) create(coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any update is made.
        ResultKt.throwOnFailure($result);
        ProfileStateHolder profileStateHolder = this.screen;
        ProfileStore.updateProfile(profileStateHolder.getAppData(), ProfileModel.Companion.getUPDATE_NAME(), profileStateHolder.getProfileObj(), this.newName, 16);
        return Unit.INSTANCE;
    }
}
