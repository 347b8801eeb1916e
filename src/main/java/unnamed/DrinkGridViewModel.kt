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
     * Five rows of eight cells. Null cells are gaps, and rows alternate between starting with a
     * gap or a drink, which staggers the layout.
     */
    val drinksGrid = mutableStateListOf<List<DrinkModel?>>()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val scrollChannel = MutableSharedFlow<Unit>()
    val hapticEvent: SharedFlow<Unit> = scrollChannel.asSharedFlow()
    var autoScroll by mutableStateOf(false)

    init {
        drinksGrid.addAll(
            listOf(
                listOf(
                    null, DrinkModel(DrinkType.Coffee), null, DrinkModel(DrinkType.Soda), null,
                    DrinkModel(DrinkType.HotChocolate), null, DrinkModel(DrinkType.GoatMilk),
                ),
                listOf(
                    DrinkModel(DrinkType.Juice), null, DrinkModel(DrinkType.EnergyDrink), null,
                    DrinkModel(DrinkType.Liquor), null, DrinkModel(DrinkType.Smoothie), null,
                ),
                listOf(
                    null, DrinkModel(DrinkType.Water), null, DrinkModel(DrinkType.Beer), null,
                    DrinkModel(DrinkType.CarbonatedWater), null, DrinkModel(DrinkType.Kombucha),
                ),
                listOf(
                    DrinkModel(DrinkType.Tea), null, DrinkModel(DrinkType.Milk), null,
                    DrinkModel(DrinkType.Soup), null, DrinkModel(DrinkType.CoconutWater), null,
                ),
                listOf(
                    null, DrinkModel(DrinkType.SportsDrink), null, DrinkModel(DrinkType.Wine),
                    null, DrinkModel(DrinkType.ProteinShake), null, DrinkModel(DrinkType.HerbalTea),
                ),
            ),
        )
    }
}
