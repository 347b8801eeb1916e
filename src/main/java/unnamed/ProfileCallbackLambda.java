/*
 * One Function0 class serves both profile callbacks, choosing by index what invoke does, and it
 * always returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the profile screen: index 0 opens the character picker through the activity's
 * result launcher (its result refreshes the profile), index 1 closes the screen.
 */
public final class ProfileCallbackLambda implements Function0<Unit> {
    public final NewProfileActivity activity;
    public final int index;

    public ProfileCallbackLambda(NewProfileActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        if (this.index == 0) {
            // The picker starts through the activity's launcher, not startActivity, so its result
            // comes back to that launcher's callback.
            this.activity.getCallBackCharacterActivity().launch(new Intent(this.activity, CharacterSelectionActivity.class));
        } else {
            // Any index other than 0 closes the screen.
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
