// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.flightrecord.FlightLogManager (native in the served jar):
// names the directory that holds the simulated aircraft's flight records.
package dji.v5.manager.aircraft.flightrecord;

import dji.v5.manager.SimulatedAircraft;

public class FlightLogManager {
    private static final FlightLogManager INSTANCE = new FlightLogManager();

    private FlightLogManager() {
    }

    public static FlightLogManager getInstance() {
        return INSTANCE;
    }

    public String getFlightRecordPath() {
        return SimulatedAircraft.flightRecordPath();
    }
}
