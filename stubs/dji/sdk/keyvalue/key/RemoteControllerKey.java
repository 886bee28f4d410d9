// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.RemoteControllerKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.remotecontroller.ControlMode;
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus;
import dji.sdk.keyvalue.value.remotecontroller.PairingState;
import dji.sdk.keyvalue.value.remotecontroller.RCMode;
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareInfo;
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType;
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType;

public class RemoteControllerKey {
    public static final DJIKeyInfo<ControlMode> KeyControlMode =
            new DJIKeyInfo<>("RemoteController", "ControlMode");
    public static final DJIKeyInfo<Boolean> KeyCustomButton1Down =
            new DJIKeyInfo<>("RemoteController", "CustomButton1Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton2Down =
            new DJIKeyInfo<>("RemoteController", "CustomButton2Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton3Down =
            new DJIKeyInfo<>("RemoteController", "CustomButton3Down");
    public static final DJIKeyInfo<String> KeyFirmwareVersion =
            new DJIKeyInfo<>("RemoteController", "FirmwareVersion");
    public static final DJIKeyInfo<FiveDimensionPressedStatus> KeyFiveDimensionPressedStatus =
            new DJIKeyInfo<>("RemoteController", "FiveDimensionPressedStatus");
    public static final DJIKeyInfo<PairingState> KeyPairingStatus =
            new DJIKeyInfo<>("RemoteController", "PairingStatus");
    public static final DJIKeyInfo<RcFirmwareInfo> KeyRcFirmwareInfo =
            new DJIKeyInfo<>("RemoteController", "RcFirmwareInfo");
    public static final DJIKeyInfo<RCMode> KeyRcMachineMode =
            new DJIKeyInfo<>("RemoteController", "RcMachineMode");
    public static final DJIKeyInfo<Boolean> KeyRecordButtonDown =
            new DJIKeyInfo<>("RemoteController", "RecordButtonDown");
    public static final DJIKeyInfo<RemoteControllerType> KeyRemoteControllerType =
            new DJIKeyInfo<>("RemoteController", "RemoteControllerType");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyRequestPairing =
            new DJIActionKeyInfo<>("RemoteController", "RequestPairing");
    public static final DJIKeyInfo<Integer> KeyScrollWheel =
            new DJIKeyInfo<>("RemoteController", "ScrollWheel");
    public static final DJIKeyInfo<String> KeySerialNumber =
            new DJIKeyInfo<>("RemoteController", "SerialNumber");
    public static final DJIKeyInfo<Boolean> KeyShutterButtonDown =
            new DJIKeyInfo<>("RemoteController", "ShutterButtonDown");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopPairing =
            new DJIActionKeyInfo<>("RemoteController", "StopPairing");
    public static final DJIActionKeyInfo<RcFirmwareType, EmptyMsg> KeySwitchRcFirmware =
            new DJIActionKeyInfo<>("RemoteController", "SwitchRcFirmware");
}
