package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for managing theme state
 */
class ThemeViewModel() : BaseViewModel() {
    val appData = WMApplication.getInstatnce()

    /** Tracks the top bar height. */
    private val topBarHeightState = mutableIntStateOf(0)
    /** Controls whether the screen content should be shown. */
    private val shouldShowScreenState = mutableStateOf(false)
    /** Tracks the Material You (dynamic colors) enabled state. */
    private val materialUEnabled = mutableStateOf(false)
    /** Tracks whether cup system color is enabled. */
    private val systemDarkMode = mutableStateOf(false)
    /** Tracks whether the transparent background is enabled. */
    private val transparentBackground = mutableStateOf(false)
    /** Tracks the currently selected theme mode. */
    private val selectedThemeState = mutableStateOf("0")
    /** Non-state copy of the Material You setting.
     *  Initialized from AppPreferences in the init block. */
    private var isMaterialU: Boolean
    /** Non-state copy of dark mode, mirrors selectedThemeState. */
    private var darkMode: String

    /**
     * Weak, so holding it does not keep an activity alive.
     */
    var callbackRef: WeakReference<BaseActivity>? = null

    var themeJob: Job? = null

    /**
     * Loads persisted values so the state fields and the plain copies agree at start.
     */
    init {
        val preferences = AppPreferences
        isMaterialU = preferences.getIsMaterialU()
        darkMode = preferences.getDarkMode()
        materialUEnabled.value = isMaterialU
        selectedThemeState.value = darkMode
        systemDarkMode.value = preferences.isCupSystemColorEnabled()
        // Read straight from the preferences under its key, defaulting to false when unset.
        transparentBackground.value = AppPreferences.getPreferences().getBoolean("transparent_background", false)
    }

    /**
     * Checks if Material You (dynamic colors) is enabled.
     * @return True if Material U is active, false otherwise.
     */
    fun isMaterialUActive(): Boolean {
        return materialUEnabled.value
    }

    fun setMaterialU(enabled: Boolean, activity: BaseActivity, callback: () -> Unit) {
        // Ignores calls from the activity held in callbackRef. A null or cleared reference never
        // matches, so the call goes on.
        if(callbackRef?.get()===activity) return
        // Unchanged value: returns early so the activity is not restarted.
        if(enabled == isMaterialUActive()) return

        // State and preference are written before the restart, so the recreated activity reads the
        // new value.
        materialUEnabled.value = enabled
        AppPreferences.setIsMaterialUEnabled(enabled)

        // Cancels any pending restart so only the latest change triggers one.
        themeJob?.cancel()
        themeJob = viewModelScope.launch {
            // The restart and then the callback run on the main thread, in that order.
            withContext(Dispatchers.Main) {
                activity.restartWithoutAnimation()
                callback()
            }
        }
    }

    fun setDarkMode(mode: String, activity: BaseActivity, callback: () -> Unit) {
        if(callbackRef?.get()===activity) return

        // Selecting the current mode again is a no-op and causes no restart.
        if(mode == getSelectedTheme()) return

        selectedThemeState.value = mode
        AppPreferences.setDarkMode(mode)

        // Shares themeJob with setMaterialU, so a dark-mode change cancels a pending Material You
        // restart and vice versa.
        themeJob?.cancel()
        themeJob = viewModelScope.launch {
            withContext(Dispatchers.Main) {
                activity.restartWithoutAnimation()
                callback()
            }
        }
    }

    /**
     * Currently selected theme identifier.
     * @return Theme mode identifier string.
     */
    fun getSelectedTheme(): String = selectedThemeState.value

    /**
     * Whether the UI should render screen content.
     * @return True when content is ready to display.
     */
    fun getShouldShowScreen(): Boolean = shouldShowScreenState.value

    /**
     * Height of the top app bar.
     * @return Top bar height.
     */
    fun getTopBarHeight(): Int = topBarHeightState.intValue

}
