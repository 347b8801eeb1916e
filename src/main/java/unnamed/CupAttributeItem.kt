package unnamed

/**
 * Which unit list a unit row of the cup editor belongs to (R8 gave it CupAttribute's name; it is
 * not one of the cup's attributes).
 */
enum class CupUnitAttribute { WaterUnit, WeightUnit }

/** One unit row of the cup editor: the unit's name and the list it comes from. */
data class CupAttributeItem(val name: String, val attribute: CupUnitAttribute)
