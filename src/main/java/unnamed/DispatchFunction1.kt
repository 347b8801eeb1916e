package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusProperties
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupsData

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
        // Cases 23, 24 and 28 are explicit. Any other value, including negative ones, falls through
        // to the CupsData branch. The merged library lambdas (cases 0 to 22 and 25 to 27) belong
        // to Compose, Superwall and Firestore, which bring their own.
        return when (switchCase) {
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
