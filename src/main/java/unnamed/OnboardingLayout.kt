package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Lazy content fills the screen and the title column is drawn after it, so the title sits on top
 * and items scroll beneath it.
 */
@Composable
fun OnboardingScrollableLayout(
    application: WMApplication,
    state: GoalProgressState,
    vm: OnboardingViewModel,
    step: OnboardingStep,
    backgroundColor: Color,
    content: LazyListScope.() -> Unit
) {
    // The title view reads the step through a State that is updated on every recomposition.
    val currentStep by rememberUpdatedState(step)

    // 1. Bottom padding leaves room for the bottom view plus 16.dp
    val bottomVPaddingDp = 16.dp + state.bottomViewHeight.getDpValue()

    // 2. Use the measured title height for this step, falling back to the static title height
    val currentTitleHeightPx = vm.titleHeights[step] ?: state.titleViewHeight
    // Top padding is 32.dp plus the title height. Once the title column has been measured for this
    // step, that height replaces the fallback, and it includes the top spacer.
    val topVPaddingDp = 32.dp + currentTitleHeightPx.getDpValue()

    // This padding keeps the first item below the title and the last item above the bottom view.
    val contentPaddingValues = PaddingValues(
        start = 32.getDpValue(),
        top = topVPaddingDp,
        end = 32.getDpValue(),
        bottom = bottomVPaddingDp
    )

    // 3. Use a Box to stack scrolling content behind a fixed Title block
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A. The Lazy Content (Scrolls behind the fixed title)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPaddingValues,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )

        // B. The Fixed Top Title (Pinned, semi-transparent background)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(backgroundColor.copy(alpha = 0.95f))
                .onGloballyPositioned { coordinates ->
                    // 4. Record the measured title height for this step
                    vm.titleHeights[step] = coordinates.size.height
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer is part of the column, so its height is included in the recorded title
            // height.
            Spacer(modifier = Modifier.height(state.topViewHeight.getDpValue()))
            OnboardingTitleView(application, currentStep)
        }
    }
}
