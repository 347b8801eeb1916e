/*
 * Checks the earned-achievements sheet that MainActivity shows. Each test installs the app with a
 * media player that knows every source and the profile migration marked done. It then shows the
 * first three achievements and waits until the sheet fragment and its badges appear in the
 * semantics tree. It measures badge bounds: the side badge against the middle one, and the middle
 * one against a third of the screen's width.
 */
package com.ralvotia.waterminder.screen.achievements

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.screen.ScreenDriver
import com.ralvotia.waterminder.screen.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AchievementRepository
import unnamed.AppPreferences
import unnamed.BottomSheetAchievementDialog

/**
 * The sheet of newly earned achievements: its badge carousel draws the badge in the
 * middle full size and the ones beside it smaller.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AchievementSheetTest {
    @Before
    fun install() {
        PhoneInstall.installApp()
        // Showing achievements plays a sound, and the test player accepts any source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Marks the old profile preferences as already moved.
        AppPreferences.getEditor().putBoolean("profileMigration", true).commit()
    }

    @Test
    fun theEarnedSheetShowsTheMiddleBadgeFullSizeAndTheOthersSmaller() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first three of the repository's list, so the second is the middle one.
        val earned = AchievementRepository.INSTANCE.allAchievements.take(3)
        activity.showAchievements(earned)
        // Finds a badge by a content description that contains the achievement's name. The first
        // match wins.
        val badge = { name: String ->
            ScreenDriver.allNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true }
        }
        // Any exception while the tree is read counts as not ready yet.
        assertTrue("the sheet shows the badges", ScreenDriver.idle { runCatching {
            activity.supportFragmentManager.fragments.any { it is BottomSheetAchievementDialog } &&
                badge(earned[0]._name) != null && badge(earned[1]._name) != null
        }.getOrDefault(false) })
        // earned[0] sits beside the middle, and earned[1] is the middle badge.
        val widths = earned.take(2).map { badge(it._name)!!.boundsInRoot.width }
        // the carousel starts on the middle badge; the one beside it is drawn at 0.65 of its size
        assertTrue(widths.toString(), widths[0] > 0f && widths[0] < widths[1] * 0.7f)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun onADenseScreenTheMiddleBadgeTakesAThirdOfTheWidth() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val earned = AchievementRepository.INSTANCE.allAchievements.take(3)
        activity.showAchievements(earned)
        val badge = {
            ScreenDriver.allNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(earned[1]._name) == true }
        }
        assertTrue("the sheet shows the middle badge", ScreenDriver.idle { runCatching {
            activity.supportFragmentManager.fragments.any { it is BottomSheetAchievementDialog } && badge() != null
        }.getOrDefault(false) })
        // three cards share the sheet's width, whatever the screen's density
        val width = badge()!!.boundsInRoot.width
        // One pixel of slack. At 1080 px wide, the limit is 361.
        assertTrue("$width", width > 0f && width <= activity.resources.displayMetrics.widthPixels / 3f + 1f)
    }
}
