/*
 * Shows the notification-permission screen, choosing between a permission prompt and a management
 * view from the system's notifications-enabled flag and a stored permission status, with a top bar
 * drawn over the content. NotificationPermissionScreen remembers the NotificationManager and
 * counts lifecycle resumes. Keying the inner view on that count rebuilds it on each resume. The
 * top bar reports its measured height in dp into shared state, which the content reads as its top
 * padding. Accepting in the prompt sets the enabled flag to true, which recomposes into the
 * management view with granted set to true.
 */
@file:JvmName("NotificationPermissionViewKt")

package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun NotificationPermissionInitView(
    mApplication: WMApplication,
    mActivity: PremiumActions,
    nManager: NotificationManager,
    onBackClick: () -> Unit
) {
    val mView = LocalView.current
    val color = themeBackgroundColor(mActivity)
    // Starts at 0, so the first frame lays content out at the top; once the top bar's onPositioned
    // writes its height, the content recomposes pushed down by that many dp.
    val topPadding = remember { mutableIntStateOf(0) }
    val mModifier = Modifier.fillMaxSize()

    Box(modifier = mModifier, contentAlignment = Alignment.TopStart) {
        // Not remembered, so the stored status is read again on every recomposition, unlike the
        // enabled flag below.
        val permissionStatus =
            AppPreferences.instance.getNotificationPermissionStatus()
        val mManageAllowedNotificationPermission =
            remember {
                mutableStateOf(
                    nManager.areNotificationsEnabled()
                )
            }
        // Same branch order as the body below, so title and content agree: enabled gives the
        // manager title, disabled with NOT_DETERMINE gives the prompt title, and disabled with any
        // other status falls back to the manager title.
        val title = when {
            mManageAllowedNotificationPermission.value -> stringResource(StringResourceIds.str_manager_permission)

            permissionStatus == PermissionStatus.NOT_DETERMINE.rawValue -> {
                stringResource(StringResourceIds.notificationPermission)

            }

            else -> {
                stringResource(StringResourceIds.str_manager_permission)
            }
        }

        when {
            mManageAllowedNotificationPermission.value -> {
                //Allowed compose
                ManageNotificationPermissionView(
                    application = mApplication, premiumActions = mActivity,
                    granted = true,
                    extraTopPadding = topPadding.intValue.dp
                )
            }

            permissionStatus == PermissionStatus.NOT_DETERMINE.rawValue -> {
                Box(modifier = Modifier.padding(top = topPadding.intValue.dp), contentAlignment = Alignment.TopStart) {
                    AllowNotificationPermissionView(activity = mActivity) {
                        // Flipping the flag recomposes this when into its first branch without
                        // re-reading the system setting.
                        mManageAllowedNotificationPermission.value = true
                    }
                }
            }
            else -> {
                ManageNotificationPermissionView(
                    application = mApplication, premiumActions = mActivity,
                    granted = mManageAllowedNotificationPermission.value,
                    extraTopPadding = topPadding.intValue.dp
                )
            }
        }

        val mTopBarColor = color.alpha(0.95f)

        // Declared after the content in the same Box, so it is drawn over it.
        TopAppBarView(
            title = title,
            application = mApplication,
            iconBack = Drawables.ic_back_arrow,
            containerColor = mTopBarColor,
            onBackClick = { mView.blockMultiTaps(onBackClick) },
            onPositioned = { coordinates -> topPadding.intValue = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }
}

@Composable
fun NotificationPermissionScreen(
    mApplication: WMApplication,
    mActivity: PremiumActions,
    onBackClick: () -> Unit
) {
    val notificationManager = remember {
        mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    val didResume = remember { mutableIntStateOf(0) }

    // With a Unit key the effect is set up once, and its block runs on every resume, the first
    // included, so the counter reaches 1 after the first start; the empty onPauseOrDispose is the
    // cleanup block that API requires.
    LifecycleResumeEffect(Unit) {
        didResume.intValue += 1
        onPauseOrDispose { }
    }

    // didResume grows by one on every resume. Each resume rebuilds the view, which drops its
    // remembered state and re-reads whether notifications are enabled.
    val uiKey = didResume.intValue
    key(uiKey) {
        NotificationPermissionInitView(
            mApplication = mApplication,
            mActivity = mActivity,
            nManager = notificationManager,
            onBackClick = onBackClick
        )
    }
}
