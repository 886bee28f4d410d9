/*
 * Adapts an owner-producing lambda into a function class; each invoke calls the lambda again, with
 * no caching.
 */
package ai.evtalix.aircontrol2.feature.map

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
