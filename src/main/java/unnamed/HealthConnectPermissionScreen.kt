/*
 * Shows the screen that asks for Health Connect permissions and sends the user through the Play
 * Store first when Health Connect cannot be used yet. HCAllowPermissionView builds the layout and
 * holds the install-prompt flag. Its allow button either requests permissions at once or checks
 * provider availability and raises that flag. Accepting the prompt opens the Play Store listing
 * through an activity-result launcher. When that activity returns, launchPermission checks
 * availability again and asks for permissions only if Health Connect is now available.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun HCAllowPermissionView(application: WMApplication, viewModel: HealthPermissionsViewModel, isFromOnboarding: Boolean, activity: PremiumActions) {

    val view = LocalView.current
    // Controls whether HCInstallPromptDialog is shown; it is remembered across recompositions and
    // reset by both dialog actions.
    var showHealthConnectInstallView by remember { mutableStateOf(false) }
    // The button and launchPermission, which runs when the Play Store returns, both use this one
    // launcher for their permission requests.
    val launcher = rememberHealthPermissionLauncher(viewModel, premiumActions = activity)

    // Rebuilt on every recomposition. It is an ACTION_VIEW intent for the store listing given by
    // this URL.
    val playIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
    }

    // StartActivityForResult is used only to learn when the user comes back from the store. The
    // result itself is ignored, and availability is checked again instead.
    val playLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> launchPermission(application, viewModel, launcher) }


    Column(
        modifier = Modifier
            .fillMaxHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HealthConnectSyncImage()
        SupportTitleDesc(title = stringResource(R.string.health_connect_permission_title), description = stringResource(R.string.health_connect_permission_dialog_desc), topPadding = 10.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            val rowView = LocalView.current

            Button(
                onClick = {
                    if (isFromOnboarding) {
                        // From onboarding, the availability check is skipped and the request is
                        // wrapped in view.blockMultiTaps. The other branch has no such wrapper.
                        view.blockMultiTaps {
                            viewModel.requestPermissions(launcher)
                        }
                    } else {
                        // Checked at tap time rather than at composition, so an install or update
                        // done since the screen appeared is seen on the next tap.
                        val providerStatus = HealthConnectAvailability.checkProviderAvailability(view.context)

                        when (providerStatus) {
                            ProviderAvailability.AVAILABLE -> viewModel.requestPermissions(launcher)
                            // Every status other than AVAILABLE leads to the same install prompt
                            // instead of a permission request.
                            ProviderAvailability.UPDATE_REQUIRED -> showHealthConnectInstallView = true
                            ProviderAvailability.MISSING_OR_OLD  -> showHealthConnectInstallView = true
                            ProviderAvailability.NOT_HANDLED     -> showHealthConnectInstallView = true
                        }
                    }

                },
                colors = ButtonDefaults.buttonColors( containerColor = colorResource(id = R.color.colorPrimary)),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 5.dp),
            ) {
                // Upper-cases the label with the current Compose locale, so the casing follows the
                // user's language settings.
                Text( text = stringResource(R.string.str_allow).toUpperCase(Locale.current),
                    color = colorResource(R.color.white),
                    fontFamily = FontFamily(ResourcesCompat.getFont(application, R.font.rounded_medium)!!)

                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
    }

    if (showHealthConnectInstallView) {
        // Drawn after the Column in the same composable. Install launches the store and closes the
        // dialog at once, before the store activity has returned.
        HCInstallPromptDialog(
            onInstall = {
                playLauncher.launch(playIntent)
                showHealthConnectInstallView = false
            },
            onDismiss = { showHealthConnectInstallView = false },
            application = application
        )
    }

}

/**
 * Back from the Play Store: asks for the Health Connect permissions if Health Connect can now be
 * used; otherwise nothing happens and the allow button shows the install prompt again.
 */
fun launchPermission(
    application: WMApplication,
    viewModel: HealthPermissionsViewModel,
    launcher: ActivityResultLauncher<Set<String>>
) {
    // Uses the application as the context here, whereas the button checks with the view's context.
    if (HealthConnectAvailability.checkProviderAvailability(application) == ProviderAvailability.AVAILABLE) {
        viewModel.requestPermissions(launcher)
    }
}
