/*
 * Supplies the ViewModelStore of a lazily resolved owner. Lazy produces the owner on the first
 * invoke and reuses it afterwards.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
