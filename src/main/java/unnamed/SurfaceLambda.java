/*
 * Captures every argument of a material Surface call and replays it when Compose invokes the
 * lambda with a Composer and change flags. switchId selects the overload. With 0, action is cast
 * to Function0 and SurfaceKt.g is called. Any other value casts action to c44 and calls
 * SurfaceKt.a. Both calls pass the stored fields in the same order, then the composer and flags.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class SurfaceLambda implements f44 {
    /**
     * Set from the constructor's last argument. It must agree with the type of action, or the cast
     * in invoke fails.
     */
    public final int switchId;
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final boolean selected;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    /**
     * Typed as j44 here; invoke casts it to Function0 or c44 depending on switchId.
     */
    public final j44 action;
    public final f44 content;

    public SurfaceLambda(Modifier mod, Shape sh, long bgColor, float tonalElevation, BorderStroke border, float shadowElevation, boolean selected, MutableInteractionSource interactionSource, boolean enabled, j44 action, f44 content, int arity) {
        this.switchId = arity;
        this.modifier = mod;
        this.shape = sh;
        this.color = bgColor;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shadowElevation = shadowElevation;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0: {
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) obj;
                // The second lambda argument arrives boxed and is unboxed into the change flags
                // forwarded to SurfaceKt.
                int changedFlags = ((Integer) obj2).intValue();
                return SurfaceKt.g(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.selected, this.interactionSource, this.enabled, onClick, this.content, composer, changedFlags);
            }
            default: {
                c44 onValueChange = (c44) this.action;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                return SurfaceKt.a(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.selected, this.interactionSource, this.enabled, onValueChange, this.content, composer, changedFlags);
            }
        }
    }
}
