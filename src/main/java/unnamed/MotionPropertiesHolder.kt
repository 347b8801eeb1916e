/*
 * Hands out one remembered state per id, created as MotionProperties(14) and kept across
 * recompositions until the id passed in changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class MotionPropertiesHolder(val propertiesState: MutableFloatState) {

    @Composable
    @ExperimentalRayStorageApi
    fun motionProperties(id: String): State<MotionProperties> {
        return remember(id) {
            mutableStateOf(MotionProperties(14))
        }
    }
}
