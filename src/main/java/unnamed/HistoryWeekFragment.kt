/*
 * Inflates a layout that holds a ComposeView and fills it with the week insights content. The
 * content recomposes whenever the shared chart view model emits new week data.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * Week page of the history tab: the drink insights of the selected week. Like the month and year
 * pages it uses the ChartViewModel held by the parent HistoryFragment.
 */
class HistoryWeekFragment : Fragment() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.compose_fragment, container, false)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as MainActivity
        val application = WMApplication.getInstatnce()
        // requireParentFragment throws if this fragment is not nested in another fragment. The
        // provider returns the instance already in the parent's store, or creates it there.
        val chartViewModel = ViewModelProvider(requireParentFragment())[ChartViewModel::class.java]
        view.findViewById<ComposeView>(R.id.composeView)!!.setContent {
            // Recomputed from the activity's current window size on each composition, so the tab
            // can lay out for the present width.
            val windowSizeClass = calculateWindowSizeClass(activity)
            // collectAsState makes each new value of the week flow recompose the tab.
            val weekData by chartViewModel.historyWeekDataObj.collectAsState()
            WaterMinderTheme {
                FoldablePhoneTextScale {
                    HistoryDrinkInsightsTab(activity, application, ChartPeriod.WEEK, weekData, chartViewModel, windowSizeClass, activity)
                }
            }
        }
        return view
    }
}
