/*
 * Creates Water entries for the single-drink log paths and returns them unsaved. Both paths pass
 * the same constructor arguments, in the order hydrated amount, date, goal, raw amount, factor,
 * drink id, name, icon, colour, source and caffeine, then attach a random unique id and nutrients.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.util.Date
import java.util.UUID

/**
 * Builds the water log entries for a logged normal cup or a logged drink amount: the hydrated
 * amount (amount times the drink's hydration factor), the raw amount, the day's goal, the drink's
 * name, icon and colour, the caffeine (only while caffeine tracking is on), the nutrients for the
 * amount and a fresh unique id.
 */
object CupWaterFactory {

    /** The entry for one normal cup at its size, or null when the cup has no positive size. */
    @JvmStatic
    fun createWater(cup: CommonCup, application: WMApplication, date: Date): Water? {
        // Any cup that is not NORMAL also gives null. A cup of size 8 at factor 0.5 gives a
        // hydrated amount of 4 and a raw amount of 8.
        if (cup.cupType != CupType.NORMAL || cup.cupsize <= 0.0f) return null
        val settings = ProfileSettingsRepository.instance
        // The cup's caffeine value is used as is for one serving and is not multiplied by the
        // size, unlike the drink path below.
        val caffeine = if (settings.isCaffeineTracked()) cup.caffeineValue.toDouble() else 0.0
        val water = Water(
            cup.cupsize * cup.hydrationFactor, date, settings.getEffectiveGoal(), cup.cupsize,
            cup.hydrationFactor, cup.drinkType,
            OtherDrinkModel.getDrinkNameForDatabase(cup.cupName, application),
            cup.cupIcon, cup.cupColor, AppTitles.MobileApp.title, caffeine, 0
        )
        water.setuniqueid(UUID.randomUUID().toString())
        // Nutrients come from the cup's own values for its size; the drink path uses
        // WaterValidator's defaults instead.
        water.nutrients = WaterValidator.nutrientsFor(cup.nutrients, cup.cupsize, cup.drinkType)
        return water
    }

    /**
     * The entry for amount (fluid ounces) of the drink with id drinkId; "Water" and unknown ids
     * count at hydration factor 1 with the built-in name, icon and colour.
     */
    @JvmStatic
    fun createWater(amount: Float, drinkId: String, date: Date): Water {
        val drink = OtherDrinkQueries.getOtherDrinkById(drinkId)
        // A blank name means no saved drink has this id.
        val known = drink.name.isNotBlank()
        val factor = if (known) drink.hydrationFactor.toFloat() else 1.0f
        val settings = ProfileSettingsRepository.instance
        // The drink's caffeine value is per unit of amount, as for cups without custom values.
        val caffeine = if (known && settings.isCaffeineTracked()) drink.caffeine_value * amount else 0.0
        val water = Water(
            amount * factor, date, settings.getEffectiveGoal(), amount, factor, drinkId,
            if (known) drink.name else CupInfoUtils.getCupEnglishName(drinkId),
            if (known) drink.icon else CupInfoUtils.getCupIcon(drinkId),
            if (known) drink.color else CupInfoUtils.getCupColor(drinkId),
            AppTitles.MobileApp.title, caffeine, 0
        )
        water.setuniqueid(UUID.randomUUID().toString())
        water.nutrients = WaterValidator.defaultNutrients(amount, drinkId)
        return water
    }
}
