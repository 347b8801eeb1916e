package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The content of one row of a lazy list, drawn for its index. */
interface LazyItemContent2 {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}
