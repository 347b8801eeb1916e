@file:JvmName("CaffeineContentViewsKt")

package unnamed

import android.content.Intent
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import kotlinx.coroutines.CoroutineScope

private const val PADDING: Int = 16

@Composable
fun CaffeineContentInitView(
    companion: WMApplication,
    contextAsActivity: PremiumActions,
    viewModel: CaffeineEntryViewModel,
    function0: () -> Unit,
    function1: (Any?, Any?) -> Unit,
    function2: LazyListScope.() -> Unit,
) {
  // Computed once and kept while this call stays composed.
  val backgroundColor = remember { backgroundColor(contextAsActivity) }
  val txtColor = remember { textColor(contextAsActivity) }
  val view = LocalView.current
  val titleStr = stringResource(StringResourceIds.str_caffeine_content)

  Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {

    // Only the list fades; the top bar stays visible while shouldShowScreen is false.
    AnimatedVisibility(
        visible = viewModel.shouldShowScreen,
        enter = enterFadeInAnimation(),
        exit = exitFadeOutAnimation(),
    ) { renderCaffeineContentList(viewModel, companion, view, contextAsActivity, function1, function2, txtColor, this) }

    val onBack = remember(view, function0) { onBackPress(view, function0) }
    val onTrack = remember(viewModel) { onTrackCaffeineClick(viewModel) }

    // The bar is declared after the list inside the Box, so it is drawn on top of it. The 0.95
    // alpha lets scrolled rows show faintly beneath.
    TopAppBarView(
        title = titleStr,
        companion = companion,
        iconResId = Drawables.ic_back_arrow,
        iconBgColor = backgroundColor.copyWithAlpha(0.95f),
        onBackClick = onBack,
        onTrackCaffeineClick = onTrack,
    )
  }

  // The block is keyed on viewModel, but LaunchedEffect is keyed on Unit. So event() runs once
  // when this composable enters composition and is not restarted by a new block.
  val stateBlock = remember<suspend CoroutineScope.() -> Unit>(viewModel) { { viewModel.event() } }

  LaunchedEffect(Unit, block = stateBlock)
}

@Composable
fun CaffeineContentScreen(
    contextAsActivity: PremiumActions,
    safeIntent: Intent,
    function0: () -> Unit,
    function1: (Any?, Any?) -> Unit,
) {
  val companion = remember { WMApplication.instanceHolder.getInstatnce() }
  val viewModel = viewModel<CaffeineEntryViewModel>()

  // Both extras must be present, otherwise the screen starts with an empty amount.
  remember(viewModel) {
    // This runs only when viewModel changes, so recomposition never overwrites amounts set on the
    // model later.
    val hasExtras = safeIntent.hasExtra("amount") && safeIntent.hasExtra("isDecimalFormat")
    val amount = if (hasExtras) safeIntent.getStringExtra("amount")!! else ""
    val isDecimal = hasExtras && safeIntent.getBooleanExtra("isDecimalFormat", false)

    viewModel.amountInOz =
        amount.takeIf { it.isNotEmpty() }?.let {
          CaffeineModel.getOzValueFromOther(it.toDouble(), companion, isDecimal)
        } ?: 0.0

    viewModel.decimalValue = isDecimal
    viewModel.amount = amount
  }

  val launcher =
      rememberPaneAwareLauncher(
          contextAsActivity,
          remember(safeIntent, function1) {
            // Remembered so the launcher receives the same composable unless safeIntent or
            // function1 changes.
            @Composable { activity: PremiumActions, onClose: () -> Unit ->
              renderCaffeineSourceScreen(safeIntent, activity, function1, onClose)
            }
          },
      )

  val function2 = remember(viewModel, contextAsActivity, launcher) { viewModel.onBindView(contextAsActivity, launcher) }
  CaffeineContentInitView(companion, contextAsActivity, viewModel, function0, function1, function2)
}

@Composable
private fun renderCaffeineSourceScreen(
    safeIntent: Intent,
    contextAsActivity: PremiumActions,
    function1: (Any?, Any?) -> Unit,
    function0: () -> Unit,
) {
  // The close callback is passed before function1, unlike this function's own parameter order.
  CaffeineSourceScreen(contextAsActivity, safeIntent, function0, function1)
}

@Composable
private fun renderCaffeineContentList(
    viewModel: CaffeineEntryViewModel,
    companion: WMApplication,
    view: View,
    contextAsActivity: PremiumActions,
    function1: (Any?, Any?) -> Unit,
    function2: LazyListScope.() -> Unit,
    txtColor: Color,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // The list starts below the top bar.
    val topPadding = viewModel.topBarHeight.getDpValue()
    val listPadding = PaddingValues(start = PADDING.getDpValue(), top = topPadding, end = PADDING.getDpValue(), bottom = PADDING.getDpValue())

    val content =
        remember(viewModel, companion, view, contextAsActivity, function1, function2) {
          listContent(txtColor, contextAsActivity, viewModel, function2, function1, view, companion)
        }

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = listPadding, content = content)
  }
}
