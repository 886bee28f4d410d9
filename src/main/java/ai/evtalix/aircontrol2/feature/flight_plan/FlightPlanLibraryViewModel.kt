/*
 * Backs the flight plan library screen: it keeps the stored flight plans, their sort direction,
 * the rows checked in edit mode and the file picked for import. Any change to the account profile
 * or current account reloads the list from FlightPlanRepository. Copy and delete act on the
 * checked rows, then leave edit mode, which clears the checks, and reload the list. Import needs
 * setKmlUri first; it picks a KML or KMZ importer, tries a waypoint plan and then an area plan,
 * and on success opens the matching editor, otherwise it posts a string resource to toastMessage.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.BaseViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepository
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FlightPlanLibraryViewModel @Inject constructor(
    evtalixAccountRepository: EvtalixAccountRepository,
    private val application: Application,
    private val flightPlanRepository: FlightPlanRepository,
    private val importRepository: ImportRepository
) : BaseViewModel(application) {

    /**
     * Keyed by flight plan id. Unchecking a row stores false rather than removing the key, so
     * readers must filter on the value.
     */
    private val _checkedRowMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val checkedRowMap: StateFlow<Map<String, Boolean>> = _checkedRowMap.asStateFlow()
    private val _flightPlans = MutableStateFlow<List<FlightPlanEntity>>(emptyList())
    val flightPlans: StateFlow<List<FlightPlanEntity>> = _flightPlans.asStateFlow()
    /**
     * True shows the list in reverse of the comparator or repository order.
     */
    val isDescendingSort = MutableStateFlow(true)
    val isEditMode = MutableStateFlow(false)
    /**
     * Holds a string resource id for the screen to show; it starts at -1.
     */
    val toastMessage = MutableStateFlow(-1)

    private val flightPlanComparator = FlightPlanComparator()
    private val scopedStorageService = ScopedStorageService(application)

    /**
     * Set by setKmlUri and read by import; while it is null, import only posts the invalid-format
     * message.
     */
    private var fileUri: Uri? = null

    init {
        // combine emits only once both flows have emitted, and again on every later change to
        // either one.
        combine(
            evtalixAccountRepository.profile,
            evtalixAccountRepository.currentAccount
        ) { profile, account -> Pair(profile, account) }
            .onEach { fetchFlightPlans() }
            .launchIn(viewModelScope)

        // A StateFlow gives its current value on collection, so this also runs once at start-up.
        // Example: with comparator order [A, B, C], descending gives [C, B, A].
        isDescendingSort.onEach { isDescending ->
            val newFlightPlans = flightPlans.value.sortedWith(flightPlanComparator)
            _flightPlans.value = when (isDescending) {
                true -> newFlightPlans.reversed()
                false -> newFlightPlans
            }
        }.launchIn(viewModelScope)

        // Clears the checks on leaving edit mode, so a later edit session starts with nothing
        // selected.
        isEditMode.onEach { isEditMode ->
            if (!isEditMode) {
                _checkedRowMap.value = emptyMap()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Checked ids with no matching plan in the current list are skipped.
     */
    fun copy(saveLocationUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            checkedRowMap.value
                .filter { row -> row.value }
                .keys
                .forEach { uuid ->
                    flightPlans.value.find { it.id == uuid }?.let { flightPlanEntity ->
                        flightPlanRepository.copyFlightPlan(
                            flightPlanEntity,
                            saveLocationUri,
                            scopedStorageService
                        )
                    }
                }

            // Through the isEditMode collector in init, this also clears the checked rows.
            isEditMode.value = false
            fetchFlightPlans()
        }
    }

    /**
     * Uses the same lookup and clean-up steps as copy, but deletes each matched plan instead.
     */
    fun delete() {
        viewModelScope.launch(Dispatchers.IO) {
            checkedRowMap.value.filter { row -> row.value }
                .keys
                .forEach { uuid ->
                    flightPlans.value.find { it.id == uuid }?.let { flightPlanEntity ->
                        flightPlanRepository.deleteFlightPlan(flightPlanEntity, scopedStorageService)
                    }
                }

            isEditMode.value = false
            fetchFlightPlans()
        }
    }

    fun fetchFlightPlans() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is read before the repository call, so the result follows the direction set
            // when the fetch began.
            val isDescending = isDescendingSort.value
            val flightPlans = flightPlanRepository.getFlightPlans()
            _flightPlans.value = when (isDescending) {
                true -> flightPlans.reversed()
                false -> flightPlans
            }
        }
    }

    /**
     * Picks the importer by the suffix of the URI string. endsWith is case-sensitive here, so a
     * name ending in ".KML" gets the invalid-format message.
     */
    fun import(destinationUri: Uri) {
        val fileUri = fileUri
        if (fileUri == null) {
            toastMessage.value = R.string.invalid_file_format
            return
        }

        when {
            fileUri.toString().endsWith(".kml") ->
                importKml(destinationUri, fileUri)
            fileUri.toString().endsWith(".kmz") ->
                importKmz(destinationUri, fileUri)
            else -> toastMessage.value = R.string.invalid_file_format
        }
    }

    fun onRowSelected(flightPlanEntity: FlightPlanEntity) {
        if (isEditMode.value) {
            val updatedRowMap = checkedRowMap.value.toMutableMap()
            // Flips the row's state; a row not yet in the map counts as false, so its first tap
            // checks it.
            updatedRowMap[flightPlanEntity.id] = !updatedRowMap.getOrDefault(flightPlanEntity.id, false)
            _checkedRowMap.value = updatedRowMap
        } else {
            val args = bundleOf("flightPlanUuid" to flightPlanEntity.id)

            // Any type other than WAYPOINT opens the area editor.
            val event = if (flightPlanEntity.type == FlightPlanType.WAYPOINT) {
                NavEvent.To(
                    R.id.action_flightPlanLibraryFragment_to_createEditWaypointFlightPlanFragment,
                    args
                )
            } else {
                NavEvent.To(R.id.action_flightPlanLibraryFragment_to_createEditAreaFlightPlanFragment, args)
            }

            navigate(SingleEvent(event))
        }
    }

    fun setKmlUri(uri: Uri) { fileUri = uri }

    /**
     * Keeps read and write permission on the destination URI across restarts before it opens the
     * editor for the new plan.
     */
    private fun finalizeImport(flightPlanId: String, isArea: Boolean, saveLocationUri: Uri) {
        val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        application.contentResolver.takePersistableUriPermission(saveLocationUri, takeFlags)

        val args = bundleOf("flightPlanUuid" to flightPlanId)

        val event = when (isArea) {
            true -> NavEvent.To(
                R.id.action_flightPlanLibraryFragment_to_createEditAreaFlightPlanFragment,
                args
            )
            false -> NavEvent.To(
                R.id.action_flightPlanLibraryFragment_to_createEditWaypointFlightPlanFragment,
                args
            )
        }

        navigate(SingleEvent(event))
    }

    /**
     * A non-empty flightPlanId marks success. The waypoint call takes the source file and the
     * target folder by name, while importAreaKml gets the destination first, then the source.
     */
    private fun importKml(destinationUri: Uri, originalUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // Try the file as a waypoint plan first, then as an area plan
            var importResult = importRepository.importWaypointKml(
                filePath = originalUri,
                folderPath = destinationUri
            )
            if (importResult.flightPlanId.isNotEmpty()) {
                finalizeImport(importResult.flightPlanId, false, destinationUri)
            } else {
                importResult = importRepository.importAreaKml(
                    destinationUri,
                    originalUri
                )
                if (importResult.flightPlanId.isNotEmpty()) {
                    finalizeImport(importResult.flightPlanId, true, destinationUri)
                } else {
                    // Only the area attempt's error is shown; the waypoint attempt's result has
                    // been overwritten.
                    toastMessage.value = importResult.errorMessageId
                }
            }
        }
    }

    /**
     * Follows the same waypoint-then-area order as importKml, using the KMZ importers.
     */
    private fun importKmz(destinationUri: Uri, originalUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            var importResult = importRepository.importWaypointKmz(
                destinationUri = destinationUri,
                originalUri = originalUri
            )
            if (importResult.flightPlanId.isNotEmpty()) {
                finalizeImport(importResult.flightPlanId, false, destinationUri)
            } else {
                importResult = importRepository.importAreaKmz(
                    destinationUri,
                    originalUri,
                )
                if (importResult.flightPlanId.isNotEmpty()) {
                    finalizeImport(importResult.flightPlanId, true, destinationUri)
                } else {
                    toastMessage.value = importResult.errorMessageId
                }
            }
        }
    }
}
