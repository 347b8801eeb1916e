/*
 * Extension functions that move a MigrationViewModel through the MigrationStep flow and handle the
 * screens it opens. Steps change by assigning step, either directly or from a dialog's OK button.
 * Editing nutrients takes two calls: an open function records the row in editingDrinkRow or
 * editingCupRow and launches an intent, and the matching result function reads and clears that
 * row, saves on the IO dispatcher, then reloads the lists through the view model's own
 * migrateData.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Steps and actions of the nutrient onboarding (NutrientOnboardingViews.kt) on its MigrationViewModel.

private const val HEALTH_CONNECT_PROVIDER = "com.google.android.apps.healthdata"
/**
 * Started by class name through Intent.setClassName rather than by class reference.
 */
private const val MULTI_INGREDIENT_CUP_ACTIVITY =
    "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.AddMultiIngredientsCupsActivity"

fun MigrationViewModel.updateTopBarHeight(height: Int) {
    topBarHeightState.intValue = height
}

fun MigrationViewModel.updateBottomBarHeight(height: Int) {
    bottomBarHeightState.intValue = height
}

/** Back to the previous step; at the first step the step stays as it is. */
fun MigrationViewModel.goToPreviousStep() {
    step.previousStep?.let { step = it }
}

/** Loads the drink and cup lists once per view model; later calls do nothing. */
fun MigrationViewModel.migrateData(activity: PremiumActions) {
    // The flag is set before loading starts, so a repeat call made while the first load is still
    // running is also skipped.
    if (migrated) return
    migrated = true
    migrateData()
}

/**
 * Continue button: advances one step. Drinks or cups still without nutrients ask first whether to
 * go on without them; the permission step asks for Health Connect access, the last step finishes.
 */
fun MigrationViewModel.onContinue(activity: PremiumActions, requestPermissions: () -> Unit, onFinished: () -> Unit) {
    // Each branch moves at most one step; while a skip dialog is open the step stays where it was,
    // and Cancel leaves it there.
    when (step) {
        MigrationStep.WELCOME -> step = MigrationStep.OTHER_DRINK_MIGRATION
        MigrationStep.OTHER_DRINK_MIGRATION ->
            if (hasNotMigratedDrinks) {
                confirmSkip(activity, StringResourceIds.str_continue_without_drinks_title,
                    StringResourceIds.str_continue_without_drinks_msg) { step = MigrationStep.CUPS_MIGRATION }
            } else {
                step = MigrationStep.CUPS_MIGRATION
            }
        MigrationStep.CUPS_MIGRATION ->
            if (hasNotMigratedCups) {
                confirmSkip(activity, StringResourceIds.str_continue_without_cups_title,
                    StringResourceIds.str_continue_without_cups_msg) { step = MigrationStep.HEALTH_PERMISSION }
            } else {
                step = MigrationStep.HEALTH_PERMISSION
            }
        // This branch leaves step unchanged; only the permission functions below set SUCCESS for
        // this step.
        MigrationStep.HEALTH_PERMISSION -> requestPermissions()
        MigrationStep.SUCCESS -> onFinished()
    }
}

/**
 * onConfirm runs only from the positive button; the negative button has no listener, so it just
 * closes the dialog.
 */
private fun confirmSkip(context: Context, titleRes: Int, messageRes: Int, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Asks for the permissions through [launch] when Health Connect is available; without it, or when
 * the request cannot start, the flow moves on to SUCCESS.
 */
fun MigrationViewModel.requestHealthPermissions(application: WMApplication, permissions: Set<String>, launch: () -> Unit) {
    // Any exception while querying the status counts as SDK_UNAVAILABLE, which sends the flow
    // straight to SUCCESS.
    val status = try {
        HealthConnectHost.getSdkStatus(application, HEALTH_CONNECT_PROVIDER)
    } catch (e: Exception) {
        HealthConnectClient.SDK_UNAVAILABLE
    }
    // An empty permission set skips the request too, so launch is never called with nothing to ask
    // for.
    if (status != HealthConnectClient.SDK_AVAILABLE || permissions.isEmpty()) {
        step = MigrationStep.SUCCESS
        return
    }
    // When launch succeeds, the step stays at HEALTH_PERMISSION until a result arrives.
    try {
        launch()
    } catch (e: Exception) {
        step = MigrationStep.SUCCESS
    }
}

/** Granted or not, the permission step is done. */
fun MigrationViewModel.onHealthPermissionsResult(granted: Set<String>) {
    step = MigrationStep.SUCCESS
}

/** Opens the nutrients screen for [row]'s drink; its result comes back in [onDrinkNutrientsResult]. */
fun MigrationViewModel.openDrinkNutrients(activity: PremiumActions, row: DrinkRow, launch: (Intent) -> Unit) {
    // Only one drink edit is tracked; opening another before a result arrives replaces the stored
    // row.
    editingDrinkRow = row
    val drink = row.drink
    // Falls back to the default when the stored JSON does not parse or has no base amount.
    val baseAmount = NutrientDefinitionPayload.fromJsonString(drink.nutrients)?.baseAmount?.amountInUSOZ
        ?: defaultBaseAmountUSOZ()
    launch(nutrientsIntent(activity, drink.nutrients, drink.drinkId, baseAmount))
}

/**
 * Opens the nutrients screen for a single-ingredient cup (base amount: the cup size), or the cup
 * editor for a multi-ingredient cup, with nutrient editing forced on.
 */
fun MigrationViewModel.openCupNutrients(activity: PremiumActions, row: CupRow, launch: (Intent) -> Unit) {
    editingCupRow = row
    val cup = row.cup
    if (cup.cupType == CupType.MULTI_INGREDIENTS) {
        launch(Intent().setClassName(activity, MULTI_INGREDIENT_CUP_ACTIVITY)
            .putExtra("cupId", cup.uniqueId)
            .putExtra("forceNutrientEditing", true))
        return
    }
    // A positive cup size is the base, so 8f gives 8.0, while 0f or less uses the unit-based
    // default.
    val baseAmount = if (cup.cupsize > 0f) cup.cupsize.toDouble() else defaultBaseAmountUSOZ()
    // The cup's drinkType fills the intent's drink id.
    launch(nutrientsIntent(activity, cup.nutrients, cup.drinkType, baseAmount))
}

/** One ounce, or 100 ml (in US ounces) when the water unit is metric. */
private fun defaultBaseAmountUSOZ(): Double {
    val profile = ProfileSettingsRepository.instance
    // Both ml and L count as metric; every other unit gets 1.0.
    return if (profile.isCurrentUnit(WaterUnit.WaterUnitMl) || profile.isCurrentUnit(WaterUnit.WaterUnitL)) {
        100.0 / WMApplication.getUSOZTOML()
    } else {
        1.0
    }
}

/**
 * The result handlers below read the same nutrientsDefinitionJson key back from the result intent.
 */
private fun nutrientsIntent(context: Context, definitionJson: String, drinkId: String, baseAmountUSOZ: Double): Intent =
    Intent(context, ManageNutrientsActivity::class.java)
        .putExtra("nutrientsDefinitionJson", definitionJson)
        .putExtra("nutrientsDrinkId", drinkId)
        .putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ)

/**
 * Result of the drink nutrients screen: on RESULT_OK with a definition, the edited drink gets it,
 * is marked for cloud sync and saved, and the lists reload. The edit ends either way.
 */
fun MigrationViewModel.onDrinkNutrientsResult(application: WMApplication, resultCode: Int, data: Intent?) {
    val row = editingDrinkRow
    // Cleared before any check, so a cancelled or empty result still ends the edit.
    editingDrinkRow = null
    val definition = data?.getStringExtra("nutrientsDefinitionJson")
    if (resultCode != android.app.Activity.RESULT_OK || row == null || definition == null) return
    val drink = row.drink
    drink.nutrients = definition
    drink.isCloudKitUpdate = true
    drink.isCloudKitSync = false
    drink.lastUpdatedDate = Date()
    // The save runs on the IO dispatcher, and the reload starts only after the save returns.
    viewModelScope.launch {
        withContext(Dispatchers.IO) { OtherDrinkQueries.saveOtherDrinks(listOf(drink), application, true) }
        // This is the view model's own no-argument migrateData, not the one-argument extension, so
        // the migrated flag is not checked here and every saved edit reloads.
        migrateData()
    }
}

/**
 * Result of the cup nutrients screen: as for drinks, but a positive cup size becomes the serving
 * (in US ounces) of the returned definition.
 */
fun MigrationViewModel.onCupNutrientsResult(application: WMApplication, resultCode: Int, data: Intent?) {
    val row = editingCupRow
    editingCupRow = null
    val definition = data?.getStringExtra("nutrientsDefinitionJson")
    if (resultCode != android.app.Activity.RESULT_OK || row == null || definition == null) return
    val cup = row.cup
    // Only the base amount is replaced, by the cup size in usoz; for example, cupsize 12f gives
    // NutrientValue(12.0, "usoz"), and the version and nutrient values stay as returned. An
    // unparsable definition is stored unchanged.
    val scaled = if (cup.cupsize > 0f) {
        NutrientDefinitionPayload.fromJsonString(definition)?.let {
            NutrientDefinitionPayload(it.version, NutrientValue(cup.cupsize.toDouble(), "usoz"), it.nutrients).toJsonString()
        }
    } else null
    cup.nutrients = scaled ?: definition
    cup.isCloudKitUpdate = true
    cup.isCloudKitSync = false
    cup.lastUpdatedDate = Date()
    // Same save-then-reload order as for drinks, through CupRepository2 instead.
    viewModelScope.launch {
        withContext(Dispatchers.IO) { CupRepository2.updateCup(application, cup) }
        migrateData()
    }
}

/** The cup editor saves the cup itself; the edit ends and the lists reload. */
fun MigrationViewModel.onCupEditorResult(result: ActivityResult) {
    // The result code is not checked: the edit ends and the lists reload even on cancel.
    editingCupRow = null
    migrateData()
}
