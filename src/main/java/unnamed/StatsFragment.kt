/*
 * Builds its view in code as a ComposeView showing AchievementScreen, passing the host activity in
 * two roles, the application instance and an AchievementState held as a view model.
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

/** The achievements tab of MainActivity. */
class StatsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException if the fragment is hosted by anything but MainActivity.
        val activity = requireActivity() as MainActivity
        return ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed, not merely
            // until the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val achievementState: AchievementState = viewModel { AchievementState() }
                AchievementScreen(activity, activity, WMApplication.getInstatnce(), achievementState)
            }
        }
    }
}
