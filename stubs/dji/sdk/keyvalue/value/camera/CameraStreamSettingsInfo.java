// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraStreamSettingsInfo {
    private boolean requestCurrentScreen;
    private List<CameraVideoStreamSourceType> cameraVideoStreamSources = new ArrayList<>();

    public CameraStreamSettingsInfo() {
    }

    public boolean getRequestCurrentScreen() {
        return requestCurrentScreen;
    }

    public CameraStreamSettingsInfo setRequestCurrentScreen(boolean requestCurrentScreen) {
        this.requestCurrentScreen = requestCurrentScreen;
        return this;
    }

    public List<CameraVideoStreamSourceType> getCameraVideoStreamSources() {
        return cameraVideoStreamSources;
    }

    public CameraStreamSettingsInfo setCameraVideoStreamSources(List<CameraVideoStreamSourceType> cameraVideoStreamSources) {
        this.cameraVideoStreamSources = cameraVideoStreamSources;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraStreamSettingsInfo)) return false;
        CameraStreamSettingsInfo other = (CameraStreamSettingsInfo) o;
        return Objects.equals(requestCurrentScreen, other.requestCurrentScreen) && Objects.equals(cameraVideoStreamSources, other.cameraVideoStreamSources);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestCurrentScreen, cameraVideoStreamSources);
    }
}
