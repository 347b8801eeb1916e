/*
 * Builds a full-screen character screen in Compose: a themed box holding a lazy list of character
 * cells built by CharacterListScope, with a top bar drawn over it. The cell size is derived from
 * the width the layout gets, and the column count is sent to the view model whenever it changes.
 * The list is shown only while the view model's dialog flag is true, and it fades in and out. A
 * premium purchase calls the view model's purchase handler.
 */
@file:JvmName("CharacterActivityView")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * This width is used only to estimate how many columns fit; the real cell width comes from sharing
 * out the space left after padding and spacing.
 */
private val itemWidth = 130.dp
val itemSpacing = 20.dp

@Composable
internal fun CharacterActivityInitView(
    application: WMApplication,
    premiumActions: PremiumActions,
    viewModel: CharacterViewModel,
    onClose: () -> Unit,
) {
    val viewComposable = LocalView.current
    PremiumPurchaseEffect { viewModel.onPremiumPurchased() }
    val lazyListStateCharacter = viewModel.characterSectionList.collectAsState()
    // This height goes only to the top bar. The list's top padding uses the view model's
    // topBarHeight instead.
    val topBarHeight = remember { 200.dp }
    val contentPadding = remember { 16.dp }
    // A remember with no keys computes each theme color once and keeps it for as long as this
    // composable stays in the composition.
    val backgroundColor = remember { themeBackgroundColor(premiumActions) }
    val primaryColor = remember { themePrimaryColor(premiumActions) }
    val characterCardColor = colorResource(R.color.row_background)

    Box(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor), contentAlignment = Alignment.TopStart) {

        // Content
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val availableWidthDp = maxWidth - (contentPadding * 2)
            val spacingDp = itemSpacing

            // As many cells as fit in the width, kept between 3 and 6
            val columns = ((availableWidthDp + spacingDp) / (itemWidth + spacingDp)).toInt()
                .coerceIn(3, 6)

            // For example, with maxWidth 360dp the available width is 328dp, and
            // (328+20)/(130+20)=2.32 gives 2, which is raised to 3 columns. Spacing is then 40dp,
            // each cell is 96dp wide and about 108.5dp tall.
            val totalSpacing = spacingDp * (columns - 1)
            val cellWidthDp = (availableWidthDp - totalSpacing) / columns
            val cellHeightDp = cellWidthDp * 1.13f

            // Tell the view model how many columns fit
            LaunchedEffect(columns) {
                viewModel.updateColumnCount(columns)
            }

            AnimatedVisibility(
                visible = viewModel.isDialogOpen.value,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()

            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = contentPadding),
                    contentPadding = PaddingValues(
                        top = getDpValue(viewModel.topBarHeight)
                    ),
                    content = remember(lazyListStateCharacter, viewModel, characterCardColor, cellWidthDp, cellHeightDp, application, viewComposable, premiumActions) {
                        CharacterListScope(viewModel, characterCardColor, primaryColor, cellWidthDp, cellHeightDp, application, lazyListStateCharacter , viewComposable , premiumActions)
                    }
                )
            }
        }

        // It is placed after the content in the Box, so it is drawn on top of the list.
        CharacterTopBarView(viewModel, application, premiumActions, backgroundColor , topBarHeight , onClose)
    }
}
