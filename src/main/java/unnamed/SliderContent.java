package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * Captures the arguments of a slider composable so it can be called later as a two-argument
 * function taking a Composer and an int. The constructor used sets variant: variant 0 calls the
 * material3 SliderKt.i, and any other variant calls the material SliderKt.l. The stored fields are
 * forwarded in the order each target expects.
 */
public final class SliderContent implements TwoArgFunction {
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function0 onValueChange;
    public final float value;
    public final int variant;
    public final int sliderHeight;
    public final int onValueChangeFinished;
    public final ValueChangeCallback valueRange;
    public final ComparableRange steps;
    public final Modifier modifier;
    /**
     * Declared as Object so it can hold either library's SliderColors; invoke casts it back to the
     * type that matches variant.
     */
    public final Object colors;
    public final int sliderColors;

    /**
     * The material3 form stores variant 0.
     */
    public SliderContent(float value, ValueChangeCallback valueRange, Modifier modifier, boolean enabled, ComparableRange steps, int onValueChangeFinished, Function0 onValueChange, SliderColors colors, MutableInteractionSource interactionSource, int sliderColors, int sliderHeight) {
        this.variant = 0;
        this.value = value;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.sliderColors = sliderColors;
        this.sliderHeight = sliderHeight;
    }

    /**
     * The material form stores variant 1 and takes interactionSource before colors, matching the
     * argument order of SliderKt.l.
     */
    public SliderContent(float value, ValueChangeCallback valueRange, Modifier modifier, boolean enabled, ComparableRange steps, int onValueChangeFinished, Function0 onValueChange, MutableInteractionSource interactionSource, androidx.compose.material.SliderColors colors, int sliderColors, int sliderHeight) {
        this.variant = 1;
        this.value = value;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.sliderColors = sliderColors;
        this.sliderHeight = sliderHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return SliderKt.i(this.value, this.valueRange, this.modifier, this.enabled, this.steps, this.onValueChangeFinished, this.onValueChange, (SliderColors) this.colors, this.interactionSource, this.sliderColors, this.sliderHeight, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.SliderKt.l(this.value, this.valueRange, this.modifier, this.enabled, this.steps, this.onValueChangeFinished, this.onValueChange, this.interactionSource, (androidx.compose.material.SliderColors) this.colors, this.sliderColors, this.sliderHeight, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
