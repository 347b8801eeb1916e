/*
 * Checks that tapping the welcome page's CONTINUE text in the onboarding activity brings up the
 * name page's title and description. nodes flattens the semantics trees of every Compose root
 * under a view into one list. texts reads the Text parts off those nodes. idle alternates
 * main-looper time with real sleeps until a condition over those texts holds. install must run
 * before the activity is built, so that permissions, providers, a paused choreographer and the
 * lazily loaded application are in place.
 */
package com.ralvotia.waterminder.screen.newTutorial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Onboarding: after CONTINUE on the welcome page the first step page shows its texts. */
@RunWith(RobolectricTestRunner::class)
// Native graphics as in the start command (AppStarter), so it runs in the same Robolectric sandbox.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        // With the choreographer paused, frame callbacks only run when idle advances the looper
        // clock, which keeps frames under the test's control.
        ShadowChoreographer.setPaused(true)
        // Asking for the context creates the lazily loaded application before any activity needs
        // it.
        ApplicationProvider.getApplicationContext<WMApplication>()
    }

    /**
     * Depth-first over the view tree: a Compose root adds its own semantics nodes in pre-order,
     * then the nodes of its child views follow, so every composed screen part ends up in one list.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // As the compose test rule does, lay out what was composed since the last frame first.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) out += nodes(v.getChildAt(i))
        return out
    }

    /**
     * A node with several text parts adds each part, and nodes without a Text property add
     * nothing.
     */
    private fun texts(activity: Activity): List<String> = nodes(activity.window.decorView).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * At most 40 rounds of 500 ms looper time plus 100 ms real sleep, about 20 s virtual and 4 s
     * real. It returns the texts as soon as until holds, and otherwise returns the last texts read
     * so the caller's assert message shows them.
     */
    private fun idle(activity: Activity, until: (List<String>) -> Boolean): List<String> {
        // The welcome character (Lottie) loads on a background thread, so real time passes too.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            if (until(texts(activity))) return texts(activity)
        }
        return texts(activity)
    }

    @Test
    fun continueShowsTheNamePage() {
        val activity = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup().get()
        val next = activity.getString(R.string.CONTINUE)
        val title = activity.getString(R.string.str_onboarding_enter_name_title)
        val welcome = activity.getString(R.string.Welcome_to_WaterMinder)
        // Both texts are awaited, because the button text may compose later than the welcome
        // title.
        val first = idle(activity) { welcome in it && next in it }
        assertTrue("welcome page texts: $first", welcome in first)

        // first throws if no node carries the CONTINUE text; that node itself need not hold the
        // click action.
        var button: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == next }
        }
        // Climbs to the nearest clickable ancestor; if none exists, button ends null and the !!
        // below fails the test.
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        // The click action returns the handler's Boolean result, which must be true.
        assertTrue(button!!.config[SemanticsActions.OnClick].action!!.invoke())

        val shown = idle(activity) { title in it }
        assertTrue("name page texts: $shown", title in shown)
        assertTrue(activity.getString(R.string.str_onboarding_enter_name_desc) in shown)
    }
}
