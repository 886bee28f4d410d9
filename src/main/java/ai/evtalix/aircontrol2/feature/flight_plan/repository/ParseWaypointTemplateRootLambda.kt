/*
 * Starts parsing a waypoint template from its root element: it reads the Document child and passes
 * every Ref box unchanged to ParseWaypointTemplateDocumentLambda. Implementing Function1<Konsumer,
 * Unit> lets an instance be passed to konsume-xml wherever a Konsumer.() -> Unit block is
 * expected, so the Root, Document and Folder readers nest one inside another.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml
import ai.evtalix.aircontrol2.models.flight_plan.xml.TemplatePlacemarkListXml

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

/**
 * The lambda returns Unit, so the caller allocates these Ref cells beforehand and reads their
 * element fields once parsing finishes.
 */
class ParseWaypointTemplateRootLambda(
    private val createdTimestamp: Ref.LongRef,
    private val parsedMissionConfig: Ref.ObjectRef<MissionConfigXml>,
    private val speed: Ref.DoubleRef,
    private val globalHeight: Ref.DoubleRef,
    private val gimbalMode: Ref.ObjectRef<GimbalControlOption>,
    private val waypointTravelType: Ref.ObjectRef<WaypointTravelType>,
    private val parsedPlacemarkList: Ref.ObjectRef<TemplatePlacemarkListXml>,
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>,
) : Function1<Konsumer, Unit> {
    override operator fun invoke(konsumer: Konsumer) {
        // Only the Document child is read here. createdTimestamp and parsedMissionConfig are
        // filled one level down, and the other boxes two levels down in the Folder reader.
        konsumer.child(
            "Document",
            ParseWaypointTemplateDocumentLambda(
                createdTimestamp = createdTimestamp,
                parsedMissionConfig = parsedMissionConfig,
                speed = speed,
                globalHeight = globalHeight,
                gimbalMode = gimbalMode,
                waypointTravelType = waypointTravelType,
                parsedPlacemarkList = parsedPlacemarkList,
                altitudeMode = altitudeMode,
                aircraftYawType = aircraftYawType
            )
        )
    }
}
