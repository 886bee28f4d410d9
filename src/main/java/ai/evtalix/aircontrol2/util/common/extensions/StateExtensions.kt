/*
 * Collects flows into Compose State only while the lifecycle is at least at minActiveState, which
 * is STARTED by default. The StateFlow overload remembers the flow's current value once and passes
 * it to the Flow overload. That overload restarts collection each time the lifecycle reaches the
 * minimum state again and stops it when the lifecycle falls below.
 */
package ai.evtalix.aircontrol2.util.common.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
@Suppress("TYPE_FROM_DEPRECATED_LIBRARY")
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    val initialValue = remember { value }
    return collectAsStateWithLifecycle(initialValue, lifecycle, minActiveState)
}

@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    // keep the initial value per flow instance
    val rememberedInitialValue = remember(this) { initialValue }
    // When the flow, lifecycle or minimum state changes, produceState restarts the producer but
    // keeps the last emitted value until a new one arrives.
    return produceState(rememberedInitialValue, this, lifecycle, minActiveState, producer = {
        lifecycle.repeatOnLifecycle(minActiveState) {
            collect {
                value = it
            }
        }
    })
}
