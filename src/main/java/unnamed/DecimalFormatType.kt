/*
 * Holds no pattern itself; a constant only selects one where the formatter is built.
 */
package unnamed

/**
 * The number patterns WaterUtils.getDecimalFormat builds: "0.#", "0.##", "0.###" and the
 * grouped whole-number millilitre pattern "#,###,###".
 */
enum class DecimalFormatType {
    ONE_DIGIT_AFTER_DECIMAL,
    TWO_DIGIT_AFTER_DECIMAL,
    THREE_DIGIT_AFTER_DECIMAL,
    ML_TYPE_FORMATTER
}
