/*
 * Walks NewOnboardingActivity page by page with ScreenDriver's tap, typeInSheet and idle helpers,
 * checking the step view model after each tap. It then follows the finish into MainActivity and
 * checks that a later LaunchActivity start goes there directly. The goal is compared with
 * ProfileModel.calculateDailyGoal for the same answers, checked for its shown text and position,
 * and then overwritten by a typed value converted with WaterGoalUpdater. Each page change waits
 * until the step matches and advancing is false, so a next tap is never sent during a transition.
 * Every controller built is kept so close() can destroy them all.
 */
package com.ralvotia.waterminder.screen.newTutorial

import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.LaunchActivity
import com.ralvotia.waterminder.screen.activity.MainActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvotia.waterminder.screen.ScreenDriver.allNodes
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.tap
import com.ralvotia.waterminder.screen.ScreenDriver.texts
import com.ralvotia.waterminder.screen.ScreenDriver.typeInSheet
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.ActivityLevel
import unnamed.AppPreferences
import unnamed.Gender
import unnamed.OnboardingStep
import unnamed.ProfileSettingsRepository
import unnamed.RevenueCatManager
import unnamed.WaterGoalUpdater
import unnamed.WaterTemperature

/**
 * Onboarding on a fresh install: the answers give the goal ProfileModel computes,
 * the goal page shows it, finishing stores it and opens MainActivity, and the next start goes
 * straight there. An empty name keeps the name page. The comparison page's next button waits for
 * RevenueCat's first purchase sync.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own (no classes are in this package): after an earlier Compose test in a shared
// sandbox (OnboardingTest), Compose's static UI dispatcher stays stuck on a dispatch Robolectric
// dropped at the reset, and this screen's effects never run.
@Config(instrumentedPackages = ["com.ralvotia.waterminder.screen.own"])
class OnboardingFlowTest {
    private lateinit var app: WMApplication
    /**
     * Every activity controller built is added here so close() can destroy them all, including the
     * LaunchActivity one from the last step.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With the choreographer paused, Compose frames and effects run only when the helpers idle
        // the looper.
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // The repository is a singleton: it forgets the profile an earlier test in this sandbox cached.
        ProfileSettingsRepository.instance.loadProfile()
    }

    /** Closes the screens and runs what they left queued, so the next test starts clean. */
    @After
    fun close() {
        // runCatching means one controller that fails to tear down does not stop the others from
        // being closed.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun answersGiveTheComputedGoalAndFinishingOpensHome() {
        // The controller is recorded at once so close() still destroys it if an assertion below
        // fails.
        val activity = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup().also { controllers += it }.get()
        val vm = activity.stepViewModel
        // The continue label comes from resources and is used as the tap target on every page.
        val next = activity.getString(R.string.CONTINUE)
        val welcome = idle { activity.getString(R.string.Welcome_to_WaterMinder) in texts() && next in texts() }
        // The failure message includes the welcome state, the current tutorial page and all screen
        // texts, to show where the flow stopped.
        assertTrue("welcome page: ${activity.welcomeViewModel.uiState.value} ${activity.commonViewModel.getTutorialPageEnum()} ${texts()}", welcome)
        tap(next)
        val onNamePage = idle { vm.uiState.value.currentSteps == OnboardingStep.InputNameStep && activity.getString(R.string.str_onboarding_enter_name_title) in texts() }
        assertTrue("name page: ${vm.uiState.value} ${texts()}", onNamePage)

        // An empty name: the next button does nothing, and a blank name typed in is not kept.
        tap(next)
        // The check is true at once, so this only runs one round of queued work before the step is
        // compared.
        idle { true }
        assertEquals(OnboardingStep.InputNameStep, vm.uiState.value.currentSteps)
        tap(activity.getString(R.string.str_enter_your_name))
        typeInSheet("   ")
        // Three spaces typed into the sheet leave the stored name empty rather than blank.
        assertEquals("", vm.uiState.value.name)
        tap(next)
        idle { true }
        assertEquals(OnboardingStep.InputNameStep, vm.uiState.value.currentSteps)

        tap(activity.getString(R.string.str_enter_your_name))
        typeInSheet("Anna")
        assertEquals("Anna", vm.uiState.value.name)
        tap(next)
        // Waiting for advancing to be false keeps the next tap from arriving while the page
        // transition is still running.
        assertTrue(idle { vm.uiState.value.currentSteps == OnboardingStep.GenderStep && !vm.advancing.get() })
        tap(Gender.Female.localizedString)
        tap(next)
        assertTrue(idle { vm.uiState.value.currentSteps == OnboardingStep.WeightStep && !vm.advancing.get() })
        // The weight is drawn digit by digit; its first digit opens the weight sheet.
        tap(vm.currentWeight().take(1))
        typeInSheet("180")
        // The typed "180" is stored as the selected weight exactly, with zero tolerance.
        assertEquals(180.0, vm.uiState.value.selectedWeight, 0.0)
        tap(next)
        assertTrue(idle { vm.uiState.value.currentSteps == OnboardingStep.ActivityLevelStep && !vm.advancing.get() })
        tap(ActivityLevel.VeryActive.localizedString)
        tap(next)
        assertTrue(idle { vm.uiState.value.currentSteps == OnboardingStep.WeatherStep && !vm.advancing.get() })
        tap(WaterTemperature.Hot.localizedString)
        tap(next)
        assertTrue(idle { vm.uiState.value.currentSteps == OnboardingStep.CalculateGoalStep && vm.uiState.value.isButtonEnabledForCalculateGoal })

        // The goal the profile model computes from these answers (weight in pounds, unit 1).
        val expected = ProfileModel().apply {
            // Unit 1 means pounds here, so 180 matches the weight just typed on the weight page.
            gender = Gender.Female.rawValue; weight = 180f; weightUnit = 1
            activityLevel = ActivityLevel.VeryActive.rawValue; weather = WaterTemperature.Hot.rawValue
        }
        // The expected goal comes from the same model method for the same answers, so the check
        // does not depend on the formula itself.
        val goalOz = ProfileModel.calculateDailyGoal(expected, app).toDouble()
        assertEquals(goalOz, vm.uiState.value.waterGoalInUseOz, 0.01)
        // Passing false gives the goal text as this page shows it, which is also the text tapped
        // later to open the goal sheet.
        val shown = vm.getWaterGoalText(false)
        assertTrue("goal $shown on the goal page: ${texts()}", shown in texts())
        // The goal lies below the strip that covers the measured header.
        val goal = { allNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == shown } }.boundsInRoot }
        // topViewHeight is in dp and is multiplied by density to compare with pixel bounds; at 100
        // dp and density 2, the goal's top must be at least 200 px. The lambda looks up the node
        // again on every call, so each poll sees the latest layout.
        assertTrue("goal at ${goal()}", idle { goal().height > 0 && goal().top >= vm.uiState.value.topViewHeight * activity.resources.displayMetrics.density })
        // A goal typed in the goal sheet (opened by tapping the goal) is kept in US oz, shortly after.
        tap(shown)
        typeInSheet("100")
        // The expected value is converted from the profile's current water unit, so "100" means
        // 100 of whatever unit is shown.
        val typedOz = WaterGoalUpdater.parseAmountToOz(vm.uiState.value.waterUnit.rawValue, "100").toDouble()
        assertTrue("typed goal: ${vm.uiState.value}", idle { Math.abs(vm.uiState.value.waterGoalInUseOz - typedOz) < 0.01 })

        // Reminders, other drinks, the comparison page; its paywall is skipped (not shown here).
        for (step in listOf(OnboardingStep.SmartReminderStep, OnboardingStep.TrackOtherDrinkStep, OnboardingStep.ComparisonStep)) {
            tap(next)
            // The loop taps next once per step and waits until the flow has settled on that step.
            assertTrue("reached $step", idle { vm.uiState.value.currentSteps == step && !vm.advancing.get() })
            // The drink grid shows every drink, then asks for its auto-scroll.
            if (step == OnboardingStep.TrackOtherDrinkStep) assertTrue(idle {
                // Every non-empty grid cell must be visible and autoScroll must be set before the
                // flow moves on.
                activity.otherDrinkVM.autoScroll && activity.otherDrinkVM.drinksGrid.flatten().all { it == null || it.visible.value }
            })
        }
        // The comparison page shows its cards on arrival, before its next button is tapped.
        assertTrue("comparison cards: ${texts()}", idle { activity.getString(R.string.str_poor_hydration) in texts() })
        // Its next button waits for RevenueCat's first purchase sync (here one that has not ended
        // yet): the page stays, loading, and the paywall comes once the sync has ended.
        WMApplication.revenueCatHelper = RevenueCatManager(app)
        // The RevenueCatManager set just above has not finished its first sync, so this tap starts
        // the loading state instead of moving on.
        tap(next)
        assertTrue(vm.uiState.value.isInitialSyncLoading)
        assertEquals(OnboardingStep.ComparisonStep, vm.uiState.value.currentSteps)
        assertFalse(vm.uiState.value.showPayWall)
        // The shadow of the application records activities started from any context, including the
        // one the onboarding screen starts.
        val started = shadowOf(app)
        var opened: android.content.Intent? = null
        // This polls until an activity start is recorded, which happens once the sync ends and the
        // flow completes.
        assertTrue(idle { opened = started.nextStartedActivity; opened != null })
        assertEquals(MainActivity::class.java.name, opened!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(vm.uiState.value.isInitialSyncLoading)

        val profile = ProfileSettingsRepository.instance.getProfile()!!
        assertEquals("Anna", profile.name)
        // The stored goal is the rounded goal converted to US oz, so it is compared with that
        // conversion rather than with the raw typed value.
        val savedOz = WaterGoalUpdater.parseAmountToOz(vm.uiState.value.waterUnit.rawValue, vm.roundedGoalValue.toString())
        assertEquals(savedOz.toDouble(), profile.dailyWaterGoal, 0.01)
        // Once onboarding is marked complete, the next start can skip it.
        assertFalse(AppPreferences.isTutorialInProgress())

        // The next start goes straight to the home screen.
        controllers += Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // This takes the next start recorded after LaunchActivity's setup, which must be
        // MainActivity and not onboarding.
        assertTrue(idle { opened = started.nextStartedActivity; opened != null })
        assertEquals(MainActivity::class.java.name, opened!!.component!!.className)
    }
}
