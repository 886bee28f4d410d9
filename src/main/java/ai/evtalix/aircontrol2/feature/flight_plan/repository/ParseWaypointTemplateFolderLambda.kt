/*
 * Reads the Folder element of a waypoint template and writes its settings into the caller's Ref
 * boxes: speed, global height, gimbal mode, yaw mode, altitude mode, travel type and the placemark
 * list. Child elements are read in document order. Elements whose values are not needed, such as
 * templateType, templateId and caliFlightEnable, are still read and dropped so the parser moves
 * forward.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.xml.TemplatePlacemarkListXml
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet

import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt

import kotlin.jvm.internal.Ref

class ParseWaypointTemplateFolderLambda(
    private val speed: Ref.DoubleRef,
    private val globalHeight: Ref.DoubleRef,
    private val gimbalMode: Ref.ObjectRef<GimbalControlOption>,
    private val waypointTravelType: Ref.ObjectRef<WaypointTravelType>,
    private val parsedPlacemarkList: Ref.ObjectRef<TemplatePlacemarkListXml>,
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>
) : Function1<Konsumer, Unit> {
    override operator fun invoke(konsumer: Konsumer) {
        konsumer.childText("templateType")
        konsumer.childText("templateId")

        konsumer.child("waylineCoordinateSysParam", TemplateHeightModeReader(altitudeMode = altitudeMode))

        // Speed arrives in meters per second and is stored in miles per hour. The global height
        // below arrives in meters and is stored in feet.
        speed.element = konsumer.childText("autoFlightSpeed").toDouble().convertMetersPerSecondToMph()

        globalHeight.element = konsumer.childText("globalHeight").toDouble().convertMetersToFeet()

        konsumer.childText("caliFlightEnable")
        gimbalMode.element = GimbalControlOption.fromDji(konsumer.childText("gimbalPitchMode"))

        konsumer.child("globalWaypointHeadingParam", TemplateYawReader(aircraftYawType))

        val globalWaypointTurnMode = konsumer.childText("globalWaypointTurnMode")
        val globalUseStraightLine = konsumer.childInt("globalUseStraightLine")

        // Only a globalUseStraightLine value of 1 counts as true; 0 or any other integer is false.
        waypointTravelType.element = WaypointTravelType.fromGlobalDJI(globalWaypointTurnMode, globalUseStraightLine == 1)

        // The placemark list reads the following children from the same Konsumer. skipContents
        // then drops anything left, so the Folder element is fully consumed before returning.
        parsedPlacemarkList.element = TemplatePlacemarkListXml(konsumer)

        konsumer.skipContents()
    }
}
