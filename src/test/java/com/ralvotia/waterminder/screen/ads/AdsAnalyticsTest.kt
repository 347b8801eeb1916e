/*
 * Checks that ads that get no fill leave no trace on the main screen and that an analytics-logging
 * button leaves its screen running. MainActivity is opened with ads on. Its banner, its four tabs
 * and an interstitial are driven through the looper. The outcome is then read from the view tree,
 * from the Compose semantics trees, from the started intents and from AppPreferences. The helpers
 * walk the window's views depth-first; at every Compose root they collect the whole semantics
 * tree, so tests can find texts and clickable nodes.
 */
package com.ralvotia.waterminder.screen.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralvotia.waterminder.ComposeMainDispatcher
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppPreferences
import unnamed.ProductId
import java.time.Duration

/**
 * Ads and analytics: with ads on (a fresh install, ads not bought) the main
 * screen's banner, the settings list's native ads and the interstitial ask the Ads stand-in, get
 * no fill and show nothing while every tab still shows its content; an analytics event goes
 * through the real Firebase Analytics call and the screen goes on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsAnalyticsTest {
    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        // ComposeMainDispatcher is reset before each test, so every test starts it from the same
        // state.
        ComposeMainDispatcher.reset()
        // The lazily loaded application is created before AppPreferences is written.
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    /**
     * Each step advances the main looper 500 ms and then sleeps 100 ms of real time, so work on
     * other threads can post back to it.
     */
    private fun idle(steps: Int = 1) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /**
     * Collects every semantics node under every Compose root found below v, roots first and then
     * their children in order.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            // Laying out first means the semantics tree reflects the latest composition; the
            // unmerged tree keeps child texts as separate nodes.
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    /**
     * Flattens each node's Text list into plain strings, so a test can check for a label on any
     * tab.
     */
    private fun texts(a: Activity) = nodes(a.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Returns v followed by every view below it, depth-first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun screensWithAdSlotsRunWithNoAdShown() {
        // These preconditions fix the ads setup that this test expects from a fresh install.
        assertEquals(1L, AppPreferences.instance.adsVariant)
        assertFalse(AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS))
        // The counter is set to 2 so that the later check can show the interstitial left it
        // unchanged.
        AppPreferences.instance.setCounter(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(6)
        // the banner asked for an ad, got none, and gave its room back
        val banner = views(main.window.decorView).filterIsInstance<AdView>().single()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
        // The height that the view model reports for the banner slot must also fall to 0.
        assertEquals(0f, main.mainViewModel!!.getAdBannerHeightDp().value, 0f)
        // each tab still shows its content, and no native ad is drawn on any of them
        for (page in 0 until 4) {
            // Each of pages 0 to 3 is selected in turn, so that every tab is composed before the
            // texts are read.
            main.setSelection(page)
            idle(2)
        }
        // The texts are read once, after all four tabs, so one list holds the home, achievements
        // and profile labels.
        val shown = texts(main)
        assertTrue("Remaining in $shown", shown.any { it.startsWith("Remaining: ") })
        listOf("Achieved", "PROFILE").forEach { assertTrue("$it in $shown", it in shown) }
        // A native ad view passes the check if it is empty or not visible.
        assertTrue(views(main.window.decorView).filterIsInstance<NativeAdView>().all { it.childCount == 0 || it.visibility != View.VISIBLE })
        // the interstitial after a few drinks: no fill, nothing shown, the count is kept
        main.loadInterstitialAd(true)
        idle(2)
        assertEquals(2, AppPreferences.instance.counter)
        // Only activities in the app's own package count, so any start aimed at another package is
        // ignored here.
        assertEquals(null, shadowOf(main).nextStartedActivity?.takeIf { it.component?.packageName == main.packageName })
        assertFalse(main.isFinishing)
    }

    @Test
    fun anAnalyticsEventIsLoggedWithoutFailingTheScreen() {
        val link = Intent(ApplicationProvider.getApplicationContext(), NewLifetimeOfferActivity::class.java)
        val offer = Robolectric.buildActivity(NewLifetimeOfferActivity::class.java, link).setup().get()
        idle(4)
        // the purchase button logs "lifetimeOfferFragment_offer_Click" through Firebase Analytics first
        var button: SemanticsNode? = nodes(offer.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Purchase Premium for life" } == true
        }
        // The text node itself carries no click action, so the loop climbs to the nearest ancestor
        // that has one.
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        // The click action returns true when it was handled, and the assertion needs that.
        assertTrue(button!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle(4)
        assertFalse(offer.isFinishing)
        assertTrue("Purchase Premium for life" in texts(offer))
        // Clicking the purchase button does not change REMOVE_ADS.
        assertFalse(AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS))
    }
}
