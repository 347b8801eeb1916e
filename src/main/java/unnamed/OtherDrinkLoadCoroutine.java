/*
 * Refreshes a drink editor view model's lists in one pass that never suspends. It stores the
 * active other drinks, rebuilds the display-name list from them in the same order, and rebuilds
 * the hydration impact list as formatted strings. invoke builds a fresh instance for the given
 * continuation, runs the body and returns Unit.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;

public final class OtherDrinkLoadCoroutine extends SuspendLambda implements Function2 {
    public final DrinkEditorViewModel viewModel;

    public OtherDrinkLoadCoroutine(DrinkEditorViewModel drinkEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = drinkEditorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtherDrinkLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtherDrinkLoadCoroutine coroutine = (OtherDrinkLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitSingleton unit = UnitSingleton.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only active drinks are loaded; this list replaces the view model's drink list.
        ArrayList list = OtherDrinkQueries.getOtherDrinksByActive(true);
        DrinkEditorViewModel drinkEditorViewModel = this.viewModel;
        drinkEditorViewModel.setOtherDrinkList(list);
        // Names are cleared and re-added so each name stays index-aligned with the drink list just
        // stored, which is read back through getOtherDrinkList().
        drinkEditorViewModel.getOtherDrinkNameList().clear();
        for (OtherDrinkModel otherDrinkModel : drinkEditorViewModel.getOtherDrinkList()) {
            String name = otherDrinkModel.getName();
            // Each stored name is converted with the view model's app data before it is added for
            // display.
            String drinkNameForDisplay = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(name, drinkEditorViewModel.getAppData());
            drinkEditorViewModel.getOtherDrinkNameList().add(drinkNameForDisplay);
        }
        // This list is cleared first, so each run replaces its existing entries.
        drinkEditorViewModel.getHydrationImpactList().clear();
        for (Number impact : HydrationImpactSource.INSTANCE.getHydrationImpactListNew()) {
            // Each impact value is converted to double and formatted with the view model's
            // two-digit decimal format.
            drinkEditorViewModel.getHydrationImpactList().add(drinkEditorViewModel.getTwoDigitDecimalFormat().format(impact.doubleValue()));
        }
        return UnitSingleton.INSTANCE;
    }
}
