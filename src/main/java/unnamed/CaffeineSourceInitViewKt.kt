@file:JvmName("CaffeineSourceInitViewKt")

package unnamed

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
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun CaffeineSourceInitView(
    activity: PremiumActions,
    application: WMApplication,
    viewModel: CaffeineSearchViewModel,
    title: String,
    back: () -> Unit,
    add: suspend CoroutineScope.() -> Unit
) {
    val bgColor = remember { StringUtils.backgroundColor(activity) }
    val tintColor = remember { ComposeTraceUtils.tintColor(activity) }

    val localView = LocalView.current
    val focusManager = LocalFocusManager.current


    Box(
        Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        CaffeineSourceListView(
            activity = activity,
            application = application,
            viewModel = viewModel,
            tintColor = tintColor,
            localView = localView,
            addSource = add
        )

        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned(remember(viewModel) {
                    { layoutCoordinates ->
                        viewModel.topBarHeight = layoutCoordinates.size.height
                    }
                })
                .background(bgColor.withAlpha(.95f))
                // Keeps the search field below the top bar
                .padding(top = viewModel.topBarHeight.dpValue + 20.dpValue, bottom = 10.dpValue)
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

        // Declared last in the Box, so it draws above the list and the search field.
        TopAppBarView(
            title = title,
            application = application,
            leadingIcon = DR.drawable.ic_back_arrow,
            backgroundColor = bgColor.withAlpha(.95f),
            backButtonAction = remember(localView, back) {
                {
                    // Focus is cleared before back() so the search field does not keep focus while
                    // leaving.
                    localView.clearFocus()
                    back()
                }
            },
            shareAction = remember(viewModel) { { viewModel.onShare(it) } }
        )
    }

    // Keyed on Unit, so sources are fetched once when this view enters composition, not on each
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
    add: suspend CoroutineScope.() -> Unit
) {
    val application: WMApplication = remember { WMApplication.instanceHolder.getInstatnce() }
    // Scoped to the enclosing ViewModelStoreOwner, so it outlives configuration changes.
    val viewModel: CaffeineSearchViewModel = viewModel()
    // Runs once per view model, so the extras are read and the view model fields are set only on
    // first composition, not on every recomposition.
    val title = remember(viewModel) {
        var amount = ""
        var category = ""
        var isDecimalFormat = false

        // All three extras must be present; otherwise amount stays empty and amountInOz is 0.0.
        if (intent.hasExtra("amount") && intent.hasExtra("category") && intent.hasExtra("isDecimalFormat")) {
            amount = intent.getStringExtra("amount")!!
            category = intent.getStringExtra("category")!!
            isDecimalFormat = intent.getBooleanExtra("isDecimalFormat", false)
        }

        viewModel.amountInOz = if (amount.isNotEmpty()) CaffeineModel.getOzValueFromOther(amount=amount.toDouble(), application=application, decimalFormatCaffeine=isDecimalFormat) else 0.0
        viewModel.isDecimalValue = isDecimalFormat
        viewModel.amount = amount
        viewModel.category = category

        var title = ""
        // The title stays empty when no source matches the category.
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
