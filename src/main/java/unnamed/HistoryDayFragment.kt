/*
 * Hosts the day page of the history tab inside a Compose view: it inflates a layout that holds a
 * ComposeView and sets the themed day content into it. The day view model comes from the parent
 * fragment's provider rather than this fragment's own, so both fragments work with the same
 * instance for as long as the parent lives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * Day page of the history tab. It shares the day view model (GestureState) with its parent
 * HistoryFragment, so the parent's refreshes and the add button's selected day reach it. No
 * native ad is loaded here.
 */
class HistoryDayFragment : Fragment() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.compose_fragment, container, false)
        val activity = requireActivity() as MainActivity
        val application = WMApplication.getInstatnce()
        // requireParentFragment throws when this fragment is not nested, so it must only ever be
        // added as a child fragment.
        val dayViewModel = ViewModelProvider(requireParentFragment())[GestureState::class.java]
        view.findViewById<ComposeView>(R.id.composeView)!!.setContent {
            // Computed inside setContent because calculateWindowSizeClass is a composable and
            // needs a composition.
            val windowSizeClass = calculateWindowSizeClass(activity)
            WaterMinderTheme {
                FoldablePhoneTextScale {
                    HistoryDayInitView(activity, application, windowSizeClass, null, dayViewModel)
                }
            }
        }
        return view
    }
}
