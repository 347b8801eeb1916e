/*
 * Captures the arguments of one of three composable calls so that the call can be replayed later
 * as a function of composer and change flags. Each constructor fixes mode and stores its arguments
 * in shared, loosely typed fields. invoke switches on mode, casts the fields back and calls the
 * matching function with the same argument order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * 0 selects the icon toggle button call, 1 the switch call, and 2 the tooltip call; it decides
     * how the Object fields are cast in invoke.
     */
    public final int mode;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean checked;
    /**
     * A Function1 in modes 0 and 1; a PopupPositionProvider in mode 2.
     */
    public final Object primary;
    public final Function2 content;
    /**
     * Holds IconToggleButtonColors, SwitchColors or a Function3, depending on mode.
     */
    public final Object colors;
    public final int flags1;
    public final int flags2;
    /**
     * A MutableInteractionSource in modes 0 and 1; a TooltipState in mode 2.
     */
    public final Object interactionSource;

    /**
     * In the switch form content comes before checked, which is the argument order SwitchKt.b
     * receives in invoke.
     */
    public ComposeLambdaWrapper2(boolean enabled, Function1 primary, Modifier modifier, Function2 content, boolean checked, SwitchColors colors, MutableInteractionSource interactionSource, int flags1, int flags2) {
        this.mode = 1;
        this.enabled = enabled;
        this.primary = primary;
        this.modifier = modifier;
        this.content = content;
        this.checked = checked;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    public ComposeLambdaWrapper2(boolean enabled, Function1 primary, Modifier modifier, boolean checked, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int flags1, int flags2) {
        this.mode = 0;
        this.enabled = enabled;
        this.primary = primary;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * The tooltip form reuses the enabled and checked fields for its two boolean arguments and
     * passes them to TooltipKt.h in that order.
     */
    public ComposeLambdaWrapper2(PopupPositionProvider primary, Function3 colors, TooltipState interactionSource, Modifier modifier, boolean enabled, boolean checked, Function2 content, int flags1, int flags2) {
        this.mode = 2;
        this.primary = primary;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.content = content;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object object;
        switch (this.mode) {
            case 0:
                object = IconButtonKt.a(this.enabled, (Function1)this.primary, this.modifier, this.checked, (IconToggleButtonColors)this.colors, (MutableInteractionSource)this.interactionSource, this.content, this.flags1, this.flags2, (Composer)composer, (Integer)changed);
                break;
            case 1:
                object = SwitchKt.b(this.enabled, (Function1)this.primary, this.modifier, this.content, this.checked, (SwitchColors)this.colors, (MutableInteractionSource)this.interactionSource, this.flags1, this.flags2, (Composer)composer, (Integer)changed);
                break;
            // Mode 2 lands here, so any mode other than 0 or 1 is treated as the tooltip call.
            default:
                object = TooltipKt.h((PopupPositionProvider)this.primary, (Function3)this.colors, (TooltipState)this.interactionSource, this.modifier, this.enabled, this.checked, this.content, this.flags1, this.flags2, (Composer)composer, (Integer)changed);
                break;
        }
        return object;
    }
}
