/*
 * Tracks at most one open key in Compose state, so readers recompose when it changes. Setting a
 * new key replaces the previous one.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class OpenKeyHolder {

    private val openKeyState = mutableStateOf<Any?>(null)

    var openKey: Any?
        get() = openKeyState.value
        private set(value) {
            openKeyState.value = value
        }

    fun updateOpenKey(key: Any?) {
        openKey = key
    }

    fun isKeyOpen(key: Any?): Boolean {
        // A null key never counts as open, even when nothing is open.
        return openKey != null && openKey == key
    }

    fun clearOpenKey() {
        openKey = null
    }
}
