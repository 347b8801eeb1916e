package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class UnitSelectionCoroutine extends SuspendTask implements TwoArgLambda {
    public final int unitIndex;
    public final OnboardingViewModel viewModel;

    public UnitSelectionCoroutine(int unitIndex, Resumable continuation, OnboardingViewModel viewModel) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.unitIndex = unitIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new UnitSelectionCoroutine(this.unitIndex, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a fresh instance from create, so each invocation starts from its own state. The
        // body never suspends, so Unit is returned directly.
        UnitSelectionCoroutine unitSelectionCoroutine = (UnitSelectionCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        unitSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The index must follow the array order: 0 is WaterUnitUSOz, 1 WaterUnitOz, 2 WaterUnitMl, 3
     * WaterUnitL. Reordering the array changes which unit each index selects.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Maps the selected index to a water unit and stores it in the onboarding state.
        WMApplication.WaterUnit waterUnit = (WMApplication.WaterUnit) ArrayHelper.toList(new WMApplication.WaterUnit[]{WMApplication.WaterUnit.WaterUnitUSOz,
                WMApplication.WaterUnit.WaterUnitOz, WMApplication.WaterUnit.WaterUnitMl,
                WMApplication.WaterUnit.WaterUnitL}).get(this.unitIndex);
        ValueHolder uiState = this.viewModel.uiState;
        // The new state is built from the value read just above and then written back as a whole.
        uiState.setValue(GoalProgressState.copy((GoalProgressState) uiState.getValue(), false, 0, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0d, waterUnit, 0.0d, false, false, false, 33292287));
        return UnitValue.INSTANCE;
    }
}
