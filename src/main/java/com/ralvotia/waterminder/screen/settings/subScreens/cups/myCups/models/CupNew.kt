package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

/**
 * A cup row of the legacy cups table (before cups moved to the cups-data table). Read by
 * CupRepository2.getLegacyCups, seeded by WaterCupSeeder, converted to CommonCup in migration.
 */
class CupNew(
    var _id: Int = 0,
    var _index: Int = 0,
    var _cupsize: Float = 0f,
    var _hydrationFactor: Float = 1f,
    var _drinkType: String = "",
    var _cupName: String = "",
    var _cupIcon: String = "",
    var _cupColor: String = "",
    var caffeineValue: Int = 0,
) {
    /** Nutrient definition JSON stored with the cup; "" when none. */
    var nutrients: String = ""
}
