package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models

import android.os.Parcel
import android.os.Parcelable

class CupIngredientModel() : Parcelable{
    var drinkType: String = "Water"
    var hydrationFactor: Double = 1.0
    var drinkAmount: Double = 0.0
    var caffeineValue: Double = 0.0
    /** Nutrient definition JSON of the ingredient; "" when none. */
    var nutrients: String = ""

    constructor(parcel: Parcel) : this() {

        // Reads must follow writeToParcel's order exactly: string, amount, factor, caffeine,
        // nutrients.
        // drinkAmount comes before hydrationFactor, unlike the field order. A null string becomes
        // "", not the "Water" default.
        drinkType = parcel.readString()?:""
        drinkAmount = parcel.readDouble()
        hydrationFactor = parcel.readDouble()
        caffeineValue = parcel.readDouble()
        nutrients = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drinkType)
        parcel.writeDouble(drinkAmount)
        parcel.writeDouble(hydrationFactor)
        parcel.writeDouble(caffeineValue)
        parcel.writeString(nutrients)
    }

    companion object CREATOR : Parcelable.Creator<CupIngredientModel> {
        override fun createFromParcel(parcel: Parcel): CupIngredientModel {
            return CupIngredientModel(parcel)
        }

        override fun newArray(size: Int): Array<CupIngredientModel?> {
            return arrayOfNulls(size)
        }
    }

}
