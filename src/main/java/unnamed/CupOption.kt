package unnamed

/**
 * A cup button of the reminder notification's preview: its name, amount text, icon (0 for none)
 * and colour (ARGB).
 */
data class CupOption(
    val name: String,
    val amount: String,
    val iconRes: Int,
    val color: Int,
)
