/*
 * Lists the two cup kinds with the stored int each maps to. Each constant also supplies the icon,
 * localized title, empty description and free flag that the SelectableOption sheet rows read.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Kind of a cup: a single drink, or a cup made of several ingredients. rawValue is the int a cup
 * carries in parcels and saved drinks. The rows of the cup-type sheet (DialogType.CUP_TYPE_DIALOG)
 * are these constants; the sheet's caller opens the paywall for a locked multi-ingredient cup.
 */
enum class CupType(val rawValue: Int) : SelectableOption {
    NORMAL(0),
    MULTI_INGREDIENTS(1);

    override fun getDescription(): String = ""

    override fun getIcon(): Int = if (this == NORMAL) Drawables.normal_cup_svg else Drawables.multiingredient_cup_svg

    override fun getLocalizedString(): String =
        WaterUtils.getString(if (this == NORMAL) StringResourceIds.str_normal else StringResourceIds.str_multi_ingredient_cup)

    override fun isPremiumFeature(): Boolean = false

    /**
     * fromRawValue scans the entries in declaration order: 1 gives MULTI_INGREDIENTS, while 0 or
     * any other value, such as 7, gives NORMAL.
     */
    companion object {
        /** The cup type for a stored rawValue; an unknown value reads as NORMAL. */
        @JvmStatic
        fun fromRawValue(rawValue: Int): CupType = entries.firstOrNull { it.rawValue == rawValue } ?: NORMAL
    }
}
