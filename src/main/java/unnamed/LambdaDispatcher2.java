/*
 * Implements Function1 with a single invoke whose behaviour is picked by kind, using four captured
 * Object fields that each case casts to its own types. Some cases handle UI events (a caffeine
 * option, a caffeine sheet pick, a settings menu tap, a theme switch), firing haptic feedback
 * before updating a view model. Others configure an intake line chart, fill a lazy list of feature
 * items, or keep a capped record of item names in preferences. The rest pass the fields and
 * argument to Compose helpers. The constructors place arguments in different fields, so the
 * constructor must match the case's casts.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent.NewCaffeineContentActivity;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

// Shared body for several one-argument lambdas; kind selects which one runs.
public final class LambdaDispatcher2 implements Function1 {
    /**
     * Values 0 to 15 each have their own case in invoke; any other value runs the theme-switch
     * default.
     */
    public final int kind;
    /**
     * These four fields hold captured values whose type and meaning depend on kind; which
     * constructor argument lands in each of them differs from one constructor to the next.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Keeps argument order: function1 goes to first, function0 to second, obj to third and
     * function12 to fourth, which matches the casts in kinds 1 and 2.
     */
    public LambdaDispatcher2(Function1 function1, Function0 function0, Object obj, Function1 function12, int i) {
        this.kind = i;
        this.first = function1;
        this.second = function0;
        this.third = obj;
        this.fourth = function12;
    }

    /**
     * Rotates the arguments: obj goes to second, obj1 to third, obj2 to fourth and obj3 to first.
     * This matches kind 0, where the View is second and the result callback is first.
     */
    public LambdaDispatcher2(Object obj, Object obj1, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = obj;
        this.third = obj1;
        this.fourth = obj2;
        this.first = obj3;
    }

    /**
     * Differs from the five-argument constructor only in putting obj2 in first and obj3 in fourth;
     * the boolean just selects this overload.
     */
    public LambdaDispatcher2(Object obj, Object obj1, Object obj2, Object obj3, int i, boolean flag) {
        this.kind = i;
        this.second = obj;
        this.third = obj1;
        this.first = obj2;
        this.fourth = obj3;
    }

    /**
     * Fixes kind 12, the lazy list of feature items.
     */
    public LambdaDispatcher2(List items, WMApplication app, View view, PremiumActions activity) {
        this.kind = 12;
        this.third = items;
        this.first = app;
        this.second = view;
        this.fourth = activity;
    }

    /**
     * Fixes kind 9, the intake line chart; case 9 reads only second, third and fourth, so
     * gestureState in first is carried but not used there.
     */
    public LambdaDispatcher2(DailyWaterSummary viewState, PremiumActions context, WMApplication app, GestureState gestureState) {
        this.kind = 9;
        this.second = viewState;
        this.fourth = context;
        this.third = app;
        this.first = gestureState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View it = (View) this.second;
                OtherDrinkViewModel viewModel = (OtherDrinkViewModel) this.third;
                PremiumActions this_handleConvertOptionResult = (PremiumActions) this.fourth;
                Function1 onResult = (Function1) this.first;
                // obj is the chosen option index: 0 opens the content-selection sheet, and any
                // other index builds an Intent for the new caffeine content screen.
                int position = ((Integer) obj).intValue();
                HapticHelper.performDefaultHaptic(it);
                // The option dialog is closed before either path runs.
                viewModel.showCaffeineOptionDialog.setValue(Boolean.FALSE);
                if (position == 0) {
                    viewModel.showBottomSheet(CaffeineSheetType.SELECT_CONTENT);
                } else {
                    Intent intent = new Intent(this_handleConvertOptionResult, NewCaffeineContentActivity.class);
                    // The screen receives the current input amount, with isDecimalFormat set to
                    // false.
                    intent.putExtra("amount", viewModel.getAmountValueForInput());
                    intent.putExtra("isDecimalFormat", false);
                    // The Intent is not started here; onResult decides what to do with it.
                    onResult.invoke(intent);
                }
                return UnitSingleton.INSTANCE;
            case 1:
                // Passes the four captured values plus obj to the companion helper and returns its
                // result unchanged.
                return ((AnchoredDraggableState.Companion) null).b((Function1) this.first, (Function0) this.second, (AnimationSpec) this.third, (Function1) this.fourth, obj);
            case 2:
                return ((androidx.compose.material3.internal.AnchoredDraggableState.Companion) null).b((Function1) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, obj);
            case 3:
                Density density = (Density) this.second;
                AnimationSpec animationSpec = (AnimationSpec) this.third;
                Function1 function1 = (Function1) this.first;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.fourth;
                // obj is the BackdropValue; the helper's result is returned as is.
                return ((BackdropScaffoldState.Companion) null).b((BackdropValue) obj, density, animationSpec, function1, snackbarHostState);
            case 4:
                View sheetView = (View) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                SheetState sheetState = (SheetState) this.fourth;
                Function1 updateCaffeineList = (Function1) this.first;
                // obj is the selected caffeine item id.
                int id = ((Integer) obj).intValue();
                HapticHelper.performDefaultHaptic(sheetView);
                // The haptic fires right away. The sheet work runs in a TimedCoroutine launched on
                // coroutineScope, and this lambda returns without waiting for it.
                AppUtils2.launch$default(coroutineScope, null, null, new TimedCoroutine(sheetState, updateCaffeineList, id, null, 0), 3);
                return UnitSingleton.INSTANCE;
            case 5:
                // obj is the DisposableEffectScope; the helper's result becomes the effect's
                // result.
                return CoreTextFieldKt.k((LegacyTextFieldState) this.second, (TextInputService) this.third, (TextFieldValue) this.fourth, (ImeOptions) this.first, (DisposableEffectScope) obj);
            case 6:
                ResultRouter resultRouter = (ResultRouter) this.second;
                String itemName = (String) this.third;
                String targetName = (String) this.fourth;
                DataTarget dataTarget = (DataTarget) this.first;
                // obj is the preferences being edited; unlike the other UI cases, this one returns
                // null instead of Unit.
                MutablePrefs prefs = (MutablePrefs) obj;
                Long zero = 0L;
                // When the name matches the last recorded one, the name is only moved to a
                // different target, so repeating the same item never changes the count.
                if (((String) ConfigSupplier.get(prefs, ResultRouter.lastKey, "")).equals(itemName)) {
                    DataTarget target = resultRouter.findTarget(prefs, itemName);
                    // If findTarget returns null, or the target already has targetName, nothing is
                    // written.
                    if (target != null && !target.getName().equals(targetName)) {
                        synchronized (resultRouter) {
                            // Moves the name: it is taken out of its old set, then added to a new
                            // HashSet copied from dataTarget's set. The stored collection itself
                            // is never modified.
                            resultRouter.removeTarget(prefs, itemName);
                            Collection stored = (Collection) ConfigSupplier.get(prefs, dataTarget, new HashSet());
                            HashSet hashSet = new HashSet(stored);
                            hashSet.add(itemName);
                            prefs.putSet(dataTarget, hashSet);
                        }
                    }
                } else {
                    DataTarget countKey = ResultRouter.countKey;
                    // Number of names recorded so far, read as 0 when the key is absent.
                    long count = (Long) ConfigSupplier.get(prefs, countKey, zero);
                    // Once the count would reach 30, drop the smallest stored item before adding a new one.
                    if (count + 1L == 30L) {
                        synchronized (resultRouter) {
                            // Re-reads the count under the lock, so the decrement uses the value
                            // current at eviction time rather than the earlier read.
                            long lockedCount = (Long) ConfigSupplier.get(prefs, countKey, zero);
                            Set oldestSet = new HashSet();
                            String folderName = "";
                            String oldestItem = null;
                            // Scans every Set-valued preference and keeps the smallest string by
                            // compareTo, together with the key and set it came from; for example,
                            // sets {"b","d"} and {"c"} give oldestItem "b".
                            Iterator entryIterator = prefs.asMap().entrySet().iterator();
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) value) {
                                        // Candidates that are not strictly smaller are skipped, so
                                        // on a tie the first one found stays.
                                        if (oldestItem != null && oldestItem.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        folderName = ((DataTarget) entry.getKey()).getName();
                                        oldestSet = value;
                                        oldestItem = candidate;
                                    }
                                }
                            }
                            // Writes a copy without the evicted name back under a DataTarget built
                            // from the same key name.
                            HashSet remaining = new HashSet(oldestSet);
                            remaining.remove(oldestItem);
                            prefs.putSet(new DataTarget(folderName), remaining);
                            // For example, a stored count of 29 becomes 28 here and then 29 again
                            // after the new name is added below, so the count never reaches 30.
                            count = lockedCount - 1L;
                            prefs.put(ResultRouter.countKey, count);
                        }
                    }
                    Collection storedItems = (Collection) ConfigSupplier.get(prefs, dataTarget, new HashSet());
                    HashSet hashSet3 = new HashSet(storedItems);
                    hashSet3.add(itemName);
                    prefs.putSet(dataTarget, hashSet3);
                    // Adds the name to dataTarget, raises the count, and records the name as the
                    // last one, so an immediate repeat takes the first branch.
                    prefs.put(ResultRouter.countKey, count + 1L);
                    prefs.put(ResultRouter.lastKey, itemName);
                }
                return null;
            case 7:
                View it3 = (View) this.second;
                HomeScreenSettingsViewModel viewModel2 = (HomeScreenSettingsViewModel) this.third;
                SettingsMenuItem item = (SettingsMenuItem) this.first;
                PremiumActions activity = (PremiumActions) this.fourth;
                boolean showOptions = ((Boolean) obj).booleanValue();
                // Uses haptic type 6 instead of the default helper used by the other cases, then
                // hands the menu enum and the activity to the view model.
                HapticHelper.performHaptic(6, it3);
                viewModel2.onMenuSelected(item.getMenuEnum(), activity);
                return UnitSingleton.INSTANCE;
            case 8:
                return LazyLayoutKt.e((LazyLayoutPrefetchState) this.second, (LazyLayoutItemContentFactory) this.third, (SubcomposeLayoutState) this.fourth, (PrefetchScheduler) this.first, (DisposableEffectScope) obj);
            case 9:
                final DailyWaterSummary viewState = (DailyWaterSummary) this.second;
                PremiumActions context = (PremiumActions) this.fourth;
                final WMApplication app = (WMApplication) this.third;
                // obj is the chart being configured; this case builds its data set, axes, goal
                // line and marker from viewState, then draws it.
                ChartView chart = (ChartView) obj;
                ArrayList<Entry> values = new ArrayList<>();
                TypedValue typedValue = new TypedValue();
                int[] attrs = {AttrRes.colorPrimary};
                // The TypedArray is recycled right after the primary colour is read, which falls
                // back to 0 when the attribute is missing.
                TypedArray styledAttributes = context.obtainStyledAttributes(typedValue.data, attrs);
                int primaryColor = styledAttributes.getColor(0, 0);
                styledAttributes.recycle();
                final ArrayList<DrinkEntryHelper> dataList = viewState.getLineGraphList();
                ChartXAxis xAxis = chart.getXAxis();
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(false);
                xAxis.setPosition(XAxisPosition.BOTTOM);
                // Granularity 1 keeps x-axis steps at whole units, across the range from the
                // companion's minimum to its label count.
                xAxis.setGranularity(1.0f);
                LineGraphConfig companion = DrinkEntryHelper.Companion;
                xAxis.setAxisMinimum(companion.getAXIS_MINUMUM_VALUE());
                xAxis.setAxisMaximum(companion.getXAXIS_LABEL_COUNT());
                xAxis.setLabelCount(24);
                // Each summary entry becomes one point at its time with its increment amount, in
                // list order.
                Iterator it4 = dataList.iterator();
                while (it4.hasNext()) {
                    DrinkEntryHelper it5 = (DrinkEntryHelper) it4.next();
                    DrinkEntryHelper chartData = it5;
                    values.add(new Entry(chartData.getTime(), chartData.getIncreamentamount()));
                }
                // The x-axis is set up above but then hidden; only the left y-axis shows labels.
                xAxis.setEnabled(false);
                ChartYAxis yAxis = chart.getAxisLeft();
                yAxis.setLabelCount(companion.getYAXIS_LABEL_COUNT());
                yAxis.limitLinesEnabled = true;
                yAxis.setDrawAxisLine(false);
                Typeface typeface = FontLoader.load(app, FontRes.rounded_regular);
                Objects.requireNonNull(typeface);
                yAxis.setTypeface(typeface);
                // Existing limit lines are cleared so running this again on the same chart does
                // not stack goal lines.
                yAxis.limitLines.clear();
                yAxis.setTextSize(13f);
                yAxis.setDrawGridLines(false);
                yAxis.setGridLineWidth(1f);
                // The y range comes from the summary's minimum and maximum counts.
                yAxis.setAxisMaximum(viewState.getMaxCount());
                yAxis.setAxisMinimum(viewState.getMinCount());
                yAxis.setEnabled(true);
                yAxis.setValueFormatter(new BufferPool(10));
                LineChartDataSet dataset = new LineChartDataSet(values);
                dataset.setMode(LineDataSetMode.LINEAR);
                dataset.setLineWidth(2.5f);
                dataset.setDrawIcons(false);
                dataset.setColor(primaryColor);
                dataset.setCircleColor(primaryColor);
                dataset.setCircleRadius(3.0f);
                dataset.setDrawCircleHole(false);
                dataset.setDrawValues(false);
                dataset.setDrawHighlightIndicators(false);
                dataset.setDrawFilled(false);
                ArrayList<LineChartDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataset);
                LineChartData data = new LineChartData(dataSets);
                // The goal is stored on the shared companion and then read back as the limit-line
                // position.
                companion.setGOAL_LINE_VALUE(viewState.getGoalValue());
                final float mid = companion.getGOAL_LINE_VALUE();
                // Several fields set here are overwritten below: limit becomes the goal, and the
                // width, dash effect and colour come from the companion and the primary colour.
                LimitLineData lineWidth = new LimitLineData();
                lineWidth.limit = 0f;
                lineWidth.lineWidth = 2f;
                int rgb = Color.rgb(237, 91, 91);
                Paint.Style style = Paint.Style.FILL_AND_STROKE;
                lineWidth.lineColor = rgb;
                lineWidth.textStyle = style;
                lineWidth.label = "";
                lineWidth.dashPathEffect = null;
                lineWidth.labelPosition = LimitLabelPosition.RIGHT_TOP;
                lineWidth.limit = mid;
                lineWidth.label = "";
                lineWidth.setLineWidth(companion.getGOAL_LINE_WIDTH());
                // Intervals of 10 on and 0 off leave no gaps, so the goal line draws solid.
                lineWidth.dashPathEffect = new DashPathEffect(new float[]{10.0f, 0.0f}, 0.0f);
                lineWidth.setLineColor(primaryColor);
                ArrayList limitLines = yAxis.limitLines;
                limitLines.add(lineWidth);
                // This only logs a warning past six limit lines; because the list was cleared
                // above, one goal line is the usual count.
                if (limitLines.size() > 6) {
                    Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
                }
                // The marker receives the same list the points were built from, plus the chart it
                // is attached to.
                ChartMarkerView mv = new TooltipMarkerView(app, LayoutRes.custom_marker_view, dataList, context);
                mv.setChartView(chart);
                chart.setMarker(mv);
                // Data is set last, and invalidate redraws the chart with every setting applied.
                chart.setData(data);
                chart.invalidate();
                return UnitSingleton.INSTANCE;
            case 10:
                // obj is the AnimationScope; the helper's result is returned as is.
                return MouseWheelScrollingLogic.a((ParagraphOptions) this.second, (MouseWheelScrollingLogic) this.third, (NestedScrollScope) this.fourth, (Function1) this.first, (AnimationScope) obj);
            case 11:
                // Ignores obj and returns a new CleanupHandle over the captured flag, reference,
                // executor and resource.
                return new CleanupHandle((AtomicBoolean) this.second, (AtomicReference) this.third, (ExecutorService) this.fourth, (ExecutorResource) this.first, 1);
            case 12:
                List items = (List) this.third;
                WMApplication app2 = (WMApplication) this.first;
                View context2 = (View) this.second;
                PremiumActions activity2 = (PremiumActions) this.fourth;
                LazyListScope LazyColumn = (LazyListScope) obj;
                // Adds one lazy item per list element. No key function is passed, so items are
                // keyed by position; FeatureItemKeyFactory supplies the content type, and
                // FeatureItemContent draws each row with the app, view and activity.
                LazyColumn.items(items.size(), null, new FeatureItemKeyFactory(items, 27), ComposableLambdaKt.composableLambdaInstance(2039820996, true, new FeatureItemContent(items, app2, context2, activity2)));
                return UnitSingleton.INSTANCE;
            case 13:
                // obj is the DisposableEffectScope for the swipeable helper, whose result is
                // returned.
                return SwipeableKt.a(this.second, (SwipeableState) this.third, (Function1) this.first, (MutableState) this.fourth, (DisposableEffectScope) obj);
            case 14:
                // obj is the ContextMenuScope that the selection helper fills.
                return TextFieldSelectionStateKt.c((State) this.second, (ContextMenuState) this.third, (SuspendFunction2) this.fourth, (TextFieldSelectionState) this.first, (ContextMenuScope) obj);
            case 15:
                // obj is the text context menu session handed to the toolbar helper.
                return TextFieldSelectionState_androidKt.g((Function0) this.second, (Function0) this.third, (TextFieldSelectionState) this.fourth, (TextToolbarState) this.first, (TextContextMenuSession) obj);
            default:
                // Runs for every kind outside 0 to 15 and expects a ThemeViewModel in third.
                View it6 = (View) this.second;
                ThemeViewModel viewModel3 = (ThemeViewModel) this.third;
                PremiumActions activity3 = (PremiumActions) this.fourth;
                Function0 updateKey = (Function0) this.first;
                // obj is the new switch state, passed to setMaterialU together with the activity
                // and the updateKey callback.
                boolean showOptions2 = ((Boolean) obj).booleanValue();
                HapticHelper.performDefaultHaptic(it6);
                viewModel3.setMaterialU(showOptions2, activity3, updateKey);
                return UnitSingleton.INSTANCE;
        }
    }
}
