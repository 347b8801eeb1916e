/*
 * Checks the app's resources against the code that uses them. It checks that the numeric tables in
 * unnamed hold the same ids as R, that formatted texts and lookups by name resolve, that fonts and
 * drawables load, and that layouts inflate under both themes. One test scans the compiled classes
 * with ASM: it finds every table entry some class reads and fails with a paste-ready resource line
 * for each one the app lacks.
 */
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
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.FieldVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import java.io.File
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
    /**
     * Lazy, so the application is created only after install() has run.
     */
    private val app: Application by lazy { ApplicationProvider.getApplicationContext<Application>() }

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
    }

    @Test
    fun tableNumbersNameTheSameResources() {
        // Each table's number must equal the generated R number for the same name.
        assertEquals(StringResourceIds.ADD, R.string.ADD)
        assertEquals(Drawables.small_water, R.drawable.small_water)
        assertEquals(ColorResources.white, R.color.white)
        assertEquals(ViewIds2.imgLogo, R.id.imgLogo)
        // The number also maps back to the same entry name in the built resources.
        assertEquals("ADD", app.resources.getResourceEntryName(StringResourceIds.ADD))
        assertEquals("small_coffee", app.resources.getResourceEntryName(Drawables.small_coffee))
    }

    @Test
    fun textsAndLookupsByName() {
        // The format argument is placed into the plural-free text.
        assertEquals("3 nutrients", app.getString(R.string.str_n_nutrients, 3))
        assertEquals(R.drawable.small_water, app.resources.getIdentifier("small_water", "drawable", app.packageName))
        // getIdentifier returns 0 when no resource has that name and type.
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
        // Every layout must inflate under both app themes.
        for (theme in listOf(R.style.AppTheme, R.style.theme_materialU)) {
            val context = ContextThemeWrapper(app, theme)
            val inflater = LayoutInflater.from(context)
            for (layout in listOf(R.layout.activity_launch, R.layout.dialog_error, R.layout.compose_fragment,
                    R.layout.ring_widget_layout, R.layout.new_app_widget_material_you, R.layout.cup_widget_row,
                    R.layout.hydration_widget_layout, R.layout.horizontal_progress_widget_layout)) {
                assertNotNull(inflater.inflate(layout, null))
            }
            assertNotNull(inflater.inflate(R.layout.activity_new_premium, null).findViewById<View>(R.id.premiumComposeView))
            // Both attributes must resolve in each theme, or hasValue is false.
            val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.bottom_navigation_background_color, R.attr.cups_color))
            assertTrue(attrs.hasValue(0) && attrs.hasValue(1))
            attrs.recycle()
        }
    }

    /**
     * Every entry of a numeric table (a class of unnamed/ holding only static int fields) that the
     * built code reads is a resource of the app under that name and number (res/ and public.xml).
     * The failure names each missing entry as table.name (type/name) and the class reading it.
     */
    @Test
    fun everyTableEntryTheCodeReadsIsAResource() {
        // The class file's directory is unnamed, so its parent is the classes root. This needs the
        // classes to sit in a directory, not a jar.
        val classes = File(javaClass.classLoader!!.getResource("unnamed/StringResourceIds.class")!!.toURI()).parentFile.parentFile
        val files = classes.walk().filter { it.name.endsWith(".class") }.toList()
        // A table is a class directly inside unnamed whose fields are all static ints. One field
        // of any other kind disqualifies it, and a class with no fields is not a table.
        val tables = files.filter { it.parentFile.name == "unnamed" }.mapNotNull { f ->
            var ints = 0
            var other = 0
            ClassReader(f.readBytes()).accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitField(access: Int, name: String, desc: String, sig: String?, value: Any?): FieldVisitor? {
                    // "I" is the JVM descriptor for int. Kotlin's infix and binds tighter than !=,
                    // so this tests the static bit.
                    if (access and Opcodes.ACC_STATIC != 0 && desc == "I") ints++ else other++
                    return null
                }
            }, ClassReader.SKIP_CODE)
            if (ints > 0 && other == 0) "unnamed/" + f.name.removeSuffix(".class") else null
        }.toSet()
        // Sorted by entry name. putIfAbsent keeps the first reading class met in the walk.
        val used = sortedMapOf<String, String>()
        for (f in files) {
            val reader = ClassReader(f.readBytes())
            reader.accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitMethod(access: Int, name: String, desc: String, sig: String?, ex: Array<String>?) =
                    object : MethodVisitor(Opcodes.ASM9) {
                        override fun visitFieldInsn(op: Int, owner: String, field: String, fdesc: String) {
                            // Only static reads from another class count, so a table's own
                            // initializer does not.
                            if (op == Opcodes.GETSTATIC && owner in tables && owner != reader.className) used.putIfAbsent("$owner.$field", reader.className)
                        }
                    }
            }, 0)
        }
        // A sorted set, so an entry read by several classes yields one line.
        val plain = sortedSetOf<String>()
        val missing = used.mapNotNull { (entry, user) ->
            val field = Class.forName(entry.substringBeforeLast('.').replace('/', '.')).getDeclaredField(entry.substringAfterLast('.'))
            // Reading the field by reflection loads and initializes the table class.
            val id = field.getInt(null)
            // The type is byte 2 of the id. For 0x7f130005, shifting right by 16 gives 0x7f13, and
            // masking with 0xff gives 0x13, which is "string". Types not in the map give null.
            val type = mapOf(0x06 to "color", 0x07 to "dimen", 0x08 to "drawable", 0x0a to "id", 0x13 to "string")[(id shr 16) and 0xff]
            // Ids outside the app's 0x7f package are skipped. So are entries whose resource has
            // the field's name. A missing resource throws, becomes null and is reported.
            if (id ushr 24 != 0x7f || runCatching { app.resources.getResourceEntryName(id) }.getOrNull() == field.name) return@mapNotNull null
            // its plainest form, to paste into a res/values file (then: python3 tools/public-xml.py)
            val n = field.name
            // For a string, the text comes from the name: str_daily_goal gives "Daily goal".
            plain += when (type) {
                "string" -> "<string name=\"$n\">" + n.removePrefix("str_").replace('_', ' ').replaceFirstChar { it.uppercase() } + "</string>"
                "color" -> "<color name=\"$n\">#FF888888</color>"
                "dimen" -> "<dimen name=\"$n\">16dp</dimen>"
                "drawable" -> "<item name=\"$n\" type=\"drawable\">@drawable/icon_group_other</item>"
                else -> "<item name=\"$n\" type=\"${type ?: "id"}\" />"
            }
            "${entry.removePrefix("unnamed/")} ($type/$n, 0x%08x) read by $user".format(id)
        }
        // The message lists each missing entry and then the lines to add. The test passes only
        // with none.
        assertTrue("${missing.size} table entries have no resource:\n" + missing.joinToString("\n") +
            "\nplainest forms:\n" + plain.joinToString("\n"), missing.isEmpty())
    }

    /** Screens paint their page and top bar in the theme's background (themeBackgroundColor): opaque, not black. */
    @Test
    fun screensGetTheThemesBackground() {
        // create alone is enough for the theme lookup, and the activity is not resumed.
        val activity = Robolectric.buildActivity(RemindersJetpackActivity::class.java).create().get()
        assertEquals(Color(app.getColor(R.color.background_theme_color)), themeBackgroundColor(activity))
    }
}
