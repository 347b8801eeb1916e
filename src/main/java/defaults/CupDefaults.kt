/*
 * Builds the "Other" cup with an id one past the last stored cup key, for example 6 when
 * getLastCupKey returns 5.
 */
package defaults

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Cup
import repository.CupRepository

/** The entry the watch's cup lists end with: "Other" (size 0), which opens the other drinks. */
object CupDefaults {
    fun createCup(app: WMApplication): Cup =
        Cup(CupRepository.getLastCupKey(app) + 1, 0f, 1f, "Other", "Other", "other_drink", "#3498db", 0)
}
