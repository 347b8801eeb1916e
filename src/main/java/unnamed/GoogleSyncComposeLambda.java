/*
 * Wraps one of two NewGoogleSyncActivity content functions as a Function2; invoke casts its
 * arguments to Composer and Integer and forwards them with the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity;

import kotlin.jvm.functions.Function2;

public final class GoogleSyncComposeLambda implements Function2<Object, Object, Object> {
    public final int selector;
    public final NewGoogleSyncActivity activity;

    public GoogleSyncComposeLambda(NewGoogleSyncActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int selector = this.selector;
        NewGoogleSyncActivity activity = this.activity;
        Composer composer2 = (Composer) composer;
        int changed = (Integer) changedFlags;
        // Selector 0 picks the inner content; every other value, not only 1, falls through to the
        // root content.
        switch (selector) {
            case 0:
                return NewGoogleSyncActivity.composeInnerContent(activity, composer2, changed);
            default:
                return NewGoogleSyncActivity.composeRootContent(activity, composer2, changed);
        }
    }
}
