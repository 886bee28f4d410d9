/*
 * Holds the mount position index for a spray-close action and converts it to and from JSON and a
 * byte form. The byte form is that single integer, so serializedLength, toBytes and fromBytes each
 * handle one field. toBytes() sizes its array from serializedLength.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionSprayCloseParam implements DJIValue, JNIProguardKeepTag, ByteStream {

    /**
     * 机身搭载负载挂载位置索引: 下标从0开始
     */
    Integer payloadPositionIndex = 0;

    public ActionSprayCloseParam() {
    }

    /**
     * A null argument keeps the default of 0.
     */
    public ActionSprayCloseParam(Integer payloadPositionIndex) {

        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
    }

    /**
     * Returns null when the text is not valid JSON, or when payloadPositionIndex is missing or not
     * an integer, so callers must check the result.
     */
    public static ActionSprayCloseParam fromJson(String jsonString) {

        ActionSprayCloseParam valueObj = new ActionSprayCloseParam();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            valueObj.payloadPositionIndex = jsonObject.getInt("payloadPositionIndex");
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public int serializedLength() {
        int length = 0;

        length += ByteStreamHelper.integerGetLength(payloadPositionIndex);

        return length;
    }

    @Override
    public int toBytes(byte[] bytes, int startIndex) {
        int index = startIndex;

        index = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, index);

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

        return index;
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    @Override
    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionSprayCloseParam)) return false;
        ActionSprayCloseParam that = (ActionSprayCloseParam) o;
        // Two instances whose indexes are both null count as equal, since Objects.equals treats
        // two nulls as equal.
        return Objects.equals(payloadPositionIndex, that.payloadPositionIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex);
    }
}
