/*
 * Holds the parameters of a set-focus-type action: a mount position index, a list of camera lenses
 * and a focus type. It converts them to and from JSON and a byte form, storing each enum by its
 * value() and restoring it with find. The byte form is the position, then a 4-byte lens count and
 * one integer per lens, then the focus type. serializedLength, toBytes and fromBytes must keep
 * that order. Defaults are 0, an empty list and UNKNOWN, so a default instance has no null field.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionSetFocusTypeParam implements DJIValue, JNIProguardKeepTag, ByteStream {

    /**
     * 机身搭载负载挂载位置索引: 下标从0开始
     */
    Integer payloadPositionIndex = 0;

    /**
     * 机身搭载负载相机镜头索引
     */
    List<CameraLensType> payloadLensIndex = new ArrayList<>();


    /**
     * 对焦位置类型
     */
    WaylineActionCameraFocusType focusType = WaylineActionCameraFocusType.UNKNOWN;

    public ActionSetFocusTypeParam() {
    }

    /**
     * Null arguments are ignored and the matching default stays. A non-null list is kept as the
     * given reference, so later changes to that list show in this object.
     */
    public ActionSetFocusTypeParam(Integer payloadPositionIndex, List<CameraLensType> payloadLensIndex, WaylineActionCameraFocusType focusType) {

        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }

        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }

        if (focusType != null) {
            this.focusType = focusType;
        }
    }

    /**
     * Any failure, such as malformed text, a missing key or a non-integer value, makes this return
     * null rather than a partly filled object. Lens values are mapped through CameraLensType.find
     * in array order.
     */
    public static ActionSetFocusTypeParam fromJson(String jsonString) {

        ActionSetFocusTypeParam valueObj = new ActionSetFocusTypeParam();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            valueObj.payloadPositionIndex = jsonObject.getInt("payloadPositionIndex");
            JSONArray payloadLensIndexJsonArray = jsonObject.getJSONArray("payloadLensIndex");
            for (int i = 0; i < payloadLensIndexJsonArray.length(); i++) {
                valueObj.payloadLensIndex.add(CameraLensType.find(payloadLensIndexJsonArray.getInt(i)));
            }
            valueObj.focusType = WaylineActionCameraFocusType.find(jsonObject.getInt("focusType"));
        } catch (Exception e) {
            valueObj = null;
        }

        return valueObj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", payloadPositionIndex);
            }

            if (payloadLensIndex != null) {
                JSONArray payloadLensIndexJsonArray = new JSONArray();
                for (int i = 0; i < payloadLensIndex.size(); i++) {
                    payloadLensIndexJsonArray.put(payloadLensIndex.get(i).value());
                }
                jsonObject.put("payloadLensIndex", payloadLensIndexJsonArray);
            }

            if (focusType != null) {
                jsonObject.put("focusType", focusType.value());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public int serializedLength() {
        int length = 0;

        length += ByteStreamHelper.integerGetLength(payloadPositionIndex);

        length += 4;
        for (int i = 0; i < payloadLensIndex.size(); i++) {
            length += ByteStreamHelper.integerGetLength(payloadLensIndex.get(i).value());
        }

        length += ByteStreamHelper.integerGetLength(focusType.value());

        return length;
    }

    @Override
    public int toBytes(byte[] bytes, int startIndex) {
        int index = startIndex;

        index = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, index);

        int payloadLensIndexLength = payloadLensIndex.size();
        // The count is written at index without advancing it, hence the manual step of 4 below.
        // This matches the 4 bytes fromBytes reads.
        ByteStreamHelper.intArrayTobyte(bytes, index, payloadLensIndexLength);
        index += 4;
        for (int i = 0; i < payloadLensIndexLength; i++) {
            index = ByteStreamHelper.integerToBytes(bytes, payloadLensIndex.get(i).value(), index);
        }

        index = ByteStreamHelper.integerToBytes(bytes, focusType.value(), index);

        return index;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[serializedLength()];

        toBytes(bytes, 0);

        return bytes;
    }

    @Override
    public int fromBytes(byte[] bytes, int startIndex) {
        int index = startIndex;

        ByteResult<Integer> payloadPositionIndexByteResult = ByteStreamHelper.integerFromBytes(bytes, index);
        payloadPositionIndex = payloadPositionIndexByteResult.result;
        index = payloadPositionIndexByteResult.endIndex;

        // A fresh list stops a reused object from appending to lenses it already held.
        payloadLensIndex = new ArrayList<>();
        // Reads a 4-byte little-endian int. A zero or negative count skips the loop and leaves the
        // list empty.
        int payloadLensIndexLength = ByteBuffer.wrap(bytes, index, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        index += 4;
        for (int i = 0; i < payloadLensIndexLength; i++) {
            ByteResult<Integer> payloadLensIndexItemByteResult = ByteStreamHelper.integerFromBytes(bytes, index);
            index = payloadLensIndexItemByteResult.endIndex;
            payloadLensIndex.add(CameraLensType.find(payloadLensIndexItemByteResult.result));
        }

        ByteResult<Integer> cameraFocusTypeByteResult = ByteStreamHelper.integerFromBytes(bytes, index);
        focusType = WaylineActionCameraFocusType.find(cameraFocusTypeByteResult.result);
        index = cameraFocusTypeByteResult.endIndex;

        return index;
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public List<CameraLensType> getPayloadLensIndex() {
        return payloadLensIndex;
    }

    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) {
        this.payloadLensIndex = payloadLensIndex;
    }

    public WaylineActionCameraFocusType getFocusType() {
        return focusType;
    }

    public void setFocusType(WaylineActionCameraFocusType focusType) {
        this.focusType = focusType;
    }

    @Override
    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionSetFocusTypeParam)) return false;
        ActionSetFocusTypeParam that = (ActionSetFocusTypeParam) o;
        // List equality depends on order, so the same lenses in another order compare unequal.
        return Objects.equals(payloadPositionIndex, that.payloadPositionIndex) && Objects.equals(payloadLensIndex, that.payloadLensIndex) && Objects.equals(focusType, that.focusType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex, payloadLensIndex, focusType);
    }
}
