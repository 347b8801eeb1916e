/*
 * Runs one UI action when invoked. The type field picks the branch, and up to three arguments
 * stored at construction are read in it. Many branches give haptic feedback on a view and check
 * input held in a view model. They then show an error dialog, change Compose state, launch a
 * coroutine in the view model's scope, send local broadcasts, or open a screen through a
 * PaneLauncher with an Intent built here. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.AwaiterQueue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A Function0 whose behaviour is chosen by type. arg1 to arg3 hold per-case arguments and are cast
 * in invoke. An argument of the wrong class for its type throws ClassCastException. R8 had merged
 * library lambdas into this class (coroutine awaiters, Compose foundation and material internals,
 * Credential Manager callbacks, WorkManager's network constraint, lazy layouts: types 7, 10, 12 to
 * 17 and 23 to 25); those types are left out here, as the libraries run their own.
 */
public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke; any value without its own case falls through to the
     * camera-permission default branch.
     */
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the activity in arg3 and the two others in arg1 and arg2, the slot order the
     * PremiumActions-based cases cast from.
     */
    public DeferredAction(PremiumActions baseActivity, Object o, Object o1, int i) {
        this.type = i;
        this.arg3 = baseActivity;
        this.arg1 = o;
        this.arg2 = o1;
    }

    /**
     * Fixes type 1 and puts the launcher in arg1, the view model in arg2 and the activity in arg3,
     * matching the casts in case 1.
     */
    public DeferredAction(OtherDrinkViewModel otherDrinkViewModel, PremiumActions baseActivity, PaneLauncher paneLauncher) {
        this.type = 1;
        this.arg2 = otherDrinkViewModel;
        this.arg3 = baseActivity;
        this.arg1 = paneLauncher;
    }

    /**
     * Stores the arguments in order, for cases whose casts follow arg1, arg2, arg3.
     */
    public DeferredAction(Object o, Object o1, Object o2, int i) {
        this.type = i;
        this.arg1 = o;
        this.arg2 = o1;
        this.arg3 = o2;
    }

    /**
     * Fixes type 21: the view is tapped, and the string is passed to openLogDrink from the
     * activity.
     */
    public DeferredAction(View view, PremiumActions baseActivity, String s) {
        this.type = 21;
        this.arg1 = view;
        this.arg3 = baseActivity;
        this.arg2 = s;
    }

    @Override
    public final Object invoke() {
        int currentType = this.type;
        // Holds the value of the definition extra in case 3. It is replaced only when at least one
        // entry has a positive amount and the payload builder returns non-null.
        String strInvoke = "";
        // Fallback value in case 27 when the typed text does not parse as a number, so unparseable
        // input counts as 0 and passes the size limit.
        double d = 0.0d;
        NutrientValue baseAmount = null;
        Unit unitSingleton = Unit.INSTANCE;
        Object third = this.arg3;
        Object first = this.arg1;
        Object second = this.arg2;
        switch (currentType) {
            case 0:
                View view = (View) first;
                OtherDrinkViewModel otherDrinkViewModel = (OtherDrinkViewModel) second;
                PremiumActions baseActivity = (PremiumActions) third;
                CustomTopBar.performHapticClick(view);
                // Only an amount above zero opens the caffeine option dialog; 0 or a negative
                // amount shows the required-amount error instead.
                if (otherDrinkViewModel.getDrinkAmount() > 0.0d) {
                    otherDrinkViewModel.setShowCaffeineOptionDialog(true);
                } else {
                    WaterUtils waterUtils = WaterUtils.instance;
                    baseActivity.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_amount));
                }
                return unitSingleton;
            case 1:
                OtherDrinkViewModel otherDrinkViewModel2 = (OtherDrinkViewModel) second;
                PremiumActions baseActivity2 = (PremiumActions) third;
                PaneLauncher paneLauncher = (PaneLauncher) first;
                // The same zero check comes first, so the manage screen never opens for a drink
                // without an amount.
                if (otherDrinkViewModel2.getDrinkAmount() <= 0.0d) {
                    WaterUtils waterUtils2 = WaterUtils.instance;
                    baseActivity2.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_amount));
                } else {
                    Intent manageIntent = createManageIntent(baseActivity2, otherDrinkViewModel2.getNutrientsDefinition(), otherDrinkViewModel2.getNutrientsDrinkId(), otherDrinkViewModel2.getNutrientsBaseAmountUSOZ());
                    // The Intent is both opened by the launcher and captured by the pane content,
                    // so the pane and the launch share the same extras.
                    paneLauncher.open(manageIntent, (Function5) ComposableLambdaKt.composableLambdaInstance(803266505, true, new IntentPaneContent(0, manageIntent)));
                }
                return unitSingleton;
            case 2:
                View view2 = (View) first;
                DrinkEditorViewModel caffeineOptionState = (DrinkEditorViewModel) second;
                PremiumActions baseActivity3 = (PremiumActions) third;
                CustomTopBar.performHapticClick(view2);
                // Same rule as case 0, but the dialog flag is a state object on the editor view
                // model.
                if (caffeineOptionState.getDrinkAmount() > 0.0d) {
                    caffeineOptionState.getShowCaffeineOptionDialogState().setValue(Boolean.TRUE);
                } else {
                    WaterUtils waterUtils3 = WaterUtils.instance;
                    baseActivity3.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_amount));
                }
                return unitSingleton;
            case 3:
                NutrientPickerViewModel editorState = (NutrientPickerViewModel) first;
                Function2 resultCallback = (Function2) second;
                MutableState submittedState = (MutableState) third;
                // The submitted flag is set before any work, so a second invocation, for example a
                // double tap, sends no second result.
                if (!((Boolean) submittedState.getValue()).booleanValue()) {
                    submittedState.setValue(Boolean.TRUE);
                    Intent resultData = new Intent();
                    Iterable entries = editorState.getEntries();
                    ArrayList nonZeroEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        // Entries with an amount of 0 or below are dropped. For example, amounts
                        // 0, 5 and 2 keep the last two entries.
                        if (((NutrientEntry) entry).getAmount() > 0.0d) {
                            nonZeroEntries.add(entry);
                        }
                    }
                    if (!nonZeroEntries.isEmpty()) {
                        // The payload carries the kept entries and the editor's base amount,
                        // tagged in US ounces.
                        String definitionJson = NutrientScaler.buildPayload(nonZeroEntries, new NutrientValue(editorState.getBaseAmountUSOZ(), "usoz"));
                        if (definitionJson != null) {
                            strInvoke = definitionJson;
                        }
                    }
                    Intent resultIntent = resultData.putExtra("nutrientsResultDefinitionJson", strInvoke)
                            .putExtra("nutrientsResultSourceDetached", editorState.getSourceDetached());
                    // -1 is Activity.RESULT_OK. The source-detached flag travels with the
                    // definition, even when the definition is left at its default.
                    resultCallback.invoke(-1, resultIntent);
                }
                return unitSingleton;
            case 4:
                View view3 = (View) first;
                NutrientPickerViewModel editorState2 = (NutrientPickerViewModel) second;
                MutableState pickerState = (MutableState) third;
                CustomTopBar.performHapticClick(view3);
                // The picker opens only when there are nutrients to choose from; with an empty
                // list the tap just gives haptic feedback.
                if (!editorState2.getPickerNutrients().isEmpty()) {
                    pickerState.setValue(Boolean.TRUE);
                }
                return unitSingleton;
            case 5:
                PremiumActions baseActivity4 = (PremiumActions) third;
                NutrientPickerViewModel editorState3 = (NutrientPickerViewModel) first;
                Function0 onDeleted = (Function0) second;
                // The dialog is shown and this branch returns at once; deletion happens later,
                // only on confirm.
                String title = baseActivity4.getString(StringResourceIds.str_delete_nutrient);
                String message = baseActivity4.getString(StringResourceIds.str_delete_nutrient_msg);
                String positiveText = baseActivity4.getString(StringResourceIds.Delete);
                String negativeText = baseActivity4.getString(StringResourceIds.CANCEL);
                // Title, message and button labels come from the activity. Confirming drops the
                // entry of the nutrient being edited (and of the selected one), then runs onDeleted.
                AppUtil.showConstAlertDialog(title, message, positiveText, negativeText, baseActivity4, () -> {
                    // Nutrients are compared by reference with ==, not by equals.
                    editorState3.getEntries().removeIf(entry -> entry.getNutrient() == editorState3.getEditing()
                            || entry.getNutrient() == editorState3.getSelectedNutrient());
                    onDeleted.invoke();
                    return Unit.INSTANCE;
                });
                return unitSingleton;
            case 6:
                PremiumActions baseActivity5 = (PremiumActions) third;
                OtherDrinkViewModel drinkNutrientsState = (OtherDrinkViewModel) first;
                PaneLauncher paneLauncher2 = (PaneLauncher) second;
                String nutrientsDefinition = drinkNutrientsState.getNutrientsDefinition();
                String nutrientsDrinkId = drinkNutrientsState.getNutrientsDrinkId();
                String nutrientsDefinition1 = drinkNutrientsState.getNutrientsDefinition();
                // The stored definition is parsed only to read its base amount; the raw string
                // itself is what goes into the intent.
                NutrientDefinitionPayload payload = NutrientDefinitionPayload.Companion.fromJsonString(nutrientsDefinition1);
                if (payload != null) {
                    baseAmount = payload.getBaseAmount();
                }
                Double amountInUSOZ;
                double baseAmountUSOZ;
                // The stored base amount is used only if the payload parses, has a base amount,
                // and that amount converts to US ounces.
                if (baseAmount != null && (amountInUSOZ = baseAmount.getAmountInUSOZ()) != null) {
                    baseAmountUSOZ = amountInUSOZ.doubleValue();
                } else {
                    // No stored base amount: 1 oz, or 100 ml expressed in US oz for metric units
                    ProfileSettingsRepository preferences = ProfileSettingsRepository.Companion.getInstance();
                    baseAmountUSOZ = !preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)
                            && !preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL) ? 1.0d
                            : 100.0d / WMApplication.getUSOZTOML();
                }
                Intent manageIntent2 = createManageIntent(baseActivity5, nutrientsDefinition, nutrientsDrinkId, baseAmountUSOZ);
                paneLauncher2.open(manageIntent2, (Function5) ComposableLambdaKt.composableLambdaInstance(-1133928412, true, new IntentPaneContent(6, manageIntent2)));
                return unitSingleton;
            case 8:
                ((PremiumActions) third).openLogOtherDrink("", (RefreshTarget) first, (Water) second);
                return unitSingleton;
            case 9:
                View view4 = (View) first;
                Function1 onSubmit = (Function1) second;
                TextFieldValue textFieldValue = (TextFieldValue) third;
                CustomTopBar.performHapticClick(view4);
                // Submits the field's current text only, not the selection or composition.
                onSubmit.invoke(textFieldValue.getText());
                return unitSingleton;
            case 11:
                CharacterViewModel characterViewModel = (CharacterViewModel) first;
                CharacterModel characterOption = (CharacterModel) second;
                PremiumActions baseActivity6 = (PremiumActions) third;
                String characterName = characterOption.getCharacterName();
                // The character is changed inside a coroutine in the view model's scope. This
                // returns before it finishes, and the coroutine is cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(characterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCharacterCoroutine(characterViewModel, characterName, baseActivity6, null));
                return unitSingleton;
            case 18:
                View view6 = (View) first;
                GoogleSyncViewModel googleSyncViewModel = (GoogleSyncViewModel) second;
                PremiumActions baseActivity7 = (PremiumActions) third;
                CustomTopBar.performHapticClick(view6);
                if (googleSyncViewModel.isSyncEnabled()) {
                    // When sync is on, the coroutine is started only if both auth and the data
                    // store are present; otherwise the tap does nothing.
                    if (googleSyncViewModel.getAuth() != null && googleSyncViewModel.getDataStore() != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(googleSyncViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiTaskSuspendLambda(googleSyncViewModel, null, 11));
                    }
                } else if (!googleSyncViewModel.isSyncing()) {
                    googleSyncViewModel.sync(baseActivity7);
                }
                return unitSingleton;
            case 20:
                ActivityResultLauncher healthLauncher = (ActivityResultLauncher) first;
                Intent healthIntent = (Intent) second;
                MutableState dialogState = (MutableState) third;
                Boolean notNeeded = Boolean.FALSE;
                // The preference is cleared and the dialog hidden before the launch. The dialog
                // does not come back, whatever the launched screen returns.
                AppPreferences.instance.setIsHealthDialogNeeded(notNeeded);
                dialogState.setValue(notNeeded);
                healthLauncher.launch(healthIntent, null);
                return unitSingleton;
            case 21:
                View view7 = (View) first;
                CustomTopBar.performHapticClick(view7);
                // The string from arg2 and History as the refresh target go to openLogDrink.
                PremiumActions.openLogDrink((PremiumActions) third, (String) second, RefreshTarget.History, 4);
                return unitSingleton;
            case 22:
                HistoryViewAllArgs historyViewAllArgs = (HistoryViewAllArgs) first;
                WaterLogsViewModel historyViewAllState = (WaterLogsViewModel) second;
                Function0 onClose = (Function0) third;
                boolean refreshHomeOnClose = historyViewAllArgs.getRefreshHomeOnClose();
                boolean dataChanged = historyViewAllState.getDataChanged();
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(WMApplication.Companion.getInstatnce());
                // With refreshHomeOnClose, both intake and history refresh are broadcast. With
                // only a data change, history alone is refreshed. With neither, no broadcast is
                // sent.
                if (refreshHomeOnClose) {
                    broadcaster.sendBroadcast(new Intent("refresh_water_intake"));
                    broadcaster.sendBroadcast(new Intent("refresh_history_data"));
                } else if (dataChanged) {
                    broadcaster.sendBroadcast(new Intent("refresh_history_data"));
                }
                // onClose runs after any broadcasts on every path.
                onClose.invoke();
                return unitSingleton;
            case 26:
                View view8 = (View) first;
                NewLifetimeOfferActivity newLifetimeOfferActivity = (NewLifetimeOfferActivity) second;
                State offerState = (State) third;
                CustomTopBar.performHapticClick(view8);
                // Taps are ignored while the offer is loading, so the premium plan screen is not
                // opened twice or with incomplete data.
                if (!((LifetimeOfferState) offerState.getValue()).isLoading) {
                    newLifetimeOfferActivity.getViewModel().moveToPremiumPlanFragment(newLifetimeOfferActivity, view8);
                }
                return unitSingleton;
            case 27:
                // Keypad input for the drink amount
                View view9 = (View) first;
                String strC = (String) second;
                LogOtherDrinkViewModel otherDrinkViewModel32 = (LogOtherDrinkViewModel) third;
                kotlinx.coroutines.flow.MutableStateFlow uiState = otherDrinkViewModel32.stateHolder;
                CustomTopBar.performHapticClick(view9);
                // This key deletes the last character instead of adding one.
                boolean isBackspace = "\u232b".equals(strC);
                String zero = "0";
                if (isBackspace) {
                    // The first key press after the screen opens replaces the shown amount instead
                    // of editing it; the flag is then cleared.
                    if (otherDrinkViewModel32.getFirstTimeInput()) {
                        uiState.setValue(AddDrinkUiState.copy((AddDrinkUiState) uiState.getValue(), "0", null, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 65534));
                        otherDrinkViewModel32.setFirstTimeInput(false);
                    } else {
                        String currentInput = ((AddDrinkUiState) uiState.getValue()).getCurrentInput();
                        // Input that is "0", a single character or "0." falls back to "0";
                        // otherwise one character is dropped. For example, "12.5" becomes "12."
                        // and "7" becomes "0".
                        String trimmedInput = !currentInput.equals("0") && currentInput.length() != 1
                                && !currentInput.equals("0.") ? StringsKt.dropLast(currentInput, 1) : zero;
                        uiState.setValue(AddDrinkUiState.copy((AddDrinkUiState) uiState.getValue(), trimmedInput, null, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 65534));
                    }
                } else {
                    if (otherDrinkViewModel32.getFirstTimeInput()) {
                        // The pressed key becomes the whole input as is, without the rules or the
                        // size limit applied below.
                        uiState.setValue(AddDrinkUiState.copy((AddDrinkUiState) uiState.getValue(), strC, null, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 65534));
                        otherDrinkViewModel32.setFirstTimeInput(false);
                    } else {
                        String currentInput2 = ((AddDrinkUiState) uiState.getValue()).getCurrentInput();
                        boolean e = otherDrinkViewModel32.getDecimalInput();
                        // A second decimal point is ignored by keeping the current text.
                        if (!strC.equals(".") || !StringsKt.contains(currentInput2, ".", false)) {
                            // A point after a lone zero gives "0.", and "00" on a lone zero keeps
                            // "0".
                            if (strC.equals(".") && currentInput2.equals("0")) {
                                strC = "0.";
                            } else if (strC.equals("00") && currentInput2.equals("0")) {
                                strC = "0";
                            } else if (strC.equals("00")) {
                                strC = currentInput2.concat("00");
                            } else if (!currentInput2.equals("0") || strC.equals(".")) {
                                // Once one digit follows the point, further digits are ignored, so
                                // "2.5" plus "7" stays "2.5"; otherwise the key is appended, so
                                // "12" plus "3" gives "123".
                                if (StringsKt.contains(currentInput2, ".", false)
                                        && StringsKt.substringAfter(currentInput2, ".", currentInput2).length() > 0) {
                                    strC = currentInput2;
                                } else {
                                    strC = currentInput2.concat(strC);
                                }
                            }
                        } else {
                            strC = currentInput2;
                        }
                        Double dM2 = StringsKt.toDoubleOrNull(strC);
                        // The new text is accepted only if it does not exceed 999 in decimal mode
                        // or 9999 otherwise. For example, "999" plus "9" is rejected in decimal
                        // mode but accepted otherwise.
                        if ((dM2 != null ? dM2.doubleValue() : d) <= (e ? 999 : 9999)) {
                            uiState.setValue(AddDrinkUiState.copy((AddDrinkUiState) uiState.getValue(), strC, null, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 65534));
                        }
                    }
                }
                return unitSingleton;
            case 28:
                PremiumActions baseActivity9 = (PremiumActions) third;
                NutrientListState nutrientListState = (NutrientListState) first;
                PaneLauncher paneLauncher3 = (PaneLauncher) second;
                String drinkId = nutrientListState.getDrinkId();
                double baseAmountUSOZ2 = nutrientListState.getBaseAmountUSOZ();
                String selectedSourceName = nutrientListState.getSelectedSourceName();
                // Uses the same drink id and base amount extra keys as the manage-nutrients
                // intent, plus the name of the selected source.
                Intent sourceIntent = new Intent(baseActivity9, NutrientDataSourceActivity.class);
                sourceIntent.putExtra("nutrientsDrinkId", drinkId);
                sourceIntent.putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ2);
                sourceIntent.putExtra("nutrientsSelectedSourceName", selectedSourceName);
                paneLauncher3.open(sourceIntent, (Function5) ComposableLambdaKt.composableLambdaInstance(-1654098353, true, new IntentPaneContent(9, sourceIntent)));
                return unitSingleton;
            default:
                Context context = (PremiumActions) third;
                Function0 onPermissionGranted = (Function0) first;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) second;
                // The camera feature is checked first, so a device without a camera gets a message
                // and is never asked for the permission.
                if (!context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    String noCameraMessage = context.getString(StringResourceIds.str_scanner_no_camera);
                    new AlertDialog.Builder(context).setMessage(noCameraMessage).setPositiveButton(context.getString(android.R.string.ok), null).show();
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    onPermissionGranted.invoke();
                } else {
                    // Otherwise the permission is requested through the launcher; what happens
                    // after the user answers depends on that launcher's callback.
                    permissionLauncher.launch("android.permission.CAMERA", null);
                }
                return unitSingleton;
        }
    }

    /** The manage-nutrients screen's intent, with the drink's definition, id and base amount. */
    private static Intent createManageIntent(Context context, String definitionJson, String drinkId, double baseAmountUSOZ) {
        return new Intent(context, ManageNutrientsActivity.class)
                .putExtra("nutrientsDefinitionJson", definitionJson)
                .putExtra("nutrientsDrinkId", drinkId)
                .putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ);
    }
}
