/*
 * Reads the Document element of a waypoint template. It parses createTime into createdTimestamp
 * and passes missionConfig to ParsedMissionConfigReader. It then hands the Folder element, with
 * the remaining Ref boxes, to ParseWaypointTemplateFolderLambda. Results leave only through those
 * shared Ref objects, which the caller reads after parsing returns.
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

class ParseWaypointTemplateDocumentLambda(
    private val createdTimestamp: Ref.LongRef,
    private val parsedMissionConfig: Ref.ObjectRef<MissionConfigXml>,
    private val speed: Ref.DoubleRef,
    private val globalHeight: Ref.DoubleRef,
    private val gimbalMode: Ref.ObjectRef<GimbalControlOption>,
    private val waypointTravelType: Ref.ObjectRef<WaypointTravelType>,
    private val parsedPlacemarkList: Ref.ObjectRef<TemplatePlacemarkListXml>,
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>
) : Function1<Konsumer, Unit> {
    override operator fun invoke(konsumer: Konsumer) {
        // toLong throws NumberFormatException when the text is not a whole number.
        createdTimestamp.element = konsumer.childText("createTime").toLong()
        // The update time is read and discarded so the parser moves past it, because the children
        // are consumed in document order before missionConfig.
        konsumer.childText("updateTime")

        konsumer.child("missionConfig", ParsedMissionConfigReader(parsedMissionConfig))

        konsumer.child(
            "Folder",
            ParseWaypointTemplateFolderLambda(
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
