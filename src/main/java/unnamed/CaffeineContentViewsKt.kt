/*
 * Builds the caffeine-content screen. CaffeineContentScreen copies the starting amount from the
 * launching Intent into the view model, then hands off to CaffeineContentInitView, which draws a
 * themed full-size box with a fading list under a translucent top bar. The list rows come from
 * listContent: the common drinks first, then the rows in function2, which the view model's
 * onBindView builds with a renderer for the source screen. Results leave through function1 as a
 * result code and an Intent carrying "caffeine_value", either from a tapped common drink or from
 * the source screen through the launcher. The top bar reports its measured height to the view
 * model, and the list reads that height back as its top inset.
 */
@file:JvmName("CaffeineContentViewsKt")

package unnamed

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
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
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel

/**
 * Inset passed to getDpValue for the list's start, end and bottom edges.
 */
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
  // Both colours are read once from contextAsActivity and kept across recompositions.
  val backgroundColor = remember { themeBackgroundColor(contextAsActivity) }
  val txtColor = remember { themePrimaryColor(contextAsActivity) }
  val view = LocalView.current
  val titleStr = stringResource(StringResourceIds.str_caffeine_content)

  Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {

    AnimatedVisibility(
        visible = viewModel.shouldShowScreen,
        enter = enterFadeInAnimation(),
        exit = exitFadeOutAnimation(),
    ) { renderCaffeineContentList(viewModel, companion, view, contextAsActivity, function1, function2, txtColor, this) }

    val onBack = remember(view, function0) { { view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP); function0() } }
    // The bar's pixel height is converted to dp and stored in the view model, which feeds
    // topPadding in renderCaffeineContentList.
    val onTrack: (androidx.compose.ui.layout.LayoutCoordinates) -> Unit = remember(viewModel) { { viewModel.setTopBarHeight(WaterUtils.pxToDp(it.size.height)) } }

    // The bar is drawn after the list in the same Box, so it sits on top of it. The 0.95 alpha
    // lets rows scrolled beneath it show through faintly.
    TopAppBarView(
        title = titleStr,
        application = companion,
        iconBack = Drawables.ic_back_arrow,
        containerColor = backgroundColor.copy(alpha = 0.95f),
        onBackClick = onBack,
        onPositioned = onTrack,
    )
  }

  // Keyed on Unit, so viewModel.event() runs once when this view enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) { viewModel.event() }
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

  // A source picked on the source screen is this screen's answer too.
  val launcher =
      rememberPaneAwareLauncher(contextAsActivity) { resultCode, data ->
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("caffeine_value") == true) function1(resultCode, data)
      }

  // Rebuilt only when the view model, activity or launcher changes. onBindView receives the
  // launcher and a renderer that shows CaffeineSourceScreen. It returns the LazyListScope rows
  // that listContent appends after the common drinks.
  val function2 = remember(viewModel, contextAsActivity, launcher) {
    viewModel.onBindView(contextAsActivity, launcher) { intent, activity, onResult, onClose ->
      renderCaffeineSourceScreen(intent, activity, onResult, onClose)
    }
  }
  CaffeineContentInitView(companion, contextAsActivity, viewModel, function0, function1, function2)
}

@Composable
private fun renderCaffeineSourceScreen(
    safeIntent: Intent,
    contextAsActivity: PremiumActions,
    function1: (Int, Intent?) -> Unit,
    function0: () -> Unit,
) {
  // Narrows the source screen's untyped result with casts, so its first value must be an Int and
  // its second an Intent or null.
  CaffeineSourceScreen(contextAsActivity, safeIntent, function0) { code, data -> function1(code as Int, data as Intent?) }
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
    val topPadding = getDpValue(viewModel.topBarHeight)
    // Start, end and bottom use getDpValue(16). The top inset follows the measured top-bar height
    // instead.
    val listPadding = PaddingValues(start = getDpValue(PADDING), top = topPadding, end = getDpValue(PADDING), bottom = getDpValue(PADDING))

    val content =
        remember(viewModel, companion, view, contextAsActivity, function1, function2) {
          // listContent only builds the lambda. LazyColumn runs it, so the rows read the view
          // model's lists at layout time.
          listContent(txtColor, contextAsActivity, viewModel, function2, function1, view, companion)
        }

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = listPadding, content = content)
  }
}

/**
 * The screen's rows: the common drinks with their caffeine for the amount (a tap answers with
 * that amount as "caffeine_value"), then the sources by category under their header (function2).
 */
private fun listContent(
    txtColor: Color,
    contextAsActivity: PremiumActions,
    viewModel: CaffeineEntryViewModel,
    function2: LazyListScope.() -> Unit,
    function1: (Any?, Any?) -> Unit,
    view: View,
    companion: WMApplication,
): LazyListScope.() -> Unit = {
  item("caffeine_common_header") {
    // A fixed item key keeps the header's identity stable when the drink rows change.
    SettingSectionHeaderView(contextAsActivity.getString(R.string.str_common), viewModel.commonSubTitle)
  }
  items(viewModel.commonDrinkList.size) { index ->
    val drink = viewModel.commonDrinkList[index]
    // The first row rounds its top and the last row its bottom, so a single drink rounds both and
    // the rows form one bordered card. A tap sends calculatedAmount with commas turned to dots, so
    // "12,5" becomes "12.5".
    BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == viewModel.commonDrinkList.lastIndex) {
      SettingRowCellView(
          cellStyle = CellKind.Text,
          application = companion,
          headerText = drink.drinkName,
          selected = txtColor,
          trailingText = drink.calculatedAmount + " mg",
          onRowClick = {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            function1(Activity.RESULT_OK, Intent().putExtra("caffeine_value", drink.calculatedAmount.replace(",", ".")))
          },
      )
    }
  }
  function2()
}
