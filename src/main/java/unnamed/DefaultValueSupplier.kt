package unnamed

import androidx.compose.foundation.OverscrollConfiguration_androidKt
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import com.superwall.sdk.models.paywall.Paywall
import com.superwall.sdk.models.paywall.PaywallPresentationStyle
import com.superwall.sdk.models.product.Offer
import com.superwall.sdk.paywall.presentation.PaywallCloseReason
import com.superwall.sdk.paywall.presentation.rule_logic.cel.models.PassableValue
import com.superwall.sdk.store.abstractions.product.OfferType
import com.superwall.sdk.store.testmode.ui.OfferTypeOption

/**
 * Maps an index to a default value. Indices 0, 1, 2 and 4 all return the application instance, and
 * 3 returns Unit. Any index outside 0..28, including a negative one, falls through to the Push
 * style.
 */
class DefaultValueSupplier(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> WMApplication.getInstatnce()
            1 -> WMApplication.getInstatnce()
            2 -> WMApplication.getInstatnce()
            3 -> Unit
            4 -> WMApplication.getInstatnce()
            5 -> Offer.NoOffer.a()
            6 -> OfferType.a()
            7 -> OfferTypeOption.a()
            // Indices 8 to 19 build a new state holder on every invoke, so two calls never share
            // one.
            8 -> mutableLongStateOf(0L)
            9 -> mutableStateOf(false)
            10 -> mutableStateOf(false)
            11 -> mutableStateOf(true)
            12 -> mutableStateOf(false)
            13 -> mutableStateOf(false)
            14 -> mutableStateOf(true)
            15 -> mutableStateOf(false)
            16 -> mutableStateOf(false)
            17 -> mutableIntStateOf(0)
            18 -> mutableFloatStateOf(0.0f)
            19 -> mutableStateOf(true)
            20 -> OverscrollConfiguration_androidKt.a()
            21 -> PassableValue.NullValue.a()
            22 -> Paywall.ToggleMode.a()
            23 -> PaywallCloseReason.a()
            24 -> PaywallPresentationStyle.a()
            25 -> PaywallPresentationStyle.Fullscreen.b()
            26 -> PaywallPresentationStyle.FullscreenNoAnimation.b()
            27 -> PaywallPresentationStyle.Modal.b()
            28 -> PaywallPresentationStyle.None.b()
            else -> PaywallPresentationStyle.Push.b()
        }
    }
}
