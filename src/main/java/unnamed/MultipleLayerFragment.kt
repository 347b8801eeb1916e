/*
 * Hosts the multi-layer home screen as a Compose view inside a fragment. Each recomposition picks
 * the layout from the current window info. One cups view model, kept in the fragment's view model
 * store, serves both layouts, so changing pane mode keeps the same drink data.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * The home tab in the multi-layer layout: the character filled in one layer per drink, on a
 * two-pane screen beside the insights pane.
 */
class MultipleLayerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws unless the fragment is hosted by MainActivity.
        val activity = requireActivity() as MainActivity
        val application = WMApplication.getInstatnce()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val cupsViewModel: DateShareViewModel = viewModel { DateShareViewModel(application) }
                // On a two-pane screen the layers stand beside the insights pane.
                if (rememberWindowLayoutInfo(activity).isTwoPane) {
                    // Created the first time the two-pane layout appears, then kept in the store
                    // even if the screen returns to one pane.
                    val insights: HomeInsightsState = viewModel { HomeInsightsState(application) }
                    MultiLayeredTwoPaneView(activity, application, cupsViewModel, insights)
                } else {
                    MultiLayeredInitView(activity, application, cupsViewModel, fillHeight = true)
                }
            }
        }
    }
}
