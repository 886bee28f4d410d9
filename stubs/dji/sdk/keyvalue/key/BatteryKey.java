// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.BatteryKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.battery.BatteryLedsInfo;

public class BatteryKey {
    public static final DJIKeyInfo<BatteryLedsInfo> KeyBatteryLEDsEnabled =
            new DJIKeyInfo<>("Battery", "BatteryLEDsEnabled");
    public static final DJIKeyInfo<Double> KeyBatteryTemperature =
            new DJIKeyInfo<>("Battery", "BatteryTemperature");
    public static final DJIKeyInfo<Integer> KeyChargeRemaining =
            new DJIKeyInfo<>("Battery", "ChargeRemaining");
    public static final DJIKeyInfo<Integer> KeyChargeRemainingInPercent =
            new DJIKeyInfo<>("Battery", "ChargeRemainingInPercent");
    public static final DJIKeyInfo<Integer> KeyCurrent =
            new DJIKeyInfo<>("Battery", "Current");
    public static final DJIKeyInfo<String> KeyFirmwareVersion =
            new DJIKeyInfo<>("Battery", "FirmwareVersion");
    public static final DJIKeyInfo<Integer> KeyFullChargeCapacity =
            new DJIKeyInfo<>("Battery", "FullChargeCapacity");
    public static final DJIKeyInfo<Integer> KeyLifetimeRemainingInPercent =
            new DJIKeyInfo<>("Battery", "LifetimeRemainingInPercent");
    public static final DJIKeyInfo<Integer> KeyNumberOfDischarges =
            new DJIKeyInfo<>("Battery", "NumberOfDischarges");
    public static final DJIKeyInfo<String> KeySerialNumber =
            new DJIKeyInfo<>("Battery", "SerialNumber");
    public static final DJIKeyInfo<Integer> KeyVoltage =
            new DJIKeyInfo<>("Battery", "Voltage");
}
