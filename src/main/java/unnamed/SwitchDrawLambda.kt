/*
 * Routes one invoke call to one of five draw or list callbacks chosen by variant. The three
 * captured values and the argument are cast to the types that callback needs. Variants 0, 1 and 3,
 * and any other value, forward to external functions, while variant 2 builds a sound list in
 * place. The secondary constructor fixes variant 1 and reorders its arguments so that longValue
 * comes first.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models.Sounds

/**
 * One lambda class shared by several draw and list callbacks; [variant] picks
 * which callback runs and how the captured values are read.
 */
class SwitchDrawLambda(
    val first: Any?,
    val second: Any?,
    val longValue: Long,
    val third: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts positions in first, arrayStart in second and height in third, matching the casts in
     * branch 1.
     */
    constructor(
        longValue: Long,
        positions: FloatArray?,
        arrayStart: ParagraphIndexHolder?,
        height: ParagraphHeightHolder?,
    ) : this(positions, arrayStart, longValue, height, 1)

    override fun invoke(p1: Any?): Any? {
        // A value other than 0 through 3 falls into the else branch, so an unexpected variant
        // still draws through PullToRefreshKt instead of failing.
        return when (variant) {
            0 -> BorderModifierNode.c(
                first as Rect?,
                second as BorderCacheHolder?,
                longValue,
                third as ColorFilter?,
                p1 as ContentDrawScope?
            )

            1 -> MultiParagraph.b(
                longValue,
                first as FloatArray?,
                second as ParagraphIndexHolder?,
                third as ParagraphHeightHolder?,
                p1 as ParagraphInfo?
            )

            2 -> {
                // first must be a SoundPlayerViewModel and p1 a LazyListScope, or a
                // ClassCastException is thrown; application and view may be null.
                val viewModel = first as SoundPlayerViewModel
                val application = second as WMApplication?
                val view = third as View?
                val scope = p1 as LazyListScope
                val soundList: SnapshotStateList<Sounds> = viewModel.soundList
                // Rows have no keys, so they are tracked by position. The content type comes from
                // ListIndexLambda over the same list. The count is read from soundList each time
                // this builder runs.
                scope.items(
                    soundList.size,
                    null,
                    ListIndexLambda(soundList, 5),
                    ComposableLambdaKt.composableLambdaInstance(
                        2039820996,
                        true,
                        SoundItemContent(soundList, viewModel, application, longValue, view)
                    )
                )
                // One extra item follows the sound rows.
                scope.item(null, null, SoundListComposableSingletons.INSTANCE.`getLambda$1479498358$app`())
                Unit
            }

            3 -> PullRefreshIndicatorKt.c(
                first as PullRefreshState?,
                second as State<*>?,
                longValue,
                third as Path?,
                p1 as DrawScope?
            )

            else -> PullToRefreshKt.f(
                first as FloatProducer?,
                second as State<*>?,
                longValue,
                third as Path?,
                p1 as DrawScope?
            )
        }
    }
}
