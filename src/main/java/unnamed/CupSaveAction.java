/*
 * Runs one of seven coroutine bodies against a shared OtherDrinkViewModel, chosen by index. The
 * bodies clear the bottom sheet, find a cup by id, load the selected cup into the editing state,
 * save a new or edited cup, load profile settings, look up caffeine for the drink type, or show
 * the screen. create clones the lambda with the same view model and index for a new completion,
 * and invoke builds that clone and runs invokeSuspend at once. No body suspends. Each returns Unit
 * except index 1, whose found cup or null comes back through invoke.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class CupSaveAction extends SuspendLambda implements SuspendFunction2 {
    /**
     * Read and written by every body, and shared by each clone that create makes.
     */
    public final OtherDrinkViewModel viewModel;
    /**
     * Selects the body. Values 0 to 5 run their own case; any other value runs the default body,
     * which marks the screen as shown.
     */
    public final int index;

    /**
     * Passes 2, matching the two arguments invoke takes, to the superclass along with the
     * completion. i becomes the index.
     */
    public CupSaveAction(OtherDrinkViewModel otherDrinkViewModel, Continuation2 continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.viewModel = otherDrinkViewModel;
    }

    /**
     * Returns a fresh instance bound to completion and ignores value. Indexes 0 to 5 are copied as
     * they are. Any other index becomes 6, which invokeSuspend also sends to its default body, so
     * the behaviour stays the same.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int i = index;
        OtherDrinkViewModel otherDrinkViewModel = viewModel;
        switch (i) {
            case 0:
                return new CupSaveAction(otherDrinkViewModel, completion, 0);
            case 1:
                return new CupSaveAction(otherDrinkViewModel, completion, 1);
            case 2:
                return new CupSaveAction(otherDrinkViewModel, completion, 2);
            case 3:
                return new CupSaveAction(otherDrinkViewModel, completion, 3);
            case 4:
                return new CupSaveAction(otherDrinkViewModel, completion, 4);
            case 5:
                return new CupSaveAction(otherDrinkViewModel, completion, 5);
            default:
                return new CupSaveAction(otherDrinkViewModel, completion, 6);
        }
    }

    /**
     * Makes a new instance through create, then runs its body with Unit as the resume value. Only
     * index 1 returns the body's result (the found cup, or null). The other indexes discard the
     * result and return Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = index;
        UnitSingleton obj = UnitSingleton.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation2 continuation2 = (Continuation2) p2;
        switch (i) {
            case 0:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
            case 1:
                return ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
            case 2:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
            case 3:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
            case 4:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
            case 5:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
            default:
                ((CupSaveAction) create(coroutineScope, continuation2)).invokeSuspend(obj);
                return obj;
        }
    }

    /**
     * Each branch first passes the resume value to throwOnFailure, before it touches the view
     * model.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = index;
        CommonCup commonCup = null;
        Object obj2 = null;
        boolean z = true;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        OtherDrinkViewModel otherDrinkViewModel = viewModel;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Index 0 only switches the bottom sheet state to FocusClearSheetType.
                otherDrinkViewModel.bottomSheetType.setValue(FocusClearSheetType.INSTANCE);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Index 1 looks up the cup matching the view model's cup id. The getClass calls
                // throw NullPointerException if the id or the app data is null.
                String cupId = otherDrinkViewModel.getCupId();
                WMApplication appData = otherDrinkViewModel.getAppData();
                cupId.getClass();
                appData.getClass();
                ArrayList cups = CupRepository.loadCups(appData, false);
                // The isCupsDataMigrate preference decides which key is compared. It defaults to
                // false, which selects the legacy numeric match.
                if (SqlBuilder.getBooleanPref(WMApplication.instanceHolder, "isCupsDataMigrate", false)) {
                    // Migrated cups are matched by unique id
                    int cupCount = cups.size();
                    for (int j = 0; j < cupCount; j++) {
                        CommonCup next = (CommonCup) cups.get(j);
                        if (DateUtils3.areEqual(next.getUniqueId(), cupId)) {
                            commonCup = next;
                            break;
                        }
                    }
                } else {
                    // Legacy cups are matched by their numeric id
                    int cupCount2 = cups.size();
                    for (int j = 0; j < cupCount2; j++) {
                        CommonCup next2 = (CommonCup) cups.get(j);
                        // String.valueOf turns id 7 into "7", so a cup id of "7" selects that cup.
                        // The first match in list order wins.
                        if (DateUtils3.areEqual(String.valueOf(next2.getId()), cupId)) {
                            commonCup = next2;
                            break;
                        }
                    }
                }
                // With no match, falls back to the first loaded cup. It returns null only when no
                // cups were loaded.
                if (commonCup == null) {
                    return !cups.isEmpty() ? (CommonCup) cups.get(0) : obj2;
                } else {
                    return commonCup;
                }
            case 2:
                // Index 2 copies the selected cup into the drink model. Defaults fill in when no
                // cup is selected or a field is null: drink type "Water", hydration factor 1.0,
                // icon "small_water", colour "#3498db", empty name, caffeine 0 and size 0.
                ResultKt.throwOnFailure(obj);
                OtherDrinkModel otherDrinkModel = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup2 = otherDrinkViewModel.selectedCup;
                String drinkType;
                if (commonCup2 == null || (drinkType = commonCup2.getDrinkType()) == null) {
                    drinkType = "Water";
                }
                otherDrinkModel.setDrinkId(drinkType);
                OtherDrinkModel otherDrinkModel1 = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup1 = otherDrinkViewModel.selectedCup;
                otherDrinkModel1.setHydrationFactor(commonCup1 != null ? commonCup1.getHydrationFactor() : 1.0d);
                OtherDrinkModel otherDrinkModel2 = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup3 = otherDrinkViewModel.selectedCup;
                String cupIcon;
                if (commonCup3 == null || (cupIcon = commonCup3.getCupIcon()) == null) {
                    cupIcon = "small_water";
                }
                otherDrinkModel2.setIcon(cupIcon);
                OtherDrinkModel otherDrinkModel3 = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup4 = otherDrinkViewModel.selectedCup;
                String cupColor;
                if (commonCup4 == null || (cupColor = commonCup4.getCupColor()) == null) {
                    cupColor = "#3498db";
                }
                otherDrinkModel3.setColor(cupColor);
                OtherDrinkModel otherDrinkModel4 = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup5 = otherDrinkViewModel.selectedCup;
                String cupNutrients = "";
                String cupName;
                if (commonCup5 == null || (cupName = commonCup5.getCupName()) == null) {
                    cupName = "";
                }
                otherDrinkModel4.setName(cupName);
                OtherDrinkModel otherDrinkModel5 = otherDrinkViewModel.getOtherDrinkModel();
                CommonCup commonCup6 = otherDrinkViewModel.selectedCup;
                otherDrinkModel5.setCaffeine_value(commonCup6 != null ? commonCup6.getCaffeineValue() : 0.0d);
                // The drink amount goes straight into UI state instead of through the model.
                MutableDoubleState mutableDoubleState = otherDrinkViewModel.drinkAmount;
                CommonCup commonCup7 = otherDrinkViewModel.selectedCup;
                mutableDoubleState.setDoubleValue(commonCup7 != null ? commonCup7.getCupsize() : 0.0d);
                // These UI states are read back from the model. They must come after the setters
                // above to pick up the cup's values or the defaults.
                otherDrinkViewModel.inputCupName.setValue(otherDrinkViewModel.getOtherDrinkModel().getName());
                otherDrinkViewModel.hydrationImpact.setDoubleValue(otherDrinkViewModel.getOtherDrinkModel().getHydrationFactor());
                otherDrinkViewModel.cupIconName.setValue(otherDrinkViewModel.getOtherDrinkModel().getIcon());
                otherDrinkViewModel.cupColorName.setValue(otherDrinkViewModel.getOtherDrinkModel().getColor());
                otherDrinkViewModel.drinkId.setValue(otherDrinkViewModel.getOtherDrinkModel().getDrinkId());
                // Gets the cup's nutrients text, or an empty string when there is no cup or no
                // nutrients.
                MutableState mutableState = otherDrinkViewModel.nutrientsDefinition;
                CommonCup commonCup8 = otherDrinkViewModel.selectedCup;
                if (commonCup8 != null) {
                    String nutrients = commonCup8.getNutrients();
                    if (nutrients != null) {
                        cupNutrients = nutrients;
                    }
                }
                mutableState.setValue(cupNutrients);
                // Launches body 5 in the view model's scope to fetch the caffeine value for the
                // drink type. It starts only after the drinkId state has been set above.
                AppUtils2.launch(CacheUtils.getViewModelScope(otherDrinkViewModel), null, null, new CupSaveAction(otherDrinkViewModel, null, 5), 3);
                otherDrinkViewModel.updateCaffeineInput(otherDrinkViewModel.getOtherDrinkModel().getCaffeine_value(), false);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Index 3 saves. Without editCup, a new cup is built and inserted. With editCup,
                // the selected cup is changed in place and then updated.
                if (!otherDrinkViewModel.editCup) {
                    // A new cup goes after the current last one, so a last index of 4 gives 5.
                    int lastIndexOfCup = CupRepository.INSTANCE.getLastIndexOfCup() + 1;
                    CommonCup commonCup9 = new CommonCup();
                    // Amount and hydration impact are stored as float, so any double precision
                    // beyond float is lost.
                    commonCup9.setCupsize((float) otherDrinkViewModel.getDrinkAmount());
                    commonCup9.setIndex(lastIndexOfCup);
                    commonCup9.setHydrationFactor((float) otherDrinkViewModel.getHydrationImpact());
                    commonCup9.setDrinkType(otherDrinkViewModel.getDrinkId());
                    commonCup9.setCupName(otherDrinkViewModel.getInputCupName());
                    commonCup9.setCupIcon(otherDrinkViewModel.getCupIconName());
                    commonCup9.setCupColor(otherDrinkViewModel.getCupColorName());
                    // A random UUID gives the new cup its unique id. This is the key that index 1
                    // matches on once cup data is migrated.
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    commonCup9.setUniqueId(uuid);
                    // The cup is marked as not synced and as pending an update. The edit path sets
                    // the same two flags.
                    commonCup9.setCloudKitSync(false);
                    commonCup9.setCloudKitUpdate(true);
                    // The caffeine input is rounded to a whole number before it is stored.
                    commonCup9.setCaffeineValue(MathUtils.roundToInt(otherDrinkViewModel.getCaffeineInputValue()));
                    commonCup9.setLastUpdatedDate(new Date());
                    String nutrientsDefinition = otherDrinkViewModel.getNutrientsDefinition();
                    double drinkAmount = otherDrinkViewModel.getDrinkAmount();
                    // Rescales the nutrient payload to the cup size. For an amount above 0, the
                    // stored definition is parsed and rebuilt with the same version and nutrients,
                    // plus a NutrientValue of the amount in "usoz"; for example, 8.0 gives
                    // NutrientValue(8.0, "usoz"). For an amount of 0 or less, or when parsing or
                    // serialising gives null, the stored string is kept unchanged.
                    NutrientDefinitionPayload updated = drinkAmount <= 0.0 ? null : NutrientDefinitionPayload.Companion.fromJsonString(nutrientsDefinition);
                    String jsonString = updated != null ? new NutrientDefinitionPayload(updated.getVersion(), new NutrientValue(drinkAmount, "usoz"), updated.getNutrients()).toJsonString() : null;
                    if (jsonString == null) {
                        jsonString = otherDrinkViewModel.getNutrientsDefinition();
                    }
                    commonCup9.setNutrients(jsonString);
                    // getClass throws NullPointerException when the view model has no app data.
                    WMApplication appData2 = otherDrinkViewModel.getAppData();
                    appData2.getClass();
                    DataBaseManager dataBaseManager = appData2.getDataBaseManager();
                    SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                    // Migrated data is inserted through the repository. Otherwise a row goes
                    // straight into the cups table, using the column keys from the database
                    // manager.
                    if (SqlBuilder.getBooleanPref(WMApplication.instanceHolder, "isCupsDataMigrate", false)) {
                        CupRepository2.insertCup(appData2, commonCup9);
                        return unit;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(dataBaseManager.getKEY_CUPINDEX(), Integer.valueOf(commonCup9.getIndex()));
                        contentValues.put(dataBaseManager.getKEY_CUPNAME(), commonCup9.getCupName());
                        contentValues.put(dataBaseManager.getKEY_CUPCOLOR(), commonCup9.getCupColor());
                        contentValues.put(dataBaseManager.getKEY_CUPICON(), commonCup9.getCupIcon());
                        contentValues.put(dataBaseManager.getKEY_CUPSIZE(), Float.valueOf(commonCup9.getCupsize()));
                        contentValues.put(dataBaseManager.getKEY_HYDRATIONFACTOR(), Float.valueOf(commonCup9.getHydrationFactor()));
                        contentValues.put(dataBaseManager.getKEY_DRINKTYPE(), commonCup9.getDrinkType());
                        contentValues.put(dataBaseManager.getKEY_CAFFEINE_VALUE(), Integer.valueOf(commonCup9.getCaffeineValue()));
                        contentValues.put(dataBaseManager.getKEY_NUTRIENTS(), commonCup9.getNutrients());
                        // SQLiteDatabase.insert signals failure by returning -1 instead of
                        // throwing. Its result is not read, so this body returns Unit either way.
                        writableDatabase.insert(dataBaseManager.getTABLE_CUPS(), null, contentValues);
                        return unit;
                    }
                } else {
                    // The edit path changes the selected cup object itself. It keeps the cup's
                    // index and unique id and applies the same field and nutrient rules as a new
                    // cup.
                    CommonCup commonCup10 = otherDrinkViewModel.selectedCup;
                    if (commonCup10 != null) {
                        commonCup10.setCupsize((float) otherDrinkViewModel.getDrinkAmount());
                        commonCup10.setHydrationFactor((float) otherDrinkViewModel.getHydrationImpact());
                        commonCup10.setDrinkType(otherDrinkViewModel.getDrinkId());
                        commonCup10.setCupName(otherDrinkViewModel.getInputCupName());
                        commonCup10.setCupIcon(otherDrinkViewModel.getCupIconName());
                        commonCup10.setCupColor(otherDrinkViewModel.getCupColorName());
                        commonCup10.setCloudKitSync(false);
                        commonCup10.setCloudKitUpdate(true);
                        commonCup10.setCaffeineValue(MathUtils.roundToInt(otherDrinkViewModel.getCaffeineInputValue()));
                        commonCup10.setLastUpdatedDate(new Date());
                        String nutrientsDefinition2 = otherDrinkViewModel.getNutrientsDefinition();
                        double drinkAmount2 = otherDrinkViewModel.getDrinkAmount();
                        NutrientDefinitionPayload updated2 = drinkAmount2 <= 0.0 ? null : NutrientDefinitionPayload.Companion.fromJsonString(nutrientsDefinition2);
                        String jsonString2 = updated2 != null ? new NutrientDefinitionPayload(updated2.getVersion(), new NutrientValue(drinkAmount2, "usoz"), updated2.getNutrients()).toJsonString() : null;
                        if (jsonString2 == null) {
                            jsonString2 = otherDrinkViewModel.getNutrientsDefinition();
                        }
                        commonCup10.setNutrients(jsonString2);
                    }
                    WMApplication appData3 = otherDrinkViewModel.getAppData();
                    CommonCup commonCup11 = otherDrinkViewModel.selectedCup;
                    // Editing needs a selected cup. If it is null, the field updates above are
                    // skipped and this getClass throws NullPointerException before updateCup runs.
                    commonCup11.getClass();
                    CupRepository2.updateCup(appData3, commonCup11);
                    return unit;
                }
            case 4:
                // Index 4 reloads the profile first, so the unit label and caffeine setting below
                // are read from fresh data.
                ResultKt.throwOnFailure(obj);
                ProfileManager profileManager = ProfileSettingsRepository.Companion;
                profileManager.getInstance().loadProfile();
                otherDrinkViewModel.setWaterUnit(profileManager.getInstance().getUnitLabelFor(-1));
                // isSaving is set from isCaffeineTracked.
                otherDrinkViewModel.isSaving.setValue(profileManager.getInstance().isCaffeineTracked());
                // The delete view is enabled only when more than two cups are loaded. For example,
                // 3 cups give true and 2 give false.
                if (CupRepository.loadCups(otherDrinkViewModel.getAppData(), true).size() <= 2) {
                    z = false;
                }
                otherDrinkViewModel.setDeleteCupView(z);
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Index 5 looks up the caffeine value for the current drink id and passes it to
                // setDrinkTypeWiseCaffeineValue.
                otherDrinkViewModel.setDrinkTypeWiseCaffeineValue(OtherDrinkQueries.getCaffeineValue(otherDrinkViewModel.getDrinkId()));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // The default body runs for index 6 and any unknown index, and flags the screen to
                // be shown.
                otherDrinkViewModel.shouldShowScreen.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
