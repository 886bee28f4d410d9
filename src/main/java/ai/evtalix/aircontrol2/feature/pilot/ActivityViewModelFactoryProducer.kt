/*
 * Gives a fragment its host activity's default ViewModel factory, read fresh at each call.
 */
package ai.evtalix.aircontrol2.feature.pilot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Activity-scoped ViewModel factory producer
class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
