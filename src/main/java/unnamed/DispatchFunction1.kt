package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.Draggable2DElement
import androidx.compose.foundation.gestures.Draggable2DKt
import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.material3.DrawerState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Velocity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupsData
import com.google.firebase.firestore.DocumentSnapshot
import com.superwall.sdk.dependencies.DependencyContainer
import com.superwall.sdk.models.customer.CustomerInfo
import com.superwall.sdk.models.internal.DirectSuccessSerializer
import com.superwall.sdk.network.device.DeviceHelper

@Suppress(
    "ktlint:standard:package-name",
    "ktlint:standard:class-naming",
)
/**
 * One Function1 class covers many lambdas, and switchCase picks the branch. Each branch casts p1
 * to its own type, so passing the wrong type for a case throws ClassCastException.
 */
internal class DispatchFunction1(@JvmField val switchCase: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        // Cases 0 to 28 are explicit. Any other value, including negative ones, falls through to
        // the CupsData branch.
        return when (switchCase) {
            0 -> DependencyContainer.c(p1 as CustomerInfo)
            1 -> DependencyContainer.q(p1 as SerialBuilder)
            2 -> DependencyContainer.E(p1 as SerialBuilder)
            3 -> DependencyContainer.k(p1 as SerialBuilder)
            4 -> DependencyContainer.r(p1 as String)
            5 -> DeviceHelper.b(p1 as SerialBuilder)
            6 -> DirectSuccessSerializer.b(p1 as SerialBuilder)
            7 -> DirectSuccessSerializer.a(p1 as SerialBuilder)
            8 -> DismissState.e(p1 as DismissValue)
            9 -> DragGestureDetectorKt.r(p1 as Offset)
            10 -> DragGestureDetectorKt.q(p1 as Offset)
            11 -> DragGestureDetectorKt.g(p1 as Offset)
            12 -> DragGestureDetectorKt.j(p1 as Offset)
            13 -> DragGestureDetectorKt.m(p1 as PointerInputChange)
            14 -> Draggable2DElement.a(p1 as PointerType)
            15 -> Draggable2DKt.a(p1 as Offset)
            16 -> Draggable2DKt.c(p1 as Velocity)
            17 -> DraggableElement.a(p1 as PointerType)
            18 -> DrawerKt.j(p1 as BottomDrawerValue)
            19 -> DrawerKt.c(p1 as DrawerValue)
            20 -> DrawerState.b(p1 as androidx.compose.material3.DrawerValue)
            21 -> androidx.compose.material.DrawerState.c(p1 as DrawerValue)
            22 -> DrawerState.a(p1 as Float)
            23 -> {
                val properties = p1 as FocusProperties
                // Turns off focusability on the receiver and returns Unit.
                properties.canFocus = false
                unit
            }
            24 -> {
                p1 as AnimatedContentTransitionScope<*>
                // p1 is only type-checked here. The result is the same fade-in plus fade-out spec
                // as the history header.
                fadeIn() togetherWith fadeOut()
            }
            25 -> ExposedDropdownMenuDefaults.a(p1 as SemanticsPropertyReceiver)
            26 -> ExposedDropdownMenuPopup_androidKt.e(p1 as SemanticsPropertyReceiver)
            27 -> {
                // The handler's return value is discarded and Unit is returned.
                DocumentSnapshotHandler.handle(p1 as DocumentSnapshot)
                unit
            }
            28 -> {
                // Wraps uniqueId in single quotes, so an id of abc becomes 'abc'. The else branch
                // does the same for CupsData.
                p1 as CommonCup
                "'${p1.uniqueId}'"
            }
            else -> {
                p1 as CupsData
                "'${p1.uniqueId}'"
            }
        }
    }
}
