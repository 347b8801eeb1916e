/*
 * Bundles one composable content lambda with a recomposition changed mask and dispatches invoke to
 * one of nine composable entry points chosen by kind. invoke receives the Composer and a boxed
 * Integer. Kinds 0 to 3, 5 and 6 hand both of these, plus the stored values, to library functions
 * and return their result. Kinds 4 and 7, and any other value, call the app's theme or text-scale
 * composable directly and return the Unit singleton.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambdaWrapper3 implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 7, negatives included, falls to the
     * text-scale branch.
     */
    public final int kind;
    public final SuspendFunction2 content;
    /**
     * Mask captured when the wrapper is built and reused on every invocation.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int changed = this.changedFlags;
        SuspendFunction2 content = this.content;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                return BasicSecureTextFieldKt.d(content, changed, composer, num);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.h(content, changed, composer, num);
            case 2:
                return EffectsKt.a(content, changed, composer, num);
            case 3:
                return MaterialTheme_androidKt.a(content, changed, composer, num);
            case 4:
                // num.getClass() throws NullPointerException when the argument is null; the
                // Integer's value is not otherwise used in this branch.
                num.getClass();
                // The stored mask is ORed with 1 before updateChangedFlags, so bit 0 is always set
                // for this call; for example, a stored 6 becomes 7.
                PhoneTheme.WaterMinderPhoneTextTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                return SelectionContainerKt.j(content, changed, composer, num);
            case 6:
                return SnackbarKt.f(content, changed, composer, num);
            case 7:
                num.getClass();
                ThemeKt.WaterMinderTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                num.getClass();
                WindowLayoutInfoKt.FoldablePhoneTextScale(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }

    /**
     * The parameter order differs from the field order: changedFlags comes first, then kind, then
     * content.
     */
    public ComposableLambdaWrapper3(int changedFlags, int kind, SuspendFunction2 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
