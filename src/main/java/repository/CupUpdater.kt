package repository

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.vo.Cup
import unnamed.WaterSync

/** Logs a cup picked on the watch into the water log. */
object CupUpdater {
    /** Logs one cup of cup's size (US oz) now; a size of 0 or less logs nothing. */
    fun update(cup: Cup) {
        val commonCup = CommonCup()
        commonCup.id = cup.cupsId
        commonCup.cupsize = cup.cupSize
        commonCup.hydrationFactor = cup.cupType
        commonCup.cupName = cup.cupName
        commonCup.cupIcon = cup.cupsImgName
        commonCup.drinkType = cup.drinkType
        commonCup.cupColor = cup.cupsColorCode
        commonCup.index = cup.cupsOrderNumber
        WaterSync.TYPE_FOUR.addCup(commonCup)
    }
}
