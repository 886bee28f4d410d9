// Stands in for DJI UX SDK's dji.v5.ux.core.util.CameraUtil: camera names and lens capabilities for display.
package dji.v5.ux.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.common.CameraLensType;

public final class CameraUtil {
    private CameraUtil() {
    }

    /** The camera type's name as shown to the user: its constant with the underscores as spaces. */
    @NonNull
    public static String getCameraDisplayName(@Nullable CameraType cameraType) {
        if (cameraType == null) return CameraType.NOT_SUPPORTED.name().replace('_', ' ');
        return cameraType.name().replace('_', ' ');
    }

    /** NDVI is drawn from the multispectral lenses. */
    public static boolean isSupportForNDVI(@Nullable CameraLensType lensType) {
        return lensType == CameraLensType.CAMERA_LENS_MS_NDVI || lensType == CameraLensType.CAMERA_LENS_MS_G
                || lensType == CameraLensType.CAMERA_LENS_MS_R || lensType == CameraLensType.CAMERA_LENS_MS_RE
                || lensType == CameraLensType.CAMERA_LENS_MS_NIR;
    }
}
