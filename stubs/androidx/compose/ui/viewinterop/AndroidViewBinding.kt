// Stands in for AndroidViewBinding of Compose's ui-viewbinding library (not served here): hosts a
// view binding's root in the composition and runs the update block on it.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Inflates with the layout inflater of the fragment that holds this composition (else the
 * context's), so a FragmentContainerView in the layout adds its fragment to that fragment's child
 * fragment manager.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val hostView = LocalView.current
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val fragment = findFragment(hostView)
            val inflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            val binding = factory(inflater, FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T?)?.update()
        }
    )
}

private fun findFragment(view: View): Fragment? =
    try {
        FragmentManager.findFragment(view)
    } catch (e: IllegalStateException) {
        null
    }
