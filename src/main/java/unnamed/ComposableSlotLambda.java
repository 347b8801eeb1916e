/*
 * Packages the arguments of one of nine Compose library calls into a two-argument function object
 * that the composition later invokes with a composer and change flags. The targets are an
 * edge-to-edge dialog, a tooltip, material and material3 checkboxes and radio buttons, an icon
 * button, a switch and a text-field defaults function. Each constructor fills the shared slots,
 * two booleans and two ints, and records a mode. invoke switches on that mode, casts the slots
 * back and forwards everything, with the composer and unboxed flags appended last. The
 * slot-to-type mapping lives in both the constructor and the case, and the two must agree.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;

public final class ComposableSlotLambda implements Function2 {
    /**
     * Modes 0, 1 and 8 come from their own constructors, and other values come from the general
     * constructor. invoke sends any value outside 0 to 7 to the text-field branch.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    /**
     * The positions of these two booleans in the target call differ by mode. In modes 1 to 7 they
     * go first and fourth, in mode 0 they follow the DialogProperties, and in mode 8 they follow
     * the TextFieldDefaults.
     */
    public final boolean enabled;
    public final boolean checked;
    public final Object tertiary;
    /**
     * Typed Object because mode 8 stores an InteractionSource here instead of a Modifier.
     */
    public final Object modifier;
    /**
     * Both ints are stored at construction and passed through unchanged after the other stored
     * values, ahead of the composer and the invocation's own int.
     */
    public final int changedFirst;
    public final int changedSecond;

    /**
     * Mode 0: primary is the Function0 and tertiary the Function3 content, passed with the
     * modifier and DialogProperties to the dialog function.
     */
    public ComposableSlotLambda(Function0 primary, Modifier modifier, DialogProperties secondary, boolean enabled, boolean checked, Function3 tertiary, int changedFirst, int changedSecond) {
        this.mode = 0;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.enabled = enabled;
        this.checked = checked;
        this.tertiary = tertiary;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * General constructor for modes 2 to 7. primary is typed Function so it can hold a Function1
     * (modes 2, 3, 4, 7) or a Function0 (modes 5, 6). The secondary/tertiary pair must follow the
     * order the chosen case casts: interaction source first for modes 2, 4, 6 and 7, colors first
     * for modes 3 and 5. The mode argument alone decides how invoke reads the slots, so it must
     * match the types passed.
     */
    public ComposableSlotLambda(boolean enabled, Function primary, Modifier modifier, boolean checked, Object secondary, Object tertiary, int changedFirst, int changedSecond, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.primary = primary;
        this.modifier = modifier;
        this.checked = checked;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Mode 1: tooltip state in primary, a MutableState in secondary, and the Function2 content in
     * tertiary.
     */
    public ComposableSlotLambda(boolean enabled, TooltipState primary, MutableState secondary, boolean checked, Modifier modifier, Function2 tertiary, int changedFirst, int changedSecond) {
        this.mode = 1;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.checked = checked;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Mode 8: the InteractionSource is stored in the modifier slot, the TextFieldColors in
     * secondary and the Shape in tertiary.
     */
    public ComposableSlotLambda(TextFieldDefaults primary, boolean enabled, boolean checked, InteractionSource modifier, TextFieldColors secondary, Shape tertiary, int changedFirst, int changedSecond) {
        this.mode = 8;
        this.primary = primary;
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                Function0 function = (Function0) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                DialogProperties properties = (DialogProperties) this.secondary;
                Function3 content = (Function3) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return BasicEdgeToEdgeDialog_androidKt.c(function, modifierValue, properties, this.enabled, this.checked, content, this.changedFirst, this.changedSecond, composer, changed);
            }
            case 1: {
                TooltipState tooltipState = (TooltipState) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                Modifier modifierValue = (Modifier) this.modifier;
                Function2 content = (Function2) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return BasicTooltipKt.h(this.enabled, tooltipState, mutableState, this.checked, modifierValue, content, this.changedFirst, this.changedSecond, composer, changed);
            }
            // Modes 2 and 3 call checkbox functions from the material and material3 libraries. The
            // slots mirror each target's argument order, so the interaction source and colors swap
            // places between the two modes.
            case 2: {
                Function1 onChange = (Function1) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.secondary;
                CheckboxColors colors = (CheckboxColors) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return CheckboxKt.e(this.enabled, onChange, modifierValue, this.checked, interactionSource, colors, this.changedFirst, this.changedSecond, composer, changed);
            }
            case 3: {
                Function1 onChange = (Function1) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                androidx.compose.material3.CheckboxColors colors = (androidx.compose.material3.CheckboxColors) this.secondary;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return androidx.compose.material3.CheckboxKt.f(this.enabled, onChange, modifierValue, this.checked, colors, interactionSource, this.changedFirst, this.changedSecond, composer, changed);
            }
            // Mode 4 uses tertiary for a Function2 content slot instead of colors.
            case 4: {
                Function1 onChange = (Function1) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.secondary;
                Function2 content = (Function2) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return IconButtonKt.a(this.enabled, onChange, modifierValue, this.checked, interactionSource, content, this.changedFirst, this.changedSecond, composer, changed);
            }
            // Modes 5 and 6 likewise call material3 and material radio buttons, which take colors
            // and interaction source in opposite order. The Function0 in primary is the click
            // handler.
            case 5: {
                Function0 onClick = (Function0) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                RadioButtonColors colors = (RadioButtonColors) this.secondary;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return RadioButtonKt.b(this.enabled, onClick, modifierValue, this.checked, colors, interactionSource, this.changedFirst, this.changedSecond, composer, changed);
            }
            case 6: {
                Function0 onClick = (Function0) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.secondary;
                androidx.compose.material.RadioButtonColors colors = (androidx.compose.material.RadioButtonColors) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return androidx.compose.material.RadioButtonKt.a(this.enabled, onClick, modifierValue, this.checked, interactionSource, colors, this.changedFirst, this.changedSecond, composer, changed);
            }
            case 7: {
                Function1 onChange = (Function1) this.primary;
                Modifier modifierValue = (Modifier) this.modifier;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.secondary;
                SwitchColors colors = (SwitchColors) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return SwitchKt.d(this.enabled, onChange, modifierValue, this.checked, interactionSource, colors, this.changedFirst, this.changedSecond, composer, changed);
            }
            // Mode 8 and every unlisted mode reach this branch. The stored TextFieldDefaults
            // instance is passed as the first argument of TextFieldDefaults.c.
            default: {
                TextFieldDefaults defaults = (TextFieldDefaults) this.primary;
                InteractionSource interactionSource = (InteractionSource) this.modifier;
                TextFieldColors colors = (TextFieldColors) this.secondary;
                Shape shape = (Shape) this.tertiary;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return TextFieldDefaults.c(defaults, this.enabled, this.checked, interactionSource, colors, shape, this.changedFirst, this.changedSecond, composer, changed);
            }
        }
    }
}
