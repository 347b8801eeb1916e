/*
 * Models a caffeinated drink and converts drink amounts between stored values and text in the
 * user's selected unit. getCaffeineSubTitleValue turns an amount string into a number and a unit
 * label, which getDialogText and getSubtitleText place into string resources.
 * caffeineSelectionDialog shows such a message and reports the yes or no choice through a
 * CaffeineDialogListener. Every unit check reads the shared WMApplication settings, so results
 * change with the selected unit.
 */
package com.ralvotia.waterminder.vo.caffeine

import android.app.Activity
import android.app.AlertDialog
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import listener.CaffeineDialogListener
import category.CaffeineCategory
import formatter.DateFormatter
import kotlin.math.roundToInt

class CaffeineModel() {
    var name: String = ""
    var caffeineValue: Double = 0.0
    var servingOz: Double = 0.0
    var category: String = CaffeineCategory.coffee.rawValue

    /**
     * Scales the per-unit caffeineValue by amount; for example, caffeineValue 2.0 and amount 8.0
     * give 16.0.
     */
    fun caffeineValue(amount: Double): Double {
        return amount * caffeineValue
    }

    companion object {
        fun getCaffeineSubTitleValue(amountString: String, isFormatted: Boolean = false): Pair<Double,String> {
            val appData = WMApplication.getInstance()!!
            val kAmount = appData.getDefaultUnit() //Get default unit(oz, ml, l)

            var lAmountString = amountString.toDouble()

            //Convert value as per selected unit
            if (isFormatted.not() && appData.isUnitSelected(WaterUnit.WaterUnitL)) {
                // Only unformatted litre values are scaled; when isFormatted is true the number is
                // used as given.
                lAmountString *= WMApplication.L_TO_ML_FACTOR
            }

            //Update value as per selected unit
            val iAmountString = lAmountString
            // Both metric units report the label ml, which matches the litre scaling above; any
            // other unit keeps the default unit text.
            val dataKAmount = when { appData.isUnitSelected(WaterUnit.WaterUnitMl) || appData.isUnitSelected(WaterUnit.WaterUnitL) -> "ml" else -> kAmount }

            return Pair(iAmountString, dataKAmount)
        }

        fun getDialogText(appData: WMApplication, amount: String, isFormatted: Boolean = false, selectedAmount: String): String {

            val valuePair = getCaffeineSubTitleValue(amount, isFormatted)

            val kAmount = valuePair.first
            val dataKAmount = valuePair.second

            // Metric amounts are rounded to the nearest whole number, so 250.6 becomes "251".
            // Otherwise isFormatted truncates, so 8.9 gives "8", and unformatted values keep their
            // decimal form, such as "8.9".
            val amountForDialog = when {
                (appData.isUnitSelected(WaterUnit.WaterUnitMl) || appData.isUnitSelected(WaterUnit.WaterUnitL)) -> {
                    kAmount.roundToInt().toString()
                }
                isFormatted -> (kAmount.toInt()).toString()
                else -> kAmount.toString()
            }

            // Only the resource lookup and formatting are guarded, and a failure there yields an
            // empty string; parse errors from getCaffeineSubTitleValue still reach the caller.
            return try {
                val placeHolderText = appData.resources.getString(R.string.str_choose_caffeine_message)
                // selectedAmount gets an mg suffix, and the amount is joined to its unit with no
                // space, as in "250ml".
                String.format(DateFormatter.getDefaultLocale(), placeHolderText, "$selectedAmount"+"mg", amountForDialog + dataKAmount)
            } catch (e: Exception) {
                ""
            }
        }


        //Get formatted text for caffeine subtitle according to unit
        fun getSubtitleText(appData: WMApplication, amount: String, isFormatted: Boolean = false): String {

            val valuePair = getCaffeineSubTitleValue(amount, isFormatted)

            val kAmount = valuePair.first
            val dataKAmount = valuePair.second

            val amountForDialog = when {
                (appData.isUnitSelected(WaterUnit.WaterUnitMl) || appData.isUnitSelected(WaterUnit.WaterUnitL)) -> {
                    kAmount.roundToInt().toString()
                }
                isFormatted -> (kAmount.toInt()).toString()
                else -> kAmount.toString()
            }

            val placeHolderText = appData.resources.getString(R.string.str_caffeine_value_for_500ml)
            // Unlike getDialogText, this uses the default-locale overload and has no try, so
            // formatting errors reach the caller.
            return String.format(placeHolderText,amountForDialog + dataKAmount)
        }

        // show caffeine selection alert
        fun caffeineSelectionDialog(activity: Activity, onYesNoClicklistener: CaffeineDialogListener, message: String) {

            AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.str_choose_caffeine_title))
                    .setMessage(message)
                    .setNegativeButton(activity.resources.getString(R.string.NO)) { dialog, which ->
                        onYesNoClicklistener.onNoClicked()
                        // Each button notifies the listener before dismissing, so the callback
                        // runs while the dialog is still showing.
                        dialog.dismiss()
                    }
                    .setPositiveButton(activity.resources.getString(R.string.YES))
                    { dialog, which ->
                        onYesNoClicklistener.onYesClicked()
                        dialog.dismiss()
                    }
                    .show()
        }


        fun getDefaultOtherDrinkValueAsPerUnit(appdata:WMApplication):String{
            // Returned as text: "100" for ml or L, and "1" for any other unit.
            return if(appdata.isUnitSelected(WaterUnit.WaterUnitMl) || appdata.isUnitSelected(WaterUnit.WaterUnitL))   "100" else "1"
        }

        // Converts a displayed value back to the stored value (metric units use the 3.3814 factor)
        fun getDatabaseValue( displayValue : Double, appData : WMApplication ):Double{
            // getDatabaseValue and getDisplayValue undo each other. For example, with ml selected,
            // 33.814 becomes 10.0 here, and getDisplayValue maps 10.0 back to 33.814.
            return displayValue / (if( appData.isUnitSelected( WaterUnit.WaterUnitMl ) || appData.isUnitSelected( WaterUnit.WaterUnitL )) { 3.3814 } else { 1.0 })
        }

        // Converts a stored value to the displayed value (metric units use the 3.3814 factor)
        fun getDisplayValue( databaseValue : Double, appData : WMApplication ):Double{
            return databaseValue * (if( appData.isUnitSelected( WaterUnit.WaterUnitMl ) || appData.isUnitSelected( WaterUnit.WaterUnitL )) { 3.3814 } else { 1.0 })
        }

        fun getOzValueFromOther(displayValue: Double, appData:WMApplication,isFromDialogUnit:Boolean = false):Double{
            var returnValue : Double = 0.0

            when {
                // With isFromDialogUnit set, displayValue is not used, and the result is the
                // factor itself: 3.3814 for metric units or 1.0 otherwise.
                isFromDialogUnit -> {
                    returnValue = if(appData.isUnitSelected(WaterUnit.WaterUnitMl) || appData.isUnitSelected(WaterUnit.WaterUnitL))
                        3.3814 else  1.0
                }
                // ml and L are checked separately so that each uses its own WMApplication factor;
                // other units pass through unchanged.
                appData.isUnitSelected(WaterUnit.WaterUnitMl) -> {
                    returnValue = displayValue* WMApplication.ML_TO_OZ_FACTOR
                }
                appData.isUnitSelected(WaterUnit.WaterUnitL) -> {
                    returnValue = displayValue* WMApplication.L_TO_OZ_FACTOR
                }
                else -> {
                    returnValue = displayValue
                }
            }

            return returnValue
        }

    }

}
