package repository

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.vo.Cup
import java.util.UUID
import unnamed.CupRepository2

/**
 * The watch app's cup store, over the app's cups table: the watch data listener replaces it with
 * the phone's list (deleteAll, then insertAll).
 */
class CupRepository {
    companion object {
        /** Removes every stored cup. */
        fun deleteAll() {
            val dataBaseManager = WMApplication.Companion.getInstance().dataBaseManager
            dataBaseManager.writableDatabase.delete(dataBaseManager.getTABLE_CUPS_DATA(), null, null)
        }

        /** Stores the cups in the given order; each gets a new unique id. */
        fun insertAll(cups: List<Cup>) {
            val application = WMApplication.Companion.getInstance()
            for (cup in cups) {
                val commonCup = CommonCup()
                commonCup.id = cup.id
                commonCup.uniqueId = UUID.randomUUID().toString()
                commonCup.index = cup.index
                commonCup.cupsize = cup.cupSize
                commonCup.hydrationFactor = cup.hydrationFactor
                cup.drinkType?.let { commonCup.drinkType = it }
                cup.cupName?.let { commonCup.cupName = it }
                cup.cupIcon?.let { commonCup.cupIcon = it }
                cup.cupColor?.let { commonCup.cupColor = it }
                commonCup.caffeineValue = cup.caffeineValue
                CupRepository2.insertCup(application, commonCup)
            }
        }

        /** The stored cups in their order; the multi-ingredient cups too when withMulti is set. */
        fun getCups(application: WMApplication, withMulti: Boolean): ArrayList<Cup> =
            ArrayList(unnamed.CupRepository.loadCups(application, withMulti).filterIsInstance<CommonCup>().map {
                Cup(it.id, it.index, it.cupsize, it.hydrationFactor, it.drinkType, it.cupName, it.cupIcon, it.cupColor, it.caffeineValue)
            })
    }
}
