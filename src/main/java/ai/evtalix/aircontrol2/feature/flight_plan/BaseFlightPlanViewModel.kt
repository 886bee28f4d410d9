/*
 * Base view model for flight plan screens. It exposes editing state as read-only StateFlows backed
 * by mutable flows that subclasses set, and it forwards map marker drags and selections to the
 * injected map manager.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.architecuture.viewmodels.BaseViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import android.app.Application
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import dji.v5.common.utils.GeoidManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseFlightPlanViewModel(
    application: Application,
    private val flightPlanMapManager: IFlightPlanMapManager
) : BaseViewModel(application) {

    /**
     * Unlike most backing flows here, this one is public, so outside code can set it directly.
     */
    val _hasLoadedFlightPlan = MutableStateFlow(false)
    val hasLoadedFlightPlan = _hasLoadedFlightPlan.asStateFlow()

    protected val _hasStartedEdit = MutableStateFlow(true)
    val hasStartedEdit = _hasStartedEdit.asStateFlow()

    protected val _isEditMapEnabled = MutableStateFlow(true)
    val isEditMapEnabled = _isEditMapEnabled.asStateFlow()

    /**
     * This is the manager's own flow object, not a copy, so point changes made by the manager
     * reach observers of this property.
     */
    val mapPointList: StateFlow<List<FlightPlanMapPointInfo>> = flightPlanMapManager.mapPointList

    val _menuState = MutableStateFlow(FlightPlanMenuState.PAYLOAD)
    val menuState = _menuState.asStateFlow()

    protected val _needsSavePrompt = MutableStateFlow(true)
    val needsSavePrompt = _needsSavePrompt.asStateFlow()

    protected val _selectedWaypointIndex = MutableStateFlow(0)
    val selectedWaypointIndex = _selectedWaypointIndex.asStateFlow()

    val toastMessage = MutableStateFlow(-1)

    protected val scopedStorageService = ScopedStorageService(application)

    init {
        // Initialises the DJI geoid singleton with the application each time a view model is
        // constructed.
        GeoidManager.getInstance().init(application)
    }

    fun onPointDrag(pointAnnotation: PointAnnotation) {
        flightPlanMapManager.onPointDrag(pointAnnotation)
    }

    fun onPointSelected(pointAnnotation: PointAnnotation) {
        flightPlanMapManager.onPointSelected(pointAnnotation)
    }

    /**
     * Selects a point by its list index rather than by map annotation, using the manager's index
     * overload.
     */
    protected fun onStartMapEdit(selectedIndex: Int) {
        flightPlanMapManager.onPointSelected(selectedIndex)
    }
}
