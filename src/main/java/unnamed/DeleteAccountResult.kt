/*
 * Callers tell the outcome by type: the one success object, or a failure carrying its message.
 */
package unnamed

/** How an account deletion (AppUtil.deleteAccount) ended. */
sealed class DeleteAccountResult

object DeleteAccountSuccess : DeleteAccountResult()

/** message: the text to show the user. */
data class DeleteAccountFailure(val message: String) : DeleteAccountResult()
