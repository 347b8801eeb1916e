/*
 * Holds one cup's values as mutable properties with defaults, so a cup can be built empty and
 * filled in later. The secondary constructor maps the phone's fields onto the primary one and then
 * sets caffeineValue, which the primary constructor does not take.
 */
package com.ralvotia.waterminder.vo

/**
 * A cup as the watch screens list it: id, size in US oz (0 for the "Other" entry), hydration
 * factor, name, drink type, icon, colour and order; the phone's sync also sends its caffeine value.
 */
class Cup(
    var cupsId: Int = 0,
    var cupSize: Float = 0f,
    var cupType: Float = 1f,
    var cupName: String = "",
    var drinkType: String = "Water",
    var cupsImgName: String = "",
    var cupsColorCode: String = "#3498db",
    var cupsOrderNumber: Int = 0,
) {
    /** The caffeine value of the cup, as the phone sends it. */
    var caffeineValue: Int = 0

    /** A cup as the phone sends it (the watch's data listener builds one per cup map). */
    constructor(
        id: Int,
        index: Int,
        cupSize: Float,
        hydrationFactor: Float,
        drinkType: String?,
        cupName: String?,
        cupIcon: String?,
        cupColor: String?,
        caffeineValue: Int
    ) : this(id, cupSize, hydrationFactor, cupName ?: "", drinkType ?: "Water", cupIcon ?: "", cupColor ?: "#3498db", index) {
        // Null names, drink types, icons and colours fall back to the primary defaults; index
        // becomes cupsOrderNumber and hydrationFactor becomes cupType.
        this.caffeineValue = caffeineValue
    }

    fun getID(): Int = cupsId

    fun getcupName(): String = cupName

    fun getcupIcon(): String = cupsImgName

    fun getcupColor(): String = cupsColorCode

    fun getdrinkType(): String = drinkType
}
