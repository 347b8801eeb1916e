/*
 * A two-argument Compose callback that calls one of two composables again with the arguments
 * captured at construction. The choice depends on variant: 0 calls
 * SettingsDetailPaneKt.SettingsDetailPane and 1 calls TimePickerKt.C. The six generic slots hold
 * different types in each variant and invoke casts them back, so each constructor's slot
 * assignment must match its case. The Composer arrives as the first argument and an Integer as the
 * second.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ComposeLambda3 implements TwoArgFunction {
    public final Modifier modifier;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Changed flags captured at construction: variant 0 passes them through updateChangedFlags
     * after setting bit 0, and variant 1 passes them unchanged.
     */
    public final int changed;
    public final int changed2;
    public final int variant;

    /**
     * Variant 1 constructor: i is stored in flags and passed to C right after the TimePickerState,
     * and the modifier comes first here.
     */
    public ComposeLambda3(Modifier modifier, TextFieldValue textFieldValue, OneArgFunction oneArgFunction, TimePickerState timePickerState, int i, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors timePickerColors, int i2, int i3) {
        this.variant = 1;
        this.modifier = modifier;
        this.first = textFieldValue;
        this.second = oneArgFunction;
        this.third = timePickerState;
        this.flags = i;
        this.fourth = keyboardOptions;
        this.fifth = keyboardActions;
        this.sixth = timePickerColors;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        switch (this.variant) {
            case 0:
                SettingsSection settingsSection = (SettingsSection) this.first;
                AppNavigationState appNavigationState = (AppNavigationState) this.second;
                PremiumActions baseActivity = (PremiumActions) this.third;
                WMApplication wMApplication = (WMApplication) this.fourth;
                Function0 function0 = (Function0) this.fifth;
                Function0 function02 = (Function0) this.sixth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing 1 sets the lowest bit before the update, so changed 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // The argument order differs from the constructor: flags goes third, and modifier
                // goes after both Function0 slots.
                SettingsDetailPaneKt.SettingsDetailPane(settingsSection, appNavigationState, this.flags, baseActivity, wMApplication, function0, function02, this.modifier, composer, updateChangedFlags, this.changed2);
                return UnitSingleton.INSTANCE;
            // Taken for variant 1 and for any variant other than 0.
            default:
                TextFieldValue textFieldValue = (TextFieldValue) this.first;
                OneArgFunction oneArgFunction = (OneArgFunction) this.second;
                TimePickerState timePickerState = (TimePickerState) this.third;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.fourth;
                KeyboardActions keyboardActions = (KeyboardActions) this.fifth;
                TimePickerColors timePickerColors = (TimePickerColors) this.sixth;
                Composer composer2 = (Composer) obj;
                // No updateChangedFlags call on this path; the unboxed Integer goes last and C's
                // result is returned unchanged.
                return TimePickerKt.C(this.modifier, textFieldValue, oneArgFunction, timePickerState, this.flags, keyboardOptions, keyboardActions, timePickerColors, i, this.changed2, composer2, ((Integer) obj2).intValue());
        }
    }

    /**
     * Variant 0 constructor: modifier is the eighth parameter here, unlike the other constructor,
     * and i becomes flags.
     */
    public ComposeLambda3(SettingsSection settingsSection, AppNavigationState appNavigationState, int i, PremiumActions baseActivity, WMApplication wMApplication, Function0 function0, Function0 function02, Modifier modifier, int i2, int i3) {
        this.variant = 0;
        this.first = settingsSection;
        this.second = appNavigationState;
        this.flags = i;
        this.third = baseActivity;
        this.fourth = wMApplication;
        this.fifth = function0;
        this.sixth = function02;
        this.modifier = modifier;
        this.changed = i2;
        this.changed2 = i3;
    }
}
