package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models

import android.os.Parcel
import android.os.Parcelable

class CupIngredientModel() : Parcelable{
    var drinkType: String = "Water"
    var hydrationFactor: Double = 1.0
    var drinkAmount: Double = 0.0
    var caffeineValue: Double = 0.0

    constructor(parcel: Parcel) : this() {

        // Reads must follow writeToParcel's order exactly: string, amount, factor, caffeine.
        // drinkAmount comes before hydrationFactor, unlike the field order. A null string becomes
        // "", not the "Water" default.
        drinkType = parcel.readString()?:""
        drinkAmount = parcel.readDouble()
        hydrationFactor = parcel.readDouble()
        caffeineValue = parcel.readDouble()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drinkType)
        parcel.writeDouble(drinkAmount)
        parcel.writeDouble(hydrationFactor)
        parcel.writeDouble(caffeineValue)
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
