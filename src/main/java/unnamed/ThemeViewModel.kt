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
    var callbackRef: WeakReference<PremiumActions>? = null

    var themeJob: Job? = null

    /**
     * Loads persisted values so the state fields and the plain copies agree at start.
     */
    init {
        val preferences = AppPreferences.instance
        isMaterialU = preferences.getIsMaterialU()
        darkMode = preferences.getDarkMode()
        materialUEnabled.value = isMaterialU
        selectedThemeState.value = darkMode
        systemDarkMode.value = preferences.getIsCupSystemColorEnabled()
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

    /** Whether the app follows the system (Material You) colours; the theme screen calls it "system color". */
    fun isSystemColorEnabled(): Boolean = isMaterialUActive()

    /** Whether the cup takes the system colour; it only counts while Material You is on. */
    fun isCupColorEnabled(): Boolean = systemDarkMode.value

    fun setCupColorEnabled(enabled: Boolean) {
        systemDarkMode.value = enabled
        AppPreferences.instance.setIsCupSystemColor(enabled)
        WidgetRefresher.scheduleRefresh()
    }

    fun isTransparentBackground(): Boolean = transparentBackground.value

    /** Stores the widget background choice and redraws the widgets with it. */
    fun setTransparentBackground(enabled: Boolean) {
        transparentBackground.value = enabled
        AppPreferences.instance.setWidgetBackgroundTransparent(enabled)
        WidgetRefresher.scheduleRefresh()
    }

    fun setMaterialU(enabled: Boolean, activity: PremiumActions, callback: () -> Unit) {
        // Ignores calls from the activity held in callbackRef. A null or cleared reference never
        // matches, so the call goes on.
        if(callbackRef?.get()===activity) return
        // Unchanged value: returns early so the activity is not restarted.
        if(enabled == isMaterialUActive()) return

        // State and preference are written before the restart, so the recreated activity reads the
        // new value.
        materialUEnabled.value = enabled
        isMaterialU = enabled
        AppPreferences.instance.setIsMaterialUEnabled(enabled)
        // applyTheme restarts the screen only while this flag is set.
        AppPreferences.instance.setIsThemeChanged(true)

        // Cancels any pending restart so only the latest change triggers one.
        themeJob?.cancel()
        themeJob = viewModelScope.launch {
            // The restart and then the callback run on the main thread, in that order. With no
            // callback of its own, applyTheme reopens the theme screen in the new style.
            withContext(Dispatchers.Main) {
                PremiumActions.applyTheme(0, activity, null)
                callback()
            }
        }
    }

    fun setDarkMode(mode: String, activity: PremiumActions, callback: () -> Unit) {
        if(callbackRef?.get()===activity) return

        // Selecting the current mode again is a no-op and causes no restart.
        if(mode == selectedTheme) return

        selectedThemeState.value = mode
        darkMode = mode
        AppPreferences.instance.setDarkMode(mode)

        // Shares themeJob with setMaterialU, so a dark-mode change cancels a pending Material You
        // restart and vice versa.
        themeJob?.cancel()
        themeJob = viewModelScope.launch {
            // Setting the night mode makes AppCompat recreate the started screens.
            withContext(Dispatchers.Main) {
                PremiumActions.applyDarkMode(mode)
                callback()
            }
        }
    }

    /**
     * Currently selected theme identifier.
     * @return Theme mode identifier string.
     */
    val selectedTheme: String
        get() = selectedThemeState.value

    /**
     * Whether the UI should render screen content.
     * @return True when content is ready to display.
     */
    var shouldShowScreen: Boolean
        get() = shouldShowScreenState.value
        set(value) { shouldShowScreenState.value = value }

    /**
     * Height of the top app bar.
     * @return Top bar height.
     */
    var topBarHeight: Int
        get() = topBarHeightState.intValue
        set(value) { topBarHeightState.intValue = value }

}
