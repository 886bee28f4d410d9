// Stands in for DJI UX SDK's dji.v5.ux.accessory.RTKSatelliteStatusWidget: the app uses only its listener type,
// told when the user asks to connect an RTK station.
package dji.v5.ux.accessory;

public final class RTKSatelliteStatusWidget {
    private RTKSatelliteStatusWidget() {
    }

    public interface RTKStationListener {
        void showConnectView();
    }
}
