package unnamed

/**
 * A volume read from a nutrition label (the serving size): the trimmed label text it came from,
 * the number and its unit ("fl oz", "ml", "l", "cup", "tbsp", "tsp", "oz" or "g").
 */
data class ParsedAmount(val displayText: String, val amount: Double, val unit: String)
