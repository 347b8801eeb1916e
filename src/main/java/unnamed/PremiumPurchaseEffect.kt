/*
 * Ties a broadcast receiver's lifetime to the composition: it is registered when the effect enters
 * and unregistered on dispose, so callbacks stop once the caller leaves.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Runs onPurchased each time the local "refreshFromPremium" broadcast arrives while the caller is
 * composed; the premium screens send it after a purchase or a restore.
 */
@Composable
fun PremiumPurchaseEffect(onPurchased: () -> Unit) {
    val context = LocalContext.current
    // The receiver is built once per context, so it calls this holder to reach the latest
    // onPurchased without registering again.
    val currentOnPurchased by rememberUpdatedState(onPurchased)
    // Keyed on context: a new context unregisters the old receiver before registering one with the
    // new manager.
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                currentOnPurchased()
            }
        }
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(receiver, IntentFilter("refreshFromPremium"))
        onDispose { broadcasts.unregisterReceiver(receiver) }
    }
}
