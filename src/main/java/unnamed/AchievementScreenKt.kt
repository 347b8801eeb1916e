/*
 * Builds a full-screen achievement view: a shadowed header column holding the top bar, the tab row
 * and a divider, drawn above a horizontal pager whose pages show either the full list or the
 * achieved list. The lists and the ads flag come from achievementState's StateFlows, collected as
 * Compose state so that new emissions recompose the screen. Page changes go back to
 * achievementState.onPageChanged and also trigger a haptic through restore. Tapping a tab animates
 * the pager, and the tab row reads the current page lazily, so its selection also follows swipes.
 */
@file:JvmName("AchievementScreenKt")

package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import kotlinx.coroutines.launch

@Composable
fun AchievementScreen(
    restore: PremiumActions,
    activity: MainActivity,
    application: WMApplication,
    achievementState: AchievementState
) {

    // Keyed on restore, so the colors are recomputed only when a different restore instance is
    // passed in, not on every recomposition.
    val grayColor = remember(restore) { getGrayColor(restore) }
    val blueColor = remember(restore) { getBlueColor(restore) }

    val applicationModel by achievementState.showAds.collectAsState()

    val allCommandList by achievementState.allState.collectAsState()
    val achievedCommandList by achievementState.achievedState.collectAsState()

    // pageCount is a lambda that reads TabViewType.count; every page whose index is not ALL's
    // index renders the achieved list.
    val pagerState =
        rememberPagerState(
            initialPage = 0,
            pageCount = { TabViewType.count }
        )
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current // Get the current view

    // Keyed on currentPage, so the effect restarts on every page change; it also runs once on
    // first composition and reports page 0.
    LaunchedEffect(pagerState.currentPage) {
        achievementState.onPageChanged(pagerState.currentPage)
    }

    // snapshotFlow emits the current page when collection starts and then on each distinct change,
    // so the haptic also fires once on entry.
    LaunchedEffect(key1 = pagerState){
        snapshotFlow { pagerState.currentPage }.collect {
            restore.hapticPerform(view)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // zIndex(1f) draws the header above the pager, so its 4.dp shadow falls over the scrolling
        // content instead of beneath it.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .shadow(4.dp)
                .background(blueColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AchievementTopBar(
                application,
                grayColor,
                blueColor,
                applicationModel,
                { activity.finish() }
            )
            // Selecting a tab scrolls the pager to that page
            AchievementTabRow(
                application,
                grayColor,
                blueColor,
                { pagerState.currentPage },
                { index ->
                    coroutineScope.launch {
                        // The launch runs in the composition's scope, so an unfinished animation
                        // is cancelled when the screen leaves composition.
                        pagerState.animateScrollToPage(index)
                    }
                }
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = colorResource(id = R.color.color_light_gray)
            )
        }

        // contentWidth holds an AchievementItemCallback that is rebuilt only when restore or view
        // changes, and both pages share it.
        val contentWidth = remember(restore, view) { AchievementItemCallback(restore, view) }
        // weight(1f) gives the pager all the height left below the header.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            if (page == TabViewType.ALL.index) {
                AchievementCategoryList(
                    allCommandList,
                    application,
                    grayColor,
                    contentWidth,
                    Modifier.fillMaxSize()
                )
            } else {
                AchievementCategoryList(
                    achievedCommandList,
                    application,
                    grayColor,
                    contentWidth,
                    Modifier.fillMaxSize()
                )
            }
        }
    }
}
