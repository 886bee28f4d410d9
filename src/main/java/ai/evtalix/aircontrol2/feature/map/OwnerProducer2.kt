package ai.evtalix.aircontrol2.feature.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped producer again on each invoke, with no caching.
 */
private class OwnerProducer2(val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
