/*
 * Two-argument function that, when invoked with a Composer and a boxed int, calls one of three
 * composables with the arguments captured at construction. Several fields are typed Object and
 * hold different types per variant. The chip constructor puts chip colors, elevation and border
 * into colors, contentPadding and trailingContent. The button constructor puts elevation, border
 * stroke, colors, padding and content into leadingContent, border, colors, contentPadding and
 * trailingContent. contentKind chooses the target and so decides how invoke casts each field back.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class ChipOrButtonContent implements Function2 {
    /**
     * Holds a Function2 for the chip variants and a ButtonElevation for the button variant.
     */
    public final Object leadingContent;
    public final Object border;
    public final Object colors;
    /**
     * Holds ChipElevation for the chip variants and PaddingValues for the button variant.
     */
    public final Object contentPadding;
    /**
     * Holds ChipBorder for the chip variants and ButtonContent for the button variant.
     */
    public final Object trailingContent;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Passed unchanged to the target as the two int arguments just before the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final Shape shape;
    public final MutableInteractionSource interactionSource;
    /**
     * 0 selects ChipKt.a and 1 selects ChipKt.g; any other value, including the 2 that the button
     * constructor sets, selects ButtonKt.e.
     */
    public final int contentKind;

    // Chip variants
    public ChipOrButtonContent(Function0 onClick, Function2 leadingContent, Modifier modifier, boolean enabled, Function2 border, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2, int contentKind) {
        this.contentKind = contentKind;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.border = border;
        this.shape = shape;
        this.colors = chipColors;
        this.contentPadding = chipElevation;
        this.trailingContent = chipBorder;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Button variants
    public ChipOrButtonContent(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation buttonElevation, Shape shape, BorderStroke borderStroke, ButtonColors buttonColors, PaddingValues paddingValues, ButtonContent content, int changedFlags, int changedFlags2) {
        this.contentKind = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.leadingContent = buttonElevation;
        this.shape = shape;
        this.border = borderStroke;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.trailingContent = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The second argument must be an Integer; it is unboxed and forwarded as the last argument
        // of every target.
        int intValue = (Integer) changedObject;
        switch (this.contentKind) {
            case 0:
                // Both chip targets get the same arguments in the same order, and only the
                // function called differs between kind 0 and kind 1.
                return ChipKt.a(
                        onClick,
                        (Function2) leadingContent,
                        modifier,
                        enabled,
                        (Function2) border,
                        shape,
                        (ChipColors) colors,
                        (ChipElevation) contentPadding,
                        (ChipBorder) trailingContent,
                        interactionSource,
                        changedFlags,
                        changedFlags2,
                        composer,
                        intValue
                );
            case 1:
                return ChipKt.g(
                        onClick,
                        (Function2) leadingContent,
                        modifier,
                        enabled,
                        (Function2) border,
                        shape,
                        (ChipColors) colors,
                        (ChipElevation) contentPadding,
                        (ChipBorder) trailingContent,
                        interactionSource,
                        changedFlags,
                        changedFlags2,
                        composer,
                        intValue
                );
            default:
                // These casts reverse the button constructor's mapping, for example leadingContent
                // back to ButtonElevation and trailingContent back to ButtonContent.
                return ButtonKt.e(
                        onClick,
                        modifier,
                        enabled,
                        interactionSource,
                        (ButtonElevation) leadingContent,
                        shape,
                        (BorderStroke) border,
                        (ButtonColors) colors,
                        (PaddingValues) contentPadding,
                        (ButtonContent) trailingContent,
                        changedFlags,
                        changedFlags2,
                        composer,
                        intValue
                );
        }
    }
}
