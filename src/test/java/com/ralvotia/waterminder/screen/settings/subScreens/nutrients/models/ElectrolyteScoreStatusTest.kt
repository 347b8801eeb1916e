/*
 * Checks that each electrolyte score band includes its own lower bound, with the neighbouring
 * score one below it falling into the next band down.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import org.junit.Assert.assertEquals
import org.junit.Test

class ElectrolyteScoreStatusTest {
    @Test
    fun scoreBandsMeetAtTheirLowerBounds() {
        // Worked bounds: 80 is already Good while 79 is still Fair, and 50 is still Fair while 49
        // is Poor.
        assertEquals("Good", ElectrolyteScoreStatus.forScore(80).title)
        assertEquals("Fair", ElectrolyteScoreStatus.forScore(79).title)
        assertEquals("Fair", ElectrolyteScoreStatus.forScore(50).title)
        assertEquals("Poor", ElectrolyteScoreStatus.forScore(49).title)
    }
}
