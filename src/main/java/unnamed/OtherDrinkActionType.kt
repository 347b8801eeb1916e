/*
 * Each editor request is its own subtype, so a when over them can cover every case; the subtypes
 * with a payload hold the picked value as a String, and dismissing carries nothing, so it is a
 * single object.
 */
package unnamed

/**
 * What the other-drink editor's sheets ask of [ProfileViewModel.selectOtherDrinkAction]: open or
 * close a sheet, or take the colour, icon, hydration impact or name picked in one.
 */
sealed class OtherDrinkActionType {
    data class ShowBottomSheet(val value: BottomSheetType) : OtherDrinkActionType()
    object DismissBottomSheet : OtherDrinkActionType()
    data class UpdateColor(val value: String) : OtherDrinkActionType()
    data class UpdateIcon(val value: String) : OtherDrinkActionType()
    data class UpdatedImpact(val value: String) : OtherDrinkActionType()
    data class UpdatedDrinkName(val value: String) : OtherDrinkActionType()
}
