/*
 * Packs many small, unrelated jobs into one two-argument suspend lambda: the integer mode picks
 * which job runs, and receiver carries the one object that job acts on. A caller goes through
 * invoke, which asks create for a fresh instance with the same receiver and mode and then calls
 * invokeSuspend on that copy with a successful Unit result. invokeSuspend never suspends. Each
 * branch first rethrows a failed result, then either returns a value or changes the receiver or
 * app-wide stores and returns Unit. The returned values are achievement refs, character rows, cup
 * rows, a Callable's result or the receiver itself. Every branch casts receiver to the type its
 * mode expects, so a mismatched pair throws ClassCastException. The file-level suppression lets
 * the class extend SuspendLambda, which the standard library declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Intent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.ralvotia.waterminder.common.util.WaterUtils as CommonUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import com.ralvotia.waterminder.widget.tideRing.TideRingInfo
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo
import com.google.firebase.sessions.settings.SessionConfigs
import java.util.Date
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.gson.GsonBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

// Several suspend blocks share this class; [mode] selects the block and [receiver] is its captured value.
internal class ActionSuspendLambda(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Ignores value and copies receiver and mode into a new instance bound to the given
     * completion; the cast checks receiver against its mode's type. Any mode outside 0..21 falls
     * to the else branch and the copy gets mode 22, which invokeSuspend also sends to its else
     * branch, so the behaviour does not change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode) {
        0 -> ActionSuspendLambda(receiver as AchievementsHolder, completion as Continuation<Any?>, 0)
        1 -> ActionSuspendLambda(receiver as CharacterCupInfo, completion as Continuation<Any?>, 1)
        2 -> ActionSuspendLambda(receiver as CharacterViewModel, completion as Continuation<Any?>, 2)
        3 -> ActionSuspendLambda(receiver as Callable<*>, completion as Continuation<Any?>, 3)
        4 -> ActionSuspendLambda(receiver as DashboardViewModel, completion as Continuation<Any?>, 4)
        5 -> ActionSuspendLambda(receiver as DeviceInfo, completion as Continuation<Any?>, 5)
        6 -> ActionSuspendLambda(receiver as CommonCup, completion as Continuation<Any?>, 6)
        7 -> ActionSuspendLambda(receiver as ResetDataViewModel, completion as Continuation<Any?>, 7)
        8 -> ActionSuspendLambda(receiver as BooleanListener, completion as Continuation<Any?>, 8)
        9 -> ActionSuspendLambda(receiver as NutrientListState, completion as Continuation<Any?>, 9)
        10 -> ActionSuspendLambda(receiver as MigrationViewModel, completion as Continuation<Any?>, 10)
        11 -> ActionSuspendLambda(receiver as NutrientViewModel, completion as Continuation<Any?>, 11)
        12 -> ActionSuspendLambda(receiver as PremiumViewModel, completion as Continuation<Any?>, 12)
        13 -> ActionSuspendLambda(receiver as ProfileStateHolder, completion as Continuation<Any?>, 13)
        14 -> ActionSuspendLambda(receiver as ReminderAdvancedState, completion as Continuation<Any?>, 14)
        15 -> ActionSuspendLambda(receiver as ReminderNew, completion as Continuation<Any?>, 15)
        16 -> ActionSuspendLambda(receiver as RemindersNavigator, completion as Continuation<Any?>, 16)
        17 -> ActionSuspendLambda(receiver as SessionConfigs, completion as Continuation<Any?>, 17)
        18 -> ActionSuspendLambda(receiver as StoriesViewModel, completion as Continuation<Any?>, 18)
        19 -> ActionSuspendLambda(receiver as TideRingInfo, completion as Continuation<Any?>, 19)
        20 -> ActionSuspendLambda(receiver as CupListState, completion as Continuation<Any?>, 20)
        21 -> ActionSuspendLambda(receiver as MutableFloatState, completion as Continuation<Any?>, 21)
        else -> ActionSuspendLambda(receiver as MutableState<*>, completion as Continuation<Any?>, 22)
    } as Continuation<Unit>

    /**
     * Every branch builds a copy through create and runs it at once; p2 must be a Continuation,
     * and the copy's result or thrown exception is what the caller gets.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0, 2, 3, 10 -> (create(p1, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
        // create never reads p1, yet this cast still requires a non-null CharacterCupInfo and
        // throws otherwise; modes 17 and 19 impose the same rule with their own types.
        1 -> (create(p1 as CharacterCupInfo, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
        17 -> (create(p1 as SessionConfigs, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
        19 -> (create(p1 as TideRingInfo, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs the block chosen by mode. Because no branch suspends, the value returned here is always
     * the final result and never the suspended marker.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                result.getOrThrow()
                // Collects the strings the checkers contribute; this list, not the stored JSON, is
                // the block's result.
                val activeListRefInfo = arrayListOf<String>()
                val holder = receiver as AchievementsHolder
                val allAchievements = holder.achievementStore.getAllAchievements()
                CommonUtils.instance
                allAchievements.size
                // Each checker appends into the same list in the order of holder.checkers and sees
                // the full achievement list.
                for (activeRef in holder.checkers)
                    activeRef.collectInto(activeListRefInfo, allAchievements)
                CommonUtils.instance
                activeListRefInfo.toString()
                // serializeNulls makes null fields appear as JSON null instead of being dropped;
                // the whole achievement list is stored, not only the collected refs.
                val builder = GsonBuilder()
                builder.serializeNulls()
                AppPreferences.instance.setAchievements(builder.create().toJson(allAchievements))
                return activeListRefInfo
            }
            1 -> {
                result.getOrThrow()
                // Modes 1, 17 and 19 only hand back their receiver unchanged as the lambda's
                // result.
                return receiver as CharacterCupInfo
            }
            2 -> {
                result.getOrThrow()
                // Used below as both the window size and the step, so it must be positive or
                // windowed throws IllegalArgumentException.
                val itemsPerRow = (receiver as CharacterViewModel).itemPerRow
                val characterFeatureFlag: Boolean
                characterFeatureFlag = AppPreferences.isFeatureLocked(ProductId.CHARACTER)
                val maleNames = mutableListOf<String>()
                val femaleNames = mutableListOf<String>()
                // Builds male0..male104 and female0..female104 (105 each), so a name's position in
                // its list equals its numeric suffix; these lists only rank names for the lock
                // check.
                for (index in 0..104) {
                    maleNames.add("male$index")
                    femaleNames.add("female$index")
                }
                val rows = mutableListOf<Any>()
                // For each category, in declaration order, adds one header row followed by rows of
                // character models.
                for (category in CharacterCategory.entries) {
                    rows.add(EntryHelper(category.title))

                    // Gender code 0 and any unknown code give male names, 1 to 3 give female
                    // names, and 4 mixes both.
                    val characterNames = when (ProfileSettingsRepository.getInstance().getGender()) {
                        0 -> run {
                            val names = mutableListOf<String>()
                            for (index in CharacterCategory.indexesOf(category)) names.add("male$index")
                            names
                        }
                        1, 2, 3 -> run {
                            val names = mutableListOf<String>()
                            for (index in CharacterCategory.indexesOf(category)) names.add("female$index")
                            names
                        }
                        // Example: for category indexes [49, 60] this yields female49, female60,
                        // male60, because 49 is excluded from the male variants.
                        4 -> {
                            val names = mutableListOf<String>()
                            // Indexes listed here get only their female variant in the mixed list.
                            val excludedMale =
                                listOf(
                                    49,
                                    50,
                                    51,
                                    52,
                                    53,
                                    54,
                                    64,
                                    66,
                                    68,
                                    69,
                                    70,
                                    71,
                                    72,
                                    73,
                                    74,
                                    75,
                                    77,
                                    78,
                                    79,
                                    80,
                                    81,
                                    82,
                                    83,
                                    84,
                                    85,
                                    86,
                                    87,
                                    88,
                                    91,
                                    99,
                                    100,
                                    101,
                                    102,
                                )
                            for (index in CharacterCategory.indexesOf(category)) {
                                val maleName = "male$index"
                                names.add("female$index")
                                if (!excludedMale.contains(index)) names.add(maleName)
                            }

                            names
                        }
                        else -> run {
                            val names = mutableListOf<String>()
                            for (index in CharacterCategory.indexesOf(category)) names.add("male$index")
                            names
                        }
                    }
                    // Splits the names into rows of itemsPerRow, keeping a short last row; for
                    // example, 7 names with itemsPerRow 3 give rows of 3, 3 and 1.
                    for (chunk in characterNames.windowed(itemsPerRow, itemsPerRow, true)) {
                        val models = arrayListOf<CharacterModel>()
                        for (name in chunk) {
                            // When isFeatureLocked reports true for CHARACTER, every model gets
                            // isLocked false; otherwise the index rule below decides.
                            val isLocked = if (characterFeatureFlag) {
                                false
                            } else {
                                // The first 45 characters and a few extra ones are free
                                val isFree =
                                    (if (maleNames.contains(name)) maleNames.indexOf(name) else femaleNames.indexOf(name)) < 45 ||
                                        listOf("male62", "female62", "male67", "female67").contains(name)
                                // Example: female44 is at index 44 and free, while male45 is at 45
                                // and locked. A name with a suffix above 104 is in neither list,
                                // so indexOf gives -1 and it counts as free.
                                !isFree
                            }
                            models.add(CharacterModel(isLocked, name, Dispatcher2.darkModeColor(0, name, false)))
                        }
                        // Each chunk becomes one CharacterItem row under its category header.
                        rows.add(CharacterItem(models))
                    }
                }
                // The result mixes EntryHelper headers and CharacterItem rows in display order.
                return rows
            }
            3 -> {
                result.getOrThrow()
                // The Callable runs on the thread running this lambda; its value becomes the
                // result and its exceptions propagate to the caller.
                return (receiver as Callable<*>).call()
            }
            4 -> {
                result.getOrThrow()
                (receiver as DashboardViewModel).shouldShowScreen = true
            }
            5 -> {
                result.getOrThrow()
                (receiver as DeviceInfo).refresh(true)
            }
            6 -> {
                result.getOrThrow()
                // Uses the application instance as the context for the cup update.
                CupRepository2.updateCup(WMApplication.getInstatnce(), receiver as CommonCup)
            }
            7 -> {
                result.getOrThrow()
                (receiver as ResetDataViewModel).run {
                    // Clears the typed text and selection and disables confirm, so the dialog
                    // starts empty next time.
                    inputText.value = ""
                    selectedItems.clear()
                    isConfirmEnabled.value = false
                }
            }
            8 -> {
                result.getOrThrow()
                // The listener is handed on unchanged; the outcome reaches it through
                // PurchaseManager.
                PurchaseManager.refreshPurchases(receiver as BooleanListener)
            }
            9 -> {
                result.getOrThrow()
                (receiver as NutrientListState).shouldShowScreen = true
            }
            10 -> {
                result.getOrThrow()
                // The application is the source the cups are loaded from.
                val dataSource = (receiver as MigrationViewModel).application
                // Shared across all cups in this run, so each row key comes out unique.
                val usedKeys = HashSet<String>()
                // Throws ClassCastException if any loaded item is not a CommonCup.
                val cups = CupRepository.loadCups(dataSource, true).map { it as CommonCup }
                val rows = cups.map { cup ->
                    val nutrientCount =
                        if (cup.cupType == CupType.MULTI_INGREDIENTS) {
                            // Sum the positive nutrient amounts of all ingredients
                            val totals = LinkedHashMap<Nutrient, NutrientEntry>()
                            // Each ingredient's nutrient JSON is parsed on its own before totals
                            // are merged.
                            for (json in cup.ingredients.map { it.nutrients }) {
                                val payload = NutrientDefinitionPayload.fromJsonString(json)
                                val entries =
                                    if (payload == null) {
                                        // A payload that cannot be parsed adds nothing for that
                                        // ingredient.
                                        emptyList()
                                    } else {
                                        // Entries follow Nutrient.entries order and include only
                                        // nutrients whose key is present in the payload.
                                        Nutrient.entries.mapNotNull { nutrient ->
                                            payload.nutrients[nutrient.key]?.let { NutrientEntry(nutrient, it.amount, it.unit) }
                                        }
                                    }
                                for (entry in entries) {
                                    // Zero or negative amounts are skipped, so they neither count
                                    // nor change totals.
                                    if (entry.amount <= 0.0) continue
                                    val existing = totals[entry.nutrient]
                                    // copy keeps the unit first seen for a nutrient and adds later
                                    // amounts without conversion; for example, 5 then 3 gives a
                                    // total of 8.
                                    totals[entry.nutrient] = existing?.copy(amount = entry.amount + existing.amount) ?: entry
                                }
                            }
                            // Counts the distinct nutrients with a positive total; for example,
                            // sugar 5 and 3 plus sodium 0 give a count of 1.
                            Nutrient.entries.mapNotNull { totals[it] }.size
                        } else {
                            // Single drinks count their own positive nutrients directly.
                            DrinkNutrients.countPositiveNutrients(cup.nutrients)
                        }
                    val hasAllNutrients =
                        when (cup.cupType) {
                            // True only when there is at least one ingredient and each ingredient
                            // has a positive nutrient; an empty ingredient list gives false.
                            CupType.MULTI_INGREDIENTS ->
                                cup.ingredients.isNotEmpty() &&
                                    cup.ingredients.count { DrinkNutrients.countPositiveNutrients(it.nutrients) > 0 } ==
                                    cup.ingredients.size
                            else -> DrinkNutrients.countPositiveNutrients(cup.nutrients) > 0
                        }
                    // Identical type, id and uniqueId would collide, so the key is made unique
                    // below.
                    var key = "cup_" + cup.cupType + "_" + cup.id + "_" + cup.uniqueId
                    // Repeats get the first free suffix; for example, three identical keys become
                    // k, k#1 and k#2.
                    if (!usedKeys.add(key)) {
                        var suffix = 1
                        while (!usedKeys.add("$key#$suffix")) suffix++
                        key = "$key#$suffix"
                    }
                    // One row per cup, holding the cup, its nutrient count, the completeness flag
                    // and the unique key.
                    CupRow(
                        cup,
                        nutrientCount,
                        hasAllNutrients,
                        key,
                    )
                }
                // Rows keep the order the cups were loaded in.
                return rows
            }
            11 -> {
                result.getOrThrow()
                (receiver as NutrientViewModel).run {
                    // Empties the entry list and clears the serving size text, ready for new
                    // input.
                    entriesState.value = emptyList()
                    servingSizeTextState.value = null
                }
            }
            12 -> {
                result.getOrThrow()
                // The flag is written before the state update and the broadcast, so anything
                // reacting to either one reads the purchase as done.
                AppPreferences.instance.setRevenueCatRemoveOnlyAdsPurchased(true)
                (receiver as PremiumViewModel).run {
                    // update is an atomic compare-and-set loop on the flow; copy keeps every other
                    // field of the UI state.
                    uiState.update { it.copy(isLoading = false, isPurchased = true) }
                    // A local broadcast reaches only receivers in this process that are registered
                    // for this action.
                    LocalBroadcastManager.getInstance(appData)
                        .sendBroadcast(Intent("refreshFromPremium"))
                }
            }
            // Replaces the holder's profile state with a fresh read from the repository.
            13 -> {
                result.getOrThrow()
                (receiver as ProfileStateHolder).profileData.value = ProfileSettingsRepository.getInstance().getProfileData()
            }
            // Stores the lock status itself, so true means advanced reminders are locked.
            14 -> {
                result.getOrThrow()
                (receiver as ReminderAdvancedState).advancedReminderState.value =
                    AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER)
            }
            15 -> {
                result.getOrThrow()
                // The flags and the timestamp are set before saving, so the stored reminder
                // carries them.
                with(receiver as ReminderNew) {
                    isArchived = true
                    isCloudKitUpdate = true
                    isCloudKitSync = false
                    lastUpdatedDate = Date()
                    // The save receives a one-element list holding only this reminder.
                    ReminderStore.saveReminders(arrayListOf(this), true)
                }
            }
            // Reloading is left entirely to the navigator.
            16 -> {
                result.getOrThrow()
                with(receiver as RemindersNavigator) {
                    loadReminders()
                }
            }
            17 -> {
                result.getOrThrow()
                return receiver as SessionConfigs
            }
            18 -> {
                result.getOrThrow()
                // Builds five stories with ids 0 to 4, each with an image and four strings read
                // through CommonUtils.getString each time this mode runs.
                val storyItems =
                    arrayOf<SuccessStoryItem>(
                        SuccessStoryItem(
                            0,
                            R.drawable.ui1,
                            CommonUtils.getString(
                                R.string.str_kidney_stones_risk,
                            ),
                            CommonUtils.getString(
                                R.string.str_after_dealing_with_kidney_stones_staying_hydrated_became_essential,
                            ),
                            CommonUtils.getString(R.string.str_solved_by_staying_hydrated_with_waterminder),
                            CommonUtils.getString(
                                R.string.str_waterminder_helps_me_maintain_steady_hydration_to_avoid_future_issues,
                            ),
                        ),
                        SuccessStoryItem(
                            1,
                            R.drawable.ui5,
                            CommonUtils.getString(
                                R.string.str_dry_tired_looking_skin,
                            ),
                            CommonUtils.getString(
                                R.string.str_my_skin_often_felt_dry_especially_on_long_or_busy_days,
                            ),
                            CommonUtils.getString(R.string.str_waterminder_fixed_that_by_improving_hydration),
                            CommonUtils.getString(
                                R.string.str_waterminder_keeps_me_hydrated_started_seeing_changes_in_days,
                            ),
                        ),
                        SuccessStoryItem(
                            2,
                            R.drawable.ui3,
                            CommonUtils.getString(R.string.str_never_felt_thirsty),
                            CommonUtils.getString(
                                R.string.str_i_rarely_felt_the_urge_to_drink_water_even_when_my_body_needed_it,
                            ),
                            CommonUtils.getString(R.string.str_waterminder_reminded_before_it_s_too_late),
                            CommonUtils.getString(
                                R.string.str_waterminder_gently_reminds_me_to_drink_even_when_i_m_busy,
                            ),
                        ),
                        SuccessStoryItem(
                            3,
                            R.drawable.ui4,
                            CommonUtils.getString(R.string.str_dehydrating_too_often),
                            CommonUtils.getString(R.string.str_dehydration_leading_to_headaches_and_dry_mouth),
                            CommonUtils.getString(R.string.str_staying_hydrated_every_day),
                            CommonUtils.getString(
                                R.string.str_waterminder_plans_my_water_intake_based_on_my_day,
                            ),
                        ),
                        SuccessStoryItem(
                            4,
                            R.drawable.ui2,
                            CommonUtils.getString(R.string.str_hard_to_drink_enough_water),
                            CommonUtils.getString(
                                R.string.str_my_lung_condition_and_humid_weather_made_it_hard,
                            ),
                            CommonUtils.getString(R.string.str_drinking_more_every_day),
                            CommonUtils.getString(
                                R.string.str_waterminder_helps_me_stay_on_track_even_on_tough_days,
                            ),
                        ),
                    )

                val stories = storyItems.toList()
                (receiver as StoriesViewModel).stories.run {
                    // Clearing before adding means repeated runs never duplicate stories; the list
                    // ends up holding exactly these five in id order.
                    clear()
                    addAll(stories)
                }
            }
            19 -> {
                result.getOrThrow()
                return receiver as TideRingInfo
            }
            20 -> {
                result.getOrThrow()
                // Water units come first, then weight units, each tagged with its attribute kind.
                val unitEntries = mutableListOf<CupAttributeItem>()
                val cupListState = receiver as CupListState
                for (waterUnit in cupListState.waterUnits) unitEntries.add(
                    CupAttributeItem(waterUnit, CupUnitAttribute.WaterUnit),
                )
                for (weightUnit in cupListState.weightUnits) unitEntries.add(
                    CupAttributeItem(
                        weightUnit,
                        CupUnitAttribute.WeightUnit,
                    ),
                )
                // Replaces the list's contents so it holds exactly the freshly built items.
                cupListState.unitItems.run {
                    clear()
                    addAll(unitEntries)
                }
            }
            21 -> {
                // Resets the held float to zero.
                result.getOrThrow()
                (receiver as MutableFloatState).floatValue = 0f
            }
            else -> {
                // Covers mode 22 and any other mode that create sent here.
                result.getOrThrow()
                (receiver as MutableState<Boolean>).value = false
            }
        }
        // Branches without their own return give Unit as the result.
        return Unit
    }
}
