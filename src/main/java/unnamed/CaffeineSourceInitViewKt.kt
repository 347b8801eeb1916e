/*
 * Builds the Compose screen for picking a caffeine source for an amount of drink.
 * CaffeineSourceScreen reads the amount, category and decimal flag from the launching intent once,
 * stores them on the view model, and derives the title from the matching CaffeineSource.
 * CaffeineSourceInitView stacks the source list, a search bar and a top bar. The top bar writes
 * its height to the view model, and the search bar reads that height for its top padding. Picking
 * a source calls add with RESULT_OK and an Intent holding caffeine_value.
 */
@file:JvmName("CaffeineSourceInitViewKt")

package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel

@Composable
fun CaffeineSourceInitView(
    activity: PremiumActions,
    application: WMApplication,
    viewModel: CaffeineSearchViewModel,
    title: String,
    back: () -> Unit,
    add: (Any?, Any?) -> Unit
) {
    // Without keys, remember computes both theme colors on first composition and keeps them
    // afterwards.
    val bgColor = remember { themeBackgroundColor(activity) }
    val tintColor = remember { themePrimaryColor(activity) }

    val localView = LocalView.current
    val focusManager = LocalFocusManager.current


    // Box draws its children in order, so the search bar overlays the list and the top bar
    // overlays both; the 95% alpha backgrounds leave the list faintly visible underneath.
    Box(
        Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        // A picked source answers with its caffeine for the amount.
        CaffeineSourceListView(
            activity = activity,
            application = application,
            caffeineSearchViewModel = viewModel,
            accentColor = tintColor,
            topBackButton = localView,
            action = { value, _ -> add(Activity.RESULT_OK, Intent().putExtra("caffeine_value", value)) }
        )

        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned(remember(viewModel) {
                    { layoutCoordinates ->
                        viewModel.searchBarHeight = WaterUtils.pxToDp(layoutCoordinates.size.height)
                    }
                })
                .background(bgColor.copy(alpha = .95f))
                // Keeps the search field below the top bar
                .padding(top = getDpValue(viewModel.topBarHeight) + getDpValue(20), bottom = getDpValue(10))
            , contentAlignment = Alignment.TopStart
        ) {
            CaffeineSourceSearchView(
                application = application,
                tintColor = tintColor,
                focusManager = focusManager,
                viewModel = viewModel,
                localView = localView
            )
        }

        TopAppBarView(
            title = title,
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = bgColor.copy(alpha = .95f),
            onBackClick = remember(localView, back) {
                {
                    // Dropping focus from the view before leaving takes focus away from the search
                    // field.
                    localView.clearFocus()
                    back()
                }
            },
            onPositioned = remember(viewModel) { { viewModel.topBarHeight = WaterUtils.pxToDp(it.size.height) } }
        )
    }

    // With Unit as key, sources are fetched once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchCaffeineSources()
    }
}

@Composable
fun CaffeineSourceScreen(
    activity: PremiumActions,
    intent: Intent,
    back: () -> Unit,
    add: (Any?, Any?) -> Unit
) {
    val application: WMApplication = remember { WMApplication.instanceHolder.getInstatnce() }
    val viewModel: CaffeineSearchViewModel = viewModel()
    // This block sets the view model fields as a side effect and returns the title; keyed on
    // viewModel, it runs once per view model instance.
    val title = remember(viewModel) {
        var amount = ""
        var category = ""
        var isDecimalFormat = false

        // All three extras must be present; if any is missing, amount and category stay "" and the
        // flag stays false.
        if (intent.hasExtra("amount") && intent.hasExtra("category") && intent.hasExtra("isDecimalFormat")) {
            amount = intent.getStringExtra("amount")!!
            category = intent.getStringExtra("category")!!
            isDecimalFormat = intent.getBooleanExtra("isDecimalFormat", false)
        }

        // An empty amount gives 0.0 ounces; otherwise the parsed number is converted to ounces,
        // for example "250" becomes whatever getOzValueFromOther returns for 250.0.
        viewModel.amountInOz = if (amount.isNotEmpty()) CaffeineModel.getOzValueFromOther(value = amount.toDouble(), application = application, isHide = isDecimalFormat) else 0.0
        viewModel.decimalValue = isDecimalFormat
        viewModel.amount = amount
        viewModel.category = category

        var title = ""
        // If no entry's rawValue equals category, for example when category is "", the title stays
        // empty.
        CaffeineSource.entries.firstOrNull() { it.rawValue == category }?.let { src ->
            title = src.title
        }
        title
    }

    CaffeineSourceInitView(
        activity = activity,
        application = application,
        viewModel = viewModel,
        title = title,
        back = back,
        add = add
    )
}
