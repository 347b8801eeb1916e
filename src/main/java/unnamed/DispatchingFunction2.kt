/*
 * Bundles many small one-argument callbacks into one class: each instance holds a branch number
 * and two captured values, and invoke casts those values and its argument to the types that branch
 * expects before acting. Most branches forward to a helper elsewhere and return its result. The
 * rest do their own work: they place layout children, launch view-model coroutine tasks for cups
 * and drinks, register a listener or lifecycle observer, set graphics-layer scale, or pass a
 * file-open request to a delegate. Instances share no state, and each call to invoke reads the
 * captured values afresh.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicSecureTextField_androidKt
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.k

import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.superwall.sdk.config.Assignments
import com.superwall.sdk.models.assignment.ConfirmableAssignment

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

/**
 * The branch chosen by $id fixes the real types of $arg0, $arg1 and the argument. An instance
 * built with mismatched values still compiles, but it throws ClassCastException when invoke
 * reaches the cast. Ids outside 0 to 28, negatives included, fall through to the final file-open
 * branch.
 */
class DispatchingFunction2(val `$id`: Int, val `$arg0`: Any, val `$arg1`: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (`$id`) {
            // Branches written like this one do no work of their own: they cast the two captured
            // values and the argument, forward them to the helper, and return its result
            // unchanged.
            0 -> return AbstractClickableNode.c(
                `$arg0` as MutableInteractionSource,
                `$arg1` as PressInteraction.Cancel,
                p1 as Throwable,
            )
            1 -> {
                // Starts a coroutine in the captured scope that runs a task built from the pager
                // state and the integer argument; the callback then returns Unit and does not join
                // that task.
                CoroutineLauncher.launch(`$arg0` as CoroutineScope, null, null, SuspendActionTask(`$arg1` as PagerState, p1 as Int, null, 0), 3,)
                return Unit
            }
            2 -> {
                val measurables = `$arg0` as ArrayList<Placeable>
                val placeholders = `$arg1` as ArrayList<PlacedItem>
                val receiver = p1 as Placeable.PlacementScope
                val size = measurables.size

                // Every measured child is placed at the origin first. Later placements with the
                // same zIndex draw on top, so the items placed in the next loop cover these
                // children wherever they overlap.
                for (i in 0 until size) {
                    receiver.placeRelative(measurables[i] as Placeable, 0, 0, 0.0f)
                }

                val size2 = placeholders.size
                for (i in 0 until size2) {
                    val origin = placeholders[i]
                    // Each item carries its own offset: x 12 and y 40 puts that placeable 12 px
                    // right and 40 px down. placeRelative mirrors the x offset in right-to-left
                    // layouts.
                    receiver.placeRelative(origin.placeable, origin.x, origin.y, 0.0f)
                }
                return Unit
            }
            3 -> {
                val viewModel = `$arg0` as AddCupViewModel
                val state = `$arg1` as MutableState<TextFieldValue>
                // The argument passes through StringExtensions.trim and toString before it reaches
                // the task. Unlike branch 4, no length check guards this launch.
                val text = StringExtensions.trim(p1 as String).toString()
                CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, null, AddCupActionTask(viewModel, text, null, 2), 3,)
                // The field is cleared right after the launch call, whatever the task does later.
                // The cursor is set to position 0 and the composition range is left null.
                state.value = TextFieldValue("", TextRange(0), null as TextRange?,)
                return Unit
            }
            4 -> {
                val viewModel = `$arg0` as ShortcutViewModel
                val state = `$arg1` as MutableState<TextFieldValue>
                val text = p1 as String
                // Only non-empty input starts the task and clears the field. The text is not
                // trimmed here, so a single space counts as input, and empty input leaves the
                // field as it was.
                if (text.length > 0) {
                    CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, null, OtherDrinkActionTask(text, viewModel, null), 3,)
                    state.value = TextFieldValue("", TextRange(0), null as TextRange?,)
                }
                // Runs on every call, whether or not a task was launched above.
                viewModel.refreshDrinks()
                return Unit
            }
            5 -> {
                val list = `$arg0` as ArrayList<OtherDrinkModel?>
                val viewModel = `$arg1` as ShortcutViewModel
                // The argument is an index into the captured list. An index outside 0 until
                // list.size throws IndexOutOfBoundsException, and a null entry at that index
                // throws NullPointerException at the !! below, before anything is launched.
                val model = list[p1 as Int]
                val drinkId = model!!.drinkId
                val waterUtils = WaterUtils
                // The task receives the view model and the chosen entry's drinkId. The refresh on
                // the next line follows the launch call directly and does not wait for the task's
                // result.
                CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, null, OtherDrinkActionTask(viewModel, drinkId, null, 1), 3,)
                viewModel.refreshDrinks()
                return Unit
            }
            6 -> return AndroidViewBindingKt.f(
                `$arg0` as k, `$arg1` as BindingFactory, p1 as Context,
            )
            7 -> return Assignments.b(
                `$arg0` as ConfirmableAssignment,
                `$arg1` as Assignments,
                p1 as Map<String, Nothing>,
            )
            8 -> return AwaitFirstLayoutModifier.Node.a(`$arg0` as AwaitFirstLayoutModifier.Node, `$arg1` as AwaitFirstLayoutModifier, p1 as RelativeLayoutBounds,)
            9 -> {
                val host = `$arg0` as ListenerHost
                val listener = `$arg1` as HostListener
                val disposableEffectScope = p1 as DisposableEffectScope
                // The listener is added as soon as the effect body runs. The returned registration
                // holds both the host and the same listener instance, and its tag 0 sets it apart
                // from the lifecycle form in branch 20.
                host.addListener(listener)
                return ReceiverRegistration(0, host, listener)
            }
            10 -> return BackdropScaffoldKt.C(p1 as Placeable.PlacementScope, `$arg0` as Placeable,
                `$arg1` as ArrayList<Placeable>)
            11 -> return BackdropScaffoldKt.z(
                `$arg0` as BackdropScaffoldState,
                `$arg1` as CoroutineScope,
                p1 as SemanticsPropertyReceiver,
            )
            12 -> return BasicSecureTextField_androidKt.a(
                `$arg0` as ContentResolverForSecureTextField,
                `$arg1` as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`,
                p1 as DisposableEffectScope,
            )
            13 -> return BasicTextFieldKt.v(
                `$arg0` as TextFieldValue,
                `$arg1` as Function1<TextFieldValue, Unit>,
                p1 as TextFieldValue,
            )
            14 -> return BasicTooltipKt.e(
                `$arg0` as CoroutineScope, `$arg1` as TooltipState,
                p1 as FocusState,
            )
            15 -> return BorderModifierNode.a(
                `$arg0` as Path, `$arg1` as Brush,
                p1 as ContentDrawScope,
            )
            16 -> return BorderModifierNode.e(
                `$arg0` as Outline.Generic, `$arg1` as Brush, p1 as ContentDrawScope,
            )
            17 -> return BottomSheetScaffoldKt.m(
                `$arg0` as BottomSheetState, `$arg1` as CoroutineScope,
                p1 as SemanticsPropertyReceiver,
            )
            18 -> return androidx.compose.material3.BottomSheetScaffoldKt.i(
                `$arg0` as CoroutineScope, `$arg1` as SheetState,
                p1 as Float,
            )
            19 -> return BringIntoViewRequestPriorityQueue.a(
                `$arg0` as BringIntoViewRequestPriorityQueue,
                `$arg1` as ContentInViewNode.Request, p1 as Throwable,
            )
            20 -> {
                val owner = `$arg0` as LifecycleHost
                val state2 = `$arg1` as MutableState<List<CSVImportRecord>>
                val disposableEffectScope = p1 as DisposableEffectScope
                // Wraps the captured state in an observer of variant 1 and attaches it to the
                // owner's lifecycle. The returned registration, tagged 1, keeps the owner together
                // with the exact observer instance that was added.
                val observer = StateLifecycleObserver(state2, 1)
                owner.lifecycle.addObserver(observer)
                return ReceiverRegistration(1, owner, observer)
            }
            21 -> {
                val animatable = `$arg0` as Animatable<Float, AnimationVector1D>
                val state3: State<Boolean> = `$arg1` as MutableState<Boolean>
                val layer = p1 as GraphicsLayerScope
                // Both axes use the animated value, so the scale stays uniform; a value of 0.5
                // draws the content at half width and half height.
                layer.scaleX = animatable.value
                layer.scaleY = animatable.value
                // The pivot stays centred horizontally. Vertically it sits on the bottom edge when
                // the flag is true and on the top edge when it is false, so the content grows from
                // and shrinks toward that edge.
                layer.transformOrigin = TransformOrigin(0.5f, if (state3.value) 1.0f else 0.0f)
                return Unit
            }
            22 -> return ClickableTextKt.c(
                `$arg0` as MutableState<Boolean>, `$arg1` as Function1<Int, Unit>,
                p1 as TextLayoutResult,
            )
            23 -> return ContextMenuAreaKt.c(
                `$arg0` as Function0<ContextMenuState>, `$arg1` as ContextMenuState,
                p1 as Offset,
            )
            24 -> return CoreTextFieldKt.e(
                `$arg0` as LegacyTextFieldState, `$arg1` as Brush,
                p1 as ContentDrawScope,
            )
            25 -> return CoreTextFieldSemanticsModifierNode.b(
                `$arg0` as CoreTextFieldSemanticsModifierNode,
                `$arg1` as SemanticsPropertyReceiver,
                p1 as AnnotatedString,
            )
            26 -> return DatePickerKt.A(
                `$arg0` as SelectedRangeInfo, `$arg1` as DatePickerColors,
                p1 as ContentDrawScope,
            )
            27 -> return DateRangePickerDefaults.d(
                `$arg0` as String, `$arg1` as String,
                p1 as SemanticsPropertyReceiver,
            )
            28 -> return DefaultModalWideNavigationRailOverride.c(
                `$arg0` as CoroutineScope, `$arg1` as Animatable<Float, AnimationVector1D>,
                p1 as Float,
            )
            else -> {
                // Reached for every id other than 0 to 28. The opener that arrives as the argument
                // and the captured request are handed to the handler's delegate, and any exception
                // from open propagates out of invoke.
                val handler = `$arg0` as FileOpenHandler
                val request = `$arg1` as FileOpenRequest
                val opener = p1 as FileOpener
                handler.delegate.open(opener, request)
                return Unit
            }
        }
    }
}
