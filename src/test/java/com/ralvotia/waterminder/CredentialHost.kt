/*
 * Registers Provider as a binder service under the credential service name, so the app's
 * Credential Manager calls reach it in-process. install therefore has to run before the app first
 * asks for a credential. Provider answers synchronously through the callback, builds the token
 * with idToken, and returns no cancellation signal.
 */
package com.ralvotia.waterminder

import android.content.Context
import android.credentials.ClearCredentialStateRequest
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.credentials.IClearCredentialStateCallback
import android.credentials.ICredentialManager
import android.credentials.IGetCredentialCallback
import android.os.ICancellationSignal
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import org.robolectric.shadows.ShadowServiceManager
import java.util.Base64
import java.util.UUID

/**
 * Stand-in for the phone's credential provider (a sign-in host these machines lack): the
 * platform's credential service (Context.CREDENTIAL_SERVICE), which the app's Credential Manager
 * asks. Signed in to an account, it answers a Google ID request as the phone's Google account
 * provider would, with a Google ID token credential for that account: an unsigned ID token
 * whose subject is a fixed id of the account, with its email, the request's client id as
 * audience and its nonce. With no account (or no Google ID option asked) it answers as a phone
 * with no account: no credential. Clearing the credential state (sign-out) always succeeds.
 */
object CredentialHost {
    fun install(account: String?) {
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager::class.java, Provider(account))
    }

    /** The ID token the provider gives account for a request by serverClientId with nonce. */
    private fun idToken(account: String, serverClientId: String, nonce: String?): String {
        // Times are in whole seconds, as JWT claims use, and the token expires one hour after it
        // is issued.
        val now = System.currentTimeMillis() / 1000
        // The subject is a name-based UUID of the lowercased account with the dashes removed. The
        // same address in any letter case therefore always gives the same 32-hex-digit id.
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", serverClientId)
            .put("sub", UUID.nameUUIDFromBytes(account.lowercase().toByteArray()).toString().replace("-", ""))
            .put("email", account)
            .put("email_verified", true)
            .put("iat", now)
            .put("exp", now + 3600)
        // The nonce claim is left out when the request carried none.
        nonce?.let { claims.put("nonce", it) }
        val base64 = Base64.getUrlEncoder().withoutPadding()
        // Header and claims, each base64url without padding and joined by dots, with no signature
        // part after the final dot: the alg none form of a JWT.
        return base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            base64.encodeToString(claims.toString().toByteArray()) + "."
    }

    private class Provider(private val account: String?) : ICredentialManager.Default() {
        override fun executeGetCredential(request: GetCredentialRequest, callback: IGetCredentialCallback, callingPackage: String): ICancellationSignal? {
            // Only the first Google ID token option is used; other option types in the same
            // request are ignored.
            val option = request.credentialOptions.firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
            if (account == null || option == null) {
                callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")
                return null
            }
            // Reads the server client id and the nonce back out of the option's retrieval data.
            val google = GetGoogleIdOption.createFrom(option.credentialRetrievalData)
            val credential = GoogleIdTokenCredential.Builder()
                .setId(account)
                .setIdToken(idToken(account, google.serverClientId, google.nonce))
                .build()
            // The credential's type and data bundle are wrapped in a platform Credential, the form
            // in which the platform service hands results back.
            callback.onResponse(GetCredentialResponse(Credential(credential.type, credential.data)))
            return null
        }

        override fun clearCredentialState(request: ClearCredentialStateRequest, callback: IClearCredentialStateCallback, callingPackage: String): ICancellationSignal? {
            // Sign-out succeeds at once but changes nothing, so the same account answers the next
            // request.
            callback.onSuccess()
            return null
        }
    }
}
