package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * An other-drink row of the nutrient migration lists: the drink, how many of its nutrients are
 * above zero, and a key unique within the list ("drink_<drinkId>_<uniqueId>", with "#n" added
 * to repeats).
 */
data class DrinkRow(val drink: OtherDrinkModel, val nutrientCount: Int, val key: String)
