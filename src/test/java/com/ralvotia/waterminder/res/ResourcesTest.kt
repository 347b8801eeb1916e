package com.ralvotia.waterminder.res

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity
import unnamed.ColorResources
import unnamed.Drawables
import unnamed.StringResourceIds
import unnamed.ViewIds2
import unnamed.themeBackgroundColor

/** The app's resources: numbers pinned by public.xml, texts, fonts, drawables, layouts, themes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResourcesTest {
    private val app: Application by lazy { ApplicationProvider.getApplicationContext<Application>() }

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
    }

    @Test
    fun tableNumbersNameTheSameResources() {
        assertEquals(StringResourceIds.ADD, R.string.ADD)
        assertEquals(Drawables.small_water, R.drawable.small_water)
        assertEquals(ColorResources.white, R.color.white)
        assertEquals(ViewIds2.imgLogo, R.id.imgLogo)
        assertEquals("ADD", app.resources.getResourceEntryName(StringResourceIds.ADD))
        assertEquals("small_coffee", app.resources.getResourceEntryName(Drawables.small_coffee))
    }

    @Test
    fun textsAndLookupsByName() {
        assertEquals("3 nutrients", app.getString(R.string.str_n_nutrients, 3))
        assertEquals(R.drawable.small_water, app.resources.getIdentifier("small_water", "drawable", app.packageName))
        assertNotEquals(0, app.resources.getIdentifier("active1", "drawable", app.packageName))
        assertNotEquals(0, app.resources.getIdentifier("female77", "drawable", app.packageName))
    }

    @Test
    fun fontsAndDrawablesLoad() {
        for (font in listOf(R.font.rounded_bold, R.font.rounded_semi_bold, R.font.rounded_medium, R.font.rounded_regular, R.font.opensans_bold)) {
            assertNotNull(ResourcesCompat.getFont(app, font))
        }
        assertNotNull(app.getDrawable(R.drawable.splash))
        assertNotNull(app.getDrawable(R.drawable.small_coffee))
    }

    @Test
    fun layoutsInflateUnderBothThemes() {
        for (theme in listOf(R.style.AppTheme, R.style.theme_materialU)) {
            val context = ContextThemeWrapper(app, theme)
            val inflater = LayoutInflater.from(context)
            for (layout in listOf(R.layout.activity_launch, R.layout.dialog_error, R.layout.compose_fragment,
                    R.layout.ring_widget_layout, R.layout.new_app_widget_material_you, R.layout.cup_widget_row,
                    R.layout.hydration_widget_layout, R.layout.horizontal_progress_widget_layout)) {
                assertNotNull(inflater.inflate(layout, null))
            }
            assertNotNull(inflater.inflate(R.layout.activity_new_premium, null).findViewById<View>(R.id.premiumComposeView))
            val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.bottom_navigation_background_color, R.attr.cups_color))
            assertTrue(attrs.hasValue(0) && attrs.hasValue(1))
            attrs.recycle()
        }
    }

    /** Screens paint their page and top bar in the theme's background (themeBackgroundColor): opaque, not black. */
    @Test
    fun screensGetTheThemesBackground() {
        val activity = Robolectric.buildActivity(RemindersJetpackActivity::class.java).create().get()
        assertEquals(Color(app.getColor(R.color.background_theme_color)), themeBackgroundColor(activity))
    }
}
