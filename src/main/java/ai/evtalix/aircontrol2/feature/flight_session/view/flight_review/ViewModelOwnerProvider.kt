/*
 * Supplier of a ViewModelStoreOwner that calls the wrapped producer on every invocation, so it
 * caches nothing itself.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
