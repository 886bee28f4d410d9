/*
 * Supplies CreationExtras for a view model lookup, preferring the optional producer's result and
 * otherwise the lazily resolved owner's default extras, or CreationExtras.Empty when the owner
 * offers none.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FlightReviewFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        val factoryPromisedExtras = extrasProducer?.invoke()
        if (factoryPromisedExtras != null) {
            return factoryPromisedExtras
        }
        // The lazy owner is read only when the producer is absent or returns null, so a producer
        // result never forces the owner to resolve.
        val owner = this.ownerDelegate.value
        val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
        return defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
