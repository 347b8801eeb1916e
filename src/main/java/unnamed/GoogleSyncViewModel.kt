package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialException
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoogleSyncViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()
    private val shouldShowScreen = mutableStateOf(false)
    private val topBarHeight = mutableIntStateOf(0)
    var dataStore: CredentialManager? = null
    var auth: FirebaseAuth? = null
    private val syncEnabled = mutableStateOf(false)
    val syncRequested = mutableStateOf(false)
    private val hasError = mutableStateOf(false)
    val networkConnected = mutableStateOf(false)
    private val syncing = mutableStateOf(false)
    var errorMessage: String = ""
    var syncStarted: Boolean = false
    var syncPending: Boolean = false
    var syncJob: Job? = null

    fun getShouldShowScreen(): Boolean = shouldShowScreen.value

    /**
     * When the screen opens: Firebase Auth and the credential manager for signing in, the stored
     * sync switch, the network state, and whether a signed-in sync is on; then the screen shows.
     */
    fun initialize(activity: PremiumActions) {
        auth = FirebaseAuth.getInstance()
        dataStore = CredentialManager.create(activity)
        syncEnabled.value = AppPreferences.isGoogleSyncEnabled()
        networkConnected.value = isNetworkAvailable()
        syncRequested.value = syncEnabled.value && auth?.currentUser != null
        syncPending = true
        shouldShowScreen.value = true
    }

    fun setTopBarHeight(height: Int) {
        topBarHeight.intValue = height
    }

    fun getTopBarHeight(): Int = topBarHeight.intValue

    fun sync(activity: PremiumActions) {
        // Does nothing unless syncPending is set and no sync is already running.
        if (!this.syncPending || isSyncing()) return
        this.networkConnected.value = isNetworkAvailable()
        // Without a validated network, the request is dropped and an error is shown.
        if (!this.networkConnected.value) {
            errorMessage = WaterUtils.getString(R.string.str_google_sync_connection_error)
            this.hasError.value = true
            this.syncRequested.value = false
        } else if (isSyncEnabled()) {
            enableGoogleSync(activity)
        } else {
            // Flags are set before the launch so that isSyncing() blocks a second call while the
            // coroutine is pending.
            syncing.value = true
            hasError.value = false
            syncRequested.value = false
            errorMessage = ""

            // Launch coroutine: with nobody signed in, Google sign-in comes first; a sign-in that
            // fails (cancelled, no credential provider, refused) shows the error instead.
            viewModelScope.launch {
                if (auth?.currentUser == null) {
                    try {
                        AppPreferences.instance.setFirebaseEmailId(signInWithGoogle(activity, auth ?: FirebaseAuth.getInstance(), dataStore ?: CredentialManager.create(activity)))
                    } catch (e: GetCredentialException) {
                        showError("")
                        return@launch
                    } catch (e: Exception) {
                        showError(e.message ?: "")
                        return@launch
                    }
                }
                enableGoogleSync(activity)
            }
        }
    }

    /**
     * The prompt's sync button: the sync is requested and started for activity. mode and
     * fromPrompt say where it was started from (the data-sync prompt screen or a settings page).
     */
    fun startSync(activity: PremiumActions, mode: Int, fromPrompt: Boolean) {
        syncPending = true
        startedFromPrompt = fromPrompt
        startMode = mode
        sync(activity)
    }

    var startedFromPrompt: Boolean = false
        private set
    var startMode: Int = 0
        private set

    val statusMessage: String
        get() {
            if (isSyncing()) {
                return ""
            }
            if (hasError()) {
                // Falls back to the stored preference message, then to the generic error text.
                val msg = errorMessage.ifEmpty { AppPreferences.instance.googleSyncErrorMessage }
                return if (msg.isEmpty()) {
                    WaterUtils.getString(R.string.str_data_sync_prompt_error_generic)
                } else {
                    msg
                }
            }
            if (!isSyncEnabled()) {
                return WaterUtils.getString(R.string.str_google_sync_disabled_message)
            }
            return ""
        }

    /**
     * A network that is connected but not validated counts as unavailable, and any missing
     * service, network or capabilities returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = appData.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun isSyncEnabled(): Boolean = syncEnabled.value

    fun hasError(): Boolean = hasError.value

    fun isSyncing(): Boolean = syncing.value

    /** Sync was switched off (or the account signed out): no sync runs or waits, no error shows. */
    fun onSyncDisabled() {
        syncEnabled.value = false
        syncRequested.value = false
        syncing.value = false
        hasError.value = false
        errorMessage = ""
    }

    fun enableGoogleSync(activity: PremiumActions) {
        // The preference is saved before the state flags change.
        AppPreferences.instance.setGoogleSyncEnabled(true)

        // Update ViewModel state immediately
        syncEnabled.value = true
        // The sync's result (or showError) clears syncing, so sync() stays blocked until then.
        syncing.value = true
        syncRequested.value = false
        hasError.value = false
        errorMessage = ""
        syncStarted = true

        // The Profile type, the default success callback (mask 4); the result ends the syncing
        // state: success shows the sync as done, a cancel just stops, anything else is an error.
        PremiumActions.syncWithCloud(activity, DataSyncType.Profile, null, { result ->
            when (result.status) {
                SyncStatus.SUCCESS -> { syncing.value = false; syncRequested.value = true }
                SyncStatus.CANCELLED -> syncing.value = false
                else -> showError(AppPreferences.instance.googleSyncErrorMessage)
            }
        }, 4)
    }

    /**
     * An empty message becomes the generic text. Sync is also switched off here, and syncing is
     * cleared so a later sync() can run.
     */
    fun showError(message: String) {
        errorMessage = if (message.isEmpty()) {
            WaterUtils.getString(R.string.str_data_sync_prompt_error_generic)
        } else {
            message
        }
        hasError.value = true
        syncEnabled.value = false
        syncRequested.value = false
        syncing.value = false
    }

}
