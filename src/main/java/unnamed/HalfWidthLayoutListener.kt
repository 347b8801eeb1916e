package unnamed

import android.view.View
import android.view.ViewGroup

/** After the observed view's next layout, sets the target view's width to half of the observed view's width. */
internal class HalfWidthLayoutListener(
    target: Any,
    kind: Int
) : View.OnLayoutChangeListener {
    private val kind: Int
    private val target: Any

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Every kind runs the resize.
        when (kind) {
        else -> {
                // Removing itself first makes this a one-shot listener. The layoutParams change
                // below triggers another layout, which would otherwise call it again.
                view.removeOnLayoutChangeListener(this)
                val targetView = target as View
                val layoutParams = targetView.layoutParams as ViewGroup.LayoutParams
                // Integer division rounds down: a 301 px wide view gives a 150 px target.
                layoutParams.width = view.width / 2
                targetView.setLayoutParams(layoutParams)
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
