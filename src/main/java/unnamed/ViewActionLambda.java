/*
 * Adapts a one-argument callback so that each invoke first calls CustomTopBar.performHapticClick
 * on the stored view and then forwards its argument unchanged, returning Unit. Kinds 0 and 1 cast
 * the argument to a Set, while kind 2 and any other value cast it to an OtherDrinkModel. A wrong
 * argument type therefore throws ClassCastException before the click.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final View view;

    /**
     * The kind chosen here decides which cast invoke applies.
     */
    public ViewActionLambda(View view, Function1 callback, int i) {
        this.kind = i;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Set set = (Set) obj;
                CustomTopBar.performHapticClick(this.view);
                this.callback.invoke(set);
                return Unit.INSTANCE;
            case 1:
                Set set2 = (Set) obj;
                CustomTopBar.performHapticClick(this.view);
                this.callback.invoke(set2);
                return Unit.INSTANCE;
            case 2:
                OtherDrinkModel otherDrinkModel = (OtherDrinkModel) obj;
                CustomTopBar.performHapticClick(this.view);
                this.callback.invoke(otherDrinkModel);
                return Unit.INSTANCE;
            default:
                OtherDrinkModel otherDrinkModel2 = (OtherDrinkModel) obj;
                CustomTopBar.performHapticClick(this.view);
                this.callback.invoke(otherDrinkModel2);
                return Unit.INSTANCE;
        }
    }
}
