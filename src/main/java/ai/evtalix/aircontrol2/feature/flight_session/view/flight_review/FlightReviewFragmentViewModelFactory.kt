/*
 * Supplies the ViewModelProvider.Factory for a view model lookup: the lazily resolved owner's
 * default factory when that owner implements HasDefaultViewModelProviderFactory, otherwise the
 * fragment's own default factory.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FlightReviewFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        val vmOwner = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        // The fragment is used only when the owner lacks the interface, so an owner other than the
        // fragment can supply its own factory.
        return vmOwner ?: this.fragment.defaultViewModelProviderFactory
    }
}
