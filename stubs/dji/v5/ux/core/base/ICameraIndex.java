// Stands in for DJI UX SDK's dji.v5.ux.core.base.ICameraIndex: a widget or model bound to one camera and lens.
package dji.v5.ux.core.base;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface ICameraIndex {
    ComponentIndexType getCameraIndex();

    CameraLensType getLensType();

    void updateCameraSource(ComponentIndexType cameraIndex, CameraLensType lensType);
}
