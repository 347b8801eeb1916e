package com.ralvotia.waterminder.vo

/**
 * A cup as the watch screens list it: id, size in US oz (0 for the "Other" entry), hydration
 * factor, name, drink type, icon, colour and order.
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
    fun getID(): Int = cupsId

    fun getcupName(): String = cupName

    fun getcupIcon(): String = cupsImgName

    fun getcupColor(): String = cupsColorCode

    fun getdrinkType(): String = drinkType
}
