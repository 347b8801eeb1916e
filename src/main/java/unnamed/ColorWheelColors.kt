package unnamed

import androidx.compose.ui.graphics.Color

/** The colour wheel's ring (SpinnerDrawAction): the hues in the order the sweep draws them. */
object ColorWheelColors {
    /**
     * Red, magenta, blue, cyan, green, yellow and red again: the marker turns the other way from
     * the sweep, so the hue under a marker at angle h is h.
     */
    val SWEEP_COLORS: List<Color> = listOf(Color.Red, Color.Magenta, Color.Blue, Color.Cyan, Color.Green, Color.Yellow, Color.Red)
}
