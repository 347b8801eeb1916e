/*
 * Lambda that, given a Composer and a flags value, re-calls one of four composables with the
 * arguments it captured: a Material checkbox, the Health Connect permission view, a statement card
 * or an analog time picker. The constructors fill three untyped slots plus a flag and the changed
 * bits, and invoke casts the slots back by kind. A slot stored with the wrong type therefore fails
 * only at invocation, with a ClassCastException.
 */
package unnamed;

import android.content.ContextWrapper;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ComposableContentLambda2 implements TwoArgLambda {
    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * Passed to every variant as its boolean argument.
     */
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Compose changed bits captured at construction; kinds 0 and 3 pass them unchanged, while
     * kinds 1 and 2 set the lowest bit first.
     */
    public final int changed;

    /**
     * General form for kinds 1 and 2. The third slot takes a ContextWrapper, but kind 1 casts it
     * to PremiumActions and kind 2 to WMApplication, so the caller must match it to the kind.
     */
    public ComposableContentLambda2(Object firstValue, Object secondValue, boolean flag, ContextWrapper thirdValue, int changed, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.flag = flag;
        this.third = thirdValue;
        this.changed = changed;
    }

    /**
     * Kind 0 constructor: the checkbox state, modifier and colors go to the first, second and
     * third slots.
     */
    public ComposableContentLambda2(boolean flag, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.first = toggleableState;
        this.second = modifier;
        this.third = checkboxColors;
        this.changed = changed;
    }

    /**
     * Kind 3 constructor: the picker state goes to the first slot and the modifier to the second,
     * the reverse of their parameter order, and invoke reads them back the same way.
     */
    public ComposableContentLambda2(Modifier modifier, AnalogTimePickerState analogTimePickerState, TimePickerColors timePickerColors, boolean flag, int changed) {
        this.kind = 3;
        this.second = modifier;
        this.first = analogTimePickerState;
        this.third = timePickerColors;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Kinds 0 and 3 forward flagsObject and return the callee's result; kinds 1 and 2 ignore
        // flagsObject and return the shared unit value.
        switch (variant) {
            case 0:
                ToggleableState toggleableState = (ToggleableState) firstValue;
                Modifier modifier = (Modifier) secondValue;
                CheckboxColors checkboxColors = (CheckboxColors) thirdValue;
                Composer checkboxComposer = (Composer) composerObject;
                int checkboxFlags = (Integer) flagsObject;
                return CheckboxKt.d(this.flag, toggleableState, modifier, checkboxColors, this.changed, checkboxComposer, checkboxFlags);
            case 1:
                WMApplication wmApplication = (WMApplication) firstValue;
                HealthPermissionsViewModel healthPermissionsViewModel = (HealthPermissionsViewModel) secondValue;
                PremiumActions baseActivity = (PremiumActions) thirdValue;
                Composer permissionComposer = (Composer) composerObject;
                // Setting the lowest changed bit and normalizing it through updateChangedFlags
                // matches the form Compose uses when a composable is re-run from its recompose
                // scope.
                HealthConnectPermissionScreen.HCAllowPermissionView(wmApplication, healthPermissionsViewModel, this.flag, baseActivity, permissionComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 2:
                String firstText = (String) firstValue;
                String secondText = (String) secondValue;
                WMApplication statementApplication = (WMApplication) thirdValue;
                Composer statementComposer = (Composer) composerObject;
                StatementCardKt.StatementCard(firstText, secondText, this.flag, statementApplication, statementComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // Handles kind 3 and any other value, so an unexpected kind is treated as the time
            // picker.
            default:
                Modifier timePickerModifier = (Modifier) secondValue;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) firstValue;
                TimePickerColors timePickerColors = (TimePickerColors) thirdValue;
                Composer timePickerComposer = (Composer) composerObject;
                int timePickerFlags = (Integer) flagsObject;
                return TimePickerKt.q(timePickerModifier, analogTimePickerState, timePickerColors, this.flag, this.changed, timePickerComposer, timePickerFlags);
        }
    }
}
