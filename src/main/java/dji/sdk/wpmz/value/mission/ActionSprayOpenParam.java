/*
 * Holds the mount position index for a spray-open action and round-trips it through JSON and a
 * byte encoding. The encoding carries only that integer, so the length, write and read methods
 * each cover one field. toBytes() allocates exactly serializedLength() bytes before writing.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionSprayOpenParam implements DJIValue, JNIProguardKeepTag, ByteStream {

    /**
     * 机身搭载负载挂载位置索引: 下标从0开始
     */
    Integer payloadPositionIndex = 0;

    public ActionSprayOpenParam() {
    }

    /**
     * Passing null leaves the index at its default of 0.
     */
    public ActionSprayOpenParam(Integer payloadPositionIndex) {

        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
    }

    /**
     * Malformed JSON, or a missing or non-integer payloadPositionIndex, makes this return null
     * instead of a partly filled object, so the result needs a null check.
     */
    public static ActionSprayOpenParam fromJson(String jsonString) {

        ActionSprayOpenParam valueObj = new ActionSprayOpenParam();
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
        if (!(o instanceof ActionSprayOpenParam)) return false;
        ActionSprayOpenParam that = (ActionSprayOpenParam) o;
        // Objects.equals makes two null indexes compare equal, which matches hashCode giving the
        // same hash for both.
        return Objects.equals(payloadPositionIndex, that.payloadPositionIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex);
    }
}
