/*
 * Routes one callback argument into a shared MutableState, with caseId choosing how. Many cases
 * store a TextFieldValue directly, and the numeric cases first pass it through a digits-only or
 * decimal check. Other cases store sizes, bounds, orientations or flags. Rejected text never
 * reaches the state, so the field keeps its last accepted value. A few cases forward the state and
 * the argument to library functions. Cases 12, 19, 23 and 24 return a Boolean instead of Unit. The
 * argument must have the type its case casts to, or a ClassCastException is thrown.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material3.DateInputKt
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.ralvotia.waterminder.common.util.ScreenUtils
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.regex.Pattern

/**
 * caseId is fixed at construction, so each instance applies the same branch to every argument it
 * receives.
 */
class TextStateUpdater(val state: MutableState<Any?>, val caseId: Int) : Function1<Any?, Any?> {


    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val valueState = state

        // ret holds the branch result, except that cases 12 and 19 can return early from inside
        // their branch.
        val ret = when(this.caseId) {

            0 -> {
                val intSize = arg as IntSize

                // The width in pixels is converted to dp by ScreenUtils.pxToDp and then stored as
                // a Dp.
                valueState.value = Dp(ScreenUtils.pxToDp(intSize.width))
                Dp(ScreenUtils.pxToDp(intSize.width)).toString()

                Unit
            }

            1 -> {

                valueState.value = arg as TextFieldValue
                unit
            }

            // With millilitres, a value is kept only if it is empty or all digits, and at most 5
            // characters long. For example, "250" and "" pass, while "12.5" and "123456" are
            // dropped. Other units keep text of at most 6 characters that
            // CompatHelpers.isValidDecimal accepts.
            2 -> {
                val str = (arg as TextFieldValue)
                // millilitres accept whole numbers only, other units accept decimals
                if (ProfileSettingsRepository.getInstance()
                        .getWaterUnitCode() == WMApplication.WaterUnit.WaterUnitMl.toInt()
                ) {

                    // valueIsInt starts false, so if the check throws, the input is rejected.
                    var valueIsInt = false
                    try {
                        if (str.text.isEmpty()) {
                            valueIsInt = true
                        } else {
                            // The pattern needs at least one digit, which is why empty text is
                            // accepted separately above, so the field can be cleared.
                            val regex = Pattern.compile("^[0-9]+$");
                            valueIsInt = regex.matcher(str.text).matches()
                        }
                    } catch (ex: Exception) {

                    }


                    // A rejected value is simply not written, which leaves the previous text in
                    // the field.
                    if (valueIsInt && (str.text.length <= 5)) {
                        valueState.value = str
                    }

                } else {
                    if (CompatHelpers.isValidDecimal(str.text)
                        && (str.text.length <= 6)
                    ) {
                        valueState.value = str
                    }
                }

                unit
            }

            3 -> {

                // Applies the digits-only filter whatever the water unit is: empty text or up to 5
                // digits. For example, "99999" is kept and "1e3" is not.
                val ff = arg as TextFieldValue

                var valueIsInt = false
                try {

                    if (ff.text.isEmpty()) {
                        valueIsInt = true
                    } else {
                        val regex = Pattern.compile("^[0-9]+$");

                        valueIsInt = regex.matcher(ff.text).matches()
                    }
                } catch (ex: Exception) {

                }

                if (valueIsInt && (ff.text.length <= 5)) {
                    valueState.value = ff
                }
                unit
            }

            4 -> {

                // Cases 1, 4, 6, 21 and 25 store the TextFieldValue with no filtering.
                valueState.value = arg as TextFieldValue

                unit
            }

            5 -> {
                val layoutCoordinates = arg as LayoutCoordinates
                // Stores the node's bounds in window coordinates.
                valueState.value = layoutCoordinates.boundsInWindow()
                Unit
            }

            6 -> {
                valueState.value = arg as TextFieldValue
                Unit
            }

            7 -> {
                // Same unit-dependent filter as case 2.
                val str = (arg as TextFieldValue)
                if (ProfileSettingsRepository.getInstance()
                        .getWaterUnitCode() == WMApplication.WaterUnit.WaterUnitMl.toInt()
                ) {

                    var valueIsInt = false
                    try {
                        if (str.text.isEmpty()) {
                            valueIsInt = true
                        } else {
                            val regex = Pattern.compile("^[0-9]+$");
                            valueIsInt = regex.matcher(str.text).matches()
                        }
                    } catch (ex: Exception) {

                    }


                    if (valueIsInt && (str.text.length <= 5)) {
                        valueState.value = str
                    }

                } else {
                    if (CompatHelpers.isValidDecimal(str.text)
                        && (str.text.length <= 6)
                    ) {
                        valueState.value = str
                    }
                }

                unit
            }
            // Cases 8, 9, 10, 11, 14 and 26 return whatever the called function returns for the
            // state and the cast argument.
            8 -> AndroidTextContextMenuToolbarProvider_androidKt.d(
                valueState,
                arg as LayoutCoordinates
            )

            9 -> BasicTextContextMenuProviderKt.b(
                valueState,
                arg as LayoutCoordinates
            )

            10 -> BasicTextKt.a(
                valueState,
                arg as List<*>
            )

            11 -> BasicTextKt.n(
                valueState,
                arg as TextAnnotatedStringNode.TextSubstitutionValue
            )

            12 -> {
                val swipeToDismissBoxValue = arg as SwipeToDismissBoxValue
                // Only an end-to-start swipe clears the flag and confirms the change by returning
                // true. Any other value returns false and leaves the state as it is.
                if (swipeToDismissBoxValue == SwipeToDismissBoxValue.EndToStart) {
                    valueState.value = false

                    return true
                }
                false
            }

            13 -> {
                // Ignores the argument and sets the state to false.
                valueState.value = false
                unit
            }

            14 -> DateInputKt.c(
                valueState,
                arg as SemanticsPropertyReceiver
            )

            15 -> {
                // Cases 15 and 16 behave the same way: each stores the orientation.
                valueState.value = arg as DeviceOrientation

                Unit
            }

            16 -> {
                valueState.value = arg as DeviceOrientation
                Unit
            }

            17 -> {

                // Same unit-dependent filter as cases 2 and 7.
                val str = (arg as TextFieldValue)
                if (ProfileSettingsRepository.getInstance()
                        .getWaterUnitCode() == WMApplication.WaterUnit.WaterUnitMl.toInt()
                ) {

                    var valueIsInt = false
                    try {
                        if (str.text.isEmpty()) {
                            valueIsInt = true
                        } else {
                            val regex = Pattern.compile("^[0-9]+$");
                            valueIsInt = regex.matcher(str.text).matches()
                        }
                    } catch (ex: Exception) {

                    }


                    if (valueIsInt && (str.text.length <= 5)) {
                        valueState.value = str
                    }

                } else {
                    if (CompatHelpers.isValidDecimal(str.text)
                        && (str.text.length <= 6)
                    ) {
                        valueState.value = str
                    }
                }

                Unit
            }

            18 -> {
                // Same digits-only filter as case 3.
                val ff = arg as TextFieldValue

                var valueIsInt = false
                try {

                    if (ff.text.isEmpty()) {
                        valueIsInt = true
                    } else {
                        val regex = Pattern.compile("^[0-9]+$");

                        valueIsInt = regex.matcher(ff.text).matches()
                    }
                } catch (ex: Exception) {

                }

                if (valueIsInt && (ff.text.length <= 5)) {
                    valueState.value = ff
                }
                unit
            }

            19 -> {


                val sheetValue = arg as SheetValue
                // Any sheet value other than Hidden returns true. Hidden returns the Boolean
                // currently held in the state, so the state must hold a Boolean here or the cast
                // throws.
                if (sheetValue != SheetValue.Hidden) {

                    return true
                }
                valueState.value as Boolean

            }

            20 -> {

                // Ignores the argument and returns a new DisposeAction built over the state;
                // nothing is written to the state here.
                DisposeAction(
                    valueState,
                    4
                )
            }

            21 -> {
                valueState.value = arg as TextFieldValue
                Unit
            }

            22 -> {
                val ff = arg as TextFieldValue
                // Applies the decimal filter whatever the unit is. Text is kept only when
                // CompatHelpers.isValidDecimal accepts it and it has at most 6 characters, so a
                // 7-character input is dropped.
                if (CompatHelpers.isValidDecimal(ff.text)
                    && (ff.text.length <= 6)
                ) {
                    valueState.value = ff
                }
                unit
            }

            23 -> {
                val motionEvent = arg as MotionEvent
                // An actionMasked of 0 is MotionEvent.ACTION_DOWN, so a press clears the flag. The
                // branch returns false whatever the action is.
                if (motionEvent.actionMasked == 0) {
                    valueState.value = false
                }

                false
            }

            24 -> {
                val motionEvent = arg as MotionEvent
                // Same as case 23.
                if (motionEvent.actionMasked == 0) {
                    valueState.value = false
                }
                false
            }

            25 -> {
                valueState.value = arg as TextFieldValue
                unit
            }

            26 -> PlatformDefaultTextContextMenuProviders_androidKt.b(
                valueState,
                arg as LayoutCoordinates
            )

            27 -> {
                val ff = arg as TextFieldValue
                // Same decimal-only filter as case 22.
                if (CompatHelpers.isValidDecimal(ff.text)
                    && (ff.text.length <= 6)
                ) {
                    valueState.value = ff
                }
                unit
            }

            28 -> {


                // Same unit-dependent filter as case 2.
                val str = (arg as TextFieldValue)
                if (ProfileSettingsRepository.getInstance()
                        .getWaterUnitCode() == WMApplication.WaterUnit.WaterUnitMl.toInt()
                ) {

                    var valueIsInt = false
                    try {
                        if (str.text.isEmpty()) {
                            valueIsInt = true
                        } else {
                            val regex = Pattern.compile("^[0-9]+$");
                            valueIsInt = regex.matcher(str.text).matches()
                        }
                    } catch (ex: Exception) {

                    }


                    if (valueIsInt && (str.text.length <= 5)) {
                        valueState.value = str
                    }

                } else {
                    if (CompatHelpers.isValidDecimal(str.text)
                        && (str.text.length <= 6)
                    ) {
                        valueState.value = str
                    }
                }

                unit
            }

            else -> {

                // Any caseId outside 0 to 28 stores the TextFieldValue without filtering.
                valueState.value = arg as TextFieldValue
                unit
            }

        }

       return ret
    }
}
