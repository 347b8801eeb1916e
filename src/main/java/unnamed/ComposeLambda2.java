/*
 * A two-argument Compose function object that replays one of three captured composable calls. Kind
 * 0 forwards two SuspendFunction2 slots and a float to BottomNavigationKt.f, and kind 1 forwards
 * the same values to NavigationRailKt.j. Kind 2 calls HydrateButtonViews.hydrateButton with a
 * HydrateButtonState and a MainActivity. The trackContent and thumbContent fields are reused to
 * hold whichever objects the selected call needs.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class ComposeLambda2 implements SuspendFunction2 {
    public final int kind;
    public final int changed;
    public final float progress;
    public final Object trackContent;
    public final Object thumbContent;

    /**
     * kind is supplied by the caller here. 0 or 1 route to the navigation calls, while any other
     * value falls into the hydrate-button branch, whose casts then expect a HydrateButtonState and
     * a MainActivity.
     */
    public ComposeLambda2(SuspendFunction2 trackContent,
                                    SuspendFunction2 thumbContent, float progress, int changed, int kind) {
        this.kind = kind;
        this.trackContent = trackContent;
        this.thumbContent = thumbContent;
        this.progress = progress;
        this.changed = changed;
    }

    /**
     * Fixes kind at 2, storing the state in trackContent and the activity in thumbContent.
     */
    public ComposeLambda2(float progress, HydrateButtonState hydrateButtonState, MainActivity mainActivity, int changed) {
        this.kind = 2;
        this.progress = progress;
        this.trackContent = hydrateButtonState;
        this.thumbContent = mainActivity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        float progress = this.progress;
        Object thumb = this.thumbContent;
        Object track = this.trackContent;
        switch (kind) {
            case 0:
                return BottomNavigationKt.f((SuspendFunction2) track, (SuspendFunction2) thumb,
                        progress, this.changed, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return NavigationRailKt.j((SuspendFunction2) track, (SuspendFunction2) thumb,
                        progress, this.changed, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                HydrateButtonState state = (HydrateButtonState) track;
                MainActivity activity = (MainActivity) thumb;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                HydrateButtonViews.hydrateButton(progress, state, activity, composer, this.changed);
                // This branch returns the Unit singleton as its invoke result.
                return UnitSingleton.INSTANCE;
        }
    }
}
