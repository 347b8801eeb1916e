/*
 * Adapts callbacks from Compose screens, ML Kit text recognition, activity results and a
 * serialization descriptor builder into a single Function1 whose kind selects the branch. first
 * and second are fixed at construction, and arg arrives on each invoke. Most branches update
 * Compose or flow state, launch work in a view model's scope, or call view model methods, and then
 * return Unit. The two DisposableEffect branches, 19 and 24, return a ReceiverRegistration for the
 * caller to keep instead. A kind with no branch throws IllegalStateException when invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;
import androidx.health.connect.client.HealthConnectClient;
import androidx.lifecycle.ViewModelKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.mlkit.vision.text.Text;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Dispatches on kind. The types of first, second and arg depend on the case, so an instance must
 * be built with the objects its kind casts to, or invoke throws ClassCastException. R8 had merged
 * library lambdas into this class as well (Superwall's network, paywall view and billing, a
 * coroutines channel send, Compose runtime change lists, pager and scaffold measuring, the
 * Recomposer, predictive back, a WorkManager record insert, credentials callbacks); those kinds
 * are left out, as the libraries use their own code. Kind 12 is kotlinx.serialization's pair
 * descriptor on its public builder API.
 */
public final class ActionHandler implements Function1 {
    /**
     * Only 2 to 5, 7 to 10, 12, 13, 16, 19, 20, 24, 25, 27 and 28 have a branch in invoke.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the three values as given; nothing is checked until invoke casts them for the chosen
     * kind.
     */
    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE for every handled kind except 19 and 24, which return a
     * ReceiverRegistration.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Position counter used only by kind 16's segment walk.
        int index = 0;
        // Used only by kind 3. Starting at true lets empty text skip the digit check, so the field
        // can be cleared.
        boolean valid = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 2:
                NutrientViewModel nutrientViewModel = (NutrientViewModel) first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) second;
                Text textRecognitionResult = (Text) arg;
                // getClass() here and on later values throws NullPointerException for a null value
                // before any work starts.
                textRecognitionResult.getClass();
                Iterable<Text.TextBlock> textBlocks = textRecognitionResult.getTextBlocks();
                textBlocks.getClass();
                // Flattens the lines of every block into one list, in block order.
                ArrayList<Text.Line> allLines = new ArrayList<>();
                for (Text.TextBlock block : textBlocks) {
                    List<Text.Line> blockLines = block.getLines();
                    blockLines.getClass();
                    allLines.addAll(blockLines);
                }
                ArrayList<RecognizedLine> arrayList = new ArrayList<>();
                for (Text.Line textLine2 : allLines) {
                    Rect boundingBox = textLine2.getBoundingBox();
                    RecognizedLine recognizedLine = null;
                    if (boundingBox != null) {
                        // Lines without a bounding box are dropped, because rows are built from
                        // box positions. Each kept line keeps its text, top, bottom and left.
                        recognizedLine = new RecognizedLine(Objects.requireNonNull(textLine2.getText()), boundingBox.top, boundingBox.bottom, boundingBox.left);
                    }
                    if (recognizedLine != null) {
                        arrayList.add(recognizedLine);
                    }
                }
                // ArgComparator(17) orders the lines before grouping. The grouping below compares
                // each line only with the last line of the newest row, so the result depends on
                // this order.
                List<RecognizedLine> sortedWith = CollectionsKt.sortedWith(arrayList, new ArgComparator(17));
                // Lines whose vertical centres lie close together form one row
                ArrayList<List> arrayList2 = new ArrayList<>();
                for (RecognizedLine recognizedLine2 : sortedWith) {
                    float f = ((float) (recognizedLine2.getTop() + recognizedLine2.getBottom())) / 2.0f;
                    List list = (List) CollectionsKt.lastOrNull(arrayList2);
                    if (list != null) {
                        RecognizedLine recognizedLine3 = (RecognizedLine) CollectionsKt.last(list);
                        float top = ((float) (recognizedLine3.getTop() + recognizedLine3.getBottom())) / 2.0f;
                        // The allowed gap is 0.6 of the taller of the two heights. With heights 20
                        // and 30 the limit is 18, so centres 100 and 115 share a row, but 100 and
                        // 120 do not.
                        if (((float) Math.abs(f - top)) <= Math.max(recognizedLine3.getBottom() - recognizedLine3.getTop(), recognizedLine2.getBottom() - recognizedLine2.getTop()) * 0.6f) {
                            list.add(recognizedLine2);
                            continue;
                        }
                    }
                    // Otherwise the line opens a new row, as the very first line always does.
                    arrayList2.add(CollectionsKt.mutableListOf(new RecognizedLine[]{recognizedLine2}));
                }
                ArrayList arrayList3 = new ArrayList(arrayList2.size());
                for (List list2 : arrayList2) {
                    // Each row is re-sorted with ArgComparator(18), then mapped through
                    // MappingFunction(21) and joined with single spaces. The -1 limit means no
                    // truncation, so the "..." marker never appears.
                    arrayList3.add(CollectionsKt.joinToString(CollectionsKt.sortedWith(list2, new ArgComparator(18)), " ", "", "", -1, "...", (Function1) new MappingFunction(21)));
                }
                // The joined rows and an ActionRunner wrapping the AtomicBoolean go to a coroutine
                // on the default dispatcher in the view model's scope. invoke returns before that
                // work runs.
                ActionRunner actionRunner = new ActionRunner(atomicBoolean, 19);
                nutrientViewModel.getClass();
                AppUtils2.launch(CacheUtils.getViewModelScope(nutrientViewModel), Dispatchers.getDefault(), null, new MultiCaseSuspendLambda(nutrientViewModel, arrayList3, actionRunner, null), 2);
                return Unit.INSTANCE;
            case 3:
                GoalProgressState goalProgressState = (GoalProgressState) first;
                MutableState mutableState = (MutableState) second;
                TextFieldValue textFieldValue = (TextFieldValue) arg;
                textFieldValue.getClass();
                // Millilitres accept only digits, up to five characters. Other units accept text
                // that CompatHelpers.isValidDecimal approves, up to six characters. A rejected
                // edit leaves the state unchanged, so the field keeps its previous text.
                if (goalProgressState.getWaterUnit().toInt() == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                    String text2 = textFieldValue.getText();
                    text2.getClass();
                    try {
                        if (text2.length() != 0) {
                            // The pattern needs one or more digits and nothing else, so "250"
                            // passes and "25.0" fails. An exception counts as invalid.
                            Pattern compile = Pattern.compile("^[0-9]+$");
                            compile.getClass();
                            valid = compile.matcher(text2).matches();
                        }
                    } catch (Exception e) {
                        valid = false;
                    }
                    // For example, "12345" is stored but "123456" is dropped.
                    if (valid && textFieldValue.getText().length() <= 5) {
                        mutableState.setValue(textFieldValue);
                    }
                } else if (CompatHelpers.isValidDecimal(textFieldValue.getText()) && textFieldValue.getText().length() <= 6) {
                    mutableState.setValue(textFieldValue);
                }
                return Unit.INSTANCE;
            case 4:
                MutableFloatState mutableFloatState = (MutableFloatState) first;
                MutableFloatState mutableFloatState2 = (MutableFloatState) second;
                // IntSize packs the width in the upper 32 bits and the height in the lower 32.
                // first gets the width and second the height, both as floats.
                long packedSize = ((IntSize) arg).getPackedValue();
                mutableFloatState.setFloatValue((float) ((int) (packedSize >> 32)));
                mutableFloatState2.setFloatValue((float) ((int) (packedSize & 4294967295L)));
                return Unit.INSTANCE;
            case 5:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) first;
                OnboardingStep3 onboardingStep3 = (OnboardingStep3) second;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) arg;
                layoutCoordinates.getClass();
                WaterUtils waterUtils = WaterUtils.instance;
                // The height in pixels: the node's own bounds in its local coordinates.
                int pixelsToDpRounded = WaterUtils.pixelsToDpRounded((int) layoutCoordinates.localBoundingBoxOf(layoutCoordinates, false).getHeight());
                MutableStateFlow mutableStateFlow = onboardingViewModel.uiState;
                SnapshotStateMap snapshotStateMap = onboardingViewModel.titleHeights;
                // A step already in titleHeights is ignored. A new step is recorded only when its
                // height differs from the stored titleViewHeight. A step whose height already
                // matched stays unrecorded and is checked again on the next layout.
                if (!snapshotStateMap.containsKey(onboardingStep3) && ((GoalProgressState) mutableStateFlow.getValue()).getTitleViewHeight() != pixelsToDpRounded) {
                    Object value = mutableStateFlow.getValue();
                    GoalProgressState g = (GoalProgressState) value;
                    // Only the titleViewHeight argument takes the new value. Every other field is
                    // passed through from the current state.
                    mutableStateFlow.setValue(g.copy(g.getShowScreen(), g.getShowBackArrow(), g.getBottomViewHeight(), g.getTopViewHeight(), g.getCurrentSteps(), g.getName(), g.getBottomSheetState(), pixelsToDpRounded, g.getSelectedGender(), g.getSelectedActivityLevel(), g.getSelectedWeather(), g.getShouldShowGoalProgress(), g.getCalculateAnimationVisit(), g.isButtonEnabledForCalculateGoal(), g.getSelectedWeightUnit(), g.isWeightUnitChanged(), g.isWeightManualInput(), g.getSelectedWeight(), g.getWaterUnit(), g.getWaterGoalInUseOz(), g.isLoading(), g.getShowPayWall(), g.getHasFreeTrial(), g.getFreeTrialAnimationShown(), g.getShownComparisonScreen(), g.getWeightSyncTrigger(), g.getWeightUnitSyncTrigger(), g.isInitialSyncLoading(), g.isRestoring(), g.isPurchasing(), g.isAlreadySubscribed()));
                    snapshotStateMap.put(onboardingStep3, Integer.valueOf(pixelsToDpRounded));
                }
                return Unit.INSTANCE;
            case 7:
                ProfileViewModel profileViewModel = (ProfileViewModel) first;
                MutableState mutableState2 = (MutableState) second;
                String str = (String) arg;
                str.getClass();
                // An empty name leaves the stored name and the bottom sheet as they are, but the
                // field is still cleared below.
                if (str.length() > 0) {
                    profileViewModel.setOtherDrinkName(str);
                    profileViewModel.hideBottomSheet();
                }
                // A fresh EditProcessor's value is the empty field: no text, cursor at 0, no
                // composition (TextFieldValue's own constructors are not callable from Java).
                mutableState2.setValue(new EditProcessor().toTextFieldValue());
                return Unit.INSTANCE;
            case 8:
                ArrayList arrayList4 = (ArrayList) first;
                ProfileViewModel profileViewModel2 = (ProfileViewModel) second;
                // arg indexes the list. Every comma becomes a dot, so "1,5" parses as 1.5. A
                // non-numeric entry makes parseDouble throw NumberFormatException.
                Object entry = arrayList4.get(((Integer) arg).intValue());
                entry.getClass();
                double parseDouble = Double.parseDouble(StringsKt.replace((String) entry, ",", ".", false));
                // The parsed value is applied in a coroutine in the view model's scope. The sheet
                // is hidden at once, without waiting for that update.
                AppUtils2.launch(CacheUtils.getViewModelScope(profileViewModel2), null, null, new DoubleSetterLambda(profileViewModel2, parseDouble, null, 1), 3);
                profileViewModel2.hideBottomSheet();
                return Unit.INSTANCE;
            case 9:
                WaterSettingsViewModel waterSettingsViewModel = (WaterSettingsViewModel) first;
                WMApplication wMApplication = (WMApplication) second;
                PremiumActions premiumActions = (PremiumActions) arg;
                premiumActions.getClass();
                // Reloads the drink data, then starts the OtherDrink cloud sync and the watch
                // sync, in that order.
                waterSettingsViewModel.refreshDrinkData();
                PremiumActions.syncWithCloud(premiumActions, DataSyncType.OtherDrink, null, null, 13);
                wMApplication.startWatchSync();
                return Unit.INSTANCE;
            case 10:
                Function1 function1 = (Function1) first;
                PremiumActions premiumActions2 = (PremiumActions) second;
                ActivityResult activityResult = (ActivityResult) arg;
                activityResult.getClass();
                // -1 is Activity.RESULT_OK. A cancelled or failed result skips the callback.
                if (activityResult.getResultCode() == -1) {
                    function1.invoke(premiumActions2);
                }
                return Unit.INSTANCE;
            case 12:
                KSerializer hasDescriptor = (KSerializer) first;
                KSerializer hasDescriptor2 = (KSerializer) second;
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) arg;
                descriptorBuilder.getClass();
                // Declares two elements, "first" then "second", with the two serializers'
                // descriptors, no annotations and neither optional. Their order gives element
                // indexes 0 and 1.
                descriptorBuilder.element("first", hasDescriptor.getDescriptor(), Collections.emptyList(), false);
                descriptorBuilder.element("second", hasDescriptor2.getDescriptor(), Collections.emptyList(), false);
                return Unit.INSTANCE;
            case 13:
                PremiumActions premiumActions3 = (PremiumActions) first;
                State state = (State) second;
                // Unlike kind 10, every result code is forwarded. The function currently held in
                // the State receives the actions object, the code and the result's data Intent,
                // which may be null.
                ActivityResult activityResult2 = (ActivityResult) arg;
                activityResult2.getClass();
                ((Function3) state.getValue()).invoke(premiumActions3, Integer.valueOf(activityResult2.getResultCode()), activityResult2.getData());
                return Unit.INSTANCE;
            case 16:
                List list3 = (List) first;
                ChartViewModel historyViewModel = (ChartViewModel) second;
                double doubleValue = ((Double) arg).doubleValue();
                list3.getClass();
                // Finds the segment whose cumulative range contains the value
                int groupIndex = -1;
                float f = 0.0f;
                // Segments lie end to end. With sizes 2, 3 and 5, the value 4 falls in [2, 5) and
                // gives index 1. The value 10, or any negative value, matches no segment and
                // leaves -1.
                for (Object segment : list3) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    float f1 = ((Number) segment).floatValue() + f;
                    if (doubleValue >= f && doubleValue < f1) {
                        groupIndex = index;
                        break;
                    }
                    f = f1;
                    index = next;
                }
                // An index outside the segment list (-1 included) selects segment 0.
                List segments = (List) historyViewModel.getPieChartSegmentList().getValue();
                historyViewModel.getSelectedPiePos().setIntValue(groupIndex >= 0 && groupIndex < segments.size() ? groupIndex : 0);
                return Unit.INSTANCE;
            case 19:
                Context context = (Context) first;
                State state2 = (State) second;
                ((DisposableEffectScope) arg).getClass();
                // The receiver wraps the State. LocalBroadcastManager delivers only broadcasts
                // sent inside this process.
                DispatchReceiver dispatchReceiver = new DispatchReceiver(state2, 10);
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                // The receiver listens only for the "refreshFromPremium" action; the returned
                // registration holds both the broadcast manager and the receiver.
                broadcastManager.registerReceiver(dispatchReceiver, new IntentFilter("refreshFromPremium"));
                // This registration is the DisposableEffect's result, returned instead of Unit.
                return new ReceiverRegistration(6, broadcastManager, dispatchReceiver);
            case 20:
                ProfileStateHolder profileStateHolder = (ProfileStateHolder) first;
                PremiumActions premiumActions4 = (PremiumActions) second;
                int intValue = ((Integer) arg).intValue();
                WaterUtils waterUtils2 = WaterUtils.instance;
                Objects.toString(profileStateHolder.getSingleSelectionTypeEnum());
                // The chosen Int goes to ProfileUpdateLambda in the holder's view model scope. The
                // bottom sheet resets right away, without waiting for it.
                AppUtils2.launch(CacheUtils.getViewModelScope(profileStateHolder), null, null, new ProfileUpdateLambda(profileStateHolder, intValue, premiumActions4), 3);
                profileStateHolder.resetBottomSheet();
                return Unit.INSTANCE;
            case 24:
                boolean[] flags = (boolean[]) first;
                MutableState mutableState3 = (MutableState) second;
                ((DisposableEffectScope) arg).getClass();
                // Nothing is registered in this branch. The flags array and the state go straight
                // into a kind-7 ReceiverRegistration.
                return new ReceiverRegistration(7, flags, mutableState3);
            case 25:
                View view = (View) first;
                RemindersNavigator navigator = (RemindersNavigator) second;
                boolean booleanValue = ((Boolean) arg).booleanValue();
                // The haptic click on the captured view comes before the state change.
                CustomTopBar.performHapticClick(view);
                // The reminders switch: stores the choice and reschedules or cancels the alarms.
                navigator.setReminderEnabled(booleanValue);
                return Unit.INSTANCE;
            case 27:
                ImportViewModel importViewModel = (ImportViewModel) first;
                PremiumActions premiumActions5 = (PremiumActions) second;
                Uri uri = (Uri) arg;
                // A backup is processed only when a file was picked and the process state is IDLE.
                // A pick made during a transfer is ignored.
                if (!(uri == null || importViewModel.getProcessState() != TransferState.IDLE)) {
                    importViewModel.onBackupFilePicked(premiumActions5, uri);
                }
                return Unit.INSTANCE;
            case 28:
                MainActivity mainActivity = (MainActivity) first;
                WaterRingViewModel waterRingViewModel = (WaterRingViewModel) second;
                WaterRingViewModel waterRingViewModel2 = (WaterRingViewModel) arg;
                AppPreferences appPreferences = AppPreferences.instance;
                // Below 3, the incremented count is saved. When it reaches 3, the interstitial ad
                // loads and the stored count is left as it was. A stored 2 gives 3, so the ad
                // loads and 2 stays stored.
                int counter = appPreferences.getCounter() + 1;
                if (counter >= 3) {
                    mainActivity.loadInterstitialAd(true);
                } else {
                    appPreferences.setCounter(counter);
                }
                WMApplication wMApplication2 = (WMApplication) mainActivity.getApplication();
                wMApplication2.startWatchSync();
                PremiumActions.syncWithCloud(mainActivity, DataSyncType.Water, null, null, 13);
                // 2 is the status left in place when the query throws. Only a query that returns 3
                // marks Health Connect available. With healthKitEnabled false, no query runs.
                int healthStatus = 2;
                boolean healthConnectAvailable = false;
                try {
                    if (WaterUtils.healthKitEnabled) {
                        try {
                            healthStatus = HealthConnectHost.getSdkStatus(wMApplication2, "com.google.android.apps.healthdata");
                        } catch (Exception e) {
                        }
                        healthConnectAvailable = healthStatus == 3;
                    }
                } catch (Exception e) {
                }
                // healthDialogNeeded counts as true when it was never stored.
                boolean showHealthDialog = healthConnectAvailable && AppPreferences.getPreferences().getBoolean("healthDialogNeeded", true);
                if (showHealthDialog) {
                    WaterUtils waterUtils3 = WaterUtils.instance;
                    // On this path, RestartActivityRunnable is posted to the main looper after 600
                    // ms and no immediate log reload happens.
                    new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(mainActivity, 7), 600);
                } else {
                    WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                    if (waterHomeViewModel != null) {
                        // The home page reloads today's logs.
                        waterHomeViewModel.loadTodayLogs();
                    }
                }
                // The refresh broadcast is sent on both paths, after the watch and cloud syncs
                // have started.
                LocalBroadcastManager.getInstance(wMApplication2).sendBroadcast(new Intent("refresh_water_intake"));
                return Unit.INSTANCE;
            default:
                // Any kind without a branch, such as 0 or 1, fails here on its first invoke rather
                // than at construction.
                throw new IllegalStateException("ActionHandler kind " + kind + " is not an app action");
        }
    }
}
