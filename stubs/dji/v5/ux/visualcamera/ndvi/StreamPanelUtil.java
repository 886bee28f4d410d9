// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.ndvi.StreamPanelUtil: the palette rows of the NDVI stream panel.
package dji.v5.ux.visualcamera.ndvi;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;

public final class StreamPanelUtil {
    private StreamPanelUtil() {
    }

    /** A vegetation-index row: the stream source it selects, its picture and its name. */
    public static class VegetationModel {
        private final CameraVideoStreamSourceType sourceType;
        private final int imageRes;
        private final int nameRes;

        public VegetationModel(CameraVideoStreamSourceType sourceType, @DrawableRes int imageRes, @StringRes int nameRes) {
            this.sourceType = sourceType;
            this.imageRes = imageRes;
            this.nameRes = nameRes;
        }

        public CameraVideoStreamSourceType getSourceType() {
            return sourceType;
        }

        @DrawableRes
        public int getImageRes() {
            return imageRes;
        }

        @StringRes
        public int getNameRes() {
            return nameRes;
        }
    }
}
