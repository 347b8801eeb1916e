package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwArrayMissingFieldException
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * What is left of an R8-merged group of library statics that the app calls. The decompiled
 * library internals it held (java.time fields, hex, Tink bytes, ML Kit rule download, media3 FLAC
 * headers, kotlinx.serialization internals, lifecycle's view-model scope) come from the real
 * libraries; the members below forward to them.
 */
object CacheUtils {

    /** The view model's coroutine scope (lifecycle's viewModelScope: main dispatcher, cancelled on clear). */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Throws kotlinx.serialization's MissingFieldException naming each required element whose bit is not set in seenMask. */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    @JvmStatic
    fun throwMissingField(seenMask: Int, requiredMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seenMask, requiredMask, descriptor)
    }

    /** The same check for classes with more than 32 elements (one mask per 32 elements). */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    @JvmStatic
    fun throwMissingFields(seenMaskArray: IntArray, requiredMaskArray: IntArray, descriptor: SerialDescriptor) {
        throwArrayMissingFieldException(seenMaskArray, requiredMaskArray, descriptor)
    }
}
