/*
 * Holds four settings (a payload position index, a global-lens flag, an ordered list of
 * CameraLensType values and a file suffix) and converts them to and from JSON and a flat byte
 * layout. The JSON form stores each lens by its integer value() and rebuilds it with
 * CameraLensType.find. The binary form writes the fields in a fixed order: integer, boolean, a
 * 4-byte lens count, one integer per lens, then the string. serializedLength, toBytes and
 * fromBytes must all follow that same order, or buffers will be mis-sized or misread.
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

public class ActionStartContinuousShootingParam implements DJIValue, JNIProguardKeepTag,
        ByteStream {
    /**
     * Defaults let a no-argument instance serialize at once: position 0, flag false, an empty lens
     * list and an empty suffix.
     */
    Integer payloadPositionIndex = 0;
    Boolean useGlobalPayloadLensIndex = false;
    List<CameraLensType> payloadLensIndex = new ArrayList<>();
    String fileSuffix = "";

    public ActionStartContinuousShootingParam() {
    }

    /**
     * A null argument keeps that field's default rather than storing null. A non-null list is
     * stored by reference, so later changes by the caller show up here.
     */
    public ActionStartContinuousShootingParam(Integer payloadPositionIndex
            , Boolean useGlobalPayloadLensIndex
            , List<CameraLensType> payloadLensIndex
            , String fileSuffix) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (useGlobalPayloadLensIndex != null) {
            this.useGlobalPayloadLensIndex = useGlobalPayloadLensIndex;
        }
        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }
        if (fileSuffix != null) {
            this.fileSuffix = fileSuffix;
        }
    }

    /**
     * Returns null instead of a partial object if any of the four keys is missing or has the wrong
     * type, because the getters throw and the catch swallows the error.
     */
    public static ActionStartContinuousShootingParam fromJson(String json) {
        ActionStartContinuousShootingParam actionStartContinuousShootingParam = new ActionStartContinuousShootingParam();
        try {
            JSONObject object = new JSONObject(json);
            actionStartContinuousShootingParam.setPayloadPositionIndex(object.getInt("payloadPositionIndex"));
            actionStartContinuousShootingParam.setUseGlobalPayloadLensIndex(object.getBoolean("useGlobalPayloadLensIndex"));

            JSONArray payloadLensIndexs = object.getJSONArray("payloadLensIndex");
            for (int i = 0; i < payloadLensIndexs.length(); i++) {
                CameraLensType type = CameraLensType.find(payloadLensIndexs.getInt(i));
                // Appends to the fresh instance's default empty list, so the entries keep their
                // JSON order.
                actionStartContinuousShootingParam.payloadLensIndex.add(type);
            }
            actionStartContinuousShootingParam.setFileSuffix(object.getString("fileSuffix"));
        } catch (Exception e) {
            return null;
        }
        return actionStartContinuousShootingParam;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", payloadPositionIndex);
            }

            if (useGlobalPayloadLensIndex != null) {
                jsonObject.put("useGlobalPayloadLensIndex", useGlobalPayloadLensIndex);
            }

            if (payloadLensIndex != null) {
                JSONArray payloadLensIndexs = new JSONArray();
                for (int i = 0; i < payloadLensIndex.size(); i++) {
                    // Each lens is written as its integer value() so that fromJson can map it back
                    // through CameraLensType.find.
                    int type = payloadLensIndex.get(i).value();
                    payloadLensIndexs.put(type);
                }
                jsonObject.put("payloadLensIndex", payloadLensIndexs);
            }

            if (fileSuffix != null) {
                jsonObject.put("fileSuffix", fileSuffix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        int length = ByteStreamHelper.integerGetLength(payloadPositionIndex);
        length += ByteStreamHelper.booleanGetLength(useGlobalPayloadLensIndex);
        // 4-byte list size prefix
        length = length + 4;
        for (int i = 0; i < payloadLensIndex.size(); i++) {
            length = length + ByteStreamHelper.integerGetLength(payloadLensIndex.get(i).value());
        }
        length = length + ByteStreamHelper.stringGetLength(fileSuffix);
        return length;
    }

    @Override
    public int toBytes(byte[] bytes, int offset) {
        offset = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, offset);
        offset = ByteStreamHelper.booleanToBytes(bytes, useGlobalPayloadLensIndex, offset);
        int listSize = payloadLensIndex.size();
        // The count is written without advancing the offset, so the offset is moved by 4 by hand
        // on the next line. fromBytes reads this count as a little-endian int, so both sides must
        // agree on that byte order.
        ByteStreamHelper.intArrayTobyte(bytes, offset, listSize);
        offset = offset + 4;
        for (int i = 0; i < listSize; i++) {
            offset = ByteStreamHelper.integerToBytes(bytes, payloadLensIndex.get(i).value(), offset);
        }
        // Returns the offset just past the suffix, so the caller can pack more values after this
        // one in the same array.
        offset = ByteStreamHelper.stringToBytes(bytes, fileSuffix, offset);
        return offset;
    }

    @Override
    public byte[] toBytes() {
        // The array is sized exactly by serializedLength. The end offset returned by the inner
        // toBytes is not needed, because it should equal the array length.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] byteArray, int offset) {
        ByteResult result = ByteStreamHelper.integerFromBytes(byteArray, offset);
        payloadPositionIndex = (Integer) result.result;
        offset = result.endIndex;

        result = ByteStreamHelper.booleanFromBytes(byteArray, offset);
        useGlobalPayloadLensIndex = (Boolean) result.result;
        offset = result.endIndex;

        // A fresh list is made so that decoding into a reused instance replaces the old lenses
        // instead of appending to them.
        payloadLensIndex = new ArrayList<>();
        // The count is decoded as 4 little-endian bytes at the current offset. The loop then reads
        // exactly that many integers.
        int payloadListSize = ByteBuffer.wrap(byteArray, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        offset = offset + 4;
        for (int i = 0; i < payloadListSize; i++) {
            result = ByteStreamHelper.integerFromBytes(byteArray, offset);
            offset = result.endIndex;
            CameraLensType type = CameraLensType.find((Integer) result.result);
            payloadLensIndex.add(type);
        }

        result = ByteStreamHelper.stringFromBytes(byteArray, offset);
        fileSuffix = (String) result.result;
        offset = result.endIndex;
        return offset;
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public Boolean getUseGlobalPayloadLensIndex() {
        return useGlobalPayloadLensIndex;
    }

    public void setUseGlobalPayloadLensIndex(Boolean useGlobalPayloadLensIndex) {
        this.useGlobalPayloadLensIndex = useGlobalPayloadLensIndex;
    }

    public List<CameraLensType> getPayloadLensIndex() {
        // Returns the live list, not a copy, so changes made through it alter this object's
        // equals, hashCode and serialized form.
        return payloadLensIndex;
    }

    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) {
        this.payloadLensIndex = payloadLensIndex;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    @Override
    public String toString() {
        // Falls back to an empty string when toJson returns null.
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionStartContinuousShootingParam)) return false;
        ActionStartContinuousShootingParam that = (ActionStartContinuousShootingParam) o;
        // Compares all four fields. List equality depends on order, so the same lenses listed in a
        // different order are not equal.
        return !(!Objects.equals(payloadPositionIndex, that.payloadPositionIndex) ||
                !Objects.equals(useGlobalPayloadLensIndex, that.useGlobalPayloadLensIndex) ||
                !Objects.equals(payloadLensIndex, that.payloadLensIndex) ||
                !Objects.equals(fileSuffix, that.fileSuffix));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two methods
        // consistent.
        return Objects.hash(payloadPositionIndex, useGlobalPayloadLensIndex, payloadLensIndex, fileSuffix);
    }
}
