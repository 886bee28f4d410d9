/*
 * Holds a payload position and a list of camera lenses, and converts them to and from JSON and a
 * binary layout. In binary form the position integer comes first, then a 4-byte lens count, then
 * one integer per lens value. serializedLength, toBytes and fromBytes all walk that same order, so
 * changing one of them means changing all three. In JSON, each lens is stored as its numeric value
 * and mapped back through CameraLensType.find.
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

public class ActionStopContinuousShootingParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    Integer payloadPositionIndex = 0;
    List<CameraLensType> payloadLensIndex = new ArrayList<>();


    public ActionStopContinuousShootingParam() {
    }

    /**
     * A null argument leaves the matching default (0 or the empty list) in place. A non-null list
     * is stored as given, so later changes the caller makes to it show up here.
     */
    public ActionStopContinuousShootingParam(Integer payloadPositionIndex,List<CameraLensType> payloadLensIndex) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }
    }

    /**
     * Any failure returns null rather than a partly filled model. Failures include unparsable
     * text, a missing key or a non-integer entry.
     */
    public static ActionStopContinuousShootingParam fromJson(String jsonString) {
        ActionStopContinuousShootingParam model = new ActionStopContinuousShootingParam();
        try {
            JSONObject json = new JSONObject(jsonString);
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
        // The total is the position's encoded size, plus 4 bytes for the lens count, plus each
        // lens value's encoded size. For two lenses that is position + 4 + lens0 + lens1.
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
        // The count is written at index without advancing it. The next line steps past its 4 bytes
        // by hand.
        ByteStreamHelper.intArrayTobyte(buffer, index, payloadLensIndexLength);
        index += 4;
        for (int i = 0; i < payloadLensIndexLength; i++) {
            index = ByteStreamHelper.integerToBytes(buffer, this.payloadLensIndex.get(i).value(),index);
        }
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
        // A fresh list replaces the old one, so decoding into a reused object does not append to
        // lenses from an earlier decode.
        this.payloadLensIndex = new ArrayList<>();
        // The count is read as a 4-byte little-endian int. A count of 0 leaves the list empty and
        // returns the index just past the count.
        int payloadLensIndexLength = ByteBuffer.wrap(buffer, index, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        index += 4;
        for(int i = 0; i < payloadLensIndexLength; i++) {
            ByteResult<Integer> payloadLensIndexResult = ByteStreamHelper.integerFromBytes(buffer, index);
            index = payloadLensIndexResult.endIndex;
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
        // Returns the stored list itself, so edits made through it change this object's equals and
        // hashCode.
        return this.payloadLensIndex;
    }

    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) {
        this.payloadLensIndex = payloadLensIndex;
    }

    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionStopContinuousShootingParam)) return false;
        ActionStopContinuousShootingParam that = (ActionStopContinuousShootingParam) o;
        // List equality depends on order, so the same lenses in a different order compare unequal.
        return  Objects.equals(payloadPositionIndex, that.payloadPositionIndex) && Objects.equals(payloadLensIndex, that.payloadLensIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex, payloadLensIndex);
    }
}
