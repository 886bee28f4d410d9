/*
 * Supplies ViewModel creation extras, using the caller's producer when one is given and the host
 * activity's defaults otherwise.
 */
package ai.evtalix.aircontrol2.feature.pilot

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Activity-scoped CreationExtras producer
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException while the fragment is detached.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
