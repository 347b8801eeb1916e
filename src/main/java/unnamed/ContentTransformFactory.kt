/*
 * Builds one of many small one-argument functions, chosen by kind: heading markers for semantics,
 * keys built from Water entries, character tests, a vertical slide transition for animated
 * content, registration of JSON element descriptors, a formatter for one JSON map entry, and calls
 * passed on to other helpers. Each branch casts its argument to the type it expects, so an
 * argument of the wrong type for a kind throws ClassCastException. Kind 4 creates new kind 3
 * instances and uses them as slide offset functions.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.IntOffset
import com.ralvotia.waterminder.common.model.water.Water
import com.superwall.sdk.analytics.internal.trackable.InternalSuperwallEvent
import com.superwall.sdk.identity.IdentityManager
import com.superwall.sdk.models.entitlements.Entitlement
import com.superwall.sdk.network.JsonFactory
import com.superwall.sdk.paywall.presentation.get_paywall.InternalGetPaywallKt
import com.superwall.sdk.paywall.presentation.internal.state.PaywallState
import kotlinx.serialization.json.JsonElement

// Several small one-argument lambdas merged into one class; [kind] selects which one runs.
class ContentTransformFactory(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 28, negative ones included, falls through to the else branch.
        when (this.kind) {
            0 -> {
                // Kinds 0 and 2 do the same thing: they mark the semantics node as a heading and
                // return Unit.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            1 -> {
                val water = p1 as Water
                // Builds a string key from the entry id, so an entry whose id is 42 gives
                // "log_42".
                return "log_${water.getID()}"
            }

            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            3 -> {
                // Returns the value unchanged. As the offset function of a vertical slide, this
                // places the content one full height below its resting place.
                return p1 as Int
            }

            4 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val spec = tween<IntOffset>(300)
                val transform: ContentTransform
                // A non-null target slides the new content up from below over 300 ms while the old
                // content stays until the transitions end, and z-index 1 draws the newcomer on
                // top. A null target brings nothing in and slides the old content down, with
                // z-index -1 keeping the target beneath it.
                if (scope.targetState != null) {
                    transform = slideInVertically(spec, ContentTransformFactory(3) as (Int) -> Int) togetherWith
                        scope.run { ExitTransition.KeepUntilTransitionsFinished }
                    transform.targetContentZIndex = 1.0f
                } else {
                    transform = EnterTransition.None togetherWith
                        slideOutVertically(spec, ContentTransformFactory(3) as (Int) -> Int)
                    transform.targetContentZIndex = -1.0f
                }
                return transform
            }

            5 -> {
                // The cast allows null, and a null item returns a null id.
                val item = p1 as HistoryItem?
                return item?.id
            }

            6 -> {
                val water = p1 as Water
                return water.getID()
            }

            7 -> {
                val water = p1 as Water
                // Same id key as kind 1, but with a caffeine prefix, so an id of 42 gives
                // "caffeine_42".
                return "caffeine_${water.getID()}"
            }

            8 -> return IconButtonKt.n(p1 as SemanticsPropertyReceiver)
            9 -> return IconButtonKt.o(p1 as SemanticsPropertyReceiver)
            10 -> return IconButtonKt.i(p1 as SemanticsPropertyReceiver)
            11 -> return IconButtonKt.c(p1 as SemanticsPropertyReceiver)
            12 -> return IconButtonKt.h(p1 as SemanticsPropertyReceiver)
            13 -> return IconKt.g(p1 as ContentDrawScope)
            14 -> return IdentityManager.a(p1 as String)
            15 -> return ImeEditCommand_androidKt.g(p1 as TextFieldBuffer)
            16 -> {
                p1 as AnimatedContentTransitionScope<*>
                return ContentTransitions.withDuration(100)
            }
            // Kinds 17 and 18 both test for '-', and kinds 20 and 21 both test for ':'.
            17 -> return (p1 as Char) == '-'
            18 -> return (p1 as Char) == '-'
            19 -> {
                val charValue = p1 as Char
                // Accepts the letter T in either case.
                return charValue == 'T' || charValue == 't'
            }
            20 -> return (p1 as Char) == ':'
            21 -> return (p1 as Char) == ':'
            22 -> {
                val charValue = p1 as Char
                // ':' comes right after '9' in character order, so this range is exactly '0'..'9':
                // '5' passes and ':' fails.
                return charValue >= '0' && charValue < ':'
            }
            23 -> return InternalGetPaywallKt.a(p1 as PaywallState)
            24 -> return InternalSuperwallEvent.SubscriptionStatusDidChange.a(p1 as Entitlement)
            25 -> {
                val builder = p1 as DescriptorBuilder
                // Registers five named elements in this order. Each one wraps a
                // JsonDescriptorSupplier with its own kind, 7 to 11.
                builder.element("JsonPrimitive", DeferredDescriptor(JsonDescriptorSupplier(7)), false)
                builder.element("JsonNull", DeferredDescriptor(JsonDescriptorSupplier(8)), false)
                builder.element("JsonLiteral", DeferredDescriptor(JsonDescriptorSupplier(9)), false)
                builder.element("JsonObject", DeferredDescriptor(JsonDescriptorSupplier(10)), false)
                builder.element("JsonArray", DeferredDescriptor(JsonDescriptorSupplier(11)), false)
                return Unit
            }
            26 -> return JsonFactory.Companion.a(p1 as JsonConfigBuilder)
            27 -> return JsonFactory.Companion.b(p1 as JsonConfigBuilder)
            28 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                // Key and value are cast without checks, so a non-String key or a non-JsonElement
                // value throws.
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // JsonStrings.appendQuoted writes the key, then a colon and the value's toString
                // are appended.
                JsonStrings.appendQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
            else -> {
                // The else branch also catches every unlisted kind, so its cast fails for any
                // argument that is not a LazyGridItemSpanScope.
                return LazyGridIntervalContent.g(p1 as LazyGridItemSpanScope)
            }
        }
    }
}
