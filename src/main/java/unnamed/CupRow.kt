package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup

/**
 * A cup row of the nutrient migration lists: the cup, how many of its nutrients are above zero,
 * whether it (or every one of its ingredients) has nutrients, and a key unique within the list
 * ("cup_<type>_<id>_<uniqueId>", with "#n" added to repeats).
 */
data class CupRow(val cup: CommonCup, val nutrientCount: Int, val hasAllNutrients: Boolean, val key: String)
