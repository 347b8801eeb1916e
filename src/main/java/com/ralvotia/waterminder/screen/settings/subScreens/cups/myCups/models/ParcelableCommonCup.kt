/*
 * Carries one cup's settings, ingredients and nutrients between Android components as a
 * Parcelable. writeToParcel puts the fields into the parcel in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence, so both sides
 * must change together.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import android.os.Parcel
import android.os.Parcelable

import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel

import unnamed.CupType

import java.util.ArrayList

class ParcelableCommonCup()    : Parcelable {
    var id:Int = 0
    var index = 0
    var cupsize = 0f
    var hydrationFactor = 0f
    var drinkType = ""
    var cupName = ""
    var cupIcon = ""
    var cupColor = ""
    var uniqueId = ""
    var isCloudKitSync:Boolean = false
    var isCloudKitUpdate:Boolean = false
    var isArchived = false
    var caffeineValue = 0
    var cupType = CupType.NORMAL
    var ingredients = ArrayList<CupIngredientModel>()
    var nutrients = ""

    /**
     * Reads in the same order writeToParcel writes; there uniqueId follows caffeineValue rather
     * than cupColor as in the declarations, so reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        index = parcel.readInt()
        cupsize = parcel.readFloat()
        hydrationFactor = parcel.readFloat()
        drinkType = parcel.readString() ?: ""
        cupName = parcel.readString() ?: ""
        cupIcon = parcel.readString() ?: ""
        cupColor = parcel.readString() ?: ""
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isCloudKitSync = parcel.readByte() != 0.toByte()
        isCloudKitUpdate = parcel.readByte() != 0.toByte()
        isArchived = parcel.readByte() != 0.toByte()
        caffeineValue = parcel.readInt()
        uniqueId = parcel.readString() ?: ""
        // cupType is sent as its rawValue int and mapped back through CupType.fromRawValue.
        cupType = CupType.fromRawValue(parcel.readInt())
        // Rebuilt with CupIngredientModel.CREATOR, which pairs with the writeTypedList call in
        // writeToParcel.
        ingredients = parcel.createTypedArrayList(CupIngredientModel.CREATOR)!!
        nutrients = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(index)
        parcel.writeFloat(cupsize)
        parcel.writeFloat(hydrationFactor)
        parcel.writeString(drinkType)
        parcel.writeString(cupName)
        parcel.writeString(cupIcon)
        parcel.writeString(cupColor)
        parcel.writeByte(if (isCloudKitSync) 1 else 0)
        parcel.writeByte(if (isCloudKitUpdate) 1 else 0)
        parcel.writeByte(if (isArchived) 1 else 0)
        parcel.writeInt(caffeineValue)
        parcel.writeString(uniqueId)
        parcel.writeInt(cupType.rawValue)
        parcel.writeTypedList(ingredients)
        parcel.writeString(nutrients)
    }

    /**
     * Android looks up this CREATOR field to rebuild instances; newArray only allocates an array
     * of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableCommonCup> {
        override fun createFromParcel(parcel: Parcel): ParcelableCommonCup {
            return ParcelableCommonCup(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableCommonCup?> {
            return arrayOfNulls(size)
        }
    }
}
