/*
 * Restart lambda that Compose keeps in a recompose scope, so it can call
 * LogOtherDrinkTabView_vZAX7A0 again with the arguments captured from the first call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DrinkTabViewRecomposer implements Function2 {
    public final int $totalDrinks;
    public final Function1 $cupSelected;
    public final Modifier $modifier;
    public final long $textColor;
    public final long $tintColor;
    public final long $thirstColor;
    public final long $extraColor;
    /**
     * Holds the caller's change bits. invoke ORs in bit 1 and passes them on through
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Marks which parameters took their default values, and is passed back unchanged.
     */
    public final int $$default;

    public DrinkTabViewRecomposer(int totalDrinks, Function1 cupSelected, Modifier modifier, long textColor, long tintColor, long thirstColor, long extraColor, int changed, int defaultFlags) {
        this.$totalDrinks = totalDrinks;
        this.$cupSelected = cupSelected;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$tintColor = tintColor;
        this.$thirstColor = thirstColor;
        this.$extraColor = extraColor;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The second argument is the scope's int and is otherwise unused; getClass only
        // null-checks it.
        p2.getClass();
        // Setting bit 1 makes the re-run a forced recomposition, so the call does not skip on
        // unchanged arguments.
        int changedFlags = $$changed | 1;
        OtherDrinkTabViewKtKt.LogOtherDrinkTabView_vZAX7A0(this.$totalDrinks, this.$cupSelected, this.$modifier, this.$textColor, this.$tintColor, this.$thirstColor, this.$extraColor, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), this.$$default);
        return Unit.INSTANCE;
    }
}
