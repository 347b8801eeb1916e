package unnamed

/** A drawable and the "#RRGGBB" colour it is tinted with, as a particle of the easy-tracking burst. */
data class IconSpec(val resId: Int, val color: String)
