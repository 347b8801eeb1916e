/*
 * currentValue is a Float while the bounds are Ints, so the weight shown can sit between two whole
 * marks.
 */
package unnamed

/** Whole-number bounds of the weight picker, e.g. 35..200. */
typealias WeightRange = ClosedRange<Int>

/** State of the weight picker: its bounds and the weight it currently shows. */
interface WeightSelectorState {
    var range: WeightRange
    var currentValue: Float
}
