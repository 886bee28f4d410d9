// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.KeyTools (the served jar holds only an API shell of it): makes
// the key of a component. A key made without a component index or lens is asked of the main component
// (ComponentIndexType.LEFT_OR_MAIN) and its default lens, so it equals the camera key made for those.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class KeyTools {
    private KeyTools() {
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, int productId, int componentIndex,
                                          int subComponentType, int subComponentIndex) {
        return new DJIKey<>(productId, componentIndex, subComponentType, subComponentIndex, keyInfo);
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo) {
        return createKey(keyInfo, ComponentIndexType.LEFT_OR_MAIN.value());
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, int componentIndex) {
        return createKey(keyInfo, 0, componentIndex, CameraLensType.CAMERA_LENS_DEFAULT.value(), 0);
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, ComponentIndexType componentIndex) {
        return createKey(keyInfo, componentIndex.value());
    }

    public static <T> DJIKey<T> createCameraKey(DJIKeyInfo<T> keyInfo, ComponentIndexType componentIndex,
                                                CameraLensType lensType) {
        return createKey(keyInfo, 0, componentIndex.value(), lensType.value(), 0);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo, int productId,
                                                          int componentIndex, int subComponentType,
                                                          int subComponentIndex) {
        return new DJIKey.ActionKey<>(productId, componentIndex, subComponentType, subComponentIndex, keyInfo);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo) {
        return createKey(keyInfo, ComponentIndexType.LEFT_OR_MAIN.value());
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo, int componentIndex) {
        return createKey(keyInfo, 0, componentIndex, CameraLensType.CAMERA_LENS_DEFAULT.value(), 0);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo,
                                                          ComponentIndexType componentIndex) {
        return createKey(keyInfo, componentIndex.value());
    }

    public static <T, R> DJIKey.ActionKey<T, R> createCameraKey(DJIActionKeyInfo<T, R> keyInfo,
                                                                ComponentIndexType componentIndex,
                                                                CameraLensType lensType) {
        return createKey(keyInfo, 0, componentIndex.value(), lensType.value(), 0);
    }
}
