package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class RingSizeHelper {
    public static final RingSizeHelper INSTANCE = new RingSizeHelper();

    /**
     * Height of everything but the ring: bottom bar, top bar, status bar, 16dp spacing and a fixed
     * 190dp.
     */
    public final float calculateNonRingHeights_ccRj1GA(MainActivity activity, Composer composer, int i) {
        activity.getClass();
        // traceEventStart and traceEventEnd must stay paired under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2028273240, i, -1, "com.ralvotia.waterminder.screen.home.ringLayout.helper.RingSizeHelper.calculateNonRingHeights (RingSizeHelper.kt:18)");
        }
        MainViewModel mainViewModel = activity.getMainViewModel();
        // Without a view model the bars fall back to 65dp and 50dp; e.g. a 24dp status bar gives
        // 65+50+24+16+190 = 345dp.
        float bottomHeight = mainViewModel != null ? mainViewModel.getBottomHeightDpValue_D9Ej5fM() : Dp.constructor_impl(65.0f);
        MainViewModel mainViewModel1 = activity.getMainViewModel();
        float barHeights = Dp.constructor_impl(bottomHeight + (mainViewModel1 != null ? mainViewModel1.getTopHeightDpValue() : Dp.constructor_impl(50.0f)));
        float withStatusBar = Dp.constructor_impl(StatusBarHelper.INSTANCE.statusBarHeight_chRvn1I(composer, 6) + barHeights);
        float withSpacing = Dp.constructor_impl(Dp.constructor_impl(16.0f) + withStatusBar);
        float total = Dp.constructor_impl(Dp.constructor_impl(190.0f) + withSpacing);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return total;
    }
}
