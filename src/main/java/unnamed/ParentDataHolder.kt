/*
 * Holds one item's layout settings in two fields visible to Java, with typed Kotlin properties
 * over the same storage.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/**
 * The parent data of a circular layout's item (ExactAngleModifier sets it, CircularLayoutBlock
 * reads it): an exact angle in degrees (firstValue) and an extra radius (secondValue); either is
 * null when not set, and the layout then uses its own spacing.
 */
class ParentDataHolder {
    @JvmField var firstValue: Float? = null
    /** A boxed Dp (a field of a value class type cannot be a Java field). */
    @JvmField var secondValue: Any? = null

    var exactAngle: Float?
        get() = firstValue
        set(value) { firstValue = value }

    /**
     * The getter casts the boxed value back to Dp, so secondValue has to hold a Dp or null.
     */
    var extraRadius: Dp?
        get() = secondValue as Dp?
        set(value) { secondValue = value }
}
