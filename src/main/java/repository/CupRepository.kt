package repository

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.vo.Cup
import java.util.UUID
import unnamed.CupRepository2

/**
 * The watch app's cup store, over the app's cups table: the watch screens and tiles read it, the
 * watch data listener replaces it with the phone's list (deleteAll, then insertAll).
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
                commonCup.id = cup.cupsId
                commonCup.uniqueId = UUID.randomUUID().toString()
                commonCup.index = cup.cupsOrderNumber
                commonCup.cupsize = cup.cupSize
                commonCup.hydrationFactor = cup.cupType
                commonCup.drinkType = cup.drinkType
                commonCup.cupName = cup.cupName
                commonCup.cupIcon = cup.cupsImgName
                commonCup.cupColor = cup.cupsColorCode
                commonCup.caffeineValue = cup.caffeineValue
                CupRepository2.insertCup(application, commonCup)
            }
        }

        /** The stored cups in their order; the multi-ingredient cups too when withMulti is set. */
        fun getCups(app: WMApplication, withMulti: Boolean = false): ArrayList<Cup> =
            ArrayList(unnamed.CupRepository.loadCups(app, withMulti).filterIsInstance<CommonCup>().map {
                Cup(it.id, it.index, it.cupsize, it.hydrationFactor, it.drinkType, it.cupName, it.cupIcon, it.cupColor, it.caffeineValue)
            })

        /** The highest cup id, 0 without cups. */
        fun getLastCupKey(app: WMApplication): Int = getCups(app, true).maxOfOrNull { it.cupsId } ?: 0
    }
}
