/*
 * Yields the view model store of the lazily resolved owner, resolving that owner on the first call
 * if it is not already initialized.
 */
package ai.evtalix.aircontrol2.feature.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
