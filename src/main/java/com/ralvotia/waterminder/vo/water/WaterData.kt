/*
 * Converts cup sizes between display units and formats them, using a preset table that maps the
 * sizes 8, 14, 6, 17 and 16.9 to fixed rounded metric amounts instead of a multiplied value.
 * getCupSizeAsPerUnit picks ml, oz or liter handling from the app's current unit, and
 * formatCupSizeAsPerUnit renders a value with a precision chosen per unit. convertValueToUSOz runs
 * the same preset table for a given unit code and then converts the result into US ounces. All
 * members are stateless companion functions, and the unit checks query the WMApplication passed
 * in.
 */
package com.ralvotia.waterminder.vo.water

import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import format.DecimalPrecision
import math.MathUtils

class WaterData {

    companion object {


        /**
         * Preset sizes return fixed Int amounts: 8 gives 250, 14 gives 350 for Beer or 420 for
         * HardBeer, 6 gives 180 only for Champagne, and 17 or 16.9 give 500. Any other size is
         * multiplied by OZ_TO_ML and rounded, including 14 or 6 with another drink type. Matching
         * uses exact Float equality, so 16.89f falls through to the multiplication.
         */
        fun adjustedMLValue(mlAmount: Float, drinkType: String): Any {
            if (mlAmount == 8f) {
                return 250
            } else if (mlAmount == 14f && drinkType == WMApplication.Beer) {
                return 350
            }else if (mlAmount == 14f && drinkType == WMApplication.HardBeer) {
                return 420
            } else if (mlAmount == 6f && drinkType == WMApplication.Champagne) {
                return 180
            } else if (mlAmount == 17f || mlAmount == 16.9f) {
                return 500
            } else {
                return MathUtils.roundToInt(mlAmount * WMApplication.OZ_TO_ML)
            }
        }

        /**
         * Uses the same preset table as adjustedMLValue, but in liters: for example, 14 with
         * HardBeer gives 0.42. Unmatched sizes are multiplied by OZ_TO_LITER without rounding.
         */
        fun adjustedLiterValue(mlAmount: Float, drinkType: String): Float {
            return if (mlAmount == 8f) {
                0.25f
            } else if (mlAmount == 14f && drinkType == WMApplication.Beer) {
                0.35f
            }else if (mlAmount == 14f && drinkType == WMApplication.HardBeer) {
                0.42f
            } else if (mlAmount == 6f && drinkType == WMApplication.Champagne) {
                0.18f
            } else if (mlAmount == 17f || mlAmount == 16.9f) {
                0.5f
            } else {
                mlAmount * WMApplication.OZ_TO_LITER
            }
        }

        /**
         * The return type is Any because the ml branch returns adjustedMLValue's result, while oz
         * and unknown units return a Double. The oz branch scales by OZ_UNIT_FACTOR and skips the
         * preset table, and an unrecognised unit returns the size unchanged.
         */
        fun getCupSizeAsPerUnit(
            cupSize: Float,
            drinkType: String,
            appData: WMApplication
        ): Any {
            if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                // ml
                return adjustedMLValue(cupSize, drinkType)
            } else if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                // oz
                return cupSize.toDouble() * WMApplication.OZ_UNIT_FACTOR
            } else if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                //liter
                return adjustedLiterValue(cupSize, drinkType)
            } else {
                return cupSize.toDouble()

            }
        }

        /**
         * Chooses precision from the current unit: ML_TYPE_FORMATTER for ml, two decimals for
         * liters, and one decimal for oz and any other unit.
         */
        fun formatCupSizeAsPerUnit(
            cupSize: Any,
            appData: WMApplication
        ): String {
            val formatterOneDigitAfterDecimal = CommonUtils.getDecimalFormatter(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL)
            val formatterMlTypeFormatter= CommonUtils.getDecimalFormatter(DecimalPrecision.ML_TYPE_FORMATTER)
            val formatterTwoDigitAfterDecimal= CommonUtils.getDecimalFormatter(DecimalPrecision.TWO_DIGIT_AFTER_DECIMAL)
            if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                // ml
                return formatterMlTypeFormatter.format(cupSize)
            } else if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                //liter
                return formatterTwoDigitAfterDecimal.format(cupSize)
            } else {
                return formatterOneDigitAfterDecimal.format(cupSize)

            }
        }

        /**
         * Unlike adjustedLiterValue, this ignores drink type, so 14 always gives 0.35 and 6 always
         * gives 0.18.
         */
        fun getLiterValueFromOz(mlAmount: Float): Float {
            return if (mlAmount == 8f) {
                0.25f
            } else if (mlAmount == 14f) {
                0.35f
            } else if (mlAmount == 6f) {
                0.18f
            } else if (mlAmount == 17f || mlAmount == 16.9f) {
                0.5f
            } else {
                mlAmount * WMApplication.OZ_TO_LITER
            }
        }

        /**
         * This is the drink-independent ml version of the preset table: 8 gives 250, 14 gives 350,
         * 6 gives 180, and 17 or 16.9 give 500. Anything else is multiplied by OZ_TO_ML without
         * rounding.
         */
        fun getMLValueFromOz(mlAmount: Float): Float {
            return if (mlAmount == 8f) {
                250f
            } else if (mlAmount == 14f) {
                350f
            } else if (mlAmount == 6f) {
                180f
            } else if (mlAmount == 17f || mlAmount == 16.9f) {
                500f
            } else {
                mlAmount * WMApplication.OZ_TO_ML
            }
        }

        /**
         * Scales by a single factor for the current unit and skips the preset table, so 8 in ml
         * mode becomes 8 × OZ_TO_ML rather than 250. An unrecognised unit returns the value
         * unchanged.
         */
        fun convertValueAsPerUnitForChart(value: Float, appData: WMApplication,typeOz:Boolean = false): Float {
            var cupSizeAsPerUnit = 0f
            if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                // ml
                cupSizeAsPerUnit = value.times(WMApplication.OZ_TO_ML)

            } else if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                // oz
                cupSizeAsPerUnit = value.times(WMApplication.OZ_UNIT_FACTOR)

            } else if (appData.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                // liter
                cupSizeAsPerUnit = value.times(WMApplication.OZ_TO_LITER)

            } else {
                cupSizeAsPerUnit = value

            }
            return cupSizeAsPerUnit
        }

        /**
         * Reads the unit code from the profile data instead of calling isWaterUnit, then delegates
         * to convertValueToUSOz.
         */
        fun getOzValue(mlAmount: Float, drinkType: String, appData: WMApplication): Float {
            return convertValueToUSOz(mlAmount, appData.profileData.waterUnit, drinkType)

        }

        /**
         * A preset size is first replaced by its rounded amount in the given unit and then
         * converted: 14 with Beer gives 350 × ML_TO_US_OZ for ml, or 0.35 × LITER_TO_US_OZ for
         * liters. For the oz unit, the original value is scaled by OZ_UNIT_FACTOR and then by
         * OZ_TO_US_OZ. An unrecognised unit code returns the preset value unchanged, and a
         * non-preset size is returned unchanged for every unit.
         */
        fun convertValueToUSOz(value: Float,unitType :Int, drinkType: String): Float {
            var cupSizeAsPerUnit = 0f
            if (value == 8f){
                 when {
                    unitType == WMApplication.WaterUnit.WaterUnitL.toInt() -> cupSizeAsPerUnit = 0.25f * WMApplication.LITER_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitMl.toInt() -> cupSizeAsPerUnit = 250f * WMApplication.ML_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitOz.toInt()-> cupSizeAsPerUnit = value.times(WMApplication.OZ_UNIT_FACTOR)*WMApplication.OZ_TO_US_OZ
                    else -> cupSizeAsPerUnit = value*1
                }
            }else if (value == 14f && drinkType == WMApplication.Beer){
                cupSizeAsPerUnit = when {
                    unitType == WMApplication.WaterUnit.WaterUnitL.toInt() -> 0.35f * WMApplication.LITER_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitMl.toInt() -> 350f * WMApplication.ML_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitOz.toInt()-> value.times(WMApplication.OZ_UNIT_FACTOR)*WMApplication.OZ_TO_US_OZ
                    else -> value*1
                }
            } else if (value == 14f && drinkType == WMApplication.HardBeer){
                cupSizeAsPerUnit = when {
                    unitType == WMApplication.WaterUnit.WaterUnitL.toInt() -> 0.42f * WMApplication.LITER_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitMl.toInt() -> 420f * WMApplication.ML_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitOz.toInt()-> value.times(WMApplication.OZ_UNIT_FACTOR)*WMApplication.OZ_TO_US_OZ
                    else -> value*1
                }
            } else if (value == 6f && drinkType == WMApplication.Champagne){
                cupSizeAsPerUnit = when {
                    unitType == WMApplication.WaterUnit.WaterUnitL.toInt() -> 0.18f * WMApplication.LITER_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitMl.toInt() -> 180f * WMApplication.ML_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitOz.toInt()-> value.times(WMApplication.OZ_UNIT_FACTOR)*WMApplication.OZ_TO_US_OZ
                    else -> value*1
                }
            } else if (value == 17f || value == 16.9f){
                cupSizeAsPerUnit = when {
                    unitType == WMApplication.WaterUnit.WaterUnitL.toInt() -> .5f * WMApplication.LITER_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitMl.toInt() -> 500f * WMApplication.ML_TO_US_OZ
                    unitType == WMApplication.WaterUnit.WaterUnitOz.toInt()-> value.times(WMApplication.OZ_UNIT_FACTOR)*WMApplication.OZ_TO_US_OZ
                    else -> value*1
                }
            }else {
                cupSizeAsPerUnit = value

            }

            return cupSizeAsPerUnit
        }

    }
}
