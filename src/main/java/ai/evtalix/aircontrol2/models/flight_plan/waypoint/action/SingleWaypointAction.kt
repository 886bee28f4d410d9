/*
 * Holds one waypoint action as a type, three integer slots and one optional text slot. What each
 * slot means depends on the type. An instance is built either from a type alone, with zeroed
 * slots, or from a Konsumer positioned on an action element. The Konsumer path reads the type
 * first and then fills the slots from the matching parameter children. Setters are private, so
 * edits go through updateIntData or updateTextData, which return a new instance with the same id
 * and type.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint.action

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt
import java.util.UUID

class SingleWaypointAction {

    /**
     * Every instance gets a fresh random id, including parsed ones, since the actionId element is
     * read and dropped. The update method copies this id, so edited copies keep the same identity.
     */
    var id: String = UUID.randomUUID().toString()
        private set
    val type: WaypointActionType
    /**
     * Slot meanings follow the parsing branches: for FIXED_ANGLE_SHOT, intData1 is pitch, intData2
     * is yaw and intData3 is the converted focal length. The other parsed types use at most
     * intData1.
     */
    var intData1: Int = 0
        private set
    var intData2: Int = 0
        private set
    var intData3: Int = 0
        private set
    var textData: String? = null
        private set

    constructor(type: WaypointActionType) {
        this.type = type
    }

    // Elements whose values are not kept are still read so the parser advances in document order
    constructor(konsumer: Konsumer) {
        konsumer.childInt("actionId")
        // The string overload of fromDji yields only HOVER, GIMBAL_PITCH_ROTATION, TAKE_PHOTO or
        // EXIT. An unrecognized function name becomes EXIT, which reads no parameters below.
        type = WaypointActionType.fromDji(konsumer.childText("actionActuatorFunc"))
        konsumer.child("actionActuatorFuncParam") {
            when (type) {
                WaypointActionType.AIRCRAFT_ROTATE -> {
                    intData1 = childText("aircraftHeading").toInt()
                }
                WaypointActionType.CAMERA_ZOOM -> {
                    childInt("payloadPositionIndex")
                    // The focal length is parsed as a decimal and stored only after conversion, so
                    // intData1 holds the converted integer rather than the raw value.
                    val companyZoom = childText("focalLength").toDouble()
                    intData1 = FlightPlanConstants.convertFocalLengthToZoom(companyZoom)
                }
                WaypointActionType.CREATE_FOLDER -> {
                    // A missing directoryName leaves textData null instead of failing the parse.
                    val folder = childTextOrNull("directoryName")
                    if (folder != null) {
                        textData = folder
                    }
                }
                WaypointActionType.FIXED_ANGLE_SHOT -> {
                    val pitch = childText("gimbalPitchRotateAngle").toInt()
                    childInt("gimbalPitchRollAngle")
                    val yaw = childText("gimbalYawRotateAngle").toInt()
                    childInt("focusX")
                    childInt("focusY")
                    childInt("focusRegionWidth")
                    childInt("focusRegionHeight")
                    val companyZoom = childText("focalLength").toDouble()
                    childInt("aircraftHeading")
                    childInt("accurateFrameValid")
                    childInt("payloadPositionIndex")
                    childInt("useGlobalPayloadLensIndex")
                    childInt("targetAngle")
                    childText("actionUUID")
                    childInt("imageWidth")
                    childInt("imageHeight")
                    childInt("AFPos")
                    childInt("gimbalPort")
                    childInt("orientedCameraType")
                    childText("orientedFilePath")
                    // The suffix is optional and leaves textData null when absent. Pitch, yaw and
                    // zoom are assigned only after every child has been read.
                    val file = childTextOrNull("orientedFileSuffix")
                    if (file != null) {
                        textData = file
                    }
                    intData1 = pitch
                    intData2 = yaw
                    intData3 = FlightPlanConstants.convertFocalLengthToZoom(companyZoom)
                }
                WaypointActionType.GIMBAL_PITCH_ROTATION -> {
                    childTextOrNull("gimbalHeadingYawBase")
                    childText("gimbalRotateMode")
                    childInt("gimbalPitchRotateEnable")
                    val pitch = childText("gimbalPitchRotateAngle").toInt()
                    intData1 = pitch
                }
                WaypointActionType.HOVER -> {
                    intData1 = childInt("hoverTime")
                }
                WaypointActionType.START_RECORDING -> {
                    textData = childText("fileSuffix")
                }
                WaypointActionType.TAKE_PHOTO -> {
                    textData = childText("fileSuffix")
                }
                else -> null
            }
            // Skips whatever the branch left unread inside the parameter element, which is
            // everything for EXIT, so the child block can close.
            skipContents()
        }
        // any remaining elements are skipped
        konsumer.skipContents()
    }

    /**
     * Builds the edited copy through the type-only constructor, then sets the id and every slot.
     * The defaults keep the current values, so updateIntData(intData2 = 5) on slots (10, 0, 3)
     * gives (10, 5, 3) with the same text and id.
     */
    private fun update(
        sliderData1: Int = intData1, sliderData2: Int = intData2, sliderData3: Int = intData3, textData: String? = this.textData,
    ): SingleWaypointAction {
        return SingleWaypointAction(this.type).also {
            it.id = id
            it.intData1 = sliderData1
            it.intData2 = sliderData2
            it.intData3 = sliderData3
            it.textData = textData
        }
    }

    fun updateIntData(intData1: Int = this.intData1, intData2: Int = this.intData2, intData3: Int = this.intData3): SingleWaypointAction {
        return update(intData1, intData2, intData3)
    }

    /**
     * Replaces only the text; the three integer slots carry over unchanged.
     */
    fun updateTextData(text: String): SingleWaypointAction {
        return update(textData = text)
    }
}
