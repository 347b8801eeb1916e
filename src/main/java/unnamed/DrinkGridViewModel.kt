/*
 * Holds state for a drink-picker grid: a fixed table of drink slots built once at construction, a
 * Compose flag for automatic scrolling, and a shared flow whose signals reach whoever collects
 * hapticEvent.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DrinkGridViewModel : BaseViewModel() {
    var initialized = false

    /**
     * Each inner list is one row of slots, and a null slot is an empty cell.
     */
    val drinksGrid = mutableStateListOf<List<DrinkModel?>>()

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a
     * signal sent while nobody collects is dropped.
     */
    val scrollChannel = MutableSharedFlow<Unit>()
    val hapticEvent: SharedFlow<Unit> = scrollChannel.asSharedFlow()
    var autoScroll by mutableStateOf(false)

    /**
     * Five rows of eight slots with four drinks each; rows alternate between starting empty and
     * starting with a drink, so drinks form a checkerboard and 20 types appear once each.
     */
    init {
        drinksGrid.addAll(
            listOf(
                listOf(
                    null, DrinkModel(DrinkType2.Coffee), null, DrinkModel(DrinkType2.Soda), null,
                    DrinkModel(DrinkType2.HotChocolate), null, DrinkModel(DrinkType2.GoatMilk),
                ),
                listOf(
                    DrinkModel(DrinkType2.Juice), null, DrinkModel(DrinkType2.EnergyDrink), null,
                    DrinkModel(DrinkType2.Liquor), null, DrinkModel(DrinkType2.Smoothie), null,
                ),
                listOf(
                    null, DrinkModel(DrinkType2.Water), null, DrinkModel(DrinkType2.Beer), null,
                    DrinkModel(DrinkType2.CarbonatedWater), null, DrinkModel(DrinkType2.Kombucha),
                ),
                listOf(
                    DrinkModel(DrinkType2.Tea), null, DrinkModel(DrinkType2.Milk), null,
                    DrinkModel(DrinkType2.Soup), null, DrinkModel(DrinkType2.CoconutWater), null,
                ),
                listOf(
                    null, DrinkModel(DrinkType2.SportsDrink), null, DrinkModel(DrinkType2.Wine),
                    null, DrinkModel(DrinkType2.ProteinShake), null, DrinkModel(DrinkType2.HerbalTea),
                ),
            ),
        )
    }
}
