/*
 * Exposes to the screen the three custom button lists held by DJICustomButtonService and the
 * remote controller type from DJIManager's rcManager. Each property is the source's own StateFlow,
 * taken once at construction, so collectors see the service's updates directly and the view model
 * keeps no list state of its own.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiCustomButton
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import android.app.Application
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class CustomizeButtonsViewModel @Inject constructor(
    application: Application,
    private val djiCustomButtonService: DJICustomButtonService,
    private val djiManager: DJIManager
): ObservableViewModel(application) {

    val cButtons: StateFlow<List<UiCustomButton>> = djiCustomButtonService.cButtons
    val dButtons: StateFlow<List<UiCustomButton>> = djiCustomButtonService.dButtons
    val lrButtons: StateFlow<List<UiCustomButton>> = djiCustomButtonService.lrButtons
    /**
     * The type is nullable, so collectors must handle a null value.
     */
    val controllerType: StateFlow<RemoteControllerType?> = djiManager.rcManager.rcComponent


}
