// Stands in for DJI MSDK v5's dji.v5.manager.interfaces.ICameraStreamManager (the served jar holds only an API
// shell of it, whose enums don't initialise): the scale types, frame format and listeners the app names.
package dji.v5.manager.interfaces;

import java.util.List;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface ICameraStreamManager {
    enum ScaleType {
        CENTER_INSIDE(0),
        CENTER_CROP(1);

        public final int value;

        ScaleType(int value) {
            this.value = value;
        }
    }

    enum FrameFormat {
        RGBA_8888(0);

        public final int value;

        FrameFormat(int value) {
            this.value = value;
        }
    }

    interface CameraFrameListener {
        void onFrame(byte[] frameData, int offset, int length, int width, int height, FrameFormat format);
    }

    interface AvailableCameraUpdatedListener {
        void onAvailableCameraUpdated(List<ComponentIndexType> availableCameraList);
    }
}
