/*
 * Tests the paywall screens under Robolectric with the real RevenueCat and billing libraries but
 * no store to answer them. Since no plan ever arrives, the tests either write an offered package
 * straight into the paywall view model's uiState, or put an offering into RevenueCat's offerings
 * cache before the paywall loads. Helper functions find semantics nodes only in an activity's own
 * view tree, tap by text or content description, and pop started intents. Each test then checks
 * the visible texts and the purchase flags in AppPreferences.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.premium

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.android.billingclient.api.ProductDetails
import com.ralvotia.waterminder.ComposeMainDispatcher
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.GoogleSubscriptionOption
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.SubscriptionOptions
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppPreferences
import unnamed.PremiumUiState
import unnamed.ProductId
import java.time.Duration

/**
 * Paywalls: a locked feature's settings row opens the paywall, where a
 * purchase made with no store (the real RevenueCat and billing libraries, no Play Store here)
 * buys nothing and the feature stays locked; the two premium-offer links open their paywalls.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumTest {
    @Before
    fun install() {
        // Same setup order as the other screen tests: permissions and providers come first, then
        // the paused choreographer, then ComposeMainDispatcher.reset() before any activity is
        // built.
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        ComposeMainDispatcher.reset()
        ApplicationProvider.getApplicationContext<WMApplication>()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
    }

    /**
     * Each step moves the main looper's clock by 500 ms and sleeps 100 ms, so idle(6) covers 3 s
     * of looper time.
     */
    private fun idle(steps: Int = 1) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /**
     * Walks only the given view's tree, so windows of their own such as dialogs are not searched.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(v)
        return out
    }

    /**
     * Content descriptions are included next to texts, so icon-only elements such as Back can be
     * found and asserted by their description.
     */
    private fun texts(a: Activity) = nodes(a.window.decorView).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Taps the element showing [text], as a finger would (its click action). */
    private fun tap(activity: Activity, text: String) {
        // first throws when nothing matches. A content description matches when any of its entries
        // equals [text], and a Text value must match exactly.
        var node: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        assertTrue("no click on $text", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle()
    }

    /** The screens [activity] has started since last asked, oldest first. */
    private fun startedScreens(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** A one-time product as Google Play describes it, offered in a package as the main offering would. */
    private fun lifetimePackage(): Package {
        val json = """{"productId":"wm_lifetime","type":"inapp","title":"Lifetime","name":"Lifetime","description":"All features",""" +
            """"localizedIn":["en-US"],"skuDetailsToken":"token","oneTimePurchaseOfferDetails":""" +
            """{"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"$9.99"}}"""
        // ProductDetails is built from JSON through its non-public String constructor, the same
        // way the billing library would parse a store reply.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        val product = GoogleStoreProduct("wm_lifetime", null, ProductType.INAPP, Price("$9.99", 9_990_000L, "USD"),
            "Lifetime", "All features", null, null, null, details, "main")
        // The LIFETIME package is placed in the offering named main, and it wraps the product
        // built above.
        return Package("\$rc_lifetime", PackageType.LIFETIME, product, "main")
    }

    @Test
    fun aLockedFeatureOpensThePaywallAndAPurchaseWithoutAStoreLeavesItLocked() {
        // The flag is read before and after the failed purchase and at the end, and it must stay
        // false every time.
        assertFalse(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(4)
        // the settings tab's list, scrolled down to its General rows
        for (index in 1 until 30) {
            if ("Day reset time" in texts(main)) break
            val list = nodes(main.window.decorView).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            idle()
        }
        tap(main, "Day reset time")
        // The row's tap must have started NewPremiumActivity; other starts in the queue are
        // ignored.
        val started = startedScreens(main).firstOrNull { it.component?.className == NewPremiumActivity::class.java.name }
        assertTrue("paywall opened", started != null)

        val paywall = Robolectric.buildActivity(NewPremiumActivity::class.java, started).setup().get()
        idle(6)
        assertTrue(texts(paywall).toString(), "Upgrade now" in texts(paywall))
        // No store answers here, so no plan is offered: the test offers one as the store would.
        val viewModel = paywall.viewModel
        val offered = lifetimePackage()
        // Replaces the state with a copy where the lifetime package is both the only item in the
        // list and the selected package, as if the store had answered.
        viewModel.uiState.value = PremiumUiState.copy(viewModel.uiState.value, 0, 0, offered.packageType, null, null, null,
            false, false, null, listOf(offered), offered, 883)
        idle(2)
        tap(paywall, "Upgrade now")
        // idle(10) gives the purchase flow 5 s of looper time to fail without a store.
        idle(10)
        // the billing library finds no store: nothing is bought
        assertFalse(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))
        assertFalse(AppPreferences.getPreferences().getBoolean("isRevenueCatPurchased", false))

        // Back closes the paywall; the row's screen stays closed.
        tap(paywall, "Back")
        assertTrue(paywall.isFinishing)
        // Hands the paywall's result code and intent back to MainActivity as the reply to the
        // original start, so the row's result handling runs.
        shadowOf(main).receiveResult(started, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        idle(2)
        // An empty list means that the returned result made MainActivity start no further screen.
        assertEquals(emptyList<Intent>(), startedScreens(main))
        assertFalse(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))
    }

    /** Scrolls the paywall's list to [index] (0 is the title, then one row per review). */
    private fun scrollTo(activity: Activity, index: Int) {
        val list = nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle()
    }

    @Test
    fun thePaywallListsFourReviewsAndLoadMoreListsTheRest() {
        val paywall = Robolectric.buildActivity(NewPremiumActivity::class.java).setup().get()
        idle(6)
        // No store answers here: the test offers a plan as the store would, and the list shows.
        val offered = lifetimePackage()
        paywall.viewModel.uiState.value = PremiumUiState.copy(paywall.viewModel.uiState.value, 0, 0, offered.packageType,
            null, null, null, false, false, null, listOf(offered), offered, 883)
        idle(2)
        // Index 1 brings the reviews header into view, and index 4 brings the fourth review; after
        // Load more, index 8 reaches the last review and the Load more button is gone.
        scrollTo(paywall, 1)
        assertTrue(texts(paywall).toString(), "Success stories from using this app" in texts(paywall))
        scrollTo(paywall, 4)
        assertTrue(texts(paywall).toString(), "Sample Reviewer 4" in texts(paywall))
        tap(paywall, "Load more")
        scrollTo(paywall, 8)
        assertTrue(texts(paywall).toString(), "Sample Reviewer 8" in texts(paywall))
        assertFalse("Load more" in texts(paywall))
    }

    /** A yearly plan whose offer starts with a free week, as Google Play describes it. */
    private fun yearlyTrialPackage(): Package {
        // The subscription JSON has no offer details of its own, and the pricing lives in the
        // option objects below.
        val json = """{"productId":"wm_yearly","type":"subs","title":"Yearly","name":"Yearly","description":"All features",""" +
            """"localizedIn":["en-US"],"skuDetailsToken":"token","subscriptionOfferDetails":[]}"""
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        val year = PricingPhase(Period.create("P1Y"), RecurrenceMode.INFINITE_RECURRING, null, Price("$59.99", 59_990_000L, "USD"))
        val freeWeek = PricingPhase(Period.create("P1W"), RecurrenceMode.FINITE_RECURRING, 1, Price("Free", 0L, "USD"))
        val basePlan = GoogleSubscriptionOption("wm_yearly", "yearly", null, listOf(year), emptyList(), details, "base")
        // The base plan has a single infinitely recurring yearly phase; the trial option puts a
        // one-cycle free week before that same phase.
        val trial = GoogleSubscriptionOption("wm_yearly", "yearly", "trial", listOf(freeWeek, year), emptyList(), details, "trial")
        val product = GoogleStoreProduct("wm_yearly", "yearly", ProductType.SUBS, year.price, "Yearly", "All features",
            Period.create("P1Y"), SubscriptionOptions(listOf(basePlan, trial)), basePlan, details, "main_offering_02")
        return Package("\$rc_annual", PackageType.ANNUAL, product, "main_offering_02")
    }

    @Test
    fun thePaywallFooterShowsTheFreeTrialOfTheOfferedPlan() {
        // No store answers here: the test puts the main offering in RevenueCat's offerings cache, as
        // a store's answer would have, and the paywall's own load (online) reads it from there.
        val connectivity = ApplicationProvider.getApplicationContext<WMApplication>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val offering = Offering("main_offering_02", "Main", emptyMap<String, Any>(), listOf(yearlyTrialPackage()))
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        // Through reflection, reaches the shared Purchases instance's orchestrator, then its
        // offeringsManager, then its offeringsCache, and stores this offering there as both the
        // current and the only one.
        val orchestrator = Purchases::class.java.getMethod("getPurchasesOrchestrator\$purchases_defaultsRelease").invoke(Purchases.sharedInstance)
        val cache = field(field(orchestrator, "offeringsManager"), "offeringsCache")
        cache.javaClass.getMethod("cacheOfferings", Offerings::class.java, JSONObject::class.java)
            .invoke(cache, Offerings(offering, mapOf(offering.identifier to offering)), JSONObject())
        // The paywall must be built after the cache is filled, because its load reads the cache.
        val paywall = Robolectric.buildActivity(NewPremiumActivity::class.java).setup().get()
        idle(6)
        // The footer text comes from the trial option: the P1W free phase gives "1 week offer",
        // and the following P1Y phase gives the yearly price.
        assertTrue(texts(paywall).toString(), "1 week offer, Then $59.99/year" in texts(paywall))
        tap(paywall, "Upgrade now")
        idle(10)
        // the billing library finds no store: nothing is bought
        assertFalse(AppPreferences.getPreferences().getBoolean("isRevenueCatPurchased", false))
    }

    @Test
    fun theYearlyAndLifetimeOfferLinksOpenTheirPaywalls() {
        // Each triple holds a deep-link path, the paywall activity it must start, and a text that
        // screen must show.
        for ((path, paywall, shown) in listOf(
            Triple("premiumOffer1", NewYearlyOfferActivity::class.java, "Start plan"),
            Triple("premiumOffer2", NewLifetimeOfferActivity::class.java, "Purchase Premium for life"),
        )) {
            // A VIEW intent on the app's scheme; only the path differs between cases, and it
            // selects the paywall.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("waterminder://appmaker.example/$path"))
            val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
            idle(2)
            // A fresh MainActivity per case means the started queue holds only what this link
            // launched.
            val started = startedScreens(main)
            val opened = started.firstOrNull { it.component?.className == paywall.name }
            assertTrue(started.toString(), opened != null)
            val screen = Robolectric.buildActivity(paywall, opened).setup().get()
            idle(4)
            assertTrue(texts(screen).toString(), shown in texts(screen))
        }
    }
}
