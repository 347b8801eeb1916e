/*
 * Turns two drink sources into one row type for a bottom-sheet list: the seeded other drinks from
 * DataSeeder.otherDrinkSource, and the cups from CommonCup.getAllCups. Each factory makes new
 * BottomSheetModel objects and copies fields across one by one. isCup tells the two kinds of row
 * apart. Any field a factory does not set keeps the water default declared on the class.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.cups.multiIngredient.CupIngredientModel
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel

import types.CupType

import seed.DataSeeder

class BottomSheetModel {
    /**
     * Stays 0 for other-drink rows, which carry no volume of their own; only cup rows copy a size.
     */
    var cupsize = 0f
    var index = 0
    /**
     * The other-drink factories narrow their factor with toFloat(), while the cup factory copies a
     * Float directly.
     */
    var hydrationFactor = 1f
    var drinkType = 0
    var drinkId = "Water"
    var cupName = "Water"
    var cupIcon = "water"
    var cupColor = "#3498db"
    var cupType: CupType = CupType.NORMAL
    var caffeine_value = 0f
    /**
     * False by default and set true only by getBottomSheetCupListing, so true marks rows built
     * from CommonCup.
     */
    var isCup = false

    /**
     * Only cup rows replace this list. Other-drink rows keep the empty list, and their cupType
     * likewise stays NORMAL.
     */
    var ingredients: java.util.ArrayList<CupIngredientModel> = ArrayList<CupIngredientModel>()

    companion object {
        // Output order follows otherDrinks() as it is returned. index receives orderIndex, but no
        // sorting happens here.
        fun getAllOtherDrink(): ArrayList<BottomSheetModel> {
            val allOtherDrinks = DataSeeder.otherDrinkSource.otherDrinks()
            val arrayList = ArrayList<BottomSheetModel>()
            for (otherDrinkModel: OtherDrinkModel in allOtherDrinks) {
                val bottomSheetModel = BottomSheetModel()
                bottomSheetModel.cupsize = 0.0f
                bottomSheetModel.index = otherDrinkModel.orderIndex
                bottomSheetModel.hydrationFactor = otherDrinkModel.hydrationFactor.toFloat()
                bottomSheetModel.drinkType = otherDrinkModel.drinkType
                bottomSheetModel.drinkId = otherDrinkModel.drinkId
                bottomSheetModel.cupName = otherDrinkModel.name
                bottomSheetModel.cupIcon = otherDrinkModel.icon
                bottomSheetModel.cupColor = otherDrinkModel.color
                bottomSheetModel.isCup = false
                bottomSheetModel.caffeine_value = otherDrinkModel.caffeine_value.toFloat()
                arrayList.add(bottomSheetModel)
            }
            return arrayList
        }

        fun getBottomSheetCupListing(
            appData: WMApplication,
            isAll: Boolean
        ): java.util.ArrayList<BottomSheetModel> {
            // isAll is inverted before it reaches getAllCups, so passing true calls it with false.
            val allCups = CommonCup.Companion.getAllCups(appData, !isAll)
            val arrayList = ArrayList<BottomSheetModel>()
            for (commonCup in allCups) {
                val bottomSheetModel = BottomSheetModel()
                bottomSheetModel.cupsize = commonCup.cupsize
                bottomSheetModel.index = commonCup.index
                bottomSheetModel.hydrationFactor = commonCup.hydrationFactor
                // Every cup row gets drinkType 1 whatever the cup is. The cup's own drinkType
                // field goes into drinkId instead.
                bottomSheetModel.drinkType = 1
                bottomSheetModel.drinkId = commonCup.drinkType
                bottomSheetModel.cupName = commonCup.cupName
                bottomSheetModel.cupIcon = commonCup.cupIcon
                bottomSheetModel.cupColor = commonCup.cupColor
                bottomSheetModel.caffeine_value = commonCup.caffeineValue
                bottomSheetModel.isCup = true
                bottomSheetModel.cupType = commonCup.cupType
                bottomSheetModel.ingredients = commonCup.ingredients
                arrayList.add(bottomSheetModel)
            }
            return arrayList
        }


        // Produces the same mapping as getAllOtherDrink, field for field, from the same seeded
        // source.
        fun convertToBottomSheetObj(appData: WMApplication): java.util.ArrayList<BottomSheetModel> {
            val allOtherDrinks = DataSeeder.otherDrinkSource.otherDrinks()
            val arrayList = ArrayList<BottomSheetModel>()
            for (otherDrinkModel: OtherDrinkModel in allOtherDrinks) {
                val bottomSheetModel = BottomSheetModel()
                bottomSheetModel.cupsize = 0.0f
                bottomSheetModel.index = otherDrinkModel.orderIndex
                bottomSheetModel.hydrationFactor = otherDrinkModel.hydrationFactor.toFloat()
                bottomSheetModel.drinkType = otherDrinkModel.drinkType
                bottomSheetModel.drinkId = otherDrinkModel.drinkId
                bottomSheetModel.cupName = otherDrinkModel.name
                bottomSheetModel.cupIcon = otherDrinkModel.icon
                bottomSheetModel.cupColor = otherDrinkModel.color
                bottomSheetModel.isCup = false
                bottomSheetModel.caffeine_value = otherDrinkModel.caffeine_value.toFloat()
                arrayList.add(bottomSheetModel)
            }
            return arrayList
        }
    }
}
