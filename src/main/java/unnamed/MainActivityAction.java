package unnamed;

import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.jvm.functions.Function0;

// 按 kind 执行 MainActivity 上的对应操作
public final class MainActivityAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind returns Unit except the default branch, which builds and returns a new
        // ActivityHost.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.loadInterstitialAd(false);
                return unitSingleton;
            // Kinds 1, 6 and 8 all open the history view with false.
            case 1:
                int i2 = MainActivity.stateCode;
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            // Kinds 2, 7 and 9 all open the history view with true.
            case 2:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            case 3:
                // Refreshes only the fragment on the current page; a null pager, adapter or
                // fragment does nothing.
                HomeViewPager homeViewPager = mainActivity.viewPager;
                if (homeViewPager != null) {
                    int currentItem = homeViewPager.getCurrentItem();
                    HomePagerAdapter homePagerAdapter = mainActivity.pagerAdapter;
                    final androidx.fragment.app.k e = homePagerAdapter != null ? homePagerAdapter.fragmentAt(currentItem) : null;
                    if (e != null) {
                        // Fragments of any type not listed below are left as they are.
                        if (e instanceof HydrateFragment) {
                            ((HydrateFragment) e).refreshViews();
                        } else if (e instanceof DataFragment) {
                            // Reloads first, then starts two coroutines in the view model's scope.
                            DataFragment dataFragment = (DataFragment) e;
                            dataFragment.reload();
                            DataViewModel viewModel = dataFragment.viewModel;
                            if (viewModel != null) {
                                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SuspendBlock(viewModel, null, 7), 3);
                            }
                            // The view model is read again, so each launch checks for null
                            // separately.
                            DataViewModel viewModel2 = dataFragment.viewModel;
                            if (viewModel2 != null) {
                                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel2), null, null, new DataViewModelBlock(viewModel2, null, 1), 3);
                            }
                        } else if (e instanceof PagedFragment) {
                            ((PagedFragment) e).refresh();
                        } else if (e instanceof HistoryFragment) {
                            HistoryFragment.refreshWithDefault((HistoryFragment) e, 3);
                        }
                    }
                }
                return unitSingleton;
            case 4:
                WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                if (waterHomeViewModel != null) {
                    // Clears the sheet's model store before dropping the args, so its models are
                    // released before the sheet closes.
                    MutableState mutableState = waterHomeViewModel.historyViewAllSheet;
                    HistoryViewAllArgs historyViewAllArgs = (HistoryViewAllArgs) mutableState.getValue();
                    if (historyViewAllArgs != null) {
                        ScreenModelStore viewModelStore = historyViewAllArgs.getViewModelStore();
                        if (viewModelStore != null) {
                            viewModelStore.clear();
                        }
                    }
                    // The sheet state becomes null even when the args or their store were null.
                    mutableState.setValue(null);
                }
                return unitSingleton;
            case 5:
                WaterHomeViewModel waterHomeViewModel2 = mainActivity.mainViewModel;
                if (waterHomeViewModel2 != null) {
                    // Same order as kind 4: clear the store, then drop the log-other-drink sheet
                    // args.
                    MutableState mutableState2 = waterHomeViewModel2.logOtherDrinkSheet;
                    LogOtherDrinkArgs logOtherDrinkArgs = (LogOtherDrinkArgs) mutableState2.getValue();
                    if (logOtherDrinkArgs != null) {
                        ScreenModelStore viewModelStore2 = logOtherDrinkArgs.getViewModelStore();
                        if (viewModelStore2 != null) {
                            viewModelStore2.clear();
                        }
                    }
                    mutableState2.setValue(null);
                }
                return unitSingleton;
            case 6:
                int i4 = MainActivity.stateCode;
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            case 7:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            case 8:
                int i5 = MainActivity.stateCode;
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            case 9:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            // Any kind above 9 lands here and builds a host with default mode, config and
            // callbacks.
            default:
                HostMode hostMode = HostMode.DEFAULT_MODE;
                HostConfig hostConfig = HostConfigs.DEFAULT;
                HostCallbacks hostCallbacks = HostCallbacks.INSTANCE;
                return new ActivityHost(mainActivity, mainActivity, hostConfig, hostCallbacks, hostMode);
        }
    }
}
