/*
 * Holds which camera took an oriented photo and where it is mounted, as three integers, and
 * converts them to and from JSON and a byte stream. The JSON keys match the field names.
 * serializedLength, toBytes and fromBytes all handle camera_type, payloadPositionIndex and
 * gimbal_port in that order, so changing the order in one of them means changing it in all three.
 * Each field defaults to zero.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class WaylineActionOrientedPhotoDeviceInformation implements DJIValue, JNIProguardKeepTag, ByteStream {
    //拍照的相机类型
    Integer camera_type = 0;
    //拍照的相机挂载位置
    Integer payloadPositionIndex = 0;
    //拍照的云台位置
    Integer gimbal_port = 0;

    public WaylineActionOrientedPhotoDeviceInformation() {
    }

    /**
     * A null argument leaves that field at 0; for example, (5, null, 1) yields camera_type 5,
     * payloadPositionIndex 0 and gimbal_port 1.
     */
    public WaylineActionOrientedPhotoDeviceInformation(Integer camera_type, Integer payloadPositionIndex, Integer gimbal_port) {
        if (camera_type != null) {
            this.camera_type = camera_type;
        }
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (gimbal_port != null) {
            this.gimbal_port = gimbal_port;
        }
    }

    /**
     * Requires all three keys with integer-readable values; any exception makes the method return
     * null instead of an object with defaults.
     */
    public static WaylineActionOrientedPhotoDeviceInformation fromJson(String str) {
        WaylineActionOrientedPhotoDeviceInformation orientedPhotoCameraDeviceInformation = new WaylineActionOrientedPhotoDeviceInformation();
        try {
            JSONObject jsonObject = new JSONObject(str);
            orientedPhotoCameraDeviceInformation.setCamera_type(jsonObject.getInt("camera_type"));
            orientedPhotoCameraDeviceInformation.setPayloadPositionIndex(jsonObject.getInt("payloadPositionIndex"));
            orientedPhotoCameraDeviceInformation.setGimbal_port(jsonObject.getInt("gimbal_port"));
        } catch (Exception e) {
            orientedPhotoCameraDeviceInformation = null;
        }
        return orientedPhotoCameraDeviceInformation;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A field is only null after a setter stored null. Its key is then left out, and
            // fromJson returns null if given that JSON.
            if (camera_type != null) {
                jsonObject.put("camera_type", camera_type);
            }
            if (payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", payloadPositionIndex);
            }
            if (gimbal_port != null) {
                jsonObject.put("gimbal_port", gimbal_port);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        // Sums the helper's integer length three times, once per field, matching what toBytes
        // writes.
        return ByteStreamHelper.integerGetLength(camera_type) +
                ByteStreamHelper.integerGetLength(payloadPositionIndex) +
                ByteStreamHelper.integerGetLength(gimbal_port);
    }

    @Override
    public int toBytes(byte[] bytes, int start) {
        // Each write returns the next free index, which is chained into the following write; the
        // final index is returned to the caller.
        int index = ByteStreamHelper.integerToBytes(bytes, camera_type, start);
        index = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, index);
        index = ByteStreamHelper.integerToBytes(bytes, gimbal_port, index);
        return index;
    }

    @Override
    public byte[] toBytes() {
        // Allocates exactly serializedLength bytes and fills them starting at index 0.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] bytes, int start) {
        // Reads the three integers in the same order that toBytes wrote them, each starting at the
        // previous endIndex, and returns the index after gimbal_port.
        ByteResult<Integer> byteResultcamera_type = ByteStreamHelper.integerFromBytes(bytes, start);
        this.camera_type = byteResultcamera_type.result;
        ByteResult<Integer> byteResultpayloadPositionIndex = ByteStreamHelper.integerFromBytes(bytes, byteResultcamera_type.endIndex);
        this.payloadPositionIndex = byteResultpayloadPositionIndex.result;
        ByteResult<Integer> byteResultgimbal_port = ByteStreamHelper.integerFromBytes(bytes, byteResultpayloadPositionIndex.endIndex);
        this.gimbal_port = byteResultgimbal_port.result;
        return byteResultgimbal_port.endIndex;
    }

    public Integer getCamera_type() {
        return camera_type;
    }

    public void setCamera_type(Integer camera_type) {
        this.camera_type = camera_type;
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public Integer getGimbal_port() {
        return gimbal_port;
    }

    public void setGimbal_port(Integer gimbal_port) {
        this.gimbal_port = gimbal_port;
    }

    @Override
    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaylineActionOrientedPhotoDeviceInformation))
            return false;
        WaylineActionOrientedPhotoDeviceInformation orientedPhotoCameraDeviceInformation = (WaylineActionOrientedPhotoDeviceInformation) o;
        // Two instances are equal only when all three fields match, with nulls comparing equal to
        // each other.
        return Objects.equals(camera_type, orientedPhotoCameraDeviceInformation.camera_type) && Objects.equals(payloadPositionIndex, orientedPhotoCameraDeviceInformation.payloadPositionIndex) && Objects.equals(gimbal_port, orientedPhotoCameraDeviceInformation.gimbal_port);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal instances on equal hash
        // codes.
        return Objects.hash(camera_type, payloadPositionIndex, gimbal_port);
    }
}
