/*
 * Turns a cup size held in ounces into display text, without a unit suffix, for whichever water
 * unit the application currently reports. Three standard sizes get fixed metric figures, and other
 * sizes are multiplied by the application's conversion constants.
 */
package com.ralvotia.waterminder.common.util

import java.text.DecimalFormat
import kotlin.math.roundToInt

class UnitConverter {
    companion object {
        fun unitWiseAmount(cupSize: Float) : String {
            var unitString: String
            // "0.#" keeps at most one decimal and drops trailing zeros, so 8.0 shows "8"; "0.##"
            // keeps two, so 0.25 stays "0.25".
            val df = DecimalFormat("0.#")
            val dft = DecimalFormat("0.##")
            // The !! throws if no application instance is available.
            val instance = WMApplication.getInstance()!!
            // Standard cup sizes (8, 14, 17 oz) map to rounded metric amounts
            if (instance.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                if (cupSize == 8f) {
                    unitString =  "250"
                } else if (cupSize == 14f){
                    unitString = "350"
                } else if (cupSize == 17f) {
                    unitString = "500"
                } else {
                    // Non-standard sizes are converted and rounded to the nearest whole
                    // millilitre.
                    unitString =  "" + (cupSize * WMApplication.USOZTOML).roundToInt()
                }
            } else if (instance.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                unitString =  df.format(cupSize.toDouble())
            } else if (instance.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                if (cupSize == 8f) {
                    unitString =  dft.format(0.25)
                } else if (cupSize == 14f){
                    unitString =  dft.format(0.35)
                } else if (cupSize == 17f) {
                    unitString =  dft.format(0.5)
                } else {
                    // The litre figure is rounded to at most two decimals by dft.
                    unitString =  dft.format((cupSize * WMApplication.USOZTOL).toDouble())
                }
            } else {
                // Any other unit falls back to the plain ounce figure.
                unitString =  df.format(cupSize.toDouble())
            }
            return unitString
        }
    }

}
