/*
 * Holds only a payload position index and converts it to and from JSON and bytes. The JSON form is
 * a single payloadPositionIndex key. The byte form is just that one integer, so the length, encode
 * and decode methods each handle exactly one value.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionStopSmartObliqueParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    Integer payloadPositionIndex = 0;


    public ActionStopSmartObliqueParam() {
    }

    /**
     * A null argument keeps the default of 0.
     */
    public ActionStopSmartObliqueParam(Integer payloadPositionIndex) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
    }

    /**
     * Returns null instead of a model when the text is not valid JSON or lacks an integer
     * payloadPositionIndex.
     */
    public static ActionStopSmartObliqueParam fromJson(String jsonString) {
        ActionStopSmartObliqueParam model = new ActionStopSmartObliqueParam();
        try {
            JSONObject json = new JSONObject(jsonString);
            model.payloadPositionIndex = json.getInt("payloadPositionIndex");
        } catch (Exception exception) {
            model = null;
        }
        return model;
    }

    /**
     * The key is left out when the position is null. Errors are printed, and the object built so
     * far is returned.
     */
    public JSONObject toJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (this.payloadPositionIndex != null) {
                object.put("payloadPositionIndex", this.payloadPositionIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    @Override
    public int serializedLength() {
        // The length is just the encoded size of the one integer, matching what toBytes writes.
        int length = ByteStreamHelper.integerGetLength(this.payloadPositionIndex);
        return length;
    }

    @Override
    public int toBytes(byte[] buffer, int startIndex) {
        int index = startIndex;
        index = ByteStreamHelper.integerToBytes(buffer, this.payloadPositionIndex,index);
        return index;
    }

    @Override
    public byte[] toBytes() {
        byte[] result = new byte[this.serializedLength()];
        this.toBytes(result, 0);
        return result;
    }

    @Override
    public int fromBytes(byte[] buffer, int startIndex) {
        int index = startIndex;
        ByteResult<Integer> payloadPositionIndexResult = ByteStreamHelper.integerFromBytes(buffer, index);
        this.payloadPositionIndex = payloadPositionIndexResult.result;
        index = payloadPositionIndexResult.endIndex;
        return index;
    }

    public Integer getPayloadPositionIndex() {
        return this.payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionStopSmartObliqueParam)) return false;
        ActionStopSmartObliqueParam that = (ActionStopSmartObliqueParam) o;
        // Two instances are equal when their position values are equal, including when both are
        // null.
        return  Objects.equals(payloadPositionIndex, that.payloadPositionIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex);
    }
}
