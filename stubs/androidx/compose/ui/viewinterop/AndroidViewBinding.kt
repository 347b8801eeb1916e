// Stand-in for compose ui-viewbinding (not served here): AndroidViewBinding inflates a view binding
// inside an AndroidView, keeps the binding as the root view's tag and runs `update` on it at every
// recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    // The binding takes the plain view tag; replacing it breaks update's cast, unlike the
    // library's keyed tag.
    AndroidView(
        factory = { context ->
            // The parent only supplies layout params to the inflated root; it is not attached.
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (view.tag as T).update()
        }
    )
}
