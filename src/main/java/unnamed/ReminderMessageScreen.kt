package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The message list and both colours are remembered without keys, so they keep their first values.
 * A later destination with other colours is not picked up.
 */
@Composable
fun InitView(
    application: WMApplication,
    destination: Destination.ReminderMessages,
    onBack: () -> Unit,
) {
    val settingsPaneNavigator = LocalSettingsPaneNavigator.current
    val viewType = remember {
        NotificationMessageType.waterLevelType
    }

    val dynamicNavigationBarInnerBorderColor = remember {
        destination.topAppBarColor
    }

    val dynamicNavigationBarOuterBorderColor = remember {
        destination.containerColor
    }

    // Starts false and is set true after the first composition, so AnimatedVisibility sees a
    // change and plays its enter animation.
    val isVisible = remember { mutableStateOf(false) }

    // Written by the top bar's pixels callback and stays 0 until the bar reports a value.
    var heightPx by remember { mutableIntStateOf(0) }

    val scope = rememberCoroutineScope()

    val view = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = dynamicNavigationBarOuterBorderColor
            ),
        contentAlignment = Alignment.TopStart
    ) {

        AnimatedVisibility(
            visible = isVisible.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation(),
        ) {
            // --- LazyColumn ---
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = getDpValue(16),
                    // Top padding follows the dynamic height
                    top = heightPx.dp,
                    end = getDpValue(16),
                    bottom = getDpValue(16),
                ),
                content = {
                    viewType.forEach { d ->
                        item(key = d.title + d.message) {
                            // Each row is keyed by title plus message. Two rows with the same pair
                            // would give duplicate keys, which LazyColumn rejects.
                            PremiumRowContent(
                                rowItem = d,
                                application = application,
                                tempColor = dynamicNavigationBarInnerBorderColor,
                                view = view,
                                navigator = settingsPaneNavigator,
                                scope = scope,
                                topAppBarColor = destination.topAppBarColor,
                            )
                        }
                    }
                }
            )
        }

        // --- Top app bar ---
        val title = stringResource(R.string.str_notification_messages)
        // Drawn after the list inside the Box so it sits on top. The 0.95 alpha lets scrolled rows
        // show faintly through it.
        TopAppBarView(
            title = title,
            application = application,
            drawableId = R.drawable.ic_back_arrow,
            topAppBarColor = dynamicNavigationBarOuterBorderColor.copy(alpha = 0.95f),
            clickHandler = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            pixels = { heightPx = it },
        )

    }

    // Runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
}
