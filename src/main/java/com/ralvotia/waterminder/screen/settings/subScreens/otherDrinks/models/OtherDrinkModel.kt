/*
 * Holds one drink type's settings as a Parcelable model. Its companion converts drink names
 * between fixed English keys and the app's localized string resources. Names go to storage in
 * English through getDrinkNameForDatabase and come back localized through getDrinkNameForDisplay.
 * The Parcel constructor must read fields in the same order writeToParcel writes them. date,
 * lastUpdatedDate and timeStamp are not parcelled, so a copy rebuilt from a Parcel gets fresh
 * Date() values and a null timeStamp.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models

import android.os.Parcel
import android.os.Parcelable
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class OtherDrinkModel() : Parcelable {

    var caffeine_value : Double = 0.0
    var color : String = "#3498db"
    var date : Date = Date()
    var drinkId : String = "Water"
    var drinkType : Int = 0
    var hydrationFactor : Double = 1.0

    var icon : String = "small_water"
    var isActive : Boolean = true

    var isArchived : Boolean = false
    var isCloudKitSync : Boolean = false
    var isCloudKitUpdate : Boolean = false
    var lastUpdatedDate : Date = Date()

    var name : String = ""
    var orderIndex : Int = 0
    var uniqueId : String = ""
    /** Nutrient definition JSON (NutrientDefinitionPayload) of the drink; "" when none. */
    var nutrients : String = ""
    /**
     * With Firestore's ServerTimestamp, a null value here is replaced by the server's time when
     * the object is written.
     */
    @ServerTimestamp var timeStamp: Date? = null

    // constructor
    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's order exactly (double, string, string, int, double, string,
        // four bytes, string, int, string, string), and any change to one side must be mirrored on
        // the other or every later field shifts.
        caffeine_value = parcel.readDouble()
        // The !! throws on a null string, but writeToParcel only writes these non-null properties,
        // so parcels built by this class always have a value here.
        color = parcel.readString()!!
        drinkId = parcel.readString()!!
        drinkType = parcel.readInt()
        hydrationFactor = parcel.readDouble()
        icon = parcel.readString()!!
        // Booleans travel as bytes: 1 is written for true, and any nonzero byte reads back as
        // true.
        isActive = parcel.readByte() != 0.toByte()
        isArchived = parcel.readByte() != 0.toByte()
        isCloudKitSync = parcel.readByte() != 0.toByte()
        isCloudKitUpdate = parcel.readByte() != 0.toByte()
        name = parcel.readString()!!
        orderIndex = parcel.readInt()
        uniqueId = parcel.readString()!!
        // Unlike the other strings, a null here falls back to "" instead of throwing.
        nutrients = parcel.readString() ?: ""
    }

    // localization helper method
    companion object CREATOR : Parcelable.Creator<OtherDrinkModel> {
        override fun createFromParcel(parcel: Parcel): OtherDrinkModel {
            return OtherDrinkModel(parcel)
        }

        /**
         * The returned array has every entry null until the framework fills it.
         */
        override fun newArray(size: Int): Array<OtherDrinkModel?> {
            return arrayOfNulls(size)
        }

        /** The last synced other-drink unique id; "" when none has been stored yet. */
        fun getOtherDrinkLastUniqueId(): String =
            WMApplication.getInstatnce().preferences.getString("otherDrinkUniqueId", "") ?: ""

        /**
         * Compares the input with each built-in drink's resource string in the current locale, in
         * the listed order, and returns the English key of the first exact, case-sensitive match.
         * It returns "" when none matches, for example for a user-made name.
         */
        fun convertDrinkNameToEnglish(drinkName:String, appData: WMApplication): String
        {
            if (drinkName == appData.resources.getString(R.string.Water)){
                return "Water"
            }
            if (drinkName == appData.resources.getString(R.string.Tea)){
                return "Tea"
            }
            if (drinkName == appData.resources.getString(R.string.Coffee)){
                return "Coffee"
            }
            if (drinkName == appData.resources.getString(R.string.Juice)){
                return "Juice"
            }
            if (drinkName == appData.resources.getString(R.string.Sports_Drink)){
                return "Sports Drink"
            }
            if (drinkName == appData.resources.getString(R.string.Energy_Drink)){
                return "Energy Drink"
            }
            if (drinkName == appData.resources.getString(R.string.Milk)){
                return "Milk"
            }
            if (drinkName == appData.resources.getString(R.string.Soda)){
                return "Soda"
            }
            if (drinkName == appData.resources.getString(R.string.Beer)){
                return "Beer"
            }
            if (drinkName == appData.resources.getString(R.string.Wine)){
                return "Wine"
            }
            if (drinkName == appData.resources.getString(R.string.Liquor)){
                return "Liquor"
            }
            if (drinkName == appData.resources.getString(R.string.Smoothie)){
                return "Smoothie"
            }
            if (drinkName == appData.resources.getString(R.string.Carbonated_Water)){
                return "Carbonated Water"
            }
            if (drinkName == appData.resources.getString(R.string.Skim_Milk)){
                return "Skim Milk"
            }
            if (drinkName == appData.resources.getString(R.string.Coconut_Water)){
                return "Coconut Water"
            }
            if (drinkName == appData.resources.getString(R.string.Soup)){
                return "Soup"
            }
            if (drinkName == appData.resources.getString(R.string.Protein_Shake)){
                return "Protein Shake"
            }
            if (drinkName == appData.resources.getString(R.string.Hot_Chocolate)){
                return "Hot Chocolate"
            }
            return ""
        }

        /**
         * Does the reverse mapping, from an English key to the current-locale resource string.
         * Matching is exact and case-sensitive, so "water" or an unknown key yields "".
         */
        fun convertDrinkNameToOtherLanguage(drinkName:String, appData: WMApplication): String
        {
            when (drinkName) {
                "Water" -> {
                    return appData.resources.getString(R.string.Water)
                }
                "Tea" -> {
                    return appData.resources.getString(R.string.Tea)
                }
                "Coffee" -> {
                    return appData.resources.getString(R.string.Coffee)
                }
                "Juice" -> {
                    return appData.resources.getString(R.string.Juice)
                }
                "Sports Drink" -> {
                    return appData.resources.getString(R.string.Sports_Drink)
                }
                "Energy Drink" -> {
                    return appData.resources.getString(R.string.Energy_Drink)
                }
                "Milk" -> {
                    return appData.resources.getString(R.string.Milk)
                }
                "Soda" -> {
                    return appData.resources.getString(R.string.Soda)
                }
                "Beer"  -> {
                    return appData.resources.getString(R.string.Beer)
                }
                "Wine"-> {
                    return appData.resources.getString(R.string.Wine)
                }
                "Liquor" -> {
                    return appData.resources.getString(R.string.Liquor)
                }
                "Smoothie" -> {
                    return appData.resources.getString(R.string.Smoothie)
                }
                "Carbonated Water" -> {
                    return appData.resources.getString(R.string.Carbonated_Water)
                }
                "Skim Milk" -> {
                    return appData.resources.getString(R.string.Skim_Milk)
                }
                "Coconut Water" -> {
                    return appData.resources.getString(R.string.Coconut_Water)
                }
                "Soup" -> {
                    return appData.resources.getString(R.string.Soup)
                }
                "Protein Shake" -> {
                    return appData.resources.getString(R.string.Protein_Shake)
                }
                "Hot Chocolate" -> {
                    return appData.resources.getString(R.string.Hot_Chocolate)
                }
            }
            return ""
        }

        /**
         * Maps each model's name through getDrinkNameForDisplay in list order, so the result has
         * the same size and order as the input.
         */
        fun fetchDrinkNameList(appData: WMApplication, list: ArrayList<OtherDrinkModel>): ArrayList<String> {
            val listName  = ArrayList<String>()
            list.forEachIndexed { _, element ->
                listName.add(getDrinkNameForDisplay(element.name, appData)) }
            return listName
        }

        // Always save english name in database
        @JvmStatic
        fun getDrinkNameForDatabase(drinkName: String, appData: WMApplication): String
        {
            // A built-in drink typed in the current language is stored as its English key. Any
            // other name, for example a custom "Kombucha", is stored unchanged.
            val englishName: String = convertDrinkNameToEnglish(drinkName, appData)
            if (englishName.isNotEmpty())
            {
                return englishName
            }
            return drinkName
        }

        /**
         * Underscores become spaces only for the lookup, so "Sports_Drink" finds the "Sports
         * Drink" key and returns its localized text. When nothing matches, the original name is
         * returned with its underscores kept, not the spaced version.
         */
        @JvmStatic
        fun getDrinkNameForDisplay(drinkName: String, appData: WMApplication): String
        {
            val tempName: String = when {
                drinkName.contains("_") -> {
                    drinkName.replace("_", " ")
                } else -> {
                    drinkName
                }
            }
            val drinkTempLocalizedName = convertDrinkNameToOtherLanguage(tempName, appData)
            if (drinkTempLocalizedName.isNotEmpty())
            {
                return drinkTempLocalizedName
            }
            return drinkName
        }
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. date, lastUpdatedDate and
     * timeStamp are left out, and the two CloudKit flags are included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(caffeine_value)
        parcel.writeString(color)
        parcel.writeString(drinkId)
        parcel.writeInt(drinkType)
        parcel.writeDouble(hydrationFactor)
        parcel.writeString(icon)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeByte(if (isArchived) 1 else 0)
        parcel.writeByte(if (isCloudKitSync) 1 else 0)
        parcel.writeByte(if (isCloudKitUpdate) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(orderIndex)
        parcel.writeString(uniqueId)
        parcel.writeString(nutrients)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
