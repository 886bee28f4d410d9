/*
 * Holds a payload position and a list of camera lenses, and serializes them as JSON or as bytes.
 * JSON uses the keys payloadPositionIndex and payloadLensIndex, with lenses written by numeric
 * value. The byte layout is the position, a 4-byte lens count, then each lens value. The size,
 * encode and decode methods must follow that layout in the same order.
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

public class ActionStopRecordParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    Integer payloadPositionIndex = 0;
    List<CameraLensType> payloadLensIndex = new ArrayList<>();


    public ActionStopRecordParam() {
    }

    /**
     * Null arguments are ignored, so a field passed as null keeps its default of 0 or an empty
     * list.
     */
    public ActionStopRecordParam(Integer payloadPositionIndex, List<CameraLensType> payloadLensIndex) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }
    }

    public static ActionStopRecordParam fromJson(String jsonString) {
        ActionStopRecordParam model = new ActionStopRecordParam();
        try {
            JSONObject json = new JSONObject(jsonString);
            // getInt throws when the key is missing or not an integer. The catch below then turns
            // that into a null result.
            model.payloadPositionIndex = json.getInt("payloadPositionIndex");
            JSONArray jsonArray = json.getJSONArray("payloadLensIndex");
            for (int i = 0; i < jsonArray.length(); ++i) {
                model.payloadLensIndex.add(CameraLensType.find(jsonArray.getInt(i)));
            }
        } catch (Exception exception) {
            model = null;
        }
        return model;
    }

    /**
     * Null fields are left out of the object. If building fails, the stack trace is printed and
     * whatever was put so far is returned.
     */
    public JSONObject toJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (this.payloadPositionIndex != null) {
                object.put("payloadPositionIndex", this.payloadPositionIndex);
            }
            if (this.payloadLensIndex != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < this.payloadLensIndex.size(); ++i) {
                    // Each lens is written as its numeric value, the form fromJson reads back
                    // through CameraLensType.find.
                    jsonArray.put(this.payloadLensIndex.get(i).value());
                }
                object.put("payloadLensIndex", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    @Override
    public int serializedLength() {
        int length = ByteStreamHelper.integerGetLength(this.payloadPositionIndex);
        length += 4;
        for(int i = 0; i < this.payloadLensIndex.size(); i++) {
            length += ByteStreamHelper.integerGetLength(this.payloadLensIndex.get(i).value());
        }
        return length;
    }

    @Override
    public int toBytes(byte[] buffer, int startIndex) {
        int index = startIndex;
        index = ByteStreamHelper.integerToBytes(buffer, this.payloadPositionIndex,index);
        int payloadLensIndexLength = this.payloadLensIndex.size();
        ByteStreamHelper.intArrayTobyte(buffer, index, payloadLensIndexLength);
        index += 4;
        for (int i = 0; i < payloadLensIndexLength; i++) {
            index = ByteStreamHelper.integerToBytes(buffer, this.payloadLensIndex.get(i).value(),index);
        }
        return index;
    }

    @Override
    public byte[] toBytes() {
        // Sizing the array with serializedLength relies on it matching exactly what toBytes
        // writes.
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
        this.payloadLensIndex = new ArrayList<>();
        int payloadLensIndexLength = ByteBuffer.wrap(buffer, index, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        index += 4;
        for(int i = 0; i < payloadLensIndexLength; i++) {
            ByteResult<Integer> payloadLensIndexResult = ByteStreamHelper.integerFromBytes(buffer, index);
            index = payloadLensIndexResult.endIndex;
            // Lens values are appended in stream order, so the list keeps the order they were
            // encoded in.
            this.payloadLensIndex.add(CameraLensType.find(payloadLensIndexResult.result));
        }
        return index;
    }

    public Integer getPayloadPositionIndex() {
        return this.payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public List<CameraLensType> getPayloadLensIndex() {
        return this.payloadLensIndex;
    }

    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) {
        this.payloadLensIndex = payloadLensIndex;
    }

    public String toString() {
        // Gives an empty string when toJson returns null.
        return toJson() != null ? toJson().toString() : "";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionStopRecordParam)) return false;
        ActionStopRecordParam that = (ActionStopRecordParam) o;
        return  Objects.equals(payloadPositionIndex, that.payloadPositionIndex) && Objects.equals(payloadLensIndex, that.payloadLensIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex, payloadLensIndex);
    }
}
