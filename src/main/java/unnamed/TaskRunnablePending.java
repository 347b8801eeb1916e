/*
 * Runs one of two deferred jobs against target, chosen by kind, after casting target to the type
 * that kind expects. Kind 4 reloads the profile, starts a coroutine on the cups owner's view
 * model, refreshes the owner and schedules a delayed follow-up on the main thread. Kind 18 builds
 * the history pager once its fragment is attached. It fills the adapter with day, week, month and
 * year pages, links the pager to the shared chart settings and the tab layout, restores the saved
 * tab and registers the tab listener. Any other kind does nothing.
 */
package unnamed;

/*
 * The app's TaskRunnable kinds that nothing posts any more: 4 (home cups reload, for a cups host
 * whose class is not in the tree) and 18 (the history tab's pager set-up, now HistoryFragment's
 * own). Kept as recovered until their owners are found; the build leaves this file out
 * (build-excluded.txt, "not compiling yet").
 */
final class TaskRunnablePending {
    /**
     * A target of the wrong type makes the cast throw ClassCastException before any work is done.
     * Kinds other than 4 and 18 match no case and return at once.
     */
    static void run(int kind, Object target) {
        switch (kind) {
            case 4: {
                // The profile is reloaded before the view model and the owner refresh.
                ProfileSettingsRepository.Companion.getInstance().loadProfile();
                CommonCupsHost owner = (CommonCupsHost) target;
                DateShareViewModel viewModel = owner.viewModel;
                // The launch is skipped for a null view model, but refresh still runs.
                if (viewModel != null) {
                    AppUtils2.launch(CacheUtils.scopeOf(viewModel), null, null, new MultiTaskSuspendLambda(viewModel, null, 7), 3);
                }
                owner.refresh();
                SwitchSupplier supplier = new SwitchSupplier(1);
                WaterUtils waterUtils = WaterUtils.instance;
                // The Handler is bound to the main looper, so the delayed task runs on the UI
                // thread even when run is called from another thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // Posts a task on the main looper after 2000 ms.
                handler.postDelayed(new TaskRunnable4(supplier, 3), 2000L);
                return;
            }
            case 18: {
                HistoryFragment fragment = (HistoryFragment) target;
                // All setup is skipped when the fragment has no activity or is not added.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    // Objects.requireNonNull throws NullPointerException when pageHost is null, so
                    // no adapter is built or stored without a host.
                    HistoryPagerAdapter adapter = new HistoryPagerAdapter(fragment.pageFragmentManager, Objects.requireNonNull(fragment.pageHost));
                    fragment.pagerAdapter = adapter;

                    // This new day fragment is both the current fragment and, after the cast
                    // below, the adapter's page 0. That cast therefore always succeeds.
                    fragment.currentFragment = new HistoryDayFragment();
                    HistoryPagerAdapter pagerAdapter = fragment.pagerAdapter;
                    // Calling getClass() on a null reference throws NullPointerException, so each
                    // of these calls stops setup at once when the value just read is null.
                    pagerAdapter.getClass();
                    androidx.fragment.app.k fragment1 = fragment.currentFragment;

                    fragment1.getClass();
                    HistoryDayFragment nm = (HistoryDayFragment) fragment1;
                    // Pages are added in the order day, week, month, year.
                    pagerAdapter.fragments.add(nm);

                    HistoryPagerAdapter pagerAdapter2 = fragment.pagerAdapter;
                    pagerAdapter2.getClass();
                    HistoryWeekFragment sp = new HistoryWeekFragment();
                    pagerAdapter2.fragments.add(sp);

                    HistoryPagerAdapter pagerAdapter3 = fragment.pagerAdapter;
                    pagerAdapter3.getClass();
                    HistoryMonthFragment sn = new HistoryMonthFragment();
                    pagerAdapter3.fragments.add(sn);

                    HistoryPagerAdapter pagerAdapter4 = fragment.pagerAdapter;
                    pagerAdapter4.getClass();
                    HistoryYearFragment vp = new HistoryYearFragment();
                    pagerAdapter4.fragments.add(vp);

                    PagerView pager = fragment.viewPager;
                    pager.getClass();
                    // The adapter is attached only after all four pages are in its list.
                    pager.setAdapter(fragment.pagerAdapter);
                    // chartSettings is a static field, so from here on this fragment's pager can
                    // be reached by any code that reads the shared chart settings.
                    ChartSettings chartSettings = DrinkEntryHelper.chartSettings;
                    CustomViewPager viewPager = fragment.viewPager;
                    viewPager.getClass();
                    chartSettings.setViewPagerObj(viewPager);

                    PagerView pager2 = fragment.viewPager;
                    pager2.getClass();
                    TabPageChangeListener listener = new TabPageChangeListener(fragment.tabLayout);
                    // The listener list is created on the first add.
                    if (pager2.pageChangeListeners == null) {
                        pager2.pageChangeListeners = new ArrayList();
                    }
                    pager2.pageChangeListeners.add(listener);

                    int selected = fragment.selectedTab;
                    HistoryPagerAdapter pagerAdapter5 = fragment.pagerAdapter;
                    pagerAdapter5.getClass();
                    // The saved tab is clamped to 0..count-1; with four pages, 7 becomes 3.
                    int p = RangeUtils.coerceIn(selected, 0, pagerAdapter5.getCount() - 1);

                    PagerView pager3 = fragment.viewPager;
                    if (pager3 != null) {
                        // When viewPager is null the page selection is skipped, but the tab
                        // selection below still runs with the same clamped index.
                        pager3.selectPage(p, false);
                    }

                    TabLayout tabLayout = fragment.tabLayout;
                    if (tabLayout != null) {
                        // When the tab layout has no tab at index p, the tab selection is skipped
                        // and setup goes on.
                        TabEntry tab = tabLayout.g(p);
                        if (tab != null) {
                            TabLayout parent = tab.parent;
                            if (parent == null) {
                                // A tab without a parent stops setup here, so later steps do not
                                // run.
                                Failures.fail("Tab not attached to a TabLayout");
                                return;
                            } else {
                                parent.j(tab, true);
                            }
                        }
                    }

                    // Page 0 keeps the day fragment created above; other pages fetch the active
                    // fragment and refresh it.
                    if (p != 0) {
                        // For any page but the first, the day fragment stored above is replaced by
                        // whatever getActiveFragment returns. refreshPage then gets the fragment
                        // and 2.
                        fragment.currentFragment = fragment.getActiveFragment();
                        HistoryFragment.refreshPage(fragment, 2);
                    }

                    // The day sync starts only when the broadcast flag is set and the current
                    // fragment is a day fragment. With p == 0 that fragment is the one created
                    // above; otherwise it depends on getActiveFragment.
                    if (WaterUtils.broadCastForHistory) {
                        androidx.fragment.app.k active = fragment.currentFragment;
                        if (active != null && active instanceof HistoryDayFragment) {
                            HistoryDayViewModel historyDayViewModel = fragment.getHistoryDayViewModel();
                            historyDayViewModel.getClass();
                            AppUtils2.launch(CacheUtils.scopeOf(historyDayViewModel), null, null, new DaySyncSuspendLambda(historyDayViewModel, null, 1), 3);
                        }
                    }

                    TabLayout tabLayout2 = fragment.tabLayout;
                    tabLayout2.getClass();
                    HistoryTabListener tabListener = new HistoryTabListener(fragment, 0);
                    ArrayList tabListeners = tabLayout2.d0;
                    // Added only when an equal listener is not already registered.
                    if (!tabListeners.contains(tabListener)) {
                        tabListeners.add(tabListener);
                    }
                }
                return;
            }
        }
    }
}
