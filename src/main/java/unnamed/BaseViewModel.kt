package unnamed

import androidx.lifecycle.ViewModel

/**
 * Common base of the app's view models: an androidx ViewModel (its viewModelScope is cancelled
 * when the owner clears it).
 */
abstract class BaseViewModel : ViewModel()
