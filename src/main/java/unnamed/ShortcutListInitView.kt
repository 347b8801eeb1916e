/*
 * Shows a full-screen list of shortcuts under a translucent top bar, plus a small wrapper for the
 * add-shortcut flow and a note row. The list waits for LockStateHolder.shouldShowScreen to fade
 * in, and its top padding follows topBarHeight, which the bar writes back once it is laid out.
 * While the screen is composed, two local broadcast receivers and an activity-result launcher all
 * funnel into listViewModel so the shortcut data is reloaded. ShortcutAddEntry closes and
 * refreshes that same holder when an entry is picked.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun ShortcutListInitView(
    activity: PremiumActions,
    application: WMApplication,
    listViewModel: LockStateHolder,
    onBack: Function0<Unit>
) {
    val paneNavigator = LocalSettingsPaneNavigator.current

    // Any return from the launched activity refreshes the shortcuts; the result code and data are
    // ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            listViewModel.refreshShortcuts()
        }
    )
    // A purchase broadcasts "refreshFromPremium"; the receiver re-reads the shortcuts unlock.
    DisposableEffect(listViewModel) {
        val broadcasts = LocalBroadcastManager.getInstance(activity)
        val premiumReceiver = DispatchReceiver(listViewModel, 13)
        broadcasts.registerReceiver(premiumReceiver, IntentFilter("refreshFromPremium"))
        // A shortcut made for a cup broadcasts "refreshShortcuts": a toast says so and the lists reload.
        val shortcutReceiver = MultiActionReceiver(application, activity, listViewModel)
        broadcasts.registerReceiver(shortcutReceiver, IntentFilter("refreshShortcuts"))
        // Both receivers are removed when the screen leaves composition or listViewModel changes,
        // so a new holder gets a fresh pair and no receiver leaks.
        onDispose { broadcasts.unregisterReceiver(premiumReceiver); broadcasts.unregisterReceiver(shortcutReceiver) }
    }

    // Both colours are read once per composition lifetime, so a theme change is only seen after
    // the screen is recreated.
    val bgColor = remember { themeBackgroundColor(activity) }
    val textColor = remember { themePrimaryColor(activity) }
    // theme primary color as a hex string
    val primaryColorHex = remember {
        val typedValue = TypedValue()
        val a = activity.obtainStyledAttributes(typedValue.data, intArrayOf(
            androidx.appcompat.R.attr.colorPrimary))
        // Falls back to 0 if colorPrimary is not set; toHexString adds no padding, so 0xFF2196F3
        // becomes "#ff2196f3".
        val color = a.getColor(0, 0)
        // The TypedArray is recycled only after the colour has been read from it.
        a.recycle()
        String.format("#%s", Integer.toHexString(color))
    }
    // The host View stands in as "context" only to perform haptic feedback in the back handler.
    val context = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AnimatedVisibility(
                visible = listViewModel.shouldShowScreen,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = getDpValue(16),
                        top = getDpValue(listViewModel.topBarHeight),
                        end = getDpValue(16),
                        bottom = getDpValue(16)
                    )
                ) {
                    // Top padding is the measured bar height, so the first row starts below the
                    // bar and not under it.
                    shortcutListItems(
                        textColor,
                        activity,
                        launcher,
                        paneNavigator,
                        listViewModel,
                        context,
                        application,
                        primaryColorHex
                    )
                }
            }
        }

        val title = stringResource(id = R.string.str_shortcuts)
        // Shadows the outer bgColor; at 0.95 alpha the list scrolling beneath the bar shows
        // faintly through it.
        val bgColor = bgColor.copy(alpha = 0.95f)
        // Keyed on context and onBack, so the same lambda instance is kept across recompositions.
        val onClick = remember(context, onBack) {
            {
                context.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            }
        }
        // Drawn after the list inside the same Box, so it sits on top; onPositioned converts the
        // height from px to dp and feeds it into the list's top padding.
        TopAppBarView(
            title,
            application,
            Drawables.ic_back_arrow,
            bgColor,
            onBackClick = onClick,
            onPositioned = { coordinates ->
                listViewModel.topBarHeight = WaterUtils.pxToDp(coordinates.size.height)
            }
        )
    }

    // Runs once, after the first composition, so the AnimatedVisibility above starts hidden and
    // then fades in.
    LaunchedEffect(Unit) {
        listViewModel.shouldShowScreen = true
    }
}

@Composable
fun ShortcutAddEntry(
    application: WMApplication,
    listViewModel: LockStateHolder,
    activity: PremiumActions,
    onClose: Function0<Unit>
) {
    // Scoped to the nearest ViewModelStoreOwner, so the same ShortcutViewModel survives
    // recomposition.
    val vm = viewModel<ShortcutViewModel>()
    // Picking an entry closes the flow first and then reloads the list; the bare onClose is also
    // passed so the view can be dismissed without a reload.
    val onEntryItemClick = remember(onClose, listViewModel) {
        {
            onClose()
            listViewModel.refreshShortcuts()
        }
    }
    AddShortcutInitView(
        activity,
        application,
        vm,
        onClose,
        onEntryItemClick
    )
}

/**
 * A full-width note row in the rounded regular font and setting_onColor, with vertical padding of
 * 10 and horizontal padding of 8.
 */
@Composable
fun ShortcutNoteItem(application: WMApplication) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = getDpValue(10), horizontal = getDpValue(8))
    ComposeTextView(
        stringResource(id = StringResourceIds.str_shortcuts_note),
        modifier,
        Int.MAX_VALUE,
        14,
        application.loadFont(R.font.rounded_regular),
        colorResource(id = R.color.setting_onColor),
        TextAlign.Start
    )
}
