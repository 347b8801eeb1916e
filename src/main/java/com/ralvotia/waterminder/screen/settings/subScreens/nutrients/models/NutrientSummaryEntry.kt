/*
 * Pairs a nutrient with an amount and renders it as a display title plus a locale-formatted number
 * followed by the nutrient's unit string.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.Nutrient

data class NutrientSummaryEntry(
    val nutrient: Nutrient,
    val amount: Double,
) {
    val title: String
        get() = nutrient.displayName

    val valueString: String
        get() {
            // Amounts of 10 or more get up to 2 fraction digits; smaller ones up to 3.
            val maxFractionDigits = if (amount >= 10) 2 else 3
            val formatter = DecimalFormat(
                "#,##0.###",
                DecimalFormatSymbols(Locale.getDefault()),
            ).apply {
                minimumFractionDigits = 0
                // This setter overrides the pattern's three-digit cap. In an English locale,
                // 1234.5678 becomes "1,234.57" and 3.14159 becomes "3.142". Grouping and decimal
                // separators come from the default locale.
                maximumFractionDigits = maxFractionDigits
            }
            val formattedNumber = formatter.format(amount)
            return "$formattedNumber ${nutrient.unit.unitString}"
        }
}
