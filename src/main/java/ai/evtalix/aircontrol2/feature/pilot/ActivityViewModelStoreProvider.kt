package ai.evtalix.aircontrol2.feature.pilot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the host activity's ViewModelStore for an activity-scoped view model. */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Uses requireActivity, so it throws if the fragment is not attached to an activity when
     * invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
