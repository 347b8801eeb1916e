/*
 * Sets density 3 through the xxhdpi qualifier, reports measured heights to the view model in
 * pixels, and expects the UI state to hold them divided by the density.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The onboarding header and bottom bar report their heights in pixels; the state keeps dp, which
 * OnboardingLayout pads with (at density 3, 300 px is 100 dp).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "xxhdpi")
class OnboardingHeightTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        // Creates the lazy application before the view model is built.
        ApplicationProvider.getApplicationContext<WMApplication>()
    }

    @Test
    fun measuredPixelsAreKeptAsDp() {
        val viewModel = OnboardingViewModel()
        viewModel.updateHeaderHeight(300)
        viewModel.updateBottomBarHeight(150)
        assertEquals(100, viewModel.uiState.value.topViewHeight)
        // 150 px at density 3 is 50 dp.
        assertEquals(50, viewModel.uiState.value.bottomViewHeight)
    }
}
