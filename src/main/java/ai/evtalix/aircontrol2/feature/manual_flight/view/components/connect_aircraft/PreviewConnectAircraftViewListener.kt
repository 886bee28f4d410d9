/*
 * Provides constant values for ConnectAircraftViewListener so the view can render without
 * location, map or session repositories: a blank 100x100 bitmap, zero flights and no back event.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent

import android.graphics.Bitmap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewConnectAircraftViewListener : ConnectAircraftViewListener {
  override val mapLocationImage: StateFlow<Bitmap> =
    MutableStateFlow(
      Bitmap.createBitmap(
        100,
        100,
        Bitmap.Config.ARGB_8888
      )
    )

  override val flightCount: Int = 0

  override val backEvent: StateFlow<SingleEvent<Unit>?> =
    MutableStateFlow(null)
}
