/*
 * Marker objects naming the sheet that a screen's state asks to show. Each is a singleton with no
 * data, so screens compare them by identity or match them in when branches.
 */
package unnamed

/**
 * Which bottom sheet a drink or cup editor shows; None means no sheet. The drink editor uses
 * DrinkName, HydrationImpact, IconSelection and ColorSelection; the cup editor uses the click,
 * amount, caffeine, icon, focus and camera sheets. The class is open (not sealed) so each screen
 * handles only the sheets it shows.
 */
abstract class BottomSheetType {
    /**
     * The default value, meaning the sheet is closed; a when over these values still needs an else
     * branch, because more subclasses can exist.
     */
    object None : BottomSheetType()
    object DrinkName : BottomSheetType()
    object HydrationImpact : BottomSheetType()
    object IconSelection : BottomSheetType()
    object ColorSelection : BottomSheetType()
    object ClickAction : BottomSheetType()
    object LongClickAction : BottomSheetType()
    object AmountSheetType : BottomSheetType()
    object CaffeineSheetType : BottomSheetType()
    object IconSelectionSheetType : BottomSheetType()
    object FocusClearSheetType : BottomSheetType()
    object FocusAction : BottomSheetType()
    object CameraSizeProfiles : BottomSheetType()
}
