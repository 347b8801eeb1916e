package com.ralvotia.waterminder.screen.settings.subScreens.profile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.ScreenDriver.typeInSheet
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.ProfileField
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore

/**
 * Profile: a new weight gives the goal the profile model computes from it, a typed
 * daily goal replaces it, and the goal the home screen reads (and the settings card shows) is the new one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of OnboardingFlowTest (see there); a tall screen shows every profile row.
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"], qualifiers = "w360dp-h1000dp")
class ProfileGoalTest {
    private lateinit var app: WMApplication
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // The repository is a singleton: it forgets the profile an earlier test in this sandbox cached.
        ProfileSettingsRepository.instance.loadProfile()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // A profile as the onboarding leaves it: weight in pounds, shown in lbs (unit 0), goal in US oz.
        val profile = ProfileModel().apply { name = "Anna"; weight = 154f; weightUnit = 0; waterUnit = 0 }
        profile.dailyWaterGoal = ProfileModel.calculateDailyGoal(profile, app).toDouble()
        assertTrue(ProfileStore.saveProfile(profile, app))
    }

    @After
    fun close() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newWeightAndGoalReachTheHomeScreen() {
        val activity = Robolectric.buildActivity(NewProfileActivity::class.java).setup().also { controllers += it }.get()
        val weightTitle = activity.getString(R.string.Weight_KEY)
        assertTrue(idle { weightTitle in texts() })
        val holder = activity.profileViewModel

        tap(weightTitle)
        typeInSheet("200")
        val stored = { ProfileSettingsRepository.instance.loadProfile(); ProfileSettingsRepository.instance.getProfile()!! }
        assertEquals(200f, stored().weight, 0.01f)
        val recomputed = ProfileModel().apply { name = "Anna"; weight = 200f; gender = stored().gender
            activityLevel = stored().activityLevel; weather = stored().weather }
        assertEquals(ProfileModel.calculateDailyGoal(recomputed, app).toDouble(), stored().dailyWaterGoal, 0.01)

        assertTrue(idle { holder.valueFor(ProfileField.GoalInput) in texts() })
        tap(holder.valueFor(ProfileField.GoalInput))
        typeInSheet("100")
        assertEquals(100.0, stored().dailyWaterGoal, 0.01)
        assertTrue(idle { holder.valueFor(ProfileField.GoalInput) in texts() })

        // The goal the home screen's progress reads, and the settings tab's profile card.
        assertEquals(100f, ProfileSettingsRepository.instance.getEffectiveGoal(), 0.01f)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        val card = main.getString(R.string.Daily_Goal) + " 100 oz"
        assertTrue("'$card' on the settings tab: ${texts()}", idle { card in texts() })
    }
}
