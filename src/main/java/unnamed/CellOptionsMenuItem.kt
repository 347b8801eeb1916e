package unnamed

import androidx.compose.ui.graphics.Color

/** One entry of the cell options popup: its label, drawn in textColor. */
data class CellOptionsMenuItem(val label: String, val textColor: Color)
