// Stand-in for the Superwall SDK's identify (Superwall is not served here): remembers the user id.
package com.superwall.sdk.identity

import com.superwall.sdk.Superwall

fun Superwall.identify(userId: String) {
    this.userId = userId
}
