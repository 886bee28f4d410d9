/*
 * Same adapter shape: each invoke re-runs the wrapped owner lambda and returns its result
 * uncached.
 */
package ai.evtalix.aircontrol2.feature.map

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
