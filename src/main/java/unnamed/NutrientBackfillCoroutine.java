/*
 * Runs one of two coroutine bodies, and the constructor's argument order fixes which. Variant 0
 * launches a migration task once per view model, guarded by its migrated flag. Variant 1 backfills
 * nutrients in two phases. First, active other drinks whose payload yields no entries get
 * nutrients from the first bundled source for a known drink id. Then cups and cup ingredients with
 * no nutrients receive their drink's nutrients rescaled to their amount. create rebuilds the same
 * variant for each new continuation.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceItem;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NutrientBackfillCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 selects the migration launch and 1 the nutrient backfill. Only the constructor that runs
     * sets it.
     */
    public final int variant;
    public final MigrationViewModel migrationViewModel;
    public final PremiumActions baseActivity;

    /**
     * The two constructors differ only in parameter order, and that order alone chooses the
     * variant.
     */
    public NutrientBackfillCoroutine(MigrationViewModel migrationViewModel, PremiumActions baseActivity, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.migrationViewModel = migrationViewModel;
        this.baseActivity = baseActivity;
    }

    public NutrientBackfillCoroutine(PremiumActions baseActivity, MigrationViewModel migrationViewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.baseActivity = baseActivity;
        this.migrationViewModel = migrationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the fields in the matching constructor's order so the copy keeps its variant;
        // swapping them would flip which body runs.
        int i = this.variant;
        MigrationViewModel migrationViewModel = this.migrationViewModel;
        PremiumActions baseActivity = this.baseActivity;
        switch (i) {
            case 0:
                return new NutrientBackfillCoroutine(migrationViewModel, baseActivity, continuation);
            default:
                return new NutrientBackfillCoroutine(baseActivity, migrationViewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Variant 0 discards invokeSuspend's result and returns Unit. Variant 1 returns it, which
        // is the backfill's changed flag.
        switch (i) {
            case 0:
                ((NutrientBackfillCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            default:
                return ((NutrientBackfillCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitSingleton);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        MigrationViewModel migrationViewModel = this.migrationViewModel;
        PremiumActions baseActivity = this.baseActivity;
        switch (i) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                migrationViewModel.getClass();
                // The flag is set before launching, so later runs that see it set skip the launch.
                if (!migrationViewModel.migrated) {
                    migrationViewModel.migrated = true;
                    AppUtils2.launch(CacheUtils.getViewModelScope(migrationViewModel), null, null, new SuspendLambdaTask(migrationViewModel, baseActivity, null, 10), 3);
                }
                return UnitSingleton.INSTANCE;

            default:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);

                /*
                 * Active drinks without nutrients get them from their bundled nutrient source,
                 * scaled to the current water unit.
                 */
                Set knownDrinkIds = DrinkNutrients.KNOWN_DRINK_IDS;
                WMApplication application = migrationViewModel.application;
                List<OtherDrinkModel> allDrinks = OtherDrinkQueries.getAllOtherDrinks();

                List<OtherDrinkModel> activeDrinks1 = new ArrayList();
                for (Object drinkObj : allDrinks) {
                    OtherDrinkModel drink = (OtherDrinkModel) drinkObj;
                    if (!drink.isArchived()) activeDrinks1.add(drink);
                }

                List<OtherDrinkModel> updatedDrinks1 = new ArrayList();
                for (Object drinkObj : activeDrinks1) {
                    OtherDrinkModel drink = (OtherDrinkModel) drinkObj;
                    // When fromJsonString returns null, the drink counts as having no nutrients.
                    NutrientDefinitionPayload payload = NutrientDefinitionPayload.Companion.fromJsonString(drink.getNutrients());

                    Collection computedNutrients1;
                    if (payload == null) {
                        computedNutrients1 = EmptyList.INSTANCE;
                    } else {
                        // Keeps only payload keys that match a Nutrient entry, in enum order. A
                        // payload holding only unrecognized keys therefore also counts as empty.
                        Iterable enumEntries = Nutrient.getEntries();
                        List<NutrientEntry> mappedEntries = new ArrayList();
                        for (Object nutrientObj : enumEntries) {
                            Nutrient nutrient = (Nutrient) nutrientObj;
                            NutrientValue nutrientValue = (NutrientValue) payload.getNutrients().get(nutrient.getKey());
                            NutrientEntry entry = nutrientValue != null
                                    ? new NutrientEntry(nutrient, nutrientValue.getAmount(), nutrientValue.getUnit())
                                    : null;
                            if (entry != null) mappedEntries.add(entry);
                        }
                        computedNutrients1 = mappedEntries;
                    }

                    // Only drinks with no recognized nutrient entries are candidates; any drink
                    // with an entry is left as is.
                    if (computedNutrients1.isEmpty()) {
                        String drinkId = drink.getDrinkId();
                        String updatedNutrients = null;

                        // Only a non-empty id listed in KNOWN_DRINK_IDS leads to a bundled source
                        // lookup; other drinks stay unchanged.
                        if (drinkId != null && drinkId.length() != 0
                                && DrinkNutrients.KNOWN_DRINK_IDS.contains(drinkId)) {

                            // Only the first nutrient source found for the id is used.
                            NutrientSourceItem sourceItem = (NutrientSourceItem) ListUtils.firstOrNull(
                                    DrinkIconCache.findNutrientSources(baseActivity, drinkId));

                            if (sourceItem != null) {
                                ProfileSettingsRepository profileRepo = ProfileSettingsRepository.Companion.getInstance();
                                double servingSize;
                                // Metric users (ml or L) get a serving of 100/f, where f is the
                                // US-ounce-to-ml factor, which equals 100 ml. Other units use 1.0.
                                // Either way the reference unit is recorded as "usoz".
                                if (!profileRepo.isCurrentUnit(WMApplication.Companion.WaterUnitMl)
                                        && !profileRepo.isCurrentUnit(WMApplication.Companion.WaterUnitL)) {
                                    servingSize = 1.0;
                                } else {
                                    servingSize = 100.0 / WMApplication.Companion.getUSOZTOML();
                                }

                                Iterable scaled = sourceItem.scaledNutrients(servingSize);
                                List<NutrientEntry> filteredScaled = new ArrayList();
                                for (Object entryObj : scaled) {
                                    NutrientEntry entry = (NutrientEntry) entryObj;
                                    // Zero or negative scaled amounts are dropped. If none remain,
                                    // no payload is built and the drink is not updated.
                                    if (entry.getAmount() > 0.0) filteredScaled.add(entry);
                                }

                                updatedNutrients = !filteredScaled.isEmpty()
                                        ? NutrientScaler.buildPayload(filteredScaled,
                                                new NutrientValue(servingSize, "usoz"))
                                        : null;
                            }
                        }

                        // Each filled drink is marked for cloud update, unsynced and re-dated,
                        // then collected so all drinks are saved in one batch.
                        if (updatedNutrients != null) {
                            drink.setNutrients(updatedNutrients);
                            drink.setCloudKitUpdate(true);
                            drink.setCloudKitSync(false);
                            drink.setLastUpdatedDate(new Date());
                            updatedDrinks1.add(drink);
                        }
                    }
                }

                // The batch save is skipped when no drink was filled.
                if (!updatedDrinks1.isEmpty())
                    OtherDrinkQueries.saveOtherDrinks(updatedDrinks1, application, true);

                updatedDrinks1.isEmpty();

                /*
                 * Cups and cup ingredients without nutrients get them from their drink's
                 * nutrients, rescaled to their amount.
                 */
                knownDrinkIds = DrinkNutrients.KNOWN_DRINK_IDS;
                application = migrationViewModel.application;

                // Drinks are reloaded after the first phase's save instead of reusing its list.
                List<OtherDrinkModel> allOtherDrinks = OtherDrinkQueries.getAllOtherDrinks();
                List<OtherDrinkModel> activeDrinks2 = new ArrayList();
                for (Object drinkObj : allOtherDrinks) {
                    OtherDrinkModel drink = (OtherDrinkModel) drinkObj;
                    // Drinks with an empty id are excluded here because ids key the lookup map.
                    if (!drink.isArchived() && drink.getDrinkId().length() > 0)
                        activeDrinks2.add(drink);
                }

                // Capacity is derived from the number of active drinks and floored at 16.
                int capacity = MapCapacity.forSize(CollectionUtils.collectionSizeOrDefault(activeDrinks2, 10));
                Map<String, OtherDrinkModel> drinkLookupMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object drinkObj : activeDrinks2) {
                    OtherDrinkModel drink = (OtherDrinkModel) drinkObj;
                    // A duplicate drink id overwrites the earlier drink but keeps the first
                    // insertion position.
                    drinkLookupMap.put(drink.getDrinkId(), drink);
                }

                // Becomes the coroutine's result: true only if a cup or ingredient was updated.
                // First-phase drink updates do not affect it.
                boolean changed = false;
                for (Object cupObj : CupRepository.loadCups(application, true)) {
                    CommonCup cup = (CommonCup) cupObj;
                    CupType cupType = cup.getCupType();

                    switch (cupType) {
                        case NORMAL: {
                            // A NORMAL cup that already has nutrients or has a non-positive size
                            // is skipped.
                            if (cup.getNutrients().length() > 0) continue;
                            if (cup.getCupsize() <= 0.0f) continue;

                            OtherDrinkModel matchingDrink = drinkLookupMap.get(cup.getDrinkType());
                            String defaultNutrients = matchingDrink != null ? matchingDrink.getNutrients() : null;

                            // The matching drink's nutrients are rescaled to the cup size; a null
                            // result leaves the cup untouched.
                            String rescaled = NutrientScaler.rescaleNutrients(cup.getCupsize(), defaultNutrients);
                            if (rescaled == null) continue;

                            cup.setNutrients(rescaled);
                            cup.setCloudKitUpdate(true);
                            cup.setCloudKitSync(false);
                            cup.setLastUpdatedDate(new Date());
                            // Each NORMAL cup is written to storage immediately, one call per cup.
                            CupRepository2.updateCup(application, cup);
                            changed = true;
                            break;
                        }
                        case MULTI_INGREDIENTS: {
                            List<CupIngredientModel> ingredients = cup.getIngredients();
                            boolean cupModified = false;

                            // Ingredients follow the same skip and rescale rules as NORMAL cups,
                            // but are changed only in memory. The whole cup is saved once if any
                            // ingredient changed. This branch does not set the cup's own cloud or
                            // date fields.
                            for (Object ingredientObj : ingredients) {
                                CupIngredientModel ingredient = (CupIngredientModel) ingredientObj;
                                if (ingredient.getNutrients().length() > 0) continue;
                                if (ingredient.getDrinkAmount() <= 0.0) continue;

                                OtherDrinkModel matchingDrink = drinkLookupMap.get(ingredient.getDrinkType());
                                String defaultNutrients = matchingDrink != null ? matchingDrink.getNutrients() : null;

                                String rescaled = NutrientScaler.rescaleNutrients(
                                        ingredient.getDrinkAmount(), defaultNutrients);
                                if (rescaled == null) continue;

                                ingredient.setNutrients(rescaled);
                                cupModified = true;
                            }

                            if (cupModified) {
                                CupLogger.save(cup, application, true);
                                changed = true;
                            }
                            break;
                        }
                        // Cup types other than NORMAL and MULTI_INGREDIENTS are left unchanged.
                        default:
                            break;
                    }
                }

                return changed;
        }
    }
}
