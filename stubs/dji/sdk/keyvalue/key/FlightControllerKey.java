// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.FlightControllerKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings;

public class FlightControllerKey {
    public static final DJIKeyInfo<LocationCoordinate3D> KeyAircraftLocation3D =
            new DJIKeyInfo<>("FlightController", "AircraftLocation3D");
    public static final DJIKeyInfo<String> KeyAircraftName =
            new DJIKeyInfo<>("FlightController", "AircraftName");
    public static final DJIKeyInfo<Velocity3D> KeyAircraftVelocity =
            new DJIKeyInfo<>("FlightController", "AircraftVelocity");
    public static final DJIKeyInfo<Double> KeyCompassHeading =
            new DJIKeyInfo<>("FlightController", "CompassHeading");
    public static final DJIKeyInfo<Boolean> KeyConnection =
            new DJIKeyInfo<>("FlightController", "Connection");
    public static final DJIKeyInfo<String> KeyFirmwareVersion =
            new DJIKeyInfo<>("FlightController", "FirmwareVersion");
    public static final DJIKeyInfo<Integer> KeyFlightLogIndex =
            new DJIKeyInfo<>("FlightController", "FlightLogIndex");
    public static final DJIKeyInfo<Integer> KeyGPSSatelliteCount =
            new DJIKeyInfo<>("FlightController", "GPSSatelliteCount");
    public static final DJIKeyInfo<GPSSignalLevel> KeyGPSSignalLevel =
            new DJIKeyInfo<>("FlightController", "GPSSignalLevel");
    public static final DJIKeyInfo<GoHomeState> KeyGoHomeStatus =
            new DJIKeyInfo<>("FlightController", "GoHomeStatus");
    public static final DJIKeyInfo<LocationCoordinate2D> KeyHomeLocation =
            new DJIKeyInfo<>("FlightController", "HomeLocation");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyHomeLocationUsingCurrentAircraftLocation =
            new DJIActionKeyInfo<>("FlightController", "HomeLocationUsingCurrentAircraftLocation");
    public static final DJIActionKeyInfo<LocationCoordinate2D, EmptyMsg> KeyHomeLocationUsingCurrentRemoteControllerLocation =
            new DJIActionKeyInfo<>("FlightController", "HomeLocationUsingCurrentRemoteControllerLocation");
    public static final DJIKeyInfo<Boolean> KeyIsFlying =
            new DJIKeyInfo<>("FlightController", "IsFlying");
    public static final DJIKeyInfo<Boolean> KeyIsHomeLocationSet =
            new DJIKeyInfo<>("FlightController", "IsHomeLocationSet");
    public static final DJIKeyInfo<LEDsSettings> KeyLEDsSettings =
            new DJIKeyInfo<>("FlightController", "LEDsSettings");
    public static final DJIKeyInfo<Boolean> KeyLowBatteryRTHEnabled =
            new DJIKeyInfo<>("FlightController", "LowBatteryRTHEnabled");
    public static final DJIKeyInfo<String> KeySerialNumber =
            new DJIKeyInfo<>("FlightController", "SerialNumber");
}
