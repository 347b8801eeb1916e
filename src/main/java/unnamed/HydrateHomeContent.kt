/*
 * Puts the home tab's Compose content into the fragment's ComposeView and picks a one-pane or
 * two-pane layout from the window's layout info. The button state comes from the view model store,
 * so it outlives recompositions and configuration changes.
 */
@file:JvmName("HydrateHomeContentKt")

package unnamed

import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * The Compose part of the home tab (HydrateFragment): the character with its cup buttons, or on a
 * two-pane screen the character beside the insights pane. The button state view model is handed
 * to the fragment, which refreshes it when data changes.
 */
fun setHydrateHomeContent(composeView: ComposeView, application: WMApplication, fragment: HydrateFragment) {
    composeView.setContent {
        val buttonState: HydrateButtonState = viewModel { HydrateButtonState(application) }
        // SideEffect runs after every successful composition, so the fragment is handed the view
        // model again each time.
        SideEffect { fragment.setHydrateBottomViewModel(buttonState) }
        val activity = fragment.requireActivity() as MainActivity
        val layout = rememberWindowLayoutInfo(activity)
        if (layout.isTwoPane) {
            HydrateTwoPaneView(application, activity, buttonState, fragment.getInsightsViewModel())
        } else {
            HydrateCharacterView(application, activity, buttonState)
        }
    }
}
