package unnamed

import android.view.View

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun NotificationSoundInitView(
    premiumActions: PremiumActions,
    application: WMApplication,
    viewModel: SoundPlayerViewModel,
    onBackClick: () -> Unit,
) {
    val backgroundContainerColor = getBackgroundColor(premiumActions)
    val topBarColor = getTopBarColor(premiumActions)
    // Starts false, so the list stays hidden until showSound is set true. loadSounds receives this
    // state for that purpose.
    val showSound = remember { mutableStateOf(false) }
    val view = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundContainerColor)
    ) {
        // Inside a Box, later children draw on top. Placing the list first keeps the top bar above
        // it.
        AnimatedVisibility(
            visible = showSound.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            NotificationSoundContent(
                viewModel = viewModel,
                application = application,
                view = view,
                tintColor = topBarColor
            )
        }
        TopAppBarView(
            title = stringResource(StringResourceIds.Notification_Sounds),
            application = application,
            iconRes = Drawables.ic_back_arrow,
            backgroundColor = backgroundContainerColor.copy(alpha = 0.95f),
            onBack = {
                onBackClick()
            },
            onNavigate = {
                viewModel.playSound(it)
            }
        )
    }

    // Keyed on Unit, so sounds load once when this enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadSounds(showSound)
    }
}

@Composable
private fun NotificationSoundContent(
    viewModel: SoundPlayerViewModel,
    application: WMApplication,
    view: View,
    tintColor: Color
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier
            .fillMaxSize(),
            contentPadding = PaddingValues(
                start = getDpValue(16),
                end = getDpValue(16),
                top = getTopPadding(getDpValue(viewModel.topBarHeight)),
                bottom = getDpValue(16)
            )) {
            items(viewModel.soundsList) { model: SoundModel ->
                val index = remember(viewModel.soundsList,model) { viewModel.soundsList.indexOf( model) }
                SoundItemView(
                    selectedPosition = index,
                    application = application,
                    index = index,
                    model = model,
                    view = view,
                    viewModel = viewModel,
                    tintColor = tintColor,
                )

                // Added after every item, including the last, on top of the 16 bottom padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
