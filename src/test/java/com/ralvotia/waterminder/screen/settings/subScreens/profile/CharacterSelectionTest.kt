/*
 * Tests character selection under Robolectric on a tall screen. Setup saves a profile with gender
 * 0, and the picker is checked to show that gender's characters and their category header. Tapping
 * a character must store its name in the profile, and a later MainActivity must report and resolve
 * that name for drawing. Every built activity is kept so that @After can tear it down and let the
 * main looper drain.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.profile

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.ScreenDriver.allNodes
import com.ralvotia.waterminder.screen.ScreenDriver.idle
import com.ralvotia.waterminder.screen.ScreenDriver.texts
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.CharacterImageUtils
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore

/**
 * Characters: the picker lists the characters of the profile's gender under
 * their category's header; a free one tapped is stored in the profile and the home screen draws it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h1000dp")
class CharacterSelectionTest {
    private lateinit var app: WMApplication
    /**
     * Collects every controller built in a test, so that close can pause, stop and destroy each
     * one.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        app = ApplicationProvider.getApplicationContext()
        // Loads the profile into the repository before the test profile is saved over it.
        ProfileSettingsRepository.instance.loadProfile()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // gender 0: the male characters are listed
        assertTrue(ProfileStore.saveProfile(ProfileModel().apply { name = "Ben"; weight = 170f; gender = 0 }, app))
    }

    @After
    fun close() {
        // runCatching lets the remaining controllers close even when one throws during teardown.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // Runs the work that the destroy calls posted, so none of it spills into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun characterNode(name: String) = allNodes().firstOrNull {
        // orEmpty() yields a List of descriptions, and contains compares whole entries, so a
        // search for male5 does not match female5.
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(name)
    }

    @Test
    fun aChosenCharacterIsStoredAndDrawnOnHome() {
        Robolectric.buildActivity(CharacterSelectionActivity::class.java).setup().also { controllers += it }
        // The first call runs inside idle's predicate so it can wait for the list to load; the
        // message prints the visible texts.
        assertTrue("male5 listed: ${texts()}", idle { characterNode("male5") != null })
        assertTrue("the category header: ${texts()}", "Characters" in texts())
        // With gender 0, no female character may be listed.
        assertTrue(characterNode("female5") == null)

        var node = characterNode("male5")
        // The description sits on the image, so the search climbs to the nearest ancestor that can
        // be clicked.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Loads the profile again on every check, so the value read is the persisted one and not
        // one cached in the repository.
        val stored = { ProfileSettingsRepository.instance.loadProfile(); ProfileSettingsRepository.instance.getCharacterName() }
        assertTrue(idle { stored() == "male5" })

        // The home screen's character view draws the stored one (it falls back to the gender's
        // default when the name has no picture).
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // mainViewModel is set some time after setup, so the test waits for it before reading the
        // character.
        assertTrue(idle { main.mainViewModel != null })
        assertEquals("male5", main.mainViewModel!!.getUserCharacter())
        assertEquals("male5", CharacterImageUtils.resolveCharacterName(main, main.mainViewModel!!.getUserCharacter()))
    }
}
