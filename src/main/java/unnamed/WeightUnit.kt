/*
 * The pound range is the kilogram range times about 2.2046, rounded: 35 × 2.2046 ≈ 77.2 gives 77,
 * and 200 × 2.2046 ≈ 440.9 gives 441.
 */
package unnamed

/**
 * Units a body weight is entered in (see WaterSync.convertWeight).
 * [title] is the unit label shown next to the weight; [valueRange] the weight slider's range in
 * this unit (35..200 kg, the same body weights in lbs).
 */
enum class WeightUnit(val title: String, val valueRange: ClosedRange<Int>) {
    Kg("kg", 35..200),
    Lbs("lbs", 77..441)
}
