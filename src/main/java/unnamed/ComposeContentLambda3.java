/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor used fixes variant. The DialogProperties constructor
 * sets 0 and forwards to AndroidAlertDialog_androidKt.a. The MutableInteractionSource and
 * FloatingActionButtonElevation constructor sets 1 and forwards to FloatingActionButtonKt.b.
 * Because extraArg and extraStyle are cast back by variant, the stored types match the branch that
 * reads them.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;

public final class ComposeContentLambda3 implements f44 {
    /**
     * 0 for the dialog constructor and 1 for the button constructor; invoke treats any value other
     * than 0 as the button call.
     */
    public final int variant;
    public final f44 leadingSlot;
    public final Function0 onClick;
    public final Modifier modifier;
    public final f44 trailingSlot;
    /**
     * Holds an f44 in variant 0 and a MutableInteractionSource in variant 1, so it is typed Object
     * to fit both constructors.
     */
    public final Object extraArg;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    /**
     * DialogProperties in variant 0, FloatingActionButtonElevation in variant 1.
     */
    public final Object extraStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeContentLambda3(Function0 onClick, f44 leadingSlot, Modifier modifier, f44 trailingSlot, f44 extraArg, Shape shape, long containerColor, long contentColor, DialogProperties extraStyle, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.onClick = onClick;
        this.leadingSlot = leadingSlot;
        this.modifier = modifier;
        this.trailingSlot = trailingSlot;
        this.extraArg = extraArg;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.extraStyle = extraStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeContentLambda3(f44 leadingSlot, Function0 onClick, Modifier modifier, f44 trailingSlot, MutableInteractionSource extraArg, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation extraStyle, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.leadingSlot = leadingSlot;
        this.onClick = onClick;
        this.modifier = modifier;
        this.trailingSlot = trailingSlot;
        this.extraArg = extraArg;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.extraStyle = extraStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (variant) {
            case 0:
                f44 extraArg2 = (f44) this.extraArg;
                DialogProperties extraStyle2 = (DialogProperties) this.extraStyle;
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                // Argument order starts with onClick here but with leadingSlot in the button call,
                // mirroring the two constructors.
                return AndroidAlertDialog_androidKt.a(onClick, leadingSlot, modifier, trailingSlot, extraArg2, shape, containerColor, contentColor, extraStyle2, changedFlags, defaultFlags, composer, intValue);
            default:
                MutableInteractionSource extraArg = (MutableInteractionSource) this.extraArg;
                FloatingActionButtonElevation extraStyle = (FloatingActionButtonElevation) this.extraStyle;
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o2).intValue();
                return FloatingActionButtonKt.b(leadingSlot, onClick, modifier, trailingSlot, extraArg, shape, containerColor, contentColor, extraStyle, changedFlags, defaultFlags, composer2, intValue2);
        }
    }
}
