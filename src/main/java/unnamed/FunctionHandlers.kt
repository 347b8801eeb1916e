/*
 * Turns amounts stored in US fluid ounces into the numbers and strings the screens show.
 * toDisplayAmount picks the conversion from the profile's current unit and rounds it for that
 * unit. formattedAmount then appends the unit label to such a value.
 */
@file:JvmName("FunctionHandlersKt")

package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import kotlin.math.roundToLong

/**
 * Converts an amount stored in US fluid ounces to the user's unit, rounded as the app shows
 * amounts: whole millilitres, litres to two decimals, ounces to one.
 */
fun toDisplayAmount(usOz: Float): Double {
    val repository = ProfileSettingsRepository.instance
    // Units are tested in the order ml, L, oz. A unit matching none of them keeps the US ounce
    // value, rounded to one decimal.
    return when {
        repository.isCurrentUnit(WaterUnit.WaterUnitMl) -> (usOz * WMApplication.getUSOZTOML()).roundToLong().toDouble()
        // Two decimals come from scaling: a converted 0.23659 becomes 23.659, rounds to 24 and
        // divides back to 0.24.
        repository.isCurrentUnit(WaterUnit.WaterUnitL) -> ((usOz * WMApplication.getUSOZTOL()) * 100.0).roundToLong() / 100.0
        repository.isCurrentUnit(WaterUnit.WaterUnitOz) -> ((usOz * WMApplication.getUSOZTOOZ()) * 10.0).roundToLong() / 10.0
        else -> (usOz * 10.0).roundToLong() / 10.0
    }
}

/** An amount already in the user's unit with its unit label, e.g. "250 ml" or "1.25 L". */
fun formattedAmount(amount: Double, unit: String): String = "${WaterVolumes.formatVolume(amount)} $unit"
