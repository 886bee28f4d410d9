// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraWatermarkSettings (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class CameraWatermarkSettings {
    private Boolean enabledForPhotos;
    private Boolean enabledForVideos;
    private Boolean enabledForLiveView;

    public CameraWatermarkSettings() {
    }

    public Boolean getEnabledForPhotos() {
        return enabledForPhotos;
    }

    public void setEnabledForPhotos(Boolean enabledForPhotos) {
        this.enabledForPhotos = enabledForPhotos;
    }

    public Boolean getEnabledForVideos() {
        return enabledForVideos;
    }

    public void setEnabledForVideos(Boolean enabledForVideos) {
        this.enabledForVideos = enabledForVideos;
    }

    public Boolean getEnabledForLiveView() {
        return enabledForLiveView;
    }

    public void setEnabledForLiveView(Boolean enabledForLiveView) {
        this.enabledForLiveView = enabledForLiveView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraWatermarkSettings)) return false;
        CameraWatermarkSettings other = (CameraWatermarkSettings) o;
        return Objects.equals(enabledForPhotos, other.enabledForPhotos) && Objects.equals(enabledForVideos, other.enabledForVideos) && Objects.equals(enabledForLiveView, other.enabledForLiveView);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabledForPhotos, enabledForVideos, enabledForLiveView);
    }
}
