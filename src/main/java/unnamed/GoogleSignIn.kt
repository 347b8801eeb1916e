/*
 * Signs the user into Firebase with a Google account chosen through Credential Manager. The
 * request goes to the credential manager, and the returned credential is checked and parsed into
 * an ID token. That token becomes a Firebase credential. Failures surface as exceptions from each
 * step rather than as a return value.
 */
package unnamed

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.ralvotia.waterminder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Google sign-in for cloud sync (the Credential Manager part R8 had merged into
 * StreamListenerAdapter): a Google ID token from the credential manager signs the user into
 * Firebase. Returns the signed-in email ("" when the account gives none); a cancelled request, no
 * credential provider, a token that does not parse or a refused sign-in throw.
 */
suspend fun signInWithGoogle(activity: Activity, auth: FirebaseAuth, credentialManager: CredentialManager): String {
    val serverClientId = activity.getString(R.string.web_client_id)
    // An empty web client ID fails fast with IllegalArgumentException before any account picker is
    // shown.
    require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    // A fresh random nonce goes with every request.
    val option = GetGoogleIdOption.Builder()
        .setServerClientId(serverClientId)
        .setFilterByAuthorizedAccounts(false)
        .setNonce(UUID.randomUUID().toString())
        .build()
    // Suspends while the account picker is shown; a cancelled request or no matching credential
    // throws from here. With the authorized-accounts filter off, every Google account on the
    // device is offered, not only ones used before.
    val response = credentialManager.getCredential(activity, GetCredentialRequest(listOf(option)))
    val credential = response.credential
    // Only a custom credential of the Google ID token type is signed in.
    if (credential !is CustomCredential) throw IllegalArgumentException("Unsupported credential")
    if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
        throw IllegalArgumentException("Invalid credential type")
    }
    // createFrom parses the credential's data bundle, and malformed data throws here.
    val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
    // Tasks.await blocks, so it runs on the IO dispatcher.
    val result = withContext(Dispatchers.IO) {
        // Only the ID token is passed, with no access token. A refused sign-in makes Tasks.await
        // throw ExecutionException.
        Tasks.await(auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)))
    }
    // A missing user or email still counts as success, with an empty string.
    return result.user?.email ?: ""
}
