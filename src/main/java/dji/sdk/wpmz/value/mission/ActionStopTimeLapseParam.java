/*
 * Holds the payload position and the list of lens types for a stop-time-lapse action, and converts
 * them to and from JSON and a packed byte layout. Both constructors start from the defaults of
 * position 0 and an empty lens list. The byte form is the position, then a 4-byte lens count, then
 * one integer per lens. serializedLength, toBytes and fromBytes must all follow that same order,
 * and toBytes() sizes its buffer from serializedLength before writing. JSON carries each lens as
 * its integer value and rebuilds it through CameraLensType.find.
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

public class ActionStopTimeLapseParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * 负载挂在的物理位置
     */
    Integer payloadPositionIndex;

    /**
     * 负载的镜头类型
     */
    List<CameraLensType> payloadLensIndex;

    public ActionStopTimeLapseParam() {
        this.payloadPositionIndex = 0;
        this.payloadLensIndex = new ArrayList<>();
    }

    /**
     * Null arguments keep the default. A non-null list is stored as given, not copied, so later
     * changes made through the caller's reference show up in this object.
     */
    public ActionStopTimeLapseParam(Integer payloadPositionIndex, List<CameraLensType> payloadLensIndex) {
        this.payloadPositionIndex = 0;
        this.payloadLensIndex = new ArrayList<>();
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }
    }


    /**
     * Returns null instead of throwing when the text is not valid JSON, or when either key is
     * missing or has the wrong type, because the org.json getters throw in those cases. Lenses are
     * appended in array order to the empty list from the default constructor.
     */
    public static ActionStopTimeLapseParam fromJson(String jsonString) {
        ActionStopTimeLapseParam valueObject = new ActionStopTimeLapseParam();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            valueObject.payloadPositionIndex = jsonObject.getInt("payloadPositionIndex");

            JSONArray payloadLensIndexArray = jsonObject.getJSONArray("payloadLensIndex");
            for (int i = 0; i < payloadLensIndexArray.length(); i++) {
                valueObject.payloadLensIndex.add(
                        CameraLensType.find(payloadLensIndexArray.getInt(i)));
            }
        } catch (Exception e) {
            valueObject = null;
        }
        return valueObject;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A field that is null is left out of the object rather than written as a JSON null.
            if (payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", payloadPositionIndex);
            }
            if (payloadLensIndex != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < payloadLensIndex.size(); i++) {
                    jsonArray.put(payloadLensIndex.get(i).value());
                }
                jsonObject.put("payloadLensIndex", jsonArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //region to bytes
    @Override
    public int serializedLength() {
        int byteLength = 0;
        byteLength += ByteStreamHelper.integerGetLength(payloadPositionIndex);
        // Fixed 4 bytes for the lens count, matching what fromBytes reads before the entries. For
        // example, two lenses give the position's length plus 4 plus the lengths of the two
        // entries.
        byteLength += 4;
        for (int i = 0; i < payloadLensIndex.size(); i++) {
            byteLength += ByteStreamHelper.integerGetLength(payloadLensIndex.get(i).value());
        }
        return byteLength;
    }

    @Override
    public int toBytes(byte[] bytes, int startIndex) {
        int valueIndex = startIndex;
        valueIndex = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, valueIndex);
        int count = payloadLensIndex.size();
        // The count is written at the current offset and no index is taken back from the call, so
        // the offset is moved forward by hand by the 4 bytes the count occupies.
        ByteStreamHelper.intArrayTobyte(bytes, valueIndex, count);
        valueIndex += 4;
        for (int i = 0; i < count; i++) {
            valueIndex = ByteStreamHelper.integerToBytes(bytes, payloadLensIndex.get(i).value(), valueIndex);
        }

        return valueIndex;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[serializedLength()];
        // Writes from offset 0 into a buffer exactly serializedLength bytes long, so the returned
        // end offset is not needed here.
        toBytes(bytes, 0);
        return bytes;
    }
    // endregion

    // region From Bytes
    @Override
    public int fromBytes(byte[] srcBytes, int startIndex) {
        ByteResult<Integer> byteResult = null;
        int valueIndex = startIndex;
        byteResult = ByteStreamHelper.integerFromBytes(srcBytes, valueIndex);
        payloadPositionIndex = byteResult.result;
        valueIndex = byteResult.endIndex;

        // A fresh list replaces the current one, so a list obtained earlier from
        // getPayloadLensIndex does not see the entries read here.
        payloadLensIndex = new ArrayList<>();

        // The count is read as 4 little-endian bytes and decides how many integer entries follow.
        // For example, a count of 3 consumes three more integers before the end offset is
        // returned.
        int count = ByteBuffer.wrap(srcBytes, valueIndex, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        valueIndex += 4;
        for (int i = 0; i < count; i++) {
            byteResult = ByteStreamHelper.integerFromBytes(srcBytes, valueIndex);
            valueIndex = byteResult.endIndex;
            payloadLensIndex.add(CameraLensType.find(byteResult.result));
        }

        // Returns the offset just past the last lens entry, so a caller can keep reading the next
        // value from there.
        return valueIndex;
    }

    // endregion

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

    @Override
    public String toString() {
        // Falls back to an empty string when no JSON object is available.
        return toJson() != null ? this.toJson().toString() : "";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionStopTimeLapseParam)) return false;
        ActionStopTimeLapseParam that = (ActionStopTimeLapseParam) object;
        // List equality depends on order, so the same lenses listed in a different order make two
        // objects unequal.
        return Objects.equals(payloadPositionIndex, that.payloadPositionIndex) && Objects.equals(payloadLensIndex, that.payloadLensIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex, payloadLensIndex);
    }
}
