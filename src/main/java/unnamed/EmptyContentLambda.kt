/*
 * Turns one argument into the result of a small callback chosen by the integer kind fixed at
 * construction. The callbacks include Compose animation specs and content transitions,
 * graphics-layer changes, sheet-state and snapshot helpers, and paywall and subscription hooks.
 * Each branch casts arg to the type it expects, so an argument of another type throws
 * ClassCastException. Any kind not matched earlier falls through to the final branch. The instance
 * keeps no state beyond kind, but the subscription branch reads and writes shared singletons.
 */
package unnamed

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.material.SurfaceKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.google.firebase.firestore.pipeline.Ordering
import com.google.firebase.firestore.pipeline.SortStage
import com.superwall.sdk.Superwall
import com.superwall.sdk.misc.String_Helpers_ktKt
import com.superwall.sdk.models.entitlements.Entitlement
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import com.superwall.sdk.network.SubscriptionService
import com.superwall.sdk.paywall.presentation.PaywallInfo
import com.superwall.sdk.paywall.view.SuperwallPaywallActivity
import com.superwall.sdk.store.abstractions.transactions.StoreTransaction
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Single-argument callbacks; [kind] selects which one runs.
 */
class EmptyContentLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 21 so the instance runs the PaywallInfo branch; host is not stored.
     */
    constructor(host: PaywallHost) : this(21)

    /**
     * The value of this when expression is the callback's result, and branches that only cause
     * side effects return Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // A null entry maps to -1 instead of an id.
            val item = arg as PageEntry?
            item?.id ?: -1
        }

        // Negates first, then divides with integer division, which truncates toward zero: an arg
        // of 10 gives -2 and an arg of 3 gives 0.
        1 -> -(arg as Int) / 4

        2 -> -(arg as Int) / 4

        3 -> {
            // The cast only checks the type, so a non-Int argument throws before Unit is returned.
            arg as Int
            Unit
        }

        4 -> SheetDefaultsKt.b(arg as SheetValue)
        5 -> SheetState.a(arg as SheetValue)
        6 -> SheetState.e(arg as SheetValue)
        // Entering content grows from 20% scale and fades in over 600 ms, while exiting content
        // shrinks toward 70% and fades out over 500 ms; togetherWith runs both at once.
        7, 8 -> {
            arg as AnimatedContentTransitionScope<*>
            (scaleIn(
                animationSpec = tween(600, easing = FastOutSlowInEasing),
                initialScale = 0.2f,
            ) + fadeIn(animationSpec = tween(600))) togetherWith
                (scaleOut(
                    animationSpec = tween(500, easing = FastOutSlowInEasing),
                    targetScale = 0.7f,
                ) + fadeOut(animationSpec = tween(500)))
        }

        9 -> {
            // Over 2200 ms the value rises from 0 to an overshoot of 1.14 at 600 ms, then settles
            // through smaller bounces (1.1 at 1150, 1.06 at 1600) back to 1.0.
            val spec = arg as KeyframesSpec.KeyframesSpecConfig<Float>
            with(spec) {
                durationMillis = 2200
                0f at 0
                1.14f at 600 using FastOutSlowInEasing
                1.0f at 900 using LinearOutSlowInEasing
                1.1f at 1150 using LinearOutSlowInEasing
                1.0f at 1400 using LinearOutSlowInEasing
                1.06f at 1600 using LinearOutSlowInEasing
                1.0f at 2200 using LinearOutSlowInEasing
            }
            Unit
        }

        10 -> {
            // Ramps from 0 through 0.2 and 0.6 to 1.0 within the first 600 ms, then holds at 1.0
            // until 2200 ms.
            val spec = arg as KeyframesSpec.KeyframesSpecConfig<Float>
            with(spec) {
                durationMillis = 2200
                0f at 0
                0.2f at 200
                0.6f at 400
                1.0f at 600 using LinearEasing
                1.0f at 2200
            }
            Unit
        }

        11 -> {
            val idSet = arg as SnapshotIdSet
            SnapshotKt.a(idSet)
        }

        12 -> {
            val ordering = arg as Ordering
            SortStage.b(ordering)
        }

        13 -> {
            // A plain default crossfade with no scaling.
            arg as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }

        14 -> {
            // Setting alpha to 0 hides the layer, but the content still takes its layout space.
            val scope = arg as GraphicsLayerScope
            scope.alpha = 0f
            Unit
        }

        15 -> {
            val scope = arg as GraphicsLayerScope
            scope.alpha = 0f
            Unit
        }

        16 -> {
            val tx = arg as ConfigBuilder
            StoreTransaction.a(tx)
        }

        17 -> {
            val header = arg as StringHelperInput
            String_Helpers_ktKt.a(header)
        }

        18 -> {
            val props = arg as ConfigBuilder
            SubscriptionService.a(props)
        }

        19 -> {
            // Within 500 ms the value reaches 0.5 at 100 ms, overshoots to 1.1 at 300 ms and
            // settles at 1.0.
            val spec = arg as KeyframesSpec.KeyframesSpecConfig<Float>
            with(spec) {
                durationMillis = 500
                0.5f at 100
                1.1f at 300
                1.0f at 500
            }
            Unit
        }

        20 -> {
            // Two independent checks run here. A failed result while the SDK is still
            // uninitialized clears the shared isInitializing flag. Once the SDK is initialized,
            // the current subscription status is pushed to it.
            val result = arg as NullChecker
            // Touches the WaterUtils singleton
            WaterUtils
            if (result.state is FailureResult && !Superwall.initialized) {
                CupFunctionsContinuation.isInitializing = false
            }
            if (Superwall.initialized) {
                // When isFeatureLocked(null) is true, the status becomes Active with a single
                // entitlement built from the ProductType2 identifier; otherwise it is Inactive.
                val status = if (AppPreferences.isFeatureLocked(null)) {
                    SubscriptionStatus.Active(AppUtils2.singleton(
                        Entitlement(ProductType2.WaterMinderPro.identifier)
                    ))
                } else {
                    SubscriptionStatus.Inactive
                }
                // Runs on every invocation once the SDK is initialized, so repeated calls send the
                // status again.
                Superwall.instance.setSubscriptionStatus(status)
            }
            Unit
        }

        21 -> {
            val paywallInfo = arg as PaywallInfo
            // Touches the WaterUtils singleton
            WaterUtils
            paywallInfo.name
            Unit
        }

        22 -> {
            arg as Boolean
            Unit
        }

        // These branches only forward the cast argument to helpers and return whatever they
        // return.
        23 -> SuperwallPaywallActivity.n(arg as View)
        24 -> SuperwallPaywallActivity.i(arg as View)
        25 -> SuperwallPaywallActivity.l(arg as Throwable)
        26 -> SuperwallPaywallActivity.r(arg as Throwable)
        27 -> SurfaceKt.b(arg as SemanticsPropertyReceiver)
        // Any other kind, including negatives and values above 28, reaches the else branch below,
        // which casts arg to a Float AnimationScope.
        28 -> SuspendAnimationKt.f(arg as AnimationScope<*, *>)
        else -> SuspendAnimationKt.i(arg as AnimationScope<Float, *>)
    }
}
