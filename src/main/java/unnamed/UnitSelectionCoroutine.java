/*
 * Coroutine body that turns a selected unit index into a water unit and passes it to the
 * onboarding view model. create copies the index and view model into a new instance bound to the
 * given continuation. invoke runs that copy's body at once with Unit and returns Unit, because the
 * body never suspends.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnitSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int unitIndex;
    public final OnboardingViewModel viewModel;

    public UnitSelectionCoroutine(int unitIndex, Continuation continuation, OnboardingViewModel viewModel) {
        // Arity two matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.unitIndex = unitIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UnitSelectionCoroutine(this.unitIndex, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is created for each call, so concurrent invocations share no coroutine
        // state apart from the view model.
        UnitSelectionCoroutine unitSelectionCoroutine = (UnitSelectionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        unitSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Index 0 maps to US oz, 1 to oz, 2 to ml and 3 to L. Any other index makes the list lookup
     * throw an IndexOutOfBoundsException before the view model is touched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Maps the selected index to a water unit and stores it in the onboarding state.
        WMApplication.WaterUnit waterUnit = (WMApplication.WaterUnit) Arrays.asList(new WMApplication.WaterUnit[]{WMApplication.WaterUnit.WaterUnitUSOz,
                WMApplication.WaterUnit.WaterUnitOz, WMApplication.WaterUnit.WaterUnitMl,
                WMApplication.WaterUnit.WaterUnitL}).get(this.unitIndex);
        // The view model copies its state with the new unit and writes it back as a whole.
        this.viewModel.selectWaterUnit(waterUnit);
        return Unit.INSTANCE;
    }
}
