/*
 * Declares an injectable view model that hands the Application to ObservableViewModel and keeps a
 * DJIManager reference, adding no members of its own.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.battery

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.managers.DJIManager
import android.app.Application
import javax.inject.Inject

class BatteryViewModel @Inject constructor(
    application: Application,
    private val djiManager: DJIManager,
) : ObservableViewModel(application)
