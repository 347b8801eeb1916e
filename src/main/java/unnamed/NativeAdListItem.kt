/*
 * Renders one row of a lazy settings list. For a given index it takes the display model at that
 * position and passes it to SettingSectionViewDefault, together with the dependencies held by the
 * constructor. Because it implements CpActionMenuPresenter<LazyItemScope>, it is called with the
 * item scope and index, which gives it access to item animation.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Every constructor value is passed through unchanged to each row; only the display model and
 * isFirst depend on the index.
 */
class NativeAdListItem(
    private val selectedPodcastEpisode: List<MainSettingDisplayModel>,
    private val reloadAd: Long,
    private val goToNext: SettingsViewModel,
    private val application: WMApplication,
    private val onResetPressed: PremiumActions,
    private val showProgressScreen: ProfileState,
    private val showPlayerScreen: View,
    private val downloadingItemUrl: CallbackHolder,
    private val downloadingAranzukuUrls: List<NativeAd>,
    private val downloadedAranzukuUrls: NativeAd,
    private val adLoader: Boolean
) : CpActionMenuPresenter<LazyItemScope> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the list, otherwise get throws IndexOutOfBoundsException.
        val selectedPodcastEpisode = selectedPodcastEpisode[index]
        // isFirst is true only for index 0, so only the top row is flagged.
        val isFirst = index == 0
        // with(scope) is needed because animateItem is a member of LazyItemScope; it animates the
        // row's placement when items move. The row is full width with 16 dp horizontal padding.
        val animatedModifier = with(scope) {
            Modifier.fillMaxWidth().padding(
                horizontal = DimensionResources.getDpValue(16)
            )
                .animateItem()
        }
        SettingSectionViewDefault(
            selectedPodcastEpisode = selectedPodcastEpisode,
            isFirst = isFirst,
            reloadAd = reloadAd,
            goToNext = goToNext,
            application = application,
            onResetPressed = onResetPressed,
            showProgressScreen = showProgressScreen,
            showPlayerScreen = showPlayerScreen,
            downloadingItemUrl = downloadingItemUrl,
            downloadingAranzukuUrls = downloadingAranzukuUrls,
            downloadedAranzukuUrls = downloadedAranzukuUrls,
            modifier = animatedModifier,
            adLoader = adLoader
        )
    }

}
