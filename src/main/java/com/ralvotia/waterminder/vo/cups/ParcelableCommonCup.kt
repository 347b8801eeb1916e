package com.ralvotia.waterminder.vo.cups

import android.os.Parcel
import android.os.Parcelable

import com.ralvotia.waterminder.vo.cups.multiIngredient.CupIngredientModel

import j7.h_2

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
    var cupType = h_2.NORMAL
    var ingredients = ArrayList<CupIngredientModel>()

    /**
     * Fields must be read in exactly the order writeToParcel writes them; any mismatch shifts
     * every later field.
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
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        isCloudKitSync = parcel.readByte() != 0.toByte()
        isCloudKitUpdate = parcel.readByte() != 0.toByte()
        isArchived = parcel.readByte() != 0.toByte()
        caffeineValue = parcel.readInt()
        uniqueId = parcel.readString() ?: ""
        // cupType is sent as its rawValue int and mapped back through h_2.a.
        cupType = h_2.a(parcel.readInt())
        // ingredients is non-null when written, so the list read back is never null here.
        ingredients = parcel.createTypedArrayList(CupIngredientModel.CREATOR)!!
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
        // uniqueId comes after caffeineValue, not with the other strings; the constructor mirrors
        // this.
        parcel.writeString(uniqueId)
        parcel.writeInt(cupType.rawValue)
        parcel.writeTypedList(ingredients)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableCommonCup> {
        override fun createFromParcel(parcel: Parcel): ParcelableCommonCup {
            return ParcelableCommonCup(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableCommonCup?> {
            return arrayOfNulls(size)
        }
    }
}
