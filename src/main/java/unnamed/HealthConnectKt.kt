/*
 * Builds the Health Connect screen and its helpers. HealthConnectContent checks the SDK status and
 * the stored permission status to choose between the granted view and the allow-permission view,
 * and overlays a top bar. The top bar's measured height, converted to dp, is kept in
 * edgeToEdgeStatusBarPadding and used as top padding for the content.
 * rememberHealthPermissionLauncher connects the view model's permission contract to its result
 * handler, and openHealthConnectSettings opens the system Health Connect settings.
 */
@file:JvmName("HealthConnectKt")

package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun HealthConnectContent(
    application: WMApplication,
    healthViewModel: HealthPermissionsViewModel,
    premiumActions: PremiumActions,
    function: () -> Unit
) {
    val viewModel = healthViewModel
    val permissionsGranted = viewModel.permissionsGranted.value

    LaunchedEffect(key1 = Unit) {
    }

    val bgColor = themeBackgroundColor(premiumActions)

    // This starts at 0, so the first frame has no top padding. Once TopAppBarView reports its
    // height through onPositioned, the state changes and the content recomposes with that padding.
    val edgeToEdgeStatusBarPadding = remember {
        mutableIntStateOf(
            0
        )
    }

    val title = stringResource(R.string.health_connect_menuName)
    val topBarColor = bgColor.copy(alpha = 0.95f)
    val resId = R.drawable.ic_back_arrow

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // SDK status 3 means Health Connect is available; 2 is assumed when the check fails
        val hcState: Int = try {
            // This is queried on every recomposition of the Box. Any exception becomes 2, so the
            // screen falls back to the allow-permission view.
            HealthConnectHost.getSdkStatus(
                application,
                "com.google.android.apps.healthdata"
            )
        } catch (e: Exception) {
            2
        }
        val showGrantedView: Boolean = if (hcState == 3) {
            // The granted view needs both an available SDK and a stored status other than
            // NOT_DETERMINE. Any recorded answer counts, not just a grant.
            val isGranted = AppPreferences.instance.healthPermissionStatus != PermissionStatus.NOT_DETERMINE.rawValue
            isGranted
        } else {
            false
        }
        if (showGrantedView) {
            HCPermissionGrantedView(
                application,
                premiumActions,
                healthViewModel,
                edgeToEdgeStatusBarPadding.intValue.dp
            )
        } else {
            Box(
                modifier = Modifier.padding(
                    top = edgeToEdgeStatusBarPadding.intValue.dp
                )
            ) {
                // The status is queried again here. Only whether it equals 3 is passed on, telling
                // the allow view whether Health Connect is available.
                val hcState: Int = try {
                    HealthConnectHost.getSdkStatus(
                        application,
                        "com.google.android.apps.healthdata"
                    )
                } catch (e: Exception) {
                    2
                }
                HCAllowPermissionView(
                    application,
                    viewModel,
                    (hcState == 3),
                    premiumActions
                )
            }
        }
        // The bar is declared after the content inside the same Box, so it is drawn over the
        // content at the top start. That is why its color is the background at 0.95 alpha.
        TopAppBarView(
            title = title,
            application = application,
            iconBack = resId,
            containerColor = topBarColor,
            onBackClick = { function() },
            onPositioned = { coordinates -> edgeToEdgeStatusBarPadding.intValue = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }
}

@Composable
fun rememberHealthPermissionLauncher(
    healthViewModel: HealthPermissionsViewModel,
    premiumActions: PremiumActions
): ManagedActivityResultLauncher<Set<String>, Set<String>> {

    val permissionsLauncher = healthViewModel.permissionsLauncher
    // The contract takes and returns sets of permission strings. The granted set is forwarded,
    // together with premiumActions, to onPermissionsResult.
    return rememberLauncherForActivityResult(
        contract = permissionsLauncher,
        onResult = { grantedPermissions ->
            healthViewModel.onPermissionsResult(grantedPermissions, premiumActions)
        }
    )
}

fun openHealthConnectSettings(activity: Activity) {
    try {
        // The intent is created with ACTION_VIEW, but setAction replaces that action, so only
        // ACTION_HEALTH_CONNECT_SETTINGS is sent.
        val intent = Intent(
            Intent.ACTION_VIEW
        ).setAction(
            HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    } catch (e: Exception) {
        // If no activity handles the action, or startActivity throws for another reason, the error
        // is only logged and the caller continues.
        Log.e("HealthConnect", "HealthConnect: Exception: $e")
    }
}
