// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.CameraKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.camera.AutoTurnOffLEDMode;
import dji.sdk.keyvalue.value.camera.CameraAperture;
import dji.sdk.keyvalue.value.camera.CameraColorTemperatureRange;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraExposureMode;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.sdk.keyvalue.value.camera.CameraMeteringMode;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraNightSceneMode;
import dji.sdk.keyvalue.value.camera.CameraSDCardState;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed;
import dji.sdk.keyvalue.value.camera.CameraStorageLocation;
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo;
import dji.sdk.keyvalue.value.camera.CameraThermalPalette;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.CameraWatermarkSettings;
import dji.sdk.keyvalue.value.camera.CameraWorkMode;
import dji.sdk.keyvalue.value.camera.CustomExpandNameSettings;
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo;
import dji.sdk.keyvalue.value.camera.LaserWorkMode;
import dji.sdk.keyvalue.value.camera.LiveViewSourceCameraType;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings;
import dji.sdk.keyvalue.value.camera.PhotoRatio;
import dji.sdk.keyvalue.value.camera.ThermalAreaMetersureTemperature;
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode;
import dji.sdk.keyvalue.value.camera.ThermalGainMode;
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange;
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition;
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.sdk.keyvalue.value.camera.WatermarkDisplayContentSettings;
import dji.sdk.keyvalue.value.camera.ZoomRatiosRange;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.DoubleRect;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import java.util.List;

/**
 * The MSDK's key infos declare for each key whether it can be got, set, listened to or performed,
 * but these carry only a component name and an identifier, so nothing in a key here says which of
 * those it allows.
 */
public class CameraKey {
    public static final DJIKeyInfo<Boolean> KeyAELockEnabled =
            new DJIKeyInfo<>("Camera", "AELockEnabled");
    public static final DJIKeyInfo<CameraAperture> KeyAperture =
            new DJIKeyInfo<>("Camera", "Aperture");
    public static final DJIKeyInfo<AutoTurnOffLEDMode> KeyAutoTurnOffLEDMode =
            new DJIKeyInfo<>("Camera", "AutoTurnOffLEDMode");
    public static final DJIKeyInfo<List<CameraAperture>> KeyCameraApertureRange =
            new DJIKeyInfo<>("Camera", "CameraApertureRange");
    public static final DJIKeyInfo<CameraFocusMode> KeyCameraFocusMode =
            new DJIKeyInfo<>("Camera", "CameraFocusMode");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingMaxValue =
            new DJIKeyInfo<>("Camera", "CameraFocusRingMaxValue");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingMinValue =
            new DJIKeyInfo<>("Camera", "CameraFocusRingMinValue");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingValue =
            new DJIKeyInfo<>("Camera", "CameraFocusRingValue");
    public static final DJIKeyInfo<CameraMeteringMode> KeyCameraMeteringMode =
            new DJIKeyInfo<>("Camera", "CameraMeteringMode");
    public static final DJIKeyInfo<CameraMode> KeyCameraMode =
            new DJIKeyInfo<>("Camera", "CameraMode", true);
    public static final DJIKeyInfo<CameraNightSceneMode> KeyCameraNightSceneMode =
            new DJIKeyInfo<>("Camera", "CameraNightSceneMode");
    public static final DJIKeyInfo<CameraSDCardState> KeyCameraSDCardState =
            new DJIKeyInfo<>("Camera", "CameraSDCardState");
    public static final DJIKeyInfo<CameraType> KeyCameraType =
            new DJIKeyInfo<>("Camera", "CameraType");
    public static final DJIKeyInfo<Boolean> KeyCameraVideoCaptionEnabled =
            new DJIKeyInfo<>("Camera", "CameraVideoCaptionEnabled");
    public static final DJIKeyInfo<CameraVideoStreamSourceType> KeyCameraVideoStreamSource =
            new DJIKeyInfo<>("Camera", "CameraVideoStreamSource");
    public static final DJIKeyInfo<List<CameraVideoStreamSourceType>> KeyCameraVideoStreamSourceRange =
            new DJIKeyInfo<>("Camera", "CameraVideoStreamSourceRange");
    public static final DJIKeyInfo<CameraWatermarkSettings> KeyCameraWatermarkSettings =
            new DJIKeyInfo<>("Camera", "CameraWatermarkSettings");
    public static final DJIKeyInfo<CameraWorkMode> KeyCameraWorkMode =
            new DJIKeyInfo<>("Camera", "CameraWorkMode");
    public static final DJIKeyInfo<Double> KeyCameraZoomRatios =
            new DJIKeyInfo<>("Camera", "CameraZoomRatios");
    public static final DJIKeyInfo<ZoomRatiosRange> KeyCameraZoomRatiosRange =
            new DJIKeyInfo<>("Camera", "CameraZoomRatiosRange");
    public static final DJIKeyInfo<CameraStreamSettingsInfo> KeyCaptureCameraStreamSettings =
            new DJIKeyInfo<>("Camera", "CaptureCameraStreamSettings");
    public static final DJIKeyInfo<CameraColorTemperatureRange> KeyColorTemperatureRange =
            new DJIKeyInfo<>("Camera", "ColorTemperatureRange");
    public static final DJIKeyInfo<Boolean> KeyConnection =
            new DJIKeyInfo<>("Camera", "Connection");
    public static final DJIKeyInfo<CustomExpandNameSettings> KeyCustomExpandDirectoryNameSettings =
            new DJIKeyInfo<>("Camera", "CustomExpandDirectoryNameSettings");
    public static final DJIKeyInfo<CameraExposureCompensation> KeyExposureCompensation =
            new DJIKeyInfo<>("Camera", "ExposureCompensation");
    public static final DJIKeyInfo<List<CameraExposureCompensation>> KeyExposureCompensationRange =
            new DJIKeyInfo<>("Camera", "ExposureCompensationRange");
    public static final DJIKeyInfo<CameraExposureMode> KeyExposureMode =
            new DJIKeyInfo<>("Camera", "ExposureMode");
    public static final DJIKeyInfo<List<CameraExposureMode>> KeyExposureModeRange =
            new DJIKeyInfo<>("Camera", "ExposureModeRange");
    public static final DJIActionKeyInfo<CameraStorageLocation, EmptyMsg> KeyFormatStorage =
            new DJIActionKeyInfo<>("Camera", "FormatStorage");
    public static final DJIKeyInfo<Boolean> KeyIRCutEnabled =
            new DJIKeyInfo<>("Camera", "IRCutEnabled");
    public static final DJIKeyInfo<CameraISO> KeyISO =
            new DJIKeyInfo<>("Camera", "ISO");
    public static final DJIKeyInfo<List<CameraISO>> KeyISORange =
            new DJIKeyInfo<>("Camera", "ISORange");
    public static final DJIKeyInfo<List<Double>> KeyIntervalModeParamRange =
            new DJIKeyInfo<>("Camera", "IntervalModeParamRange");
    public static final DJIKeyInfo<Boolean> KeyIsAFCSupported =
            new DJIKeyInfo<>("Camera", "IsAFCSupported");
    public static final DJIKeyInfo<Boolean> KeyIsMechanialShutterSupported =
            new DJIKeyInfo<>("Camera", "IsMechanialShutterSupported");
    public static final DJIKeyInfo<Boolean> KeyIsRecording =
            new DJIKeyInfo<>("Camera", "IsRecording");
    public static final DJIKeyInfo<Boolean> KeyIsTakingPhoto =
            new DJIKeyInfo<>("Camera", "IsTakingPhoto");
    public static final DJIKeyInfo<LaserWorkMode> KeyLaserWorkMode =
            new DJIKeyInfo<>("Camera", "LaserWorkMode");
    public static final DJIKeyInfo<Boolean> KeyLinkZoomEnabled =
            new DJIKeyInfo<>("Camera", "LinkZoomEnabled");
    public static final DJIKeyInfo<LiveViewSourceCameraType> KeyLiveViewCameraSource =
            new DJIKeyInfo<>("Camera", "LiveViewCameraSource");
    public static final DJIKeyInfo<Boolean> KeyLockGimbalDuringShootPhotoEnabled =
            new DJIKeyInfo<>("Camera", "LockGimbalDuringShootPhotoEnabled");
    public static final DJIKeyInfo<Boolean> KeyMechanicalShutterEnabled =
            new DJIKeyInfo<>("Camera", "MechanicalShutterEnabled");
    public static final DJIKeyInfo<GeneratedMediaFileInfo> KeyNewlyGeneratedMediaFile =
            new DJIKeyInfo<>("Camera", "NewlyGeneratedMediaFile");
    public static final DJIKeyInfo<PhotoFileFormat> KeyPhotoFileFormat =
            new DJIKeyInfo<>("Camera", "PhotoFileFormat");
    public static final DJIKeyInfo<List<PhotoFileFormat>> KeyPhotoFileFormatRange =
            new DJIKeyInfo<>("Camera", "PhotoFileFormatRange");
    public static final DJIKeyInfo<Integer> KeyPhotoIntervalCountdown =
            new DJIKeyInfo<>("Camera", "PhotoIntervalCountdown");
    public static final DJIKeyInfo<PhotoIntervalShootSettings> KeyPhotoIntervalShootSettings =
            new DJIKeyInfo<>("Camera", "PhotoIntervalShootSettings");
    public static final DJIKeyInfo<PhotoRatio> KeyPhotoRatio =
            new DJIKeyInfo<>("Camera", "PhotoRatio");
    public static final DJIKeyInfo<CameraStreamSettingsInfo> KeyRecordCameraStreamSettings =
            new DJIKeyInfo<>("Camera", "RecordCameraStreamSettings");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyResetCameraSetting =
            new DJIActionKeyInfo<>("Camera", "ResetCameraSetting");
    public static final DJIKeyInfo<CameraShutterSpeed> KeyShutterSpeed =
            new DJIKeyInfo<>("Camera", "ShutterSpeed");
    public static final DJIKeyInfo<List<CameraShutterSpeed>> KeyShutterSpeedRange =
            new DJIKeyInfo<>("Camera", "ShutterSpeedRange");
    public static final DJIKeyInfo<DoublePoint2D> KeySpotMeteringPoint =
            new DJIKeyInfo<>("Camera", "SpotMeteringPoint");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartRecord =
            new DJIActionKeyInfo<>("Camera", "StartRecord");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartShootPhoto =
            new DJIActionKeyInfo<>("Camera", "StartShootPhoto");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopRecord =
            new DJIActionKeyInfo<>("Camera", "StopRecord");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopShootPhoto =
            new DJIActionKeyInfo<>("Camera", "StopShootPhoto");
    public static final DJIKeyInfo<ThermalDisplayMode> KeyThermalDisplayMode =
            new DJIKeyInfo<>("Camera", "ThermalDisplayMode");
    public static final DJIKeyInfo<ThermalGainMode> KeyThermalGainMode =
            new DJIKeyInfo<>("Camera", "ThermalGainMode");
    public static final DJIKeyInfo<ThermalGainModeTemperatureRange> KeyThermalGainModeTemperatureRange =
            new DJIKeyInfo<>("Camera", "ThermalGainModeTemperatureRange");
    public static final DJIKeyInfo<Boolean> KeyThermalIsothermEnabled =
            new DJIKeyInfo<>("Camera", "ThermalIsothermEnabled");
    public static final DJIKeyInfo<Integer> KeyThermalIsothermLowerValue =
            new DJIKeyInfo<>("Camera", "ThermalIsothermLowerValue");
    public static final DJIKeyInfo<Integer> KeyThermalIsothermUpperValue =
            new DJIKeyInfo<>("Camera", "ThermalIsothermUpperValue");
    public static final DJIKeyInfo<ThermalPIPPosition> KeyThermalPIPPosition =
            new DJIKeyInfo<>("Camera", "ThermalPIPPosition");
    public static final DJIKeyInfo<CameraThermalPalette> KeyThermalPalette =
            new DJIKeyInfo<>("Camera", "ThermalPalette");
    public static final DJIKeyInfo<List<CameraThermalPalette>> KeyThermalPaletteRange =
            new DJIKeyInfo<>("Camera", "ThermalPaletteRange");
    public static final DJIKeyInfo<DoubleRect> KeyThermalRegionMetersureArea =
            new DJIKeyInfo<>("Camera", "ThermalRegionMetersureArea");
    public static final DJIKeyInfo<ThermalAreaMetersureTemperature> KeyThermalRegionMetersureTemperature =
            new DJIKeyInfo<>("Camera", "ThermalRegionMetersureTemperature");
    public static final DJIKeyInfo<ThermalTemperatureMeasureMode> KeyThermalTemperatureMeasureMode =
            new DJIKeyInfo<>("Camera", "ThermalTemperatureMeasureMode");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyThermalTriggerFFC =
            new DJIActionKeyInfo<>("Camera", "ThermalTriggerFFC");
    public static final DJIKeyInfo<Double> KeyThermalZoomRatios =
            new DJIKeyInfo<>("Camera", "ThermalZoomRatios");
    public static final DJIKeyInfo<ZoomRatiosRange> KeyThermalZoomRatiosRange =
            new DJIKeyInfo<>("Camera", "ThermalZoomRatiosRange");
    public static final DJIKeyInfo<VideoFileFormat> KeyVideoFileFormat =
            new DJIKeyInfo<>("Camera", "VideoFileFormat");
    public static final DJIKeyInfo<VideoResolutionFrameRate> KeyVideoResolutionFrameRate =
            new DJIKeyInfo<>("Camera", "VideoResolutionFrameRate");
    public static final DJIKeyInfo<List<VideoResolutionFrameRate>> KeyVideoResolutionFrameRateRange =
            new DJIKeyInfo<>("Camera", "VideoResolutionFrameRateRange");
    public static final DJIKeyInfo<WatermarkDisplayContentSettings> KeyWatermarkDisplayContentSettings =
            new DJIKeyInfo<>("Camera", "WatermarkDisplayContentSettings");
    public static final DJIKeyInfo<String> KeyWatermarkUserCustomInfo =
            new DJIKeyInfo<>("Camera", "WatermarkUserCustomInfo");
}
