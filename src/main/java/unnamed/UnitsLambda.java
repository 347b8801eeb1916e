/*
 * Composable content callback that passes the activity, the composer and the changed flags to one
 * of two static NewUnitsActivity builders, chosen by index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity;

import kotlin.jvm.functions.Function2;

/**
 * Content lambda of NewUnitsActivity: index 0 is the theme wrapper that onCreate sets as the compose view's
 * content, index 1 the screen body inside the theme.
 */
public final class UnitsLambda implements Function2<Composer, Integer, Object> {
    public final NewUnitsActivity activity;
    public final int index;

    public UnitsLambda(NewUnitsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Composer composer, Integer changed) {
        // Any index other than 0 goes to createUnitsContent, not only 1.
        if (this.index == 0) {
            return NewUnitsActivity.createThemeContent(this.activity, composer, changed.intValue());
        }
        return NewUnitsActivity.createUnitsContent(this.activity, composer, changed.intValue());
    }
}
