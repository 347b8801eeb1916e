/*
 * Hosts the ring home screen in a ComposeView. The fragment builds two view models in the
 * composition, reads the window layout from the activity, and hands all of them with the activity
 * and application to RingHomeScreen.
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

/** The home tab in the ring layout: a progress ring over today's drinks, with the cups below. */
class RingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires that the host is MainActivity; any other host throws a
        // ClassCastException here.
        val activity = requireActivity() as MainActivity
        val application = WMApplication.getInstatnce()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is only detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The factory lambda runs only when the store owner has no such view model yet.
                // Later recompositions and configuration changes reuse the same instance.
                val ringViewModel: WaterRingViewModel = viewModel { WaterRingViewModel(application) }
                val insightsState: HomeInsightsState = viewModel { HomeInsightsState(application) }
                val phoneType = rememberWindowLayoutInfo(activity)
                RingHomeScreen(ringViewModel, insightsState, activity, application, phoneType)
            }
        }
    }
}
