/*
 * Holds the settings of a take-photo action and converts them to and from JSON and a packed byte
 * layout. The settings are the payload position, whether a global lens choice is used, the lens
 * list and a file suffix. The defaults are position 0, false, an empty list and an empty string,
 * and the four-argument constructor replaces only those whose argument is non-null. The byte form
 * is written in a fixed order: position, boolean flag, a 4-byte lens count with one integer per
 * lens, then the suffix string. serializedLength, toBytes and fromBytes must keep that order in
 * step, and toBytes() allocates exactly serializedLength bytes before writing.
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

public class ActionTakePhotoParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * 负载挂在的物理位置
     */
    Integer payloadPositionIndex;

    /**
     * 负载是否使用了全局负载镜头
     */
    Boolean useGlobalPayloadLensIndex;

    /**
     * 负载的镜头类型
     */
    List<CameraLensType> payloadLensIndex;

    /**
     * 照片的自定义文件后缀
     */
    String fileSuffix;

    public ActionTakePhotoParam() {
        this.payloadPositionIndex = 0;
        this.useGlobalPayloadLensIndex = false;
        this.payloadLensIndex = new ArrayList<>();
        this.fileSuffix ="";
    }


    /**
     * A non-null list is kept by reference rather than copied, so edits made through the caller's
     * list are seen by this object.
     */
    public ActionTakePhotoParam(Integer payloadPositionIndex, Boolean useGlobalPayloadLensIndex, List<CameraLensType> payloadLensIndex, String fileSuffix) {
        this.payloadPositionIndex = 0;
        this.useGlobalPayloadLensIndex = false;
        this.payloadLensIndex = new ArrayList<>();
        this.fileSuffix = "";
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
     * Any org.json exception turns the result into null instead of a partly filled object. Bad
     * text, a missing key such as fileSuffix, or a value of the wrong type all cause one. All four
     * keys are therefore required, and lenses are appended in array order.
     */
    public static ActionTakePhotoParam fromJson(String jsonString) {
        ActionTakePhotoParam valueObject = new ActionTakePhotoParam();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            valueObject.payloadPositionIndex = jsonObject.getInt("payloadPositionIndex");
            valueObject.useGlobalPayloadLensIndex = jsonObject.getBoolean("useGlobalPayloadLensIndex");

            JSONArray payloadLensIndexArray = jsonObject.getJSONArray("payloadLensIndex");
            for (int i = 0; i < payloadLensIndexArray.length(); i++) {
                valueObject.payloadLensIndex.add(
                        CameraLensType.find(payloadLensIndexArray.getInt(i)));
            }
            valueObject.fileSuffix = jsonObject.getString("fileSuffix");
        } catch (Exception e) {
            valueObject = null;
        }
        return valueObject;
    }

    @Override
    public JSONObject toJson() {
        // Each field is written only when it is non-null, so a field set to null through its
        // setter is absent from the result.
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
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < payloadLensIndex.size(); i++) {
                    jsonArray.put(payloadLensIndex.get(i).value());
                }
                jsonObject.put("payloadLensIndex", jsonArray);
            }
            if (fileSuffix != null) {
                jsonObject.put("fileSuffix", fileSuffix);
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
        byteLength += ByteStreamHelper.booleanGetLength(useGlobalPayloadLensIndex);
        // 4 bytes for the lens count that comes before the entries. With an empty list this is the
        // only lens-related size, and each added lens adds one integer's length.
        byteLength += 4;
        for (int i = 0; i < payloadLensIndex.size(); i++) {
            byteLength += ByteStreamHelper.integerGetLength(payloadLensIndex.get(i).value());
        }
        // The suffix comes last in the layout, so its length is added last to mirror toBytes.
        byteLength += ByteStreamHelper.stringGetLength(fileSuffix);
        return byteLength;
    }

    @Override
    public int toBytes(byte[] bytes, int startIndex) {
        int valueIndex = startIndex;
        valueIndex = ByteStreamHelper.integerToBytes(bytes, payloadPositionIndex, valueIndex);
        valueIndex = ByteStreamHelper.booleanToBytes(bytes, useGlobalPayloadLensIndex, valueIndex);
        int count = payloadLensIndex.size();
        // The count is written at the current offset without taking an index back from the call,
        // so the offset is advanced by hand by its 4 bytes.
        ByteStreamHelper.intArrayTobyte(bytes, valueIndex, count);
        valueIndex += 4;
        for (int i = 0; i < count; i++) {
            valueIndex = ByteStreamHelper.integerToBytes(bytes, payloadLensIndex.get(i).value(), valueIndex);
        }

        // Written after the lens entries, at the offset the last entry returned. With zero lenses
        // that offset is just past the count.
        valueIndex = ByteStreamHelper.stringToBytes(bytes, fileSuffix, valueIndex);
        return valueIndex;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[serializedLength()];
        // Writes from offset 0 into a buffer sized exactly by serializedLength, so the returned
        // end offset is not needed.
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

        // The flag sits between the position and the count, so it must be read before the count to
        // keep the offsets aligned.
        ByteResult<Boolean> boolByteResult = ByteStreamHelper.booleanFromBytes(srcBytes, valueIndex);
        useGlobalPayloadLensIndex = boolByteResult.result;
        valueIndex = boolByteResult.endIndex;

        // A new list replaces the old one, so a list obtained earlier from the getter does not see
        // the entries read here.
        payloadLensIndex = new ArrayList<>();

        // The count is read as 4 little-endian bytes and decides how many integer entries follow.
        // For example, a count of 2 reads two integers before the suffix.
        int count = ByteBuffer.wrap(srcBytes, valueIndex, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        valueIndex += 4;
        for (int i = 0; i < count; i++) {
            byteResult = ByteStreamHelper.integerFromBytes(srcBytes, valueIndex);
            valueIndex = byteResult.endIndex;
            payloadLensIndex.add(CameraLensType.find(byteResult.result));
        }

        // The suffix starts where the last lens entry ended. Its end index is the offset returned
        // to the caller, so reading can continue past this object.
        ByteResult<String> stringByteResult = ByteStreamHelper.stringFromBytes(srcBytes, valueIndex);
        fileSuffix = stringByteResult.result;
        valueIndex = stringByteResult.endIndex;

        return valueIndex;
    }

    // endregion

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
        // Falls back to an empty string when no JSON object is available.
        return toJson() != null ? this.toJson().toString() : "";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionTakePhotoParam)) return false;
        ActionTakePhotoParam that = (ActionTakePhotoParam) object;
        // All four fields must match. The list comparison depends on order, and the suffix is
        // compared as a string, so an empty suffix and a null one are not equal.
        return Objects.equals(payloadPositionIndex, that.payloadPositionIndex) && Objects.equals(useGlobalPayloadLensIndex, that.useGlobalPayloadLensIndex) && Objects.equals(payloadLensIndex, that.payloadLensIndex) && Objects.equals(fileSuffix, that.fileSuffix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payloadPositionIndex, useGlobalPayloadLensIndex, payloadLensIndex, fileSuffix);
    }
}
