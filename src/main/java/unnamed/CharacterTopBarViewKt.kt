package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun CharacterTopBarView(viewModel: CharacterViewModel, application: WMApplication, activity: PremiumActions, backgroundColor: Color, topBarHeight: Dp, onBack: () -> Unit,
) {
    val view = LocalView.current
    // Each layout pass stores the measured height of the whole column, in dp, in
    // viewModel.topBarHeight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                viewModel.topBarHeight = WaterUtils.pxToDp(coordinates.size.height)
            }
            .background(backgroundColor.copy(alpha = 0.95f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Transparent because the Column already paints the translucent background behind it; no
        // shadow of its own, the one below the character area is drawn last.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_characters), application, Drawables.ic_back_arrow, Color.Transparent, showShadow = false,
            onBackClick = {
                performHapticClick(view)
                onBack()
            },
            onPositioned = {}
        )
        // The topBarHeight parameter only sizes the character area, not
        // the whole bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight),
            contentAlignment = Alignment.Center
        ) {
            // Character View
            WaterCharacterProgressView(
                baseActivity = activity, application = application,
                baseSize = topBarHeight.value,
                isLayered = false,
                // A still preview: no water tilt, level indicator or fill segments.
                isPreview = true,
                characterName = viewModel.selectedCharacter
            )
        }
        // Placed last so the shadow sits below the character area.
        TopAppBarShadow()
    }
}
