/*
 * Lets a ViewModelProvider build AddCupViewModel with the application passed in.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication

/** Builds the [AddCupViewModel] of the multi-ingredient cup editor with the application. */
class AddCupViewModelFactory(
    private val application: WMApplication
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that AddCupViewModel cannot be assigned to fails the require with
        // IllegalArgumentException. Asking for a supertype such as ViewModel passes.
        require(modelClass.isAssignableFrom(AddCupViewModel::class.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return AddCupViewModel(application) as T
    }
}
