@file:JvmName("HistoryCompositionLocals")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The arguments of the history "view all" sheet, for whatever the sheet shows below. */
val LocalHistoryViewAllArgs = staticCompositionLocalOf<HistoryViewAllArgs?> { null }
