package unnamed

/**
 * One table's line in a restore summary: its label and icon resources and how many records were
 * imported into it.
 */
data class CountItem(val labelRes: Int, val iconRes: Int, val count: Int)
