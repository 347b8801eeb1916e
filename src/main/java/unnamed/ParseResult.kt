package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry

/**
 * What [NutritionLabelParser.parseLabel] read from one frame's lines: the nutrients found, the
 * serving size when one was found, and whether the frame parsed as a label (at least one nutrient
 * in a non-empty label block).
 */
data class ParseResult(
    val nutrients: List<NutrientEntry>,
    val servingAmount: ParsedAmount?,
    val success: Boolean
)
