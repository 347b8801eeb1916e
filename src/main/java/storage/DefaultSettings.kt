package storage

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import unnamed.OtherDrinkQueries

/** The drink lists the watch pickers offer. */
class DefaultSettings {
    companion object {
        /** The other drinks that are not archived, in the database's order. */
        fun getOtherDrinks(): ArrayList<OtherDrinkModel> =
            ArrayList(OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>().filter { !it.isArchived })
    }
}
