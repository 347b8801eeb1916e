/*
 * Describes a caffeinated drink by name, category and a caffeine amount per ounce, and converts
 * amounts between the stored form and the form the user sees. Each companion helper reads the
 * current unit from the ProfileSettingsRepository singleton on every call. They treat ml and L
 * alike as the metric case, and any other unit gets no conversion. getDisplayValue and
 * getDatabaseValue multiply and divide by the same factor, so each undoes the other.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models

import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.Drink
import unnamed.ProfileSettingsRepository

class CaffeineModel {
    var servingOz = 0.0
    var name = ""
    var caffeineValue: Double = 0.0
    var category = ""

    constructor(name: String, caffeineValue: Double, category: String) {
        this.name = Drink.COFFEE.drinkId
        this.name = name
        this.caffeineValue = caffeineValue
        this.category = category
    }

    /**
     * Scales the per-ounce caffeineValue by the amount given, so 8.0 oz at 12.0 gives 96.0.
     */
    fun caffeineValue(ouncesOfDrink: Double): Double {
        return ouncesOfDrink * caffeineValue
    }

    companion object {

        /**
         * This function will return display value as per selected unit
         * @param value Double
         * @return Double
         */
        fun getDisplayValue(value: Double): Double {
            // For ml or L the value is multiplied by 3.3814, and other units pass it through, so
            // 10.0 becomes 33.814 under ml.
            return value * if (ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) || ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
            ) {
                1.0 * 3.3814
            } else {
                1.0
            }
        }

        /**
         * This function convert display value to value related to Database
         * @param value Double
         * @return Double
         */
        fun getDatabaseValue(value: Double): Double {
            // Divides by the same factor that getDisplayValue multiplies by, so 33.814 under ml
            // returns 10.0; values under other units come back unchanged.
            return value / if (ProfileSettingsRepository.getInstance()
                    .isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) || ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
            ) {
                1.0 * 3.3814
            } else {
                1.0
            }
        }

        /**
         * This function return default other drink value based on current selected unit.
         * @return String
         */
        fun getDefaultOtherDrinkValueAsPerUnit(): String {
            // Returned as a string: "100" when the unit is ml or L, "1" otherwise.
            return if (ProfileSettingsRepository.getInstance()
                    .isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) || ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
            ) {
                "100"
            } else {
                "1"
            }
        }

        fun getOzValueFromOther(
            value: Double,
            application: WMApplication,
            isHide: Boolean = false
        ): Double {
            // With isHide set, value is ignored and only the bare factor comes back: 1.0 when the
            // unit is neither ml nor L, otherwise 3.3814.
            if (isHide) {
                return if (ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)
                        .not() && ProfileSettingsRepository.getInstance()
                        .isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
                        .not()
                ) {
                    1.0
                } else {
                    3.3814
                }
            } else {
                // Without isHide, value is multiplied by WMApplication's per-ml or per-L factor,
                // and for any other unit it is returned as given.
                return if (ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                    WMApplication.usOzPerMl * value
                } else if (ProfileSettingsRepository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                    WMApplication.usOzPerL * value
                } else {
                    value
                }
            }
        }
    }
}
