package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content of one lazy-list item: the item scope and the item's index. */
typealias LazyItemContent2 = @Composable (LazyItemScope, Int) -> Unit
