package unnamed

import androidx.compose.ui.graphics.Color

/** One entry of the cell options popup: its label, drawn in textColor, and the action a tap runs. */
data class CellOptionsMenuItem(val label: String, val textColor: Color, val onClick: () -> Unit)
