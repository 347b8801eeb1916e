/*
 * Handles a Water entry for the home insights screen, with switching_field picking one of three
 * actions. Case 0 only launches a repository task, and only for entries from the mobile app, watch
 * app or CSV import. Case 1 does the same source check, then drops the entry from today's logs by
 * unique id and launches a sync. The default drops it from today's caffeine logs with no source
 * check and launches the same sync type with mode 1. Each branch returns the unit singleton.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.ArrayList;

public final class WaterEventHandler implements OneArgFunction {
    /**
     * Passed into every coroutine task launched here.
     */
    public final PremiumActions $repository;
    public final int switching_field;
    public final HomeInsightsState insightsState;

    public WaterEventHandler(HomeInsightsState homeInsightsState, PremiumActions baseActivity, int i) {
        this.switching_field = i;
        this.insightsState = homeInsightsState;
        this.$repository = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i = this.switching_field;
        switch (i) {
            case 0: {
                Water water = (Water) obj;
                // getClass only throws NullPointerException when a null entry is passed in.
                water.getClass();
                String str = water.getsource();
                // A null source, or any source outside the three titles, makes this a no-op that
                // still returns unit.
                if (str != null && RuantiEncoder.asList(new String[]{AppSource.MobileApp.getTitle(), AppSource.WatchApp.getTitle(), AppSource.ImportCSV.getTitle()}).contains(str)) {
                    ViewModelScopeProvider.launch(CacheUtils.getViewModelScope(this.insightsState), null, null, new CoroutineTaskRunner(water, this.$repository, null, 28), 3);
                }
                return unitSingleton;
            }
            case 1: {
                Water water = (Water) obj;
                water.getClass();
                HomeInsightsState homeInsightsState = this.insightsState;
                ObservableValue asStateFlow = homeInsightsState.state;
                String str = water.getsource();
                if (str != null && RuantiEncoder.asList(new String[]{AppSource.MobileApp.getTitle(), AppSource.WatchApp.getTitle(), AppSource.ImportCSV.getTitle()}).contains(str)) {
                    // The model is read before filtering, and the copy below keeps its other
                    // fields while swapping in the filtered list.
                    HomeInsightsModel model = (HomeInsightsModel) asStateFlow.getValue();
                    Iterable todayLogs = ((HomeInsightsModel) asStateFlow.getValue()).getTodayLogs();
                    ArrayList list = new ArrayList<>();
                    for (Object item : todayLogs) {
                        // Every log whose unique id matches the removed entry is dropped,
                        // duplicates included; an unknown id leaves the list as it was.
                        if (!ObjectComparison.areEqual(((Water) item).getuniqueid(), water.getuniqueid())) {
                            list.add(item);
                        }
                    }
                    // The filtered list goes in the first list slot and null in the second; the
                    // state is set before the sync launch.
                    asStateFlow.setValue(HomeInsightsModel.copy(model, list, null, 13));
                    ViewModelScopeProvider.launch(CacheUtils.getViewModelScope(homeInsightsState), null, null, new WaterSyncContinuation(homeInsightsState, this.$repository, water, null, 0), 3);
                }
                return unitSingleton;
            }
            // Also reached for any switching_field other than 0 or 1.
            default: {
                Water water = (Water) obj;
                water.getClass();
                HomeInsightsState homeInsightsState = this.insightsState;
                ObservableValue asStateFlow = homeInsightsState.state;
                HomeInsightsModel model = (HomeInsightsModel) asStateFlow.getValue();
                Iterable todayCaffeineLogs = ((HomeInsightsModel) asStateFlow.getValue()).getTodayCaffeineLogs();
                ArrayList list = new ArrayList<>();
                for (Object item : todayCaffeineLogs) {
                    if (!ObjectComparison.areEqual(((Water) item).getuniqueid(), water.getuniqueid())) {
                        list.add(item);
                    }
                }
                // Here the filtered list goes in the second slot, the caffeine logs, with null in
                // the first, the reverse of case 1.
                asStateFlow.setValue(HomeInsightsModel.copy(model, null, list, 11));
                ViewModelScopeProvider.launch(CacheUtils.getViewModelScope(homeInsightsState), null, null, new WaterSyncContinuation(homeInsightsState, this.$repository, water, null, 1), 3);
                return unitSingleton;
            }
        }
    }
}
