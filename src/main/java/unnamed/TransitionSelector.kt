/*
 * Maps one argument to a result, with kind choosing the mapping. Kinds 0 to 20 pass the argument
 * to library functions. Kind 21 tests it for null. Kinds 22 to 28 ignore it and return a
 * TransitionSpecs value or Unit. Any other kind builds the horizontal page transition for an
 * AnimatedContent.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.SecureTextFieldKt
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt

class TransitionSelector(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (this.kind) {

            // Kinds 0 to 20 return whatever the called function returns. The casts in kinds 13 to
            // 20 throw ClassCastException if the argument has another type.
            0 -> SaversKt.F(arg)

            1 -> SaversKt.P(arg)

            2 -> SaversKt.A(arg)

            3 -> SaversKt.E(arg)

            4 -> SaversKt.a(arg)

            5 -> SaversKt.y(arg)

            6 -> SaversKt.d0(arg)

            7 -> SaversKt.U(arg)

            8 -> Savers_androidKt.f(arg)

            9 -> Savers_androidKt.b(arg)

            10 -> Savers_androidKt.j(arg)

            11 -> Savers_androidKt.a(arg)

            12 -> Savers_androidKt.h(arg)

            13 -> ScrollState.d(
                arg as Int
            )

            14 -> ScrollableKt.a(
                arg as PointerType
            )

            15 -> SecureTextFieldKt.b(arg as SemanticsPropertyReceiver)
            16 -> SegmentedButtonKt.j(arg as SemanticsPropertyReceiver)
            17 -> SelectableGroupKt.a(
                arg as SemanticsPropertyReceiver
            )

            18 -> SelectionMagnifierKt.b(
                arg as Offset
            )

            19 -> SelectionMagnifierKt.d(
                arg as AnimationVector2D
            )

            20 -> SelectionRegistrarImpl.c(
                arg as Long
            )

            // True only when the argument is null.
            21 -> arg == null
            // Kinds 22 and 24 to 26 pass 200 as the duration argument, and kinds 27 and 28 pass
            // 100. The argument given to invoke is ignored.
            22 -> TransitionSpecs.ofDuration(200)

            23 -> Unit

            24 -> TransitionSpecs.ofDuration(200)

            25 -> TransitionSpecs.ofDuration(200)

            26 -> TransitionSpecs.ofDuration(200)

            27 -> TransitionSpecs.ofDuration(100)

            28 -> TransitionSpecs.ofDuration(100)

            else -> {
                // The argument must be an AnimatedContentTransitionScope whose states are
                // TransitionPageInfo or null.
                val animatedContentTransitionScope = arg as AnimatedContentTransitionScope<*>
                // a higher target id than initial id counts as moving forward
                val forward =
                    ((animatedContentTransitionScope.targetState as TransitionPageInfo?)?.id
                        ?: -1) > ((animatedContentTransitionScope.initialState as TransitionPageInfo?)?.id
                        ?: -1)
                // A null state or id counts as -1. Going from id 2 to id 3 is forward, while going
                // from 3 to 2, or from null to null, is backward, since -1 is not greater than -1.
                // Forward slides the new page in with IntMapper(3) while the old page slides out
                // with OffsetMapper(1) and fades. Backward moves the fade to the incoming side and
                // uses OffsetMapper(2) in and IntMapper(3) out. Every part uses a 300 ms tween.
                val transform = if (forward) {
                    slideInHorizontally(
                        tween(300),
                        IntMapper(3) as (Int) -> Int
                    ).togetherWith(
                        slideOutHorizontally(
                            tween(300),
                            OffsetMapper(1) as (Int) -> Int
                        ).plus(
                            fadeOut(tween(300))
                        )
                    )
                } else {
                    slideInHorizontally(
                        tween(300),
                        OffsetMapper(2) as (Int) -> Int
                    ).plus(
                        fadeIn(tween(300))
                    ).togetherWith(
                        slideOutHorizontally(
                            tween(300),
                            IntMapper(3) as (Int) -> Int
                        )
                    )
                }
                // A target z index of 1 when going forward draws the incoming page above the
                // outgoing one; going backward the index is 0.
                transform.targetContentZIndex = if (forward) 1f else 0.0f
                transform
            }
        }
    }
}
