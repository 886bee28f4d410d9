/*
 * Holds fixed, ordered lists of ISO, exposure compensation, shutter speed and aperture values,
 * using the camera SDK's enum types. There are no methods and no mutable state, so callers can
 * read the lists in any order. Each list is sorted along one axis, so neighbouring indices are
 * neighbouring settings.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value

import dji.sdk.keyvalue.value.camera.CameraAperture
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraISO
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed

/**
 * Kotlin builds a singleton object once, on first access, so every caller gets the same list
 * instances.
 */
object CameraRangeHelper {

    /**
     * Eleven ISO values ascending from 100 to 102400, each double the one before, so one index up
     * is one stop more sensitivity.
     */
    val isoDefaultRange: List<CameraISO> = listOf(
        CameraISO.ISO_100,
        CameraISO.ISO_200,
        CameraISO.ISO_400,
        CameraISO.ISO_800,
        CameraISO.ISO_1600,
        CameraISO.ISO_3200,
        CameraISO.ISO_6400,
        CameraISO.ISO_12800,
        CameraISO.ISO_25600,
        CameraISO.ISO_51200,
        CameraISO.ISO_102400
    )


    /**
     * Nineteen values from -3.0 to +3.0 EV in third-stop steps; zero (NEG_0EV) sits at index 9, so
     * index 12 is +1.0 EV and index 6 is -1.0 EV.
     */
    val exposureDefaultList: List<CameraExposureCompensation> = listOf(
        CameraExposureCompensation.NEG_3P0EV,
        CameraExposureCompensation.NEG_2P7EV,
        CameraExposureCompensation.NEG_2P3EV,
        CameraExposureCompensation.NEG_2P0EV,
        CameraExposureCompensation.NEG_1P7EV,
        CameraExposureCompensation.NEG_1P3EV,
        CameraExposureCompensation.NEG_1P0EV,
        CameraExposureCompensation.NEG_0P7EV,
        CameraExposureCompensation.NEG_0P3EV,
        CameraExposureCompensation.NEG_0EV,
        CameraExposureCompensation.POS_0P3EV,
        CameraExposureCompensation.POS_0P7EV,
        CameraExposureCompensation.POS_1P0EV,
        CameraExposureCompensation.POS_1P3EV,
        CameraExposureCompensation.POS_1P7EV,
        CameraExposureCompensation.POS_2P0EV,
        CameraExposureCompensation.POS_2P3EV,
        CameraExposureCompensation.POS_2P7EV,
        CameraExposureCompensation.POS_3P0EV
    )


    /**
     * Twenty-five speeds ordered from fastest, 1/8000 s, to slowest, 1/30 s, so a higher index
     * means a longer exposure.
     */
    val shutterSpeedDefaultList: List<CameraShutterSpeed> = listOf(
        CameraShutterSpeed.SHUTTER_SPEED1_8000,
        CameraShutterSpeed.SHUTTER_SPEED1_6400,
        CameraShutterSpeed.SHUTTER_SPEED1_5000,
        CameraShutterSpeed.SHUTTER_SPEED1_4000,
        CameraShutterSpeed.SHUTTER_SPEED1_3200,
        CameraShutterSpeed.SHUTTER_SPEED1_2500,
        CameraShutterSpeed.SHUTTER_SPEED1_2000,
        CameraShutterSpeed.SHUTTER_SPEED1_1600,
        CameraShutterSpeed.SHUTTER_SPEED1_1250,
        CameraShutterSpeed.SHUTTER_SPEED1_1000,
        CameraShutterSpeed.SHUTTER_SPEED1_800,
        CameraShutterSpeed.SHUTTER_SPEED1_640,
        CameraShutterSpeed.SHUTTER_SPEED1_500,
        CameraShutterSpeed.SHUTTER_SPEED1_400,
        CameraShutterSpeed.SHUTTER_SPEED1_320,
        CameraShutterSpeed.SHUTTER_SPEED1_240,
        CameraShutterSpeed.SHUTTER_SPEED1_200,
        CameraShutterSpeed.SHUTTER_SPEED1_160,
        CameraShutterSpeed.SHUTTER_SPEED1_120,
        CameraShutterSpeed.SHUTTER_SPEED1_100,
        CameraShutterSpeed.SHUTTER_SPEED1_80,
        CameraShutterSpeed.SHUTTER_SPEED1_60,
        CameraShutterSpeed.SHUTTER_SPEED1_50,
        CameraShutterSpeed.SHUTTER_SPEED1_40,
        CameraShutterSpeed.SHUTTER_SPEED1_30
    )


    /**
     * Fourteen f-numbers ascending from F2.8 to F16, so a higher index means a narrower aperture;
     * the gaps are uneven, for example F3.2 is followed directly by F4.
     */
    val apertureDefaultList: List<CameraAperture> = listOf(
        CameraAperture.F2_8,
        CameraAperture.F3_2,
        CameraAperture.F4,
        CameraAperture.F5,
        CameraAperture.F5_6,
        CameraAperture.F6_3,
        CameraAperture.F7_1,
        CameraAperture.F8,
        CameraAperture.F9,
        CameraAperture.F10,
        CameraAperture.F11,
        CameraAperture.F13,
        CameraAperture.F14,
        CameraAperture.F16
    )

}
