package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Saves the drink built from the view model's form fields, then calls onComplete.
class SaveDrinkCoroutine(
    private val vm: ProfileViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // update drink with vm form fields
                vm.drinkModel.name = OtherDrinkModel.getDrinkNameForDatabase(vm.otherDrinkName, vm.appData)
                vm.drinkModel.hydrationFactor = vm.hydrationImpact
                vm.drinkModel.color = vm.drinkColorName
                vm.drinkModel.icon = vm.drinkIconName
                // The caffeine value is converted to its database form before saving.
                vm.drinkModel.caffeine_value = CaffeineModel.getDatabaseValue(vm.caffeineValue)
                vm.drinkModel.isActive = vm.active
                vm.drinkModel.nutrients = vm.nutrientsDefinition

                // DB work on the IO dispatcher
                scope.async(Dispatchers.IO) {
                    saveDrinkRecord(vm)
                }.await()
                onComplete()
    }
}
