package unnamed;

import android.content.Intent;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.addCups.NewAddCupActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;
import com.superwall.sdk.models.paywall.Paywall;
import com.superwall.sdk.paywall.view.PaywallViewState;
import com.superwall.sdk.paywall.view.delegate.PaywallLoadingState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiActionCallback implements ValueFunction {
    public final int classId;
    public final Object target;

    public MultiActionCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public MultiActionCallback(CoroutineContextHolder coroutineContextHolder, ContinuationWrapper2 continuationWrapper2) {
        this.classId = 22;
        this.target = coroutineContextHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.target;
        switch (this.classId) {
            case 0:
                DayKeyStore dayKeyStore = (DayKeyStore) obj2;
                EditablePreferences mutablePreferences = (EditablePreferences) obj;
                PreferencesKey dataTarget = DayKeyStore.countKey;
                long count = 0;
                Iterator it = ((Map) mutablePreferences.asMap()).entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (entry.getValue() instanceof Set) {
                            PreferencesKey preferencesKey = (PreferencesKey) entry.getKey();
                            Set set = (Set) entry.getValue();
                            String today = dayKeyStore.dayKey(System.currentTimeMillis());
                            if (set.contains(today)) {
                                // Keep only today's entry in the set
                                HashSet todaySet = new HashSet(1);
                                Objects.requireNonNull(today);
                                if (!todaySet.add(today)) {
                                    Failures.fail(Messages.withPrefix(today, "duplicate element: "));
                                    return null;
                                }
                                mutablePreferences.set(preferencesKey, Collections.unmodifiableSet(todaySet));
                                count++;
                            } else {
                                mutablePreferences.remove(preferencesKey);
                            }
                        }
                    } else {
                        break;
                    }
                }
                if (count == 0) {
                    mutablePreferences.remove(dataTarget);
                } else {
                    mutablePreferences.set(dataTarget, Long.valueOf(count));
                }
                return null;
            case 1:
                OpenKeyHolder openKeyHolder = (OpenKeyHolder) obj2;
                Offset offset = (Offset) obj;
                openKeyHolder.clearOpenKey();
                return unit;
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) obj2;
                String str = (String) obj;
                DrinkFilterStore.INSTANCE.setFilterDrinkType(str);
                if (historyFragment.historyTabOtherViewModel != null) {
                    historyFragment.getHistoryTabOtherViewModel().entries.clear();
                }
                HistoryFragment.refreshWithDefault$default(historyFragment, 2);
                return unit;
            case 3:
                ActionFunction0 previewRequestAction = (ActionFunction0) obj2;
                PreviewRequest previewRequest = (PreviewRequest) obj;
                previewRequestAction.invoke();
                return unit;
            case 4:
                HistoryItemKey historyItemKey = (HistoryItemKey) obj2;
                ((DisposableEffectScope) obj).getClass();
                return new DisposeAction(historyItemKey, 3);
            case 5:
                LabeledProgress labeledProgress = (LabeledProgress) obj2;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                semanticsPropertyReceiver.getClass();
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, labeledProgress.getLabel() + " " + ((int) (labeledProgress.getProgress() * 100)) + '%');
                return unit;
            case 6:
                SettingsViewModel2 settingsViewModel2 = (SettingsViewModel2) obj2;
                int intValue = ((Integer) obj).intValue();
                if (intValue != settingsViewModel2.getTopBarHeight()) {
                    settingsViewModel2.topBarHeight.setIntValue(intValue);
                }
                return unit;
            case 7:
                HydrateButtonState hydrateButtonState = (HydrateButtonState) obj2;
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                coordinates.getClass();
                hydrateButtonState.setProgressHeight_0680j_4(WaterUtils.instance.pixelsToDp((int) (coordinates.getSize_YbymL2g() & 4294967295L)));
                return unit;
            case 8:
                return IconKt.a((ColorProducer) obj2, (CacheDrawScope) obj);
            case 9:
                return IndicatorLineNode.a((IndicatorLineNode) obj2, (CacheDrawScope) obj);
            case 10:
                return LazyGridState.c((LazyGridState) obj2, ((Float) obj).floatValue());
            case 11:
                return ((LazyGridState.Companion) null).c((LazyGridPrefetchStrategy) obj2, (List) obj);
            case 12:
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) obj2, ((Integer) obj).intValue());
            case 13:
                return LazyListState.c((LazyListState) obj2, ((Float) obj).floatValue());
            case 14:
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) obj2, (List) obj);
            case 15:
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) obj2, ((Integer) obj).intValue());
            case 16:
                return LazyStaggeredGridState.c((LazyStaggeredGridState) obj2, ((Float) obj).floatValue());
            case 17:
                WaterHomeViewModel waterHomeViewModel = (WaterHomeViewModel) obj2;
                int intValue2 = ((Integer) obj).intValue();
                if (waterHomeViewModel != null) {
                    waterHomeViewModel.setAdBannerHeight(intValue2);
                }
                return unit;
            case 18:
                NutrientListState nutrientListState = (NutrientListState) obj2;
                int intValue3 = ((Integer) obj).intValue();
                if (intValue3 != nutrientListState.getTopBarHeight()) {
                    nutrientListState.topBarHeight.setIntValue(intValue3);
                }
                return unit;
            case 19:
                return ((IndexLookup) obj2).get(((Integer) obj).intValue());
            case 20:
                return MovableContentState.a((MovableContentState) obj2, (MovableContentStateReference) obj);
            case 21:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj2;
                ContinuationWrapper3 useIsolatedContent = (ContinuationWrapper3) obj;
                useIsolatedContent.getClass();
                actionDispatcher.invoke();
                return unit;
            case 22:
                CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) obj2;
                Throwable cause = (Throwable) obj;
                coroutineContextHolder.setHandle(null);
                return unit;
            case 23:
                return NavigationDrawerKt.B((DrawerState) obj2, (Density) obj);
            case 24:
                NewAddCupActivity newAddCupActivity = (NewAddCupActivity) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2 = NewAddCupActivity.stableFlags;
                newAddCupActivity.setResult(-1, new Intent().putExtra("isRefreshAchievement", booleanValue));
                newAddCupActivity.finish();
                return unit;
            case 25:
                CompletionAction completionAction = (CompletionAction) obj2;
                Throwable error = (Throwable) obj;
                List reminders = NewWaterReminderRecevier.reminderList;
                error.printStackTrace();
                completionAction.invoke();
                return unit;
            case 26:
                SoundPlayerViewModel soundPlayerViewModel = (SoundPlayerViewModel) obj2;
                int intValue4 = ((Integer) obj).intValue();
                if (intValue4 != soundPlayerViewModel.getTopBarHeight()) {
                    soundPlayerViewModel.topBarHeight.setIntValue(intValue4);
                }
                return unit;
            case 27:
                return PaddingKt.e((PaddingValues) obj2, (InspectorInfo) obj);
            case 28:
                return PaywallViewState.Updates.MergePaywall.a((Paywall) obj2, (PaywallViewState) obj);
            default:
                return PaywallViewState.Updates.SetLoadingState.a((PaywallLoadingState) obj2, (PaywallViewState) obj);
        }
    }
}
