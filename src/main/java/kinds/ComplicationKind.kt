package kinds

import androidx.wear.watchface.complications.data.ComplicationType

/**
 * The kinds of complication the watch app's data sources serve; the tap arguments carry the
 * complication type of the kind that was tapped.
 */
enum class ComplicationKind(val type: ComplicationType) {
    SHORT_TEXT(ComplicationType.SHORT_TEXT),
    LONG_TEXT(ComplicationType.LONG_TEXT),
    RANGED_VALUE(ComplicationType.RANGED_VALUE),
}
