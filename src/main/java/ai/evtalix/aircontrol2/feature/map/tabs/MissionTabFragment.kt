/*
 * Hosts the mission tab as a Compose screen and links mission selections to the map. onCreateView
 * resets filter and sort state on the mission view model, then renders MissionScreen from that
 * model's current screen, along with the airspace view model scoped to the parent fragment. While
 * the fragment is resumed, an observer on selection events places a mission marker, posts the
 * mission-area polygon to the airspace view model and switches between list and detail views.
 */
package ai.evtalix.aircontrol2.feature.map.tabs

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.mission.MissionScreen
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionColorSets
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SelectedMissionWrapper
import ai.evtalix.aircontrol2.feature.mission.model.toFeature
import ai.evtalix.aircontrol2.feature.mission.model.toLoc
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.theme.EvtalixTheme

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.mapbox.geojson.Point

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissionTabFragment : Hilt_MissionTabFragment() {

    companion object {
        private const val TAG = "MissionTabFragment"
    }

    /**
     * Scoped to this fragment, so the list, filters and selection live as long as the tab does.
     */
    private val missionViewModel: MissionViewModel by viewModels()
    // The map's own (its parent's), whose bottom sheet the filter sheet locks while open
    private val airspaceViewModel by viewModels<AirspaceViewModel>({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the content is composed, so the screen starts from a
        // freshly set filter and sort state.
        missionViewModel.initFilterAndSortState()
        return ComposeView(requireContext()).apply {
            setContent {
                EvtalixTheme {
                    // The screen state is collected as Compose state, so each change to
                    // currentMissionScreen recomposes MissionScreen with the new view.
                    val screenState = missionViewModel.currentMissionScreen.collectAsState()
                    MissionScreen(missionViewModel, airspaceViewModel, screenState.value)
                }
            }
        }
    }

    /**
     * Reacts to a mission selection: shows the mission's marker and area polygon and opens
     * its details, or clears the polygon and returns to the list when nothing is selected.
     */
    private val missionSelectEventObserver =
        Observer<SingleEvent<SelectedMissionWrapper?>> { missionEvent ->
            missionEvent?.getContentIfNotHandled()?.let { selectedMissionWrapper ->
                val currentSelectedMission = selectedMissionWrapper.mission
                // A wrapper holding no mission means the selection was cleared, so any shown
                // polygon is removed and the list view is shown again.
                if (currentSelectedMission == null) {
                    // An empty color with a null feature is the value posted to clear the map
                    // polygon.
                    airspaceViewModel.polygonEvent.postValue(
                        SingleEvent(
                            GeoPolygon(
                                color = "",
                                feature = null
                            )
                        )
                    )
                    missionViewModel.setCurrentScreen(MissionViews.MissionListView)
                    return@Observer
                }
                Log.d(TAG, "Not clearing")
                // A missing address or one that yields no location skips the marker but still
                // shows the polygon and details.
                val loc = currentSelectedMission.address?.toLoc()
                if (loc != null) {
                    val point = Point.fromLngLat(loc.longitude, loc.latitude)
                    missionViewModel
                        .placeMarker(
                            MarkerEvent(
                                type = SystemMarkerType.MISSION,
                                point = point
                            )
                        )
                }

                val feature = currentSelectedMission.missionArea?.toFeature()
                if (feature != null) {
                    // For example, a surface color of 0xFF3366CC gives "ff3366cc", trimmed to
                    // "3366cc" and posted as "#3366cc".
                    try {
                        // Drop the alpha byte so the color is written as #RRGGBB
                        val colorHex = Integer.toHexString(
                            EvtalixMissionColorSets.getEvtalixMissionColorSet(
                                currentSelectedMission.status
                            ).surfaceColor
                        ).removeRange(0, 2)
                        airspaceViewModel.polygonEvent.postValue(
                            SingleEvent(
                                GeoPolygon(
                                    color = "#$colorHex",
                                    feature = feature
                                )
                            )
                        )
                    } catch (ex: Exception) {
                        // A failure here leaves the previous polygon on the map but still opens
                        // the detail view below.
                        Log.d(TAG, "Failed to display mission polygon: ${ex.localizedMessage}")
                    }
                } else {
                    // A mission without an area clears any polygon left from an earlier selection.
                    airspaceViewModel.polygonEvent.postValue(
                        SingleEvent(
                            GeoPolygon(
                                color = "",
                                feature = null
                            )
                        )
                    )
                }


                // Reached for every non-null mission, whether or not a marker or polygon could be
                // shown.
                missionViewModel.setCurrentScreen(MissionViews.MissionDetailView)
            }
        }

    override fun onResume() {
        super.onResume()
        // Registered on resume against the view lifecycle, so selections are handled only while
        // this tab is in the foreground.
        missionViewModel.missionSelected.observe(
            viewLifecycleOwner,
            missionSelectEventObserver
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the next resume does not stack a second
        // copy of the same observer.
        missionViewModel.missionSelected.removeObserver(missionSelectEventObserver)
    }
}
