package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.ralvotia.waterminder.ComposeMainDispatcher
import com.ralvotia.waterminder.PhoneInstall
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences
import unnamed.FirestoreRepository
import unnamed.ProductId
import java.time.Duration
import java.util.Date

/**
 * Promo codes on PromoCodeActivity: the codes come from Firestore's "promoCodes"
 * collection (here the in-memory stand-in, where the test stores its code); Redeem applies a
 * stored code (its use counted, full access on), and answers an unknown or empty code with a
 * message, leaving the features locked.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PromoCodeTest {
    private lateinit var app: WMApplication

    @Before
    fun install() {
        PhoneInstall.grantInstallPermissions()
        PhoneInstall.installProviders()
        ShadowChoreographer.setPaused(true)
        ComposeMainDispatcher.reset()
        app = ApplicationProvider.getApplicationContext()
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).commit()
        // The screen redeems only while the phone is online: the active network reaches the internet.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** The screen signs in anonymously to read the codes; the stand-in's user outlives the test. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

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

    /** Opens the screen, types [code] into its field (if any) and taps Redeem, as a user would. */
    private fun redeem(code: String): PromoCodeActivity {
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java).setup().get()
        repeat(6) { idle() }
        if (code.isNotEmpty()) {
            val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            assertTrue(field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code)))
            idle()
        }
        var button: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Redeem" } == true
        }
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        assertTrue(button!!.config[SemanticsActions.OnClick].action!!.invoke())
        repeat(6) { idle() }
        return activity
    }

    @Test
    fun aStoredCodeIsAppliedAndCounted() {
        val codes = FirestoreRepository.INSTANCE.firestore.collection("promoCodes")
        // the stand-in answers at once, so its tasks are complete when they are returned
        assertTrue(codes.document("test-water50").set(mapOf(
            "promo" to "WATER50", "description" to "test code", "uniqueId" to "test-water50",
            "limitCount" to 5L, "usageCount" to 1L, "validDate" to Date(System.currentTimeMillis() + 86_400_000L))).isSuccessful)
        assertFalse(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))

        redeem("water50")

        assertTrue(app.preferences.getBoolean("isPromoCodeActive", false))
        // the promo flag opens every feature (isFeatureLocked answers whether a feature may be used)
        assertTrue(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))
        assertEquals(2L, codes.document("test-water50").get().result.getLong("usageCount"))
    }

    @Test
    fun anUnknownOrEmptyCodeIsRefused() {
        redeem("NOSUCHCODE")
        assertEquals(app.getString(R.string.str_promo_valid), ShadowToast.getTextOfLatestToast())
        redeem("")
        assertEquals(app.getString(R.string.str_please_enter_promo_code), ShadowToast.getTextOfLatestToast())
        assertFalse(app.preferences.getBoolean("isPromoCodeActive", false))
        assertFalse(AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME))
    }
}
