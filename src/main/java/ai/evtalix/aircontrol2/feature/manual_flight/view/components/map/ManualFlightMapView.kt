/*
 * Embeds the map fragment's XML layout in Compose and passes the fragment's back action on to the
 * onBack lambda.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.map

import ai.evtalix.aircontrol2.databinding.LayoutManualFlightMapBinding
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding

@Composable
fun ManualFlightMapView(onBack: () -> Unit) {
    AndroidViewBinding(
        factory = LayoutManualFlightMapBinding::inflate,
        update = {
            val fragment = fragmentContainerView.getFragment<ManualFlightMapFragment>()
            fragment.buttonClickListener = (object : MapBackListener {
                override fun onBack() {
                    onBack.invoke()
                }
            })
        }
    )
}
