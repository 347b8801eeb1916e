/*
 * Writes only to the app preferences. setGoogleSyncError sets the flag alone, while
 * setFireStoreException also stores the message and, for a quota error, the day. Nothing here
 * clears the message or the quota flag.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestoreException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the state of the last Google (Firestore) sync in the app preferences: the error flag and
 * message shown in the sync settings, and the day the Firestore quota ran out (syncing is then
 * skipped for the rest of that day, see FirestoreSyncManager.sync).
 */
object FireStoreErrorReporter {
    @JvmStatic
    fun setGoogleSyncError(isError: Boolean) {
        AppPreferences.instance.setIsGoogleSyncError(isError)
    }

    @JvmStatic
    fun setFireStoreException(e: Exception) {
        val preferences = AppPreferences.instance
        preferences.setIsGoogleSyncError(true)
        // Falls back to toString when the exception has no message, so some text is always stored.
        preferences.setGoogleSyncErrorMessage(e.message ?: e.toString())
        // Only a Firestore exception with RESOURCE_EXHAUSTED marks the quota; other errors set
        // just the flag and message.
        if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.RESOURCE_EXHAUSTED) {
            preferences.setIsSyncQuotaExceeded(true)
            preferences.setSyncQuotaExceededDate(currentDate())
        }
    }

    /** Today as stored with the quota flag. */
    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
