package com.ralvotia.waterminder.vo

/**
 * A cup of the watch app as the phone sends it (the watch's data listener builds one per cup map):
 * its id, list index, size in the profile's unit, hydration factor, drink type, name, icon, colour
 * and caffeine value.
 */
class Cup(
    val id: Int,
    val index: Int,
    val cupSize: Float,
    val hydrationFactor: Float,
    val drinkType: String?,
    val cupName: String?,
    val cupIcon: String?,
    val cupColor: String?,
    val caffeineValue: Int
) {
    // the getter names the watch's cup tile calls
    fun getID(): Int = id

    fun getcupIcon(): String? = cupIcon

    fun getcupColor(): String? = cupColor

    fun getdrinkType(): String? = drinkType
}
