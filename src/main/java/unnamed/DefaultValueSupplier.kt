package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Maps an index to a default value. Indices 0, 1, 2 and 4 all return the application instance, and
 * 3 returns Unit; 8 to 19 give fresh state holders. Other indices have no value.
 */
class DefaultValueSupplier(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> WMApplication.getInstatnce()
            1 -> WMApplication.getInstatnce()
            2 -> WMApplication.getInstatnce()
            3 -> Unit
            4 -> WMApplication.getInstatnce()
            // Indices 8 to 19 build a new state holder on every invoke, so two calls never share
            // one.
            8 -> mutableLongStateOf(0L)
            9 -> mutableStateOf(false)
            10 -> mutableStateOf(false)
            11 -> mutableStateOf(true)
            12 -> mutableStateOf(false)
            13 -> mutableStateOf(false)
            14 -> mutableStateOf(true)
            15 -> mutableStateOf(false)
            16 -> mutableStateOf(false)
            17 -> mutableIntStateOf(0)
            18 -> mutableFloatStateOf(0.0f)
            19 -> mutableStateOf(true)
            else -> throw IllegalArgumentException("No default value for index $index")
        }
    }
}
