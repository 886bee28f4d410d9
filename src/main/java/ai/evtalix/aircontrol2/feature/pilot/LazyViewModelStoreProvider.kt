package ai.evtalix.aircontrol2.feature.pilot

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStore of the lazily resolved owner. */
class LazyViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Resolves the owner on first use, so any failure in creating it shows up here.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
