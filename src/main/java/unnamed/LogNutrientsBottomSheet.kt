/*
 * Shows a modal bottom sheet that lists nutrient summaries in a scrolling column, with a
 * semi-opaque header holding the title and a close action drawn over its top. When the header is
 * laid out, it writes its measured pixel height into shared state. The column reads that height to
 * size a leading spacer, so the first rows start below the header. Both the system dismiss path
 * and the close action hide the sheet inside a coroutine and only then call onDismiss. Any
 * transition toward Hidden also sets a remembered flag.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummaryEntry
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogNutrientsBottomSheet(
    application: WMApplication,
    title: String,
    summaryList: List<NutrientSummaryEntry>,
    boxColor: Color,
    backgroundColor: Color,
    onDismiss: () -> Unit
) {
    // Set to true by the close action and by every sheet transition toward Hidden. It survives
    // recomposition through remember.
    var userDismissedManually by remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet straight to full height. confirmValueChange always
    // returns true, so it never blocks a transition and only records moves to Hidden.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newValue ->
            if (newValue == androidx.compose.material3.SheetValue.Hidden) {
                userDismissedManually = true
            }
            true
        }
    )

    // A scope tied to this composition is needed because hide() is a suspend call and cannot run
    // directly in the click or dismiss callbacks.
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val density = LocalDensity.current

    val configuration = LocalConfiguration.current
    // Caps the sheet at 90% of the screen height, so an 800dp-tall screen gives a 720dp limit.
    val maxHeight = (configuration.screenHeightDp * 0.9f).dp

    // Height of the sticky header in pixels
    var sheetContentHeightPx by remember { mutableIntStateOf(0) }

    // Zero content insets let the sheet run under the navigation bar. The spacer at the end of the
    // column adds that height back inside the scroll.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the hide animation ends, so onDismiss runs only once the
                // sheet is off screen.
                sheetState.hide()
                onDismiss()
            }
        },
        sheetState = sheetState,
        containerColor = backgroundColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // A Box stacks its children in order, so the column is drawn first and the header on top
        // of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
        ) {
            // Scrollable content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = getDpValue(16))
            ) {
                // On the first pass the header is not yet measured, so this is 0dp. Once
                // onGloballyPositioned stores a height, the state change recomposes the column and
                // the spacer grows. For example, 180 px at density 3 gives 60dp, added to
                // getDpValue(10).
                val sheetHeightDp = with(density) { sheetContentHeightPx.toDp() }
                Spacer(
                    modifier = Modifier
                        .height(getDpValue(10) + sheetHeightDp) // Dynamic height
                )

                val nutrientsTitle = stringResource(R.string.str_nutrients)

                val colorNutrientsTitle = colorResource(id = R.color.dark_grey_text)
                // Each recomposition calls loadFont on the application again rather than
                // remembering the Typeface here.
                val typefaceNutrientsTitle: Typeface = application.loadFont(R.font.rounded_bold)

                ComposeTextView(
                    s = nutrientsTitle,
                    modifier = Modifier.fillMaxWidth(),
                    baseFontSize = 18,
                    typeface = typefaceNutrientsTitle,
                    color = colorNutrientsTitle
                )

                VerticalSpace(getDpValue(12))
                NutrientTileGridView(
                    application = application,
                    list = summaryList,
                    color = boxColor
                )
                VerticalSpace(getDpValue(15))
                // Adds the navigation bar height as trailing scroll space, so the last tiles can
                // scroll above the bar despite the zeroed insets.
                Spacer(
                    modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
                )
            }

            // Sticky header laid over the top of the scrolling content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor.copy(alpha = 0.95f))
                    .onGloballyPositioned { coordinates ->
                        sheetContentHeightPx = coordinates.size.height
                    }
                    .padding(
                        start = getDpValue(16),
                        top = getDpValue(16),
                        end = getDpValue(16),
                        bottom = getDpValue(8)
                    )
            ) {
                // Centers the title row inside the header, while the header's own padding sets its
                // outer spacing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val colorTitle = colorResource(id = R.color.dark_grey_text)
                    val typefaceTitle: Typeface = application.loadFont(R.font.rounded_semi_bold)
                    ComposeTextView(
                        title,
                        Modifier
                            .wrapContentWidth()
                            .align(Alignment.TopCenter),
                        1,
                        20,
                        typefaceTitle,
                        colorTitle
                    )
                }

                // The close action sets the flag and then follows the same hide-then-onDismiss
                // order as onDismissRequest.
                BottomSheetActionView(
                    showCheck = false,
                    tint = boxColor,
                    onClose = {
                        userDismissedManually = true
                        coroutineScope.launch {
                            sheetState.hide()
                            onDismiss()
                        }
                    }
                )
            }
        }
    }
}
