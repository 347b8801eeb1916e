/*
 * Runs the history screen: a tab strip over a swipeable pager with day, week, month and year
 * pages, an add-drink button, an ad area and a Compose drink-filter chip. onCreateView inflates
 * the layout, gets two view models from this fragment's own store, wires the click handlers,
 * themes the add button and registers three local broadcast receivers, which onDestroy
 * unregisters. The pager is built later: the first visible hint posts setUpPager, and from then on
 * refreshActiveFragment reloads whatever page visibleFragment holds, choosing the day model or the
 * chart model by that page's class. The selected tab is kept across recreation in the
 * saved-instance bundle.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.customui.CustomViewPager;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HistoryFragment extends Fragment
{
    public CustomViewPager historyViewPager;
    public AppCompatImageView addIcon;
    public CardView topView;

    public RelativeLayout adContainer;
    public TabLayout tabLayout;
    public WMApplication appData;

    /**
     * The page the pager shows, as this fragment tracks it. setUpPager sets it to the day page, or
     * to the current page for a restored tab, and each tab selection reads it again from the
     * adapter. refreshActiveFragment picks its reload path from this object's class, and
     * getSelectedDayDate reads a date only while it is the day page.
     */
    public Fragment visibleFragment;

    public LinearLayout addButtonWrapper;

    /**
     * Set in onCreateView. setUpPager builds the adapter with it, which makes the four pages child
     * fragments of this one, so it has to be set before the posted setup runs.
     */
    public FragmentManager childFragmentManager;

    public HistoryPagerAdapter adapter;

    /**
     * userVisibleHintSeen turns true on the first visible hint and is never reset, and canRefresh
     * then turns true on that hint and on every later one. Together with a non-null
     * visibleFragment, they keep refreshActiveFragment and onResume from reloading before the tab
     * has been shown once.
     */
    public boolean userVisibleHintSeen,canRefresh;
    /**
     * Page index restored from the saved bundle in onCreateView, 0 without one. setUpPager clamps
     * it to the page range, and onSaveInstanceState falls back to it when there is no pager.
     */
    public int selectedTab;

    /**
     * Both models are fetched in onCreateView. Their getters throw while a field is null, so code
     * that can run earlier tests the field itself before it calls the getter.
     */
    public GestureState historyDayViewModel;
    public ChartViewModel historyTabOtherViewModel;
    public LinearLayout linearClick;
    public AppCompatTextView achievementsText;
    public ComposeView drinkFilterView;

    /**
     * The three receivers are the same class, each built with this fragment and a different int.
     */
    public final HistoryDayReceiver refreshPremiumReceiver;
    public final HistoryDayReceiver dateChangedReceiver;
    public final HistoryDayReceiver refreshDataReceiver;

    /**
     * Returns the current value of the day model's selected-date flow, but only when the day page
     * is showing and the model is set. In every other case it returns an empty string, which the
     * add button passes straight on to openLogDrink.
     */
    private final String getSelectedDayDate() {
        Fragment fragment = this.visibleFragment;
        if (fragment == null || !(fragment instanceof HistoryDayFragment) || historyDayViewModel == null) {
            return "";
        }
        return getHistoryDayViewModel().getDaySelectedDateNew().getValue();
    }

    /**
     * Forwards to the content function that installs the maximum font scale. It is called from the
     * lambda remembered inside the app theme.
     */
    public static Unit fontScaleContent(float maxFontScale, HistoryFragment this$0, Composer $composer, int $changed) {
        return initView$lambda$2$0(maxFontScale, this$0, $composer, $changed);
    }

    public static Unit drinkFilterChipContent(HistoryFragment this$0, Composer $composer, int $changed) {
        return initView$lambda$2$0$0(this$0, $composer, $changed);
    }

    public static Unit themedContent(float maxFontScale, HistoryFragment this$0, Composer $composer, int $changed) {
        return initView$lambda$2(maxFontScale, this$0, $composer, $changed);
    }

    /**
     * Middle layer of the drink-filter content. It makes maxFontScale the value of the local
     * maximum responsive font scale for everything composed inside it, which is the chip.
     */
    private static final Unit initView$lambda$2$0(float maxFontScale, HistoryFragment this$0, Composer $composer, int $changed) {
        // The body runs when shouldExecute allows it, which depends on whether the low two bits of
        // $changed differ from 2. Otherwise skipToGroupEnd keeps what was composed before. The
        // same guard opens all three content functions.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            HistoryFragment this$02 = this$0;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(819538199, $changed, -1, "com.ralvotia.waterminder.screen.history.HistoryFragment.initView.<anonymous>.<anonymous> (HistoryFragment.kt:179)");
            }
            // The inner content is a remembered composable lambda, so recomposition reuses the
            // lambda object that calls drinkFilterChipContent.
            CompositionLocalKt.CompositionLocalProvider(ResponsiveTextKt.getLocalMaxResponsiveFontScale().provides(Float.valueOf(maxFontScale)), (Function2) ComposableLambdaKt.rememberComposableLambda(1963007447, true, (Function2<Composer, Integer, Unit>) (c, ch) -> drinkFilterChipContent(this$02, c, ch), $composer, 54), $composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Composer composer = $composer;
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Innermost layer: composes the drink-filter chip with the host activity, the shared
     * application object and a callback. The host must be a MainActivity, or the cast below throws
     * when the chip is composed.
     */
    private static final Unit initView$lambda$2$0$0(HistoryFragment this$0, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            HistoryFragment this$02 = this$0;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1963007447, $changed, -1, "com.ralvotia.waterminder.screen.history.HistoryFragment.initView.<anonymous>.<anonymous>.<anonymous> (HistoryFragment.kt:180)");
            }
            MainActivity mainActivity = (MainActivity) this$02.getActivity();
            WMApplication wMApplication = this$02.appData;
            MainActivity mainActivity2 = mainActivity;
            WMApplication wMApplication2 = wMApplication;
            // The callback is kept in the composition. It is rebuilt only when the composer
            // reports a changed fragment instance or nothing has been stored yet, so each
            // recomposition hands the chip the same object.
            boolean invalid$iv = $composer.changedInstance(this$02);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                Object value$iv = new MultiActionCallback(this$02, 2);
                $composer.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            HistoryDrinkFilterViewKt.HistoryDrinkFilterChip(mainActivity2, wMApplication2, (Function1) it$iv, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Composer composer = $composer;
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Handler for the add-button wrapper. It reads the selected day first, plays haptic feedback
     * on the tapped view, then opens drink logging for that day with History as the refresh
     * target. On the week, month and year pages the day is the empty string. The host activity
     * must implement PremiumActions, or the casts throw.
     */
    public static final void onAddButtonClick$lambda$3(HistoryFragment this$0, View view) {
        String selectedDay = this$0.getSelectedDayDate();
        PremiumActions activity = (PremiumActions) this$0.getActivity();
        activity.hapticPerform(view);
        PremiumActions activity2 = (PremiumActions) this$0.getActivity();
        PremiumActions.openLogDrink(activity2, selectedDay, RefreshTarget.History, 4);
    }

    /**
     * Outer layer: wraps the drink-filter content in the app theme. The theme's content lambda
     * calls fontScaleContent, which provides the font cap and then composes the chip.
     */
    private static final Unit initView$lambda$2(float maxFontScale, HistoryFragment this$0, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-534883689, $changed, -1, "com.ralvotia.waterminder.screen.history.HistoryFragment.initView.<anonymous> (HistoryFragment.kt:178)");
            }
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(819538199, true, (Function2<Composer, Integer, Unit>) (c, ch) -> fontScaleContent(maxFontScale, this$0, c, ch), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Composer composer = $composer;
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Reloads the page in visibleFragment, and does nothing before the tab has been shown or while
     * no page is known. Ad visibility and the stats-lock flag are updated first. The day page
     * reloads through its model and ignores isLoadData. The chart pages restart their period's
     * load with !isLoadData, so onResume (true) sends false and a tab selection (false) sends
     * true. Each chart branch is skipped while the chart model is null.
     */
    public final void refreshActiveFragment(boolean isLoadData) {
        if (this.canRefresh && this.visibleFragment != null) {
            updateAdVisibility();
            Fragment fragment = this.visibleFragment;
            if (fragment instanceof HistoryDayFragment) {
                // The day model reloads the selected day in its own scope.
                getHistoryDayViewModel().getDaySyncDataNow();
            } else if (fragment instanceof HistoryWeekFragment) {
                if (historyTabOtherViewModel != null) {
                    // When the week-start preference has changed, the week is rebuilt from today
                    // before the reload. The calendar's first day of week and its DAY_OF_WEEK
                    // field (field 7) both take the stored start index, which must be a Calendar
                    // day value from 1 to 7. The dates of that week then replace the model's list,
                    // and setIsChangedWeekStart(false) is called. For example, with a start of 2
                    // (Monday) on a Thursday, the calendar moves back to that week's Monday.
                    if (AppPreferences.getPreferences().getBoolean("isChangedWeekStartDay", false)) {
                        ChartViewModel other = getHistoryTabOtherViewModel();
                        Calendar calendar = Calendar.getInstance();
                        other.setWeekCalendar(calendar);
                        MutableStateFlow<ArrayList<String>> weekDateArray = other.getWeekDateArray();
                        DateUtils2 dateUtils = DateProvider.dateUtils;
                        AppPreferences preferences = AppPreferences.instance;
                        int weekStart = preferences.getWeekStartIndex();
                        calendar.setFirstDayOfWeek(weekStart);
                        calendar.set(7, weekStart);
                        weekDateArray.setValue((ArrayList<String>) dateUtils.getWeekDates(calendar));
                        preferences.setIsChangedWeekStart(false);
                    }
                    getHistoryTabOtherViewModel().restartLoad(ChartPeriod.WEEK, !isLoadData);
                }
            } else if (fragment instanceof HistoryMonthFragment) {
                if (historyTabOtherViewModel != null) {
                    getHistoryTabOtherViewModel().restartLoad(ChartPeriod.MONTH, !isLoadData);
                }
            } else if ((fragment instanceof HistoryYearFragment) && historyTabOtherViewModel != null) {
                getHistoryTabOtherViewModel().restartLoad(ChartPeriod.YEAR, !isLoadData);
            }
        }
    }

    /**
     * Bit 0 of mask picks the argument: clear means isLoadData true, set means false. setUpPager
     * passes 2, whose bit 0 is clear, so it reloads with isLoadData true.
     */
    public static void refreshActiveFragment$default(HistoryFragment historyFragment, int mask) {
        historyFragment.refreshActiveFragment((mask & 1) == 0);
    }

    /** The drink filter's name for refreshActiveFragment$default. */
    public static void refreshWithDefault$default(HistoryFragment historyFragment, int mask) {
        refreshActiveFragment$default(historyFragment, mask);
    }

    /**
     * Runs only when the host activity, which must implement PremiumActions, reports accessibility
     * on. The focus request is then posted to the main looper and made 200 ms later rather than at
     * once.
     */
    private final void setInitialAccessibilityFocus(View view) {
        FragmentActivity activity = getActivity();
        if (((PremiumActions) activity).isAccessibilityEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Moves accessibility focus (TalkBack) onto the view.
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }, 200);
        }
    }

    public final HistoryPagerAdapter getAdapter() {
        return this.adapter;
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    /**
     * Throws an uninitialized-property exception while the field is null, so the return after it
     * is never reached. getHistoryTabOtherViewModel follows the same rule.
     */
    public final GestureState getHistoryDayViewModel() {
        GestureState gestureState = this.historyDayViewModel;
        if (gestureState != null) {
            return gestureState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyDayViewModel");
        return null;
    }

    public final ChartViewModel getHistoryTabOtherViewModel() {
        ChartViewModel historyViewModel = this.historyTabOtherViewModel;
        if (historyViewModel != null) {
            return historyViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyTabOtherViewModel");
        return null;
    }

    public final CustomViewPager getHistoryViewPager() {
        return this.historyViewPager;
    }

    public final AppCompatImageView getIvAdd() {
        return this.addIcon;
    }

    public final CardView getTopView() {
        return this.topView;
    }

    public final Fragment getVisibleFragment() {
        return this.visibleFragment;
    }

    /**
     * Returns the adapter's fragment at the pager's current index. It returns null before
     * setUpPager has built the adapter or when there is no pager, and any exception from the
     * lookup is printed and also yields null.
     */
    public final Fragment getActiveFragment() {
        try {
            if (this.historyViewPager == null || this.adapter == null) {
                return null;
            }
            HistoryPagerAdapter historyPagerAdapter = this.adapter;
            CustomViewPager customViewPager = this.historyViewPager;
            return historyPagerAdapter.getItemAt(customViewPager.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setAdapter(HistoryPagerAdapter historyPagerAdapter) {
        this.adapter = historyPagerAdapter;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setHistoryDayViewModel(GestureState gestureState) {
        this.historyDayViewModel = gestureState;
    }

    public final void setHistoryTabOtherViewModel(ChartViewModel historyViewModel) {
        this.historyTabOtherViewModel = historyViewModel;
    }

    public final void setHistoryViewPager(CustomViewPager customViewPager) {
        this.historyViewPager = customViewPager;
    }

    public final void setIvAdd(AppCompatImageView appCompatImageView) {
        this.addIcon = appCompatImageView;
    }

    public final void setTopView(CardView cardView) {
        this.topView = cardView;
    }

    public final void setVisibleFragment(Fragment fragment) {
        this.visibleFragment = fragment;
    }

    /**
     * The first visible hint posts setUpPager to the main looper 10 ms later. Because
     * userVisibleHintSeen is never reset, this happens once per fragment instance. canRefresh is
     * set at once, before setUpPager runs, and again on every later hint, hidden ones included.
     * Accessibility focus moves to the achievements title only for a visible hint while the
     * fragment is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.userVisibleHintSeen && isVisibleToUser) {
            this.userVisibleHintSeen = true;
            new Handler(Looper.getMainLooper()).postDelayed(this::setUpPager, 10);
        }
        if (this.userVisibleHintSeen) {
            this.canRefresh = true;
        }
        if (isVisibleToUser && isResumed()) {
            setInitialAccessibilityFocus(this.achievementsText);
        }
    }

    /**
     * Builds the pager once the tab is first shown (posted from setUserVisibleHint): day, week,
     * month and year pages, the tab strip kept in step with swipes, and the saved tab selected
     * (clamped to the page range). Skipped when the fragment has no activity or is not added.
     */
    private void setUpPager() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Pages are added as day, week, month and year, so indices 0 to 3 follow that order. The
        // restored index and the TabLayout positions are used as these same indices.
        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(this.childFragmentManager);
        this.adapter = pagerAdapter;
        this.visibleFragment = new HistoryDayFragment();
        pagerAdapter.fragments.add(this.visibleFragment);
        pagerAdapter.fragments.add(new HistoryWeekFragment());
        pagerAdapter.fragments.add(new HistoryMonthFragment());
        pagerAdapter.fragments.add(new HistoryYearFragment());
        CustomViewPager pager = this.historyViewPager;
        pager.setAdapter(pagerAdapter);
        // The charts turn paging off while touched and back on through this reference.
        DrinkEntryHelper.helper.setViewPagerObj(pager);
        // This listener moves the selected tab when the user swipes. The tab listener added at the
        // end works the other way round and also triggers a reload.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));

        // Clamps the saved index to the range 0 to getCount() - 1. With four pages, a saved 7
        // becomes 3 and -1 becomes 0.
        int page = Math.max(0, Math.min(this.selectedTab, pagerAdapter.getCount() - 1));
        pager.setCurrentItem(page, false);
        TabLayout.Tab tab = this.tabLayout != null ? this.tabLayout.getTabAt(page) : null;
        if (tab != null) {
            tab.select();
        }
        // A restored page other than the day page replaces the default reference and reloads once,
        // with isLoadData true. canRefresh is already true, because setUserVisibleHint set it
        // before this method ran. The tab listener is attached only afterwards, so tab.select
        // above causes no second reload.
        if (page != 0) {
            this.visibleFragment = getActiveFragment();
            refreshActiveFragment$default(this, 2);
        }
        if (WaterUtils.broadCastForHistory && this.visibleFragment instanceof HistoryDayFragment) {
            getHistoryDayViewModel().getDaySyncDataNow();
        }
        if (this.tabLayout != null) {
            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab selected) {
                    // A tab tap or a swipe shows that page and reloads it as a swipe (animated).
                    historyViewPager.setCurrentItem(selected.getPosition());
                    visibleFragment = getActiveFragment();
                    refreshActiveFragment(false);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab unselected) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab reselected) {
                }
            });
        }
    }

    /**
     * Saves the pager's current page under the key that onCreateView reads back, or selectedTab
     * when there is no pager.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CustomViewPager $this$with = this.historyViewPager;
        outState.putInt("history_selected_tab", $this$with != null ? $this$with.getCurrentItem() : this.selectedTab);
    }

    /**
     * Shows the ad area only when the ads variant is 1 and the remove-ads product is still locked,
     * and sets it to GONE otherwise. It then writes the detailed-stats lock into the chart model's
     * statsMode, which is true while that feature is locked. The field is tested for null first
     * because the getter throws.
     */
    public final void updateAdVisibility() {
        RelativeLayout relativeLayout = this.adContainer;
        if (relativeLayout != null) {
            boolean shouldShowAds = AppPreferences.instance.getAdsVariant() == 1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS);
            RelativeLayout relativeLayout2 = relativeLayout;
            if (shouldShowAds) {
                relativeLayout2.setVisibility(View.VISIBLE);
            } else {
                relativeLayout2.setVisibility(View.GONE);
            }
        }
        if (this.historyTabOtherViewModel != null) {
            getHistoryTabOtherViewModel().getStatsMode().setValue(Boolean.valueOf(AppPreferences.isFeatureLocked(ProductId.DETAILED_STATS)));
        }
    }

    /**
     * The receivers are created once per fragment, so the same objects that onCreateView registers
     * are the ones onDestroy unregisters.
     */
    public HistoryFragment()
    {
        super();
        HistoryDayReceiver historyDayReceiver = new HistoryDayReceiver(this, 1);
        this.refreshPremiumReceiver = historyDayReceiver;
        HistoryDayReceiver historyDayReceiver2 = new HistoryDayReceiver(this, 0);
        this.dateChangedReceiver = historyDayReceiver2;
        HistoryDayReceiver historyDayReceiver3 = new HistoryDayReceiver(this, 2);
        this.refreshDataReceiver = historyDayReceiver3;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.selectedTab = savedInstanceState != null ? savedInstanceState.getInt("history_selected_tab", 0) : 0;
        // On a foldable device the layout is inflated with a clone of the inflater bound to the
        // phone context from createPhoneContext; otherwise the given inflater is used.
        LayoutInflater $this$onCreateView_u24lambda_u241 = WindowLayoutInfoKt.isFoldableDevice(requireContext()) ? inflater.cloneInContext(WindowLayoutInfoKt.createPhoneContext(requireContext())) : inflater;

        View layout = $this$onCreateView_u24lambda_u241.inflate(R.layout.fragment_new_history, container, false);
        // The status bar height goes on top of the history layout as padding, as on the home tab.
        ViewCompat.setOnApplyWindowInsetsListener(layout.findViewById(ViewIds2.parentLayout), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        this.appData = WMApplication.Companion.getInstatnce();
        this.linearClick = (LinearLayout) layout.findViewById(ViewIds2.linear_click);
        this.topView = (CardView) layout.findViewById(ViewIds2.topView);
        this.tabLayout = (TabLayout) layout.findViewById(ViewIds2.tabLayout);
        this.historyViewPager = (CustomViewPager) layout.findViewById(ViewIds2.historyViewPager);
        this.achievementsText = (AppCompatTextView) layout.findViewById(ViewIds2.tvAchievements);
        this.adContainer = (RelativeLayout) layout.findViewById(ViewIds2.relative_ad);
        this.addIcon = (AppCompatImageView) layout.findViewById(ViewIds2.ivAdd);
        this.addButtonWrapper = (LinearLayout) layout.findViewById(ViewIds2.linear_addButtonWrapper);
        this.drinkFilterView = (ComposeView) layout.findViewById(ViewIds2.composeDrinkFilter);

        // View models are stored under the default ViewModelProvider key of their canonical class name
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider dayProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // A ViewModelStore hands back the instance already stored under a key, so a recreated
        // fragment with the same store gets the same two models rather than new ones.
        String dayModelName = GestureState.class.getCanonicalName();
        if (dayModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        setHistoryDayViewModel(dayProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dayModelName), GestureState.class));
        ViewModelStore viewModelStore2 = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras2 = getDefaultViewModelCreationExtras();
        ViewModelProvider otherProvider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
        String otherModelName = ChartViewModel.class.getCanonicalName();
        if (otherModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        setHistoryTabOtherViewModel(otherProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(otherModelName), ChartViewModel.class));

        CustomViewPager customViewPager = this.historyViewPager;
        customViewPager.setPagingEnabled(true);
        this.childFragmentManager = getChildFragmentManager();
        View view = this.addButtonWrapper;
        int i2 = 0;
        view.setOnClickListener(v -> onAddButtonClick$lambda$3(this, v));
        View view2 = this.adContainer;
        view2.setOnClickListener(v -> {
            // The ad area opens the offer that removes ads.
            PremiumActions activity = (PremiumActions) getActivity();
            if (activity != null) {
                activity.hapticPerform(v);
                PremiumActions.showOffer(activity, PaywallEvent.MAIN_PREMIUM);
            }
        });

        // The add circle is themed only when the activity and both views are present, and the
        // activity must be a MainActivity.
        if (getActivity() != null && this.linearClick != null && this.addIcon != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            View view3 = this.linearClick;
            ImageView imageView = this.addIcon;
            // The dark theme colours the circle with the premium background and the icon with the
            // theme colour. Otherwise the circle takes the theme colour and the icon is white. A
            // null drawable leaves no background.
            if (this.appData.isDarkTheme()) {
                int premiumBgColor = mainActivity.getColor(ColorResources.premium_normal_bg_color);
                int premiumLogoColor = themePrimaryColor(mainActivity);
                // The circle drawable comes from the application object. Its SRC_IN filter keeps
                // the drawable's shape and fills it with the chosen colour before it becomes the
                // background.
                Drawable drawable = this.appData.getDrawable(Drawables.circle_normal);
                if (drawable != null) {
                    drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(premiumBgColor, BlendModeCompat.SRC_IN));
                }
                view3.setBackground(drawable);
                imageView.setColorFilter(premiumLogoColor, PorterDuff.Mode.SRC_IN);
            } else {
                int normalBgColor = themePrimaryColor(mainActivity);
                int normalLogoColor = Color.parseColor("#FFFFFF");
                Drawable drawable2 = this.appData.getDrawable(Drawables.circle_normal);
                if (drawable2 != null) {
                    drawable2.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(normalBgColor, BlendModeCompat.SRC_IN));
                }
                view3.setBackground(drawable2);
                imageView.setColorFilter(normalLogoColor, PorterDuff.Mode.SRC_IN);
            }
        }
        AppCompatTextView appCompatTextView = this.achievementsText;
        Typeface doFont = ResourcesCompat.getFont(this.appData, R.font.rounded_bold);
        appCompatTextView.setTypeface(doFont);
        Context context = requireContext();
        // On foldables the drink-filter text scale is capped at 1.0. Elsewhere Float.MAX_VALUE
        // sets no practical cap.
        float maxScale = WindowLayoutInfoKt.isFoldableDevice(context) ? 1.0f : Float.MAX_VALUE;
        ComposeView composeView = this.drinkFilterView;
        if (composeView != null) {
            composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-534883689, true, (Function2<Composer, Integer, Unit>) (c, ch) -> themedContent(maxScale, this, c, ch)));
        }
        // All three receivers are registered with the activity's LocalBroadcastManager, the same
        // one onDestroy unregisters from. The ad area is set once here, between the first and
        // second registration, from the current feature locks.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(requireActivity());
        HistoryDayReceiver historyDayReceiver = this.refreshDataReceiver;
        instance.registerReceiver(historyDayReceiver, new IntentFilter("refresh_history_data"));
        updateAdVisibility();
        LocalBroadcastManager instance2 = LocalBroadcastManager.getInstance(requireActivity());
        HistoryDayReceiver historyDayReceiver2 = this.refreshPremiumReceiver;
        instance2.registerReceiver(historyDayReceiver2, new IntentFilter("refreshFromPremium"));
        LocalBroadcastManager instance3 = LocalBroadcastManager.getInstance(requireActivity());
        HistoryDayReceiver historyDayReceiver3 = this.dateChangedReceiver;
        instance3.registerReceiver(historyDayReceiver3, new IntentFilter("dateChangedBroadCast"));
        return layout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the drink-type filter held in DrinkFilterStore to null, then unregisters the
        // three receiver instances from the activity's LocalBroadcastManager.
        DrinkFilterStore $this$onDestroy_u24lambda_u243 = DrinkFilterStore.INSTANCE;
        $this$onDestroy_u24lambda_u243.setFilterDrinkType(null);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(requireActivity());
        instance.unregisterReceiver(this.refreshDataReceiver);
        LocalBroadcastManager instance2 = LocalBroadcastManager.getInstance(requireActivity());
        instance2.unregisterReceiver(this.refreshPremiumReceiver);
        LocalBroadcastManager instance3 = LocalBroadcastManager.getInstance(requireActivity());
        instance3.unregisterReceiver(this.dateChangedReceiver);
    }

    /**
     * Returning to the screen reloads the visible page with isLoadData true, but only after the
     * tab has been shown once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.userVisibleHintSeen && this.canRefresh) {
            refreshActiveFragment(true);
        }
    }

    /** The theme's colorPrimary (0 when the theme has none). */
    private static int themePrimaryColor(Context context) {
        // Reads the one requested attribute at index 0, with 0 as the fallback, and recycles the
        // TypedArray once reading is done.
        android.content.res.TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
