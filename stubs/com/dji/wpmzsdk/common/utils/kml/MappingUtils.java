// Stands in for DJI WPMZ's com.dji.wpmzsdk.common.utils.kml.MappingUtils (the WPMZ library is not
// served): the ground sample distance of a mapping camera at a height.
package com.dji.wpmzsdk.common.utils.kml;

import android.util.Size;

import com.dji.wpmzsdk.common.utils.kml.model.MappingCameraType;

public class MappingUtils {
    /**
     * GSD in cm per pixel at the given height in meters: sensor width times height over focal
     * length times image width. A null image size means the camera's own.
     */
    public static float calculateGsdValueWithImageSize(float heightMeters, MappingCameraType cameraType, Size imageSize) {
        int imageWidth = imageSize != null ? imageSize.getWidth() : cameraType.getImageWidth();
        return (float) (cameraType.getSensorW() * heightMeters * 100.0 / (cameraType.getFocalLength() * imageWidth));
    }
}
