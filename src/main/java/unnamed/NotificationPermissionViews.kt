/*
 * Shows a vertically centered prompt with an image, a title and a message, plus one button that
 * asks for notification permission. The click runs a haptic on the composable's view, then hands
 * the request to the PremiumActions passed in, and onAllow is invoked from that request's result
 * callback.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AllowNotificationPermissionView(activity: PremiumActions, onAllow: () -> Unit) {
    // The view is read once at the top and used as a remember key, so a new click lambda is built
    // whenever the view, activity or onAllow changes, and the click never calls stale references.
    val view = LocalView.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
    ) {
        NotificationPermissionImage()
        // The 20dp top padding separates the title block from the image above it.
        SupportTitleDesc(
            title = stringResource(StringResourceIds.notificationPermission),
            description = stringResource(StringResourceIds.notification_message),
            topPadding = 20.dp,
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val rowView = LocalView.current
            Button(
                onClick = remember(view, activity, onAllow) {
                    // Asks for the permission; onAllow runs once it is granted (state 0).
                    { performHapticClick(view); activity.requestNotificationPermission({ state -> if (state == 0) onAllow() }, true) }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(ColorResources.colorPrimary),
                ),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
            ) { Text(text = stringResource(R.string.allow)) }
        }
        // Because the column is centered vertically, this 10dp spacer under the button shifts the
        // whole group up by about 5dp.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
