/*
 * Gives a fragment its host activity's ViewModelStore, looked up on each call rather than cached.
 */
package ai.evtalix.aircontrol2.feature.pilot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Activity-scoped ViewModelStore producer
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
