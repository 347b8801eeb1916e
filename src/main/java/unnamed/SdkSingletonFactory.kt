/*
 * Maps an integer kind to one zero-argument factory, so a single class can serve as many different
 * Function0 lambdas. The kind is fixed at construction, and invoke switches on it on every call
 * without caching. Branches 11 to 14 and every unlisted kind build a fresh MutableState<Boolean>
 * holding false. The other branches return whatever their static accessor returns, or Unit, or
 * null.
 */
package unnamed

import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.ShortNavigationBarKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.SpanStyleKt
import com.superwall.sdk.models.internal.StoreIdentifiers
import com.superwall.sdk.models.product.Store
import com.superwall.sdk.models.product.StripeProductType
import com.superwall.sdk.store.abstractions.transactions.StoreTransactionState

/**
 * kind is exposed as a plain JVM field and is never checked against a range, so an unlisted value
 * such as 40 takes the else branch.
 */
class SdkSingletonFactory(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (this.kind) {
            1 -> {
                SelectionRegistrarKt.a()
            }
            0 -> {
                SelectionContainerKt.e()
            }
            2 -> {
                // Passes the AggregatedAppFunctionInvoker class with the "$" and "_Impl" strings
                // to CommonHelpers.getGeneratedImplementation and returns its result unchanged.
                CommonHelpers.getGeneratedImplementation(
                    AggregatedAppFunctionInvoker::class.java,
                    "$",
                    "_Impl"
                )
            }
            3 -> {
                Unit
            }
            4 -> {
                // The property is read only so that it gets evaluated; its value is discarded and
                // this branch yields null.
                LocalSettingsPaneNavigator.compositionLocal
                null
            }
            6 -> {
                androidx.compose.material.ShapesKt.a()
            }
            5 -> {
                ShapesKt.a()
            }
            7 -> {
                ShortNavigationBarKt.a()
            }
            9 -> {
                androidx.compose.material.SnackbarHostKt.g()
            }
            8 -> {
                SnackbarHostKt.b()
            }
            10 -> {
                SpanStyleKt.a()
            }
            11 -> {
                // Kinds 11 to 14 act like the else branch: each invoke returns a new, independent
                // state starting at false, so two calls never share a value.
                mutableStateOf(
                    false
                )
            }
            12 -> {
                mutableStateOf(
                    false
                )
            }
            13 -> {
                mutableStateOf(
                    false
                )
            }
            14 -> {
                mutableStateOf(
                    false
                )
            }
            15 -> {
                Store.a()
            }
            16 -> {
                StoreIdentifiers.a()
            }
            17 -> {
                StoreTransactionState.Deferred.a()
            }
            18 -> {
                StoreTransactionState.Failed.a()
            }
            19 -> {
                StoreTransactionState.Purchased.a()
            }
            20 -> {
                StoreTransactionState.Purchasing.a()
            }
            21 -> {
                StoreTransactionState.Restored.a()
            }
            23 -> {
                StripeProductType.SubscriptionIntroductoryOffer.PaymentMethod.a()
            }
            22 -> {
                StripeProductType.StripeSubscriptionPeriod.Unit.a()
            }
            25 -> {
                com.superwall.sdk.delegate.SubscriptionStatus.a()
            }
            24 -> {
                com.superwall.sdk.models.entitlements.SubscriptionStatus.a()
            }
            27 -> {
                com.superwall.sdk.models.entitlements.SubscriptionStatus.Unknown.b()
            }
            26 -> {
                com.superwall.sdk.models.entitlements.SubscriptionStatus.Inactive.b()
            }
            else -> {
                mutableStateOf(
                    false
                )
            }
        }
}
