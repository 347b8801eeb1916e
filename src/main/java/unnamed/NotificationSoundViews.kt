/*
 * Compose screen for picking the notification sound. NotificationSoundInitView stacks a
 * background, a fading sound list and a top bar in one Box. The bar's measured height, stored in
 * viewModel.topBarHeight, becomes the list's top padding so the first row starts below the bar. A
 * LaunchedEffect runs loadSounds, which fills and marks the list and then sets showSound; that
 * flag fades the list in. Each SoundItemView row plays and stores the tapped sound.
 */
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

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models.Sounds
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column

@Composable
fun NotificationSoundInitView(
    premiumActions: PremiumActions,
    application: WMApplication,
    viewModel: SoundPlayerViewModel,
    onBackClick: () -> Unit,
) {
    val backgroundContainerColor = themeBackgroundColor(premiumActions)
    val topBarColor = themePrimaryColor(premiumActions)
    // Starts false, so the list stays hidden until loadSounds has filled and marked it.
    val showSound = remember { mutableStateOf(false) }
    val view = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundContainerColor)
    ) {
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
        // The bar is drawn after the list in the Box, so it sits on top of it. With alpha 0.95,
        // rows scrolling underneath show through faintly.
        TopAppBarView(
            title = stringResource(StringResourceIds.Notification_Sounds),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = backgroundContainerColor.copy(alpha = 0.95f),
            onBackClick = {
                onBackClick()
            },
            onPositioned = {
                viewModel.topBarHeight = WaterUtils.pxToDp(it.size.height)
            }
        )
    }

    // Keyed on Unit, so it runs once each time this view enters composition and not on every
    // recomposition.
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
                top = viewModel.topBarHeight.dp,
                bottom = getDpValue(16)
            )) {
            items(viewModel.soundList) { model: Sounds ->
                val index = remember(viewModel.soundList,model) { viewModel.soundList.indexOf( model) }
                SoundItemView(
                    lastIndex = viewModel.soundList.lastIndex,
                    application = application,
                    index = index,
                    model = model,
                    view = view,
                    viewModel = viewModel,
                    tintColor = tintColor,
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}


/**
 * Fills the list with every notification sound once, marks the stored choice as selected, and then
 * shows the list through showSound.
 */
private fun SoundPlayerViewModel.loadSounds(showSound: MutableState<Boolean>) {
    // Only an empty list is filled, so running again when the screen returns adds no duplicate
    // rows. Rows follow the entry order of SoundEnum.
    if (soundList.isEmpty()) {
        soundList.addAll(SoundEnum.entries.map { Sounds(it.rawValue, it.soundName, it.uniqueId) })
    }
    // Every row's flag is rewritten, so only rows whose uniqueId equals selectedUniqueId end up
    // selected. If none match, no row is selected.
    soundList.forEach { it.isSelected.value = it.uniqueId == selectedUniqueId }
    showSound.value = true
}

/**
 * One sound as a radio row inside the rounded card; rows are separated by a divider. Tapping plays
 * the sound and stores it as the notification sound, with the sound channel remade to match.
 */
@Composable
private fun SoundItemView(
    lastIndex: Int,
    application: WMApplication,
    index: Int,
    model: Sounds,
    view: View,
    viewModel: SoundPlayerViewModel,
    tintColor: Color,
) {
    // Reading the state during composition makes the row recompose whenever its selection flag
    // changes.
    val isSelected = model.isSelected.value
    // Both the sound key and the file id are written to preferences before the channels are
    // refreshed from application.
    val onSelect = {
        performHapticClick(view)
        viewModel.playSound(model)
        AppPreferences.instance.notificationSoundKey = model.uniqueId
        AppPreferences.instance.notificationSound = model.soundFileId
        NotificationSoundChannels.INSTANCE.refreshSoundChannels(application)
    }
    // Index 0 rounds the top corners and lastIndex rounds the bottom ones. With a single sound,
    // index 0 equals lastIndex 0, so all corners round.
    BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == lastIndex) {
        Column {
            SettingRowCellView(
                cellStyle = CellKind.RadioButton,
                application = application,
                subText = model.title ?: "",
                isChecked = isSelected,
                selected = tintColor,
                showForward = false,
                font = application.loadFont(if (isSelected) R.font.rounded_bold else R.font.rounded_regular),
                onRowClick = onSelect,
                onSwitchStateChange = { onSelect() }
            )
            // No divider follows the last row, so the card ends at its rounded bottom.
            if (index != lastIndex) {
                DividerView()
            }
        }
    }
}
