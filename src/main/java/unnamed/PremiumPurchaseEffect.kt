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
 * Runs [onPurchased] each time a premium purchase completes, while this composable is shown. The
 * premium screens announce a finished purchase with the local broadcast "refreshFromPremium".
 */
@Composable
fun PremiumPurchaseEffect(onPurchased: () -> Unit) {
    val context = LocalContext.current
    // The latest callback is used without registering the receiver again.
    val currentOnPurchased by rememberUpdatedState(onPurchased)
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context?, intent: Intent?) {
                currentOnPurchased()
            }
        }
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.registerReceiver(receiver, IntentFilter("refreshFromPremium"))
        onDispose { broadcastManager.unregisterReceiver(receiver) }
    }
}
