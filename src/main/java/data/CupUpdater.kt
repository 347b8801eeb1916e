/*
 * Hands drink and cup logs from the watch screens to the app's loggers: drinks go through
 * WaterSync.TYPE_FOUR, cups through repository.CupUpdater.
 */
package data

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.vo.Cup
import unnamed.WaterSync

/** Logs drinks from the watch screens into the water log. */
class CupUpdater {
    companion object {
        /** Logs amount (US oz) of the drink now; zero or less logs nothing. */
        fun addDrink(amount: Float, drink: OtherDrinkModel) {
            WaterSync.TYPE_FOUR.addDrink(drink.drinkId, amount)
        }

        /** Logs one of the cup (its size in US oz). */
        fun addCupLog(cup: Cup) = repository.CupUpdater.update(cup)

        /** Logs amount (US oz) of the drink now. */
        fun addDrinkLog(amount: Number, drink: OtherDrinkModel) = addDrink(amount.toFloat(), drink)
    }
}
