package unnamed

/** One value read for a nutrient from a scanned label frame: the amount and its unit. */
data class Sample(val amount: Double, val unit: String)
