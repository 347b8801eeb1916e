/*
 * Wraps a graphics layer as a one-argument draw callback, and kind picks what it does. Kind 0
 * draws the scope's content and then records into the layer. Any other kind passes the layer and
 * the scope to IconKt.c.
 */
package unnamed

import androidx.compose.material3.IconKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

class GraphicsLayerDrawer(val layer: GraphicsLayer, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
                        // Both branches cast the argument to ContentDrawScope, so any other
                        // argument type throws ClassCastException.
                        return when(this.kind) {
                            0-> {
                                val scope = arg as ContentDrawScope
                                // The content is drawn first, so the recording step runs after the
                                // composable's own drawing.
                                scope.drawContent()
                                // records into the layer using the scope's own size
                                with(scope) {
                                    this@GraphicsLayerDrawer.layer.record(
                                        block = DrawScopeLambda(scope, 4) as DrawScope.() -> Unit
                                    )
                                }
                                Unit
                            }
                            else->IconKt.c(
                                this.layer,
                                arg as ContentDrawScope
                            )
                        }
    }
}
