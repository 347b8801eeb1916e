package repository

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.vo.Cup

/** The user's cups for the watch screens, read from the phone app's cup store. */
object CupRepository {
    /** The active cups in their order; multi-ingredient cups too when withMulti is set. */
    fun getCups(app: WMApplication, withMulti: Boolean = false): ArrayList<Cup> =
        ArrayList(unnamed.CupRepository.loadCups(app, withMulti).filterIsInstance<CommonCup>().map {
            Cup(it.id, it.cupsize, it.hydrationFactor, it.cupName, it.drinkType, it.cupIcon, it.cupColor, it.index)
        })

    /** The highest cup id, 0 without cups. */
    fun getLastCupKey(app: WMApplication): Int = getCups(app, true).maxOfOrNull { it.cupsId } ?: 0
}
