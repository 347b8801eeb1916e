package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry

/**
 * What the nutrition label parser read from one frame: the nutrients found, the serving size when
 * a line gave one, and whether the frame parsed as a whole label (nutrients and a label block).
 */
data class ParseResult(
    val nutrients: List<NutrientEntry>,
    val servingAmount: ParsedAmount?,
    val success: Boolean,
)
